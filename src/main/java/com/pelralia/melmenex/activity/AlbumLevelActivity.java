/*
 * Presents one article as a four-step level page (read, learn words, find words, record) and sends
 * the learner to the screen for each step. On every resume it fetches the article by the intent's
 * id and stores it in articleInfo. From that data it repaints the step cards, like button, report
 * strip and poem block; until the fetch succeeds articleInfo is null and the step handlers do
 * nothing. The article's readFlag unlocks the steps one after another, while the intent's type and
 * the stored reading mode choose which reading screen opens. The poem block passes school-version,
 * VIP or trial checks before a video dialog whose open time is reported when it closes.
 */
package com.pelralia.melmenex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.DialogUtils;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.TitleAudioUtils;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lorrarex.lib_wenchang.utils.ZKExtUtilsKt;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.ArticleInfo;
import com.pelralia.melmenex.bean.BackgroundVideoBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.AlertRegisterDialog;
import com.pelralia.melmenex.dialog.AlertVoiceDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.NewCustomDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.dialog.PoemDialog;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.TopCompoundDrawable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumLevelActivity extends AppCompatActivity {
    /**
     * Static handle to the live page. onCreate assigns it, and onDestroy clears it only while it
     * still points at this instance, so other code sees either the current page or null after it
     * closes.
     */
    public static AlbumLevelActivity instance;
    /**
     * The four step cards repeat one view pattern: card, icon, text, speaker, tip, status and
     * start marker. getResult and setReadFlag3 swap their drawables and text colors as steps
     * unlock.
     */
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.btn_like)
    ImageView likeBtn;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.first_layout)
    LinearLayout firstLayout;
    @BindView(R.id.read1_iv)
    ImageView read1Iv;
    @BindView(R.id.txt1_tv)
    TextView txt1Tv;
    @BindView(R.id.speaker1_iv)
    ImageView speaker1Iv;
    @BindView(R.id.tip1_tv)
    TextView tip1Tv;
    @BindView(R.id.status1)
    ImageView status1;
    @BindView(R.id.start1_iv)
    ImageView start1Iv;
    @BindView(R.id.read1)
    RelativeLayout read1;
    @BindView(R.id.read2_iv)
    ImageView read2Iv;
    @BindView(R.id.txt2_tv)
    TextView txt2Tv;
    @BindView(R.id.speaker2_iv)
    ImageView speaker2Iv;
    @BindView(R.id.tip2_tv)
    TextView tip2Tv;
    @BindView(R.id.status2)
    ImageView status2;
    @BindView(R.id.start2_iv)
    ImageView start2Iv;
    @BindView(R.id.read2)
    RelativeLayout read2;
    @BindView(R.id.read3_iv)
    ImageView read3Iv;
    @BindView(R.id.txt3_tv)
    TextView txt3Tv;
    @BindView(R.id.speaker3_iv)
    ImageView speaker3Iv;
    @BindView(R.id.tip3_tv)
    TextView tip3Tv;
    @BindView(R.id.status3)
    ImageView status3;
    @BindView(R.id.start3_iv)
    ImageView start3Iv;
    @BindView(R.id.read3)
    RelativeLayout read3;
    @BindView(R.id.read4_iv)
    ImageView read4Iv;
    @BindView(R.id.txt4_tv)
    TextView txt4Tv;
    @BindView(R.id.speaker4_iv)
    ImageView speaker4Iv;
    @BindView(R.id.tip4_tv)
    TextView tip4Tv;
    @BindView(R.id.status4)
    ImageView status4;
    @BindView(R.id.start4_iv)
    ImageView start4Iv;
    @BindView(R.id.read4)
    RelativeLayout read4;
    @BindView(R.id.zuo_image)
    ImageView zuoImage;
    @BindView(R.id.read_report_layout)
    LinearLayout readReportLayout;
    @BindView(R.id.read_report_image)
    ImageView readReportImage;
    @BindView(R.id.read_report_text)
    TextView readReportText;
    @BindView(R.id.iv_card)
    CardView ivCard;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Article data from the last successful getResult, null until then, which is why every step
     * handler checks it first. Its readFlag decides which cards are unlocked and which are painted
     * as done.
     */
    private ArticleInfo articleInfo;
    /**
     * Copy of articleInfo's readFlag, refreshed only when getResult finds a reportId of 0 or more.
     */
    private int readFlag;
    /**
     * type comes from the intent and selects the reading screens; only "名著连载" and "国学经典" lead
     * anywhere. questionType is set by getResult from reportId, is passed to those screens, and
     * stays null until the first fetch.
     */
    private String type, questionType;
    /**
     * Collection state shown by likeBtn. A tap flips it before the server answers, and every
     * getResult overwrites it with the server's value.
     */
    private Boolean userCollection = false;
    /**
     * Article id from the intent, -1 when absent. onResume fetches only when it is not -1, and the
     * like requests send this id rather than articleInfo's.
     */
    private int id;
    /**
     * Stays true until showHardAlert runs. While it is true, getResult checks how hard the article
     * is before it plays any guide audio.
     */
    private boolean isFirst = true;
    /**
     * Allows the review reminder on back only once, because showRecordAlert clears it and the next
     * back press then closes the page.
     */
    private boolean isRecord = true;
    private String like = "";
    /**
     * Built on the first showVIPExpireDialog call and reused afterwards, so repeated poem taps
     * reshow one dialog instead of stacking new ones.
     */
    private CustomDialog vipDialog;

    @BindView(R.id.poem_layout)
    LinearLayout poemLayout;
    @BindView(R.id.classics_image)
    ImageView classicsImage;
    private Handler handler = new Handler();
    private boolean isCloseVoice;
    private ReadParcelable readParcelable;
    /**
     * Wall-clock milliseconds at which the poem video dialog opened. It is the starting point for
     * the watch time reported when the dialog closes.
     */
    private long startTime;

    /**
     * Parent class dialog cached by showParentClassDialog and reused while this page lives.
     */
    private ParentClassDialog parentClassDialog;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_level);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout; every listener set below dereferences them.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        instance = this;
        //获取传递过来的号
        id = getIntent().getIntExtra("id", -1);
        // The step handlers call type.equals, so callers are expected to supply this extra.
        type = getIntent().getStringExtra("type");
        // isCloseVoice holds the "audioGuide" preference, default true, and is read here. Declining
        // in showVoiceDialog() also clears it for this activity instance.
        isCloseVoice = SPUtil.getBooleanValue(this, "audioGuide", true);
        // Forwarded unchanged to every screen started from here, and read for its source page when
        // the VIP alert is shown.
        readParcelable = getIntent().getParcelableExtra("readParcelable");
        // Wires the four step cards first; the listeners below cover back, like, essay list,
        // report and poem.
        initViewClick();
        // Same logic as onKeyDown. With the article loaded and readFlag 2, the first back press
        // shows the review reminder, and because showRecordAlert clears isRecord the next press
        // finishes. Any other flag, or no article yet, finishes at once.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleInfo != null) {
                    if (Integer.valueOf(articleInfo.getReadFlag()) != null) {
                        Integer readFlag = articleInfo.getReadFlag();
                        if (readFlag != null) {
                            if (readFlag == 2 && isRecord) {//复习阅读时预提醒
                                showRecordAlert();
                            } else {
                                finish();
                            }
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any tint on the current background before the new drawable replaces it.
                likeBtn.getBackground().clearColorFilter();
                // An offline tap changes nothing: neither the icon nor userCollection is touched.
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {//点击收藏添加或取消收藏
                    // The icon and flag flip at once, before the request completes. The callbacks
                    // only show a toast, and the next getResult replaces both with the server's
                    // value.
                    if (userCollection == true) {
                        userCollection = false;
                        likeBtn.setBackgroundResource(R.drawable.no_collect_img);
                        cancelLike();
                    } else {
                        userCollection = true;
                        likeBtn.setBackgroundResource(R.drawable.collect_img);
                        addLike();
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
        //作文点击事件
        zuoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the essay list only after the article has been read at least once, with
                // readFlag not 0. Before that, or before the article loads, the tap does nothing,
                // which matches the zuo_no_click look set in getResult.
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    //阅读标志不为0时，跳转作文列表页面
                    if (articleInfo != null) {
                        if (articleInfo.getReadFlag() != 0) {
                            startActivity(new Intent(AlbumLevelActivity.this, RecordListActivity.class)
                                    .putExtra("articleId", id)
                                    .putExtra("readParcelable", readParcelable)
                            );
                        }
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });

        readReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reportId comes from getResult. At 0 the report slot is shown but empty, so a tap
                // only logs. A positive id opens ReadReportActivity with a page address built from
                // that id. -1 needs no branch because getResult hides this layout.
                if (articleInfo != null && articleInfo.getReportId() == 0) {
                    Log.d("TAG", "onClick8888:没有阅读报告 ");
                } else if (articleInfo != null && articleInfo.getReportId() > 0) {
                    MobclickAgent.onEvent(AlbumLevelActivity.this, "Click_LevelListReport");
                    String url = "https://reading.example/page/record/report.html?reportId=" + articleInfo.getReportId();

                    startActivity(new Intent(AlbumLevelActivity.this, ReadReportActivity.class)
                            .putExtra("url", url)
                            .putExtra("reportId", articleInfo.getReportId())
                            .putExtra("articleTitle", articleInfo.getTitle())
                            .putExtra("readParcelable", readParcelable)
                            .putExtra("title", "阅读报告")
                            .putExtra("type", "闯关"));
                }
            }
        });

        //古诗配音点击事件
        poemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any guide clip so it does not play over the poem video.
                if (SoundUtils.getInstance().getPlayer() != null) {
                    SoundUtils.getInstance().stop();
                }
                //获取用户的信息，判断用户是不是vip

                MySelfInfo.getInstance().getCache(AlbumLevelActivity.this);
                // getCache on the line above reloads the cached profile, so isVip here and below
                // reflects the stored data.
                Log.d("TAG", "onResponse787: " + MySelfInfo.getInstance().isVip());
                // School-version users skip the VIP and trial checks. isSchoolRestTime false shows
                // an expiry notice; true opens the poem video at once if the article has a classic
                // attached.
                SharedPreferences editor = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
                boolean isSchoolRestTime = editor.getBoolean("isSchoolRestTime", false);
                if (editor.getString("isVersionType", "").equals("homeSchool")) {
                    if (!isSchoolRestTime) {
                        showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                    } else {
                        if (articleInfo != null && articleInfo.getChineseClassic() != null) {
                            showPoemVideoDialog(articleInfo.getChineseClassic().getTitle(),
                                    articleInfo.getChineseClassic().getAddressUrl(),
                                    articleInfo.getChineseClassic().getCover(),
                                    articleInfo.getChineseClassic().getId());
                        }
                    }
                } else {
                    // Non-VIP users are asked whether they are on a trial. VIP users go straight
                    // to poemClick.
                    if (!MySelfInfo.getInstance().isVip()) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("userId", SPManager.getUid(QDApplication.getContext()));
                        ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", params).enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                HttpResult result = new HttpResult(response.body());
                                if (result.isSuccess()) {
                                    // A result string of exactly "true" leads to the parent class
                                    // offer, and any other value to the expired dialog. A failed
                                    // result shows the server's message instead.
                                    if ((result.getResultStr() + "").equals("true")) {//为试听用户
                                        getParentClassList();
                                    } else {//试听到期
                                        showVIPExpireDialog();
                                    }
                                } else {
                                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                                }
                            }

                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                            }
                        });
                    } else {
                        poemClick();
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initViewClick() {
        // Each card has two click guards, singleClick's 1000 ms window and
        // YUtils.isFastDoubleClick, and each lambda returns Unit.INSTANCE because singleClick
        // takes a Kotlin function. Step 1 has no readFlag gate: once the article loads, reading is
        // always allowed and goes through setBackgroundVideo.
        ZKExtUtilsKt.singleClick(read1, 1000, (view) -> { // 阅读
            if (YUtils.isFastDoubleClick()) return Unit.INSTANCE;
            if (articleInfo == null) return Unit.INSTANCE;
            MobConstants.INSTANCE.pushWithSourcePage(QDApplication.getContext(),
                    "Read_FirstRead", readParcelable);
            MobclickAgent.onEvent(AlbumLevelActivity.this, "Click_FirstRead");
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                setBackgroundVideo();
            } else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
            return Unit.INSTANCE;
        });

        // Step 2, word study, unlocks at readFlag 1.
        ZKExtUtilsKt.singleClick(read2, 1000, (view) -> { // 识字
            if (YUtils.isFastDoubleClick()) return Unit.INSTANCE;
            if (articleInfo == null) return Unit.INSTANCE;
            if (articleInfo.getReadFlag() < 1) return Unit.INSTANCE;
            MobclickAgent.onEvent(AlbumLevelActivity.this, "Click_SecondRead");
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                // "isLevel" is committed synchronously as "yes", so the value is stored before the
                // next screen starts; the word-finding path writes "no" instead.
                SharedPreferences.Editor editor = QDApplication.getContext().getSharedPreferences("弹窗状态", MODE_PRIVATE).edit();
                editor.putString("isLevel", "yes");
                editor.commit();
                //获取阅读模式，有两个状态长篇模式和翻页模式
                SharedPreferences settings = getSharedPreferences("阅读模式", Context.MODE_PRIVATE);
                String modelType = settings.getString("modelType", "");
                // An empty mode, never chosen, counts as long-form. In long-form, 名著连载 opens
                // AlbumStudyWordActivity and 国学经典 opens StudyWordActivity; in page mode both open
                // StudyWordActivity. Any other type or mode starts nothing. Every route passes
                // readFlag 2 and request code 1001.
                if (modelType.equals("长篇模式") || modelType.equals("")) {
                    if (type.equals("名著连载")) {
                        startActivityForResult(
                                new Intent(AlbumLevelActivity.this, AlbumStudyWordActivity.class)
                                        .putExtra("id", articleInfo.getId())
                                        .putExtra("title", articleInfo.getTitle())
                                        .putExtra("readFlag", 2)
                                        .putExtra("readParcelable", readParcelable)
                                        .putExtra("questionType", questionType)
                                        .putExtra("markType", "名著连载"), 1001);
                    } else if (type.equals("国学经典")) {
                        startActivityForResult(
                                new Intent(AlbumLevelActivity.this, StudyWordActivity.class)
                                        .putExtra("id", articleInfo.getId())
                                        .putExtra("title", articleInfo.getTitle())
                                        .putExtra("readFlag", 2)
                                        .putExtra("readParcelable", readParcelable)
                                        .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                                        .putExtra("questionType", questionType)
                                        .putExtra("markType", "国学经典"), 1001);
                    }
                } else if (modelType.equals("翻页模式")) {
                    if (type.equals("名著连载")) {
                        startActivityForResult(
                                new Intent(AlbumLevelActivity.this, StudyWordActivity.class)
                                        .putExtra("id", articleInfo.getId())
                                        .putExtra("title", articleInfo.getTitle())
                                        .putExtra("readFlag", 2)
                                        .putExtra("readParcelable", readParcelable)
                                        .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                                        .putExtra("questionType", questionType)
                                        .putExtra("markType", "名著连载"), 1001);
                    } else if (type.equals("国学经典")) {
                        startActivityForResult(
                                new Intent(AlbumLevelActivity.this, StudyWordActivity.class)
                                        .putExtra("id", articleInfo.getId())
                                        .putExtra("title", articleInfo.getTitle())
                                        .putExtra("readFlag", 2)
                                        .putExtra("readParcelable", readParcelable)
                                        .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                                        .putExtra("questionType", questionType)
                                        .putExtra("markType", "国学经典"), 1001);
                    }
                }
            } else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
            return Unit.INSTANCE;
        });

        // Step 3, word-finding, unlocks at readFlag 2.
        ZKExtUtilsKt.singleClick(read3, 1000, (view) -> { // 找字闯关
            if (YUtils.isFastDoubleClick()) return Unit.INSTANCE;
            if (articleInfo == null) return Unit.INSTANCE;
            if (articleInfo.getReadFlag() < 2) return Unit.INSTANCE;

            MobclickAgent.onEvent(AlbumLevelActivity.this, "Click_ThirdRead");
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {

                // With no unknown words there is nothing to find. The dialog then offers to mark
                // this step done through setReadFlag3 instead of opening the game.
                if (articleInfo.getUnknowNum() <= 0) {
                    noNewWordDialog();
                } else {
                    SharedPreferences.Editor editor = QDApplication.getContext().getSharedPreferences("弹窗状态", MODE_PRIVATE).edit();
                    editor.putString("isLevel", "no");
                    editor.commit();

                    startActivity(
                            new Intent(AlbumLevelActivity.this, FindWordActivity.class)
                                    .putExtra("id", articleInfo.getId())
                                    .putExtra("readParcelable", readParcelable)
                                    .putExtra("type", 3).putExtra("markType", type));
                }

            } else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
            return Unit.INSTANCE;
        });

        // Step 4, recording, unlocks at readFlag 3.
        ZKExtUtilsKt.singleClick(read4,1000,(view)->{ // 录音
            if(YUtils.isFastDoubleClick()) return Unit.INSTANCE;
            if(articleInfo==null) return Unit.INSTANCE;
            if(articleInfo.getReadFlag()<3) return Unit.INSTANCE;
            MobclickAgent.onEvent(AlbumLevelActivity.this, "Click_FourthRecording");
            if(NetworkUtil.isNetAvailable(QDApplication.getContext())){
                // needSetFlag is true only on the first recording pass. The gate above makes
                // readFlag at least 3, so 3 gives true and 4 or more gives false.
                startActivity(new Intent(AlbumLevelActivity.this, RecordActivity.class).putExtra("storyId",articleInfo.getId()).putExtra("title",articleInfo.getTitle()).putExtra("readParcelable",readParcelable).putExtra("needSetFlag", articleInfo.getReadFlag()<4).putExtra("newType","闯关").putExtra("markType",type).putExtra("tempType", ""));
            }else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Makes the title tappable to play its audio and puts a sound icon on its left. An empty
     * titleAudio picks the disabled icon, but the click listener is still attached; a null view is
     * ignored.
     */
    private void setTitleLeftDrawable(@Nullable TextView tvTitle, String titleAudio) {
        if (tvTitle == null) {
            return;
        }

        // 声音
        tvTitle.setOnClickListener(v -> TitleAudioUtils.playAudio(this, titleAudio));

        // A null result from getDrawable leaves the title without an icon but keeps the click
        // listener set above.
        Drawable drawable = ContextCompat.getDrawable(this, TextUtils.isEmpty(titleAudio) ? R.drawable.ic_list_title_sound_disable : R.drawable.ic_list_title_sound);
        if (drawable == null) {
            return;
        }
        TopCompoundDrawable topCompoundDrawable = new TopCompoundDrawable(drawable);
        // The inner drawable and the wrapper each get bounds from their minimum size.
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses bounds already set,
        // and a drawable with empty bounds would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topCompoundDrawable.setBounds(0, 0, topCompoundDrawable.getMinimumWidth(), topCompoundDrawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(topCompoundDrawable, null, null, null);
    }

    /**
     * Back is always consumed by returning true and runs the same reminder-or-finish logic as the
     * back button. Other keys return false and are not handled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (articleInfo != null) {
                if (Integer.valueOf(articleInfo.getReadFlag()) != null) {
                    Integer readFlag = articleInfo.getReadFlag();
                    if (readFlag != null) {
                        if (readFlag == 2 && isRecord) {//复习阅读时预提醒
                            showRecordAlert();
                        } else {
                            finish();
                        }
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }

        return false;
    }

    //添加收藏
    private void addLike() {
        // operateType 1 adds and 2 removes; both use the same endpoint and the intent's id. A
        // non-success result shows the generic network toast rather than the server's message.
        HashMap<String, String> params = new HashMap<>();
        params.put("operateType", "1");
        params.put("id", id + "");
        ApiService.getInstance(this).getUid("article/userCollectionArticle", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            CustomToast.showToast(QDApplication.getContext(), "已加入喜欢", 2000);
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    //取消收藏
    private void cancelLike() {
        // Counterpart of addLike with operateType 2; the button state was already flipped by the
        // caller.
        HashMap<String, String> params = new HashMap<>();
        params.put("operateType", "2");
        params.put("id", id + "");
        ApiService.getInstance(this).getUid("article/userCollectionArticle", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            CustomToast.showToast(QDApplication.getContext(), "已取消喜欢", 2000);
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * setSystemUiVisibility replaces the whole flag set. dark true asks for dark status-bar icons
     * (LIGHT_STATUS_BAR) over a full-screen layout, and false drops that flag for LAYOUT_STABLE.
     * onResume passes false and onPause true.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    private void showVIPExpireDialog() {
        // Built once per page; later calls only reshow it when it is hidden.
        if (vipDialog == null) {
            MySelfInfo.getInstance().getCache(this);
            vipDialog = new CustomDialog(this);
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            // Objects.toString turns a null nickname into an empty string, so the greeting never
            // shows the word null.
            vipDialog.setTitle("亲爱的" + java.util.Objects.toString(MySelfInfo.getInstance().getNickname(), ""))
                    .setNegtive("取消")
                    .setPositive("前往")
                    .showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容50小时轻松认识1000字！", "开通会员，继续阅读吧！")
                    .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            vipDialog.dismiss();
                            // The positive button opens VIPActivity with isStory and the reading
                            // context attached.
                            startActivity(new Intent(AlbumLevelActivity.this, VIPActivity.class).putExtra("isStory", true).putExtra("readParcelable", readParcelable));
                        }

                        @Override
                        public void onNegtiveClick() {
                            vipDialog.dismiss();
                        }
                    }).show();
        } else if (!vipDialog.isShowing()) {
            vipDialog.show();
        }

    }


    /**
     * Single-button notice that only its own button can close, because back and outside taps are
     * disabled.
     */
    private void showKnowDialog(String title, String content) {
        MatureDialog dialog = new MatureDialog(AlbumLevelActivity.this);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new MatureDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Dialog with a code image and a contact name. One button saves the rendered code image to the
     * gallery; another copies the name and then opens an external app.
     */
    private void showResigter(String result, String nickname, int days) {
        AlertRegisterDialog dialog = new AlertRegisterDialog(AlbumLevelActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setUrl(result);
        dialog.setDays(days);
        dialog.setOnClickBottomListener(new AlertRegisterDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onShotCodeClick() {
                // The image is drawn from its current on-screen view, so the dialog must already
                // be laid out.
                saveImageToGallery(convertViewToBitmap(dialog.getCodeImage()));
            }

            @Override
            public void onCopyClick() {
                ClipboardManager cmb = (ClipboardManager) QDApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(nickname);
                CustomToast.showToast(QDApplication.getContext(), "微信号复制成功", 2000);
                // The launch waits 1000 ms so the copy toast shows first. The target is a fixed
                // package and launcher class; ActivityNotFoundException, thrown when that app is
                // absent, becomes a toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //这里是跳入微信的Intent
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            CustomToast.showToast(QDApplication.getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 2000);
                        }
                    }
                }, 1000L);

            }
        }).show();

    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. A view with zero width or
     * height makes Bitmap.createBitmap throw IllegalArgumentException, so the view must be
     * measured and laid out.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Writes the bitmap as a quality-100 JPEG into the public DCIM folder, named by the current
     * milliseconds. It then adds a MediaStore row and broadcasts a media scan so gallery apps list
     * the file.
     */
    public void saveImageToGallery(Bitmap mBitmap) {
        // Without mounted external storage nothing is written, and only a toast appears.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            CustomToast.showToast(QDApplication.getContext(), "sdcard未使用", 2000);
            return;
        }
        File sdcardPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsoluteFile();
        if (!sdcardPath.exists()) {
            sdcardPath.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg"; //设置文件名称
        File file = new File(sdcardPath, fileName);
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            // FileNotFoundException is treated as missing storage permission, hence the permission
            // hint. Other IO errors return silently, and in both cases MediaStore is not updated.
            e.printStackTrace();
            CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启相册权限", 2000);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file));
        QDApplication.getContext().sendBroadcast(intent);
        CustomToast.showToast(QDApplication.getContext(), "保存二维码成功", 2000);

    }


    /**
     * Both times are formatted to whole seconds and parsed back, so any sub-second part is dropped
     * before subtracting. The whole-second difference is kept: 10:00:05.900 to
     * 10:01:20.100 becomes 10:00:05 to 10:01:20, a 75000 ms difference, so it
     * returns 75000. A parse failure returns 0.
     */
    private long watchTime(long videoStartTime, long videoPlayTime) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endTime = sd.format(new Date(videoPlayTime));
        String beginTime = sd.format(new Date(videoStartTime));
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        long playVideoTime = 0;
        try {
            d1 = df.parse(endTime);
            Date d2 = df.parse(beginTime);
            // 毫秒ms
            Long diff = d1.getTime() - d2.getTime();
            Long diffSeconds = diff / 1000;

            playVideoTime = diffSeconds * 1000;// 整秒时长，单位毫秒
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return playVideoTime;
    }


    /**
     * Reports how long the poem video dialog stayed open, from the startTime field set in
     * showPoemVideoDialog until now, with videoType fixed at 5. The method shares its name with
     * that long field, which is what watchTime reads. Only errors reach the user; success is
     * silent.
     */
    private void startTime(int poetryId) {
        HashMap<String, String> params = new HashMap<>();
        // The reported watchTime comes from watchTime(), as whole seconds in milliseconds.
        long watchTime = watchTime(startTime, System.currentTimeMillis());//返回给后台的时长
        params.put("id", String.valueOf(poetryId));
        params.put("videoType", String.valueOf(5));
        params.put("watchTime", String.valueOf(watchTime));
        ApiService.getInstance(this).getUid("logV2/watchVideo", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (!result.isSuccess()) {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });

    }


    @Override
    protected void onResume() {
        // Runs on every return to this page, so the article is fetched again and the cards are
        // repainted after each step screen closes.
        super.onResume();
        AnalyticsManager.INSTANCE.logStartRead();
        setAndroidNativeLightStatusBar(this, false);
        MobclickAgent.onResume(this);
        SharedPreferences settings = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
        String editorType = settings.getString("isVersionType", "");

        // In the school version the like button shows only when the intent carries like = "like";
        // other versions always show it.
        like = getIntent().getStringExtra("like");
        if (editorType.equals("homeSchool")) {//校园版
            if ("like".equals(like)) {
                likeBtn.setVisibility(View.VISIBLE);
            } else {
                likeBtn.setVisibility(View.GONE);
            }
        } else {
            likeBtn.setVisibility(View.VISIBLE);
        }
        // Without an id there is no fetch, so articleInfo stays null and every step card stays
        // inert.
        if (id != -1) {
            getResult();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 5000);
        }
        isPad(this);

    }

    /**
     * Masking screenLayout gives 1 small, 2 normal, 3 large and 4 xlarge; 3 or more counts as a
     * pad. getResult and setReadFlag3 use it to pick the rounded corner24 card backgrounds.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Shown on back at readFlag 2 to suggest word-finding before leaving, and cleared first so it
     * appears once per page. Its OK button repeats step 3's branch without writing isLevel: the
     * no-new-words dialog when unknowNum is 0 or less, otherwise FindWordActivity.
     */
    private void showRecordAlert() {
        isRecord = false;
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示")
                .setNegtive("是")
                .setPositive("否")
                .setSoundStr(R.raw.dir_review)
                .setOkStr("去闯关")
                .setShowClose(true)
                .setMessage("你还没玩找字大闯关呢，完成找字大闯关，才能为你推荐新的绘本哟～")
                .setSingle(true).setOkClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (articleInfo.getUnknowNum() <= 0) {
                    noNewWordDialog();
                } else {
                    startActivity(
                            new Intent(AlbumLevelActivity.this, FindWordActivity.class)
                                    .putExtra("id", articleInfo.getId())
                                    .putExtra("type", 3)
                                    .putExtra("readParcelable", readParcelable)
                                    .putExtra("markType", type));
                }
            }
        }).show();
    }

    /**
     * Warns that the article has many unknown words. Clearing isFirst stops the check from running
     * again on later loads of this page. The positive button leaves the page; the negative one
     * only closes the dialog.
     */
    private void showHardAlert() {
        isFirst = false;
        NewCustomDialog dialog = new NewCustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示")
                .setSoundStr(R.raw.album_audio)
                .setShowClose(true)
                .setMessage("这篇绘本生字较多，读起来可能会有挑战性，暂时不建议阅读，快去读一读首页的绘本吧！")
                .setSingle(true).setOnClickBottomListener(new NewCustomDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Shown when step 3 has no unknown words to find. Its close buttons only dismiss it; the OK
     * action below is the only one that changes progress.
     */
    private void noNewWordDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示")
                .setNegtive("重测")
                .setPositive("取消")
                .setMessage("所有的字都认识啦，去读读其他文章吧！")
                .setOkStr("确定").setMsgAlgin(true)
                .setSoundStr(R.raw.detail_no_test)
                .setOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Already at readFlag 3 or more, OK only closes. Otherwise setReadFlag3
                        // marks step 3 done on the server and repaints cards 3 and 4.
                        if (articleInfo != null && articleInfo.getReadFlag() >= 3) {

                        } else {
                            setReadFlag3();
                        }
                    }
                })
                .setSingle(true).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Checks by reflection whether R.raw declares a field with exactly this name, that is, a
     * packaged raw resource. Names match without an extension, so "dir_reading" matches but
     * "dir_reading.mp3" does not. Any exception leaves false, and the return in finally gives the
     * result in every case.
     */
    public boolean fileIsExists(String strFile) {
        boolean isFile = false;
        try {
            Field[] raw = R.raw.class.getDeclaredFields();
            for (Field item : raw) {
                if (item.getName().equals(strFile)) {
                    isFile = true;
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            return isFile;
        }

    }


    /**
     * Fetches the article by id and rebuilds the whole page from it. Because it runs on every
     * onResume, each repaint below must give the same result when repeated.
     */
    private void getResult() {
        // The loading dialog covers the page until a reply or failure arrives.
        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id + "");
        ApiService.getInstance(this).getUid("article/getArticleInfo", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                //判断当前的activity是不是已经结束了
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // From here on articleInfo is non-null, which unlocks the step handlers.
                    articleInfo = JSON.parseObject(result.getDataStr(), ArticleInfo.class);
                    if (articleInfo.getReadFlag() == 0) {//阅读作文状态：读
                        zuoImage.setBackgroundResource(R.drawable.zuo_no_click);
                    } else {//阅读作文状态：已阅读
                        zuoImage.setBackgroundResource(R.drawable.zuo_click);
                    }
                    // The server's value replaces any flip made earlier by the like button.
                    userCollection = articleInfo.getUserCollection();//收藏状态
                    if (userCollection) {//收藏状态
                        likeBtn.setBackgroundResource(R.drawable.collect_img);
                    } else {//未收藏
                        likeBtn.setBackgroundResource(R.drawable.no_collect_img);
                    }

                    // These margins are raw pixels. Without a classic the poem block is hidden and
                    // the first card gets a 42 px top margin; with one, the poem block gets 15,
                    // 42, 15 and 20 px.
                    if (articleInfo.getChineseClassic() == null) {//无古诗配音样式
                        poemLayout.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
                        params.setMargins(0, 42, 0, 0);
                        firstLayout.setLayoutParams(params);
                    } else {//有古诗配音样式
                        poemLayout.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) poemLayout.getLayoutParams();
                        params.setMargins(15, 42, 15, 20);
                        poemLayout.setLayoutParams(params);
                    }

                    // reportId picks one of three report states and the questionType passed to
                    // reading screens. -1 hides the report and means normal reading; 0 shows a
                    // pale, empty slot; a positive id shows the active style that opens the
                    // report. Values below -1 change neither the layout nor questionType.
                    if (articleInfo.getReportId() == -1) {//隐藏阅读报告
                        readReportLayout.setVisibility(View.GONE);
                        scrollView.setPadding(0, 0, 0, 0);
                        questionType = "正常阅读";
                    } else if (articleInfo.getReportId() == 0) {
                        //展示阅读报告，无阅读报告样式
                        readReportLayout.setVisibility(View.VISIBLE);
                        questionType = "理解阅读";
                        readFlag = articleInfo.getReadFlag();
                        readReportLayout.setBackgroundColor(Color.parseColor("#DBF3FF"));
                        readReportLayout.setClickable(true);
                        readReportImage.setBackgroundResource(R.drawable.read_report_no);
                        readReportText.setTextColor(Color.parseColor("#ff8ba2bc"));
                    } else if (articleInfo.getReportId() > 0) {//展示阅读报告，有阅读报告样式
                        readReportLayout.setVisibility(View.VISIBLE);
                        questionType = "理解阅读";
                        readFlag = articleInfo.getReadFlag();
                        readReportLayout.setBackgroundColor(Color.parseColor("#5EBDF7"));
                        readReportLayout.setClickable(true);
                        readReportImage.setBackgroundResource(R.drawable.read_report_yes);
                        readReportText.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    Glide.with(AlbumLevelActivity.this).load(articleInfo.getCover()).into(iv);
                    //绘本的题目
                    tv.setText(articleInfo.getTitle());
                    setTitleLeftDrawable(tv, articleInfo.getTitleAudio());

                    // On first load an article is hard when fascinate is positive and more than 10
                    // words are unknown. It is also hard when fascinate is below 1 and unknown
                    // words exceed 10, or exceed 3 with a recognition rate under 75. For example,
                    // fascinate 0, 5 unknown and 70% is hard, but fascinate 1 with the same
                    // numbers is not. A hard article shows showHardAlert instead of guide audio.
                    if (isFirst) {
                        boolean needShowRecordAlert = true;
                        if (articleInfo.getFascinate() > 0 && articleInfo.getUnknowNum() > 10) {
                            needShowRecordAlert = false;
                            showHardAlert();
                        } else {
                            if (articleInfo.getFascinate() < 1 && (articleInfo.getUnknowNum() > 10 || (articleInfo.getUnknowNum() > 3 && articleInfo.getCognitionRate() < 75))) {
                                needShowRecordAlert = false;
                                showHardAlert();
                            }
                        }
                        // With fewer than 6 stored reading dates, the guide clip plays whenever
                        // the guide setting is on. From 6 dates on, the voice dialog appears until
                        // showAudioGuideDialog is saved; after that the clip plays directly if it
                        // is enabled.
                        if (needShowRecordAlert) {
                            if (getApkEnableArray(AlbumLevelActivity.this).size() < 6) {
                                if (isCloseVoice) {
                                    playGuideVoice();
                                }
                            } else {
                                if (SPUtil.getBooleanValue(AlbumLevelActivity.this, "showAudioGuideDialog", false)) {
                                    if (isCloseVoice) {
                                        playGuideVoice();
                                    }
                                } else {
                                    showVoiceDialog();
                                }
                            }
                        }
                    } else {
                        // Once the hard alert has been dismissed, later loads skip the check,
                        // apply the same audio rule and flag the home list for refresh.
                        if (getApkEnableArray(AlbumLevelActivity.this).size() < 6) {
                            if (isCloseVoice) {
                                playGuideVoice();
                            }
                        } else {
                            if (SPUtil.getBooleanValue(AlbumLevelActivity.this, "showAudioGuideDialog", false)) {
                                if (isCloseVoice) {
                                    playGuideVoice();
                                }
                            } else {
                                showVoiceDialog();
                            }
                        }
                        SPManager.setRefresh(AlbumLevelActivity.this, true);
                    }

                    //绘本字数以及认读率
                    txt1Tv.setText(articleInfo.getWordNum() + "个字" + "  " + articleInfo.getCognitionRate() + "%");
                    //绘本认读生字数量
                    txt2Tv.setText(articleInfo.getUnknowNum() + "个生字");
                    //绘本阅读错别
                    txt3Tv.setText(articleInfo.getUnknowNum() + "个字");
                    //绘本默写生字词
                    txt4Tv.setText(articleInfo.getUnknowNum() + "个生字");

                    // Cards advance one after another by readFlag. Above 0, card 1 is done and
                    // card 2 in progress; above 1, card 2 is done and card 3 in progress; above 2,
                    // card 3 is done and card 4 in progress. For example, readFlag 2 shows cards 1
                    // and 2 done, card 3 in progress and card 4 untouched. No branch here resets a
                    // card to its locked look.
                    boolean pad = isPad(QDApplication.getContext());
                    if (articleInfo.getReadFlag() > 0) {//阅读完成或完成识字
                        read1.setBackgroundResource(pad ? R.drawable.corner24_story_done : R.drawable.story_ok);
                        start1Iv.setBackgroundResource(R.drawable.story_start_on);
                        status1.setBackgroundResource(R.drawable.story_ok_on);
                        status2.setBackgroundResource(R.drawable.story_do_on);

                        read2.setBackgroundResource(pad ? R.drawable.corner24_story_doing : R.drawable.story_doing);
                        read2Iv.setBackgroundResource(R.drawable.pencil_on);
                        tip2Tv.setTextColor(Color.parseColor("#ffffff"));
                        txt2Tv.setTextColor(Color.parseColor("#ffffff"));
                        speaker2Iv.setBackgroundResource(R.drawable.speaker_on);
                    }
                    if (articleInfo.getReadFlag() > 1) {//完成找字大闯关
                        read2.setBackgroundResource(pad ? R.drawable.corner24_story_done : R.drawable.story_ok);
                        start2Iv.setBackgroundResource(R.drawable.story_start_on);
                        status2.setBackgroundResource(R.drawable.story_ok_on);
                        status3.setBackgroundResource(R.drawable.story_do_on);

                        read3.setBackgroundResource(pad ? R.drawable.corner24_story_doing : R.drawable.story_doing);
                        read3Iv.setBackgroundResource(R.drawable.clock);
                        tip3Tv.setTextColor(Color.parseColor("#ffffff"));
                        txt3Tv.setTextColor(Color.parseColor("#ffffff"));
                        speaker3Iv.setBackgroundResource(R.drawable.speaker_on);
                    }
                    if (articleInfo.getReadFlag() > 2) {//完成默写闯关
                        read3.setBackgroundResource(pad ? R.drawable.corner24_story_done : R.drawable.story_ok);
                        start3Iv.setBackgroundResource(R.drawable.story_start_on);
                        status3.setBackgroundResource(R.drawable.story_ok_on);
                        status4.setBackgroundResource(R.drawable.story_do_on);

                        read4.setBackgroundResource(pad ? R.drawable.corner24_story_doing : R.drawable.story_doing);
                        read4Iv.setBackgroundResource(R.drawable.record_icon_light);
                        tip4Tv.setTextColor(Color.parseColor("#ffffff"));
                        txt4Tv.setTextColor(Color.parseColor("#ffffff"));
                        speaker4Iv.setBackgroundResource(R.drawable.speaker_on);
                    }
                    // Card 4 counts as done above 3, or at exactly 3 once a sound recording
                    // exists.
                    if (articleInfo.getReadFlag() > 3 || (articleInfo.getReadFlag() == 3 && articleInfo.getHasSoundRecord())) {//完成录音闯关
                        read4.setBackgroundResource(pad ? R.drawable.corner24_story_done : R.drawable.story_ok);
                        start4Iv.setBackgroundResource(R.drawable.story_start_on);
                        status4.setBackgroundResource(R.drawable.story_ok_on);
                    }
                } else {
                    // A non-success result shows the server's message and leaves the previous
                    // articleInfo and views as they were.
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Stops the current clip, then plays the guide for the next step by readFlag: 0 reading, 1
     * word study, 2 review, 3 recording. Above 3 it plays the recording clip while unknown words
     * remain and the no-test clip when none do; a negative flag plays nothing. Callers need a
     * loaded articleInfo.
     */
    private void playGuideVoice() {
        if (SoundUtils.getInstance() != null) {
            SoundUtils.getInstance().stop();
        }
        if (articleInfo.getReadFlag() == 0) {
            SoundUtils.getInstance().playMp3(R.raw.dir_reading);
        } else if (articleInfo.getReadFlag() == 1) {
            SoundUtils.getInstance().playMp3(R.raw.dir_literacy);
        } else if (articleInfo.getReadFlag() == 2) {
            SoundUtils.getInstance().playMp3(R.raw.dir_fuxi);
        } else if (articleInfo.getReadFlag() == 3 || (articleInfo.getReadFlag() > 3 && articleInfo.getUnknowNum() != 0)) {
            SoundUtils.getInstance().playMp3(R.raw.dir_record);
        } else if (articleInfo.getReadFlag() > 3 && articleInfo.getUnknowNum() == 0) {
            SoundUtils.getInstance().playMp3(R.raw.detail_no_test);
        }
    }

    /**
     * Stamps startTime before showing the dialog so the close handler can report the elapsed time.
     * On close, the watch time is sent under the article's classic id rather than the videoId
     * argument.
     */
    private void showPoemVideoDialog(String title, String addressNewUrl, String cover, int videoId) {
        startTime = System.currentTimeMillis();
        PoemDialog dialog = new PoemDialog(this, title, addressNewUrl, cover);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new PoemDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                if (articleInfo.getChineseClassic() != null) {
                    startTime(articleInfo.getChineseClassic().getId());
                }
                // The player is released before the dismiss so playback stops together with the
                // dialog.
                dialog.videoPlayer.release();
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onPause() {
        // Sets dark status-bar icons for the next screen and stops guide audio so it does not keep
        // playing there.
        super.onPause();
        setAndroidNativeLightStatusBar(this, true);
        MobclickAgent.onPause(this);
        SoundUtils.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only while it still points here, so a newer page opened
        // before this one is destroyed keeps its handle.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * ButterKnife binds this handler to the four speaker icons. Each speaker replays its step's
     * guide clip once readFlag reaches that step: speaker 1 from 0, 2 from 1, 3 from 2 and 4 from
     * 3. For example, at readFlag 1 only the first two respond.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.speaker1_iv, R.id.speaker2_iv, R.id.speaker3_iv, R.id.speaker4_iv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.read1:
                if (articleInfo == null) return;
                MobConstants.INSTANCE.pushWithSourcePage(QDApplication.getContext(),
                        "Read_FirstRead", readParcelable);
                MobclickAgent.onEvent(AlbumLevelActivity.this, "Click_FirstRead");
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    setBackgroundVideo();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.read2:
                if (articleInfo == null) return;
                if (articleInfo.getReadFlag() < 1) return;
                MobclickAgent.onEvent(AlbumLevelActivity.this, "Click_SecondRead");
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    SharedPreferences.Editor editor = QDApplication.getContext().getSharedPreferences("弹窗状态", MODE_PRIVATE).edit();
                    editor.putString("isLevel", "yes");
                    editor.commit();
                    //获取阅读模式，有两个状态长篇模式和翻页模式
                    SharedPreferences settings = getSharedPreferences("阅读模式", Context.MODE_PRIVATE);
                    String modelType = settings.getString("modelType", "");
                    if (modelType.equals("长篇模式") || modelType.equals("")) {
                        if (type.equals("名著连载")) {
                            startActivityForResult(
                                    new Intent(AlbumLevelActivity.this, AlbumStudyWordActivity.class)
                                            .putExtra("id", articleInfo.getId())
                                            .putExtra("title", articleInfo.getTitle())
                                            .putExtra("readFlag", 2)
                                            .putExtra("readParcelable", readParcelable)
                                            .putExtra("questionType", questionType)
                                            .putExtra("markType", "名著连载"), 1001);
                        } else if (type.equals("国学经典")) {
                            startActivityForResult(
                                    new Intent(AlbumLevelActivity.this, StudyWordActivity.class)
                                            .putExtra("id", articleInfo.getId())
                                            .putExtra("title", articleInfo.getTitle())
                                            .putExtra("readFlag", 2)
                                            .putExtra("readParcelable", readParcelable)
                                            .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                                            .putExtra("questionType", questionType)
                                            .putExtra("markType", "国学经典"), 1001);
                        }
                    } else if (modelType.equals("翻页模式")) {
                        if (type.equals("名著连载")) {
                            startActivityForResult(
                                    new Intent(AlbumLevelActivity.this, StudyWordActivity.class)
                                            .putExtra("id", articleInfo.getId())
                                            .putExtra("title", articleInfo.getTitle())
                                            .putExtra("readFlag", 2)
                                            .putExtra("readParcelable", readParcelable)
                                            .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                                            .putExtra("questionType", questionType)
                                            .putExtra("markType", "名著连载"), 1001);
                        } else if (type.equals("国学经典")) {
                            startActivityForResult(
                                    new Intent(AlbumLevelActivity.this, StudyWordActivity.class)
                                            .putExtra("id", articleInfo.getId())
                                            .putExtra("title", articleInfo.getTitle())
                                            .putExtra("readFlag", 2)
                                            .putExtra("readParcelable", readParcelable)
                                            .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                                            .putExtra("questionType", questionType)
                                            .putExtra("markType", "国学经典"), 1001);
                        }
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.read3:
                if (articleInfo == null) return;
                if (articleInfo.getReadFlag() < 2) return;
                MobclickAgent.onEvent(AlbumLevelActivity.this, "Click_ThirdRead");
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {

                    if (articleInfo != null) {
                        if (articleInfo.getUnknowNum() <= 0) {
                            noNewWordDialog();
                        } else {
                            SharedPreferences.Editor editor = QDApplication.getContext().getSharedPreferences("弹窗状态", MODE_PRIVATE).edit();
                            editor.putString("isLevel", "no");
                            editor.commit();

                            startActivity(
                                    new Intent(AlbumLevelActivity.this, FindWordActivity.class)
                                            .putExtra("id", articleInfo.getId())
                                            .putExtra("readParcelable", readParcelable)
                                            .putExtra("type", 3).putExtra("markType", type));
                        }
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.read4:
                if (articleInfo == null) return;
                if (articleInfo.getReadFlag() < 3) return;
                MobclickAgent.onEvent(AlbumLevelActivity.this, "Click_FourthRecording");
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    startActivity(new Intent(AlbumLevelActivity.this, RecordActivity.class).putExtra("storyId", articleInfo.getId()).putExtra("title", articleInfo.getTitle()).putExtra("readParcelable", readParcelable).putExtra("needSetFlag", articleInfo.getReadFlag() < 4).putExtra("newType", "闯关").putExtra("markType", type).putExtra("tempType", ""));
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.speaker1_iv:
                if (articleInfo != null && articleInfo.getReadFlag() >= 0) {
                    SoundUtils.getInstance().playMp3(R.raw.dir_reading);
                }
                break;
            case R.id.speaker2_iv:
                if (articleInfo != null && articleInfo.getReadFlag() >= 1) {
                    SoundUtils.getInstance().playMp3(R.raw.dir_literacy);
                }
                break;
            case R.id.speaker3_iv:
                if (articleInfo != null && articleInfo.getReadFlag() >= 2) {
                    SoundUtils.getInstance().playMp3(R.raw.dir_fuxi);
                }
                break;
            case R.id.speaker4_iv:
                if (articleInfo != null && articleInfo.getReadFlag() >= 3) {
                    SoundUtils.getInstance().playMp3(R.raw.dir_record);
                }
                break;
        }
    }


    /**
     * 音频/视频
     */
    private void setBackgroundVideo() {
        // Looks up background story media for this article and then opens the first-read screen
        // that fits the answer.
        HashMap<String, String> params = new HashMap<>();
        params.put("articleId", id + "");
        ApiService.getInstance(this).getUid("backgroundStoryVoice/getBackgroundStoryVoice", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // The list sits under backgroundStoryVoice inside the result string. An empty
                    // list opens the plain reading screen by mode and type. A non-empty list uses
                    // only its first entry, opening BackgroundStoryActivity with that entry's
                    // new-style address and cover.
                    JSONArray resultStr = JSONObject.parseObject(result.getResultStr().toString()).getJSONArray("backgroundStoryVoice");
                    if (resultStr.size() == 0) {//无背景视频
                        Log.d("TAG", "onResponse: 没有视频");
                        SharedPreferences settings = getSharedPreferences("阅读模式", Context.MODE_PRIVATE);
                        String videoReadModel = settings.getString("modelType", "");
                        // Same mode routing as step 2 but with readFlag 1. Long-form or unset with
                        // 名著连载 goes to AlbumStudyWordActivity; every other valid pair goes through
                        // startActivityStudyWordActivity.
                        if (videoReadModel.equals("长篇模式") || videoReadModel.equals("")) {
                            if (type.equals("名著连载")) {
                                startActivity(
                                        new Intent(AlbumLevelActivity.this, AlbumStudyWordActivity.class)
                                                .putExtra("id", articleInfo.getId())
                                                .putExtra("title", articleInfo.getTitle())
                                                .putExtra("readFlag", 1)
                                                .putExtra("readParcelable", readParcelable)
                                                .putExtra("questionType", questionType)
                                                .putExtra("markType", "名著连载"));
                            } else if (type.equals("国学经典")) {
                                startActivityStudyWordActivity("国学经典");
                            }
                        } else if (videoReadModel.equals("翻页模式")) {
                            if (type.equals("名著连载")) {
                                startActivityStudyWordActivity("名著连载");
                            } else if (type.equals("国学经典")) {
                                startActivityStudyWordActivity("国学经典");

                            }
                        }
                    } else {
                        BackgroundVideoBean videoBean = JSON.parseObject(resultStr.get(0).toString(), BackgroundVideoBean.class);
                        Log.d("TAG", "onResponse: 有视频" + videoBean.getAddressUrl());
                        startActivity(
                                new Intent(AlbumLevelActivity.this, BackgroundStoryActivity.class)
                                        .putExtra("id", articleInfo.getId())
                                        .putExtra("audioId", videoBean.getId())
                                        .putExtra("title", articleInfo.getTitle())
                                        .putExtra("readFlag", 1)
                                        .putExtra("readParcelable", readParcelable)
                                        .putExtra("addressUrl", videoBean.getAddressUrlNew())
                                        .putExtra("cover", videoBean.getCover())
                                        .putExtra("questionType", questionType)
                                        .putExtra("type", type));
                    }
                    // The home list is flagged for refresh only after a successful lookup,
                    // whichever screen was opened.
                    SPManager.setRefresh(AlbumLevelActivity.this, true);
                } else {//无背景视频
                    // A failed result falls back to the same routing as an empty list.
                    SharedPreferences settings = getSharedPreferences("阅读模式", Context.MODE_PRIVATE);
                    String videoReadModel = settings.getString("modelType", "");
                    if (videoReadModel.equals("长篇模式") || videoReadModel.equals("")) {
                        if (type.equals("名著连载")) {
                            startActivity(
                                    new Intent(AlbumLevelActivity.this, AlbumStudyWordActivity.class)
                                            .putExtra("id", articleInfo.getId())
                                            .putExtra("title", articleInfo.getTitle())
                                            .putExtra("readFlag", 1)
                                            .putExtra("readParcelable", readParcelable)
                                            .putExtra("questionType", questionType)
                                            .putExtra("markType", "名著连载"));
                        } else if (type.equals("国学经典")) {
                            startActivityStudyWordActivity("国学经典");
                        }
                    } else if (videoReadModel.equals("翻页模式")) {
                        if (type.equals("名著连载")) {
                            startActivityStudyWordActivity("名著连载");
                        } else if (type.equals("国学经典")) {
                            startActivityStudyWordActivity("国学经典");

                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure still opens the reading screen with the same routing, and this
                // path also logs the step-2 click event.
                MobclickAgent.onEvent(AlbumLevelActivity.this, "Click_SecondRead");
                //获取阅读模式，有两个状态长篇模式和翻页模式
                SharedPreferences settings = getSharedPreferences("阅读模式", Context.MODE_PRIVATE);
                String modelType = settings.getString("modelType", "");
                if (modelType.equals("长篇模式") || modelType.equals("")) {
                    if (type.equals("名著连载")) {
                        startActivity(
                                new Intent(AlbumLevelActivity.this, AlbumStudyWordActivity.class)
                                        .putExtra("id", articleInfo.getId())
                                        .putExtra("title", articleInfo.getTitle())
                                        .putExtra("readFlag", 1)
                                        .putExtra("readParcelable", readParcelable)
                                        .putExtra("questionType", questionType)
                                        .putExtra("markType", "名著连载"));
                    } else if (type.equals("国学经典")) {
                        startActivityStudyWordActivity("国学经典");
                    }
                } else if (modelType.equals("翻页模式")) {
                    if (type.equals("名著连载")) {
                        startActivityStudyWordActivity("名著连载");
                    } else if (type.equals("国学经典")) {
                        startActivityStudyWordActivity("国学经典");
                    }
                }
            }
        });
    }

    /**
     * 跳转识字界面
     */
    private void startActivityStudyWordActivity(String markType) {
        // isHasReadLead picks ReadingWordActivity over StudyWordActivity. Both receive identical
        // extras, with readFlag 1 and the given markType.
        if (articleInfo.isHasReadLead()) {
            startActivity(new Intent(AlbumLevelActivity.this, ReadingWordActivity.class).putExtra("id", articleInfo.getId()).putExtra("title", articleInfo.getTitle()).putExtra("readFlag", 1).putExtra("readParcelable", readParcelable).putExtra("readFrom", getIntent().getStringExtra("readFrom")).putExtra("questionType", questionType).putExtra("markType", markType));
        } else {
            startActivity(new Intent(AlbumLevelActivity.this, StudyWordActivity.class).putExtra("id", articleInfo.getId()).putExtra("title", articleInfo.getTitle()).putExtra("readFlag", 1).putExtra("readParcelable", readParcelable).putExtra("readFrom", getIntent().getStringExtra("readFrom")).putExtra("questionType", questionType).putExtra("markType", markType));

        }
    }


    /**
     * Tells the server that step 3 is done by sending readflag 3. On success it sets the home
     * refresh preference and repaints cards 3 and 4 exactly as getResult's readFlag-above-2 branch
     * does, so change both together when altering card styles.
     */
    private void setReadFlag3() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id + "");
        params.put("readflag", "3");
        ApiService.getInstance(this).getUid("article/setReadFlag", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    SPUtil.setBooleanValue(AlbumLevelActivity.this, "need_refresh_home", true);
                    boolean pad = isPad(QDApplication.getContext());
                    // Raising the local flag opens the step-4 gate and the fourth speaker without
                    // a new fetch.
                    articleInfo.setReadFlag(3);
                    read3.setBackgroundResource(pad ? R.drawable.corner24_story_done : R.drawable.story_ok);
                    start3Iv.setBackgroundResource(R.drawable.story_start_on);
                    status3.setBackgroundResource(R.drawable.story_ok_on);
                    status4.setBackgroundResource(R.drawable.story_do_on);

                    read4.setBackgroundResource(pad ? R.drawable.corner24_story_doing : R.drawable.story_doing);
                    read4Iv.setBackgroundResource(R.drawable.record_icon_light);
                    tip4Tv.setTextColor(Color.parseColor("#ffffff"));
                    txt4Tv.setTextColor(Color.parseColor("#ffffff"));
                    speaker4Iv.setBackgroundResource(R.drawable.speaker_on);
                    SPManager.setRefresh(AlbumLevelActivity.this, true);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Asks once whether to keep audio guides. Both buttons save showAudioGuideDialog so getResult
     * stops asking. Positive turns the guide off for good; negative keeps the setting and plays
     * the clip if it is on.
     */
    private void showVoiceDialog() {
        AlertVoiceDialog dialog = new AlertVoiceDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new AlertVoiceDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                SPUtil.setBooleanValue(AlbumLevelActivity.this, "audioGuide", false);
                SPUtil.setBooleanValue(AlbumLevelActivity.this, "showAudioGuideDialog", true);
                isCloseVoice = false;

            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                SPUtil.setBooleanValue(AlbumLevelActivity.this, "showAudioGuideDialog", true);
                if (isCloseVoice) {
                    playGuideVoice();
                }
            }
        }).show();
    }

    /**
     * Reads a JSON string array saved under the same key in its own preferences file; getResult
     * only compares its size with 6.
     */
    public static ArrayList<String> getApkEnableArray(Context context) {
        SharedPreferences sp = context.getSharedPreferences("阅读日期", Context.MODE_PRIVATE);
        ArrayList<String> wishStr = new ArrayList<>();
        try {
            // A missing value parses as [] and gives an empty list. A malformed string fails here
            // and also gives an empty list; a failure while reading elements keeps those read
            // before it.
            org.json.JSONArray array = new org.json.JSONArray(sp.getString("阅读日期", "[]"));
            for (int i = 0; i < array.length(); i++) {
                wishStr.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wishStr;
    }

    /**
     * 获取家长课数据
     */
    private void getParentClassList() {
        // Requests the parent class offer with no parameters. data is parsed even when the result
        // is not successful and may be null.
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(@NonNull Call<JSONObject> call, @NonNull Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                ParentClassData data = SQJSONUtils.parseObject(result.getDataStr(), ParentClassData.class);

                if (data != null) {
                    data.getLink();
                }
                // The parent class dialog shows only when the call succeeded and
                // needShowParentClassDialog accepts data. Otherwise the VIP alert appears with the
                // source page, or an empty string when there is no readParcelable; a network
                // failure shows it with null data.
                if (!result.isSuccess() || !(TopLevelUtilsKt.needShowParentClassDialog(data))) {
                    DialogUtils.INSTANCE.showVipAlertDialog(AlbumLevelActivity.this, data, true,
                            readParcelable != null ? readParcelable.getSourcePage() : "");
                } else {
                    showParentClassDialog(data);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JSONObject> call, @NonNull Throwable t) {
                DialogUtils.INSTANCE.showVipAlertDialog(AlbumLevelActivity.this, null, true,
                        readParcelable != null ? readParcelable.getSourcePage() : "");
            }
        });
    }

    /**
     * VIP path: opens the poem video for the article's classic when there is one, otherwise does
     * nothing. It expects articleInfo to be loaded.
     */
    private void poemClick() {
        if (articleInfo.getChineseClassic() != null) {
            showPoemVideoDialog(articleInfo.getChineseClassic().getTitle(),
                    articleInfo.getChineseClassic().getAddressUrl(),
                    articleInfo.getChineseClassic().getCover(),
                    articleInfo.getChineseClassic().getId());
        }
    }

    /**
     * 显示家长课弹窗
     */
    private void showParentClassDialog(ParentClassData data) {
        // Guards run in order: no data, destroyed page, dialog already on screen. A cached but
        // hidden dialog is simply shown again with its original data.
        if (data == null) return;
        if (isDestroyed()) return;
        if (parentClassDialog != null && parentClassDialog.isShowing()) return;
        if (parentClassDialog != null && !parentClassDialog.isShowing()) {
            parentClassDialog.show();
            return;
        }
        // Market orders, isMarketOrder 1, use a separate dialog that is not cached. Otherwise a
        // ParentClassDialog is built, cached and shown, and its buttons call the dialog's own
        // add-teacher and save-image actions.
        if (data.getIsMarketOrder() == 1) {
            DialogUtils.INSTANCE.showParentMarketDialog(this, data);
        } else {
            parentClassDialog = new ParentClassDialog(this, data);
            parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {

                @Override
                public void onCloseClick() {

                }

                @Override
                public void onAddTeacherClick() {
                    parentClassDialog.addTeacher();
                }

                @Override
                public void onSaveImageClick() {
                    parentClassDialog.saveImage();
                }
            });

            parentClassDialog.show();
        }

    }
}
