package com.pelralia.melmenex.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.log.LogUtil;
import cn.drarolix.util.sys.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.MyAwardActivity;
import com.pelralia.melmenex.adapter.RecommendAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.bean.PraiseLevelBean;
import com.pelralia.melmenex.bean.PushInfoBean;
import com.pelralia.melmenex.bean.activity.NewActivityBean;
import com.pelralia.melmenex.dialog.DesignDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.ScoreDialog;
import com.pelralia.melmenex.dialog.VIPAlertDialog;
import com.pelralia.melmenex.manager.ErrorManager;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.viewmodel.HomeViewModel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.tag_more)
    RadioButton tagMore;
    @BindView(R.id.buy_image)
    ImageView buyImage;
    private RecommendAdapter recommendAdapter;
    private int mType;
    private ArrayList<More> recomList;
    private ArrayList<More> saveRecommendList;
    @BindView(R.id.bg_video_player)
    ImageView bgVideoPlayer;
    @BindView(R.id.close_arrange)
    ConstraintLayout closeArrange;
    private HomeViewModel homeViewModel;
    public boolean isCloudTeacherRemindDialogShow;
    private boolean first;
    private Integer currentPage;
    private MyHandler authCodeHandler;

    /**
     * Shown only on the current tab, with no guide running, no cloud-teacher reminder up, and
     * every earlier dialog flag true. Showing it clears isScoreDialog, which the activity alert
     * also requires.
     */
    private void showScoreDialog() {
        if (!isCurrentTab()) {
            return;
        }
        if (!isDestroyed()) {
            if (isNewLeadingOrVideoLeading()) return;
            if (!isIPVideoDialog) return;
            if (isCloudTeacherRemindDialogShow) return;
            if (!isLevelDialog) return;
            if (!isProtocolDialog) return;
            if (!isUpdateDialog) return;
            if (!isAddTeacherDialog) return;
            if (!isMedalDialog) return;
            if (!isHaveTimeDialog) return;
            if (!isReadPorgressDialog) return;
            isScoreDialog = false;
            new ScoreDialog(getContext()).show();
        }
    }

    /**
     * On pads the banner height follows the image's aspect ratio at three quarters of the screen
     * width. Example: screen 1600, image bounds 400x200 give ratio 0.5, px 800, and layout
     * 1200x600.
     */
    private void setPadLayout() {
        if (isPad(getContext())) {
            buyImage.setImageResource(R.drawable.class_get);
            Rect bounds = getImageDisplayRect(buyImage);
            int width = getScreenWidth(getContext());
            float ratioWH = (float) bounds.height() / (float) bounds.width();
            float px = (width * ratioWH);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) buyImage.getLayoutParams();//取控件当前的布局参数
            param.width = (int) (width / 4.0 * 3);// 控件的宽
            param.height = (int) (Math.round(px) / 4.0 * 3);// 控件的高
            buyImage.setLayoutParams(param);  //使设置好的布局参数应用到控件中
            tagMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the stored audio state to "nothing playing", with -1 indexes and empty texts, speed
     * 1.0 and timer off. commit() writes each file before the next step.
     */
    private void initSpInfo() {
        if (getContext() == null) {
            return;
        }
        SharedPreferences voiceSp = getContext().getSharedPreferences("voiceInfo", getContext().MODE_PRIVATE);
        SharedPreferences.Editor voiceShare = voiceSp.edit();
        voiceShare.putBoolean("isPlay", false);
        voiceShare.putInt("currentIndex", -1);
        voiceShare.putString("addressUrl", "");
        voiceShare.putInt("voiceId", -1);
        voiceShare.putString("voiceTitle", "");
        voiceShare.putString("voiceCover", "");
        voiceShare.putInt("voiceSecond", -1);
        voiceShare.commit();

        SharedPreferences methodeSp = getContext().getSharedPreferences("播放方式", getContext().MODE_PRIVATE);
        String playMethod = methodeSp.getString("playMethod", "random");
        // A stored "random" mode is turned into "loop" here, so after this runs the mode is never
        // "random".
        if (playMethod.equals("random")) {
            SharedPreferences.Editor methodShae = methodeSp.edit();
            methodShae.putString("playMethod", "loop");
            methodShae.commit();
        }

        SharedPreferences speedSp = getContext().getSharedPreferences("播放速度", getContext().MODE_PRIVATE);
        SharedPreferences.Editor speedShare = speedSp.edit();
        speedShare.putFloat("playSpeed", 1.0f);
        speedShare.commit();

        SharedPreferences timerSp = getContext().getSharedPreferences("定时方式", getContext().MODE_PRIVATE);
        SharedPreferences.Editor timerShare = timerSp.edit();
        timerShare.putString("timer", "不开启");
        timerShare.commit();

        SharedPreferences isCheckedSp = getContext().getSharedPreferences("音频按钮", getContext().MODE_PRIVATE);
        // Writes back the same value. When the key is absent, this stores the default true.
        boolean isChecked = isCheckedSp.getBoolean("isChecked", true);
        SharedPreferences.Editor checkedShare = isCheckedSp.edit();
        if (isChecked) {
            checkedShare.putBoolean("isChecked", true);
        } else {
            checkedShare.putBoolean("isChecked", false);
        }
        checkedShare.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the update dialog as no longer blocking each time the page resumes.
        isUpdateDialog = true;
        // Data is loaded only while this fragment is the selected tab.
        if (isCurrentTab()) {
            getData();
        }
        MobclickAgent.onPageStart("首页阅读标签");
    }

    public static boolean isPad(Context context) {
        return SQDeviceInfoUtil.is1500pxPad(context);
    }

    private void getProtocol() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext()).get("config/userAgreement", params).enqueue(new retrofit2.Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) {
                    return;
                }
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    JSONObject object = httpResult.getData();
                    String userAgreement = object.getString("userAgreement");
                    String privacyAgreement = object.getString("privacyAgreement");
                    // When the server's privacy address equals this fixed address, the stored
                    // agreements are not compared and no consent dialog is shown; only the two
                    // follow-up requests run.
                    if ("https://video.example/web/html/aizwyszc260322.html".equals(privacyAgreement)) {
                        getRestTime();
                        getNewUserInfo();
                        return;
                    }
                    SharedPreferences sp = QDApplication.getContext().getSharedPreferences("协议", Context.MODE_PRIVATE);
                    String uAgreement = sp.getString("userAgreement", "");
                    String pAgreement = sp.getString("privacyAgreement", "");

                    // A consent dialog is needed when nothing is stored yet or when either stored
                    // address differs from the server's. It still appears only once
                    // isProtocolDialog is true.
                    if (uAgreement.equals("") || pAgreement.equals("") || pAgreement.length() == 0) {
                        if (isProtocolDialog) {
                            showProtocolDialog(userAgreement, privacyAgreement);
                        }
                    } else if (!uAgreement.equals(userAgreement) || !pAgreement.equals(privacyAgreement)) {
                        if (isProtocolDialog) {
                            showProtocolDialog(userAgreement, privacyAgreement);
                        }
                    }

                    // These two requests run whether or not the consent dialog was shown.
                    getRestTime();
                    getNewUserInfo();
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页阅读标签");
        // Message 2 goes to the handler on every pause, the same message sent when the fragment is
        // hidden.
        authCodeHandler.obtainMessage(2, "2").sendToTarget();
        //页面由可见到不可见，停止播放
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayerStandard.releaseAllVideos();
        // After the first pause the new-user guide is recorded as done.
        SPUtil.setStringValue(getContext(), "新引导", "isNewLeading", "1");
        mark();
    }

    /**
     * Both times are formatted to whole seconds and parsed back, so milliseconds are dropped. Only
     * the seconds part of the difference is returned, in ms. Example: start 10:00:05.700, stop
     * 10:02:17.200 gives 132 s, split as 0 d, 0 h, 2 min, 12 s, and returns 12000. A parse failure
     * returns 0.
     */
    private long watchTime(long startTimes, long stopTimes) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(stopTimes);
        String date2 = sdf.format(startTimes);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long d1 = null;
        Long l = null;
        try {
            d1 = sd.parse(date).getTime();
            Long d2 = sd.parse(date2).getTime();
            l = d1 - d2;
            Long time1 = l / (1000 * 60 * 60 * 24);
            Long time2 = l / (1000 * 60 * 60) - (time1 * 24);
            Long time3 = l / (1000 * 60) - (time1 * 24 * 60) - (time2 * 60);
            Long time4 = (l / 1000) - (time1 * 24 * 60 * 60) - (time2 * 60 * 60) - (time3 * 60);
            l = time4 * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        return l;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding, or the first flag, sends message 2. Only becoming visible otherwise runs
        // judgeInterval().
        if (hidden || first) {
            authCodeHandler.obtainMessage(2, "2").sendToTarget();
        } else {
            judgeInterval();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the flag so a later return is not treated as coming from the read report.
        homeViewModel.getFromReadReport().set(false);
    }

    public void releaseVideoPlayer() {
        JZVideoPlayer.releaseAllVideos();
        // SAVE_PROGRESS is a static setting, so turning it off affects every later player, not
        // just this page.
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayerStandard.releaseAllVideos();
        if (closeArrange != null && closeArrange.getVisibility() == View.VISIBLE) {
            closeArrange.setVisibility(View.GONE);
        }
        if (bgVideoPlayer != null) {
            // The cover bitmap is dropped so the image view no longer holds it.
            bgVideoPlayer.setImageBitmap(null);
        }
    }

    private void switchTagList(int type) {
        if (isDestroyed()) {
            return;
        }
        mType = type;
        // A tag switch always restarts paging at page 1.
        currentPage = 1;
        final LoadingAlertDialog loadingAlertDialog = new LoadingAlertDialog(getActivity());
        loadingAlertDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");

        ApiService.getInstance(getContext()).getUid("articleListV2/getCommArticleList", params).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // After the fragment is gone, the callback returns before dismissing the loading
                // dialog and touching the adapter.
                if (isDestroyed()) {
                    return;
                }
                loadingAlertDialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    recommendAdapter.setType(type);
                    AirticleListBean airticleListBean = JSON.parseObject(httpResult.getDataStr(), AirticleListBean.class);
                    saveRecommendList.clear();
                    recomList.clear();
                    // Dislikes are added only when the recommend list is non-empty.
                    if (airticleListBean.getRecommends() != null && airticleListBean.getRecommends().size() > 0) {
                        // Type 4 keeps at most the first 30 recommendations. Removing from the end
                        // keeps the lower indexes valid: 45 items become indexes 0..29.
                        if (type == 4) {
                            int size = airticleListBean.getRecommends().size();
                            if (size > 30) {
                                for (int i = size - 1; i > 29; i--) {
                                    airticleListBean.getRecommends().remove(i);
                                }
                            }
                        }
                        // Recommendations are marked 0 and user dislikes marked 1, with the
                        // dislikes after all recommendations in saveRecommendList.
                        for (More more : airticleListBean.getRecommends()) {
                            more.setIsLike(0);
                            saveRecommendList.add(more);
                        }
                        if (airticleListBean.getUserDisLike() != null && !airticleListBean.getUserDisLike().isEmpty()) {
                            for (More more : airticleListBean.getUserDisLike()) {
                                more.setIsLike(1);
                                saveRecommendList.add(more);
                            }
                        }
                    }
                    // The visible list holds at most the first 10 entries and the full set stays
                    // in saveRecommendList. Example: 25 saved gives 10 shown, and 7 saved gives
                    // all 7.
                    if (saveRecommendList.size() > 9) {
                        for (int i = 0; i < 10; i++) {
                            More more = saveRecommendList.get(i);
                            recomList.add(more);
                        }
                    } else {
                        recomList.addAll(saveRecommendList);
                    }
                    Log.d("TAG", "onResponse223322: " + saveRecommendList.size());
                    recommendAdapter.notifyDataSetChanged();
                    switchRecommend();
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject params = new JSONObject();
                    params.put("url", "articleListV2/getCommArticleList");
                    params.put("failDesc", httpResult.getMsg());
                    ErrorManager errorManager = new ErrorManager();
                    errorManager.postError(getContext(), params.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                loadingAlertDialog.dismiss();
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                LogUtil.d("readfrg", t.getMessage());
                JSONObject params = new JSONObject();
                params.put("url", "articleListV2/getCommArticleList");
                params.put("failDesc", t.getCause());
                ErrorManager errorManager = new ErrorManager();
                errorManager.postError(getContext(), params.toJSONString());
            }
        });
    }

    //新等级
    private boolean isLevelDialog = false;
    //协议
    private boolean isProtocolDialog = false;
    //版本更新
    private boolean isUpdateDialog = false;
    //勋章弹框
    private boolean isMedalDialog = false;
    /**
     * Each of these flags starts false. True means that dialog no longer blocks the ones after it.
     * Showing a dialog sets its own flag back to false.
     */
    private boolean isAddTeacherDialog = false;
    private boolean isHaveTimeDialog = false;
    private boolean isScoreDialog = false;
    private boolean isReadPorgressDialog = false;
    private boolean isWatchTeacherVideoDialog = false;
    private boolean isEyeDialog = false;
    //设计弹框
    private DesignDialog designDialog;
    private boolean showed = false;
    private boolean isVIPAlertDialog = false;
    private boolean isIPVideoDialog = false;

    /**
     * Only one design dialog can be open at a time. For a level other than the current one, it is
     * skipped once any button has set showed.
     */
    private void showDesignAlertDialog(PraiseLevelBean mLevel, PushInfoBean cardBean, boolean isCurrentLevel) {
        if (!isCurrentTab()) {
            return;
        }
        if (!isDestroyed()) {
            if (designDialog != null && designDialog.isShowing()) {
                return;
            }
            if (!isCurrentLevel) {
                if (showed) return;
            }
            if (isNewLeadingOrVideoLeading()) return;
            if (!isUpdateDialog) return;
            if (!isProtocolDialog) return;
            if (!isIPVideoDialog) return;
            isLevelDialog = false;
            designDialog = new DesignDialog(getContext(), mLevel, cardBean);
            designDialog.setCancelable(false);
            designDialog.setCanceledOnTouchOutside(false);
            designDialog.setOnClickBottomListener(new DesignDialog.OnClickBottomListener() {
                @Override
                public void onWatchClick() {
                    showed = true;
                    MobclickAgent.onEvent(getContext(), isCurrentLevel ? "Click_HomeCheckLevelAward" : "Click_CheckLevelAward");
                    startActivity(new Intent(getContext(), MyAwardActivity.class));
                    // For a non-current level, "watch" leaves this dialog open and does not
                    // release isLevelDialog.
                    if (isCurrentLevel) {
                        isLevelDialog = true;
                        designDialog.dismiss();
                    }
                }

                @Override
                public void onCancelClick() {
                    isLevelDialog = true;
                    showed = true;
                    designDialog.dismiss();
                }

                @Override
                public void onContinueClick() {
                    isLevelDialog = true;
                    showed = true;
                    designDialog.dismiss();
                }
            });
            designDialog.show();
            // The current-level mode is set only after show().
            designDialog.setCurrentLevel(isCurrentLevel);
        }
    }

    // 展示活动弹框
    private void showVIPAlertDialog(NewActivityBean data) {
        if (!isCurrentTab()) {
            return;
        }
        if (!isDestroyed()) {
            // Both images are required because the one used depends on whether the device is a
            // pad.
            if (data == null || data.getActivityImgPhone() == null || data.getActivityImgPad() == null) {
                return;
            }
            if (isNewLeadingOrVideoLeading()) return;
            String lastDate = SPUtil.getStringValue(getContext(), "showEventVipAlert");
            String currentDate = TimeUtil.getDateString(System.currentTimeMillis());
            Log.d("===wpt===", "lastDate=" + lastDate + ",currentDate=" + currentDate);
            if (TextUtils.equals(lastDate, currentDate)) {
                return;
            }
            if (!isIPVideoDialog) return;
            if (isCloudTeacherRemindDialogShow) return;
            if (!isLevelDialog) return;
            if (!isProtocolDialog) return;
            if (!isUpdateDialog) return;
            if (!isAddTeacherDialog) return;
            if (!isMedalDialog) return;
            if (!isMedalDialog) return;
            if (!isHaveTimeDialog) return;
            if (!isEyeDialog) return;
            if (!isScoreDialog) return;
            if (!isReadPorgressDialog) return;
            // All the earlier dialog flags must be true. Clearing isVIPAlertDialog below stops a
            // second showing until it is set true again.
            if (!isVIPAlertDialog) return;
            if (!isWatchTeacherVideoDialog) return;
            // The read is reported before the dialog is built, so it counts even if the dialog is
            // never tapped.
            reportActivityRead(data.getId());
            isVIPAlertDialog = false;
            VIPAlertDialog dialog = new VIPAlertDialog(getContext(), isPad(getActivity()) ? data.getActivityImgPad() : data.getActivityImgPhone());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnClickListener(new VIPAlertDialog.onClickListener() {
                @Override
                public void onCloseClick() {
                    dialog.dismiss();
                    SPUtil.setStringValue(getContext(), "showEventVipAlert", TimeUtil.getDateString(System.currentTimeMillis()));
                }

                @Override
                public void onImageVIPAlertClick() {
                    dialog.dismiss();
                    MobclickAgent.onEvent(getContext(), "Click-Vip-PopupWindow");
                    SPUtil.setStringValue(getContext(), "showEventVipAlert", TimeUtil.getDateString(System.currentTimeMillis()));
                    handleActivityClick(data, "0");
                }
            }).show();

        }
    }
}
