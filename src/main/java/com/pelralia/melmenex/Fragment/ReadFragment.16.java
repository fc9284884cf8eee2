package com.pelralia.melmenex.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.YUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.DogDevelopActivity;
import com.pelralia.melmenex.activity.FamilyActivity;
import com.pelralia.melmenex.activity.FillInGiftContactInfoActivity;
import com.pelralia.melmenex.activity.FindWordActivity;
import com.pelralia.melmenex.activity.MoreActivity;
import com.pelralia.melmenex.activity.StudyWordActivity;
import com.pelralia.melmenex.activity.VIPActivity;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.HomeBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.AlertRegisterDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.MarketUtil;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import java.util.HashMap;
import java.util.Map;

public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private AirticleListBean articleList;

    @BindView(R.id.bg_video_player)
    ImageView bgVideoPlayer;
    @BindView(R.id.close_arrange)
    ConstraintLayout closeArrange;

    public boolean isCloudTeacherRemindDialogShow;
    private ParentClassData mParentClassData;
    private ParentClassDialog parentClassDialog;
    private com.pelralia.melmenex.dialog.CustomDialog reviewDialog, vipDialog;
    /**
     * In the shown code these flags are false while their dialog is pending or showing and true
     * once it is closed. showFindAlert needs all the listed ones true, newVIP only the first
     * group.
     */
    private boolean isLevelDialog, isProtocolDialog, isUpdateDialog, isMedalDialog,
            isAddTeacherDialog, isHaveTimeDialog, isScoreDialog,isReadPorgressDialog,isWatchTeacherVideoDialog,isEyeDialog,
            isVIPAlertDialog, isUpClassDialog,isIPVideoDialog, isMsgRemindDialog, isVideoDialog, isDecorateDialog, isReviewDialog;
    private int sourceType;
    private HomeBean homeBean;//首页数据
    //是否请求了升级
    private boolean markRequestUpgrade;
    private int time;

    @OnClick({2131362385, 2131364382, 2131364420, 2131365881, 2131364034, 2131364035, 2131362892, 2131364456,
            2131364419, 2131363555, 2131362461, 2131362462, 2131362457, 2131365562, 2131363605, 2131362203, 2131363915,
            2131363917, 2131363923, 2131363361, 2131363916, 2131363918, 2131363924})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_teacher:
                //点击添加老师
                if (mParentClassData != null && mParentClassData.getIsAddTeacher() == 0 && parentClassDialog != null && !parentClassDialog.isShowing()) {
                    if (!TextUtils.isEmpty(mParentClassData.getCustomerLink())) {
                        addTeacher(getContext(), mParentClassData);
                    }
                }
                break;
            case R.id.recharge_iv:
                // The fast double click guard stops a quick second tap from opening the page
                // twice.
                if (YUtils.isFastDoubleClick()) return;
                startActivity(new Intent(getContext(), VIPActivity.class));
                break;
            case R.id.iv_get_gift:
                //点击了获取礼物
                if (YUtils.isFastDoubleClick()) return;
                startActivity(new Intent(getActivity(), FillInGiftContactInfoActivity.class));
                break;
            case R.id.child_cd:
                if (YUtils.isFastDoubleClick()) return;
                // The child article button does nothing until the article list and its child
                // article have loaded.
                if (articleList == null || articleList.getChildArticle() == null) return;
                startActivity(new Intent(getContext(), StudyWordActivity.class)
                        .putExtra("id", articleList.getChildArticle().getId())
                        .putExtra("title", articleList.getChildArticle().getTitle())
                        .putExtra("child", true));
                break;
            case R.id.iv_parent_banner:
                // The click is logged before the null check, so every tap on the banner is counted
                // even when no class data has loaded.
                AnalyticsManager.INSTANCE.pushLogWithIdType(getContext(), "logs/clickAddTeacherBanner", null);
                if (mParentClassData != null) {
                    if (mParentClassData.getIsAddTeacher() == 0) {
                        showParentClassDialog(mParentClassData);
                    } else {
                        // The event is only sent for marketing orders, and it carries the user id
                        // read from shared preferences.
                        if (mParentClassData.getIsMarketOrder() == 1) {
                            //营销订单的才传
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", String.valueOf(TopLevelUtilsKt.getMyUidFormSP(getContext())));
                            MobclickAgent.onEvent(getContext(), "MK_banner_total_click_count_parent_class", map);
                        }
                        //跳转到班级页面
                        startActivity(new Intent(getActivity(), FamilyActivity.class));
                    }
                }
                break;
            case R.id.readProcessView:
            case R.id.report_tv_other:
                //进入成长曲线页面
                if (YUtils.isFastDoubleClick()) return;
                gotoBabyGrowActivity();
                break;
            case R.id.ll_gif:
            case R.id.gift_school:
            case R.id.ll_gif2:
                if (YUtils.isFastDoubleClick()) return;
                showDecorateDialog(true);
                break;
            case R.id.ll_message:
            case R.id.ll_message2:
            case R.id.message_iv_other:
                //进入回复页面
                goReplyListActivity();
                break;
            case R.id.ll_dog:
            case R.id.ll_dog2:
                // While an upgrade is marked, a tap requests the upgrade instead of opening the
                // development page, and it skips that page's event.
                if (markRequestUpgrade) {
                    requestDogUpgrade();
                    return;
                }
                startActivity(new Intent(getContext(), DogDevelopActivity.class));
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_DogDevelopment", null);
                break;
            case R.id.recent_text_other:
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_RecentReading", null);
                // The reading list is opened in "more" mode, carrying the current sourceType.
                startActivity(new Intent(getContext(), MoreActivity.class)
                        .putExtra("isMore", true)
                        .putExtra("sourceType", sourceType));
                break;
            case R.id.tv_level_name:
                //点击了等级 显示弹窗
                if (homeBean == null || homeBean.getUserPraiseLevelInfo() == null || YUtils.isFastDoubleClick()) {
                    //如果为空 或者快速重复点击 那么直接返回
                    return;
                }
                // The level name is compared ignoring case, and level "lv0" has no award dialog.
                if ("lv0".equalsIgnoreCase(homeBean.getUserPraiseLevelInfo().getUserPraiseLevel())) {
                    //这个不用处理弹窗
                    return;
                }
                //统计数据
                MobclickAgent.onEvent(getContext(), "Click_HomeLevelAwardDialog");
                showDesignAlertDialog(homeBean.getUserPraiseLevelInfo(), homeBean.getUserPraiseLevelPushInfo(), true);
                break;
            case R.id.video_close_btn:
                if (YUtils.isFastDoubleClick()) return;
                // Both player classes are released and progress saving is switched off before the
                // video area is hidden. Then the image is cleared so it no longer holds the frame
                // bitmap.
                JZVideoPlayer.releaseAllVideos();
                JZVideoPlayer.SAVE_PROGRESS = false;
                JZVideoPlayerStandard.releaseAllVideos();
                //各种关闭 操作
                closeArrange.setVisibility(View.GONE);
                bgVideoPlayer.setImageBitmap(null);
                break;
        }
    }


    /**
     * 添加老师
     *
     */
    private void addTeacher(Context context, ParentClassData parentClassData) {
        if (context != null && parentClassData != null) {
            String appId = "YOUR_WECHAT_APP_ID";
            IWXAPI api;
            api = WXAPIFactory.createWXAPI(context, appId);
            // Without WeChat the user is sent to the app market, and no analytics event is sent.
            if (!api.isWXAppInstalled()) {
                CustomToast.showToast(context, "您的设备未安装微信，将跳转应用商店下载微信！", 2000);
                MarketUtil.gotoMarketWeiXin(context);
            } else {
                // Group type 1 is reported as "21天", 2 as "7天", and any other value as "其他".
                String groupTypeStr = parentClassData.getGroupType() == 1 ? "21天" :
                        parentClassData.getGroupType() == 2 ? "7天" :
                                "其他";
                Map<String, String> map = new HashMap<>();
                map.put("groupType", groupTypeStr);
                MobclickAgent.onEvent(context, "Click_AddTeacher", map);
                if (!TextUtils.isEmpty(parentClassData.getCustomerLink())) {
                    Uri uri = Uri.parse("http://" + parentClassData.getCustomerLink());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // Checking for a handler first means a device with no browser only logs, and
                    // no ActivityNotFoundException is thrown.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        android.util.Log.e("hkkk", "No Activity found to handle this Intent");
                    }
                } else {
                    android.util.Log.e("hkkk", "Invalid or null URI");
                }
            }
        }
    }



    /**
     * 复习弹窗
     *阅读后的复习弹窗
     */
    private void showFindAlert(int type, int count) {
        android.util.Log.d("===wpt===", "type=" + type + ",count=" + count);
        // Nothing is shown if this tab is not current, the fragment is destroyed, a review dialog
        // is already up, or a new-user or video guide is running.
        if (!isCurrentTab() || isDestroyed()) {
            //不显示
            return;
        }
        if (reviewDialog != null && reviewDialog.isShowing()) {
            return;
        }

        if (isNewLeadingOrVideoLeading()) {
            return;
        }

        if (!isIPVideoDialog) return;

        if (isCloudTeacherRemindDialogShow) return;

        if (!isLevelDialog) return;

        if (!isProtocolDialog) return;

        if (!isUpdateDialog) return;

        if (!isAddTeacherDialog) return;

        if (!isMedalDialog) return;

        if (!isHaveTimeDialog) return;

        if (!isEyeDialog) return;

        if (!isVIPAlertDialog) return;

        if (!isMsgRemindDialog) return;

        if (!isVideoDialog) return;

        if (!isDecorateDialog) return;

        if (!isUpClassDialog) return;

        if (!isScoreDialog) return;

        if (!isReadPorgressDialog) return;

        if (!isWatchTeacherVideoDialog) return;
        // Review shows only when every flag checked above is true and the cloud teacher reminder
        // is not showing. It sets isReviewDialog false while up, and the OK and dismiss handlers
        // set it back to true.
        isReviewDialog = false;
        // 记录测字时间，多个时间用、分隔
        if (type == 0 || type == 1) {
            String dates = SPUtil.getStringValue(getContext(), "测字时间", "testTime", "");
            String currentDate = getTime();
            if (dates.equals("")) {
                dates = dates + currentDate;
                SPUtil.setStringValue(getContext(), "测字时间", "testTime", dates);
            } else {
                dates = dates + "、" + currentDate;
                SPUtil.setStringValue(getContext(), "测字时间", "testTime", dates);
            }
        }

        reviewDialog = new com.pelralia.melmenex.dialog.CustomDialog(getContext());
        reviewDialog.setCancelable(false);
        reviewDialog.setCanceledOnTouchOutside(false);
        reviewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isReviewDialog = true;
                reviewDialog.dismiss();
                SoundUtils.getInstance().stop();
                // Type 2 is the review variant and clears both review flags. Type 0 clears the
                // find-word flag. Type 1 clears nothing.
                if (type == 2) {
                    SPUtil.setBooleanValue(ReadFragment.this.getContext(), "弹窗状态", "isReview", false);
                    SPUtil.setBooleanValue(ReadFragment.this.getContext(), "弹窗状态", "isSchoolReview", false);
                } else if (type == 0) {
                    SPManager.setNeedFindWord(ReadFragment.this.getContext(), false);
                }
            }
        });
        // Any type other than 2 gets the "test" wording and sound, and only type 2 uses count in
        // its message.
        reviewDialog.setTitle(type != 2 ? "太棒了！" : "复习时间到！")
                .setNegtive("是")
                .setPositive("否")
                .setSoundStr(type != 2 ? R.raw.booklist_test : R.raw.booklist_review)
                .setOkStr(type != 2 ? "去闯关" : "玩找字")
                .setShowClose(true)
                .setMsgAlgin(true)
                .setMessage(type != 2 ? "你通过阅读认识了新的字，来玩\"找字大闯关\",可以解锁新的绘本哟!" : "温故而知新，你之前学到过的" + count + "个字， 快来看看现在还记得几个吧！")
                .setSingle(true)
                .setOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //  点击去闯关 跳到找字闯关
                        isReviewDialog = true;
                        reviewDialog.dismiss();
                        if (type == 2) {
                            SPUtil.setBooleanValue(ReadFragment.this.getContext(), "弹窗状态", "isReview", false);
                            SPUtil.setBooleanValue(ReadFragment.this.getContext(), "弹窗状态", "isSchoolReview", false);
                        }

                        // Type 1 opens the child article's find-word game, so it does nothing when
                        // the article list or child article is missing.
                        if (type == 0) {
                            SPManager.setNeedFindWord(ReadFragment.this.getContext(), false);
                            startActivity(new Intent(getContext(), FindWordActivity.class).putExtra("type", 0));
                        } else if (type == 2) {
                            startActivity(new Intent(getContext(), FindWordActivity.class).putExtra("type", 2).putExtra("enableSingleMaxNumLimit", true));
                        } else if (type == 1 && articleList != null && articleList.getChildArticle() != null) {
                            startActivity(new Intent(getContext(), FindWordActivity.class)
                                    .putExtra("id", articleList.getChildArticle().getId())
                                    .putExtra("type", 1));
                        }
                    }
                }).show();

    }



    /**
     * The register dialog can only be closed through its cancel button.
     */
    private void showResigter(String url, String weChat, int day) {
        AlertRegisterDialog dialog = new AlertRegisterDialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setUrl(url);
        dialog.setDays(day);
        dialog.setOnClickBottomListener(new AlertRegisterDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onShotCodeClick() {
                // Saves the QR code image from the dialog into the gallery.
                saveImageToGallery(convertViewToBitmap(dialog.getCodeImage()));
            }

            @Override
            public void onCopyClick() {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);  //获取系统剪贴板
                cm.setText(weChat);
                CustomToast.showToast(getContext(), "微信号复制成功", 2000);
                // WeChat is opened one second after the copy toast. If it is not installed, the
                // launch throws ActivityNotFoundException, which is caught and turned into a
                // toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //打开微信
                        try {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            // WeChat is launched by its package and launcher activity, as a new
                            // task.
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            CustomToast.showToast(getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 2000);
                        }
                    }
                }, 1000);

            }
        }).show();

    }



    private void newVIP() {
        // Uses the same early gates as showFindAlert up to the medal dialog. It also needs the
        // article list, because the title reads the user's nickname from it.
        if (!isCurrentTab() || isDestroyed()) {
            //不显示
            return;
        }

        if (isNewLeadingOrVideoLeading()) {
            return;
        }
        if (!isIPVideoDialog) return;

        if (isCloudTeacherRemindDialogShow) return;

        if (!isLevelDialog) return;

        if (!isProtocolDialog) return;

        if (!isUpdateDialog) return;

        if (!isAddTeacherDialog) return;

        if (!isMedalDialog) return;
        if (articleList == null) return;
        if (!isCurrentTab()) return;

        // Clearing isHaveTimeDialog blocks showFindAlert, which returns while it is false, until
        // either VIP button sets it true again.
        isHaveTimeDialog = false;
        // The dialog is built once and reused, so its title keeps the nickname read on the first
        // call.
        if (vipDialog == null) {
            vipDialog = new com.pelralia.melmenex.dialog.CustomDialog(getContext());
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.setTitle("亲爱的" + articleList.getUserInfo().getNickName())
                    .setNegtive("取消")
                    .setPositive("前往")
                    .showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容150小时轻松认识3000字！", "开通会员，继续阅读吧！")
                    .setSingle(false)
                    .setOnClickBottomListener(new com.pelralia.melmenex.dialog.CustomDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            isHaveTimeDialog = true;
                            vipDialog.dismiss();
                            // 点击立即开通
                           startActivity(new Intent(getContext(), VIPActivity.class));
                        }

                        @Override
                        public void onNegtiveClick() {
                            isHaveTimeDialog = true;
                            vipDialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // When the dialog already exists, it is only shown again if it is hidden, so repeat
            // calls never stack it.
            if (!vipDialog.isShowing()) {
                vipDialog.show();
            }
        }
    }

}
