/*
 * Drives a picture-book reading screen with three modes: recording a child's own reading of a
 * story page by page, previewing those local recordings before publishing, and playing back a
 * published work fetched from the server. onCreate reads the intent extras, prepares the views and
 * the recorder, then either offers to resume a half-finished recording (a page index kept in the
 * "UnfinishedRecords" preferences) or loads data at once. loadData fetches an article when storyId
 * is set or a finished record when only recordId is set, then hands over to setMode and
 * setCurrentPage, which redraw the page and start its audio. Each recorded page is written as a
 * WAV file under the app's files directory, converted to MP3 in the background, and uploaded
 * together with the other pages when the user publishes. Page 0 is the introduction page and pages
 * 1..totalPage show content item page-1.
 */
package com.pelralia.melmenex.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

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
import cn.drarolix.util.DialogUtils;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.file.FileUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lorrarex.lib.dns.okhttp.SQDns;
import com.lorrarex.lib_wenchang.utils.ZKToastUtilsKt;
import com.umeng.analytics.MobclickAgent;
import com.wx.goodview.GoodView;
import com.pelralia.knowledge.utils.StringUtil;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.LikeUserAdapter;
import com.pelralia.melmenex.adapter.RecordTitleAdapter;
import com.pelralia.melmenex.adapter.RecordUserNameAdapter;
import com.pelralia.melmenex.adapter.StudyWordsAdapter;
import com.pelralia.melmenex.bean.ArticleDetail;
import com.pelralia.melmenex.bean.ArticleInfo;
import com.pelralia.melmenex.bean.DownloadVideoBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.PraiseResponse;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.bean.RecordDetail;
import com.pelralia.melmenex.bean.Result;
import com.pelralia.melmenex.bean.ShareData;
import com.pelralia.melmenex.bean.ShareMsg;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.AlertRegisterDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.MyWorkVideoDialog;
import com.pelralia.melmenex.dialog.OneButtonTextDogDialog;
import com.pelralia.melmenex.dialog.OneChanceAlertDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.dialog.SaveRecordRemindDialog;
import com.pelralia.melmenex.dialog.ShareRecordDialog;
import com.pelralia.melmenex.dialog.UpdateFailedDialog;
import com.pelralia.melmenex.dialog.UpdateRecoverDialog;
import com.pelralia.melmenex.mqtt.CloudMessageSender;
import com.pelralia.melmenex.share.SharePlatform;
import com.pelralia.melmenex.share.SqShare;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.AppInfoUtils;
import com.pelralia.melmenex.utils.PandoraUtils;
import com.pelralia.melmenex.utils.PictureBookIllustrationPreloadUtil;
import com.pelralia.melmenex.utils.RecordExtKt;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.StackedItemDecoration;
import com.pelralia.melmenex.utils.StringUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.utils.UploadRecordUtils;
import com.pelralia.melmenex.utils.VideoDownloader;
import com.pelralia.melmenex.utils.idealrecorder.IdealRecorder;
import com.pelralia.melmenex.utils.idealrecorder.StatusListener;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollGridView;
import com.pelralia.melmenex.viewmodel.CommunityViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import jaygoo.widget.wlv.WaveLineView;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Page numbering used throughout: currentPage 0 is the introduction page, and pages 1..totalPage
 * show content item currentPage-1, so totalPage equals the content list size and valid pages run
 * from 0 to totalPage inclusive. For example, a story with 8 content items has 9 pages (0..8) and
 * 9 recording files per format, named storyId-0 through storyId-8. Most state below is shared
 * between the click handler, the network callbacks and the recorder listener, so they must agree
 * on this numbering.
 */
public class RecordActivity extends AppCompatActivity {
    private static  final Log log = LogFactory.getLog(RecordActivity.class);
    /**
     * Minimum gap in milliseconds between two accepted publish taps, compared against
     * lastClickTime in onClick. For example, a tap at 5000 ms is accepted and sets lastClickTime;
     * a second tap at 5600 ms gives 600 < 1000, so it is ignored; a tap at 6100 ms gives 1100 and
     * is accepted.
     */
    private static final long CLICK_DELAY = 1000L;
    /**
     * Becomes true as soon as the re-record dialog is opened, whatever the user then picks; it
     * turns the "source" log field into "2" and is passed on to the report screen.
     */
    private boolean isAgainRecord = false;
    /**
     * Mode selects which action bar, navigation buttons and page content are shown. ModeRecord
     * records the child's own reading of the loaded article, ModePreview plays the local
     * recordings back before publishing, and ModePlay plays a published work whose per-page audio
     * URLs come from the server.
     */
    public enum Mode {
        ModeRecord,
        ModePreview,
        ModePlay,

    }

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have both run; nothing that touches them may run before that point.
     */
    @BindView(R.id.placeholder_text)
    TextView placeholderText;//占位文本

    @BindView(R.id.notice_content_text)
    TextView noticeContentText;

    @BindView(R.id.notice_new_text)
    TextView noticeNewText;
    @BindView(R.id.cl_card)
    ConstraintLayout clCard;
    @BindView(R.id.iv_intro)
    ImageView ivIntro;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;//进度条
    @BindView(R.id.left_num_tv)
    TextView leftNumTv;//当前页码
    @BindView(R.id.right_num_tv)
    TextView rightNumTv;//总页数
    @BindView(R.id.tvTip)
    TextView tvTip;//版权文本

