/*
 * Shows a child's reading-growth screen. A progress request fills the summary caption and two line
 * charts, a second request fills the achievement counters, and two fragments are placed in their
 * containers. The field type selects the period sent to the server; the segment tab changes it,
 * cancels the pending call and fetches again. The parsed result is kept in grow, which the axis
 * formatters, data builders and marker read later. The share layout holds a copy of the chart that
 * is captured as a bitmap, from its drawing cache for shareWxImg and as a composite from
 * ShareBitmapCreator for saving and the XHS share.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.Fragment.GrowForecastFragment;
import com.pelralia.melmenex.Fragment.HolographicFragment;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.BabyGrow;
import com.pelralia.melmenex.bean.ForSoundShare;
import com.pelralia.melmenex.bean.GrowRecord;
import com.pelralia.melmenex.bean.HolographicBean;
import com.pelralia.melmenex.bean.ReadGrowthModel;
import com.pelralia.melmenex.bean.ReadReport;
import com.pelralia.melmenex.bean.UserLevelInfo;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.share.SharePlatform;
import com.pelralia.melmenex.share.SqShare;
import com.pelralia.melmenex.share.model.ShareImageContent;
import com.pelralia.melmenex.share.util.SaveUtilsKt;
import com.pelralia.melmenex.share.util.ShareBitmapCreator;
import com.pelralia.melmenex.share.util.ShareBottomSheetKt;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.ZXingUtils;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.LineChartForecastView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BabyGrowActivity extends AppCompatActivity {

    /**
     * Values passed to switchGrowAndAchievement to choose which container is visible; they are
     * separate from the period field type.
     */
    private static final int GROW = 0;
    private static final int ACHIEVEMENT = 1;

    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.btn_share)
    ImageView shareBtn;
    @BindView(R.id.grow_tab)
    SegmentTabLayout growTab;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.know_word_tv)
    TextView knowWordTv;
    @BindView(R.id.read_word_tv)
    TextView readWordTv;
    @BindView(R.id.read_time_tv)
    TextView readTimeTv;
    @BindView(R.id.report_ll)
    RelativeLayout reportLl;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tvUserName)
    TextView nickTv;
    @BindView(R.id.ivTabGrow)
    ImageView ivTabGrow;
    @BindView(R.id.ivTabHolographic)
    ImageView ivTabHolographic;
    @BindView(R.id.iv_grow_bg)
    ImageView ivGrowBg;
    @BindView(R.id.holoContainer)
    View holoContainer;
    @BindView(R.id.forecastContainer)
    View forecastContainer;
    @BindView(R.id.grow_share_layout)
    View shareLayout;
    @BindView(R.id.share_type_tv)
    TextView shareTypeTv;
    @BindView(R.id.share_nick_tv)
    TextView shareNickTv;
    @BindView(R.id.share_chart)
    LineChart shareChart;
    @BindView(R.id.img_banner)
    ImageView ivQrcode;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.ll_container_grow)
    View llContainerGrow;
    @BindView(R.id.ll_container_arch)
    View llContainerArch;
    @BindView(R.id.tvGrow)
    TextView tvGrow;
    @BindView(R.id.tvAchievement)
    TextView tvAchievement;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;//被点赞数
    @BindView(R.id.tv_read_achievement_num)
    TextView tvReadAchievementNum;//录音数量
    @BindView(R.id.tv_read_achievement_award)
    TextView tvReadAchievementAward;//奖杯

    /**
     * Not bound by ButterKnife: intTab looks it up as chart_layout2, and the two image tabs toggle
     * its visibility.
     */
    View chartLayout;

    @BindView(R.id.ll_chart)
    LinearLayout llchar;

    private ArrayList<ReadReport.ReadHistoryBean> dataList = new ArrayList<>();
    /**
     * Period sent as the type parameter of requests. It is 1 for the last month (tab 0, the
     * initial value) and 2 for all time (tab 1); the caption and label code also has branches for
     * 0.
     */
    private int type = 1;
    /**
     * Grey used for legend and x-axis label text; new_blue and new_orange colour the word-count
     * and read-words lines and their matching left and right axes.
     */
    private int black = Color.parseColor("#999999");
    private int blue = Color.parseColor("#008AF9");
    /**
     * Divisor from devideNum, recomputed in each setData and setShareChartData pass. It starts at
     * -1 but is assigned just before every division that reads it.
     */
    private int devide = -1;
    private int orange = Color.parseColor("#FF7448");
    private int new_orange = Color.parseColor("#FAC9A0");
    private int new_blue = Color.parseColor("#9BCDFC");

    /**
     * Latest parsed progress response. The axis formatters read this field each time they draw, so
     * after a new response they label with the new record dates.
     */
    private BabyGrow grow;
    /**
     * Handle of the pending request so a tab change can cancel it; getHolographicData also writes
     * it, while getReadGrowthData uses its own local call.
     */
    Call<JSONObject> call;
    /**
     * Bitmap taken from shareLayout's drawing cache for shareWxImg, captured in sharePhoto's
     * delayed task.
     */
    private Bitmap image;
    /**
     * Created while the activity is constructed on the main thread, so posted tasks run on the UI
     * thread.
     */
    private Handler mHandler = new Handler();
    private Tencent mTencent;
    /**
     * Receives the results of Tencent SDK flows forwarded from onActivityResult and only reports
     * them with two-second toasts.
     */
    IUiListener qqShareListener = new IUiListener() {
        public void onCancel() {
            CustomToast.showToast(QDApplication.getContext(), "取消", 2000);
        }

        public void onComplete(Object response) {
            CustomToast.showToast(QDApplication.getContext(), "完成", 2000);
        }

        public void onError(UiError uiError) {
            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the status bar; together with the transparent colour, the
        // layout's background shows through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // setContentView must come before ButterKnife.bind, and every listener below dereferences
        // bound views, so this order cannot change.
        setContentView(R.layout.activity_baby_grow_new);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sharing needs the network, so without a connection only the error toast is shown.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    sharePhoto();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
        // Opens the words report with the int extra type 3, which has nothing to do with the
        // period field.
        knowWordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BabyGrowActivity.this, WordsReportIndexActivity.class).putExtra("type", 3));
            }
        });
        // getResult assigns call before any tab selection can happen, which the tab listener
        // relies on when it cancels. Both requests here use the initial period 1.
        intTab();
        getResult();
        getReadGrowthData();

        // Two separate transactions fill the forecast and holographic containers; the image tabs
        // in intTab later only toggle their visibility.
        getSupportFragmentManager().beginTransaction().replace(R.id.forecastContainer, new GrowForecastFragment()).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.holoContainer, new HolographicFragment()).commit();
        MobConstants.INSTANCE.pushWithDefault(this, "enterGrowthCurvePage", null);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the event; other keys return false without
        // reaching super, so they are reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Sets up the period tabs and the grow/holographic image tabs. The image tabs only change
     * visibility and drawables, while the period tabs start a new request.
     */
    private void intTab() {
        String[] txt = {"近一个月", "全部"};
        growTab.setTabData(txt);
        growTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 maps to type 1 and position 1 to type 2. The early returns skip a
                // refetch when the selected period is already the current one.
                if (position == 0) {
                    if (type == 1) {
                        return;
                    }
                    type = 1;
                    // Cancelling makes Retrofit report the old call to its onFailure, which
                    // dismisses that request's own dialog, so a late old response cannot redraw
                    // the chart with the previous period.
                    call.cancel();
                    getResult();
                } else {
                    if (type == 2) {
                        return;
                    }
                    type = 2;
                    call.cancel();
                    getResult();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        chartLayout = findViewById(R.id.chart_layout2);
        ivTabGrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chartLayout.setVisibility(View.VISIBLE);
                holoContainer.setVisibility(View.GONE);
                // The swapped drawables and background mark the selected tab; the holographic
                // handler mirrors this and also hides the forecast container.
                ivTabGrow.setImageResource(R.drawable.ic_grow_tab_left_select);
                ivTabHolographic.setImageResource(R.drawable.ic_grow_tab_right_normal);
                ivGrowBg.setImageResource(R.drawable.ic_grow_left_bg);
                forecastContainer.setVisibility(View.VISIBLE);

            }
        });
        ivTabHolographic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chartLayout.setVisibility(View.GONE);
                holoContainer.setVisibility(View.VISIBLE);
                ivTabGrow.setImageResource(R.drawable.ic_grow_tab_left_normal);
                ivTabHolographic.setImageResource(R.drawable.ic_grow_tab_right_select);
                ivGrowBg.setImageResource(R.drawable.ic_grow_right_bg_9_1);
                forecastContainer.setVisibility(View.GONE);
            }
        });
        // Initial state shows the chart and hides the holographic container, matching the grow
        // tab's selected drawable.
        chartLayout.setVisibility(View.VISIBLE);
        holoContainer.setVisibility(View.GONE);
    }

    /**
     * 获取用户阅读进度
     */

    private void getResult() {
        // Each call creates its own dialog, and the callbacks capture that instance, so
        // overlapping requests each dismiss only their own dialog.
        LoadingAlertDialog dialog = new LoadingAlertDialog(BabyGrowActivity.this);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        // type is read now, so the request carries the period chosen when this call was made.
        params.put("type", type + "");
        call = ApiService.getInstance(BabyGrowActivity.this).getUid("user/getUserProgress", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A destroyed activity has already removed the dialog's window; dismissing it then throws.
                if (!isDestroyed()) {
                    dialog.dismiss();
                }
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // HttpResult wraps the raw body, decides success and supplies the message shown
                // when the server reports failure.
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // A null parse result returns here, leaving the previous grow and screen
                    // untouched.
                    grow = JSON.parseObject(httpResult.getDataStr(), BabyGrow.class);
                    if (grow == null) {
                        return;
                    }
                    nickTv.setText(grow.getNickName());
                    shareNickTv.setText(grow.getNickName());
                    // Caption prefix follows type: 0 gives 近一周, 1 gives 近一个月, anything else gives
                    // 全部.
                    String type_str = type == 0 ? "近一周" : type == 1 ? "近一个月" : "全部";
                    // Newly read words are the last entry minus the first of the cumulative list,
                    // for example [100, 250, 400] gives 300. Minutes come from getReadTimeMinute,
                    // which rounds up, and the font tags colour the three numbers.
                    String text = String.format("%s：<br>共阅读了<font color=\"#FF7448\">%s</font>分钟，新阅读了<font color=\"#FF7448\">%s</font>个字，新认识了<font color=\"#008AF9\">%s</font>个字", type_str,
                            getReadTimeMinute(grow.getAllReadTimeWeChat()), "" + (grow.getReadWordNumList().get(grow.getReadWordNumList().size() - 1) - grow.getReadWordNumList().get(0)), "" + grow.getStudyWordNum());
                    // The same caption goes to the screen and to the share layout so the shared
                    // image matches what is shown.
                    typeTv.setText(Html.fromHtml(text));
                    shareTypeTv.setText(Html.fromHtml(text));
                    // showChart and the data builders dereference grow, so they run only after it
                    // has been assigned above.
                    showChart();
                    // The QR code is drawn only when the response has a channel link; otherwise
                    // the banner keeps its previous image.
                    if (grow.getChannelLink() != null) {
                        setQRCode(grow.getChannelLink());
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * 获取全息档案
     */

    private void getHolographicData() {
        LoadingAlertDialog dialog = new LoadingAlertDialog(BabyGrowActivity.this);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");
        // Stored in call, so a later tab change cancels this request rather than the progress
        // request.
        call = ApiService.getInstance(BabyGrowActivity.this).getUid("holographicData/getHolographicData", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Unlike getResult, the dialog is dismissed here only while the activity is still
                // alive.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    List<HolographicBean> holographicBeans = JSON.parseArray(httpResult.getResultStr(), HolographicBean.class);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * 人生升级打怪数据
     */

    private void getReadGrowthData() {
        // Sent once from onCreate with the period current at that moment; tab changes do not
        // repeat it.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");
        // A local call rather than the field, so tab changes never cancel it.
        Call<JSONObject> call = ApiService.getInstance(this).getUid("readProgress/getGrowthRecord", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // Any exception from parsing or from filling the views is printed and
                    // swallowed, leaving the counters at whatever text they already had.
                    try {
                        ReadGrowthModel readGrowthModel = JSON.parseObject(httpResult.getDataStr(), ReadGrowthModel.class);
                        setReadGrowthData(readGrowthModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Fills the avatar, trophy, recording and like counters, the age ranking and the three totals
     * from one model. It returns before touching any view when the user level info or its share
     * part is missing.
     */
    private void setReadGrowthData(ReadGrowthModel readGrowthModel) {
        UserLevelInfo userLevelInfo = readGrowthModel.getUserLevelInfo();
        if (readGrowthModel == null || userLevelInfo == null || userLevelInfo.getForSoundShare() == null) {
            return;
        }

        // Glide ties this image load to the activity's lifecycle.
        Glide.with(this).load(userLevelInfo.getHeadImgUrl()).into(ivAvatar);

        SQDeviceInfoUtil.is1500pxPad(this);

        List<Object> userPraiseLevelHistory = userLevelInfo.getUserPraiseLevelHistory();
        // The trophy count is the number of history entries. It is written only for a non-empty
        // list, so otherwise the view keeps its earlier text.
        if (userPraiseLevelHistory != null && !userPraiseLevelHistory.isEmpty()) {
            String s = String.valueOf(userPraiseLevelHistory.size());
            tvReadAchievementAward.setText(s);
        }

        // Recording and like counts both come from the share part checked above.
        ForSoundShare forSoundShare = userLevelInfo.getForSoundShare();
        String s1 = String.valueOf(forSoundShare.getSoundRecordNum());
        tvReadAchievementNum.setText(s1);
        String s2 = String.valueOf(forSoundShare.getPraiseNum());
        tvLikeNum.setText(s2);
        //年龄识字量排名

        String age = "识字量超过<font color=\"#0091FF\">" + readGrowthModel.getRanking() + "</font>同龄人";
        // The ranking value is placed inside a font tag, so Html.fromHtml shows it in blue.
        ageTv.setText(Html.fromHtml(age));

        GrowRecord growRecord = readGrowthModel.getGrowRecord();
        // Seconds are rounded up to whole minutes as in getReadTimeMinute: 61 gives 2, 120 gives
        // 2, 0 gives 0.
        String s3 = String.valueOf(growRecord.getReadTime() % 60 == 0 ? growRecord.getReadTime() / 60 : growRecord.getReadTime() / 60 + 1);
        readTimeTv.setText(s3);
        String s4 = String.valueOf(growRecord.getReadWordNum());
        readWordTv.setText(s4);
        String s5 = String.valueOf(growRecord.getAllKnownWord());
        // The known-word total goes into the view whose click, set in onCreate, opens the words
        // report.
        knowWordTv.setText(s5);
    }

    /**
     * One ButterKnife handler for six views. Every branch returns early on a fast double click, so
     * a quick second tap opens nothing.
     */
    @OnClick({R.id.cl_read_achievement_num, R.id.cl_like_num, R.id.cl_read_achievement_award, R.id.iv_go_honorary, R.id.tvAchievement, R.id.tvGrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_read_achievement_num://我的作品录音
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                MobclickAgent.onEvent(this, "Click_HomeMyWork");
                startActivity(new Intent(BabyGrowActivity.this, RecordsActivity.class).putExtra("type", "我的作品"));
                break;
            // Likes and works both open RecordsActivity with the same extra; only the analytics
            // event differs.
            case R.id.cl_like_num://被点赞
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                MobclickAgent.onEvent(this, "Click_HomeMyLikes");
                startActivity(new Intent(BabyGrowActivity.this, RecordsActivity.class).putExtra("type", "我的作品"));
                break;
            case R.id.cl_read_achievement_award://我的奖杯
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                MobclickAgent.onEvent(this, "Click_HomeLevelAward");
                startActivity(new Intent(BabyGrowActivity.this, MyAwardActivity.class));
                break;
            case R.id.iv_go_honorary://荣誉
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                MobclickAgent.onEvent(this, "Click_HomeLevelTip");
                Intent intent2 = new Intent(BabyGrowActivity.this, HonoraryTitleActivity.class);
                startActivity(intent2);
                break;
            // These two text tabs swap the grow and achievement containers through
            // switchGrowAndAchievement.
            case R.id.tvAchievement:
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                switchGrowAndAchievement(ACHIEVEMENT);
                break;
            case R.id.tvGrow:
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                switchGrowAndAchievement(GROW);
                break;
        }
    }

    /**
     * The parameter type shadows the period field, so switching containers never changes the
     * requested period. Only the achievement branch logs an analytics event, and any value other
     * than GROW or ACHIEVEMENT changes nothing.
     */
    private void switchGrowAndAchievement(int type) {
        SQDeviceInfoUtil.is1500pxPad(this);
        if (type == GROW) {
            llContainerGrow.setVisibility(View.VISIBLE);
            llContainerArch.setVisibility(View.GONE);
            tvGrow.setTextColor(ContextCompat.getColor(this, R.color.color_293a42));
            tvAchievement.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (ACHIEVEMENT == type) {
            llContainerGrow.setVisibility(View.GONE);
            llContainerArch.setVisibility(View.VISIBLE);
            tvAchievement.setTextColor(ContextCompat.getColor(this, R.color.color_293a42));
            tvGrow.setTextColor(ContextCompat.getColor(this, R.color.white));
            MobclickAgent.onEvent(this, "Click_HomeReadScore");
        }
    }

    /**
     * Converts seconds to minutes and rounds any partial minute up: 125 gives 2 with remainder 5,
     * so 3; 120 gives exactly 2; 0 gives 0.
     */
    private long getReadTimeMinute(long time) {
        long remainderSecond = time % 60;
        long resultTime = time / 60;
        if (remainderSecond != 0) {
            resultTime = resultTime + 1;
        }
        return resultTime;
    }

    /**
     * 设置表格数值
     */
    private void showChart() {
        // Configures the on-screen chart, then the share chart, then fills both with data and
        // attaches a marker. setData reuses the x axis set up here and replaces its label count,
        // so it must run after this setup. clear() drops existing data, so setData builds fresh
        // datasets.
        chart.clear();
        chart.getLegend().setTextColor(black);
        chart.getLegend().setForm(Legend.LegendForm.LINE);
        chart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        chart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chart.setNoDataText("没有数据");
        chart.setDrawBorders(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(false);//置为false 禁止拖动
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(true);
        chart.setBackgroundColor(Color.WHITE);
        // The 500 ms x animation replays on every reload, because showChart runs once per
        // successful response.
        chart.animateX(500);
        chart.setExtraLeftOffset(15);
        chart.setExtraRightOffset(15);
        chart.getLegend().setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        // The pad check selects larger label text: 16 on a 1500px pad, 9 otherwise.
        xAxis.setTextSize(SQDeviceInfoUtil.is1500pxPad(this) ? 16 : 9);
        xAxis.setTextColor(black);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        // Label rotation follows the period: flat for 0, tilted 45 degrees for the longer periods.
        if (type == 0) {
            xAxis.setLabelRotationAngle(0f);//0, -45
        } else {
            xAxis.setLabelRotationAngle(-45f);//0, -45
        }
        if (grow != null) {
            // All-time data with one date or none requests two labels so the axis still spans
            // something. Otherwise there is one label per date, forced onto exact positions for
            // the shorter periods. setData later replaces these counts.
            if (type == 2) {
                if (grow.getRecordDate().size() > 1) {
                    xAxis.setLabelCount(grow.getRecordDate().size(), false);
                } else {
                    xAxis.setLabelCount(2, false);
                }
            } else {
                xAxis.setLabelCount(grow.getRecordDate().size(), true);
            }
        }
        // Maps an x value, which setData sets to a list index, to its record date. Values outside
        // 0 to size-1 give an empty label, so extra ticks stay blank. grow is read at draw time.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                if (grow == null) {
                    return super.getAxisLabel(value, axis);
                } else {
                    if (grow.getRecordDate() != null && grow.getRecordDate().size() > 0 && value < grow.getRecordDate().size() && value >= 0) {
                        return grow.getRecordDate().get((int) value);
                    } else {
                        return "";
                    }
                }
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(new_blue);
        leftAxis.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        leftAxis.setDrawAxisLine(false);
        // The left maximum is the largest word count, with null counted as 0; an empty list gives
        // 0.
        if (grow != null && grow.getWordCount() != null) {
            int max = 0;
            Integer temp;
            for (Integer anAll1 : grow.getWordCount()) {
                temp = anAll1 == null ? 0 : anAll1;
                if (temp > max) {
                    max = temp;
                }
            }
            leftAxis.setAxisMaximum(max);
        }
        leftAxis.setAxisMinimum(0f);
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawZeroLine(true); // draw a zero line
        leftAxis.setDrawGridLines(true);
        // The dash pattern doubles on large pads to match the thicker lines used there.
        if (SQDeviceInfoUtil.is1500pxPad(this)) {
            leftAxis.enableGridDashedLine(20f, 20f, 0f);
        } else {
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
        }
        leftAxis.setGranularityEnabled(true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        rightAxis.setTextColor(new_orange);
        rightAxis.setDrawAxisLine(false);
        // The right maximum is the largest cumulative read count; null entries are skipped.
        if (grow != null) {
            int max = 0;
            for (Integer anAll : grow.getReadWordNumList()) {
                if (anAll != null && anAll > max) {
                    max = anAll;
                }
            }
            rightAxis.setAxisMaximum(max);
        }
        rightAxis.setAxisMinimum(0f);
        rightAxis.setStartAtZero(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(true); // draw a zero line

        rightAxis.setGranularityEnabled(true);
        // Reset so that saveLocal rebuilds its composite from the reloaded chart rather than
        // reusing the old one.
        xhsImage = null;
        // The share chart gets the same axes and series as the screen chart, so the captured image
        // shows the same data.
        setShareChart();
        setData();
        setShareChartData();
        // The marker receives the same formatter and date list, so a tapped point shows its date.
        LineChartForecastView mv = new LineChartForecastView(this, xAxis.getValueFormatter(), grow.getRecordDate());
        // set the marker to the chart
        mv.setChartView(chart);
        chart.setMarker(mv);
    }

    /**
     * Configures the chart inside the share layout like showChart does, but with circle legend
     * forms, fixed 10-unit dashes and grid lines on both y axes, because it is captured as a
     * static image.
     */
    private void setShareChart() {
        shareChart.clear();
        shareChart.getLegend().setTextColor(black);
        shareChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        shareChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        shareChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        shareChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        shareChart.setNoDataText("没有数据");
        shareChart.setDrawBorders(false);
        shareChart.getDescription().setEnabled(false);
        shareChart.setTouchEnabled(true);
        shareChart.setDragDecelerationFrictionCoef(0.9f);
        shareChart.setDragEnabled(false);//置为false 禁止拖动
        shareChart.setScaleEnabled(false);
        shareChart.setDrawGridBackground(false);
        shareChart.setHighlightPerDragEnabled(true);
        shareChart.setPinchZoom(true);
        shareChart.setBackgroundColor(Color.WHITE);
        shareChart.animateX(500);
        shareChart.setExtraLeftOffset(15);
        shareChart.setExtraRightOffset(15);
        shareChart.getLegend().setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        XAxis xAxis = shareChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        xAxis.setTextSize(SQDeviceInfoUtil.is1500pxPad(this) ? 16 : 9);
        xAxis.setTextColor(black);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        if (type == 0) {
            xAxis.setLabelRotationAngle(0f);//0, -45
        } else {
            xAxis.setLabelRotationAngle(-45f);//0, -45
        }
        if (grow != null) {
            if (type == 2) {
                if (grow.getRecordDate().size() > 1) {
                    xAxis.setLabelCount(grow.getRecordDate().size(), false);
                } else {
                    xAxis.setLabelCount(2, false);
                }
            } else {
                xAxis.setLabelCount(grow.getRecordDate().size(), true);
            }
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (grow == null) {
                    return super.getAxisLabel(value, axis);
                } else {
                    if (grow.getRecordDate() != null && grow.getRecordDate().size() > 0 && value < grow.getRecordDate().size() && value >= 0) {
                        return grow.getRecordDate().get((int) value);
                    } else {
                        return "";
                    }
                }
            }
        });
        YAxis leftAxis = shareChart.getAxisLeft();
        leftAxis.setTextColor(new_blue);
        leftAxis.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        leftAxis.setDrawAxisLine(false);
        if (grow != null && grow.getWordCount() != null) {
            int max = 0;
            for (Integer anAll1 : grow.getWordCount()) {
                if (anAll1 == null) anAll1 = 0;
                if (anAll1 > max) {
                    max = anAll1;
                }
            }
            leftAxis.setAxisMaximum(max);
        }
        leftAxis.setAxisMinimum(0f);
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawZeroLine(true); // draw a zero line
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGranularityEnabled(true);
        YAxis rightAxis = shareChart.getAxisRight();
        rightAxis.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        rightAxis.setTextColor(new_orange);
        rightAxis.setDrawAxisLine(false);
        if (grow != null) {
            int max = 0;
            for (Integer anAll : grow.getReadWordNumList()) {
                if (anAll != null && anAll > max) {
                    max = anAll;
                }
            }
            rightAxis.setAxisMaximum(max);
        }
        rightAxis.setAxisMinimum(0f);
        rightAxis.setStartAtZero(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawZeroLine(true); // draw a zero line

        rightAxis.setGranularityEnabled(true);
    }


    /**
     * Builds the word-count series on the left axis and the cumulative read-words series on the
     * right. List positions are the x values, so the axis formatter can look up dates by index,
     * and nulls plot as 0.
     */
    private void setData() {

        int k = grow.getWordCount().size();
        int s = grow.getReadWordNumList().size();
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < k; i++) {
            Integer y = grow.getWordCount().get(i);
            values1.add(new Entry(i, y == null ? 0 : y));
        }
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int ii = 0; ii < s; ii++) {
            Integer y = grow.getReadWordNumList().get(ii);
            values2.add(new Entry(ii, y == null ? 0 : y));
        }

        LineDataSet set1, set2;

        // Existing datasets get new values and the chart is notified. After showChart's clear()
        // there is no data, so that path builds new sets.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "识字量");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.isDrawValuesEnabled();
            set1.setDrawValues(false);
            set1.setValueTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
            set1.setColor(new_blue);
            set1.setCircleColor(new_blue);
            set1.setFormSize(SQDeviceInfoUtil.is1500pxPad(this) ? 12 : 7);
            set1.setLineWidth(SQDeviceInfoUtil.is1500pxPad(this) ? 4 : 2);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);//不画点
            // Bezier smoothing with no point circles gives a continuous curve on screen.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            set2 = new LineDataSet(values2, "累计阅读字数");
            set2.isDrawValuesEnabled();
            set2.setDrawValues(false);
            set2.setValueTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(new_orange);
            set2.setCircleColor(new_orange);
            set2.setFormSize(SQDeviceInfoUtil.is1500pxPad(this) ? 12 : 7);
            set2.setLineWidth(SQDeviceInfoUtil.is1500pxPad(this) ? 4 : 2);
            set2.setDrawCircleHole(false);
            set2.setDrawCircles(false);//不画点
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            // create a data object with the datasets
            LineData data = new LineData(set1, set2);
            data.setValueTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
            data.setValueTextSize(SQDeviceInfoUtil.is1500pxPad(this) ? 16 : 9);

            // set data
            chart.setData(data);
        }
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(SQDeviceInfoUtil.is1500pxPad(this) ? 16 : 9);
        xAxis.setTextColor(black);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        if (type == 0) {
            xAxis.setLabelRotationAngle(0f);//0, -45
        } else {
            xAxis.setLabelRotationAngle(-45f);//0, -45
        }
        // Thins the labels to about ten. devideNum gives a divisor that keeps size/devide within
        // 30; a quotient of 12 to 20 is halved and 21 to 30 is cut to a third. Examples: 30 dates
        // give devide 1, so 30/3 = 10 labels; 15 dates give 15/2 = 7; 75 all-time dates give
        // devide 3, a quotient of 25, so 75/9 = 8.
        if (grow != null) {
            if (type == 2) {
                if (grow.getRecordDate().size() > 1) {
                    devide = devideNum(grow.getRecordDate().size());
                    if (grow.getRecordDate().size() / devide > 11 && grow.getRecordDate().size() / devide < 21) {
                        xAxis.setLabelCount(grow.getRecordDate().size() / (devide * 2), false);
                    } else if (grow.getRecordDate().size() / devide >= 21 && (grow.getRecordDate().size() / devide) <= 30) {
                        xAxis.setLabelCount(grow.getRecordDate().size() / (devide * 3), false);
                    } else {
                        xAxis.setLabelCount(grow.getRecordDate().size() / devide, false);
                    }
                } else {
                    xAxis.setLabelCount(2, false);
                }
            } else {
                // For the shorter periods the fallback keeps one label per date instead of
                // dividing by devide; for example, 8 dates give 8 labels.
                devide = devideNum(grow.getRecordDate().size());
                if (grow.getRecordDate().size() / devide > 11 && grow.getRecordDate().size() / devide < 21) {
                    xAxis.setLabelCount(grow.getRecordDate().size() / (devide * 2), false);
                } else if (grow.getRecordDate().size() / devide >= 21 && (grow.getRecordDate().size() / devide) <= 30) {
                    xAxis.setLabelCount(grow.getRecordDate().size() / (devide * 3), false);
                } else {
                    xAxis.setLabelCount(grow.getRecordDate().size(), false);
                }
            }
        }

    }

    /**
     * Builds the same two series as setData for the share chart, but with thin lines, circles with
     * holes, straight segments and fixed 9-unit text whatever the pad size.
     */
    private void setShareChartData() {
        int k = grow.getWordCount().size();
        int s = grow.getReadWordNumList().size();
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < k; i++) {
            Integer y = grow.getWordCount().get(i);
            values1.add(new Entry(i, y == null ? 0 : y));
        }
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int ii = 0; ii < s; ii++) {
            Integer y = grow.getReadWordNumList().get(ii);
            values2.add(new Entry(ii, y == null ? 0 : y));
        }

        LineDataSet set1, set2;

        if (shareChart.getData() != null &&
                shareChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) shareChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) shareChart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            shareChart.getData().notifyDataChanged();
            shareChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "识字量");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.isDrawValuesEnabled();
            set1.setDrawValues(false);
            set1.setValueTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
            set1.setColor(new_blue);
            set1.setCircleColor(new_blue);
            set1.setFormSize(7f);
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(true);

            set2 = new LineDataSet(values2, "累计阅读字数");
            set2.isDrawValuesEnabled();
            set2.setDrawValues(false);
            set2.setValueTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(new_orange);
            set2.setCircleColor(new_orange);
            set2.setFormSize(7f);
            set2.setLineWidth(1f);
            set2.setDrawCircleHole(true);

            // create a data object with the datasets
            LineData data = new LineData(set1, set2);
            data.setValueTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
            data.setValueTextSize(9f);

            // set data
            shareChart.setData(data);
        }
        XAxis xAxis = shareChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(black);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        if (type == 0) {
            xAxis.setLabelRotationAngle(0f);//0, -45
        } else {
            xAxis.setLabelRotationAngle(-45f);//0, -45
        }
        if (grow != null) {
            if (type == 2) {
                if (grow.getRecordDate().size() > 1) {
                    devide = devideNum(grow.getRecordDate().size());
                    if (grow.getRecordDate().size() / devide > 11 && grow.getRecordDate().size() / devide < 21) {
                        xAxis.setLabelCount(grow.getRecordDate().size() / (devide * 2), false);
                    } else if (grow.getRecordDate().size() / devide >= 21 && (grow.getRecordDate().size() / devide) <= 30) {
                        xAxis.setLabelCount(grow.getRecordDate().size() / (devide * 3), false);
                    } else {
                        xAxis.setLabelCount(grow.getRecordDate().size() / devide, false);
                    }
                } else {
                    xAxis.setLabelCount(2, false);
                }
            } else {
                devide = devideNum(grow.getRecordDate().size());
                if (grow.getRecordDate().size() / devide > 11 && grow.getRecordDate().size() / devide < 21) {
                    xAxis.setLabelCount(grow.getRecordDate().size() / (devide * 2), false);
                } else if (grow.getRecordDate().size() / devide >= 21 && (grow.getRecordDate().size() / devide) <= 30) {
                    xAxis.setLabelCount(grow.getRecordDate().size() / (devide * 3), false);
                } else {
                    xAxis.setLabelCount(grow.getRecordDate().size(), false);
                }
            }
        }

    }

    /**
     * Smallest divisor that brings num down to 30 or fewer per group: 75 gives 2 remainder 15, so
     * 3; 60 gives 2; 30 gives 1; anything under 30, zero or negative included, gives 1. The result
     * is at least 1 for every input, so callers can divide by it.
     */
    private int devideNum(int num) {
        int devide = 1;
        if (num > 30) {
            if (num % 30 == 0) {
                devide = num / 30;
            } else {
                devide = (num / 30) + 1;
            }
        } else if (num < 30) {
            devide = 1;
        } else {
            devide = num / 30;
        }
        return devide;
    }

    /**
     * Encodes the link as a QR bitmap sized to the banner view's current width and height, with
     * black modules on a transparent background so the banner behind shows through.
     */
    private void setQRCode(String channelLink) {
        if (ivQrcode == null) return;
        int w = ivQrcode.getWidth();
        int h = ivQrcode.getHeight();
        Bitmap bitmap = ZXingUtils.createQRCodeBitmap(channelLink, w, h, "UTF-8", "H", "1", Color.BLACK, Color.TRANSPARENT);
        ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session resumes, and the status-bar text is set light while this screen is
        // in front; onPause switches it back to dark.
        MobclickAgent.onResume(BabyGrowActivity.this);
        setStatusBarTextColor(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(BabyGrowActivity.this);
        setStatusBarTextColor(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Turns on the drawing cache, then after a 100 ms delay on the main handler opens the share
     * sheet, copies the cached bitmap into image and releases the cache.
     */
    private void sharePhoto() {
        shareLayout.setDrawingCacheEnabled(true);
        shareLayout.buildDrawingCache();
        mHandler.postDelayed(() -> {
            showSimpleBottomSheetGrid();
            image = shareLayout.getDrawingCache();
            shareLayout.destroyDrawingCache();
        }, 100);
    }

    private void showSimpleBottomSheetGrid() {
        // The delayed task from sharePhoto can fire after the activity starts finishing, so no
        // sheet is shown then.
        if (isFinishing() || isDestroyed()) {
           return;
        }
        QMUIBottomSheet sheet = ShareBottomSheetKt.createShareBottomSheet(this, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                // Sheet indices map to shareWxImg(false), shareWxImg(true), saveLocal and
                // shareRedBook in that order; other indices do nothing.
                switch (integer) {
                    case 0:
                        shareWxImg(false);
                        break;
                    case 1:
                        shareWxImg(true);
                        break;
                    case 2:
                        saveLocal();
                        break;
                    case 3:
                        shareRedBook();
                        break;
                }
                return null;
            }
        });
        if (sheet != null) {
            sheet.show();
        }
    }

    private Bitmap xhsImage;

    /**
     * Builds the composite image from chart_layout inside shareLayout once and reuses it until it
     * is recycled or the chart reloads. It returns null when saving fails, and a toast appears only on success.
     */
    private Uri saveLocal() {
        if (xhsImage == null || xhsImage.isRecycled()) {
            // Uses chart_layout inside the share layout, not the on-screen chart_layout2, so the
            // saved image shows the share chart.
            var chart = shareLayout.findViewById(R.id.chart_layout);
            chart.buildDrawingCache();
            xhsImage = ShareBitmapCreator.INSTANCE.createGrowCurveShareImg(LayoutInflater.from(this), chart.getDrawingCache());
        }
        Uri uri = SaveUtilsKt.saveBitmapToFile(xhsImage);
        if (uri != null) {
            CustomToast.showToast(this, "图片已保存到相册");
        }
        return uri;
    }

    private void shareRedBook() {
        // Only a saved file is shared: if saving fails nothing is sent, and on success the gallery
        // toast from saveLocal also appears.
        var uri = saveLocal();
        if (uri == null) {
            return;
        }
        // Passes the saved Uri with the two other fromUri arguments null, tagged growth_record for
        // SqShare.
        SqShare.INSTANCE.shareImage(SharePlatform.XHS.INSTANCE, "growth_record", ShareImageContent.Companion.fromUri(uri, null, null));
    }

    /**
     * Reuses the bitmap captured by sharePhoto and captures it again from the share layout if it
     * is missing or recycled. The flag is passed on as 1 for the friend circle and 0 otherwise.
     */
    public void shareWxImg(boolean shareFriendCircle) {
        if (image == null || image.isRecycled()) {
            shareLayout.buildDrawingCache();
            image = shareLayout.getDrawingCache();
        }
        SQShareToWxUtils.shareImageToWx(this, image, shareFriendCircle ? 1 : 0);
    }

    /**
     * Appends the current time in milliseconds to the given type, so "img" becomes "img" followed
     * by the digits; a null type gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Width in pixels of the default display, read through the WindowManager of whatever context
     * is passed in.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Size of the drawable as displayed: indexes 0 and 4 of the matrix values are the x and y
     * scale, multiplied by the intrinsic size, then centred on the drawable's own size. A 200×100
     * drawable at scale 0.5 gives 100×50 with left 50 and top 25, so the rect is 50,25,150,75. The
     * view must hold a drawable.
     */
    public static Rect getImageDisplayRect(ImageView iv) {
        Matrix matrix = iv.getImageMatrix();
        float[] values = new float[10];
        matrix.getValues(values);

        Drawable drawable = iv.getDrawable();
        float drawableW = drawable.getIntrinsicWidth();
        float drawableH = drawable.getIntrinsicHeight();

        int widthOnView = (int) (values[0] * drawableW);
        int heightOnView = (int) (values[4] * drawableH);
        Rect rect = new Rect();
        rect.left = (int) ((drawableW - widthOnView) / 2f);
        rect.top = (int) ((drawableH - heightOnView) / 2f);
        rect.right = rect.left + widthOnView;
        rect.bottom = rect.top + heightOnView;

        return rect;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to the Tencent SDK so that qqShareListener receives the
        // share outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
    }

    /**
     * Below API 23 the light-status-bar flag does not exist, so nothing changes. dark adds that
     * flag, giving dark status-bar icons; otherwise only layout fullscreen is set.
     */
    private void setStatusBarTextColor(boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(dark
                    ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
