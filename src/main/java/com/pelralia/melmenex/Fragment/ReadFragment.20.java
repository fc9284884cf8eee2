package com.pelralia.melmenex.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Flow;

import butterknife.BindView;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.DialogUtils;
import cn.drarolix.util.SoundUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.pelralia.knowledge.ui.activity.KnowledgeContainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.SelectReadingTimeActivity;
import com.pelralia.melmenex.activity.XhsWebActivity;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.HomeBean;
import com.pelralia.melmenex.bean.Label;
import com.pelralia.melmenex.bean.MedalWearModel;
import com.pelralia.melmenex.bean.OpeningVideoData;
import com.pelralia.melmenex.bean.ReadLabelInfo;
import com.pelralia.melmenex.bean.ReadProgressChangeStatus;
import com.pelralia.melmenex.bean.ReadProgressModel;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.KnowledgeEntryDialog;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.EntryProgressBar;
import com.pelralia.melmenex.view.PullToRefresh.view.PullableScrollView;
import com.pelralia.melmenex.view.ReadProcessView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.flowScrollView)
    HorizontalScrollView flowScrollView;
    @BindView(R.id.entryProcessBar)
    EntryProgressBar entryProcessBar;
    @BindView(R.id.flow)
    Flow mFlow;
    @BindView(R.id.layout1)
    LinearLayout topNewImage1;

    private void setFlowScrollListener() {
        entryProcessBar.setTotalCount(8);
        flowScrollView.setNestedScrollingEnabled(false);
        // Posted so the width is read after layout; before layout getWidth() is 0, which is why
        // there is a 48dp fallback below.
        topNewImage1.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    int screenWidth = getScreenWidth(getContext());
                    int childWith = topNewImage1.getWidth();
                    // Only a zero width falls back to 48dp; any measured width is used as is.
                    if (childWith == 0) {
                        childWith = SQDeviceInfoUtil.dp2Px(getContext(), 48);
                    }
                    // Gap chosen so four and a half children plus four gaps fill the screen width
                    // less 20dp, leaving the fifth child cut in half. Example: screen 1080px,
                    // child 144px, 20dp = 60px at 3x density: 1080 - 648 - 60 = 372, so the gap is
                    // 93px. A negative result means children wider than the screen allows.
                    int horizontalSpacing = (int) ((screenWidth - childWith * 4.5) - SQDeviceInfoUtil.dp2Px(getContext(), 20));
                    mFlow.setHorizontalGap(horizontalSpacing / 4);
                }
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the entry
        // bar never moves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flowScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int scrollOffset = flowScrollView.getScrollX();
                    int range = 0;
                    int childCount = flowScrollView.getChildCount();
                    if (childCount > 0) {
                        int totalContentWidth = flowScrollView.getChildAt(0).getWidth();
                        int viewportWidth = flowScrollView.getWidth() - (flowScrollView.getPaddingLeft() + flowScrollView.getPaddingRight());
                        // Range is 0 when the content fits inside the padded viewport, which
                        // leaves nothing to scroll.
                        range = Math.max(0, totalContentWidth - viewportWidth);
                    }

                    // Skipping a zero range avoids dividing by zero. Progress runs from 0 at the
                    // left edge to 1 at the right. Example: content 2000, viewport 1000, scrollX
                    // 500 gives 0.5.
                    if (range > 0) {
                        float p = (float) scrollOffset / range;
                        entryProcessBar.setProgress(p);
                    }
                }
            });
        }
    }

    @BindView(R.id.recommend_ll)
    LinearLayout recommendLl;
    private boolean isReadRemindDialog;
    @BindView(R.id.main_sv)
    PullableScrollView mainSv;
    @BindView(R.id.tvReadPercent)
    TextView tvReadPercent;
    @BindView(R.id.readProgressBar)
    ProgressBar readProgressBar;
    private KnowledgeEntryDialog mKnowledgeEntryDialog;
    @BindView(R.id.ivKnowledgeEntry)
    View ivKnowledgeEntry;
    private boolean hasShowReadRemindDialog;
    @BindView(R.id.readProcessView)
    ReadProcessView mReadProcessView;
    @BindView(R.id.layout_top_item)
    View topItemLayout;
    @BindView(R.id.layout_top_item_knowledage)
    View topItemLayoutKnowledge;
    @BindView(R.id.ivDog)
    ImageView ivDog;
    @BindView(R.id.ivDog2)
    ImageView ivDog2;
    private HomeBean homeBean;
    private boolean didTodayCheckIn;
    private boolean canGetCoin;
    private static boolean canReadClicked = false;
    @BindView(R.id.llWengChang)
    View llWengChang;
    @BindView(R.id.home_school_ll)
    LinearLayout homeSchoolLl;
    private AirticleListBean articleList;

    public void handleKnowledgeState(HomeBean homeBean) {
        // Only 1 shows the knowledge header; 2 and any other value share the default branch.
        switch (homeBean.getKnowledgeShowType()) {
            case 1: // 显示文创
                setTopHeadLayout(true);
                // 在这里处理显示文创的逻辑
                int progress = calculateProgressPercentage(homeBean.getTodayReadTime(), homeBean.getKnowledgeUnlockDuration());
                // 更新UI
                readProgressBar.setProgress(progress);
                tvReadPercent.setText(progress + "%");
                // True only at exactly 100, which calculateProgressPercentage reaches only once
                // reading time has covered the full unlock duration.
                boolean canClick = progress == 100;
                View ivCanRead = getActivity().findViewById(R.id.ivCanRead);
                if (ivCanRead != null) {
                    // canReadClicked is static, so one click hides the badge for every instance of
                    // this fragment until the process ends.
                    if (canClick && !canReadClicked) {
                        ivCanRead.setVisibility(View.VISIBLE);
                    } else {
                        ivCanRead.setVisibility(View.GONE);
                    }
                }


                // 可以设置点击事件等
                View viewById = getActivity().findViewById(R.id.llWengChang);
                if (viewById != null) {
                    // The listener keeps the canClick value from this call, so this method must
                    // run again for a click to see new progress.
                    viewById.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (canClick) {//可以
                                ReadFragment.canReadClicked = true;
                                mobClickWenChang();
                                startActivity(new Intent(getContext(), KnowledgeContainActivity.class));
                            } else {//不可以
                                // The dialog is built once; the minute count comes from the first
                                // build only. Integer division turns seconds into whole minutes,
                                // e.g. 150 becomes 2.
                                if (mKnowledgeEntryDialog == null) {
                                    mKnowledgeEntryDialog = new KnowledgeEntryDialog(getContext(), ReadFragment.this.homeBean.getKnowledgeUnlockDuration() / 60);
                                }
                                SoundUtils.getInstance().playMp3(R.raw.knowledge_no_unlock);
                                mKnowledgeEntryDialog.show();
                            }
                        }
                    });
                }
                // This only ever shows the school row; nothing here hides it again.
                SharedPreferences preferences = getContext().getSharedPreferences("学校", Context.MODE_PRIVATE);
                boolean isSchool = preferences.getBoolean("isSchool", false);
                // Either a stored school flag or a non-null school name in the loaded article list
                // is enough.
                if (isSchool || (articleList != null && articleList.getUserInfo().getSchoolName() != null)) {
                    homeSchoolLl.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            default:
                setTopHeadLayout(false);
                // 在这里处理默认状态的逻辑
                break;
        }
    }

    /**
     * 计算阅读进度百分比
     *
     * @param todayReadTime             今日已阅读时长（秒）
     * @param knowledgeUnlockDuration   知识内容解锁所需时长（秒）
     * @return 阅读进度百分比（0-100）
     */
    public int calculateProgressPercentage(Integer todayReadTime, Integer knowledgeUnlockDuration) {
        // 防止除以0的情况
        if (knowledgeUnlockDuration == 0) {
            // Example: 450 of 600 seconds gives 75; 599 of 600 floors to 99; 1200 of 600 gives
            // 200, capped to 100.
            return 0;
        }

        // 计算百分比并向下取整
        int percentage = (int) Math.floor((double) todayReadTime / knowledgeUnlockDuration * 100);

        // 确保百分比不超过100
        return Math.min(percentage, 100);
    }


    private void setTopHeadLayout(boolean showKnowledge) {
        if (showKnowledge) {
            topItemLayout.setVisibility(View.GONE);
            topItemLayoutKnowledge.setVisibility(View.VISIBLE);
            ivKnowledgeEntry.setVisibility(View.GONE);
        } else {
            topItemLayout.setVisibility(View.VISIBLE);
            topItemLayoutKnowledge.setVisibility(View.GONE);
            // The knowledge entry icon is shown only while the school row is hidden, so the school
            // row's visibility must be settled before this runs.
            if (homeSchoolLl.getVisibility()!=View.VISIBLE){
                ivKnowledgeEntry.setVisibility(View.VISIBLE);
            }
        }
        // Both dog views are reloaded as animated GIFs on every header change.
        setDogImageResource(didTodayCheckIn, canGetCoin);
    }

    private void setDogImageResource(boolean didTodayCheckIn, boolean canGetCoin) {
        Glide.with(getContext()).asGif().load(R.drawable.ic_dog_ai_gif_big).into(ivDog2);
        Glide.with(getContext()).asGif().load(R.drawable.ic_dog_ai_gif_small).into(ivDog);
    }

    public void mainSvScroll() {
        try {
            // Posted so recommendLl has a laid-out top before the scroll target is read.
            recommendLl.post(new Runnable() {
                @Override
                public void run() {
                    int top = recommendLl.getTop();
                    mainSv.smoothScrollTo(0, top);
                }
            });
        } catch (Exception e) {

        }
    }

    @BindView(R.id.cloud_top_layout)
    View ivCloudTopLayout;

    public void setCloudBannerVisibility(boolean isShow, String url) {
        if (isShow) {
            ivCloudTopLayout.setVisibility(View.VISIBLE);
        } else {
            ivCloudTopLayout.setVisibility(View.GONE);
        }
        // The click listener is set even when the banner is hidden. A null url makes clicks do
        // nothing.
        ivCloudTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url != null) {
                    XhsWebActivity.Companion.goXhsWebActivity(getContext(), "", url, -1);
                }
            }
        });
    }

    @BindView(R.id.spinnerLaberl)
    TextView spinnerLaberl;
    private List<Label> mReadLabels;
    private Label defaultLabel;
    private Label currentLable;

    private void getLabelInfo() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUid("articleListV2/getLabelInfoV2", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Responses can arrive after the fragment is gone; returning early avoids
                        // touching views or a null context.
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            ReadLabelInfo data = JSON.parseObject(httpResult.getDataStr(), ReadLabelInfo.class);
                            initLabelInfo(data);
                        } else {
                            CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (isDestroyed()) {
                            return;
                        }
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    public void mobClickWenChang() {
        MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_LiteratureKnowledge", null);
    }

    public boolean isCloudTeacherRemindDialogShow;
    private com.pelralia.melmenex.dialog.CustomDialog reviewDialog;
    private boolean isLevelDialog;
    private boolean isProtocolDialog;
    private boolean isUpdateDialog;
    private boolean isMedalDialog;
    private boolean isAddTeacherDialog;
    private boolean isHaveTimeDialog;
    private boolean isWatchTeacherVideoDialog;
    private boolean isEyeDialog;
    private boolean isVIPAlertDialog;
    private boolean isIPVideoDialog;
    private boolean isMsgRemindDialog;
    private boolean isVideoDialog;
    private boolean isDecorateDialog;
    private boolean isReviewDialog;

    /**
     * Opens the reading-time screen only on the current tab, with no review dialog showing,
     * outside the new-user or video guide, with the cloud teacher dialog not showing, and with
     * every listed dialog flag already set.
     */
    public void showRemindTimerDialog() {
        if (!isCurrentTab() || isDestroyed()) {
            return;
        }
        if (reviewDialog != null && reviewDialog.isShowing()) {
            return;
        }
        if (!isReadRemindDialog) {
            return;
        } else if (isNewLeadingOrVideoLeading()) {
            return;
        } else if (!isIPVideoDialog) {
            return;
        } else if (isCloudTeacherRemindDialogShow) {
            return;
        } else if (!isLevelDialog) {
            return;
        } else if (!isProtocolDialog) {
            return;
        } else if (!isUpdateDialog) {
            return;
        } else if (!isAddTeacherDialog) {
            return;
        } else if (!isMedalDialog) {
            return;
        } else if (!isHaveTimeDialog) {
            return;
        } else if (!isEyeDialog) {
            return;
        } else if (!isVIPAlertDialog) {
            return;
        } else if (!isMsgRemindDialog) {
            return;
        } else if (!isVideoDialog) {
            return;
        } else if (!isDecorateDialog) {
            return;
        } else if (!isReviewDialog) {
            return;
        } else if (!isWatchTeacherVideoDialog) {
            return;
        }

        isReadRemindDialog = true;
        // Makes sure this fragment instance opens the reading-time screen at most once.
        if (!hasShowReadRemindDialog) {
            hasShowReadRemindDialog = true;
            Intent intent = new Intent(getContext(), SelectReadingTimeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 事件统计。
     */
    public void trackEvent(String source, String type, String apiEndpoint) {
        // requireContext() throws IllegalStateException if the fragment has been detached by the
        // time this callback runs. Nothing is sent when idDiff is null.
        AnalyticsManager.getIdDiff(requireContext(), idDiff -> {
            if (idDiff != null) {
                HashMap map = new HashMap<>();
                map.put("userId", SPManager.getUid(requireContext()));
                map.put("source", source);
                map.put("idDiff", idDiff);
                map.put("type", type);
                AnalyticsManager.requestApi(requireContext(), apiEndpoint, map);
            }
        });
    }

    private void getReadProcess() {
        // Reads and clears the flag in one step, so only the first request reports firstOpen=true
        // and later ones send false.
        boolean isFirstOpen = TopLevelUtilsKt.getFirstOpen().getAndSet(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("firstOpen", isFirstOpen + "");
        ApiService.getInstance(getContext())
                .getUid("readProgress/info", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Skips updates once the fragment is no longer attached.
                        if (!isAdded()) {
                            return;
                        }
                        JSONObject body = response.body();
                        HttpResult httpResult = new HttpResult(body);
                        if (httpResult.isSuccess()) {
                            ReadProgressModel readProgressModel = JSON.parseObject(httpResult.getDataStr(), ReadProgressModel.class);
                            if (readProgressModel != null) {
                                mReadProcessView.setReadProcess(readProgressModel);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    private void getReadProgressState() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUid("readProgress/getReadProgressChangeStatus", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (!isAdded()) {
                            return;
                        }
                        JSONObject body = response.body();
                        HttpResult httpResult = new HttpResult(body);
                        if (httpResult.isSuccess()) {
                            ReadProgressChangeStatus status = JSON.parseObject(httpResult.getDataStr(), ReadProgressChangeStatus.class);
                            if (status != null) {
                                // Status 0 means nothing changed and shows no dialog; any other
                                // value is passed to the dialog as is.
                                if (status.getStatus() != 0) {
                                    showReadProgressDialog(status.getStatus());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    private boolean isReadPorgressDialog;
    private CustomDialog readProgressDialog;

    private void showReadProgressDialog(int status) {
        // On the dialog callback: mark it handled, report completion to the server, and drop the
        // reference.
        readProgressDialog = DialogUtils.INSTANCE.showReadProgressUpgradeDialog(getContext(), status, dialog -> {
            isReadPorgressDialog = true;
            postReadProgressState();
            readProgressDialog = null;
        });
    }

    /**
     * The result is ignored both on success and on failure.
     */
    private void postReadProgressState() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUid("readProgress/reportMedalPopupCompletion", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    /**
     * The labels are stored even if none matches the default; in that case the spinner text,
     * current label and list stay unchanged.
     */
    private void initLabelInfo(ReadLabelInfo readLabelInfo) {
        int defaultLabelValue = readLabelInfo.getDefaultLabel();
        mReadLabels = readLabelInfo.getLabels();
        for (Label label : readLabelInfo.getLabels()) {
            // The first label whose value equals the default wins; later duplicates are never
            // looked at.
            if (label.getLabelValue() == defaultLabelValue) {
                spinnerLaberl.setText(label.getLabelName());
                switchTagList(label.getLabelValue());
                currentLable = label;
                defaultLabel = currentLable;
                return;
            }
        }
    }

    /**
     * 开课视频弹窗弹出逻辑
     */
    private void getOperationVideo() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUid("userTeacherVideoPlayInfo/getByUserId", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            OpeningVideoData data = JSON.parseObject(httpResult.getDataStr(), OpeningVideoData.class);
                            if (data != null) {
                                // An empty or null video url ends the check with no dialog and no
                                // toast.
                                if (TextUtils.isEmpty(data.getOpeningVideoUrl())) {
                                    // 过滤空链接
                                    return;
                                }

                                //满足nextPlayTime小于当前时间
                                String strNextPlayTime = data.getNextPlayTime();
                                // A null next play time means there is no waiting period.
                                if (strNextPlayTime != null) {

                                    Date nextPlayTime;
                                    try {
                                        // Expects "yyyy-MM-dd HH:mm:ss" read in the device's
                                        // default time zone and locale. Text that cannot be parsed
                                        // drops the dialog instead of showing it early.
                                        nextPlayTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(strNextPlayTime);
                                        if (nextPlayTime != null && new Date().before(nextPlayTime)) {
                                            // 播放时间未到
                                            return;
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }

                                // Only isPlay == 1 shows the dialog. The url is passed twice: once
                                // for playback and once for reporting progress.
                                if (data.isPlay() == 1) {
                                    showWatchTeacherVideoDialog(data.getOpeningVideoUrl(), data.getGroupId(), data.getTeacherId(), data.getOpeningVideoUrl());
                                }
                            }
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

    private void submitUserVideoPlayProcess(int playStatus, int groupId, int teacherId, String url) {
        // An Object map keeps the ids as numbers in the getUidV2 request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("process", playStatus);
        params.put("groupId", groupId);
        params.put("teacherId", teacherId);
        params.put("openingVideoUrl", url);
        ApiService.getInstance(getContext())
                .getUidV2("userTeacherVideoPlayInfo/syncUserVideoPlayProcess", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (!httpResult.isSuccess()) {
                            CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    private void getHomeMedal() {
        HashMap<String, Object> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUidV2("badge/checkHomeBadge", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            MedalWearModel data = JSON.parseObject(httpResult.getDataStr(), MedalWearModel.class);
                            // 判断是否弹窗
                            if (data != null) {
                                // The badge log is sent before the dialog, so it is logged even if
                                // the dialog never appears.
                                HashMap map = new HashMap<>();
                                map.put("badgeId", data.getId() + "");
                                AnalyticsManager.INSTANCE.pushLogWithIdType(getContext(), "logs/haveBadge", map);
                                showMedalGetDialog(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }
}