    @BindView(R.id.progress_iv)
    LinearLayout progressIVLayout;//进度条+文本
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.wave_layout)
    RelativeLayout waveLayout;
    @BindView(R.id.first_layout)
    LinearLayout firstLayout;
    @BindView(R.id.second_layout)
    LinearLayout secondLayout;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;

    @BindView(R.id.tv_time)
    TextView tvTime; //录制时间
    @BindView(R.id.rv_like)
    RecyclerView rvLike;//点赞用户头像列表
    @BindView(R.id.btn_like)
    TextView btnLike; //点赞次数
    @BindView(R.id.iv_like)
    ImageView ivLike;//点赞按钮
    @BindView(R.id.ll_action_preview)
    ConstraintLayout llActionPreview; //预览操作区
    @BindView(R.id.ll_action_play)
    ConstraintLayout llActionPlay;//播放操作区
    /**
     * Floating "+1" animation shown above ivLike after a successful praise request; its text size
     * is picked per device in didClickLike.
     */
    private GoodView goodView;//点赞+1效果
    @BindView(R.id.tv_intro)
    TextView tvIntro; //简介文本（大家好，我叫XXX，今天我给大家朗读....）
    @BindView(R.id.gv_word)
    NoScrollGridView gvWord;
    @BindView(R.id.ll_tip)
    LinearLayout llTip; //提示信息
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.clSound)
    View clSound;
    @BindView(R.id.btn_again)
    Button btnAgain;
    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.iv_card)
    ImageView ivCard;//页面配图
    @BindView(R.id.iv_cardView)
    CardView ivCardView;

    /**
     * ivAudio and ivAudio_0 get the same visibility in setCurrentPage and onFileSaveSuccess and
     * the same margins in setAudioButtonMargins; only ivAudio receives the playing animation and
     * the idle icon.
     */
    @BindView(R.id.iv_audio)
    ImageView ivAudio; //播放按钮
    @BindView(R.id.iv_audio_0)
    ImageView ivAudio_0; //播放按钮

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;


    @BindView(R.id.ll_action_record)
    LinearLayout llActionRecord;

    @BindView(R.id.tv_page)
    TextView tvPage;

    @BindView(R.id.btn_record)
    ImageView btnRecord;

    @BindView(R.id.view_wave)
    WaveLineView viewWave;

    @BindView(R.id.tv_seconds)
    TextView tvSeconds;

    @BindView(R.id.rvUsername)
    RecyclerView rvUsername;

    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;

    @BindView(R.id.btn_back)
    ImageView backBtn;

    @BindView(R.id.btn_last)
    Button btnLast;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.btn_last_preview)
    TextView btnLastPreview;

    @BindView(R.id.btn_next_preview)
    TextView btnNextPreview;
    
    @BindView(R.id.btn_last_play)
    ImageView btnLastPlay;
    
    @BindView(R.id.btn_next_play)
    ImageView btnNextPlay;

    /**
     * Message code the handler reacts to by re-enabling btnSave. The upload callbacks run on
     * OkHttp's worker thread, so they post this message rather than touching the button directly.
     */
    private static final int COMPLETED = 0;

    private String title;
    private RecordTitleAdapter titleAdapter;
    private RecordUserNameAdapter userNameAdapter;
    /**
     * Current screen mode; it stays null until a load succeeds and calls setMode, so code reading
     * it before then (word taps, back handling) takes the non-play path.
     */
    private Mode mode;
    private String from;
    private IdealRecorder idealRecorder;

    private LikeUserAdapter mLikeUserAdapter;
    private IdealRecorder.RecordConfig recordConfig;
    private ArticleDetail articleDetail;
    private ReadParcelable readParcelable;
    private RecordDetail recordDetail;
    /**
     * storyId, recordId and reportId come from the intent with -1 meaning absent. storyId decides
     * between recording (article load) and playback (record load), and storyId > 0 is required
     * before a recorder is created.
     */
    private int storyId;
    private int recordId;
    private int reportId;
    /**
     * Time the current page was shown, reset by every setCurrentPage call; the next button turns
     * the difference into whole seconds for the reading log.
     */
    private long startTime;
    private StudyWordsAdapter adapter;
    /**
     * Words of the current content page in record mode; setCurrentPage clears and refills this
     * list and then notifies the word grid adapter, and clickWord marks entries as tapped.
     */
    private ArrayList<Word> words = new ArrayList<>();
    /**
     * Per-page audio URLs of a published work, parsed from recordDetail; the list is indexed
     * directly by currentPage, so page 0 uses the first entry.
     */
    private List<String> sounds = new ArrayList<>();
    private int currentPage = 0;
    /**
     * Number of content items; also the index of the last page, because page 0 is the
     * introduction.
     */
    private int totalPage;
    /**
     * Sixty-second countdown that shows the remaining recording time in tvSeconds; it is started
     * by the recorder's start callback and reset by its stop callback.
     */
    private TimeCount time;
    /**
     * Holds the most recent Retrofit call started from this screen; each new request overwrites
     * it.
     */
    private Call<JSONObject> call;
    /**
     * Set when someone else's published work has no plays left for this viewer; playPageRecord
     * then skips playback and the preview completion handler stops advancing.
     */
    private boolean isLock;
    /**
     * Makes reportReadOnce fire at most once per activity instance, the first time a played work
     * reaches page 2.
     */
    private boolean isReport;
    private CustomDialog dialog;
    private OneButtonTextDogDialog toRecordTipDialog;// 跳转录制提示弹窗
    private ArrayList<Integer> clickSet = new ArrayList<>();
    private ArrayList<Integer> unclickSet = new ArrayList<>();
    private Integer[] clickWords, unclickWords;
    private ParentClassDialog parentClassDialog;
    private ShareData shareData;
    private CustomDialog vipDialog;
    /**
     * Id of the article behind a played work; when playback of the last page finishes on the "作品墙"
     * path, a value other than -1 opens OldUserActivity for it.
     */
    private int articleId = -1;
    /**
     * Defaults to true; after a successful upload it gates setReadRecordFlag and getResult.
     */
    private boolean needSetFlag;
    private boolean showReadingComprehension;
    private int newKnow = 0;
    private String newType;
    /**
     * Time of the last accepted publish tap, shared by the save button and the direct-upload path
     * of the next button so both obey CLICK_DELAY.
     */
    private long lastClickTime = 0;
    /**
     * oneChanceDialogShowen mirrors the stored "experienced" flag and hasOncChance whether the
     * one-time trial is still unused; handlerOneChance reads both to decide whether to block
     * loading with the trial dialog.
     */
    private boolean oneChanceDialogShowen = false;
    private boolean hasOncChance = false;
    /**
     * Defaults to 2; updateSimple may replace it with the server's value. When it is 1, finishing
     * the last page uploads straight away instead of switching to preview.
     */
    private Integer isSimple = 2;
    /**
     * Copied from the article's end-page UI type after loading and sent with every process log.
     */
    public int pageVersion = 1;
    private int sourceType = 1;
    private String markType = "";
    private String tempType = "";
    /**
     * True from the start of an entry load until its response or failure arrives, so onResume and
     * the trial dialog do not start a second load for the same screen.
     */
    private boolean isEntryLoadInProgress = false;
    /**
     * Page to open once the entry load finishes: 0 for a fresh start, or the saved page when the
     * user chooses to resume.
     */
    private int entryLoadPage = 0;
    /**
     * Saved page read in onCreate, -1 when none; the recovery dialog uses it both to resume and to
     * know how many page files to delete.
     */
    private int startPageAfterRestore = -1;
    /**
     * True while the resume dialog is waiting for an answer; playPageRecord stays silent and
     * onResume neither runs the trial check nor starts loading during that time.
     */
    private boolean isWaitingForRecoveryChoice = false;
    private OneButtonTextDogDialog tipOpportunityOverDialog;
    private MyWorkVideoDialog myWorkVideoDialog;
    /**
     * Separate Retrofit instance built lazily by getIndependence and reused for later video
     * requests.
     */
    private Retrofit independenceRetrofit;
    /**
     * Last generated video URL; the video dialog's save button shares it again.
     */
    private String videoUrl;

    /**
     * Created while the activity is being constructed on the main thread, so it is bound to the
     * main looper and its handleMessage runs there; it only reacts to COMPLETED.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COMPLETED) {
                btnSave.setEnabled(true);
            }
        }
    };
    /**
     * Keys of the form "page_detail" already reported by postRecordFailLog; a repeat of the same
     * failure text on the same page is not sent again during this activity's life.
     */
    private List<String> failList = new ArrayList<>();
    /**
     * Read from the "audioGuide" preference with a default of true; when true, playPageRecord
     * plays the spoken introduction guide on page 0 before anything has been recorded.
     */
    private boolean isCloseVoice;
    private ShareRecordDialog shareDialog;

    /**
     * Startup order matters: setView reads the ids, setRecord needs storyId to decide whether to
     * build the recorder, and the saved-page lookup is keyed by storyId. With a saved page of 3
     * the resume dialog is shown and loading waits for the answer; with -1 the article or record
     * is loaded from page 0 at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        isCloseVoice = SPUtil.getBooleanValue(this, "audioGuide", true);

        markType = getIntent().getStringExtra("markType");
        tempType = getIntent().getStringExtra("tempType");
        showReadingComprehension = getIntent().getBooleanExtra("showReadingComprehension", false);
        readParcelable = getIntent().getParcelableExtra("readParcelable");
        newKnow = getIntent().getIntExtra("newKnow", 0);
        // setView must run before setRecord and getSavedPageForCurrentStory, because both depend
        // on the storyId it reads from the intent.
        setView();
        setRecord();
        int savedPage = getSavedPageForCurrentStory();
        startPageAfterRestore = savedPage;
        // Any saved page, including 0, counts as unfinished work; -1 means nothing was stored for
        // this story.
        if (savedPage > -1) {
            entryLoadPage = savedPage;
            isWaitingForRecoveryChoice = true;
            updateRecoverDialog();
        } else {
            entryLoadPage = 0;
            isWaitingForRecoveryChoice = false;
            startEntryLoad(entryLoadPage);
        }
        // Read once here; onResume uses these values through handlerOneChance, and the trial
        // dialog's lesson button updates oneChanceDialogShowen.
        hasOncChance = checkOneChance();
        oneChanceDialogShowen = SPManager.isExperienced(QDApplication.getContext());
        // The view model field is declared further down the class; it is assigned here after the
        // load has already been started.
        viewModel = new ViewModelProvider(this).get(CommunityViewModel.class);
        // Asynchronous; isSimple keeps its default of 2 until the server answers, so a user who
        // finishes quickly still goes through preview.
        updateSimple();
        updateNextButtonVisibility();
    }

    /**
     * Reads the remaining intent extras, applies the light status bar, and wires the back button,
     * the word grid and the stacked praise-avatar list.
     */
    private void setView() {
        articleId = getIntent().getIntExtra("articleId", -1);
        storyId = getIntent().getIntExtra("storyId", -1);
        recordId = getIntent().getIntExtra("recordId", -1);
        reportId = getIntent().getIntExtra("reportId", -1);
        title = getIntent().getStringExtra("title");
        from = getIntent().getStringExtra("from");
        needSetFlag = getIntent().getBooleanExtra("needSetFlag", true);
        newType = getIntent().getStringExtra("newType");
        sourceType = getIntent().getIntExtra("sourceType",1);
        //设置浅色状态栏
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvTitle.setText(title);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { back();  }
        });
        // The words list is handed to the grid adapter here; later pages reuse the same list by
        // clearing and refilling it in setCurrentPage.
        adapter = new StudyWordsAdapter(words, this);
        // The pinyin preference key includes the user id, so the setting is kept per account.
        adapter.setShowPinyin(SPUtil.getBooleanValue(this, "control_pinyin" + SPManager.getUid(this), false));
        gvWord.setAdapter(adapter);
        gvWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Word taps do nothing in preview and playback; in those modes the grid is hidden
                // on content pages anyway and only the page text is shown.
                if (mode == Mode.ModePreview || mode == Mode.ModePlay) {
                    return;
                }

                clickWord(position);
            }
        });
        goodView = new GoodView(this);
        // The check keeps the overlapping decoration from being added twice; the negative -6 dp
        // spacing makes neighbouring avatars overlap.
        if(rvLike.getItemDecorationCount() == 0){
            rvLike.addItemDecoration(new StackedItemDecoration(QMUIDisplayHelper.dp2px(this, -6)));
        }
        rvLike.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mLikeUserAdapter = new LikeUserAdapter(this, R.layout.item_like_user_stack_24, new ArrayList<>());
        rvLike.setAdapter(mLikeUserAdapter);
        // Lifting a finger on the avatar list opens the praise list sheet, pauses the current
        // sound while it is shown and resumes it from the close callback. The listener returns
        // false in both branches so the list still receives the touch.
        rvLike.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                BottomDialog dialog = RecordExtKt.showPraiseBottom(RecordActivity.this, recordId, () -> {
                    SoundUtils.getInstance().resume();
                    return null;
                });
                if (dialog != null) {
                    com.kongzue.dialogx.dialogs.DialogXCompatKt.onShow(dialog, dialog1 -> SoundUtils.getInstance().pause());
                }
                return false;
            }
            return false;
        });
    }


    /**
     * Builds the expiry dialog on the first call and reuses it afterwards, only re-showing it when
     * hidden. The positive button opens VIPActivity, flagging it as a story when markType is "故事";
     * the negative button closes this screen.
     */
    private void showVIPExpireDialog() {
        if (vipDialog == null) {
            MySelfInfo.getInstance().getCache(this);
            vipDialog = new CustomDialog(this);
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);

            vipDialog.setTitle("亲爱的" + Objects.toString(MySelfInfo.getInstance().getNickname(), ""))
                    .setNegtive("取消").setPositive("前往").showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容" + "150" + "小时轻松认识3000字！", "开通会员，继续阅读吧！")
                    .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    vipDialog.dismiss();
                    startActivity(new Intent(RecordActivity.this, VIPActivity.class).putExtra("isStory", "故事".equals(markType))
                    .putExtra("readParcelable",readParcelable));
                }

                @Override
                public void onNegtiveClick() {
                    vipDialog.dismiss();
                    finish();
                }
            }).show();
        } else {
            if (!(vipDialog.isShowing())) {
                vipDialog.show();
            }
        }

    }


    /**
     * Blocking notice whose single button closes the screen; it cannot be dismissed with back or
     * an outside tap.
     */
    private void showKnowDialog(String title,String content) {
        MatureDialog dialog = new MatureDialog(this);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new MatureDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                finish();

            }
        }).show();

    }

    /**
     * Non-cancellable registration prompt. Cancel closes this screen, the code button saves the
     * dialog's QR image to the gallery, and the copy button puts the weChat text on the clipboard
     * and then tries to open another app.
     */
    private void showResigter(String url, final String weChat, int registerDay) {
        AlertRegisterDialog dialog = new AlertRegisterDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setUrl(url);//二维码
        dialog.setDays(registerDay);
        dialog.setOnClickBottomListener(new AlertRegisterDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                finish();
                dialog.dismiss();
            }

            @Override
            public void onShotCodeClick() {
                Bitmap bitmap = convertViewToBitmap(dialog.getCodeImage());
                saveImageToGallery(bitmap);
            }

            @Override
            public void onCopyClick() {
                ClipboardManager clipboardManager = (ClipboardManager) QDApplication
                        .getContext().getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setText(weChat);
                CustomToast.showToast(QDApplication.getContext(),"微信号复制成功",2000);
                // The one-second delay lets the "copied" toast be seen before leaving; if the
                // target launcher activity is not installed, ActivityNotFoundException is caught
                // and a toast explains it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            ComponentName cn = new ComponentName("com.tencent.mm",
                                    "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory("android.intent.category.LAUNCHER");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cn);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            CustomToast.showToast(QDApplication.getContext(),"检查到您手机没有安装微信，请安装后使用该功能", 2000);
                        }
                    }
                }, 1000);

            }
        }).show();
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current width and height, so the view
     * must already be laid out; a zero width or height makes Bitmap.createBitmap throw.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named by the current time in milliseconds into the
     * public DCIM folder, then registers it with MediaStore and requests a media scan so it
     * appears in the gallery. Unmounted storage or a file that cannot be opened ends early with a
     * toast.
     */
    public void saveImageToGallery(Bitmap mBitmap) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CustomToast.showToast(QDApplication.getContext(),"sdcard未使用",2000);
            return;
        }
        File appDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CustomToast.showToast(QDApplication.getContext(),
                    "请前往“设置”-“隐私设置”中开启相册权限", 2000);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //保存图片后通知更新媒体库
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        QDApplication.getContext().sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file))
        );
       CustomToast.showToast(QDApplication.getContext(), "保存二维码成功", 2000);
    }

    /**
     * Chooses 44100 Hz when the high-rate preference is set and 16000 Hz otherwise, and treats a
     * stored audio source of 0 as 1. The recorder, its config and the countdown are created only
     * when storyId > 0, so in playback mode idealRecorder and time remain null.
     */
    private void setRecord() {
        int frequency;
        if (SPManager.getUse40K_HZ(this)) {
            frequency = 44100;
        } else {
            frequency = 16000;
        }
        int audioSource = SPManager.getAudioSource(this);
        if (audioSource == 0) {
            audioSource = 1;
        }

        if (storyId > 0) {
            idealRecorder = IdealRecorder.getInstance();
            idealRecorder.init(this);
            recordConfig = new IdealRecorder.RecordConfig(audioSource, frequency, 16, 2);
            // The 60,000 ms countdown matches setMaxRecordTime(60000) in initAudioRecorder and
            // ticks once per second.
            time = new TimeCount(60000, 1000);
            initAudioRecorder();
        }
    }


    /**
     * Tells the server a published work was played; both callbacks ignore the result.
     */
    private void reportReadOnce() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", recordId + "");
        ApiService
                .getInstance(QDApplication.getContext())
                .getUid("soundRecordV2/ReadOnce", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    /**
     * Marks the load as in progress before the request starts, so an onResume arriving meanwhile
     * does not start a second one.
     */
    private void startEntryLoad(int targetPage) {
        entryLoadPage = targetPage;
        isEntryLoadInProgress = true;
        loadData(targetPage);
    }

    private void loadData() {
        loadData(0);
    }

    /**
     * Two branches: with a storyId it loads the article to record and opens targetPage in record
     * mode; otherwise, with a recordId, it loads a published work for playback and starts at page
     * 0. A loading dialog covers both requests and is dismissed in every callback that reaches the
     * UI.
     */
    private void loadData(int targetPage) {
        if (storyId != -1) {
            LoadingAlertDialog dialog = new LoadingAlertDialog(this);
            dialog.show();

            HashMap<String, String> params = new HashMap<>();
            params.put("id", storyId + "");
            params.put("source", "soundRecord");
            call = ApiService
                    .getInstance(this)
                    .getUid("article/recordArticle", params);
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // Responses can arrive after the user has left; touching views of a finishing
                    // activity is skipped, which also leaves the in-progress flag set, harmless
                    // since the screen is going away.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    isEntryLoadInProgress = false;
                    dialog.dismiss();
                    // On an unsuccessful result nothing is stored, so articleDetail stays null and
                    // the next onResume starts a new load.
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        articleDetail = JSON.parseObject(httpResult.getDataStr(), ArticleDetail.class);
                        if (articleDetail != null) {
                            pageVersion = articleDetail.getSoundEndPageUiType();
                            tvTitle.setText(articleDetail.getTitle());
                            tvUserName.setText(articleDetail.getBabyName());
                            tvAge.setText(String.format("%s岁", articleDetail.getAge()));
                            tvInfo.setText(String.format("总识字量：%s个    累计阅读：%s", articleDetail.getGrowRecord().getAllKnownWord(), articleDetail.getGrowRecord().getReadWordNum()));
                            // For example, 8 content items give totalPage 8 and pages 0..8.
                            totalPage = articleDetail.getContent().size();
                        }

                        // setMode already calls setCurrentPage(0); the word grid and intro lists
                        // are set up next, and setCurrentPage(targetPage) then moves to the resume
                        // page, playing that page's audio last.
                        setMode(Mode.ModeRecord);
                        setWordView();
                        setRecordTitleRv();
                        setCurrentPage(targetPage);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    isEntryLoadInProgress = false;
                    dialog.dismiss();
                }
            });
        }else if (recordId != -1) {
            LoadingAlertDialog dialog = new LoadingAlertDialog(this);
            dialog.show();

            HashMap<String, String> params = new HashMap<>();
            params.put("id", recordId + "");
            if (from != null) {
                params.put("from", from);
            }
            call = ApiService
                    .getInstance(this)
                    .getUid("soundRecord/getSoundRecordDetail", params);
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    isEntryLoadInProgress = false;
                    dialog.dismiss();
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        recordDetail = JSON.parseObject(httpResult.getDataStr(), RecordDetail.class);
                        // For a work owned by someone else with no plays left, the screen is
                        // locked and the prompt to record one's own work is shown; the owner is
                        // never locked here.
                        if (recordDetail.getUserId() != Integer.parseInt(SPManager.getAccountid
                                (RecordActivity.this))) {
                            if (recordDetail.getCanReadNum() <= 0) {
                                isLock = true;
                                showToRecordTipDialog();
                            }
                        }
                        // Share statistics are fetched in the background so the share texts can
                        // use them later; without them the texts fall back to defaults.
                        getShareData(recordDetail.getArticleId());
                        // Selects one of two footer layouts depending on the server's sameRecord
                        // flag.
                        if(recordDetail.getSameRecord()){
                            firstLayout.setVisibility(View.GONE);
                            secondLayout.setVisibility(View.VISIBLE);
                        }else{
                            firstLayout.setVisibility(View.VISIBLE);
                            secondLayout.setVisibility(View.INVISIBLE);
                        }
                        tvUserName.setText(recordDetail.getBabyName());
                        tvAge.setText(String.format("%s岁", recordDetail.getAge()));
                        tvInfo.setText(String.format("总识字量：%s个    累计阅读：%s", recordDetail.getAllKnownWord(), recordDetail.getReadWordNum()));

                        String zoneCode = QDApplication.getContext().getSharedPreferences("时区", Context.MODE_PRIVATE).getString("zoneCode", "");
                        // The server time is taken as GMT+8 and shifted to the device zone.
                        TimeZone aimTime = TimeZone.getTimeZone("GMT+08:00");
                        TimeZone defaultTime = TimeZone.getDefault();
                        try {
                            // A ParseException from an unexpected time format is caught below and
                            // leaves tvTime with its previous text.
                            tvTime.setText("录制于：" + transformTime(recordDetail.getTimeZoneCreateTime(), aimTime, defaultTime));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        btnLike.setText(recordDetail.getPraiseCount() + "");
                        setLikeImage(false);

                        // Audio URLs are stored per page; playPageRecord reads the entry matching
                        // currentPage.
                        sounds = JSON.parseArray(recordDetail.getSound(), String.class);
                        totalPage = recordDetail.getContent().size();

                        // The progress bar works in percent; setCurrentPage computes
                        // currentPage/totalPage*100.
                        progressBar.setMax(100);
                        // Switching to ModePlay calls setCurrentPage(0), which starts playing page
                        // 0; its completion advances through the pages one by one.
                        setMode(Mode.ModePlay);
                        setWordView();
                        setRecordTitleRv();
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    isEntryLoadInProgress = false;
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows at most four avatars: a list of 5 or more is cut to its first 4 (7 becomes 4), while 4
     * or fewer are shown as they are. With isSetResult the full praise data is returned to the
     * caller through setResult so it can refresh its own list.
     */
    private void setLikeImage(boolean isSetResult) {
        List praiseList = recordDetail.getPraiseList();
        if (praiseList.size() >= 5) {
            praiseList = new ArrayList<>(praiseList.subList(0, 4));
        }
        if (isSetResult) {
            Intent intent = new Intent().putExtra("recordId", recordId)
                    .putExtra("praiseCount", recordDetail.getPraiseCount())
                    .putExtra("praiseList", recordDetail.getPraiseList())
                    .putExtra("userPraiseCount", recordDetail.getMePraiseCount());
            setResult(RESULT_OK, intent);
        }
        mLikeUserAdapter.setData(praiseList);
        mLikeUserAdapter.notifyDataSetChanged();

    }

    /**
     * Creates the prompt on first use; creation can return null after an exception, in which case
     * nothing is shown.
     */
    private void showToRecordTipDialog() {
        if (toRecordTipDialog == null) {
            toRecordTipDialog = createToRecordTipDialog();
        }
        if (toRecordTipDialog != null) {
            toRecordTipDialog.show();
        }
    }

    /**
     * Close finishes this screen; the button takes the user to the main screen to record their own
     * work.
     */
    private OneButtonTextDogDialog createToRecordTipDialog() {
        try {
            OneButtonTextDogDialog dialog = new OneButtonTextDogDialog(RecordActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("糟糕~作品播放次数用完了，\n快快录制作品解锁更多播放次数吧，\n其他小朋友也想要听一听你的作品！")
                    .setButtonText("去录制")
                    .setSoundStr(R.raw.work_wall_lock_tip)
                    .setDialogListener(new OneButtonTextDogDialog.OneButtonTextDogListener() {
                        @Override
                        public void onCloseButtonClick() {
                            finish();
                        }

                        @Override
                        public void onOkButtonClick() {
                            jumpMainActivity();
                        }
                    });
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.e("TAG", "createToRecordTipDialog()发生异常----:" + e.getMessage());
            return null;
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the existing task, including this activity, so the
     * main screen becomes the only one left.
     */
    private void jumpMainActivity() {
        // 跳转首页，清空任务栈
        Intent intent = new Intent(RecordActivity.this, QDMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Only reloads the cached profile; callers read the VIP state from MySelfInfo afterwards.
     */
    public void isVip() {
        MySelfInfo.getInstance().getCache(this);
    }

    /**
     * Parses the server time with the device zone and shifts it by the offset difference between
     * the two zones, taken at that instant so daylight saving is respected. Example: a device at
     * UTC and an aim zone of GMT+8 give an offset of 8 hours, so "10:00:00" on some day becomes
     * "02:00:00" on that day. A null input returns an empty string; a malformed one throws
     * ParseException.
     */
    public static String transformTime(String aimTime, TimeZone aimTimeZone, TimeZone defaultTImeZone) throws ParseException {
        String default_time = "";
        if (aimTime != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date date = sdf.parse(aimTime);  //根据时间字符串创建时间类


            int timeOffset = aimTimeZone.getOffset(date.getTime()) - defaultTImeZone.getOffset(date.getTime());  //获取偏移时差
            Date default_date = new Date(date.getTime() - timeOffset);   //根据时差获取当地时间
            default_time = sdf.format(default_date);
        }
        return default_time;

    }

    /**
     * Links the article to the newly created sound record id on the server; the response is
     * ignored.
     */
    public void getReport(int soundRecordId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("articleId", storyId + "");
        params.put("soundRecordId", String.valueOf(soundRecordId));
        ApiService
                .getInstance(this)
                .getUid("articleComprehension/setReport", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });

    }


    /**
     * Shows the action bar of the chosen mode and hides the others, and re-enables publishing when
     * entering preview. It ends with setCurrentPage(0), so the screen returns to the introduction
     * page and starts its audio; callers that want another page must call setCurrentPage
     * afterwards, as loadData does.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        switch (mode) {
            case ModeRecord:
                llTip.setVisibility(View.VISIBLE);
                llActionRecord.setVisibility(View.VISIBLE);

                llActionPreview.setVisibility(View.INVISIBLE);
                llActionPlay.setVisibility(View.GONE);
                break;
            case ModePreview:
                llTip.setVisibility(View.INVISIBLE);
                llActionRecord.setVisibility(View.INVISIBLE);

                llActionPreview.setVisibility(View.VISIBLE);
                llActionPlay.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                break;
            case ModePlay:
                llTip.setVisibility(View.INVISIBLE);
                llActionRecord.setVisibility(View.INVISIBLE);

                llActionPreview.setVisibility(View.INVISIBLE);
                llActionPlay.setVisibility(View.VISIBLE);
                break;
        }
        setCurrentPage(0);
    }

    private void setWordView() {
        // Uses the record's layout in play mode and the article's otherwise, so the matching
        // object must already be loaded. Layout codes map to rows by columns: for example 4 gives
        // 4 rows of 8 columns and 6 gives 2 rows of 4; other codes leave the grid as it was.
        switch (mode == Mode.ModePlay ? recordDetail.getShowMode() : articleDetail.getShowMode()) {
            case 1:
                initLineCol(2, 6);
                break;
            case 2:
                initLineCol(3, 6);
                break;
            case 3:
                initLineCol(2, 8);
                break;
            case 4:
                initLineCol(4, 8);
                break;
            case 5:
                initLineCol(7, 9);
                break;
            case 6:
                initLineCol(2, 4);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The grid gets the column count and the adapter gets both values, so the adapter can size its
     * cells for the layout.
     */
    private void initLineCol(int linenum, int colnum) {
        gvWord.setNumColumns(colnum);
        adapter.setLineAndCol(linenum, colnum);
    }

    /**
     * back() decides whether to finish or ask about keeping the recording; super.onBackPressed
     * then runs as well.
     */
    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();

    }

    /**
     * The back key is routed to back() and reported as not consumed; any other key re-enables the
     * publish button before normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            btnSave.setEnabled(true);
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Playback just closes. Otherwise a running recording is stopped first so its file is written,
     * and if page 0 has a recording the user is asked whether to keep it. Cancelling forgets the
     * saved page and deletes the files; confirming keeps both, so the resume dialog offers them on
     * the next visit.
     */
    private void back() {
        if (mode == Mode.ModePlay) {
            finish();
        } else {
            if (idealRecorder != null && idealRecorder.isRecording()) {
                idealRecorder.stop();
            }
            if (isRecordFileExists(0)) {
                SaveRecordRemindDialog.show(new SaveRecordRemindDialog.OnSaveRecordListener() {
                    @Override
                    public void onCancel() {
                        clearUnfinishedRecordState();
                        deleteRecordFile();
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
            } else {
                finish();
            }
        }

    }

    /**
     * Plays the sound of a tapped word and marks it as tapped. Taps within the fast-double-click
     * window are dropped, blank cells and punctuation get spoken prompts, placeholders holding
     * letters or digits play the letter sound, and ordinary words play the recording named by
     * their phonetic value.
     */
    private void clickWord(int position) {
        if (YUtils.isFastDoubleClick()) {
            return;
        }
        if (words == null) {
            return;
        }
        // Positions at or past the end of the list are empty grid cells or the corner button.
        if (position > words.size() || position == words.size()) {
            // 点到空白处 以及右下角按钮
            SoundUtils.getInstance().playMp3(R.raw.click_blank_prompt);
            return;
        }
        Word word = words.get(position);
        // Blank cells and punctuation are handled here, so later checks only see words with text
        // or with a status other than -1.
        if(playInvalidWordClickPrompt(word)){
            return;
        }
        if (word.getWord() == null) {
            return;
        }
        int status = word.getStatus();
        String str = word.getWord();
        // Because punctuation already returned above, this branch is reached by placeholders
        // (status -2) that carry text; those with letters or digits play the letter sound and the
        // rest stay silent.
        if (status == -1 || status == -2) {
            // 标点符号 占位符 这里监控点击英文字符
            if (StringUtils.isAlphaNumeric(str)) {
                String url = "http://audio.example/audio/englishChar/" + str + ".mp3";
                SoundUtils.getInstance().playOnline(url);
            }
            return;
        }
        String url = "http://audio.example/audioNewBz/ownwordNew/" + words.get(position).getPhonetic() + ".mp3";
        SoundUtils.getInstance().playOnline(url);
        // The tapped flag is set once and the grid is redrawn only when it changes.
        if (!words.get(position).isClick()) {
            words.get(position).setClick(true);
            adapter.notifyDataSetChanged();
        }
    }

    private boolean playInvalidWordClickPrompt(Word word) {
        if(isBlankWord(word)){
            SoundUtils.getInstance().playMp3(R.raw.click_blank_prompt);
            return true;
        }
        if(isPunctuationWord(word)){
            SoundUtils.getInstance().playMp3(R.raw.click_punctuation_prompt);
            return true;
        }
        return false;
    }

    private boolean isBlankWord(Word word) {
        // A null word counts as blank, as does a placeholder with no text.
        return word == null || (word.getStatus() == -2 && TextUtils.isEmpty(word.getWord()));
    }

    private boolean isPunctuationWord(Word word) {
        return word != null && word.getStatus() == -1;
    }

    public CommunityViewModel viewModel;

    /**
     * Fetches an analytics id asynchronously and, when one exists, asks the server which finish
     * flow to use; a successful reply's result text is parsed as the new isSimple value. Failures
     * keep the default.
     */
    private void updateSimple() {
        AnalyticsManager.INSTANCE.getIdDiff(this, new AnalyticsManager.IdDiffCallback() {
            @Override
            public void onResult(String idDiff) {
                if (idDiff != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("idDiff", idDiff);
                    ApiService
                            .getInstance(RecordActivity.this)
                            .getUid("ShareBoost/WorkFlow", params)
                            .enqueue(new Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    if (isFinishing() || isDestroyed()) {
                                        return;
                                    }
                                    HttpResult httpResult = new HttpResult(response.body());
                                    if (httpResult.isSuccess()) {
                                        isSimple = Integer.parseInt(httpResult.getResultStr());
                                    }
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {

                                }
                            });
                }
            }
        });
    }

    /**
     * Single handler for the bound buttons. Record-mode navigation guards against a missing
     * article and fast double taps; preview and playback navigation only check bounds and stop the
     * current audio before turning the page.
     */
    @OnClick({R.id.btn_last, R.id.btn_next, R.id.iv_audio, R.id.btn_record, R.id.btn_last_preview,
            R.id.btn_next_preview, R.id.btn_again, R.id.btn_save, R.id.btn_last_play, R.id.btn_next_play,
            R.id.btn_share, R.id.btn_like, R.id.iv_like, R.id.btn_share_other, R.id.btn_same})
    public void onClick(View v) {
        switch (v.getId()) {
            // Next in record mode. Audio is stopped, and a running recording is stopped so its
            // file is written; without a running recording the page must already have a file, or a
            // tip is shown and nothing else happens. Before the last page, the reading log is sent
            // and the next page opens; on the last page the session is finished.
            case R.id.btn_next: //下一页
                if (articleDetail == null) {
                    break;
                }
                if (YUtils.isFastDoubleClick()) {
                    break;
                }
                long stopTime = System.currentTimeMillis();
                // Whole seconds spent on this page, for example shown at 10,000 ms and tapped at
                // 13,500 ms gives 3.
                long diff = (stopTime - startTime) / 1000;
                SoundUtils.getInstance().stop();
                if (idealRecorder.isRecording()) {
                    idealRecorder.stop();
                } else {
                    if (!isRecordFileExists()) {
                        showTipsView("提示", "这一页还没有录制呢，不能跳转下一页哟～",
                                "确定", R.raw.record_not_complete, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                        return;
                    }
                }
                // currentPage < totalPage means there is another page; for 8 content pages, a tap
                // on page 8 finishes instead.
                if (currentPage < totalPage) {
                    submitTest(diff, false);//参数：读的时间，是否完成阅读
                    setCurrentPage(currentPage + 1);
                } else {//最后一页：完成录制
                    MobConstants.INSTANCE.pushWithSourcePage(this, "Read_Record_Finish", readParcelable);
                    submitTest(diff, true);
                    long currentTime;
                    // With isSimple 1 the recordings are uploaded directly, throttled by
                    // CLICK_DELAY, and the process log says the work was released; otherwise the
                    // log says it was not, and the screen moves to preview.
                    if (isSimple == 1) {
                        currentTime = System.currentTimeMillis();
                        if (currentTime - lastClickTime < CLICK_DELAY) {
                            break;
                        }
                        uploadRecordsNoDoubleClick();//这里上传数据没有设置防连续点击
                        lastClickTime = currentTime;

                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("source", "1");
                        map.put("isFinishRecord", "1");
                        map.put("isReleaseWork", "1");
                        map.put("isClickShare", "0");
                        map.put("pageVersion", pageVersion + "");
                        map.put("appVersion", LUtils.getAppVersionParseName());
                        AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, "logs/recordWorkProcessLog", map);
                    } else {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("source", isAgainRecord ? "2" : "1");
                        map.put("isFinishRecord", "1");
                        map.put("isReleaseWork", "0");
                        map.put("isClickShare", "0");
                        map.put("pageVersion", pageVersion + "");
                        map.put("appVersion", LUtils.getAppVersionParseName());
                        AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, "logs/recordWorkProcessLog", map);

                        // setMode resets to page 0 and plays its local recording; each completion
                        // advances a page, so the whole reading plays through once, and the
                        // adapters are switched so the intro lists render for preview.
                        setMode(Mode.ModePreview);
                        if (titleAdapter != null) {
                            titleAdapter.setType(Mode.ModePreview);
                            titleAdapter.notifyDataSetChanged();
                        }
                        if (userNameAdapter != null) {
                            userNameAdapter.setType(Mode.ModePreview);
                            userNameAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case R.id.btn_next_preview://下一页
                if (articleDetail == null) {
                    break;
                }
                // Bounds check keeps currentPage within 0..totalPage; setCurrentPage would also
                // reject an out-of-range page.
                if (currentPage < totalPage) {
                    stopPageTurnAudio();
                    setCurrentPage(currentPage + 1);
                }
                break;
            case R.id.btn_same://同款录制
                // Uses recordDetail, so this button is only meaningful once a published work has
                // been loaded.
                recordSame(recordDetail.getArticleId());
                break;
            case R.id.btn_last://上一页
                if (articleDetail == null) {
                    break;
                }
                if (YUtils.isFastDoubleClick()) {
                    break;
                }
                // Going back resets the next button's image from the finish graphic to the normal
                // one, and stops a running recording so its file is written before the page
                // changes.
                btnNext.setBackgroundResource(R.drawable.next_q);
                if (idealRecorder.isRecording()) {
                    idealRecorder.stop();
                }
                boolean expression;
                if (currentPage > 0) {
                    expression = true;
                } else {
                    expression = false;
                }
                //已在第0页时不再翻页
                if (!expression) {
                    break;
                }
                stopPageTurnAudio();
                setCurrentPage(currentPage - 1);
                break;
            case R.id.btn_last_play://上一页
                if (recordDetail == null) {
                    break;
                }
                if (currentPage > 0) {
                    stopPageTurnAudio();
                    setCurrentPage(currentPage - 1);
                }
                break;
            case R.id.btn_last_preview://上一页
                if (articleDetail == null) {
                    break;
                }
                if (currentPage > 0) {
                    stopPageTurnAudio();
                    setCurrentPage(currentPage - 1);
                }
                break;
                // 下一页
            case R.id.btn_next_play:
                if (recordDetail == null) {
                    break;
                }
                if (currentPage < totalPage) {
                    stopPageTurnAudio();
                    setCurrentPage(currentPage + 1);
                }
                break;
            case R.id.btn_record:
                checkRecordPermission();
                break;
            case R.id.btn_again:
                // In this dialog variant the first label goes to the negative button, so "重录" is
                // handled in onNegtiveClick: it forgets the saved page, deletes every page file
                // and restarts recording from page 0.
                showTipsView(
                        "确定要放弃这次录音重新开始吗?",
                        "重录",
                        "取消",
                        R.raw.record_again,
                        new CustomDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                clearUnfinishedRecordState();
                                deleteRecordFile();
                                dialog.dismiss();
                                setMode(Mode.ModeRecord);
                            }
                        });
                isAgainRecord = true;
                break;
            case R.id.btn_save:
                // 保存

                long currentTime = System.currentTimeMillis();
                // Taps closer than CLICK_DELAY to the last accepted one are ignored; the button is
                // also disabled until the upload fails, when the handler enables it again.
                if (currentTime - lastClickTime < CLICK_DELAY) {
                    break;
                }
                MobConstants.INSTANCE.pushWithSourcePage(this, "Read_Record_Publish", readParcelable);
                uploadRecords();
                btnSave.setEnabled(false);
                lastClickTime = currentTime;

                HashMap<String, String> map2 = new HashMap<>();
                map2.put("source", "1");
                map2.put("isFinishRecord", "1");
                map2.put("isReleaseWork", "1");
                map2.put("isClickShare", "0");
                map2.put("pageVersion", pageVersion + "");
                map2.put("appVersion", LUtils.getAppVersionParseName());
                AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, "logs/recordWorkProcessLog", map2);
                break;
            case R.id.btn_share:
            case R.id.btn_share_other:
                // Both share buttons open the same dialog, which needs recordDetail to be loaded.
                showShareView();
                break;
            case R.id.btn_like:
            case R.id.iv_like:
                didClickLike();
                break;
            case R.id.iv_audio://播放当前页录音
                // While recording, the play button does nothing, so playback cannot overlap the
                // microphone.
                if (mode == Mode.ModeRecord) {
                    if (idealRecorder.isRecording()) {
                        return;
                    }
                }
                playPageRecord();
                break;
            default:
                break;
        }
    }

    private void stopPageTurnAudio() {
        SoundUtils.getInstance().stop();
    }


    /**
     * Logs the start of a recording session (not finished, not released), marking re-recordings
     * with source "2".
     */
    private void logRecord() {
        HashMap<String, String> map = new HashMap<>();
        map.put("source", isAgainRecord ? "2" : "1");
        map.put("isFinishRecord", "0");
        map.put("isReleaseWork", "0");
        map.put("isClickShare", "0");
        map.put("pageVersion", pageVersion + "");
        map.put("appVersion", LUtils.getAppVersionParseName());
        AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, "logs/recordWorkProcessLog", map);
    }

    /**
     * Closes this screen and opens the story entry for the same article, tagged as a same-work
     * recording.
     */
    private void recordSame(int articleId) {
        finish();
        startActivity(new Intent(QDApplication.getContext(), StoryIndexActivity.class)
                .putExtra("id", articleId)
                .putExtra("more", false)
                .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                .putExtra("like", "")
                .putExtra("readParcelable", new ReadParcelable("录制同款"))
        );
    }

    /**
     * Sends the per-page reading log. readWordNum counts the words of the current content page
     * that are not punctuation (status -1); for a page of 10 entries with 2 punctuation marks it
     * is 8, and page 0 gives 0. The page field is -1 when the whole reading is finished.
     */
    private void submitTest(long readTime, boolean succeed) {
        String readfrom = this.getIntent().getStringExtra("readFrom"); //来自哪里
        JSONObject object = new JSONObject();
        object.put("articleId", storyId);//文章ID
        object.put("readTime", readTime);//总时长
        unclickSet.clear();
        int unreadWrod = 0;
        if (currentPage > 0) {
            for (Word w : articleDetail.getContent().get(currentPage - 1).getSentence()) {
                int status = w.getStatus();
                if (status != -1) {//!= 标点
                    unreadWrod++;
                    unclickSet.add(w.getId());
                }
            }
        }

        clickWords = clickSet.toArray(new Integer[clickSet.size()]);//转化为Integer数组
        unclickWords = unclickSet.toArray(new Integer[unclickSet.size()]);
        object.put("readWordNum", unreadWrod);//本页非标点字数
        object.put("page", succeed ? -1 : currentPage);//如果succeed = true：-1，否则：currentPage
        object.put("readFrom", readfrom);//来自哪里



        object.put("clickWord",new Intent[]{});
        object.put("unclickWord", new Intent[]{});
        object.put("sourceType", sourceType);
        ApiService.getInstance(this).jsonCookieUidPost("logV2/read", object.toString()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * 点赞操作
     */
    private void didClickLike() {
        // The local limit of three praises per user is checked first; the server's reply then
        // replaces the user count, the total and the avatar list, returns them to the caller and
        // plays the +1 animation, using size 26 on large tablets and 13 elsewhere.
        if (recordDetail.getMePraiseCount() >= 3) {
                CustomToast.showToast(QDApplication.getContext(), "一个作品只能点3个赞", 2000);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("soundRecordId", recordId + "");

        call = ApiService
                .getInstance(this)
                .getUid("soundRecord/praise", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    PraiseResponse praiseResponse = JSON.parseObject(httpResult.getDataStr(), PraiseResponse.class);
                    if (praiseResponse == null) {
                        return;
                    }
                    recordDetail.setMePraiseCount(praiseResponse.getUserPraiseCount());
                    recordDetail.setPraiseCount(praiseResponse.getTotalPraiseCount());

                    recordDetail.setPraiseList(praiseResponse.getPraiseList());
                    btnLike.setText(recordDetail.getPraiseCount() + "");
                    setLikeImage(true);

                    goodView.setTextInfo("+1", Color.parseColor("#EDA139"), SQDeviceInfoUtil.is1500pxPad(RecordActivity.this)?26:13);
                    goodView.show(ivLike);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * Central page switch. It resets the page timer, rejects pages outside 0..totalPage, adjusts
     * header and content views, updates navigation, progress and the page text or word grid, and
     * finally starts the page audio, the read timer and image preloading. Playback callbacks call
     * it again on completion, which is how pages chain automatically.
     */
    public void setCurrentPage(int currentPageNum) {
        startTime = System.currentTimeMillis();
        if (currentPageNum < 0 || currentPageNum > totalPage) {
            return;
        }
        // Counts a play once the listener reaches page 2 of someone's published work.
        if (recordId != -1 && !isReport && currentPageNum == 2) {
            isReport = true;
            reportReadOnce();
        }
        // Page 0 shows the reader's header (name, age, totals, QR code) and hides the card image
        // and progress bar; the record time is shown in playback only.
        if (currentPageNum == 0) {
            // 设置页眉概况
            ivIntro.setVisibility(View.VISIBLE);//简介介绍
            ivQrcode.setVisibility(View.VISIBLE);//二维码
            tvUserName.setVisibility(View.VISIBLE);//小朋友名
            tvAge.setVisibility(View.VISIBLE);//小朋友年龄
            tvInfo.setVisibility(View.VISIBLE);//总识字量
            tvTime.setVisibility(mode == Mode.ModePlay ? View.VISIBLE : View.GONE);//录制时间
            tvTip.setVisibility(View.GONE);
            progressIVLayout.setVisibility(View.GONE);//进度条
            ivCardView.setVisibility(View.GONE);
            ivCard.setVisibility(View.GONE);
            if(isPad(QDApplication.getContext())){
                setAudioButtonMargins(40, 24);
            }else {
                setAudioButtonMargins(24, 16);
            }
            tvPage.setVisibility(View.GONE);
            llTip.setVisibility(View.GONE);

        } else if (currentPage == 0) {
            // 只是离开页眉 准备进入文章正题 设置相应状态
            ivIntro.setVisibility(View.GONE);//简介介绍
            // This branch runs when leaving the introduction page: currentPage still holds the old
            // page here because it is only updated further down, so moving between two content
            // pages skips this view switching.
            ivQrcode.setVisibility(View.GONE);//二维码
            tvInfo.setVisibility(View.GONE);//总识字量
            tvUserName.setVisibility(View.GONE);//小朋友名
            tvAge.setVisibility(View.GONE);//小朋友年龄
            tvTime.setVisibility(View.GONE);//录制时间
            tvTip.setVisibility(View.VISIBLE);
            progressIVLayout.setVisibility(View.VISIBLE);//进度条
            ivCardView.setVisibility(View.VISIBLE);
            ivCard.setVisibility(View.VISIBLE);
            if (isPad(QDApplication.getContext())) {
                setAudioButtonMargins(40, 36);
            } else {
                setAudioButtonMargins(20, 24);
            }
            tvPage.setVisibility(View.GONE);
            llTip.setVisibility(mode == Mode.ModeRecord ? View.VISIBLE : View.GONE);
        }
        // On the last page the next button shows the finish image, since in record mode it ends
        // the session there.
        if (currentPageNum == totalPage) {
            btnNext.setBackgroundResource(R.drawable.complete_q);
        } else {
            btnNext.setBackgroundResource(R.drawable.next_q);
        }
        if (articleDetail != null) {
            tvTip.setText(articleDetail.getCopyrightText().toString());
        }else if(recordDetail != null){
            tvTip.setText(recordDetail.getCopyrightText().toString());
        }

        // From here on currentPage is the new page; the code above relied on it still being the
        // old one.
        currentPage = currentPageNum;
        setLastBtnHidden(currentPageNum == 0);//上一页
        // In record mode the next button stays on the last page as the finish action; in the other
        // modes it is hidden there.
        setNextBtnHidden(currentPageNum == totalPage && mode != Mode.ModeRecord);
        // In record mode content pages show the tappable word grid instead of the page text; in
        // preview and playback the text view is shown and the grid hidden.
        tvIntro.setVisibility(currentPageNum == 0 || mode != Mode.ModeRecord ? View.VISIBLE : View.INVISIBLE);
        clSound.setVisibility(currentPageNum == 0 || mode != Mode.ModeRecord ? View.VISIBLE : View.GONE);

        gvWord.setVisibility(currentPageNum == 0 || mode != Mode.ModeRecord ? View.INVISIBLE : View.VISIBLE);
        // The play buttons appear only when a local WAV or MP3 exists for this page index.
        ivAudio.setVisibility(isRecordFileExists(currentPageNum) ? View.VISIBLE : View.INVISIBLE);
        ivAudio_0.setVisibility(isRecordFileExists(currentPageNum) ? View.VISIBLE : View.INVISIBLE);
        btnAgain.setVisibility(mode == Mode.ModePreview && currentPageNum == totalPage ? View.VISIBLE : View.INVISIBLE);
        btnSave.setVisibility(mode == Mode.ModePreview && currentPageNum == totalPage ? View.VISIBLE : View.INVISIBLE);
        leftNumTv.setText(String.valueOf(currentPageNum));
        rightNumTv.setText("/" + String.valueOf(totalPage));
        // Percentage of the pages reached, truncated: page 3 of 8 gives 0.375 * 100, so 37. With
        // totalPage 0 the division is 0/0, which is NaN, and casting NaN to int gives 0.
        progressBar.setProgress((int) ((Float.parseFloat(Integer.toString(currentPageNum)) / Float.parseFloat(Integer.toString(totalPage))) * 100));

        // On large tablets page 0 hides the word grid and pushes the record controls down to 260
        // dp; other cases use 90 dp.
        if(SQDeviceInfoUtil.is1500pxPad(this) && currentPageNum == 0){
            //平板上0页：可读文本-隐藏
            gvWord.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llActionRecord.getLayoutParams();
            params.topMargin = SQDeviceInfoUtil.dp2px(this, 260);
            llActionRecord.setLayoutParams(params);
        }else{
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llActionRecord.getLayoutParams();
            params.topMargin = SQDeviceInfoUtil.dp2px(this, 90);
            llActionRecord.setLayoutParams(params);
        }


        // Content pages use item currentPage-1: record mode refills the word grid from the
        // article, preview shows the article text, and playback shows the record's text. The card
        // image is loaded in every mode.
        if (currentPageNum > 0) {
            clSound.setVisibility(View.GONE);
            words.clear();
            if (this.mode == Mode.ModeRecord) {
                Glide.with(QDApplication.getContext()).load(
                        articleDetail.getContent().get(currentPage - 1).getIllustration()).into(ivCard);
                words.addAll(articleDetail.getContent().get(currentPage - 1).getSentence());  //可点击的文章
            } else if (this.mode == Mode.ModePreview) {
                //配图
                Glide.with(QDApplication.getContext()).load(
                        articleDetail.getContent().get(currentPage - 1).getIllustration()).into(ivCard);
                //本页文本
                tvIntro.setText(
                        sentenceFromWordList(articleDetail.getContent().get(currentPage - 1).getSentence()));
            } else {
                Glide.with(QDApplication.getContext()).load(
                        recordDetail.getContent().get(currentPage - 1).getIllustration()).into(ivCard);
                tvIntro.setText(
                        sentenceFromWordList(recordDetail.getContent().get(currentPage - 1).getSentence()));
            }
            adapter.notifyDataSetChanged();
        } else {
            // 是否是播放模式
            if (this.mode == Mode.ModePlay) {
                // In playback the intro text view is hidden but its text is still set; source
                // version "2" selects the first wording, any other non-null value the picture-book
                // wording, and a null version falls back to the first.
                tvIntro.setVisibility(View.GONE);
                //显示语音为 “大家好，我叫XXX，今天我给大家朗读／阅读的绘本是《XXX》”
                if (recordDetail != null) {
                    if (recordDetail.getSourceVersion() != null) {
                        if (recordDetail.getSourceVersion().equals("2")) {
                            tvIntro.setText(String.format("大家好，我叫%s，今天我给大家朗读《%s》", recordDetail.getBabyName(), title));
                        } else {
                            tvIntro.setText(String.format("大家好，我叫%s，今天我给大家阅读的绘本是《%s》", recordDetail.getBabyName(), title));
                        }

                    } else {
                        tvIntro.setText(String.format("大家好，我叫%s，今天我给大家朗读《%s》", recordDetail.getBabyName(), title));
                    }
                }


            } else {
                clSound.setVisibility(View.VISIBLE);
                tvIntro.setVisibility(View.GONE);

                // In record and preview modes the article's baby name is used when present,
                // otherwise the name from the cached profile; if no article is loaded, the
                // record's source version picks the wording.
                if (articleDetail != null) {
                    if (articleDetail.getBabyName() != null) {
                        if (articleDetail.getSourceVersion() != null) {
                            if (articleDetail.getSourceVersion().equals("2")) {
                                tvIntro.setText(String.format("大家好，我叫%s，今天我给大家朗读《%s》", articleDetail.getBabyName(), title));
                            } else {
                                tvIntro.setText(String.format("大家好，我叫%s，今天我给大家阅读的绘本是《%s》", articleDetail.getBabyName(), title));
                            }
                        } else {
                            tvIntro.setText(String.format("大家好，我叫%s，今天我给大家朗读《%s》", articleDetail.getBabyName(), title));
                        }
                    } else {
                        if (articleDetail.getSourceVersion() != null) {
                            if (articleDetail.getSourceVersion().equals("2")) {
                                tvIntro.setText(String.format("大家好，我叫%s，今天我给大家朗读《%s》", MySelfInfo.getInstance().getName(), title));
                            } else {
                                tvIntro.setText(String.format("大家好，我叫%s，今天我给大家阅读的绘本是《%s》", MySelfInfo.getInstance().getName(), title));
                            }
                        } else {
                            tvIntro.setText(String.format("大家好，我叫%s，今天我给大家朗读《%s》", MySelfInfo.getInstance().getName(), title));
                        }
                    }
                } else {
                    if (recordDetail != null && recordDetail.getSourceVersion() != null) {
                        if (recordDetail.getSourceVersion().equals("2")) {
                            tvIntro.setText(String.format("大家好，我叫%s，今天我给大家朗读《%s》", MySelfInfo.getInstance().getName(), title));
                        } else {
                            tvIntro.setText(String.format("大家好，我叫%s，今天我给大家阅读的绘本是《%s》", MySelfInfo.getInstance().getName(), title));
                        }
                    } else {
                        tvIntro.setText(String.format("大家好，我叫%s，今天我给大家朗读《%s》", MySelfInfo.getInstance().getName(), title));
                    }

                }
            }
        }
        tvLog.setText("log:");
        // Starting audio here means each page switch also starts playback, and in preview and
        // playback the completion callback turns the page again.
        playPageRecord();
        startReadTimer();
        preloadRecordAdjacentIllustrations();
        updateNextButtonVisibility();
    }

    /**
     * On content pages the neighbouring illustrations are preloaded; on the introduction page the
     * first content illustration is preloaded so page 1 opens quickly.
     */
    private void preloadRecordAdjacentIllustrations() {
        List<ArticleDetail.ContentBean> contents = getContentListForRecordPreload();
        if (contents == null || contents.isEmpty()) {
            return;
        }
        if (currentPage > 0) {
            PictureBookIllustrationPreloadUtil.preloadAdjacentForOneBasedPage(
                    this, contents, currentPage, totalPage);
        } else if (currentPage == 0) {
            PictureBookIllustrationPreloadUtil.preloadFirstContentIllustrationFromIntro(this, contents);
        }
    }

    /**
     * Playback reads the record's content; other modes read the article's. Null means nothing is
     * loaded yet.
     */
    private List<ArticleDetail.ContentBean> getContentListForRecordPreload() {
        if (mode == Mode.ModePlay && recordDetail != null) {
            return recordDetail.getContent();
        }
        if (articleDetail != null) {
            return articleDetail.getContent();
        }
        return null;
    }

    /**
     * Starts the cloud word timer for the current content page with the number of entries in its
     * sentence, punctuation included. words is only filled in record mode, so in practice this
     * runs on record-mode content pages; failures are ignored.
     */
    private void startReadTimer() {
        if (articleDetail != null && words != null && !words.isEmpty()) {
            if (currentPage == 0) {
                return;
            }

            try {
                ArticleDetail.ContentBean contentBean = articleDetail.getContent().get(currentPage - 1);
                int allKnownWord = contentBean.getSentence().size();
                CloudMessageSender.INSTANCE.startReadTimer(allKnownWord);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Joins the word texts with no separator, which suits text without spaces between words.
     */
    private String sentenceFromWordList(List<Word> words) {
        String sentence = "";
        for (Word w : words) {
            sentence += w.getWord();
        }
        return sentence;
    }

    /**
     * Decides what to play for the current page. It stays silent while the resume choice is
     * pending, plays the spoken guide on an unrecorded page 0 in record mode, plays the local
     * recording in record and preview modes, and streams the published audio in playback.
     */
    private void playPageRecord() {
        if (isWaitingForRecoveryChoice) {
            return;
        }
        if (currentPage < 0 || currentPage > totalPage) {
            return;
        }
        // isRecordFileExists() here checks the current page.
        if (mode == Mode.ModeRecord && currentPage == 0 && !isRecordFileExists()) {
            if (isCloseVoice) {
                // 当前在录制模式 是第0页 并且没有录音文件 播放录制语音
                SoundUtils.getInstance().playMp3(R.raw.record_introduce);
            }
            return;
        }
        if (mode != Mode.ModePlay && isRecordFileExists()) {
            //播放中动画
            Glide.with(QDApplication.getContext()).asGif().load(R.drawable.horn_gif)
                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAudio);

            //播放本地录音
            String localFilePath = isMp3RecordFileExists() ? getMp3FilePath() : getSaveFilePath();
            // The MP3 is preferred when conversion has produced one; otherwise the WAV written by
            // the recorder is played. In preview, completion advances to the next page unless the
            // screen is locked.
            SoundUtils.getInstance().playOnline(localFilePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivAudio.setImageResource(R.drawable.story_horn);
                    if (mode == Mode.ModePreview && (currentPage < totalPage) && !isLock) {
                        setCurrentPage(currentPage + 1);
                    }
                }
            });
        } else if (mode == Mode.ModePlay && recordDetail != null) {
            //播放作品录音
            if (isLock) {
                return;
            }
            // Guards against having fewer URLs than pages: with 5 URLs, page 5 plays nothing and
            // the automatic advance stops there.
            if (sounds.size() > currentPage) {

                Glide.with(QDApplication.getContext()).asGif().load(R.drawable.horn_gif)
                        .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAudio);

                SoundUtils.getInstance().playOnline(sounds.get(currentPage), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ivAudio.setImageResource(R.drawable.story_horn);
                        // After the last page, the "作品墙" entry path replaces this screen with
                        // OldUserActivity when the article id is known.
                        if (currentPage < totalPage) {
                            setCurrentPage(currentPage + 1);
                        } else {
                            if ("作品墙".equals(tempType)) {
                                if (articleId != -1) {
                                    finish();
                                    Intent intent = new Intent(RecordActivity.this, OldUserActivity.class);
                                    intent.putExtra("storyId", articleId);
                                    intent.putExtra("recordId", recordId);
                                    startActivity(intent);
                                } else {
                                    CustomToast.showToast(QDApplication.getContext(), "", 2000);
                                }
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Each mode has its own previous and next buttons; only the active mode's button is shown or
     * hidden, so setMode must run before these helpers.
     */
    private void setLastBtnHidden(boolean hidden) {
        switch (mode) {
            case ModeRecord:
                btnLast.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                break;
            case ModePreview:
                btnLastPreview.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                break;
            case ModePlay:
                btnLastPlay.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                break;
        }
    }

    private void setNextBtnHidden(boolean hidden) {
        switch (mode) {
            case ModeRecord:
                btnNext.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                break;
            case ModePreview:
                btnNextPreview.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                break;
            case ModePlay:
                btnNextPlay.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                break;
        }
    }

    /**
     * Acts as a toggle: a running recording is stopped; otherwise page 0 goes through the
     * permission dispatcher, so permissions are requested before the first recording, and later
     * pages start directly.
     */
    private void checkRecordPermission() {
        if (!idealRecorder.isRecording()) {
            if (currentPage == 0) {
                RecordActivityPermissionsDispatcher.startRecordWithPermissionCheck(this);
            } else {
                startRecord();
            }
        } else {
            idealRecorder.stop();
        }
    }

    /**
     * 开始录音
     */
    void startRecord() {
        // Starting on page 0 counts as the start of a session, so the analytics event and the
        // process log are sent.
        if (currentPage == 0) {
            MobConstants.INSTANCE.pushWithSourcePage(this, "Read_Record", readParcelable);
            logRecord();
        }
        if (SPUtil.getBooleanValue(this, "devToast", false)) {
            tvTitle.setText(String.format("开始录音：%s", currentPage));
        }

        // Stops any playback and deletes this page's old MP3 first, so a stale converted file
        // cannot be played or uploaded in place of the new WAV; the output path is then set for
        // the current page.
        SoundUtils.getInstance().stop();
        ivAudio.setImageResource(R.drawable.story_horn);
        new File(getMp3FilePath()).delete();
        idealRecorder.setRecordFilePath(getSaveFilePath());
        tvLog.setText(tvLog.getText() + "\n设置路径：" + getSaveFilePath());
        idealRecorder.start();
    }

    /**
     * Configures the shared recorder for WAV output with a 60,000 ms limit and installs the
     * listener that drives the UI. The output path is set here for the initial page and set again
     * by startRecord before each recording.
     */
    private void initAudioRecorder() {
        idealRecorder.setRecordFilePath(getSaveFilePath());
        tvLog.setText(tvLog.getText() + "\n设置路径：" + getSaveFilePath());
        idealRecorder.setWavFormat(true);
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(60000).setVolumeInterval(100);
        idealRecorder.setStatusListener(new StatusListener() {
            @Override
            public void onStartRecording() {
                // 开始录制
                if (SPUtil.getBooleanValue(getApplicationContext(), "devToast", false)) {
                    CustomToast.showToast(getApplicationContext(), "onStartRecording");
                }
                // The wave, the countdown and the next button become visible when recording
                // actually starts.
                viewWave.setVisibility(View.VISIBLE);
                viewWave.startAnim();
                tvSeconds.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                time.start();
            }

            @Override
            public void onRecordData(short[] data, int length) {
                // 当前数据
                android.util.Log.d("RecordActivity", "current buffer size is " + length);
            }

            // The wave height is (volume - 40) * 4: a volume of 55 gives 60, 40 gives 0, and lower
            // volumes give negative values.
            @Override
            public void onVoiceVolume(int volume) {
                // 当前音量
                viewWave.setVolume((int) (double) ((volume-40)*4));
                android.util.Log.d("RecordActivity", "current volume is " + volume);
            }

            @Override
            public void onRecordError(int code, String errorMsg) {
                CustomToast.showToast(QDApplication.getContext(), "录音发生错误", 2000);
                tvLog.setText(tvLog.getText() + "\n录音发生错误" + errorMsg);
                // Errors are reported once per page and message through postRecordFailLog.
                postRecordFailLog("RecordError", "录音发生错误，" + errorMsg);
            }

            @Override
            public void onFileSaveFailed(String error) {
                CustomToast.showToast(QDApplication.getContext(), "录音文件保存失败", 2000);
                tvLog.setText(tvLog.getText() + "\n录音文件保存失败" + error);
                postRecordFailLog("RecordSaveError", "录音文件保存失败，" + error);
            }

            @Override
            public void onFileSaveSuccess(String fileUri) {
                android.util.Log.d("RecordActivity", "文件保存成功,路径是" + fileUri);
                tvLog.setText(tvLog.getText() + "\n文件保存成功,路径是" + fileUri);
                // 保存成功
                ivAudio.setImageResource(R.drawable.story_horn);
                ivAudio.setVisibility(isRecordFileExists(currentPage) ? View.VISIBLE : View.INVISIBLE);
                ivAudio_0.setVisibility(isRecordFileExists(currentPage) ? View.VISIBLE : View.INVISIBLE);

                // 将当前录音文件转码为mp3
                File file = new File(fileUri);
                // After the WAV is saved, the play buttons are refreshed and the file is converted
                // to MP3 in the background; the result is only logged, and the WAV stays usable if
                // conversion fails.
                AndroidAudioConverter.with(RecordActivity.this)
                        // Your current audio file
                        .setFile(file)
                        // Your desired audio format
                        .setFormat(AudioFormat.MP3)

                        .setCallback(new IConvertCallback() {
                            @Override
                            public void onSuccess(File convertedFile) {
                                android.util.Log.d("RecordActivity", "文件转码成功,路径是" + convertedFile.getAbsolutePath());
                                tvLog.setText(tvLog.getText() + "\n文件转码成功,路径是" + convertedFile.getAbsolutePath());
                            }

                            @Override
                            public void onFailure(Exception error) {
                                error.toString();
                                android.util.Log.d("RecordActivity", "convert failed:" + error.getMessage());
                                tvLog.setText(tvLog.getText() + "\n文件转码失败:" + error.getMessage());
                                postRecordFailLog("RecordConvertError", "录音文件转码失败，" + error.getMessage());
                            }
                        }).convert();
                // The page is stored as progress right after the save, without waiting for the
                // conversion.
                saveLastRecordedPage(currentPage);
            }

            // cancel stops the countdown and calling onFinish directly resets its label to "60s"
            // for the next recording.
            @Override
            public void onStopRecording() {
                // 录音结束
                viewWave.stopAnim();
                viewWave.setVisibility(View.INVISIBLE);
                tvSeconds.setVisibility(View.INVISIBLE);
                time.cancel();
                time.onFinish();
            }
        });
    }

    /**
     * Reports a recording failure for the current page, skipping one already sent from this screen
     * with the same detail text; the reply is only logged.
     */
    private void postRecordFailLog(String errMessage, String errDetail) {
        String errId = currentPage + "_" + errDetail;
        if (failList.contains(errId)) {
            return;
        }
        failList.add(errId);
        JSONObject object = new JSONObject();
        object.put("articleId", storyId);
        object.put("terrace", "android");
        object.put("page", currentPage);
        object.put("errMessage", errMessage);
        object.put("errDetail", errDetail);
        ApiService.getInstance(this).jsonCookieUidPost(
                "soundRecord/saveFail", object.toString()).
                enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            android.util.Log.d("RecordActivity", "FailLogPostSuccess");
                        } else {
                            android.util.Log.d("RecordActivity", "FailLogPostFail");
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    /**
     * Builds a single diagnostic line with fields separated by "||": status code, message, URL,
     * the user string, each file as "fileName:path,size:bytes;", app and system versions, device
     * model and brand, and memory figures formatted by Formatter.
     */
    private String uploadAudioFailText(
            int code,
            String message,
            String url,
            String cookies,
            List<String> files) {
        StringBuilder filesText = new StringBuilder();
        for (String file : files) {
            filesText.append("fileName:")
                    .append(file)
                    .append(",size:")
                    .append(FileUtil.getFileSize(file, FileUtil.SizeUnit.Byte))
                    .append(";");
        }
        StringBuilder text = new StringBuilder();
        text.append("appuploadVoiceFail_录音上传失败")
                .append("||")
                .append("code:")
                .append(code)
                .append("||")
                .append("message:")
                .append(message)
                .append("||")
                .append("url:")
                .append(url)
                .append("||")
                .append("cookies:")
                .append(cookies)
                .append("||")
                .append("files:")
                .append(filesText.toString())
                .append("||")
                .append("appVersion:")
                .append(LUtils.GetVersion(getApplicationContext()))
                .append("||")
                .append("systemVersion:")
                .append(Build.VERSION.RELEASE)
                .append("||")
                .append("deviceType:")
                .append(LUtils.getDeviceModel())
                .append("||")
                .append("deviceBrand:")
                .append(Build.BRAND)
                .append("||")
                .append("platform:")
                .append("android")
                .append("||")
                .append("maxMemory:")
                .append(Formatter.formatFileSize(getApplicationContext(), AppInfoUtils.getMaxMemory(getApplicationContext())))
                .append("||")
                .append("totalMemory:")
                .append(Formatter.formatFileSize(getApplicationContext(), AppInfoUtils.getTotalMemory(getApplicationContext())))
                .append("||")
                .append("freeMemory:")
                .append(Formatter.formatFileSize(getApplicationContext(), AppInfoUtils.getFreeMemory(getApplicationContext())))
        ;
        return text.toString();
    }

    private String getSaveFilePath() {
        return getSaveFilePath(currentPage);
    }

    /**
     * Path of the page's WAV file, for example storyId 42 and page 3 give files/Audio/42-3.wav.
     * The Audio folder is created on demand; if it cannot be created the file is placed directly
     * in the files directory.
     */
    private String getSaveFilePath(int index) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
        }
        File sampleDir = new File(getFilesDir(), "Audio");
        if (!sampleDir.exists()) {
            if (sampleDir.mkdirs()) {
                return new File(sampleDir, storyId + "-" + index + ".wav").getAbsolutePath();
            } else {
                return new File(getFilesDir(), storyId + "-" + index + ".wav").getAbsolutePath();
            }
        }
        return new File(sampleDir, storyId + "-" + index + ".wav").getAbsolutePath();
    }


    private String getMp3FilePath() {
        return getMp3FilePath(currentPage);
    }

    /**
     * Same naming as the WAV path with an .mp3 extension, so both formats of a page sit side by
     * side.
     */
    private String getMp3FilePath(int index) {
        File sampleDir = new File(getFilesDir(), "Audio");
        if (!sampleDir.exists()) {
            if (sampleDir.mkdirs()) {
                return new File(sampleDir, storyId + "-" + index + ".mp3").getAbsolutePath();
            } else {
                return new File(getFilesDir(), storyId + "-" + index + ".mp3").getAbsolutePath();
            }
        }
        return new File(sampleDir, storyId + "-" + index + ".mp3").getAbsolutePath();
    }

    private boolean isRecordFileExists() {
        return isMp3RecordFileExists() || isWavRecordFileExists();
    }

    /**
     * A page counts as recorded when either format exists.
     */
    private boolean isRecordFileExists(int index) {
        return isMp3RecordFileExists(index) || isWavRecordFileExists(index);
    }

    /**
     * Any exception while checking is treated as a missing file.
     */
    private boolean isWavRecordFileExists(int index) {
        String filePath = getSaveFilePath(index);
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private boolean isWavRecordFileExists() {
        return isWavRecordFileExists(currentPage);
    }

    private boolean isMp3RecordFileExists(int index) {
        String filePath = getMp3FilePath(index);
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private boolean isMp3RecordFileExists() {
        return isMp3RecordFileExists(currentPage);
    }

    private boolean isAllMp3RecordFilesExist() {
        // Checks pages 0..totalPage inclusive; with totalPage 8 all nine MP3 files must exist.
        for (int i = 0; i <= totalPage; i++) {
            if (!isMp3RecordFileExists(i)) {
                return false;
            }
        }
        return true;
    }

    private void deleteRecordFile() {
        // Removes both formats for pages 0..totalPage; files for higher page numbers are left,
        // which is why the resume dialog raises totalPage before calling this.
        for (int i = 0; i <= totalPage; i++) {
            String filePath = getMp3FilePath(i);
            File file = new File(filePath);
            if (file.isFile()) {
                file.delete();
            }
            filePath = getSaveFilePath(i);
            file = new File(filePath);
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Uploads every page file, 0..totalPage, in one request. MP3 is used only when every page has
     * an MP3; otherwise WAV is used for all pages.
     */
    private void uploadRecords() {
        // A fast-double-click guard on top of CLICK_DELAY in onClick.
        if (YUtils.isFastDoubleClick()) {
            return;
        }
        //uid
        String uid = "userId="+SPManager.getUid(QDApplication.getContext());
        //files
        List<String> paths = new ArrayList<>();

        android.util.Log.d("TAG", "uploadRecords: " + isRecordFileExists());
        // Only the current page is checked here; the save button is shown only on the last page,
        // so this tests that page's recording.
        if (isRecordFileExists()) {
            //format
            String format;
            // A single missing MP3, for example from a failed conversion, makes the whole upload
            // use the WAV files.
            if (isAllMp3RecordFilesExist()) {
                format = "mp3";
                for (int i = 0; i <= totalPage; i++) {
                    String filePath = getMp3FilePath(i);
                    paths.add(filePath);
                }
            } else {
                format = "wav";
                for (int i = 0; i <= totalPage; i++) {
                    String filePath = getSaveFilePath(i);
                    paths.add(filePath);
                }
            }
            //loading
            LoadingAlertDialog dialog = new LoadingAlertDialog(this);
            dialog.show();
            //url
            long timestamp = System.currentTimeMillis();
            // The request carries the format, the article id, the current time in milliseconds and
            // fixed version and level values as query parameters.
            String pathUrl =  "soundRecord/appuploadVoice"
                    .concat("?format=" + format)
                    .concat("&articleId=" + storyId)
                    .concat("&sourceTimestamp=" + timestamp)
                    .concat("&sourceVersion=2")
                    .concat("&userPraiseLevel=2");
            String baseUrl = Converts.BASEURL;
            String urlP = baseUrl + pathUrl;

            // OkHttp calls these methods on a worker thread, so UI changes are sent through
            // runOnUiThread or the main-thread handler.
            UploadRecordUtils.upLoadFile(urlP, uid, paths, new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    dialog.dismiss();
                    postRecordFailLog("RecordUploadError",
                            uploadAudioFailText(-1, e.getMessage(), pathUrl, uid, paths));
                    Message message = new Message();
                    message.what = COMPLETED;
                    handler.sendMessage(message);
                    RecordActivity.this.runOnUiThread(() -> updateFailedDialog(e));
                    android.util.Log.d("RecordActivity", "onResponse2323:" + e.getMessage());
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    //关闭loading
                    dialog.dismiss();
                    // Local files are deleted only after the server accepts the upload; on failure
                    // they stay on the device so the user can upload again later.
                    if (response.isSuccessful()) {
                        //返回数据
                        String string = response.body().string();

                        //作品上传回来成功才删除录音文件
                        clearUnfinishedRecordState();
                        deleteRecordFile();
                        //解析数据
                        Result result = JSONObject.parseObject(string, Result.class);
                        // The returned data is the new sound record id, used for the report link,
                        // the read flag and the report screen.
                        int data = result.getData();

                        getReport(result.getData());
                        if (needSetFlag) {
                            setReadRecordFlag(data);
                            getResult();
                        }
                        moveToReportPage(result.getData());
                    } else {
                        //失败Toast
                        RecordActivity.this.runOnUiThread(() -> CustomToast.showToast(QDApplication.getContext(), "录音上传失败，请重试", 2000));
                        // For an error status the body is read as JSON to pull out the server's
                        // "message" for the failure log; parse errors are only logged.
                        if (response.code() != 200) {
                            String message = "";
                            if (response.body() != null) {
                                try {
                                    HashMap<String, Object> msgDic = new Gson().fromJson(response.body().string(), new TypeToken< HashMap<String, Object>>(){}.getType());
                                    message = (String)msgDic.get("message");
                                    android.util.Log.d("TAG", "路径onResponse_msg: "+message);

                                } catch (Exception e) {
                                    android.util.Log.d("TAG", "解析数据失败: "+e.getMessage());
                                }

                            }

                            postRecordFailLog("RecordUploadError",
                                    uploadAudioFailText(response.code(), message, pathUrl, uid, paths));
                        }
                        // Re-enables the publish button so the user can retry.
                        handler.sendEmptyMessage(COMPLETED);
                    }
                }
            });
        } else {
            CustomToast.showToast(QDApplication.getContext(), "录音文件缺失，保存失败", 2000);
            postRecordFailLog("RecordFileNotExists", "录音文件缺失，上传失败");
        }
    }

    /**
     * Same upload as uploadRecords, used by the direct-finish path; it has no double-click guard
     * of its own and relies on CLICK_DELAY in onClick, and on an unsuccessful response it does not
     * post COMPLETED.
     */
    private void uploadRecordsNoDoubleClick() {
        //uid
        String uid = "userId="+SPManager.getUid(QDApplication.getContext());
        //files
        List<String> paths = new ArrayList<>();
        android.util.Log.d("TAG", "uploadRecords: " + isRecordFileExists());
        if (isRecordFileExists()) {

            //format
            String format;
            if (isAllMp3RecordFilesExist()) {
                format = "mp3";
                for (int i = 0; i <= totalPage; i++) {
                    String filePath = getMp3FilePath(i);
                    paths.add(filePath);
                }
            } else {
                format = "wav";
                for (int i = 0; i <= totalPage; i++) {
                    String filePath = getSaveFilePath(i);
                    paths.add(filePath);
                }
            }
            //loading
            LoadingAlertDialog dialog = new LoadingAlertDialog(this);
            dialog.show();
            //url
            long timestamp = System.currentTimeMillis();
            String pathUrl = "soundRecord/appuploadVoice" + "?format=" + format + "&articleId=" + storyId + "&sourceTimestamp=" + timestamp + "&sourceVersion=2&userPraiseLevel=2";
            String baseUrl = Converts.BASEURL;
            String urlP = baseUrl + pathUrl;

            UploadRecordUtils.upLoadFile(urlP, uid, paths, new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    dialog.dismiss();
                    postRecordFailLog("RecordUploadError",
                            uploadAudioFailText(-1, e.getMessage(), pathUrl, uid, paths));
                    Message message = new Message();
                    message.what = COMPLETED;
                    handler.sendMessage(message);
                    RecordActivity.this.runOnUiThread(() -> updateFailedDialog(e));
                    android.util.Log.d("RecordActivity", "onResponse2323:" + e.getMessage());
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    //关闭loading
                    dialog.dismiss();
                    if (response.isSuccessful()) {
                        //返回数据
                        String string = response.body().string();

                        //作品上传回来成功才删除录音文件
                        clearUnfinishedRecordState();
                        deleteRecordFile();
                        //解析数据
                        Result result = JSONObject.parseObject(string, Result.class);
                        int data = result.getData();

                        getReport(result.getData());
                        if (needSetFlag) {
                            setReadRecordFlag(data);
                            getResult();
                        }
                        moveToReportPage(result.getData());
                    } else {
                        //失败Toast
                        RecordActivity.this.runOnUiThread(() -> CustomToast.showToast(QDApplication.getContext(), "录音上传失败，请重试", 2000));
                        if (response.code() != 200) {
                            String message = "";
                            if (response.body() != null) {
                                try {
                                    HashMap<String, Object> msgDic = new Gson().fromJson(response.body().string(), new TypeToken< HashMap<String, Object>>(){}.getType());
                                    message = (String)msgDic.get("message");
                                    android.util.Log.d("TAG", "路径onResponse_msg: "+message);

                                } catch (Exception e) {
                                    android.util.Log.d("TAG", "解析数据失败: "+e.getMessage());
                                }

                            }
                            postRecordFailLog("RecordUploadError",
                                    uploadAudioFailText(response.code(), message, pathUrl, uid, paths));
                        }
                    }
                }
            });

        } else {
            CustomToast.showToast(QDApplication.getContext(), "录音文件缺失，保存失败", 2000);
            postRecordFailLog("RecordFileNotExists", "录音文件缺失，上传失败");
        }
    }

    /**
     * Marks the story as read with flag "4" on the server; the response is ignored.
     */
    private void setReadRecordFlag(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", storyId + "");
        params.put("readflag", "4");

        ApiService
                .getInstance(this)
                .getUid("article/setReadFlag", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    /**
     * Loads article info by reportId and sends the completion analytics event when the server
     * reports a report id above 0.
     */
    private void getResult() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", reportId + "");
        ApiService
                .getInstance(this)
                .getUid("article/getArticleInfo", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            ArticleInfo detail = JSON.parseObject(result.getDataStr(), ArticleInfo.class);
                            if (detail.getReportId() > 0) {
                                MobclickAgent.onEvent(RecordActivity.this, "Click_CompleteLuyin");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    /**
     * Deletes the local state and files again and opens the report screen with the new record id
     * and article details, using defaults when no article is loaded, then closes this screen.
     */
    private void moveToReportPage(int id) {
        clearUnfinishedRecordState();
        deleteRecordFile();
        startActivity(new Intent(this, RecordReportActivity.class)
                .putExtra("recordId", id).putExtra("newKnow", newKnow)
                .putExtra("reportId", articleDetail == null ? 0 : articleDetail.getId())
                .putExtra("title", articleDetail == null ? "" : articleDetail.getTitle())
                .putExtra("imgUrl", articleDetail == null ? "" : articleDetail.getCover())
                .putExtra("nickname", articleDetail == null ? "" : articleDetail.getBabyName())
                .putExtra("showReadingComprehension", showReadingComprehension)
                .putExtra("age", articleDetail == null ? 0 : articleDetail.getAge())
                .putExtra("isAgainRecord",isAgainRecord)
                .putExtra("readParcelable",readParcelable)
        );
        finish();
    }

    /**
     * Rationale dialog used by the permission dispatcher; the buttons continue or cancel the
     * pending request.
     */
    void showWhy(final PermissionRequest request) {
        android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("App需要您的同意，才能使用麦克风录制绘本并保存");
        normalDialog.setPositiveButton("授权",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }

    void showDenied() {
        CustomToast.showToast(QDApplication.getContext(), "无法获得权限", 2000);
    }

    /**
     * Shown when the permission was permanently denied; the button opens this app's system
     * settings page.
     */
    void showNeverAskAgain() {
        android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setTitle("权限设置提示");
        normalDialog.setMessage("为了不影响您录制绘本，" +
                "请在\"设置\"中开启录音和保存文件的权限");
        normalDialog.setPositiveButton("进入设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are read at indexes 0, 1 and 2: index 0 denied, or no results, gives the
        // microphone toast; index 0 granted but 1 or 2 denied gives the storage toast; all three
        // granted starts recording.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                startRecord();
            } else {
                CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000);
            }
        } else {
            CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启麦克风权限", 2000);
        }
    }

    /**
     * Two-button variant: the ok label goes on the negative button and the cancel label on the
     * positive one, so callers put their action in onNegtiveClick. It replaces the shared dialog
     * field, which the listeners dismiss.
     */
    private void showTipsView(String msg, String ok, String cancle, int raw, CustomDialog.OnClickBottomListener listener) {
        dialog = new CustomDialog(this);
        dialog.setCancelable(false); //后退键失效
        dialog.setCanceledOnTouchOutside(false); //外部点击失效
        dialog.setNegtive(ok).setPositive(cancle).setSoundStr(raw).setShowSpeakerBtn(false)
                .setTitle("温馨提示").setMessage(msg)
                .setSingle(false).setShowClose(false).setOnClickBottomListener(listener).show();
    }
    /**
     * One-button variant with a close icon; it also replaces the shared dialog field.
     */
    private void showTipsView(String title, String msg, String str, int raw, View.OnClickListener okClick) {
        dialog = new CustomDialog(this);
        dialog.setCancelable(false); //后退键失效
        dialog.setCanceledOnTouchOutside(false); //外部点击失效
        dialog.setTitle(title).setSoundStr(raw).setOkStr(str).setShowClose(true)
                .setMessage(msg) //设置内容
                .setSingle(true).setOkClick(okClick).show();

    }


    /**
     * Requires recordDetail. Share types 0, 1 and 2 go to shareToWeChat, with analytics sent for 0
     * and 1; type 3 opens the video dialog, asks the server to generate a video and logs the
     * event. The dialog is dismissed after any share choice.
     */
    private void showShareView() {
        boolean isOwnRecord = recordDetail.getSoundUserId() == TopLevelUtilsKt.getMyUidFormSP(this);
        shareDialog = new ShareRecordDialog(this, isOwnRecord, 0);
        shareDialog.setOnClickShareListener(new ShareRecordDialog.OnClickShareListener() {
            @Override
            public void onCloseClick() {
                shareDialog.dismiss();
            }

            @Override
            public void onCopyClick(String shareUrl) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", shareUrl);
                clipboardManager.setPrimaryClip(mClipData);
                CustomToast.showToast(QDApplication.getContext(), "复制成功", 2000);
            }

            @Override
            public void onShareClick(int type) {
                if(type==1){
                    MobclickAgent.onEvent(RecordActivity.this, "Click_ShareWeChatcircle");
                }else if(type==0){
                    MobclickAgent.onEvent(RecordActivity.this, "Click_ShareWeChatfriends");
                }
                if (type == 0 || type == 1 || type == 2) {
                    shareToWeChat(type);
                } else if (type == 3) {
                    showMyWorkVideoDialog(false);
                    uploadXhsVideo();
                    MobConstants.INSTANCE.pushWithDefault(RecordActivity.this, "VideoShare_RecordDetail", null);
                }

                shareDialog.dismiss();
            }
        }).show();
    }


    /**
     * 获取分享数据
     */
    private void getShareData(int id) {
        // Fills shareData in the background; on failure it stays null and the share texts fall
        // back to defaults.
        HashMap<String, String> params = new HashMap<>();
        params.put("soundRecordId", String.valueOf(recordId));
        params.put("platform", "AndroidV2");

        ApiService.getInstance(this).getUid("userReadStatus/forSoundShare/v2", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    shareData = SQJSONUtils.parseObject(result.getDataStr(), ShareData.class);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * Type 0 uses a title plus a description based on the school name, or on the reading
     * statistics, or a default; type 1 appends the school to the title and leaves the description
     * empty; type 2 copies the link instead of sharing. The channel parameter and share image are
     * added only when shareData is loaded.
     */
    private void shareToWeChat(int shareType) {
        MySelfInfo.getInstance().getCache(this);
        String title = "", desc = "", channel = "";
        if (shareType == 0) {
            title = recordDetail.getBabyName() + "朗读了《" + recordDetail.getTitle() + "》，期待你的点赞❤️！";
            if (SPManager.getSchool(QDApplication.getContext()) != null&&SPManager.getSchool(QDApplication.getContext()).length()!=0) {
                desc = SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文，让每个人爱上朗读！";
            } else {
                if (shareData == null) {
                    desc = "最新科技！！适趣AI中文为每个人定制阅读，150小时认识3000字。";
                } else {
                    desc = recordDetail.getBabyName() + "爱阅读，我已经阅读了" + shareData.getAllReaddays() + "天了，" +
                            "有" + shareData.getSoundRecordNum() + "个朗读作品了，阅读过" + shareData.getReadWordNum() + "个字";
                }
            }
        } else if (shareType == 1) {
            title = recordDetail.getBabyName() + "朗读了《" + recordDetail.getTitle() + "》，期待你的点赞❤️！";
            if (SPManager.getSchool(QDApplication.getContext()) != null&&SPManager.getSchool(QDApplication.getContext()).length()!=0) {
                title += "@" + SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文";
                desc = "";
            } else {
                title = recordDetail.getBabyName() + "朗读了《" + recordDetail.getTitle() + "》，期待你的点赞❤️！";
                desc = "";
            }
        }

        String share_image = "";
        if (shareData != null) {
            share_image = shareData.getSoundShareImage();
            channel = "&shareUserChannel=" + shareData.getShareUserChannel();
        }

        if (shareType == 2) {
            StringUtil.copyToClipboard(this, "https://share.example/a/h/sound?source=share&id=" + recordId + channel);
            ZKToastUtilsKt.toast("已复制到剪贴板");
        } else {
            SQShareToWxUtils.shareWebToWx(this, shareType, "https://share.example/a/h/sound?source=share&id=" + recordId + channel, share_image, title, desc);
        }
    }

    /**
     * Upload failure notice; the recordings were not deleted, and the button closes the screen.
     */
    private void updateFailedDialog(IOException e) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        UpdateFailedDialog dialog = new UpdateFailedDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setPositive("确定").setTitle("作品上传失败")
                .setMessage("已将录音文件暂存在当前设备，请您在网络状态较好时回到当前绘本的四关重新上传")
                .setOnClickBottomListener(new UpdateFailedDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        finish();
                    }
                })
                .show();
    }
    /**
     * Resume dialog shown before any data is loaded. Cancel forgets the saved page and deletes its
     * files: totalPage is still 0 at this point, so it is raised to the saved page for
     * deleteRecordFile and then restored, for example saved page 3 deletes pages 0..3. Both
     * choices then start the entry load, from page 0 or from the saved page.
     */
    private void updateRecoverDialog() {
        UpdateRecoverDialog.show(new UpdateRecoverDialog.OnSaveRecordListener() {
            @Override
            public void onCancel() {
                clearUnfinishedRecordState();
                int loadedTotalPage = totalPage;
                totalPage = Math.max(totalPage, startPageAfterRestore);
                deleteRecordFile();
                totalPage = loadedTotalPage;
                isWaitingForRecoveryChoice = false;
                entryLoadPage = 0;
                startEntryLoad(entryLoadPage);
            }

            @Override
            public void onConfirm() {
                isWaitingForRecoveryChoice = false;
                entryLoadPage = startPageAfterRestore;
                startEntryLoad(entryLoadPage);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Keeps the screen on while visible. The trial check is skipped while the resume choice is
     * pending; if it shows a blocking dialog, loading waits for that dialog, otherwise a missing
     * article or record is loaded here, which also retries after a failed load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if( "闯关".equals(newType)){
            isVip();
        }

        boolean handled = false;
        if (!isWaitingForRecoveryChoice) {
            handled = handlerOneChance();
        }
        if (!isWaitingForRecoveryChoice && !handled && !isEntryLoadInProgress && articleDetail == null && recordDetail == null) {
            startEntryLoad(entryLoadPage);

        }



        viewWave.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("");

    }

    public static boolean isPad(Context context) {
        // Large and extra-large screen size classes both count as tablets, because the masked size
        // values are ordered.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Stops any page audio when the screen leaves the foreground; the wave view is paused along
     * with it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        viewWave.onPause();
        android.util.Log.d("===record===", "RecordActivity_onPause");
        SoundUtils.getInstance().stop();
        MobclickAgent.onPause(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewWave.release();
        // Cancels the word timer started by startReadTimer so it does not outlive the screen.
        CloudMessageSender.INSTANCE.cancelWordTimer();
    }

    /**
     * Builds the two intro lists from the article when recording or from the record when playing,
     * telling the adapters whether this is the user's own recording and which mode is active; the
     * title list uses a 12-span grid.
     */
    private void setRecordTitleRv() {
        List<Word> introduce1 = new ArrayList<>();
        List<Word> introduce2 = new ArrayList<>();
        String BabyName = "";

        if (storyId != -1) {
            if (articleDetail == null) {
                return;
            }
            introduce1 = articleDetail.getIntroduce1();
            introduce2 = articleDetail.getIntroduce2();
            BabyName = articleDetail.getBabyName();
        } else if (recordId != -1) {
            if (recordDetail == null) {
                return;
            }
            introduce1 = recordDetail.getIntroduce1();
            introduce2 = recordDetail.getIntroduce2();
            BabyName = recordDetail.getBabyName();
        }
        userNameAdapter = new RecordUserNameAdapter(this, introduce1, BabyName, storyId != -1, mode);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvUsername.setLayoutManager(linearLayoutManager);
        rvUsername.setAdapter(userNameAdapter);

        titleAdapter = new RecordTitleAdapter(this, introduce2, storyId != -1, mode);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 12);
        rvTitle.setLayoutManager(gridLayoutManager);
        rvTitle.setAdapter(titleAdapter);
    }



    /**
     * Shows the parent class dialog when the server call succeeds and the data says it should be
     * shown; otherwise, including on network failure, the VIP alert is shown with the source page,
     * defaulting to "首页绘本".
     */
    private void getParentClassList() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                ParentClassData data
                        = SQJSONUtils.parseObject(result.getDataStr(), ParentClassData.class);
                if (data != null) {
                    data.getLink();
                }
                if (result.isSuccess() && TopLevelUtilsKt.needShowParentClassDialog(data)) {
                    showParentClassDialog(data);
                } else {
                    DialogUtils.INSTANCE.showVipAlertDialog(RecordActivity.this, data, true, readParcelable != null? readParcelable.getSourcePage():"首页绘本");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                DialogUtils.INSTANCE.showVipAlertDialog(RecordActivity.this, null, true, readParcelable != null? readParcelable.getSourcePage():"首页绘本");
            }
        });
    }

    /**
     * Reuses an existing parent class dialog; market-order data shows a different dialog and is
     * not kept.
     */
    private void showParentClassDialog(ParentClassData data) {
        if (data == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (parentClassDialog != null && parentClassDialog.isShowing()) {
            return;
        }
        if (parentClassDialog != null && !parentClassDialog.isShowing()) {
            parentClassDialog.show();
            return;
        }
        if (data.getIsMarketOrder() == 1) {
            DialogUtils.INSTANCE.showParentMarketDialog(this, data);
        } else {
            parentClassDialog = new ParentClassDialog(this, data);
            parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {
                @Override
                public void onAddTeacherClick() {
                    parentClassDialog.addTeacher();
                }

                @Override
                public void onCloseClick() {
                    finish();
                }

                @Override
                public void onSaveImageClick() {
                    parentClassDialog.saveImage();
                }
            });
            parentClassDialog.show();
        }
    }

    /**
     * Returns true when a blocking dialog was shown, so onResume holds back the load. Only the
     * recording path is checked: a school-version account with no rest time gets a notice that
     * closes the screen, and a non-VIP with the one-time trial unused sees the trial dialog until
     * it has been accepted once.
     */
    private boolean handlerOneChance() {
        if (storyId == -1) {
            return false;
        }
        //学校版本的判断
        Context context = QDApplication.getContext();
        SharedPreferences mllsharedPreferences = context.getSharedPreferences("设置版本", MODE_PRIVATE);
        boolean isSchoolRestTime = mllsharedPreferences.getBoolean("isSchoolRestTime", false);
        String type = mllsharedPreferences.getString("isVersionType", "");

        if (type.equals("homeSchool")) {
            if (!isSchoolRestTime) {
                showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                return true;
            }else{
                return false;
            }
        } else {
            if (!MySelfInfo.getInstance().isVip() && hasOncChance) {
                if (oneChanceDialogShowen) return false;
                OneChanceAlert();

                return true;
            }
        }
        return false;

    }

    /**
     * Accepting stores the experienced flag and starts the deferred load if nothing is loaded or
     * loading; cancelling closes the screen.
     */
    private void OneChanceAlert() {
        OneChanceAlertDialog oneChanceAlertDialog = new OneChanceAlertDialog(this);
        oneChanceAlertDialog.setCancelable(false);
        oneChanceAlertDialog.setCanceledOnTouchOutside(false);
        oneChanceAlertDialog.setOnClickBottomListener(new OneChanceAlertDialog.OnClickBottomListener() {
            @Override
            public void onLessonClick() {
                SPManager.setExperienced(RecordActivity.this, true);
                oneChanceDialogShowen = true;
                oneChanceAlertDialog.dismiss();
                if (!isEntryLoadInProgress && articleDetail == null && recordDetail == null) {
                    startEntryLoad(entryLoadPage);
                }
            }

            @Override
            public void onCancelClick() {
                oneChanceAlertDialog.dismiss();
                finish();
            }
        });

        oneChanceAlertDialog.show();

    }

    public boolean checkOneChance() {
        return !YUtils.isUseOncChance(this);
    }

    /**
     * A result text of "true" leads to the parent class flow; any other successful result shows
     * the VIP expiry dialog.
     */
    public void getOpenTrialClass() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SPManager.getUid(QDApplication.getContext()));
        ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    if (("" + result.getResultStr()).equals("true")) {
                        getParentClassList();
                    } else {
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
    }

    /**
     * Builds the share title, description, image and link for a share type; the link carries the
     * channel when share data is loaded, plus the URL-encoded user id and cached analytics id.
     */
    private ShareMsg getShareMsg(int shareType){
        MySelfInfo.getInstance().getCache(this);
        String title = "", desc = "最新科技！！适趣AI中文为每个人定制阅读，150小时认识3000字。", channel = "";
        if (shareType == 0) {
            title = recordDetail.getBabyName() + "朗读了《" + recordDetail.getTitle() + "》，期待你的点赞❤️！";
            if (SPManager.getSchool(QDApplication.getContext()) != null&&SPManager.getSchool(QDApplication.getContext()).length()!=0) {
                desc = SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文，让每个人爱上朗读！";
            } else {
                if (shareData != null) {
                    desc = recordDetail.getBabyName() + "爱阅读，我已经阅读了" + shareData.getAllReaddays() + "天了，" +
                            "有" + shareData.getSoundRecordNum() + "个朗读作品了，阅读过" + shareData.getReadWordNum() + "个字";
                }
            }
        } else if (shareType == 1) {
            title = recordDetail.getBabyName() + "朗读了《" + recordDetail.getTitle() + "》，期待你的点赞❤️！";
            if (SPManager.getSchool(QDApplication.getContext()) != null&&SPManager.getSchool(QDApplication.getContext()).length()!=0) {
                title += "@" + SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文";
                desc = "";
            } else {
                title = recordDetail.getBabyName() + "朗读了《" + recordDetail.getTitle() + "》，期待你的点赞❤️！";
                desc = "";
            }
        } else if (shareType == 3) {
            title = recordDetail.getBabyName() + "朗读了《" + recordDetail.getTitle() + "》，期待你的点赞❤️！";
            if (SPManager.getSchool(QDApplication.getContext()) != null&&SPManager.getSchool(QDApplication.getContext()).length()!=0) {
                desc = SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文，让每个人爱上朗读！";
            } else {
                if (shareData != null) {
                    desc = recordDetail.getBabyName() + "爱阅读，我已经阅读了" + shareData.getAllReaddays() + "天了，" +
                            "有" + shareData.getSoundRecordNum() + "个朗读作品了，阅读过" + shareData.getReadWordNum() + "个字";
                }
            }
        } else {
            desc = "";
        }

        String shareImage = "";
        if (shareData != null) {
            shareImage = shareData.getSoundShareImage();
            channel = "&shareUserChannel=" + shareData.getShareUserChannel();
        }

        String uId = SPManager.getUid(QDApplication.getContext());
        String idDiff = AnalyticsManager.INSTANCE.getCachedIdDiff();
        String uIdE = null;
        String idDiffE = null;
        try {
            uIdE = URLEncoder.encode(uId,"UTF-8");
            idDiffE = URLEncoder.encode(idDiff,"UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String shareUrl = "https://share.example/a/h/sound?source=share&id=" + recordId + channel
                + "&userId=" + uIdE + "&idDiff=" + idDiffE;

        return new ShareMsg(title, desc, shareImage, shareUrl);
    }

    private void shareToXhs(String videoUrl) {
        SqShare.INSTANCE.shareVideo(SharePlatform.XHS.INSTANCE, "creation_share", videoUrl, null, null);
    }

    /**
     * Lazily builds a separate Retrofit with its own OkHttp client (custom DNS, signing and header
     * interceptors, persistent cookies accepting all, 2-minute read and 30-second connect
     * timeouts, full body logging) and keeps it in independenceRetrofit for reuse.
     */
    private Retrofit getIndependence(){
        if(independenceRetrofit != null){
            return this.independenceRetrofit;
        }
        PersistentCookieStore persistentCookieStore = new PersistentCookieStore(this);
        CookieManager cookieManager = new CookieManager(persistentCookieStore, CookiePolicy.ACCEPT_ALL);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                android.util.Log.d("MyTAG", "OkHttp: " + s);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.dns(new SQDns(this));
        PandoraUtils.addInterceptor(builder);
        // 使用系统默认的证书校验与主机名校验
        OkHttpClient okHttpClient = builder.addInterceptor(new SignInterceptor()).addNetworkInterceptor(new HeaderInterceptor(this)).readTimeout(2, TimeUnit.MINUTES).connectTimeout(30000, TimeUnit.MILLISECONDS)
                .cookieJar(new JavaNetCookieJar(cookieManager)).build();
        independenceRetrofit = new Retrofit.Builder().baseUrl(Converts.BASEURL)
                .client(okHttpClient)
                .validateEagerly(true)
                .addConverterFactory(JsonConverterFactory.create())
                .build();
        return independenceRetrofit;
    }

    /**
     * Asks the server to generate a video for this work. Code 0 goes on to fetch the video; code
     * -2 closes the progress dialog and shows the daily-limit dialog; other codes show the server
     * message or a default toast.
     */
    private void uploadXhsVideo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("soundId", String.valueOf(recordId));

        ServiceAPI serviceAPI = getIndependence().create(ServiceAPI.class);
        serviceAPI.post("aliMedia/uploadXhsMedia", params, ApiService.getInstance(this).getUserIdParams())
                .enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                JSONObject thisBody = response.body();
                if (thisBody == null) {
                    dismissMyWorkVideoDialog();
                    CustomToast.showToast(QDApplication.getContext(),
                            "生成视频失败，请稍后重试", 2000);
                    return;
                }
                int code = thisBody.getIntValue("code");
                if (code == 0) {
                    playAndDownload(recordId, "3");
                } else {
                    dismissMyWorkVideoDialog();
                    if (code == -2) {
                        showTipOpportunityOverDialog();
                    } else {
                        String msg = thisBody.getString("msg");
                        if(TextUtils.isEmpty(msg)){
                            CustomToast.showToast(QDApplication.getContext(),
                                "生成视频失败，请稍后重试", 2000);
                        }else{
                            CustomToast.showToast(QDApplication.getContext(),
                                    msg, 2000);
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
                CustomToast.showToast(QDApplication.getContext(),
                        "网络错误，加载失败", 2000);
            }
        });
    }


    /**
     * Fetches playback and download data for a generated video; for type "3" it takes the video
     * file URL, closes the progress dialog, shares it and starts caching it when the URL is not
     * empty. Code -2 means too many requests.
     */
    private void playAndDownload(int soundId, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("soundId", String.valueOf(soundId));
        params.put("type", type);

        call = ApiService.getInstance(this).post("aliMedia/playAndDownload", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                JSONObject thisBody = response.body();
                if (thisBody == null) {
                    dismissMyWorkVideoDialog();
                    CustomToast.showToast(QDApplication.getContext(),
                            "请求失败，请稍后重试", 2000);
                    return;
                }
                int code = thisBody.getIntValue("code");
                if (code == 0) {
                    try {
                        DownloadVideoBean download = JSON.parseObject(thisBody.getJSONObject("data").toString(), DownloadVideoBean.class);
                        if (download != null) {
                            if (TextUtils.equals(type, "3")) {
                                videoUrl = download.getMezzanine().getFileURL();
                                dismissMyWorkVideoDialog();
                                shareToXhs(videoUrl);
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    VideoDownloader.downloadVideoCacheInternal(RecordActivity.this, videoUrl);
                                }
                            }
                        }
                    } catch (Exception e) {
                        android.util.Log.e("TAG", "转化json为实体，失败");
                        dismissMyWorkVideoDialog();
                        CustomToast.showToast(QDApplication.getContext(),
                                "请求失败，请稍后重试", 2000);
                    }
                } else {
                    dismissMyWorkVideoDialog();
                    if (code == -2) {
                        CustomToast.showToast(QDApplication.getContext(),
                                "当前操作频繁，请稍后重试", 2000);
                    } else {
                        CustomToast.showToast(QDApplication.getContext(),
                                "请求失败，请稍后重试", 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissMyWorkVideoDialog();
                CustomToast.showToast(QDApplication.getContext(),
                        "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * 展示生成视频弹窗
     */
    private void showMyWorkVideoDialog(boolean showTip) {
        // Creates the dialog lazily, updates its tip state on each call and shows it if hidden.
        if (myWorkVideoDialog == null) {
            myWorkVideoDialog = createMyWorkVideoDialog();
        }
        if (myWorkVideoDialog != null) {
            myWorkVideoDialog.showTips(showTip);
        }

        if (myWorkVideoDialog != null && !myWorkVideoDialog.isShowing()) {
            myWorkVideoDialog.show();
        }
    }

    /**
     * 关闭生成视频弹窗
     */
    private void dismissMyWorkVideoDialog() {
        // The field is cleared after dismissing, so the next show builds a fresh dialog.
        if (myWorkVideoDialog != null && myWorkVideoDialog.isShowing()) {
            myWorkVideoDialog.dismiss();
            myWorkVideoDialog = null;
        }
    }

    /**
     * 创建生成视频弹窗
     */
    private MyWorkVideoDialog createMyWorkVideoDialog() {
        // The save action of type "3" shares the last generated videoUrl again and closes the
        // dialog.
        try {
            return new MyWorkVideoDialog(this, "0")
                    .setListener(new MyWorkVideoDialog.MyWorkVideoListener() {
                        @Override
                        public void onSaveClick(String type) {
                            switch (type) {
                                case "3":
                                    shareToXhs(videoUrl);
                                    dismissMyWorkVideoDialog();
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.e("TAG", "createMyWorkVideoDialog()发生异常----:" + e.getMessage());
            return null;
        }
    }

    /**
     * Reuses the limit dialog; nothing is shown once the screen is finishing.
     */
    private void showTipOpportunityOverDialog() {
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
            OneButtonTextDogDialog dialog = new OneButtonTextDogDialog(this);
            dialog.setTitle("温馨提示")
                    .setMessage("今天的生成次数用完了\n明天再来试试看吧！\n")
                    .setButtonText("确定");
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.e("TAG", "createTipOpportunityOverDialog()发生异常----:" + e.getMessage());
            return null;
        }
    }

    /*
     * 动态设置播放按钮的左边距和底部边距
     * @param startMarginInDp DP左边距
     * @param bottomMarginInDp DP底部边距
     */
    private void setAudioButtonMargins(int startMarginInDp, int bottomMarginInDp) {
        // Converts both dp values to pixels and sets them as left and bottom margins on both play
        // buttons, when their layout params support margins. For example, page 0 on a phone uses
        // 24 and 16 dp, content pages use 20 and 24 dp.
        ViewGroup.LayoutParams params = ivAudio.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int startMarginInPx = YUtils.dip2px(QDApplication.getContext(), startMarginInDp);
            int bottomMarginInPx = YUtils.dip2px(QDApplication.getContext(), bottomMarginInDp);

            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;

            // 设置左边距
            marginParams.leftMargin = startMarginInPx;
            // 设置底部边距
            marginParams.bottomMargin = bottomMarginInPx;
            ivAudio.setLayoutParams(params);
        }

        ViewGroup.LayoutParams params0 = ivAudio_0.getLayoutParams();
        if (params0 instanceof ViewGroup.MarginLayoutParams) {
            int startMarginInPx = YUtils.dip2px(QDApplication.getContext(), startMarginInDp);
            int bottomMarginInPx = YUtils.dip2px(QDApplication.getContext(), bottomMarginInDp);

            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params0;

            // 设置左边距
            marginParams.leftMargin = startMarginInPx;
            // 设置底部边距
            marginParams.bottomMargin = bottomMarginInPx;
            ivAudio_0.setLayoutParams(params0);
        }
    }

    /**
     * In record mode the next button is hidden on a page with no recording yet; the last page is
     * left as setCurrentPage set it.
     */
    private void updateNextButtonVisibility() {
        if (mode != Mode.ModeRecord) {
            return;
        }
        boolean currentPageHasRecording = isRecordFileExists(currentPage);
        boolean isLastPage = currentPage == totalPage;
        if (!isLastPage) {
            btnNext.setVisibility(currentPageHasRecording ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Remembers the highest recorded page per story under "page_for_story_" plus the story id; the
     * value only grows, so with 4 stored, recording page 2 keeps 4 and recording page 5 stores 5.
     */
    private void saveLastRecordedPage(int index) {
        if (storyId == -1) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("UnfinishedRecords", MODE_PRIVATE);
        String key = "page_for_story_" + storyId;
        int lastPageIndex = sharedPreferences.getInt(key, -1);
        if (index > lastPageIndex) {
            sharedPreferences.edit().putInt(key, index).apply();
        }
    }

    /**
     * Returns -1 when no story is being recorded or nothing was saved.
     */
    private int getSavedPageForCurrentStory() {
        if (storyId == -1) {
            return -1;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("UnfinishedRecords", MODE_PRIVATE);
        return sharedPreferences.getInt("page_for_story_" + storyId, -1);
    }

    /**
     * Forgets the saved page so the resume dialog is not offered again for this story.
     */
    private void clearUnfinishedRecordState() {
        if (storyId == -1) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("UnfinishedRecords", MODE_PRIVATE);
        String key = "page_for_story_" + storyId;
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Sets the VIP flag from the school rest time for school-version accounts and from the
     * personal rest time otherwise, then loads data for VIPs or checks the trial class for others.
     */
    private void getRestTime() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("schoolIndex/getUserRestTime", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());

                Context context = QDApplication.getContext();
                SharedPreferences mllsharedPreferences = context.getSharedPreferences("设置版本", MODE_PRIVATE);
                String type = mllsharedPreferences.getString("isVersionType", "");
                if (result.isSuccess()) {
                    JSONObject object = JSONObject.parseObject(result.getResultStr().toString());
                    Integer restTime = Integer.valueOf(object.getString("restTime"));
                    Integer schoolRestTime = Integer.valueOf(object.getString("schoolRestTime"));
                    MySelfInfo.getInstance().getCache(QDApplication.getContext());
                    if (Objects.equals(type, "homeSchool")) {
                        MySelfInfo.getInstance().setVip(schoolRestTime > 0);
                    } else {
                        MySelfInfo.getInstance().setVip(restTime > 0);
                    }

                    if (MySelfInfo.getInstance().isVip()){
                        loadData();
                    }else{
                        getOpenTrialClass();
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
    }

    /**
     * Countdown shown while recording: onTick shows the whole seconds left, for example 59,400 ms
     * gives "59s", and onFinish resets the label to "60s".
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSeconds.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvSeconds.setText("60s");
        }
    }
}
