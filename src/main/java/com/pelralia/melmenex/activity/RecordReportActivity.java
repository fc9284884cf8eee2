/*
 * Shows the screen reached after a reading recording is finished. It displays the recording's
 * cover and title, the list of recorded works, an achievement sentence and a mascot status area,
 * with buttons to share, view a reading report or go back to reading. Each onResume fetches share
 * data and reloads the record list. The list response decides which buttons show, fills the works
 * adapter, applies one of four layout variants chosen by pageVersion, and feeds loadDogData, which
 * sets up the coin bubble and plays a one-time sound. Sharing sends a page to WeChat friends or
 * moments, copies a link, or uploads the recording as a video through a separately built Retrofit
 * client and then shares the resulting file; WeChat results come back through EventBus.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.constants.Converts;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.httpframe.PersistentCookieStore;
import cn.drarolix.httpframe.ServiceAPI;
import cn.drarolix.httpframe.jsoncoverter.JsonConverterFactory;
import cn.drarolix.httpframe.okhttp.interceptor.HeaderInterceptor;
import cn.drarolix.httpframe.okhttp.interceptor.SignInterceptor;
import cn.drarolix.lfutils.LUtils;
import cn.drarolix.util.SoundUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.imageview.ShapeableImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.lorrarex.lib_wenchang.utils.ZKToastUtilsKt;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.knowledge.utils.StringUtil;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.RecordWorkAdapter;
import com.pelralia.melmenex.bean.AchieveShareBean;
import com.pelralia.melmenex.bean.ArticleInfo;
import com.pelralia.melmenex.bean.DownloadVideoBean;
import com.pelralia.melmenex.bean.MedalBean;
import com.pelralia.melmenex.bean.MedalWearModel;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.bean.Record;
import com.pelralia.melmenex.bean.RecordList;
import com.pelralia.melmenex.bean.ShareData;
import com.pelralia.melmenex.bean.ShareMsg;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MedalDialogKt;
import com.pelralia.melmenex.dialog.MyWorkVideoDialog;
import com.pelralia.melmenex.dialog.OneButtonTextDogDialog;
import com.pelralia.melmenex.event.WXEvent;
import com.pelralia.melmenex.glide.GlideApp;
import com.pelralia.melmenex.share.SharePlatform;
import com.pelralia.melmenex.share.SqShare;
import com.pelralia.melmenex.share.util.ShareBottomSheetKt;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.PandoraUtils;
import com.pelralia.melmenex.utils.SQExtUtilsKt;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.VideoDownloader;
import com.pelralia.melmenex.utils.spannable.DslSpannableStringBuilderKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollListView;
import com.pelralia.melmenex.viewmodel.MedalViewModel;

import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RecordReportActivity extends AppCompatActivity {
    private static final Log log = LogFactory.getLog(RecordReportActivity.class);

    /**
     * Layout variant applied by setContentViewVersion after each list load, and sent as the
     * pageVersion parameter with the analytics logs and share links; 1 maps to variant A, 2 to B,
     * 3 to C and 4 to D.
     */
    public static int pageVersion = 1;

    @BindView(R.id.tv_record_title)
    TextView tvRecordTitle;


    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.tv_achievement)
    TextView tvAchievement;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.tv_user_name)
    TextView tvUsername;
    @BindView(R.id.lv_works)
    NoScrollListView lvWorks;
    @BindView(R.id.invent_btn)
    ImageView inventBtn;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.read_btn)
    ImageView readBtn;
    @BindView(R.id.view_read_report)
    ImageView viewReadReport;
    @BindView(R.id.read_btn2)
    ImageView readBtn2;
    @BindView(R.id.record_share_btn)
    ImageView recordShareBtn;
    @BindView(R.id.iv_record_cover)
    ImageView ivRecordCover;
    @BindView(R.id.iv_textA)
    ImageView ivTextA;
    @BindView(R.id.btn_record_play)
    ImageView btnRecordPlay;
    /**
     * Field names keep the letters of the variants that use each group: setVersionA and
     * setVersionD hide btnGroupBC and show btnGroupAD.
     */
    @BindView(R.id.btn_group_1)
    ConstraintLayout btnGroupBC;
    @BindView(R.id.btn_group_2)
    LinearLayout btnGroupAD;
    @BindView(R.id.record_report_decoration)
    ImageView recordReportDecoration;
    @BindView(R.id.ll_wechat_share)
    LinearLayout llWechatShare;
    @BindView(R.id.textViewB)
    TextView textViewB;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.layoutDogTypeC)
    View layoutDogTypeC;
    @BindView(R.id.layoutDogTypeA)
    View layoutDogTypeA;
    @BindView(R.id.layoutMidOldType)
    View layoutMidOldType;
    @BindView(R.id.ivDogShareWxGroup)
    ImageView ivDogShareWxGroup;
    @BindView(R.id.btnShareWxCoin)
    ImageView btnShareWxCoin;
    @BindView(R.id.layoutShareCoin)
    LinearLayout layoutShareCoin;
    @BindView(R.id.ivDogStateA)
    ImageView ivDogStateA;
    @BindView(R.id.tvDogStateTextA)
    TextView tvDogStateTextA;
    @BindView(R.id.tvDogShareCountA)
    TextView tvDogShareCountA;
    @BindView(R.id.ivDogStateC)
    ImageView ivDogStateC;
    @BindView(R.id.tvDogStateTextC)
    TextView tvDogStateTextC;
    @BindView(R.id.tvDogShareCountC)
    TextView tvDogShareCountC;
    @BindView(R.id.tvShareCoinNum)
    TextView tvShareCoinNum;


    private ReadParcelable readParcelable;
    /**
     * Backing list for RecordWorkAdapter. It is created in the constructor, so it is never null,
     * and it is cleared and refilled whenever a list response carries at least one record.
     */
    private ArrayList<Record> dataList;

    private RecordWorkAdapter adapter;
    private String videoUrl;
    private String nickname;
    /**
     * Filled by getShareData. Until that request succeeds, getShareMsg leaves the logo empty,
     * omits shareUserChannel from the link and keeps the default descriptions.
     */
    private ShareData shareData;
    /**
     * Latest list response. Its isReadReport flag decides which buttons show, and loadDogData
     * reads the mascot image, texts, coin reward and bubble flag from it.
     */
    private RecordList recordList;
    private int age;
    private int recordId;
    private int reportId;
    private String recordTitle;
    private String recordCover;
    private MyWorkVideoDialog myWorkVideoDialog;
    /**
     * Holds whichever request loadData or playAndDownload started last; each of those calls
     * overwrites it.
     */
    private Call call;
    private LoadingAlertDialog mDialog;
    private LoadingAlertDialog listLoadingDialog;
    /**
     * Guard that keeps a second medal response from stacking a second medal dialog; it is set when
     * the dialog opens and cleared by the dialog's dismiss listener.
     */
    private boolean isMedalDialogShow = false;
    private MedalViewModel medalViewModel;
    private OneButtonTextDogDialog tipOpportunityOverDialog;
    /**
     * True when the list response reports isReadReport as false. In that case the invite, report
     * and first read buttons are hidden and read_btn2 is shown instead.
     */
    private Boolean isShowShare = false;
    /**
     * Set after a friends or moments share from the bound icons; setScaleAnimation only starts the
     * pulse on readBtn while this is true.
     */
    private Boolean isShared = false;

    private boolean isCloseVoice;

    /**
     * Count shown in the achievement sentence, read from the "newKnow" extra in onCreate and
     * defaulting to 0.
     */
    private int newKnow = 0;
    /**
     * Lets the loadDogData sound play once per activity instance, even though loadData reruns on
     * every resume.
     */
    private boolean hasPlayFirstSound = false;
    /**
     * Counts onResume calls. The first resume skips setScaleAnimation, and every later resume
     * calls it again.
     */
    private int resumeCount = 0;

    public RecordReportActivity() {
        dataList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so that the @BindView fields point at real
        // views before setView and the later callbacks touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_report);
        ButterKnife.bind(this);

        isCloseVoice = SPUtil.getBooleanValue(this, "audioGuide", true);
        // readParcelable is only forwarded to analytics events as the source page.
        readParcelable = (ReadParcelable) getIntent().getParcelableExtra("readParcelable");
        newKnow = getIntent().getIntExtra("newKnow", 0);

        // Paired with unregister in onDestroy; while registered, onMessageEvent receives WeChat
        // share results.
        EventBus.getDefault().register(this);
        // setView reads the remaining intent extras and fills the header views. The list, share
        // data and layout variant come later, from onResume.
        setView();
        // The medal check runs only here, unlike loadData and getShareData, which repeat on every
        // resume.
        getMedalData();

        HashMap<String, String> map = new HashMap<>();
    }


    /**
     * Built lazily by getIndependence and reused for every later video upload from this activity.
     */
    private Retrofit independenceRetrofit;
    /**
     * Copied from the list response in loadDogData. It decides the coin bubble and the share
     * sheet's bubble, and shareToWeChat copies it into showBubbleBeforeShare when a WeChat share
     * starts.
     */
    private boolean showBubble;
    /**
     * Static, so it is shared by every instance of this activity. It is written by shareToWeChat
     * for friends and moments shares and read by onMessageEvent to decide the reward toast.
     */
    private static boolean showBubbleBeforeShare = false;

    private void setView() {
        // Makes the status bar translucent with dark icons, so the layout draws beneath it.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Draws the start badge through a circle crop; optionalTransform applies the crop only to
        // resource types Glide can transform.
        CircleCrop circleCrop = new CircleCrop();
        GlideApp.with(this)
                .load(R.drawable.ue_break_through_4_4)
                .optionalTransform(circleCrop)
                .into(ivStart);

        setRoteAnimation();
        // The back arrow follows the same path as the read buttons and the back key: log, store
        // the flag and return to the main screen.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToRead();
            }
        });

        // -1 marks a missing id. recordId feeds the list request, share link and video upload;
        // reportId feeds the report lookup and the achievement request.
        recordId = getIntent().getIntExtra("recordId", -1);
        reportId = getIntent().getIntExtra("reportId", -1);
        recordTitle = getIntent().getStringExtra("title");
        recordCover = getIntent().getStringExtra("imgUrl");
        // Loads the cached profile before its age and nickname are read as fallbacks below.
        MySelfInfo.getInstance().getCache(this);
        age = getIntent().getIntExtra("age", Integer.valueOf(MySelfInfo.getInstance().getAge()));
        nickname = getIntent().getStringExtra("nickname");


        // An absent or empty nickname extra falls back to the profile nickname, which the share
        // titles and the "TO:" label then use.
        if (nickname == null || nickname.length() == 0)
            nickname = MySelfInfo.getInstance().getNickname();

        Glide.with(this)
                .load(recordCover)
                .into(ivRecordCover);
        tvRecordTitle.setText(recordTitle);
        lvWorks.setFocusable(false);
    }

    private void setRoteAnimation() {
        // Turns the view a full circle about its centre. A repeat count of 2 gives three turns of
        // 10 s each, 30 s in all, and fillAfter keeps the final angle instead of snapping back.
        Animation rotate = new RotateAnimation(0, 360
                , Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(10000);
        rotate.setRepeatCount(2);
        rotate.setFillAfter(true);
        ivLight.startAnimation(rotate);
    }

    private void setScaleAnimation() {
        // Pulses the view from 90% to 110% around its centre. With REVERSE and INFINITE, each 1 s
        // pass alternates between growing and shrinking, so one full beat takes 2 s.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // The animation is built on every call but only attached once a share has been clicked.
        if (isShared) {
            readBtn.startAnimation(animation);
        }
    }

    private void loadData() {
        // Creates a fresh dialog per call; listLoadingDialog keeps the latest one so that
        // onDestroy can dismiss it if no response arrives.
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        listLoadingDialog = dialog;
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        // recordId is sent as text, so a missing id sends "-1".
        map.put("soundRecordId", recordId + "");
        call = ApiService.getInstance(this).getUid("soundRecord/listV2", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A response that arrives after the activity ended returns before touching the
                // dialog or the views; onDestroy has already dismissed the dialog.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                dialog.dismiss();
                // Any exception while parsing or updating views below is caught and printed. The
                // screen then stays as it was, with the dialog already dismissed.
                HttpResult httpResult = new HttpResult(response.body());
                try {
                    if (httpResult.isSuccess()) {
                        recordList = JSON.parseObject(httpResult.getDataStr(), RecordList.class);
                        // Example: a response with readReport false gives isShowShare true, so of
                        // these four buttons only read_btn2 stays visible; readReport true shows
                        // the invite, report and read buttons and hides read_btn2.
                        isShowShare = !recordList.isReadReport();
                        if (isShowShare) {
                            inventBtn.setVisibility(View.GONE);
                            viewReadReport.setVisibility(View.GONE);
                            readBtn.setVisibility(View.GONE);
                            readBtn2.setVisibility(View.VISIBLE);
                        } else {
                            inventBtn.setVisibility(View.VISIBLE);
                            viewReadReport.setVisibility(View.VISIBLE);
                            readBtn.setVisibility(View.VISIBLE);
                            readBtn2.setVisibility(View.GONE);
                        }
                        // Called after the visibility switch, so readBtn gets the pulse once a
                        // share has happened.
                        setScaleAnimation();
                        List<Record> records = recordList.getSoundRecordListDomainList();
                        // An empty or missing list leaves the previous adapter and rows in place
                        // instead of clearing them.
                        if (records != null && records.size() > 0) {
                            dataList.clear();
                            dataList.addAll(records);
                            adapter = new RecordWorkAdapter((dataList), RecordReportActivity.this);
                            lvWorks.setAdapter(adapter);
                        }
                        // The layout variant and the mascot data are applied only after a
                        // successful list response; a failed request leaves the layout as it was.
                        setContentViewVersion(pageVersion);
                        loadDogData(recordList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                dialog.dismiss();
                // Only the list request reports a network failure to the user; the achievement
                // request below fails silently.
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
        // Added after the list request is enqueued, so this request's parameters hold both
        // soundRecordId and articleId.
        map.put("articleId", reportId + "");
        ApiService.getInstance(this).getUid("ShareBoost/AchieveShare", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // Unlike the list request, this one parses getResultStr rather than
                    // getDataStr.
                    AchieveShareBean bean = JSON.parseObject(httpResult.getResultStr(), AchieveShareBean.class);

                    // Builds a spanned sentence from fixed text plus the book title in 《》 and the
                    // newKnow count, both coloured #FE690F; with newKnow 0 the count shows as "0".
                    DslSpannableStringBuilderKt.buildSpannableString(tvAchievement, builder1 -> {
                        builder1.addText("你太棒了!阅读", null);

                        String u = "《" + bean.getTitle() + "》";
                        builder1.addText(u, s -> {
                            s.setColor("#FE690F");
                            return Unit.INSTANCE;
                        });
                        builder1.addText("绘本，新认识了", null);
                        builder1.addText(String.valueOf(newKnow), s -> {
                            s.setColor("#FE690F");
                            return Unit.INSTANCE;
                        });
                        builder1.addText("个字，快让爸爸妈妈分享给朋友，一起见证你的成长!", null);
                        return Unit.INSTANCE;
                    });

                    // The second line names the next title in quotes and the number of likes still
                    // needed, both in the same orange; a need of 5, for example, renders a
                    // coloured "5" between the fixed words.
                    DslSpannableStringBuilderKt.buildSpannableString(tvNextLevel, builder2 -> {
                        builder2.addText("升级下一级称号", null);

                        String value = "\"" + bean.getNextLeveName() + "\"";
                        builder2.addText(value, spanBuilder -> {
                            spanBuilder.setColor("#FE690F");
                            return Unit.INSTANCE;
                        });

                        builder2.addText("还需", null);

                        builder2.addText(String.valueOf(bean.getNextLeveNeedLikeNum()), spanBuilder -> {
                            spanBuilder.setColor("#FE690F");
                            return Unit.INSTANCE;
                        });

                        builder2.addText("个赞", null);
                        return Unit.INSTANCE;
                    });

                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.invent_btn, R.id.read_btn, R.id.iv_pyq, R.id.iv_py, R.id.read_btn2, R.id.iv_xhs, R.id.iv_record_cover, R.id.btn_record_play})
    public void onClick(View v) {
        // ButterKnife calls this for the ids listed in @OnClick; read_btn and read_btn2 both
        // return to reading.
        switch (v.getId()) {
            case R.id.invent_btn:
                getResult();
                break;
            case R.id.read_btn:
            case R.id.read_btn2:
                backToRead();
                break;
            // Friends share: sends analytics with shareType 1 and levelType 4, then calls
            // shareToWeChat(0). Setting isShared right after starts the read button pulse at once,
            // without waiting for the WeChat result.
            case R.id.iv_py://分享给好友
                HashMap<String, String> map1 = new HashMap<>();
                MobclickAgent.onEvent(this, "Click_ShareWeChatfriends");
                map1.put("source", "2");
                map1.put("levelType", "4");
                map1.put("shareType", "1");
                map1.put("pageVersion", pageVersion + "");
                map1.put("appVersion", LUtils.getAppVersionParseName());
                AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, "logs/clickShareAudioOrAchievementLog", map1);
                shareToWeChat(0);

                isShared = true;
                setScaleAnimation();
                break;
            // The moments share mirrors the friends case, using shareType 2 and category 1.
            case R.id.iv_pyq://分享到朋友圈
                HashMap<String, String> map2 = new HashMap<>();
                MobclickAgent.onEvent(this, "Click_ShareWeChatcircle");
                map2.put("source", "2");
                map2.put("levelType", "4");
                map2.put("shareType", "2");
                map2.put("pageVersion", pageVersion + "");
                map2.put("appVersion", LUtils.getAppVersionParseName());
                AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, "logs/clickShareAudioOrAchievementLog", map2);
                shareToWeChat(1);

                isShared = true;
                setScaleAnimation();
                break;
            // The progress dialog opens first. uploadXhsVideo then closes it on any failure, or
            // after playAndDownload returns the file.
            case R.id.iv_xhs:// 分享到小红书
                MobConstants.INSTANCE.pushWithDefault(this, "VideoShare_AfterFourth", null);

                showMyWorkVideoDialog(false);
                uploadXhsVideo();
                break;
            case R.id.share_btn:
                MobConstants.INSTANCE.pushWithSourcePage(this, "Read_Record_Share", readParcelable);
                finishRecord();
                showShareView();

                break;
            // Both the cover and the play button open RecordActivity for this recording.
            case R.id.iv_record_cover:
            case R.id.btn_record_play:
                recordDetail();
                break;
            default:
                break;
        }
    }

    /**
     * 完成录音打点
     */
    private void finishRecord() {
        HashMap<String, String> map = new HashMap<>();
        // source is 2 for a repeated recording (isAgainRecord extra true) and 1 otherwise; the
        // other flags are always "1".
        int source = getIntent().getBooleanExtra("isAgainRecord", false) ? 2 : 1;
        map.put("source", String.valueOf(source));
        map.put("isFinishRecord", "1");
        map.put("isReleaseWork", "1");
        map.put("isClickShare", "1");
        map.put("pageVersion", pageVersion + "");
        map.put("appVersion", LUtils.getAppVersionParseName());
        AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, "logs/recordWorkProcessLog", map);
    }

    private void getResult() {
        HashMap<String, String> map1 = new HashMap<>();
        // reportId is sent as the article id, and the response's own reportId decides the branch.
        map1.put("id", reportId + "");
        ApiService.getInstance(this).getUid("article/getArticleInfo", map1).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    ArticleInfo info = JSON.parseObject(httpResult.getDataStr(), ArticleInfo.class);
                    // A positive reportId opens ReadReportActivity with a page built from it. Zero
                    // or a negative value means there is no report yet, so the share sheet opens
                    // instead.
                    if (info.getReportId() > 0) {
                        MobclickAgent.onEvent(RecordReportActivity.this, "Click_LuyinEndReport");
                        String url = "https://app.example/page/record/report.html?reportId=" + info.getReportId();
                        startActivity(new Intent(RecordReportActivity.this, ReadReportActivity.class)
                                .putExtra("url", url)
                                .putExtra("reportId", info.getReportId())
                                .putExtra("articleTitle", info.getTitle())
                                .putExtra("title", "阅读报告")
                                .putExtra("type", "录音"));
                    } else {
                        showShareView();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super runs first, then backToRead starts the main screen.
        super.onBackPressed();

        backToRead();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here without calling super, and the method returns false; other
        // keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToRead();
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }

    private void backToRead() {
        // isClickToRead "1" separates this log from the page-view log that onResume sends with
        // "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("isClickToRead", "1");
        map.put("pageVersion", pageVersion + "");
        map.put("appVersion", LUtils.getAppVersionParseName());
        AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, "logs/recordSuccessSharePageViewLog", map);

        // commit writes synchronously, so "isType" = "2" is stored before the main activity
        // starts.
        SharedPreferences preferences = getSharedPreferences("提示状态", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("isType", "2");
        editor.commit();

        Intent intent = new Intent();
        intent.setClass(this,QDMainActivity.class);
        // CLEAR_TOP finishes any activities above an existing main activity instance in the task,
        // this one included, and the extra marks that the main activity was started from here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isFromRecordReport", true);
        startActivity(intent);

        // Stops any sound started by loadDogData so it does not keep playing over the main screen.
        SoundUtils.getInstance().stop();
    }

    private void recordDetail() {
        startActivity(new Intent(this, RecordActivity.class).putExtra("recordId", recordId).putExtra("title", recordTitle).putExtra("tempType", ""));
    }

    private void getShareData(int articleId) {
        HashMap<String, String> map = new HashMap<>();
        // The request is keyed by recordId, with the platform fixed to "AndroidV2".
        map.put("soundRecordId", String.valueOf(recordId));
        map.put("platform", "AndroidV2");
        ApiService.getInstance(this).getUid("userReadStatus/forSoundShare/v2", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // Stored for getShareMsg; the "TO:" label is only set once this request
                    // succeeds.
                    shareData = SQJSONUtils.parseObject(httpResult.getDataStr(), ShareData.class);
                    tvUsername.setText("TO: " + nickname);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    private void showShareView() {
        // Returns early when the activity is ending, so no sheet is attached to a closing window.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // showBubble makes the sheet show its coin bubble; the callback receives the tag of the
        // tapped option.
        QMUIBottomSheet shareSheet = ShareBottomSheetKt.createShareBottomSheetWithBubble(this, showBubble, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer tag) {
                HashMap<String, String> map1 = new HashMap<>();
                // Tags: 0 is friends, 1 is moments, 2 is the link and 3 is video. Tags 0 and 1
                // send the same analytics as the bound icons but do not set isShared.
                switch (tag) {
                    case 0:
                        MobclickAgent.onEvent(RecordReportActivity.this, "Click_ShareWeChatfriends");
                        map1.put("source", "2");
                        map1.put("levelType", "4");
                        map1.put("shareType", "1");
                        map1.put("pageVersion", pageVersion + "");
                        map1.put("appVersion", LUtils.getAppVersionParseName());
                        AnalyticsManager.INSTANCE.pushLogWithIdDiff(RecordReportActivity.this, "logs/clickShareAudioOrAchievementLog", map1);
                        shareToWeChat(0);
                        break;
                    case 1:
                        MobclickAgent.onEvent(RecordReportActivity.this, "Click_ShareWeChatcircle");
                        map1.put("source", "2");
                        map1.put("levelType", "4");
                        map1.put("shareType", "2");
                        map1.put("pageVersion", pageVersion + "");
                        map1.put("appVersion", LUtils.getAppVersionParseName());
                        AnalyticsManager.INSTANCE.pushLogWithIdDiff(RecordReportActivity.this, "logs/clickShareAudioOrAchievementLog", map1);
                        shareToWeChat(1);
                        break;
                    case 2:
                        map1.put("source", "2");
                        map1.put("levelType", "4");
                        map1.put("shareType", "3");
                        map1.put("pageVersion", pageVersion + "");
                        map1.put("appVersion", LUtils.getAppVersionParseName());
                        shareToWeChat(2);
                        break;
                    case 3:
                        MobConstants.INSTANCE.pushWithDefault(RecordReportActivity.this, "VideoShare_AfterFourth", null);

                        showMyWorkVideoDialog(false);
                        uploadXhsVideo();
                        break;
                }
                return null;
            }
        });
        if (shareSheet != null) {
            shareSheet.show();
        }
    }

    private void shareToXhs(String url) {
        // Shares the video to the XHS platform under the "creation_share" tag, passing null for
        // the last two arguments.
        SqShare.INSTANCE.shareVideo(SharePlatform.XHS.INSTANCE, "creation_share", url, null, null);
    }

    private void shareToWeChat(int category) {
        // getShareMsg builds the title, text, logo and link for the category; the link then gets
        // pageVersion appended.
        ShareMsg shareMsg = getShareMsg(category);

        String url = shareMsg.webUrl;
        // Example: with pageVersion 1, a link that already has a query gets "&pageVersion=1", and
        // one without a query would get "?pageVersion=1".
        if (url.contains("?")) {
            url = url + "&pageVersion=" + pageVersion;
        } else {
            url = url + "?pageVersion=" + pageVersion;
        }


        // category 2 copies the link instead of sharing to WeChat
        if (category == 2) {
            StringUtil.copyToClipboard(this, url);
            ZKToastUtilsKt.toast("已复制到剪贴板");
        } else {
            // Records showBubble before WeChat opens, so onMessageEvent judges the reward by the
            // state at share time even if a later list load changes showBubble.
            showBubbleBeforeShare = showBubble;
            SQShareToWxUtils.shareWebToWx(this, category, url, shareMsg.logoUrl, shareMsg.title, shareMsg.description);
        }
    }

    private ShareMsg getShareMsg(int category) {
        // Starts from an empty title, an empty logo and a fixed promotional description; each
        // category below may replace them.
        String title = "";
        String description = "最新科技！！适趣AI中文为每个人定制阅读，150小时认识3000字。";
        String logo = "";

        // Category 0 (friends) uses a title with "today", the nickname and the book. The
        // description is the school line if a school is stored, otherwise reading stats from
        // shareData, otherwise the default.
        if (category == 0) {
            title = "今天" + nickname + "朗读了《" + recordTitle + "》，期待你的点赞❤️！";

            if (SPManager.getSchool(QDApplication.getContext()) != null && SPManager.getSchool(QDApplication.getContext()).length() != 0) {
                description = SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文，让每个人爱上朗读！";
            } else {
                if (shareData != null) {
                    description = nickname + "爱阅读，我已经阅读了" + shareData.getAllReaddays() + "天了，有" + shareData.getSoundRecordNum() + "个朗读作品了，阅读过" + shareData.getReadWordNum() + "个字";
                }
            }
        } else if (category == 1) {
            // Category 1 (moments) puts everything into the title, appending the school after "@"
            // when one is stored, and clears the description.
            if (SPManager.getSchool(QDApplication.getContext()) != null && SPManager.getSchool(QDApplication.getContext()).length() != 0) {
                title = nickname + "朗读了《" + recordTitle + "》，期待你的点赞❤️！" + "@" + SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文";
            } else {
                title = nickname + "朗读了《" + recordTitle + "》，期待你的点赞❤️！";
            }
            description = "";

        } else if (category == 3) {
            // Category 3 uses the school in both title and description when one is stored.
            // Otherwise it uses the category 0 title and, when shareData is present, the stats
            // description.
            if (SPManager.getSchool(QDApplication.getContext()) != null && SPManager.getSchool(QDApplication.getContext()).length() != 0) {
                title = nickname + "朗读了《" + recordTitle + "》，期待你的点赞❤️！" + "@" + SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文";
                description = SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文，让每个人爱上朗读！";
            } else {
                title = "今天" + nickname + "朗读了《" + recordTitle + "》，期待你的点赞❤️！";

                if (shareData != null) {
                    description = nickname + "爱阅读，我已经阅读了" + shareData.getAllReaddays() + "天了，有" + shareData.getSoundRecordNum() + "个朗读作品了，阅读过" + shareData.getReadWordNum() + "个字";
                }
            }
        } else {
            // Any other category, including 2 for copying the link, keeps the empty title and
            // clears the description.
            description = "";
        }


        // The logo and channel come only from shareData. Example: recordId 42 with channel 7 gives
        // a link whose query holds id=42&shareUserChannel=7 followed by the encoded userId and
        // idDiff; without shareData the channel part is left out.
        if (shareData != null) {
            logo = shareData.getSoundShareImage();
        }
        String shareUserChannel = "";
        if (shareData != null) {
            shareUserChannel = "&shareUserChannel=" + shareData.getShareUserChannel();
        }

        String userId = SPManager.getUid(QDApplication.getContext());
        String idDiff = AnalyticsManager.INSTANCE.getCachedIdDiff();
        String userIdEn = null;
        String idDiffEn = null;
        // Every Java platform must support the UTF-8 charset, so this catch is not expected to
        // run.
        try {
            userIdEn = URLEncoder.encode(userId, "UTF-8");
            idDiffEn = URLEncoder.encode(idDiff, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "https://app.example/a/h/sound?source=lzzpfx&id=" + recordId + shareUserChannel + "&userId=" + userIdEn + "&idDiff=" + idDiffEn;

        return new ShareMsg(title, description, logo, url);
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void getMedalData() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses getUidV2 with an empty parameter map.
        ApiService.getInstance(this).getUidV2("badge/checkSoundBadge", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Checks only isDestroyed before logging and showing the dialog.
                if (isDestroyed()) {
                    return;
                }

                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    MedalWearModel model = JSON.parseObject(httpResult.getDataStr(), MedalWearModel.class);
                    // A null model means no new badge. A present one is logged by its id and
                    // offered in the medal dialog.
                    if (model != null) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("badgeId", model.getId() + "");
                        AnalyticsManager.INSTANCE.pushLogWithIdType(RecordReportActivity.this, "logs/haveBadge", params);
                        showMedalGetDialog(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    private void showMedalGetDialog(MedalWearModel checkResponse) {
        // Returns while a medal dialog is already open; the dismiss listener below resets the
        // flag.
        if (isMedalDialogShow) {
            return;
        }
        isMedalDialogShow = true;
        MedalDialogKt.showMedalGetDialog(this, checkResponse, true, new Function2<MedalWearModel, Integer, Boolean>() {
            @Override
            public Boolean invoke(MedalWearModel medalWearModel, Integer type) {
                // 0: share the medal, 1: wear it
                if (type == 0) {
                    shareMedal(checkResponse);
                    return false;
                }
                // Sharing returns false and wearing returns true to the dialog helper; any other
                // type returns false.
                if (type == 1) {
                    wearMedal(checkResponse);
                    return true;
                }
                return false;
            }
        }, dialog -> isMedalDialogShow = false);
    }

    @Override
    protected void onResume() {
        // Every resume logs a page view, refetches share data and reloads the list, so coming back
        // from another screen refreshes the buttons, rows and coin bubble.
        super.onResume();
        MobclickAgent.onResume(this);
        // Example: the first onResume brings resumeCount to 1 and skips the pulse. The second
        // brings it to 2 and calls setScaleAnimation, which still starts the pulse only if
        // isShared is true.
        resumeCount++;
        if (resumeCount >= 2) {
            setScaleAnimation();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("isClickToRead", "0");
        AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, "logs/recordSuccessSharePageViewLog", map);
        getShareData(reportId);
        loadData();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the list loading dialog before the window goes away; callbacks that arrive
        // later return early on isDestroyed.
        if (listLoadingDialog != null) {
            listLoadingDialog.dismiss();
        }
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops sound whenever the screen leaves the foreground, including the one-time sound from
        // loadDogData.
        SoundUtils.getInstance().stop();
    }

    private Retrofit getIndependence() {
        // The client is built once per activity and cached, separately from the one behind
        // ApiService.getInstance.
        if (independenceRetrofit != null) {
            return independenceRetrofit;
        }
        // Cookies are kept in a PersistentCookieStore, and every cookie is accepted.
        PersistentCookieStore cookieStore = new PersistentCookieStore(this);
        CookieManager cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
        new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                android.util.Log.d("MyTAG", "OkHttp: " + message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // PandoraUtils adds its interceptors first. SignInterceptor then runs as an application
        // interceptor, and HeaderInterceptor runs as a network interceptor on each network
        // attempt, including redirects.
        PandoraUtils.addInterceptor(builder);
        // The read timeout is 2 minutes and the connect timeout 30 s.
        OkHttpClient client = builder
                .addInterceptor(new SignInterceptor())
                .addNetworkInterceptor(new HeaderInterceptor(this))
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .build();
        // Uses Converts.BASEURL with the JSON converter; validateEagerly checks ServiceAPI's
        // methods when create is called instead of on first use.
        independenceRetrofit = new Retrofit.Builder()
                .baseUrl(Converts.BASEURL)
                .client(client)
                .validateEagerly(true)
                .addConverterFactory(JsonConverterFactory.create())
                .build();
        return independenceRetrofit;
    }

    private void uploadXhsVideo() {
        HashMap<String, String> map = new HashMap<>();
        // Sent through the separate client, together with the user id parameters from ApiService.
        map.put("soundId", String.valueOf(recordId));
        getIndependence().create(ServiceAPI.class)
                .post("aliMedia/uploadXhsMedia", map, ApiService.getInstance(this).getUserIdParams())
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        JSONObject body = response.body();
                        // A null body counts as a failed generation: the dialog closes and a retry
                        // toast shows.
                        if (body == null) {
                            dismissMyWorkVideoDialog();
                            CustomToast.showToast(QDApplication.getContext(), "生成视频失败，请稍后重试", 2000);
                            return;
                        }
                        // Code 0 moves on to playAndDownload with type "3", and -2 opens the
                        // daily-limit dialog. Any other code shows the server's msg, or a generic
                        // retry text when msg is empty.
                        int code = body.getIntValue("code");
                        if (code == 0) {
                            playAndDownload(recordId, "3");
                        } else {
                            dismissMyWorkVideoDialog();
                            if (code == -2) {
                                showTipOpportunityOverDialog();
                            } else {
                                String msg = body.getString("msg");
                                if (TextUtils.isEmpty(msg)) {
                                    CustomToast.showToast(QDApplication.getContext(), "生成视频失败，请稍后重试", 2000);
                                } else {
                                    CustomToast.showToast(QDApplication.getContext(), msg, 2000);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        dismissMyWorkVideoDialog();
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    private void playAndDownload(int soundId, String type) {
        HashMap<String, String> map = new HashMap<>();
        // type "3" is the only type passed here and the only one whose result is acted on below.
        map.put("soundId", String.valueOf(soundId));
        map.put("type", type);
        call = ApiService.getInstance(this).post("aliMedia/playAndDownload", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                JSONObject body = response.body();
                if (body == null) {
                    dismissMyWorkVideoDialog();
                    CustomToast.showToast(QDApplication.getContext(), "请求失败，请稍后重试", 2000);
                    return;
                }
                int code = body.getIntValue("code");
                if (code == 0) {
                    try {
                        // A missing "data" object or a null getMezzanine() raises an exception
                        // here, which lands in the catch and shows the retry toast.
                        DownloadVideoBean bean = JSON.parseObject(body.getJSONObject("data").toString(), DownloadVideoBean.class);
                        if (bean != null && TextUtils.equals(type, "3")) {
                            videoUrl = bean.getMezzanine().getFileURL();
                            // The dialog closes and sharing starts before the cache download,
                            // which only runs for a non-empty URL.
                            dismissMyWorkVideoDialog();
                            shareToXhs(videoUrl);
                            if (!TextUtils.isEmpty(videoUrl)) {
                                VideoDownloader.downloadVideoCacheInternal(RecordReportActivity.this, videoUrl);
                            }
                        }
                    } catch (Exception e) {
                        android.util.Log.e("TAG", "转化json为实体，失败");
                        dismissMyWorkVideoDialog();
                        CustomToast.showToast(QDApplication.getContext(), "请求失败，请稍后重试", 2000);
                    }
                } else {
                    dismissMyWorkVideoDialog();
                    // Code -2 shows a too-frequent toast; other non-zero codes share a generic
                    // retry text.
                    if (code == -2) {
                        CustomToast.showToast(QDApplication.getContext(), "当前操作频繁，请稍后重试", 2000);
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), "请求失败，请稍后重试", 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                dismissMyWorkVideoDialog();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void showMyWorkVideoDialog(boolean showTips) {
        // Created lazily. If createMyWorkVideoDialog returns null because construction failed, the
        // dialog is not shown.
        if (myWorkVideoDialog == null) {
            myWorkVideoDialog = createMyWorkVideoDialog();
        }
        if (myWorkVideoDialog != null) {
            // showTips is applied on every call before show, and a dialog that is already open is
            // not shown twice.
            myWorkVideoDialog.showTips(showTips);
            if (!myWorkVideoDialog.isShowing()) {
                myWorkVideoDialog.show();
            }
        }
    }

    private void dismissMyWorkVideoDialog() {
        // Only a showing dialog is dismissed and dropped, to be recreated next time; one that is
        // already hidden stays cached.
        if (myWorkVideoDialog != null && myWorkVideoDialog.isShowing()) {
            myWorkVideoDialog.dismiss();
            myWorkVideoDialog = null;
        }
    }

    private MyWorkVideoDialog createMyWorkVideoDialog() {
        try {
            // A save with type "3" shares the current videoUrl again and closes the dialog.
            return new MyWorkVideoDialog(this, "0").setListener(new MyWorkVideoDialog.MyWorkVideoListener() {
                @Override
                public void onSaveClick(String type) {
                    if (type.equals("3")) {
                        shareToXhs(videoUrl);
                        dismissMyWorkVideoDialog();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void showTipOpportunityOverDialog() {
        // An ending activity gets no dialog. The dialog is created once, reused afterwards, and
        // not shown again while it is open.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (tipOpportunityOverDialog == null) {
            tipOpportunityOverDialog = createTipOpportunityOverDialog();
        }
        if (tipOpportunityOverDialog != null && !tipOpportunityOverDialog.isShowing()) {
            tipOpportunityOverDialog.show();
        }
    }

    private OneButtonTextDogDialog createTipOpportunityOverDialog() {
        try {
            // The message says today's generation count is used up. An exception during
            // construction returns null, and the caller then skips showing.
            return new OneButtonTextDogDialog(this)
                    .setTitle("温馨提示")
                    .setMessage("今天的生成次数用完了\n明天再来试试看吧！\n")
                    .setButtonText("确定");
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.e("TAG", "createTipOpportunityOverDialog()发生异常----:" + e.getMessage());
            return null;
        }
    }

    public MedalViewModel getMedalViewModel() {
        // Fetched lazily; a ViewModelProvider scoped to this activity returns the same instance
        // for the activity's lifetime.
        if (medalViewModel == null) {
            medalViewModel = new ViewModelProvider(this).get(MedalViewModel.class);
        }
        return medalViewModel;
    }

    public void shareMedal(MedalWearModel medalWearModel) {
        // Turns the badge into a default MedalBean from its title, description and activity image;
        // the view model then shares it with argument 1.
        MedalBean medalBean = MedalBean.Companion.defaultMedal(medalWearModel.getTitle(), medalWearModel.getDescribe(), medalWearModel.getActivityImg());
        getMedalViewModel().shareMedal(medalBean, this, 1);
    }

    private void wearMedal(MedalWearModel medalBean) {
        // Builds the full list of badges to wear: every id already worn plus the new one.
        List<MedalWearModel> wearBadgeList = MySelfInfo.getInstance().getWearBadgeList();
        // 用户信息里没有佩戴列表（还没佩戴过勋章）时按空列表算
        int size = wearBadgeList == null ? 0 : wearBadgeList.size();
        // Example: worn ids 5 and 7 with a new badge 9 give size 2 and the array [5, 7, 9], sent
        // as the JSON text "[5,7,9]".
        int[] badgeIds = new int[size + 1];
        for (int i = 0; i < size; i++) {
            badgeIds[i] = wearBadgeList.get(i).getId();
        }
        badgeIds[size] = medalBean.getId();
        ApiService.getInstance(this).wearBadge(true, JSON.toJSONString(badgeIds)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    CustomToast.showToast(RecordReportActivity.this, "佩戴成功", 2000);
                } else if (httpResult.getCode() == -1) {
                    MedalListActivity.Companion.startActivity(RecordReportActivity.this, null, 2, true);
                    CustomToast.showToast(RecordReportActivity.this, httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(RecordReportActivity.this, "网络错误，佩戴失败", 2000);
            }
        });
    }

    protected void showLoading() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new LoadingAlertDialog(this);
        }
        mDialog.show();
    }

    protected void dismissLoading() {
        if (mDialog != null && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
        }
    }

    private void loadDogData(RecordList recordList) {
        // All three texts come straight from the list response. A null status image hides the
        // whole middle area, while the texts are still set.
        String hdStatusImage = recordList.getHdStatusImage();
        String hdStatusText = recordList.getHdStatusText();
        String shareCountText = recordList.getShareCountText();
        showBubble = recordList.isShowBubble();
        if (hdStatusImage != null) {
            SQExtUtilsKt.loadWebPImage(ivDogStateA, this, hdStatusImage, null, 0);
            SQExtUtilsKt.loadWebPImage(ivDogStateC, this, hdStatusImage, null, 0);
        } else {
            findViewById(R.id.layoutMid).setVisibility(View.GONE);
        }

        tvDogStateTextA.setText(hdStatusText);
        tvDogShareCountA.setText(shareCountText);
        tvDogStateTextC.setText(hdStatusText);
        tvDogShareCountC.setText(shareCountText);
        // Example: a reward of 2 shows "+2".
        tvShareCoinNum.setText("+" + recordList.getShareCoinReward());

        // With the bubble on, variant 1 anchors the coin bubble above recordShareBtn and variant 3
        // above btnShareWxCoin; any other variant hides it.
        if (showBubble) {
            if (pageVersion == 1) {
                setTopCenterView(layoutShareCoin, recordShareBtn);
                layoutShareCoin.setVisibility(View.VISIBLE);
            } else if (pageVersion == 3) {
                setTopCenterView(layoutShareCoin, btnShareWxCoin);
                layoutShareCoin.setVisibility(View.VISIBLE);
            } else {
                layoutShareCoin.setVisibility(View.GONE);
            }

            // Both branches share hasPlayFirstSound, so only the sound chosen on the first
            // successful load plays, at most once per instance.
            btnShareWxCoin.setImageResource(R.drawable.ic_btn_record_share_coin);
            if (!hasPlayFirstSound) {
                SoundUtils.getInstance().playMp3(R.raw.record_share_get_coin);
                hasPlayFirstSound = true;
            }

        } else {
            btnShareWxCoin.setImageResource(R.drawable.ic_record_my_records);
            layoutShareCoin.setVisibility(View.GONE);

            if (!hasPlayFirstSound) {
                SoundUtils.getInstance().playMp3(R.raw.record_share_new);
                hasPlayFirstSound = true;
            }
        }

    }

    private void setTopCenterView(View dialogView, View targetView) {
        if (dialogView == null || targetView == null) {
            return;
        }
        // Posted so the measurement runs after the target is laid out; before layout its width,
        // height and position read as zero.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                int[] targetLocation = new int[2];
                targetView.getLocationOnScreen(targetLocation);
                int targetWidth = targetView.getWidth();
                int targetHeight = targetView.getHeight();


                android.util.Log.d("setTopCenterView", "targetLocation: " + targetLocation[0] + ", " + targetLocation[1]);
                android.util.Log.d("setTopCenterView", "targetWidth: " + targetWidth + ", targetHeight: " + targetHeight);


                int dialogWidth = dialogView.getWidth();
                int dialogHeight = dialogView.getHeight();

                // Example: a target at x 100 and y 800 that is 60 wide, with a bubble 40 high,
                // gives x 130 and y 760. The bubble's left edge then sits at the target's centre
                // and its bottom on the target's top.
                int xOffset = targetLocation[0] + (targetWidth / 2);
                int yOffset = targetLocation[1] - dialogHeight;

                dialogView.setX(xOffset);
                dialogView.setY(yOffset);
            }
        });
    }

    private void setBtnGroup2Listener() {
        // Attached by variants A and D. The three buttons go back to reading, open the share sheet
        // after logging, or look up the report.
        findViewById(R.id.go_read_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToRead();
            }
        });
        // Follows the same steps as the share_btn case: analytics with the source page, the
        // finish-record log, then the share sheet.
        findViewById(R.id.record_share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobConstants.INSTANCE.pushWithSourcePage(RecordReportActivity.this, "Read_Record_Share", readParcelable);
                finishRecord();
                showShareView();
            }
        });
        findViewById(R.id.view_read_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getResult();
            }
        });
    }


    private void setContentViewVersion(int pageVersion) {
        android.util.Log.d("测试", "setContentViewVersion() " + pageVersion);
        // Runs after every successful list load; values outside 1 to 4 leave the layout unchanged.
        switch (pageVersion) {
            case 1://A版本
                setVersionA();
                break;
            case 2://B版本
                setVersionB();
                break;
            case 3://C版本
                setVersionC();
                break;
            case 4://D版本
                setVersionD();
                break;
        }
    }

    /**
     * Variant D shows button group AD with its listeners, hides the WeChat share row and shows the
     * older middle layout.
     */
    private void setVersionD() {
        btnGroupBC.setVisibility(View.GONE);
        btnGroupAD.setVisibility(View.VISIBLE);
        llWechatShare.setVisibility(View.GONE);

        setBtnGroup2Listener();

        layoutMidOldType.setVisibility(View.VISIBLE);
        layoutDogTypeA.setVisibility(View.GONE);
        layoutDogTypeC.setVisibility(View.GONE);
    }

    /**
     * Variant C hides the name and achievement and shows mascot layout C. Its two buttons call the
     * friends (0) and moments (1) shares directly, without the analytics the bound icons send.
     */
    private void setVersionC() {
        tvUsername.setVisibility(View.GONE);
        tvAchievement.setVisibility(View.GONE);

        layoutDogTypeC.setVisibility(View.VISIBLE);
        layoutDogTypeA.setVisibility(View.GONE);
        layoutMidOldType.setVisibility(View.GONE);

        ivDogShareWxGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordReportActivity.this.shareToWeChat(0);
            }
        });
        btnShareWxCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordReportActivity.this.shareToWeChat(1);
            }
        });
    }

    /**
     * Variant B only swaps the middle area to the older layout; all other views keep their XML
     * state.
     */
    private void setVersionB() {
        layoutMidOldType.setVisibility(View.VISIBLE);
        layoutDogTypeA.setVisibility(View.GONE);
        layoutDogTypeC.setVisibility(View.GONE);
    }

    /**
     * Variant A hides the name, achievement, next level, WeChat row, divider and decoration, shows
     * the A text image and the title, and uses group AD with its listeners and mascot layout A.
     */
    private void setVersionA() {
        tvUsername.setVisibility(View.GONE);
        tvAchievement.setVisibility(View.GONE);
        btnGroupBC.setVisibility(View.GONE);
        btnGroupAD.setVisibility(View.VISIBLE);
        ivTextA.setVisibility(View.VISIBLE);
        tvRecordTitle.setVisibility(View.VISIBLE);
        textViewB.setVisibility(View.GONE);
        tvNextLevel.setVisibility(View.GONE);
        llWechatShare.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);//分割线
        recordReportDecoration.setVisibility(View.GONE);

        setBtnGroup2Listener();

        layoutMidOldType.setVisibility(View.GONE);
        layoutDogTypeC.setVisibility(View.GONE);
        layoutDogTypeA.setVisibility(View.VISIBLE);
    }

    /**
     * Delivered on the main thread. A resultCode of 0 with the bubble flag set at share time shows
     * the coin toast and posts a share log for this recording.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXEvent event) {
        if (event.getResultCode() == 0 && showBubbleBeforeShare) {
            ZKToastUtilsKt.toast("分享成功！金币+2");
            HashMap<String, Object> params = new HashMap<>();
            params.put("soundRecordId", "" + recordId);
            AnalyticsManager.INSTANCE.pushLogWithIdDiffUsePost(this, "soundRecord/share", params);
        }
    }

    private void adjustCover() {
        ShapeableImageView imageView = findViewById(R.id.iv_record_cover);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);

        layoutParams.leftToLeft = R.id.iv_card_bg;
        layoutParams.rightToRight = R.id.iv_card_bg;
        layoutParams.topToTop = R.id.iv_card_bg;
        layoutParams.bottomToBottom = R.id.iv_card_bg;
        int marginBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        layoutParams.setMargins(20, 22, 20, marginBottom);
        imageView.setLayoutParams(layoutParams);
    }

    private void adjustPlayBtn() {

        ImageView imageView = findViewById(R.id.btn_record_play);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.bottomToBottom = R.id.iv_card_bg;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = R.id.iv_card_bg;

        int bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp80);
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        layoutParams.horizontalBias = 0.5f;

        imageView.setLayoutParams(layoutParams);
    }


    private void adjustCardBg() {
        ImageView imageView = findViewById(R.id.iv_card_bg);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics())
        );
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToBottom = R.id.tv_achievement;

        int commonMargin = getResources().getDimensionPixelSize(R.dimen.dp30);
        int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        layoutParams.setMargins(commonMargin, topMargin, commonMargin, 0);

        imageView.setLayoutParams(layoutParams);
        imageView.setBackground(getResources().getDrawable(R.drawable.ic_card_shadow));

    }

}
