/*
 * Shows one article's four-stage reading path and sends each stage card to the activity that runs
 * that stage. onResume works out the article id from the "id" extra or from an "articleId" entry
 * in the "params" bundle. It then calls getResult, which loads the article into articleInfo and
 * repaints the cards, and getCache, which prefetches images and word audio on a worker thread.
 * Most handlers do nothing until articleInfo is set, and they unlock stage n only once the
 * article's readFlag reaches n-1. Around the cards sit a like toggle, a poem video dialog that
 * reports watch time, a membership gate before paid content, a guide-voice prompt and a QR-code
 * save helper.
 */
package com.pelralia.melmenex.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lorrarex.lib.dns.cache.RemoteFileCache;
import com.lorrarex.lib_wenchang.utils.ZKExtUtilsKt;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.ArticleInfo;
import com.pelralia.melmenex.bean.BackgroundStoryAudioBean;
import com.pelralia.melmenex.bean.BackgroundStoryImagBean;
import com.pelralia.melmenex.bean.CacheBean;
import com.pelralia.melmenex.bean.FindWordBean;
import com.pelralia.melmenex.bean.LeadReadBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.bean.WordBean;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.AlertRegisterDialog;
import com.pelralia.melmenex.dialog.AlertVoiceDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.dialog.PoemDialog;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.RemoteFileCacheDownloader;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.TopCompoundDrawable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryIndexActivity extends AppCompatActivity {
    /**
     * Interval in milliseconds passed to singleClick for the four stage cards. Each card handler
     * also returns early when YUtils.isFastDoubleClick reports true, so taps are filtered twice.
     */
    private static final long CLICK_DELAY = 1000L;
    private static final String TAG = "StoryIndexActivity";
    /**
     * Stays true until showHardAlert runs. While true, getResult runs the difficulty check on
     * load. After that, each reload goes straight to the guide voice and also sets the SPManager
     * refresh flag.
     */
    private boolean isFirst = true;
    /**
     * goBack shows the record alert only while this is true. showRecordAlert clears it first, so
     * in one activity instance the alert appears at most once and the next back press at readFlag
     * 2 finishes.
     */
    private boolean isRecord = true;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.btn_like)
    ImageView likeBtn;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.first_layout)
    LinearLayout firstLayout;
    @BindView(R.id.poem_layout)
    LinearLayout poemLayout;
    @BindView(R.id.line_read3_bottom)
    View lineRead3Bottom;
    @BindView(R.id.ll_read_record)
    View llReadRecord;
    @BindView(R.id.story_index_layout)
    LinearLayout storyIndexLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.zuo_image)
    ImageView zuoImage;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.story_index_bg)
    RelativeLayout storyIndexBg;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.read_report_layout)
    LinearLayout readReportLayout;
    @BindView(R.id.read_report_text)
    TextView readReportText;
    @BindView(R.id.read_report_image)
    ImageView readReportImage;
    /**
     * Each stage from read1 to read4 has a card, a speaker icon, a stage icon, a tip text, a count
     * text, a status mark and a start mark. getResult repaints group n as done and group n+1 as
     * active once the article's readFlag is greater than n-1.
     */
    @BindView(R.id.read1)
    RelativeLayout read1;
    @BindView(R.id.speaker1_iv)
    ImageView speaker1Iv;
    @BindView(R.id.read1_iv)
    ImageView read1Iv;
    @BindView(R.id.tip1_tv)
    TextView tip1Tv;
    @BindView(R.id.txt1_tv)
    TextView txt1Tv;
    @BindView(R.id.status1)
    ImageView status1;
    @BindView(R.id.start1_iv)
    ImageView start1Iv;
    @BindView(R.id.read2)
    RelativeLayout read2;
    @BindView(R.id.speaker2_iv)
    ImageView speaker2Iv;
    @BindView(R.id.read2_iv)
    ImageView read2Iv;
    @BindView(R.id.tip2_tv)
    TextView tip2Tv;
    @BindView(R.id.txt2_tv)
    TextView txt2Tv;
    @BindView(R.id.status2)
    ImageView status2;
    @BindView(R.id.start2_iv)
    ImageView start2Iv;
    @BindView(R.id.read3)
    RelativeLayout read3;
    @BindView(R.id.speaker3_iv)
    ImageView speaker3Iv;
    @BindView(R.id.read3_iv)
    ImageView read3Iv;
    @BindView(R.id.tip3_tv)
    TextView tip3Tv;
    @BindView(R.id.txt3_tv)
    TextView txt3Tv;
    @BindView(R.id.status3)
    ImageView status3;
    @BindView(R.id.start3_iv)
    ImageView start3Iv;
    @BindView(R.id.read4)
    RelativeLayout read4;
    @BindView(R.id.speaker4_iv)
    ImageView speaker4Iv;
    @BindView(R.id.read4_iv)
    ImageView read4Iv;
    @BindView(R.id.tip4_tv)
    TextView tip4Tv;
    @BindView(R.id.txt4_tv)
    TextView txt4Tv;
    @BindView(R.id.status4)
    ImageView status4;
    @BindView(R.id.start4_iv)
    ImageView start4Iv;
    @BindView(R.id.iv_card)
    CardView ivCard;
    /**
     * Loading dialog, created on the first getResult and reused on later reloads. Both request
     * callbacks dismiss it while the activity is alive, and onDestroy dismisses it if it is still
     * showing.
     */
    LoadingAlertDialog dialog;
    /**
     * Article id for every request in this screen. The value -1 means that neither the extra nor
     * the params bundle gave one, and onResume then makes no request.
     */
    private int id;
    /**
     * Copy of the article's readFlag, used only by playGuideVoice. Every other check reads
     * articleInfo.getReadFlag() directly, so the two can differ after setReadFlag3 updates the
     * model.
     */
    private int readFlag;
    private ArticleInfo articleInfo;
    /**
     * Holds the count worked out by getUnKnow: the page entries whose word matches an entry of
     * newWord.
     */
    private int unKnow = 0;
    /**
     * Comes from the "sourceType" extra and defaults to 1. Each stage activity receives it. When
     * it is 2, showHardAlert returns without showing anything.
     */
    private int sourceType = 1;
    /**
     * getUnKnow iterates this list, so it must be non-null before that request's success callback
     * runs. change() builds lists of this shape from a comma-separated string.
     */
    private ArrayList<String> newWord;
    /**
     * Boxed flag mirroring the article's collected state. getResult sets it from the server, and
     * the like button flips it before it sends the add or cancel request.
     */
    private Boolean userCollection = false;
    /**
     * Read from the "like" extra on each resume. In the homeSchool version the like button shows
     * only when this equals "like". In every other version the button always shows.
     */
    private String like = "";
    /**
     * Points to the most recently created instance; onDestroy clears it.
     */
    public static StoryIndexActivity instance;
    /**
     * Read from the "tempType" extra on each resume. When it equals the serialized-classics type
     * string, getResult hides the reading report bar and clears the scroll padding.
     */
    private String tempType = "";
    /**
     * True means the guide voice may play, whatever the name suggests. onCreate reads it from the
     * "audioGuide" preference, defaulting to true, and the positive answer in showVoiceDialog sets
     * it false.
     */
    private boolean isCloseVoice;
    /**
     * When true, canShowHard judges difficulty by the unknown-word count alone.
     */
    private boolean isFromPictureBook;
    private String questionType;//是否为理解阅读
    /**
     * Parcelable from the "readParcelable" extra. It is passed unchanged to every stage activity
     * and to the stage-one analytics push.
     */
    private ReadParcelable readShareData;
    private String isVersionType;
    /**
     * Copied from the article in getResult. When false, the first card's tip text changes, and
     * playRead1 and playRead2 use their non-"2" clip variants.
     */
    private boolean hasReadLead;
    /**
     * Built once by showVIPExpireDialog and reshown on later calls.
     */
    private CustomDialog vipDialog;

    /**
     * Set when the poem dialog opens. startTime(int) measures from it when the dialog closes.
     */
    private long startTime;

    private Boolean isCollect;

    /**
     * Cached so that showParentClassDialog reshows one dialog rather than stacking new ones.
     */
    private ParentClassDialog parentClassDialog;

    private Handler handler = new Handler();
    private long lastClickTime = 0L;

    /**
     * Sets up the views and listeners only. Article data is loaded in onResume, so coming back
     * from a stage activity reloads progress and repaints the cards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_index);
        ButterKnife.bind(this);
        // The helper calls set a translucent, light status bar for the first frame. onResume and
        // onPause then replace the system UI flags through setAndroidNativeLightStatusBar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        instance = this;
        sourceType = getIntent().getIntExtra("sourceType", 1);
        readShareData = getIntent().getParcelableExtra("readParcelable");
        isFromPictureBook = getIntent().getBooleanExtra("isFromPictureBook", false);
        // Read once per instance. Later changes to the "audioGuide" preference reach this screen
        // only through showVoiceDialog setting the field.
        isCloseVoice = SPUtil.getBooleanValue(this, "audioGuide", true);

        backBtn.setOnClickListener(view -> goBack());
        // The icon and userCollection change before the request is sent. addLike and cancelLike
        // report the result only by toast, and without a network nothing changes apart from the
        // cleared color filter.
        likeBtn.setOnClickListener(view -> {
            if (likeBtn.getBackground() != null) {
                likeBtn.getBackground().clearColorFilter();
            }
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                if (userCollection) {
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
        });

        // Opens the recording list only when the article is loaded and its readFlag is not 0. This
        // matches getResult, which shows the disabled icon at flag 0.
        zuoImage.setOnClickListener(view -> {
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                if (articleInfo == null || articleInfo.getReadFlag() == 0) {
                    return;
                }
                startActivity(new Intent(StoryIndexActivity.this, RecordListActivity.class).putExtra("articleId", id));
            } else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });

        // The report bar responds by reportId. At 0 the user is told to finish the first quiz. A
        // positive id opens the report page. At -1 nothing happens, and getResult hides the bar in
        // that case.
        readReportLayout.setOnClickListener(view -> {
            if (articleInfo == null) {
                return;
            }
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                if (articleInfo.getReportId() == 0) {
                    CustomToast.showToast(QDApplication.getContext(), "请先完成第一关问答环节", 2000);
                } else if (articleInfo.getReportId() > 0) {
                    MobclickAgent.onEvent(this, "Click_LevelListReport");
                    String url = "https://reports.example/page/record/report.html?reportId=" + articleInfo.getReportId();
                    startActivity(new Intent(this, ReadReportActivity.class).putExtra("url", url)
                            .putExtra("reportId", articleInfo.getReportId())
                            .putExtra("articleTitle", articleInfo.getTitle())
                            .putExtra("title", "阅读报告")
                            .putExtra("type", "闯关"));
                }
            } else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });


        // Stops any playing clip and refreshes the cached user info before reading isVip. Both the
        // homeSchool path and poemClick read articleInfo without a null check, so they rely on
        // getResult having loaded the article.
        poemLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "ClickDetails_Poetryvideo");
            if (SoundUtils.getInstance().getPlayer() != null) {
                SoundUtils.getInstance().stop();
            }
            MySelfInfo.getInstance().getCache(this);
            Log.d("TAG", "onResponse787: " + MySelfInfo.getInstance().isVip());
            SharedPreferences preferences = getSharedPreferences("设置版本", Context.MODE_PRIVATE);
            boolean isSchoolRestTime = preferences.getBoolean("isSchoolRestTime", false);
            // homeSchool accounts skip the membership check. When the isSchoolRestTime preference
            // is false they get an expiry notice. Otherwise they get the common-sense poem, or the
            // interesting poem if that is absent, and nothing when both are null.
            if (preferences.getString("isVersionType", "").equals("homeSchool")) {
                if (!isSchoolRestTime) {
                    showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                } else if (articleInfo.getPoetryOfCommonSense() != null) {
                    showPoemVideoDialog(articleInfo.getPoetryOfCommonSense().getTitle(), articleInfo.getPoetryOfCommonSense().getAddressUrl(), articleInfo.getPoetryOfCommonSense().getCover(), articleInfo.getPoetryOfCommonSense().getId());
                } else if (articleInfo.getInterestingPoetry() != null) {
                    showPoemVideoDialog(articleInfo.getInterestingPoetry().getTitle(), articleInfo.getInterestingPoetry().getAddressUrl(), articleInfo.getInterestingPoetry().getCover(),
                            articleInfo.getInterestingPoetry().getId());
                }
            } else {
                // Other versions send non-members through requestParentClassData, which ends in a
                // trial-class dialog or the membership-expired dialog. Members go to poemClick.
                if (!MySelfInfo.getInstance().isVip()) {
                    requestParentClassData();
                } else {
                    poemClick();
                }
            }


        });

        // When the account rules say so, the recording row is removed and the divider above it is
        // kept invisible so the spacing holds.
        if (LoginAccountManager.shouldHindRecord(this)) {
            llReadRecord.setVisibility(View.GONE);
            lineRead3Bottom.setVisibility(View.INVISIBLE);
        }

        // Stage one opens as soon as the article is loaded. setNewBackgroundVideo asks the server
        // for the content before it picks the target activity, so it needs a network.
        ZKExtUtilsKt.singleClick(read1, CLICK_DELAY, o -> {
            if (YUtils.isFastDoubleClick()) {
                return Unit.INSTANCE;
            }
            MobConstants.INSTANCE.pushWithSourcePage(QDApplication.getContext(), "Read_FirstRead", readShareData);
            if (articleInfo == null) {
                CustomToast.showToast(QDApplication.getContext(), "绘本数据为空", 2000);
                return Unit.INSTANCE;
            }
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                setNewBackgroundVideo();
            } else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
            return Unit.INSTANCE;
        });
        // Stage two needs the article's readFlag at 1 or more.
        ZKExtUtilsKt.singleClick(read2, CLICK_DELAY, o -> {
            if (YUtils.isFastDoubleClick()) {
                return Unit.INSTANCE;
            }
            MobclickAgent.onEvent(this, "Click_SecondRead");
            if (articleInfo == null) {
                CustomToast.showToast(QDApplication.getContext(), "绘本数据为空", 2000);
                return Unit.INSTANCE;
            }
            if (articleInfo.getReadFlag() < 1) {
                return Unit.INSTANCE;
            }
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                // commit() writes synchronously, so "isLevel" is "yes" on disk before the next
                // activity starts. Stage three writes "no" to the same key.
                SharedPreferences mySharedPreference = QDApplication.getContext().getSharedPreferences("弹窗状态", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = mySharedPreference.edit();
                edit.putString("isLevel", "yes");
                edit.commit();
                // The debug preference turns off the next screen's back limit: backLimit is true
                // unless article debug is on.
                boolean articleDebug = SPManager.getArticleDebug(this);
                handlerOneChance(new Intent(this, StudyWordActivity.class).putExtra("id", articleInfo.getId()).putExtra("title", articleInfo.getTitle()).putExtra("readFlag", 2).putExtra("questionType", questionType).putExtra("sourceType", sourceType)
                        .putExtra("newWordNum", articleInfo.getUnknowNum())
                        .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                        .putExtra("isPoem", poemLayout.getVisibility() == View.VISIBLE)
                        .putExtra("backLimit", !articleDebug)
                        .putExtra("markType", "故事")
                        .putExtra("readParcelable", readShareData));
            } else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
            return Unit.INSTANCE;
        });

        // Stage three needs readFlag 2 or more. With no unknown words, noNewWordDialog offers to
        // mark the stage done instead of opening the find-word game.
        ZKExtUtilsKt.singleClick(read3, CLICK_DELAY, o -> {
            if (YUtils.isFastDoubleClick()) {
                return Unit.INSTANCE;
            }
            MobclickAgent.onEvent(this, "Click_ThirdRead");
            if (articleInfo == null) {
                return Unit.INSTANCE;
            }
            if (articleInfo.getReadFlag() < 2) {
                return Unit.INSTANCE;
            }
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                if (articleInfo.getUnknowNum() <= 0) {
                    noNewWordDialog();
                } else {
                    SharedPreferences mySharedPreference = QDApplication.getContext().getSharedPreferences("弹窗状态", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mySharedPreference.edit();
                    edit.putString("isLevel", "no");
                    edit.commit();
                    goFindWordActivity();
                }

            } else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
            return Unit.INSTANCE;
        });
        // Stage four needs readFlag 3 or more. needSetFlag is true only below 4: flag 3 sends true
        // and flag 4 sends false.
        ZKExtUtilsKt.singleClick(read4, CLICK_DELAY, o -> {
            if (YUtils.isFastDoubleClick()) {
                return Unit.INSTANCE;
            }
            MobclickAgent.onEvent(this, "Click_FourthRecording");
            if (articleInfo == null) {
                return Unit.INSTANCE;
            }
            if (articleInfo.getReadFlag() < 3) {
                return Unit.INSTANCE;
            }
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                handlerOneChance(new Intent(this, RecordActivity.class)
                        .putExtra("storyId", articleInfo.getId())
                        .putExtra("title", articleInfo.getTitle())
                        .putExtra("reportId", articleInfo.getId())
                        .putExtra("needSetFlag", articleInfo.getReadFlag() < 4)
                        .putExtra("newType", "闯关")
                        .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                        .putExtra("sourceType", sourceType).putExtra("tempType", "")
                        .putExtra("showReadingComprehension", articleInfo.getShowReadingComprehension())
                        .putExtra("markType", "故事")
                        .putExtra("readParcelable",readShareData));
            } else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Shows the record alert only when the article is loaded, its readFlag is exactly 2 and
     * isRecord is still true. For example, the first back press at flag 2 shows the dialog, the
     * second finishes, and any press at flag 3 finishes at once.
     */
    private void goBack() {
        if (articleInfo != null) {
            if (articleInfo.getReadFlag() == 2) {
                if (isRecord) {
                    showRecordAlert();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Tapping the title plays its audio through TitleAudioUtils. The icon switches to the disabled
     * variant when titleAudio is null or empty, because TextUtils.isEmpty is true for both.
     */
    private void setTitleLeftDrawable(TextView titleView, String titleAudio) {
        if (titleView == null) return;

        titleView.setOnClickListener(v -> TitleAudioUtils.playAudio(this, titleAudio));
        Drawable myDrawable = ContextCompat.getDrawable(this, TextUtils.isEmpty(titleAudio) ? R.drawable.ic_list_title_sound_disable : R.drawable.ic_list_title_sound);
        if (myDrawable == null) {
            return;
        }
        // setCompoundDrawables draws with each drawable's own bounds, so both the inner drawable
        // and its wrapper get bounds set before they are attached.
        TopCompoundDrawable myTopCompoundDrawable = new TopCompoundDrawable(myDrawable);
        myDrawable.setBounds(0, 0, myDrawable.getMinimumWidth(), myDrawable.getMinimumHeight());
        myTopCompoundDrawable.setBounds(0, 0, myTopCompoundDrawable.getMinimumWidth(), myTopCompoundDrawable.getMinimumHeight());
        titleView.setCompoundDrawables(myTopCompoundDrawable, null, null, null);

    }

    /**
     * Back is consumed and sent through goBack, so the record alert can stop the finish. Every
     * other key returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    /**
     * Splits on commas and keeps the order. "a,b" gives [a, b], and "a,b," also gives [a, b]
     * because split drops trailing empty parts. An empty string gives one empty element, and null
     * throws.
     */
    public ArrayList<String> change(String str) {
        ArrayList<String> newWord = new ArrayList<>();
        String[] newWrodStr = str.split(",");
        for (int i = 0; i < newWrodStr.length; i++) {
            newWord.add(newWrodStr[i]);
        }
        return newWord;
    }

    /**
     * setSystemUiVisibility replaces the whole flag set. So passing false also clears the
     * light-status-bar flag that true sets. onResume passes false and onPause passes true.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    /**
     * The first call reloads the cached user and builds a non-cancelable dialog titled with the
     * nickname, which Objects.toString turns from null into "". Later calls only reshow the kept
     * dialog if it is hidden.
     */
    private void showVIPExpireDialog() {
        if (vipDialog == null) {
            MySelfInfo.getInstance().getCache(this);
            vipDialog = new CustomDialog(this);
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.setTitle("亲爱的" + java.util.Objects.toString(MySelfInfo.getInstance().getNickname(), ""))
                    .setNegtive("取消").setPositive("前往").showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容50小时轻松认识1000字！", "开通会员，继续阅读吧！")
                    .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    vipDialog.dismiss();
                    // The isStory extra lets VIPActivity know it was opened from the story screen.
                    startActivity(new Intent(StoryIndexActivity.this, VIPActivity.class).putExtra("isStory", true));
                }

                @Override
                public void onNegtiveClick() {
                    vipDialog.dismiss();
                }
            }).show();
        } else {
            if (!vipDialog.isShowing()) {
                vipDialog.show();
            }

        }
    }

    /**
     * Builds a new non-cancelable notice each call. Its only action is the positive button, which
     * dismisses it.
     */
    private void showKnowDialog(String title, String content) {
        MatureDialog dialog = new MatureDialog(this);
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
     * Shows the registration dialog with the QR image URL and a day count. Its three actions
     * dismiss it, save the rendered QR image to the gallery, or copy the account text and then try
     * to open the app named by the ComponentName.
     */
    private void showResigter(String codeUrl, String wechatAccount, int flag) {
        AlertRegisterDialog dialog = new AlertRegisterDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setUrl(codeUrl);
        dialog.setDays(flag);
        dialog.setOnClickBottomListener(new AlertRegisterDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                //取消
                dialog.dismiss();
            }

            @Override
            public void onShotCodeClick() {
                //保存二维码
                Bitmap foo = convertViewToBitmap(dialog.getCodeImage());
                saveImageToGallery(foo);

            }

            @Override
            public void onCopyClick() {
                //复制微信
                ClipboardManager cm = (ClipboardManager) QDApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // ClipboardManager.setText replaces the clipboard with plain text. The toast
                // confirms the copy before the delayed launch.
                cm.setText(wechatAccount);
                CustomToast.showToast(QDApplication.getContext(), "微信号复制成功", 2000);
                // The new Handler uses the calling thread's looper. The launch therefore runs on
                // the UI thread 1000 ms later, even if the dialog has been dismissed by then.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            // The intent names the target package and launcher class explicitly
                            // and adds NEW_TASK so the app opens in its own task. If it is not
                            // installed, startActivity throws ActivityNotFoundException, which is
                            // caught and turned into a toast.
                            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory("android.intent.category.LAUNCHER");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(comp);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {   //没有安装微信
                            CustomToast.showToast(QDApplication.getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 2000);
                        }
                    }
                }, 1000);

            }
        }).show();
    }

    /**
     * The bitmap size comes from the view's current width and height, at 4 bytes per pixel. A
     * 300×300 view takes 360000 bytes. A view that is not laid out has size 0, and createBitmap
     * throws IllegalArgumentException.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Needs mounted external storage, or it stops after a toast. The image is written as a JPEG at
     * quality 100 into the public DCIM folder and is then announced to the media store.
     */
    public void saveImageToGallery(Bitmap mBitmap) {        //保存二维码的封装
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            CustomToast.showToast(QDApplication.getContext(), "sdcard未使用", 2000);
            return;
        }
        FileOutputStream fos = null;
        // mkdir creates only the last folder level and returns false if the parent is missing. The
        // write that follows then fails with FileNotFoundException.
        File albumFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        if (!albumFile.exists()) {
            albumFile.mkdir();
        }
        // The name is the current time in milliseconds plus ".jpg", so two saves within the same
        // millisecond would use one name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(albumFile, fileName);
        try {
            fos = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启相册权限", 2000);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 其次把文件插入到系统图库
        ContentValues values = new ContentValues();
        // The media store row records the absolute file path and the JPEG MIME type. The scan
        // broadcast then asks the gallery to index the same file URI.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 最后通知图库更新
        QDApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        CustomToast.showToast(QDApplication.getContext(), "保存二维码成功", 2000);
    }

    /**
     * Records the open time and shows a non-cancelable video dialog. On close it releases the
     * player, then reports watch time for the id picked from articleInfo by the same order as
     * poemClick: common-sense poem first, then interesting poem.
     */
    private void showPoemVideoDialog(String name, String url, String imgUrl, int videoId) {
        startTime = System.currentTimeMillis();

        PoemDialog dialog = new PoemDialog(this, name, url, imgUrl);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new PoemDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                dialog.videoPlayer.release();
                if (articleInfo.getPoetryOfCommonSense() != null) {
                    startTime(articleInfo.getPoetryOfCommonSense().getId());
                } else if (articleInfo.getInterestingPoetry() != null) {
                    startTime(articleInfo.getInterestingPoetry().getId());
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Format and parse both use the default locale and time zone, so the round trip is consistent.
     * For example, a start 10.7 s and an end 12.2 s into the same minute become 10 s and 12 s, and
     * 2000 is returned. A ParseException leaves the result at 0.
     */
    private long watchTime(long start, long end) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String end_getTime = df.format(end);
        String start_getTime = df.format(start);
        long fen = 0;
        DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df2.parse(end_getTime);
            Date d2 = df2.parse(start_getTime);
            Long diff = d1.getTime() - d2.getTime(); //时间差
            Long day = diff / (24 * 60 * 60 * 1000); //天
            Long hour = diff / (60 * 60 * 1000) - day * 24; //小时
            Long min = diff / (60 * 1000) - day * 24 * 60 - hour * 60; //分钟
            // The whole difference is kept, in milliseconds: a 125 s view gives 125000. The format
            // round trip first drops both instants to whole seconds.
            fen = diff;
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        //观看时长，单位毫秒
        return fen;
    }

    /**
     * Sends one watch record: the video id, videoType 4 and the duration in milliseconds as text.
     * This method shares its name with the startTime field, and watchTime reads the field, not the
     * method.
     */
    private void startTime(int videoId) {
        HashMap<String, String> param = new HashMap<>();
        long watchCoursesTime = watchTime(startTime, System.currentTimeMillis());//单次观看时长
        param.put("id", videoId + "");
        param.put("videoType", String.valueOf(4));
        param.put("watchTime", String.valueOf(watchCoursesTime));
        // Neither callback changes local state. A failed log shows only a toast.
        ApiService.getInstance(this).getUid("logV2/watchVideo", param).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (!httpResult.isSuccess()) {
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
     * Runs on every resume, so the article, its progress and the prefetch are loaded again each
     * time the user comes back. The order is: status bar and analytics, like-button visibility by
     * version, tempType, resolving the id, then the two requests.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //AI埋点
        AnalyticsManager.INSTANCE.logStartRead();
        setAndroidNativeLightStatusBar(this, false);
        MobclickAgent.onResume(this);
        SharedPreferences preferences = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
        String isVersionType = preferences.getString("isVersionType", "");
        // The "like" extra and the version type are read again on each resume, so the like
        // button's visibility follows the current preferences.
        like = getIntent().getStringExtra("like");
        if (isVersionType.equals("homeSchool")) {
            if ("like".equals(like)) {
                likeBtn.setVisibility(View.VISIBLE);
            } else {
                likeBtn.setVisibility(View.GONE);
            }
        } else {
            likeBtn.setVisibility(View.VISIBLE);
        }
        tempType = getIntent().getStringExtra("tempType");

        // The id comes from the "id" extra first. When that is absent (-1), every entry of the
        // "params" bundle is scanned, and an "articleId" entry sets the id.
        id = getIntent().getIntExtra("id", -1);
        if (id == -1) {
            Intent intent = getIntent();

            String log = "path:\n" + intent.getStringExtra("path") + "\n";

            log += "\nparams:\n";
            Bundle params = intent.getBundleExtra("params");
            if (params != null && !params.isEmpty()) {
                for (String key : params.keySet()) {
                    if (!key.equals("path")) {
                        log += key + "=" + params.getString(key) + "\n";
                    }
                    if (key.equals("articleId")) {
                        String articleId = params.getString(key);    //需要跳转的故事id
                        // Integer.valueOf turns, for example, "123" into 123. A missing or
                        // non-numeric value throws NumberFormatException, which nothing here
                        // catches.
                        id = Integer.valueOf(articleId);
                    }
                }
            } else {
                log += "\n";
            }

            log += "\ninstall_params:\n";
            Bundle installParams = intent.getBundleExtra("install_params");
            if (installParams != null && !installParams.isEmpty()) {
                for (String key : installParams.keySet()) {
                    log += key + "=" + installParams.getString(key) + "\n";
                }
            }
        }
        // Only a resolved id starts loading. With -1 the cards keep their layout defaults and
        // articleInfo stays null.
        if (id != -1) {
            getResult();
            getCache();
        }
    }

    /**
     * isRecord is cleared before anything else, so even if the dialog is closed another way, the
     * next back press finishes. The OK button sends the user to the find-word game, or to the
     * no-new-word dialog when the unknown count is 0 or less.
     */
    private void showRecordAlert() {
        isRecord = false;
        if (SoundUtils.getInstance() != null) {
            SoundUtils.getInstance().stop();
        }
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示").setNegtive("是").setPositive("否").setSoundStr(R.raw.dir_review)
                .setOkStr("去闯关").setShowClose(true)
                .setMessage("你还没玩找字大闯关呢，完成找字大闯关，才能为你推荐新的绘本哟～")
                .setSingle(true).setOkClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (articleInfo.getUnknowNum() <= 0) {
                    noNewWordDialog();
                } else {
                    goFindWordActivity();
                }
            }
        }).show();
    }

    /**
     * The guard stops a dialog from being shown on a finishing window. With sourceType 2 it
     * returns before clearing isFirst, so the difficulty check runs again on the next reload.
     */
    private void showHardAlert() {

        if (isFinishing() || isDestroyed()) return;
        if (sourceType == 2) {
            return;
        }
        // isFirst is cleared as soon as the alert is chosen, not when the user answers. The OK
        // button finishes this screen and returns to the list.
        isFirst = false;
        if (SoundUtils.getInstance() != null) {
            SoundUtils.getInstance().stop();
        }
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示").setNegtive("是").setPositive("否").setSoundStr(R.raw.dir_more).setOkStr("返回列表").setShowClose(true)
                .setMessage("这篇文章太难了，还不推荐阅读哦，去读一读推荐的文章吧！")
                .setSingle(true).setOkClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }


    /**
     * OK does nothing more when the article's readFlag is already 3 or higher. Otherwise
     * setReadFlag3 marks stage three done on the server. For example, at flag 2 the request is
     * sent, and at flag 3 it returns. The other two buttons only dismiss.
     */
    private void noNewWordDialog() {
        if (SoundUtils.getInstance() != null) {
            SoundUtils.getInstance().stop();
        }
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示").setNegtive("重测").setPositive("取消")
                .setMessage("所有的字都认识啦，去读读其他文章吧！").setOkStr("确定").setMsgAlgin(true).setSoundStr(R.raw.detail_no_test)
                .setOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (articleInfo != null && articleInfo.getReadFlag() >= 3) return;
                        setReadFlag3();
                    }
                }).setSingle(true).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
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
     * operateType 1 adds the article to the user's likes, and cancelLike sends 2 to the same
     * endpoint. Server errors and network failures both show the same toast.
     */
    private void addLike() {
        HashMap<String, String> param = new HashMap<>();
        param.put("operateType", "1");
        param.put("id", id + "");
        ApiService.getInstance(this).getUid("article/userCollectionArticle", param).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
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

    private void cancelLike() {
        HashMap<String, String> param = new HashMap<>();
        param.put("operateType", "2");
        param.put("id", id + "");
        ApiService.getInstance(this).getUid("article/userCollectionArticle", param).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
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
     * On success a plain worker thread parses the cache list. For each image URL, Glide preloads
     * the transformed resource into its disk cache. For each word it checks or downloads two audio
     * clips. A non-success result is ignored without a message.
     */
    private void getCache() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id + "");
        ApiService.getInstance(this).getUid("article/getCache", param).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                final HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    new Thread(new Runnable() {
                        public void run() {
                            CacheBean cacheBean = JSON.parseObject(result.getDataStr(), CacheBean.class);
                            // Glide is given the application context, so the preloads run
                            // independently of this activity and are not stopped when it finishes.
                            for (int m = 0; m < cacheBean.getImageArray().size(); m++) {
                                String imageUrl = cacheBean.getImageArray().get(m);
                                Glide.with(QDApplication.getContext())
                                        .load(imageUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
                            }
                            for (int i = 0; i < cacheBean.getWordArray().size(); i++) {
                                WordBean wordBean = cacheBean.getWordArray().get(i);
                                String pinyin = wordBean.getPinyin();
                                // The lookup name is pinyin plus tone, with "ü" replaced by "zlh".
                                // Pinyin "lü" with tone 4 gives "lü4", then "lzlh4", which is
                                // checked as a raw resource name and downloaded as "lzlh4.mp3".
                                String yinyin = pinyin + wordBean.getTone();

                                String yinyin1 = yinyin;
                                int index = yinyin1.indexOf("ü");
                                if (index != -1) {//包含该字符串
                                    Log.d("PreCache", "onResponse12221:包含该字符串 ");
                                    yinyin = yinyin1.replace("ü", "zlh");
                                }

                                // The second clip is keyed by word id. Id 57 is checked as the raw
                                // name "zlh57" and downloaded as "57.mp3" from the second base
                                // URL.
                                String key = "zlh" + wordBean.getId();
                                String key1 = yinyin;


                                String url = "http://cdn.example/audio/ownwordNew/";
                                String content = yinyin + ".mp3";
                                String remoteKey = RemoteFileCache.buildRemoteKey(url, content);
                                boolean isExist = fileIsExists(key1);
                                // The && makes hasValidCache run only when no bundled raw clip has
                                // the name. A word with a bundled clip never touches the remote
                                // cache.
                                boolean isCacheValid = !isExist && RemoteFileCache.hasValidCache(StoryIndexActivity.this, remoteKey, "mp3");
                                if (isExist || isCacheValid) {
                                    Log.d("PreCache", "onResponse12221:第一关存在-- " + wordBean.getWord() + "--" + yinyin1);
                                } else {
                                    if (SoundUtils.getInstance() != null) {
                                        SoundUtils.getInstance().stop();
                                    }
                                    Log.d("PreCache", "onResponse12221:第一关不存在-- " + wordBean.getWord() + "--" + yinyin1);
                                    RemoteFileCacheDownloader.downLoadFromServer(QDApplication.getContext(), url, content);
                                }

                                String url2 = "https://cdn.example/audio/testReadLoudnormIQnNew/";
                                String content2 = wordBean.getId() + ".mp3";
                                String remoteKey2 = RemoteFileCache.buildRemoteKey(url2, content2);
                                boolean isExistThree = fileIsExists(key);
                                boolean isCacheValidThree = !isExistThree && RemoteFileCache.hasValidCache(StoryIndexActivity.this, remoteKey2, "mp3");
                                if (isExistThree || isCacheValidThree) {
                                    Log.d("PreCache", "onResponse12221:第三关存在-- " + wordBean.getWord() + "--" + key);
                                } else {
                                    if (SoundUtils.getInstance() != null) {
                                        SoundUtils.getInstance().stop();
                                    }
                                    Log.d("PreCache", "onResponse12221:第三关不存在-- " + wordBean.getWord() + "--" + key);
                                    RemoteFileCacheDownloader.downLoadFromServer(QDApplication.getContext(), url2, content2);
                                }
                            }

                        }
                    }).start();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Finds a raw resource by scanning, through reflection, all field names declared on R.raw and
     * returning true on the first exact, case-sensitive match. getCache calls it twice for every
     * word, and each call scans the whole list again.
     */
    public boolean fileIsExists(String name) {
        Field[] fieldArray = R.raw.class.getDeclaredFields();
        try {
            for (int x = 0; x < fieldArray.length; x++) { //遍历R.raw中的所有变量名。
                if (fieldArray[x].getName().equals(name)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void getResult() {
        // The loading dialog is made once and shown again on each reload. If a response arrives
        // after the activity is gone, the callback returns before touching it.
        if (dialog == null) {
            dialog = new LoadingAlertDialog(this);
        }
        dialog.show();
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id + "");
        ApiService.getInstance(this).getUid("article/getArticleInfo", param).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Once the activity is finishing the response is dropped; onDestroy dismisses the
                // loading dialog.
                if (isFinishing() || isDestroyed()) return;
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // articleInfo is replaced only on success. After a failed reload the previous
                    // article and card colors stay in place.
                    articleInfo = JSON.parseObject(result.getDataStr(), ArticleInfo.class);
                    hasReadLead = articleInfo.isHasReadLead();
                    if (!hasReadLead) {
                        tip1Tv.setText("看绘本");
                    }
                    // The icon at flag 0 matches the guard in zuoImage's handler, which ignores
                    // taps until stage one is done.
                    if (articleInfo.getReadFlag() == 0) {
                        zuoImage.setBackgroundResource(R.drawable.zuo_no_click);
                    } else {
                        zuoImage.setBackgroundResource(R.drawable.zuo_click);
                    }

                    userCollection = articleInfo.getUserCollection();
                    if (userCollection) {
                        likeBtn.setBackgroundResource(R.drawable.collect_img);
                    } else {
                        likeBtn.setBackgroundResource(R.drawable.no_collect_img);
                    }
                    // With no poem of either kind, the poem row is removed and the first card gets
                    // a 42-pixel top margin. Otherwise the poem row gets the margins. setMargins
                    // takes pixels, not dp.
                    if (articleInfo.getInterestingPoetry() == null && articleInfo.getPoetryOfCommonSense() == null) {
                        poemLayout.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
                        layoutParams.setMargins(0, 42, 0, 0);
                        firstLayout.setLayoutParams(layoutParams);
                    } else {
                        poemLayout.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) poemLayout.getLayoutParams();
                        layoutParams.setMargins(15, 42, 15, 20);
                        poemLayout.setLayoutParams(layoutParams);
                    }
                    // reportId sets the report bar: -1 hides it and marks the reading as normal; 0
                    // shows it in the muted style; a positive id shows it in the active style and
                    // adds 70 pixels of bottom padding. Every branch copies the article's readFlag
                    // into the field that playGuideVoice reads.
                    if (articleInfo.getReportId() == -1) {
                        readReportLayout.setVisibility(View.GONE);
                        scrollView.setPadding(0, 0, 0, 0);
                        questionType = "正常阅读";
                        readFlag = articleInfo.getReadFlag();
                    } else if (articleInfo.getReportId() == 0) {
                        readReportLayout.setVisibility(View.VISIBLE);
                        questionType = "理解阅读";
                        readFlag = articleInfo.getReadFlag();
                        readReportLayout.setBackgroundColor(Color.parseColor("#DBF3FF"));
                        readReportLayout.setClickable(true);
                        readReportImage.setBackgroundResource(R.drawable.read_report_no);
                        readReportText.setTextColor(Color.parseColor("#ff8ba2bc"));
                    } else if (articleInfo.getReportId() > 0) {
                        readReportLayout.setVisibility(View.VISIBLE);
                        scrollView.setPadding(0, 0, 0, 70);
                        questionType = "理解阅读";
                        readFlag = articleInfo.getReadFlag();
                        readReportLayout.setBackgroundColor(Color.parseColor("#5EBDF7"));
                        readReportLayout.setClickable(true);
                        readReportImage.setBackgroundResource(R.drawable.read_report_yes);
                        readReportText.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    Glide.with(QDApplication.getContext()).load(articleInfo.getCover()).into(iv);

                    // These two checks run after the reportId branches and override them, hiding
                    // the bar when reading comprehension is off or for serialized classics.
                    if (!articleInfo.getShowReadingComprehension()) { //不显示阅读理解时 去掉 阅读报告
                        scrollView.setPadding(0, 0, 0, 0);
                        readReportLayout.setVisibility(View.GONE);
                    }

                    if (tempType != null && tempType.equals("名著连载")) { //名著连载 去掉 阅读报告
                        readReportLayout.setVisibility(View.GONE);
                        scrollView.setPadding(0, 0, 0, 0);
                    }

                    tv.setText(articleInfo.getTitle());
                    setTitleLeftDrawable(tv, articleInfo.getTitleAudio());
                    // On the first load a too-hard article shows the alert instead of any guide
                    // voice. Later loads skip the check and also set the SPManager refresh flag.
                    if (isFirst) {
                        if (canShowHard()) {
                            showHardAlert();
                        } else {
                            // Fewer than 6 stored reading dates means the guide voice plays
                            // whenever isCloseVoice allows, with no prompt. From 6 dates on, the
                            // user is asked once through showVoiceDialog, and after that the
                            // showAudioGuideDialog preference skips the prompt. For example, 3
                            // dates play at once, while 6 dates with the preference unset open the
                            // dialog.
                            ArrayList<String> enableDateArray = getApkEnableArray(StoryIndexActivity.this);
                            Log.d("===wpt===", "StoryIndex_onStop_readFlat=" + articleInfo.getReadFlag() + ",unKnowNum=" + articleInfo.getUnknowNum());
                            if (enableDateArray.size() < 6) {
                                if (isCloseVoice) {
                                    playGuideVoice();
                                }
                            } else {
                                if (SPUtil.getBooleanValue(StoryIndexActivity.this, "showAudioGuideDialog", false)) {
                                    if (isCloseVoice) {
                                        playGuideVoice();
                                    }
                                } else {
                                    showVoiceDialog();
                                }
                            }
                        }
                    } else {
                        ArrayList<String> enableDateArray = getApkEnableArray(StoryIndexActivity.this);
                        if (enableDateArray.size() < 6) {
                            if (isCloseVoice) {
                                playGuideVoice();
                            }
                        } else {
                            if (SPUtil.getBooleanValue(StoryIndexActivity.this, "showAudioGuideDialog", false)) {
                                if (isCloseVoice) {
                                    playGuideVoice();
                                }
                            } else {
                                showVoiceDialog();
                            }
                        }
                        SPManager.setRefresh(StoryIndexActivity.this, true);
                    }

                    // The first card shows the total character count and the recognition rate as a
                    // percentage. The other three show the unknown-character count.
                    txt1Tv.setText(articleInfo.getWordNum() + "个字  " + articleInfo.getCognitionRate() + "%");
                    txt2Tv.setText(articleInfo.getUnknowNum() + "个生字");
                    txt3Tv.setText(articleInfo.getUnknowNum() + "个生字");
                    txt4Tv.setText(articleInfo.getUnknowNum() + "个生字");
                    // When is1500pxPad is true, the card backgrounds use the corner24 drawables,
                    // otherwise the plain story drawables.
                    boolean haveVirtualNavBar = SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext());
                    // These blocks add up. At flag 2 the first two apply: card 1 is done, card 2
                    // is first set active and then done, card 3 is active, and card 4 keeps its
                    // layout default.
                    if (articleInfo.getReadFlag() > 0) {
                        read1.setBackgroundResource(haveVirtualNavBar ? R.drawable.corner24_story_done : R.drawable.story_ok);
                        start1Iv.setBackgroundResource(R.drawable.story_start_on);
                        status1.setBackgroundResource(R.drawable.story_ok_on);
                        status2.setBackgroundResource(R.drawable.story_do_on);
                        read2.setBackgroundResource(haveVirtualNavBar ? R.drawable.corner24_story_doing : R.drawable.story_doing);
                        read2Iv.setBackgroundResource(R.drawable.pencil_on);
                        tip2Tv.setTextColor(Color.parseColor("#ffffff"));
                        txt2Tv.setTextColor(Color.parseColor("#ffffff"));
                        speaker2Iv.setBackgroundResource(R.drawable.speaker_on);
                    }

                    if (articleInfo.getReadFlag() > 1) {
                        read2.setBackgroundResource(haveVirtualNavBar ? R.drawable.corner24_story_done : R.drawable.story_ok);
                        start2Iv.setBackgroundResource(R.drawable.story_start_on);
                        status2.setBackgroundResource(R.drawable.story_ok_on);
                        status3.setBackgroundResource(R.drawable.story_do_on);
                        read3.setBackgroundResource(haveVirtualNavBar ? R.drawable.corner24_story_doing : R.drawable.story_doing);
                        read3Iv.setBackgroundResource(R.drawable.clock);
                        tip3Tv.setTextColor(Color.parseColor("#ffffff"));
                        txt3Tv.setTextColor(Color.parseColor("#ffffff"));
                        speaker3Iv.setBackgroundResource(R.drawable.speaker_on);
                    }

                    if (articleInfo.getReadFlag() > 2) {
                        read3.setBackgroundResource(haveVirtualNavBar ? R.drawable.corner24_story_done : R.drawable.story_ok);
                        start3Iv.setBackgroundResource(R.drawable.story_start_on);
                        status3.setBackgroundResource(R.drawable.story_ok_on);
                        status4.setBackgroundResource(R.drawable.story_do_on);
                        read4.setBackgroundResource(haveVirtualNavBar ? R.drawable.corner24_story_doing : R.drawable.story_doing);
                        read4Iv.setBackgroundResource(R.drawable.record_icon_light);

                        tip4Tv.setTextColor(Color.parseColor("#ffffff"));
                        txt4Tv.setTextColor(Color.parseColor("#ffffff"));
                        speaker4Iv.setBackgroundResource(R.drawable.speaker_on);
                    }


                    // Card four shows done when the flag is above 3, or at exactly 3 when a sound
                    // recording already exists.
                    if (articleInfo.getReadFlag() > 3 || (articleInfo.getReadFlag() == 3 && articleInfo.getHasSoundRecord())) {
                        read4.setBackgroundResource(haveVirtualNavBar ? R.drawable.corner24_story_done : R.drawable.story_ok);
                        start4Iv.setBackgroundResource(R.drawable.story_start_on);
                        status4.setBackgroundResource(R.drawable.story_ok_on);

                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) return;
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Stops any playing clip, then plays the clip for the copied readFlag. Kindergarten accounts
     * hear only the clips for stages 0 to 2. Otherwise flag 3, or a flag above 3 with unknown
     * words left, plays the record clip. A flag above 3 with none left plays the no-test clip. For
     * example, flag 4 with 0 unknown words plays detail_no_test.
     */
    private void playGuideVoice() {
        int newWordNum = articleInfo.getUnknowNum();
        if (SoundUtils.getInstance() != null) {
            SoundUtils.getInstance().stop();
        }
        // This reads the readFlag field, not the article's flag. getResult sets the field when
        // reportId is -1, 0 or positive. Before that it keeps its earlier value, which is 0
        // at start.
        if (readFlag == 0) {
            playRead1();
        } else if (readFlag == 1) {
            playRead2();
        } else if (readFlag == 2) {
            SoundUtils.getInstance().playMp3(R.raw.dir_fuxi);
        }

        if (LoginAccountManager.isKindergartenAccount(this)) {
            return;
        }

        if (readFlag == 3 || (readFlag > 3 && newWordNum != 0)) {
            SoundUtils.getInstance().playMp3(R.raw.dir_record);
        } else if (readFlag > 3 && newWordNum == 0) {
            SoundUtils.getInstance().playMp3(R.raw.detail_no_test);
        }
    }

    /**
     * When the article has a lead-read, the "2" variant of each stage clip plays.
     */
    private void playRead1() {
        if (hasReadLead) {
            SoundUtils.getInstance().playMp3(R.raw.dir_reading2);
        } else {
            SoundUtils.getInstance().playMp3(R.raw.dir_reading);
        }
    }

    private void playRead2() {
        if (hasReadLead) {
            SoundUtils.getInstance().playMp3(R.raw.dir_literacy2);
        } else {
            SoundUtils.getInstance().playMp3(R.raw.dir_literacy);
        }
    }

    /**
     * Returns false until the article is loaded. For example, with fascinate 0 and 5 unknown words
     * it returns true at a 70% recognition rate and false at 80%. With fascinate 1 and 5 unknown
     * words it returns false. Opened from a picture book, 11 unknown words give true and 10 give
     * false.
     */
    private boolean canShowHard() {
        if (articleInfo == null) {
            return false;
        }
        if (isFromPictureBook) {
            return articleInfo.getUnknowNum() > 10 ? true : false;
        }
        return (articleInfo.getFascinate() > 0 && articleInfo.getUnknowNum() > 10)
                || (articleInfo.getFascinate() < 1 && (articleInfo.getUnknowNum() > 10
                || (articleInfo.getUnknowNum() > 3 && articleInfo.getCognitionRate() < 75)));
    }

    /**
     * Sets the status bar flags back for the next screen and stops any clip, so a guide voice does
     * not keep playing after the user leaves.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setAndroidNativeLightStatusBar(this, true);
        MobclickAgent.onPause(this);
        SoundUtils.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed while the window still exists. A request still running
        // is ignored when it returns, through its isFinishing or isDestroyed check.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // A newer instance may already have replaced the static reference. It is cleared only when
        // it still points at this instance.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The annotation binds only the four speaker icons. The read1 to read4 cases repeat the card
     * handlers in onCreate, so a change to one copy must also be made in the other.
     */
    @OnClick({R.id.speaker1_iv, R.id.speaker2_iv, R.id.speaker3_iv, R.id.speaker4_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.read1:
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                MobConstants.INSTANCE.pushWithSourcePage(QDApplication.getContext(), "Read_FirstRead", readShareData);
                if (articleInfo == null) {
                    CustomToast.showToast(QDApplication.getContext(), "绘本数据为空", 2000);
                    return;
                }
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    setNewBackgroundVideo();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.read2:
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                MobclickAgent.onEvent(this, "Click_SecondRead");
                if (articleInfo == null) {
                    CustomToast.showToast(QDApplication.getContext(), "绘本数据为空", 2000);
                    return;
                }
                if (articleInfo.getReadFlag() < 1) {
                    return;
                }
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    SharedPreferences mySharedPreference = QDApplication.getContext().getSharedPreferences("弹窗状态", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mySharedPreference.edit();
                    edit.putString("isLevel", "yes");
                    edit.commit();
                    boolean articleDebug = SPManager.getArticleDebug(this);
                    handlerOneChance(new Intent(this, StudyWordActivity.class).putExtra("id", articleInfo.getId())
                            .putExtra("title", articleInfo.getTitle()).putExtra("readFlag", 2)
                            .putExtra("questionType", questionType)
                            .putExtra("sourceType", sourceType)
                            .putExtra("newWordNum", articleInfo.getUnknowNum())
                            .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                            .putExtra("isPoem", poemLayout.getVisibility() == View.VISIBLE)
                            .putExtra("backLimit", !articleDebug)
                            .putExtra("markType", "故事")
                            .putExtra("readParcelable",readShareData));
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.read3:
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                MobclickAgent.onEvent(this, "Click_ThirdRead");
                if (articleInfo == null) {
                    return;
                }
                if (articleInfo.getReadFlag() < 2) {
                    return;
                }
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    if (articleInfo.getUnknowNum() <= 0) {
                        noNewWordDialog();
                    } else {
                        SharedPreferences mySharedPreference = QDApplication.getContext().getSharedPreferences("弹窗状态", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = mySharedPreference.edit();
                        edit.putString("isLevel", "no");
                        edit.commit();
                        goFindWordActivity();
                    }

                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.read4:
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                MobclickAgent.onEvent(this, "Click_FourthRecording");
                if (articleInfo == null) {
                    return;
                }
                if (articleInfo.getReadFlag() < 3) {
                    return;
                }
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    //闯关入口 第四关
                    handlerOneChance(new Intent(this, RecordActivity.class)
                            .putExtra("storyId", articleInfo.getId())
                            .putExtra("title", articleInfo.getTitle())
                            .putExtra("reportId", articleInfo.getId())
                            .putExtra("needSetFlag", articleInfo.getReadFlag() < 4)
                            .putExtra("newType", "闯关")
                            .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                            .putExtra("sourceType", sourceType).putExtra("tempType", "")
                            .putExtra("showReadingComprehension", articleInfo.getShowReadingComprehension())
                            .putExtra("markType", "故事")
                            .putExtra("readParcelable",readShareData));
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.speaker1_iv: {

                // Each speaker replays its stage's clip once the article's readFlag reaches that
                // stage's index (0 to 3). Any loaded article can replay stage one.
                if (articleInfo != null && articleInfo.getReadFlag() >= 0) {
                    if (SoundUtils.getInstance() != null) {
                        SoundUtils.getInstance().stop();
                    }
                    playRead1();
                }
                break;
            }
            case R.id.speaker2_iv: {

                if (articleInfo != null && articleInfo.getReadFlag() >= 1) {
                    if (SoundUtils.getInstance() != null) {
                        SoundUtils.getInstance().stop();
                    }
                    playRead2();
                }
                break;
            }

            case R.id.speaker3_iv: {
                if (articleInfo != null && articleInfo.getReadFlag() >= 2) {
                    if (SoundUtils.getInstance() != null) {
                        SoundUtils.getInstance().stop();
                    }
                    SoundUtils.getInstance().playMp3(R.raw.dir_fuxi);
                }
                break;
            }
            case R.id.speaker4_iv: {

                if (articleInfo != null && articleInfo.getReadFlag() >= 3) {
                    if (SoundUtils.getInstance() != null) {
                        SoundUtils.getInstance().stop();
                    }
                    SoundUtils.getInstance().playMp3(R.raw.dir_record);
                }
                break;
            }
        }
    }

    /**
     * Opens the find-word game as type 3 with the article's real reportId. needSetFlag is true
     * only while readFlag is below 4.
     */
    private void goFindWordActivity() {
        if (articleInfo == null) return;
        handlerOneChance(new Intent(this, FindWordActivity.class).putExtra("id", articleInfo.getId())
                .putExtra("type", 3)
                .putExtra("sourceType", sourceType)
                .putExtra("title", articleInfo.getTitle())
                .putExtra("reportId", articleInfo.getReportId())
                .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                .putExtra("needSetFlag", articleInfo.getReadFlag() < 4)
                .putExtra("readParcelable",readShareData)
                .putExtra("markType", "故事"));
    }

    /**
     * Requests the stage-three word page and counts the entries whose word equals an entry of
     * newWord. Repeats count each time: newWord [a, b] against page words [a, c, a] gives 2. A
     * failed request leaves the count as it was.
     */
    private void getUnKnow() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id + "");
        param.put("readFlag", 3 + "");
        ApiService.getInstance(this).getUid("testWord/read", param).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                final HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    FindWordBean list = JSON.parseObject(result.getDataStr(), FindWordBean.class);
                    List<FindWordBean.PageBean> ff = new ArrayList<>();
                    List<FindWordBean.PageBean> tt = new ArrayList<>();
                    ff.addAll(list.getPage());
                    for (String str : newWord) {
                        for (int i = 0; i < list.getPage().size(); i++) {
                            if (list.getPage().get(i).getWord().equals(str)) {
                                tt.add(list.getPage().get(i));
                            }
                        }
                    }
                    unKnow = tt.size();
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
     * Loads the stage-one content. If the first item has no story audio, the user goes to
     * ReadingWordActivity when it has lead-read audio and to StudyWordActivity when it does not.
     * Otherwise BackgroundStoryActivity gets every item's audio and illustration.
     */
    private void setNewBackgroundVideo() {

        HashMap<String, String> param = new HashMap<>();
        param.put("readFlag", "1");
        param.put("id", id + "");
        ApiService.getInstance(this).getUid("article/get", param).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    JSONObject object = JSONObject.parseObject(result.getResultStr().toString());
                    JSONArray array = object.getJSONArray("content");
                    // One content array is parsed three times, once into each bean type. The lists
                    // therefore have the same length and index i of each refers to the same item.
                    // An empty array makes get(0) throw.
                    List<BackgroundStoryAudioBean> audioBean = JSON.parseArray(array.toString(), BackgroundStoryAudioBean.class);
                    List<BackgroundStoryImagBean> imgBean = JSON.parseArray(array.toString(), BackgroundStoryImagBean.class);
                    List<LeadReadBean> judgeLeadRead = JSON.parseArray(array.toString(), LeadReadBean.class);
                    Intent intent = new Intent();
                    String url = audioBean.get(0).getStoryAudioNew();
                    if (url == null) {
                        Log.d("TAG", "onResponse: 没有视频");
                        String LeadReadAudio = judgeLeadRead.get(0).getLeadReadAudio();
                        if (LeadReadAudio == null) {
                            intent.setClass(StoryIndexActivity.this, StudyWordActivity.class);
                        } else {
                            intent.setClass(StoryIndexActivity.this, ReadingWordActivity.class);
                        }

                        intent.putExtra("id", articleInfo.getId())
                                .putExtra("title", articleInfo.getTitle()).putExtra("showReadingComprehension", articleInfo.getShowReadingComprehension())
                                .putExtra("readFlag", 1)
                                .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                                .putExtra("questionType", questionType)
                                .putExtra("sourceType", sourceType).putExtra("backLimit", false)
                                .putExtra("markType", "故事")
                                .putExtra("readParcelable",readShareData);

                    } else {
                        Log.d("TAG", "onResponse: 有视频" + audioBean);
                        // Both lists follow the content order, so addressUrl.get(i) plays with
                        // cover.get(i).
                        List<String> addressUrl = new ArrayList<>();
                        List<String> cover = new ArrayList<>();
                        for (int i = 0; i < audioBean.size(); i++) {
                            addressUrl.add(audioBean.get(i).getStoryAudioNew());
                            cover.add(imgBean.get(i).getIllustration());
                        }

                        intent.setClass(StoryIndexActivity.this, BackgroundStoryActivity.class);
                        intent.putExtra("id", articleInfo.getId())
                                .putExtra("showReadingComprehension", articleInfo.getShowReadingComprehension())
                                .putExtra("enableStoryAndLeadRead", articleInfo.getEnableStoryAndLeadRead())
                                .putExtra("title", articleInfo.getTitle())
                                .putExtra("readFlag", 1)
                                .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                                .putExtra("addressUrl", (Serializable) addressUrl)
                                .putExtra("cover", (Serializable) cover)
                                .putExtra("questionType", questionType)
                                .putExtra("sourceType", sourceType)
                                .putExtra("judgeLeadRead", judgeLeadRead.get(0).getLeadReadAudio())
                        .putExtra("readParcelable",readShareData);
                    }
                    // The refresh flag is set after the start call whichever activity was picked.
                    handlerOneChance(intent);
                    SPManager.setRefresh(StoryIndexActivity.this, true);
                } else {
                    // A non-success answer is treated as missing access and goes to the
                    // trial-class or membership flow, not a network-error toast.
                    requestParentClassData();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Every stage launch goes through this one method, so anything that must wrap all stage
     * launches belongs here.
     */
    private void handlerOneChance(Intent intent) {
        startActivity(intent);
    }

    private void setReadFlag3() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id + "");
        // This request uses the lowercase key "readflag", while article/get uses "readFlag". The
        // server-side name must be kept as it is.
        param.put("readflag", 3 + "");
        ApiService.getInstance(this).getUid("article/setReadFlag", param).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // On success the local model moves to flag 3, the home-refresh preference is
                    // set and the cards are repainted at once without a reload. The cards use the
                    // plain drawables, not the corner24 ones.
                    SPUtil.setBooleanValue(StoryIndexActivity.this, "need_refresh_home", true);
                    articleInfo.setReadFlag(3);
                    read3.setBackgroundResource(R.drawable.story_ok);
                    start3Iv.setBackgroundResource(R.drawable.story_start_on);
                    status3.setBackgroundResource(R.drawable.story_ok_on);
                    status4.setBackgroundResource(R.drawable.story_do_on);
                    read4.setBackgroundResource(R.drawable.story_doing);
                    read4Iv.setBackgroundResource(R.drawable.record_icon_light);
                    tip4Tv.setTextColor(Color.parseColor("#ffffff"));
                    txt4Tv.setTextColor(Color.parseColor("#ffffff"));
                    speaker4Iv.setBackgroundResource(R.drawable.speaker_on);
                    SPManager.setRefresh(StoryIndexActivity.this, true);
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
     * Both answers record that the dialog was seen. Positive turns the guide voice off, for later
     * launches and, through isCloseVoice, for this activity's reloads.
     * Negative plays the clip for the current flag.
     */
    private void showVoiceDialog() {
        AlertVoiceDialog dialog = new AlertVoiceDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnClickBottomListener(new AlertVoiceDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                SPUtil.setBooleanValue(StoryIndexActivity.this, "audioGuide", false);
                SPUtil.setBooleanValue(StoryIndexActivity.this, "showAudioGuideDialog", true);
                isCloseVoice = false;
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();

                SPUtil.setBooleanValue(StoryIndexActivity.this, "showAudioGuideDialog", true);
                // The negative answer plays a clip only while the guide voice is still allowed.
                // The branches follow playGuideVoice but read the article's readFlag and skip the
                // kindergarten check.
                if (isCloseVoice) {
                    if (SoundUtils.getInstance() != null) {
                        SoundUtils.getInstance().stop();
                    }
                    if (articleInfo.getReadFlag() == 0) {
                        playRead1();
                    } else if (articleInfo.getReadFlag() == 1) {
                        playRead2();
                    } else if (articleInfo.getReadFlag() == 2) {
                        SoundUtils.getInstance().playMp3(R.raw.dir_fuxi);
                    } else if (articleInfo.getReadFlag() == 3 || (articleInfo.getReadFlag() > 3 && articleInfo.getUnknowNum() != 0)) {
                        SoundUtils.getInstance().playMp3(R.raw.dir_record);
                    } else if (articleInfo.getReadFlag() > 3 && articleInfo.getUnknowNum() == 0) {
                        SoundUtils.getInstance().playMp3(R.raw.detail_no_test);
                    }
                }

            }
        }).show();

    }

    /**
     * Reads a JSON array of strings from the reading-date preferences. For example, ["x","y"]
     * gives size 2. A missing value gives an empty list. Malformed JSON is caught, and the list
     * keeps whatever was added before the error.
     */
    public static ArrayList<String> getApkEnableArray(Context context) {
        SharedPreferences mySharedPreference = context.getSharedPreferences("阅读日期", Context.MODE_PRIVATE);
        ArrayList<String> array = new ArrayList<>();
        try {
            org.json.JSONArray jsonArray = new org.json.JSONArray(mySharedPreference.getString("阅读日期", "[]"));
            for (int i = 0; i < jsonArray.length(); i++) {
                array.add(jsonArray.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Asks the server whether a trial class is open for this user id. The text "true" leads to
     * getParentClassList. Any other success result, including a null result that becomes "null"
     * through string concatenation, shows the membership-expired dialog. A non-success answer
     * shows nothing.
     */
    private void requestParentClassData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", SPManager.getUid(QDApplication.getContext()));
        ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", param).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    String result = httpResult.getResultStr() + "";
                    if (result.equals("true")) {
                        getParentClassList();
                    } else {
                        showVIPExpireDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * The request has no parameters. The class dialog shows only when the request succeeded and
     * needShowParentClassDialog accepts the data. In every other case the membership alert
     * appears, given the parsed data or null on failure.
     */
    private void getParentClassList() {
        HashMap<String, String> param = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", param).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                String data = result.getDataStr();
                ParentClassData dataBean = SQJSONUtils.parseObject(data, ParentClassData.class);
                if (dataBean != null) dataBean.getLink();
                if (result.isSuccess() && TopLevelUtilsKt.needShowParentClassDialog(dataBean)) {
                    showParentClassDialog(dataBean);
                } else {
                    DialogUtils.INSTANCE.showVipAlertDialog(QDApplication.getContext(), dataBean, false, "首页绘本");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                DialogUtils.INSTANCE.showVipAlertDialog(StoryIndexActivity.this, null, false, "首页绘本");
            }
        });
    }

    /**
     * Picks the common-sense poem first, then the interesting poem. When both are null it does
     * nothing.
     */
    private void poemClick() {
        if (articleInfo.getPoetryOfCommonSense() != null) {
            showPoemVideoDialog(articleInfo.getPoetryOfCommonSense().getTitle(), articleInfo.getPoetryOfCommonSense().getAddressUrl(), articleInfo.getPoetryOfCommonSense().getCover
                    (), articleInfo.getPoetryOfCommonSense().getId());
        } else if (articleInfo.getInterestingPoetry() != null) {
            showPoemVideoDialog(articleInfo.getInterestingPoetry().getTitle(), articleInfo.getInterestingPoetry().getAddressUrl(), articleInfo.getInterestingPoetry()
                    .getCover(), articleInfo.getInterestingPoetry().getId());
        }
    }

    /**
     * When a dialog is already showing nothing happens. When a kept dialog is hidden it is reshown
     * with its first data, and the new data is ignored. Market orders (isMarketOrder 1) use a
     * separate dialog that is not cached here.
     */
    private void showParentClassDialog(ParentClassData data) {
        if (data == null) return;
        if (isDestroyed()) return;

        if (parentClassDialog != null && parentClassDialog.isShowing()) {
            return;
        }

        if (parentClassDialog != null && !parentClassDialog.isShowing()) {
            parentClassDialog.show();
            return;
        }

        if (data.getIsMarketOrder() == 1) {
            DialogUtils.INSTANCE.showParentMarketDialog(this, data);
            return;
        }

        parentClassDialog = new ParentClassDialog(this, data);
        parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {
            @Override
            public void onAddTeacherClick() {
                parentClassDialog.addTeacher();
            }

            @Override
            public void onSaveImageClick() {
                parentClassDialog.saveImage();
            }

            @Override
            public void onCloseClick() {

            }
        });
        parentClassDialog.show();
    }


}
