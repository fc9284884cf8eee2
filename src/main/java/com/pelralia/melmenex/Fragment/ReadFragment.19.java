package com.pelralia.melmenex.Fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.TimeUtil;
import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.ReplyListActivity;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AwardShowBean;
import com.pelralia.melmenex.bean.HomeBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.RemindBean;
import com.pelralia.melmenex.bean.UserGetMsg;
import com.pelralia.melmenex.bean.activity.HomeUserActivityDTO;
import com.pelralia.melmenex.bean.activity.NewActivityBean;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.MsgRemindDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.dialog.ParentClassMarketAddDialog;
import com.pelralia.melmenex.dialog.ParentClassMarketDialog;
import com.pelralia.melmenex.dialog.RetestWordDialogKt;
import com.pelralia.melmenex.utils.ActivityEventExtKt;
import com.pelralia.melmenex.utils.GlideLoadUtils;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.PopNotificationKt;
import com.pelralia.melmenex.viewmodel.ReadViewModel;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// This file is an excerpt of the ReadFragment class. It holds the handling of
// activity banners, popups, parent class dialogs and the 21-day banner.
// Members used here that are declared in other parts of the class:
//   private boolean isCurrentTab()
//   private boolean isDestroyed()
//   public static boolean isPad(Context context)
//   private void showVIPAlertDialog(NewActivityBean bean)
//   private void showAlertDialog(int alertType)
//   private void hideShiTuanImage()
//   private void showOrHide21Banner(boolean show)
//   private void showOrHide21Banner(boolean show, boolean showMarket)
//   private void showEventBanner(NewActivityBean bean)
//   private void hideEventBanner()
//   private void showTestThousandsDialog()
//   private void reportRefuseRetest()
//   private boolean isNewLeadingOrVideoLeading()
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private boolean isShow;
    private boolean isProtocolDialog, isUpdateDialog;
    private boolean isVideoDialog;
    private MsgRemindDialog msgDialog;
    private boolean msgDialogIsShowed;
    private RemindBean remindBean;
    private HomeBean homeBean;
    private boolean isMsgRemindDialog;
    private boolean isTestWordDialog;
    private ReadViewModel readViewModel;
    public boolean isCloudTeacherRemindDialogShow;
    @BindView(R.id.iv_parent_banner)
    ConstraintLayout ivParentBanner;
    @BindView(R.id.btn_add_teacher)
    Button btnAddTeacher;
    private boolean parentClassDialogShowed;
    private ParentClassData mParentClassData;
    private ParentClassDialog parentClassDialog;
    @BindView(R.id.iv_get_gift)
    View ivGetGift;
    @BindView(R.id.layout_suspend_activity)
    View layoutSuspendActivity;
    @BindView(R.id.iv_suspend_activity)
    ImageView ivSuspendActivity;
    @BindView(R.id.iv_close_suspend_activity)
    ImageView ivCloseSuspendActivity;

    private boolean isVip;
    private boolean isLevelDialog;
    private boolean isMedalDialog;
    private boolean isAddTeacherDialog;
    private boolean isHaveTimeDialog;
    private boolean isScoreDialog;
    private boolean isReadPorgressDialog;
    private boolean isWatchTeacherVideoDialog;
    private boolean isEyeDialog;
    private boolean isVIPAlertDialog;
    private boolean isUpClassDialog;
    private boolean isIPVideoDialog;

    @BindView(R.id.goTest_ll)
    LinearLayout goTestLl;

    private void getNewActivities() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext())
                .getUid("activityV2/getOtherActivity", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // The response arrives asynchronously. Views must not be touched once the
                        // fragment is gone.
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            HomeUserActivityDTO result = SQJSONUtils.parseObject(httpResult.getDataStr(), HomeUserActivityDTO.class);
                            if (result != null) {
                                if (result.getBannerInfo() != null) {
                                    List<NewActivityBean> activityV2Domains = result.getBannerInfo();
                                    // Only the first banner entry is used. An empty list leaves
                                    // the banner as it is, and only a null list or a null result
                                    // hides it.
                                    if (activityV2Domains != null && activityV2Domains.size() > 0) {
                                        NewActivityBean newActivityBean = activityV2Domains.get(0);
                                        showEventBanner(newActivityBean);
                                    }
                                } else {
                                    hideEventBanner();
                                }
                                if (result.getTopPopupInfo() != null) {
                                    NewActivityBean newActivityBean = result.getTopPopupInfo();
                                    showTopActivityNotifation(newActivityBean);
                                }

                                // The suspend activity is reported as read whenever the server
                                // sends it, even if showSuspendActivity skips it for today.
                                if (result.getSuspendInfo() != null) {
                                    NewActivityBean suspendActivityV2Domain = result.getSuspendInfo();
                                    showSuspendActivity(suspendActivityV2Domain);
                                    reportActivityRead(suspendActivityV2Domain.getId());
                                }

                                if (result.getNormalPopupInfo() != null) {
                                    NewActivityBean newActivityBean = result.getNormalPopupInfo();
                                    showVIPAlertDialog(newActivityBean);
                                }
                            } else {
                                hideEventBanner();
                            }
                        }
                    }

                    // Failures and unsuccessful responses leave every banner and pop-up unchanged.
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }


    private void showTopActivityNotifation(NewActivityBean topPopupActivityV2Domain) {
        if (topPopupActivityV2Domain == null) {
            return;
        }
        if (!isCurrentTab() || isDestroyed()) {
            return;
        }
        // Every is*Dialog flag is cleared while its dialog is pending and set once it has been
        // handled, so this pop-up waits until all of them are true, no cloud-teacher reminder is
        // showing and no new-user or video lead-in is running.
        if (isNewLeadingOrVideoLeading() || !isIPVideoDialog || isCloudTeacherRemindDialogShow || !isLevelDialog || !isProtocolDialog || !isUpdateDialog || !isAddTeacherDialog || !isMedalDialog || !isHaveTimeDialog || !isEyeDialog || !isVIPAlertDialog || !isMsgRemindDialog || !isUpClassDialog|| !isScoreDialog|| !isReadPorgressDialog || !isWatchTeacherVideoDialog|| !isVideoDialog) {
            return;
        }

        PopNotificationKt.showHomePopNotification(requireContext(), topPopupActivityV2Domain, new Function1<NewActivityBean, Unit>() {
            @Override
            public Unit invoke(NewActivityBean newActivityBean) {
                handleActivityClick(newActivityBean, "5");
                return null;
            }
        });
        // Reported only after the guards pass, so the read is logged only for a notification that
        // was actually shown.
        reportActivityRead(topPopupActivityV2Domain.getId());
    }

    /**
     * 展示重新检测弹窗
     */
    private void createTopRetestWordNotificationDialog() {
        if (!isCurrentTab() || isDestroyed()) {
            return;
        }

        // Waits until the level dialog has been handled.
        if (!isLevelDialog) {
            return;
        }
        // False while the retest dialog is open. Either button sets it back to true.
        isTestWordDialog = false;
        RetestWordDialogKt.showRetestWordDialog(
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isTestWordDialog = true;
                        showTestThousandsDialog();
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isTestWordDialog = true;
                        reportRefuseRetest();
                        return Unit.INSTANCE;
                    }
                }
        );

    }

    private void showSuspendActivity(NewActivityBean suspendActivityV2Domain) {
        if (suspendActivityV2Domain == null) {
            return;
        }

        // Once-per-day suppression: the stored date is compared as a string with today's date.
        String lastShowDate = SPUtil.getStringValue(getContext(), "showSuspendActivity");
        String today = TimeUtil.getDateString(System.currentTimeMillis());

        if (TextUtils.equals(lastShowDate, today)) {
            return;
        }

        layoutSuspendActivity.setVisibility(View.VISIBLE);
        // Pads load a separate image from phones.
        String url = isPad(getContext()) ? suspendActivityV2Domain.getActivityImgPad() : suspendActivityV2Domain.getActivityImgPhone();
        GlideLoadUtils.getInstance().glideLoad(getContext(), url, ivSuspendActivity);
        ivSuspendActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleActivityClick(suspendActivityV2Domain, "6");
            }
        });
        ivCloseSuspendActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutSuspendActivity.setVisibility(View.GONE);
                // Only closing stores today's date. Tapping the image does not, so the activity
                // reappears on the next call.
                SPUtil.setStringValue(getContext(), "showSuspendActivity", TimeUtil.getDateString(System.currentTimeMillis()));
            }
        });
    }

    private void reportActivityRead(int activityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", String.valueOf(activityId));
        ApiService.getInstance(QDApplication.getContext())
                .getUid("activityV2/log/readActivity", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    private void reportActivityClick(int activityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", String.valueOf(activityId));
        ApiService.getInstance(QDApplication.getContext())
                .getUid("activityV2/log/clickActivity", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }


    private void handleActivityClick(NewActivityBean activityV2Domain, String buryingPoint) {
        if (activityV2Domain == null) {
            return;
        }
        // The click is logged before navigating. buryingPoint is passed through unchanged: "5" for
        // the top notification and "6" for the suspend activity.
        reportActivityClick(activityV2Domain.getId());

        String jumpPage = activityV2Domain.getJumpPage();
        String activityTitle = activityV2Domain.getTitle();
        int id = activityV2Domain.getId();
        int jumpPageType = activityV2Domain.getJumpPageType();
        ActivityEventExtKt.handleActivityClick(getContext(), jumpPage, activityTitle, id, jumpPageType, buryingPoint);
    }

    /**
     * 检测消息提醒
     */
    private void showMsgDialog() {
        if (!this.isCurrentTab() || this.isDestroyed()) {
            return;
        }

        if (this.remindBean == null) {
            return;
        }

        if (this.homeBean == null) {
            return;
        }

        final UserGetMsg userGetMsg = this.homeBean.getUserGetMsg();
        if (userGetMsg == null) {
            return;
        }

        if (userGetMsg.getUserMsg() == null) {
            return;
        }

        // Nothing to show unless there are new messages or the alert lock is on.
        if (userGetMsg.getNewMsgCount() <= 0 && !userGetMsg.isAlertLock()) {
            return;
        }

        // Once the reminder has been answered, it comes back only for a non-VIP user whose alerts
        // are locked.
        if (this.msgDialogIsShowed && (this.remindBean.isVip() || !userGetMsg.isAlertLock())) {
            return;
        }

        final boolean enablePopupMessage = this.homeBean.getEnablePopupMessage();
        if (!enablePopupMessage) {
            return;
        }

        if (isNewLeadingOrVideoLeading() || !isIPVideoDialog
                || this.isCloudTeacherRemindDialogShow
                || !isLevelDialog || !isProtocolDialog || !isUpdateDialog || !isAddTeacherDialog
                || !isMedalDialog || !isHaveTimeDialog || !isEyeDialog|| !isVIPAlertDialog || !isUpClassDialog|| !isScoreDialog || !isReadPorgressDialog || !isWatchTeacherVideoDialog) {
            return;
        }

        // One dialog instance is reused across calls, and the isShowing check keeps it from being
        // shown twice.
        if (this.msgDialog == null) {
            this.msgDialog = new MsgRemindDialog(this.requireActivity());
        }

        if (this.msgDialog.isShowing()) {
            return;
        }

        // Not cancellable, so only laterClick or enterClick can close it, and those are what set
        // isMsgRemindDialog back to true.
        this.msgDialog.setCancelable(false);
        this.msgDialog.setCanceledOnTouchOutside(false);
        // enablePopupMessage is always true at this point because of the early return above, so
        // setNotRemind always receives false.
        this.msgDialog.setShowLater(this.remindBean.isVip() || userGetMsg.isLaterLock())
                .setTeacherName(userGetMsg.getUserMsg().getTeacherName())
                .setNotRemind(!enablePopupMessage)
                .setClickListener(new MsgRemindDialog.ClickListener() {
                    @Override
                    public void laterClick() {
                        ReadFragment.this.msgDialogIsShowed = true;
                        isMsgRemindDialog = true;
                    }

                    @Override
                    public void enterClick() {
                        ReadFragment.this.msgDialogIsShowed = true;
                        isMsgRemindDialog = true;
                        goReplyListActivity();
                    }

                    @Override
                    public void onCheckBoxClick() {
                        readViewModel.setMsgDialogState();
                    }
                });
        // Cleared just before showing, so the top notification stays blocked until a button is
        // pressed.
        isMsgRemindDialog = false;
        this.msgDialog.show();
    }


    private void goReplyListActivity() {
        // Ignores rapid repeat taps so the reply list is not opened twice.
        if (!YUtils.isFastDoubleClick()) {

            // Resets the stored int under this key to -1 before leaving for the reply list.
            SPUtil.putInt(requireContext(), "更换绘本", "tag", -1);
            MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_Message",null);
            Intent intent = new Intent(getContext(), ReplyListActivity.class);
            startActivity(intent);
        }
    }

    private void getAwardShow() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("award/show", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                // This local shadows the isShow field, so set21DayDialog is not affected here.
                boolean isShow = false;
                if (httpResult.isSuccess()) {
                    AwardShowBean result = SQJSONUtils.parseObject(httpResult.getDataStr(), AwardShowBean.class);
                    if (result != null) {
                        isShow = result.isShow();
                    }
                }
                // The gift entry is shown only for a successful response whose parsed result says
                // to show it. It is hidden in every other case, including failure.
                ivGetGift.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ivGetGift.setVisibility(View.GONE);
            }
        });
    }

    private void getParentClassList() {
        // After any parent class dialog has been shown, the request is no longer made at all.
        if (parentClassDialogShowed) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());

                // The data is parsed even when the response is unsuccessful. The market-user
                // branch below does not depend on isSuccess.
                ParentClassData parentClassData = SQJSONUtils.parseObject(httpResult.getDataStr(), ParentClassData.class);
                if (parentClassData != null) {
                    parentClassData.getLink();
                }
                if (httpResult.isSuccess() && TopLevelUtilsKt.needShowParentClassDialog(parentClassData)) {
                    // 显示图片+自动弹窗
                    ivParentBanner.setVisibility(View.VISIBLE);
                    ivParentBanner.setBackgroundResource(getParentClassBanner(parentClassData));
                    // A market order without an added teacher hides the banner entirely. Otherwise
                    // the add-teacher button gets its image, and that call also makes it visible
                    // and pulsing when a customer link exists.
                    if (parentClassData.getIsAddTeacher() == 0) {
                        if (parentClassData.getIsMarketOrder() == 1) {
                            ivParentBanner.setVisibility(View.GONE);
                        } else {
                            btnAddTeacher.setBackgroundResource(getAddTeacherButton(parentClassData.getCustomerLink()));
                        }
                    }

                    // With a teacher already added, the add-teacher button is always hidden.
                    if (parentClassData.getIsAddTeacher() != 0) {
                        btnAddTeacher.setVisibility(View.GONE);
                    }

                    showOrHide21Banner(false);
                    hideShiTuanImage();
                    showParentClassDialog(parentClassData);
                } else if (parentClassData != null && parentClassData.getIsMarketUser() == 1) {
                    showOrHide21Banner(true, true);
                    hideShiTuanImage();
                    ivParentBanner.setVisibility(View.GONE);
                    set21DayDialog(1);
                } else {
                    showOrHide21Banner(true);
                    hideShiTuanImage();
                    ivParentBanner.setVisibility(View.GONE);
                    set21DayDialog(0);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // On failure the banners are untouched, but the pending 21-day alert is still
                // shown with type 0.
                set21DayDialog(0);
            }
        });
    }

    /**
     * Priority is market order first, then teacher not yet added, then the default banner. Each
     * has its own version for 1500px pads.
     */
    private int getParentClassBanner(ParentClassData parentClassData) {
        if (parentClassData.getIsMarketOrder() == 1) {
            return SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_ic_home_parent_banner_market : R.drawable.ic_home_parent_banner_market;
        } else if (parentClassData.getIsAddTeacher() == 0) {
            return SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_ic_21day_add_teacher_banner_new : R.drawable.ic_21day_add_teacher_banner_new;
        } else {
            return SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_ic_home_parent_class_banner : R.drawable.ic_home_parent_class_banner;
        }
    }

    /**
     * Side effect: with a non-empty customer link, the button is made visible and starts pulsing.
     * With an empty link the phone image is returned and visibility is left as it was.
     */
    private int getAddTeacherButton(String customerLink) {
        int result = R.drawable.btn_tjls_png;
        if (!TextUtils.isEmpty(customerLink)) {
            result = SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.btn_tjls_png_pad : R.drawable.btn_tjls_png;
            btnAddTeacher.setVisibility(View.VISIBLE);
            setScaleAnimation(btnAddTeacher);
        }
        return result;
    }

    private void set21DayDialog(int type) {
        // One-shot: isShow is cleared after the first alert, so later responses do not show it
        // again until the flag is set once more.
        if (isShow) {
            showAlertDialog(type);
            isShow = false;
        }
    }


    /**
     * 检测家长课弹窗
     */
    private void showParentClassDialog(ParentClassData parentClassData) {
        // Stored before the null check, so a null argument also clears the remembered data.
        mParentClassData = parentClassData;
        if (parentClassData == null) {
            return;
        }
        if (!isCurrentTab() || this.isDestroyed()) {
            return;
        }

        // && binds tighter than ||, so the lead-in only blocks this dialog while goTestLl is GONE.
        // This guard checks fewer flags than the top notification does, and it does not wait for
        // the message reminder. It dismisses that reminder below instead.
        if (isNewLeadingOrVideoLeading() && goTestLl.getVisibility() == View.GONE || !isIPVideoDialog
                || this.isCloudTeacherRemindDialogShow
                || !isLevelDialog || !isProtocolDialog || !isUpdateDialog || !isAddTeacherDialog
                || !isMedalDialog || !isHaveTimeDialog) {
            return;
        }

        if (msgDialog != null && msgDialog.isShowing()) {
            msgDialog.dismiss();
        }

        // Market orders get one of two market dialogs, neither kept in parentClassDialog. The add
        // variant is used only when no teacher has been added and a customer link exists.
        if (parentClassData.getIsMarketOrder() == 1) {
            if (parentClassData.getIsAddTeacher() == 0 && !TextUtils.isEmpty(parentClassData.getCustomerLink())) {
                ParentClassMarketAddDialog parentClassDialog = new ParentClassMarketAddDialog(getActivity(), parentClassData);
                parentClassDialog.show();
            } else {
                ParentClassMarketDialog parentClassDialog = new ParentClassMarketDialog(getActivity(), parentClassData);
                parentClassDialog.show();
            }
        } else {
            parentClassDialog = new ParentClassDialog(getActivity(), parentClassData);
            parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {

                @Override
                public void onAddTeacherClick() {
                    parentClassDialog.addTeacher();
                }

                @Override
                public void onCloseClick() {
                    // Only the non-market dialog reports closing. This releases the pop-ups that
                    // wait on isHaveTimeDialog.
                    isHaveTimeDialog = true;
                }

                @Override
                public void onSaveImageClick() {
                    parentClassDialog.saveImage();
                }
            });
            parentClassDialog.show();
        }

        // Set for the market dialogs as well, which stops getParentClassList from requesting
        // again.
        parentClassDialogShowed = true;
    }

    /**
     * 创建缩放动画
     */
    private void setScaleAnimation(Button btn) {
        // Scales from 90% to 110% about the view's centre. With a 1000 ms duration and REVERSE
        // repeat, one full pulse takes 2 s and it never stops.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        btn.startAnimation(scaleAnimation);
    }
}
