/*
 * Runs one picture-book reading session. It loads an article's pages from the server and lays each
 * page's words into a fixed-size grid. It plays the page's lead-reading audio while highlighting
 * words by timestamp, and it records which words the reader taps. The next button, the previous
 * button and the audio-completion countdown all go through initWordData, which rebuilds the grid,
 * the audio callbacks and the misread-recording panel for a 1-based page. Tap statistics build up
 * in shared sets and lists that submitTest and postUnKnowWordData turn into upload payloads. After
 * the last page, a GET message on the main-thread handler picks the follow-up screen from
 * readFlag, isChild, parentCompanyMode and whether the article has questions.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.NetworkUtil;
import cn.drarolix.util.sys.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lorrarex.lib_wenchang.utils.ZKExtUtilsKt;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.StudyWordsAdapter;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.ArticleDetail;
import com.pelralia.melmenex.bean.FindWordBean;
import com.pelralia.melmenex.bean.FontStyleBean;
import com.pelralia.melmenex.bean.ParentClassBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.dialog.ClassAlertDialog;
import com.pelralia.melmenex.dialog.CompanyQuestionDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.OneChanceAlertDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.mqtt.CloudMessageSender;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.ExoPlayerManager;
import com.pelralia.melmenex.utils.PictureBookIllustrationPreloadUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.StringUtils;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollGridView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The article is fetched in onResume rather than onCreate, so coming back to this screen reloads
 * it. currentPage is kept across the reload, so initWordData reopens the same page.
 */
public class ReadingWordActivity extends AppCompatActivity {
    @BindView(R.id.tip_tv)
    TextView tipTv;                                     //防盗标
    @BindView(R.id.refresh_image)
    ImageView refreshImage;                             //刷新按钮
    @BindView(R.id.iv)
    ImageView iv;                                       //故事图
    @BindView(R.id.left_num_tv)
    TextView leftNumTv;                                 //故事当前页数
    @BindView(R.id.right_num_tv)
    TextView rightNumTv;                                //故事最大页数
    @BindView(R.id.pre_btn)
    Button preBtn;                                      //前后按钮
    @BindView(R.id.next_btn)
    Button nextBtn;                                     //前后按钮
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;                            //阅读进度条
    @BindView(R.id.ivVoiceSpeed)
    ImageView ivVoiceSpeed;                             //语音播放速度切换按钮
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;                        //绘本主体布局
    @BindView(R.id.action_ll)
    LinearLayout actionLl;                              //绘本页脚布局
    @BindView(R.id.study_word_layout)
    LinearLayout studyWordLayout;                       //绘本整体布局
    @BindView(R.id.select_word)
    LinearLayout select_word;                           //录音
    @BindView(R.id.gv)
    NoScrollGridView gv;                                //绘本主体网格布局
    @BindView(R.id.btn_back)
    ImageView backBtn;                                  //返回按钮
    @BindView(R.id.iv_card)
    CardView ivCard;                                    //绘本内容
    @BindView(R.id.notice_content_text)
    TextView noticeContentText;
    @BindView(R.id.notice_new_text)
    TextView noticeNewText;
    /**
     * Set from the launch title first, then replaced by the server title when the article has one.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_autoFlip)
    ImageView autoFlip;                                  //自动翻页
    @BindView(R.id.iv_player)
    ImageView ivPlayer;                                  //朗读喇叭
    @BindView(R.id.select_tv)
    TextView select_tv;                                  //字
    @BindView(R.id.time_tv)
    TextView time_tv;                                    //时间
    @BindView(R.id.red_dot_tv)
    TextView red_dot_tv;                                 //红点
    /**
     * Shows an animation while a misread recording plays and the static sound icon once playback
     * completes.
     */
    @BindView(R.id.voice_img)
    ImageView voice_img;
    private ParentClassDialog parentClassDialog;
    private ArrayList<ArticleDetail.ContentBean.SentenceBean> wordsAll = new ArrayList<>();// 每页单词全集
    /**
     * Backs the grid: the current page's sentence words followed by blank status -2 padding words
     * added by initLineCol. It is cleared and refilled in place rather than reassigned, and the
     * adapter is notified after each change.
     */
    private ArrayList<Word> words = new ArrayList<>();          //绘本主体显示扩充63个
    private ArrayList<FontStyleBean> fonts = new ArrayList<>();  //段句字体格式
    /**
     * Font styles per page, keyed by the 0-based page index as a string; initWordData copies the
     * matching entry into fonts.
     */
    private Map<String, ArrayList<FontStyleBean>> fontList;
    private StudyWordsAdapter adapter;
    private ArticleDetail articleDetail;                         //绘本章节
    private AirticleListBean articleList;                        //绘本列表
    /**
     * Ids of tapped words. It is cleared by initWordData for each page and rebuilt from words
     * before each upload or hand-off, and contains-checks keep the ids unique.
     */
    private ArrayList<Integer> clickSet;
    /**
     * Ids of untapped words that have text and are not punctuation; also cleared for each page.
     */
    private ArrayList<Integer> unclickSet;
    /**
     * Never cleared between pages, so it collects status 2 words and first-tapped known words over
     * the whole session.
     */
    private HashSet<Integer> newWordSet = new HashSet<>();        //生字id
    private boolean[] knowArr = new boolean[63];
    /**
     * Number of content pages, taken from the article response; it is the upper bound for
     * currentPage and sets the progress bar scale.
     */
    private int totalPage;
    private int id;                                              //绘本id
    private Integer[] clickWords;
    private Integer[] newWords;
    private Integer[] unclickWords;
    /**
     * Checked only by the child-book branch of handler: a positive value sends the reader to
     * FindWordActivity, otherwise the last-page dialog appears.
     */
    private int hasPage;
    private CustomDialog end1Dialog;
    private CustomDialog end2Dialog;
    private CustomDialog end3Dialog;
    private CustomDialog vipDialog;
    private FindWordBean findWordBean;

    private ForegroundColorSpan greenSpan;                       //字体颜色改变(绿色)
    private String title;
    private HashSet<Integer> unKnowWordClickSet = new HashSet<>();    //点击生字id
    private HashSet<Integer> unKnowWordPosClickSet = new HashSet<>(); //点击生字位置
    private HashSet<Integer> knowWordClickSet = new HashSet<>();      //点击熟字id
    private ArrayList<Integer> knowWordPosClickList = new ArrayList<>(); //点击熟字位置

    /**
     * Reset by initWordData; the next button turns the gap to now into whole seconds for
     * submitTest.
     */
    private long startTime;
    /**
     * Debounce window in milliseconds passed to singleClick for the next button.
     */
    private static final long CLICK_DELAY = 1000;
    /**
     * Read from the launch extras with a default of 1 and sent unchanged in each submitTest
     * payload.
     */
    private int sourceType = 1;
    /**
     * Forwarded to the question screens and compared in showVIPExpireDialog to choose the VIP
     * screen's isStory extra.
     */
    private String markType = "";
    private int type = 1;
    private boolean isChild = false;     //是否童书(true)
    /**
     * Also sent to article/get, selects the handler's end-of-book branch, and when 2 turns on the
     * misread-recording panel and counters.
     */
    private int readFlag = 0;            //初读1（字选） 2精读(字词) 3完成
    private int pageSize = 16;
    /**
     * 1-based. page - 1 indexes the content list, the fontList keys, arrayList and the misread
     * page keys.
     */
    private int currentPage = 1;
    /**
     * One entry per page, holding the strings true or false; true once that page's misread
     * recording has been played, which keeps the red dot hidden when the page is shown again.
     * getArticle appends totalPage entries on each successful load, and lookups use page - 1.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * One tap counter per sentence word on the current page, reset to zeros by initWordData.
     * Padding cells have no entry, and the grid listener's size check relies on that.
     */
    private ArrayList<Integer> readList = new ArrayList<>();
    private int unknowLxPage = 0;
    private int unknowRepeat = 0;
    /**
     * Counts taps on known words across pages and is reset only by the last-page dialog's refresh.
     * From the fifth tap on, each tap checks whether the reminder dialog may show.
     */
    private int knowClick = 0;
    private boolean parentCompanyMode = false;
    /**
     * Latest article/get request, kept so onPause can cancel it.
     */
    private Call<JSONObject> call;
    private long lastClickTime = 0;
    private CustomDialog lastDialog;
    private ReadParcelable readParcelable;
    /**
     * When true, the back button is hidden and system back is ignored. The audio completion
     * callback also auto-advances from the last page, which ends the book.
     */
    private boolean backLimit = false;
    private boolean hasOncChance = false;  //是否可以显示一次性体验课弹窗
    private boolean oneChanceDialogShowen = false; //一次性体验课是否已经体验过
    private boolean isAutoFlipEnabled = true;  //是否自动翻页
    /**
     * Last duration reported by the lead-reading player's progress callback.
     */
    private Long currentDuration = 0L;   //朗读音频时长
    /**
     * Pending automatic next-page click. The next button cancels it so that a manual tap during
     * the wait does not turn two pages.
     */
    private CountDownTimer countDownTimer;
    /**
     * When true, finishing first reading opens the comprehension screens, and submitTest does not
     * call getReport after the final upload.
     */
    private boolean showReadingComprehension = false;
    /**
     * Message code posted by getTestWord and matched in handleMessage.
     */
    private static final int GET = 1;
    private String questionType;
    private boolean playGuide = false;
    /**
     * Set in onStop and cleared in onResume. While it is true, the audio completion callback
     * starts no auto-advance countdown.
     */
    private boolean isStop = false;
    /**
     * Lead-reading speeds indexed by currentSpeedIndex. The speed button steps 0 to 1 to 2 and
     * wraps back to 0, giving 1.0x, 0.8x, 0.6x, then 1.0x again.
     */
    private float[] playbackSpeeds = {1.0f, 0.8f, 0.6f};
    private int currentSpeedIndex = 0;
    /**
     * Key under which the speed index is saved and restored across sessions.
     */
    private static final String PLAYBACK_SPEED_PREF_KEY = "playback_speed_index";

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs on the
     * UI thread even though getDataFromGet posts from a worker thread. It decides where the
     * session goes after the last page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET) {
                if (!isChild) {//判断是不是童书
                    // First reading. articleDetail can still be null if the article never loaded,
                    // in which case nothing happens.
                    if (readFlag == 1) {
                        if (articleDetail == null) {
                            return;
                        }
                        String question = articleDetail.getQuestion();
                        // No questions means a null or empty string or the literal empty array. In
                        // parent mode the completion, coach-read and flag requests are sent
                        // asynchronously, and the report screen opens after a short pause without
                        // waiting for their responses.
                        if (TextUtils.isEmpty(question) || "[]".equals(question)) {//首读完成
                            if (parentCompanyMode) {
                                companyReadComplete();
                                submitCoachRead();
                                setReadFlag(0);
                                try {
                                    // Blocks the UI thread for 700 ms before the report screen is
                                    // opened.
                                    Thread.sleep(700);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                startActivity(new Intent(ReadingWordActivity.this, WordsReportIndexActivity.class)
                                        .putExtra("type", 4)
                                        .putExtra("readParcelable", readParcelable));
                            } else {
                                // Sets read flag 1 on the server, then opens the achievement
                                // screen when that succeeds.
                                firstReadComplete();
                            }

                        } else {
                            // The article has questions. Parent mode goes straight to the question
                            // list; otherwise showEnd1Alert asks the server which question screen
                            // applies.
                            if (parentCompanyMode) {
                                setReadFlag(0);
                                submitCoachRead();
                                goToQuestionActivity();
                            } else {
                                showEnd1Alert();
                            }
                        }
                    } else if (readFlag == 2) {
                        for (Word word : words) {
                            if (word.isClick()) {
                                if (!clickSet.contains(word.getId())) {
                                    clickSet.add(word.getId());
                                }
                            } else {
                                // Only words with text that are not punctuation (status -1) count
                                // as unclicked; padding cells have no text.
                                if (word.getWord() != null && word.getStatus() != -1) {
                                    unclickSet.add(word.getId());
                                }
                            }
                        }
                        clickWords = clickSet.toArray(new Integer[clickSet.size()]);
                        unclickWords = unclickSet.toArray(new Integer[unclickSet.size()]);
                        newWords = newWordSet.toArray(new Integer[newWordSet.size()]);
                        // Any tapped or new word leads to the word review screen. Otherwise the
                        // flag moves to 2, and setReadFlag opens the achievement screen on
                        // success.
                        if (clickWords.length > 0 || newWords.length > 0) {
                            showEnd2Alert();
                        } else {
                            setReadFlag(2);
                        }
                        SPManager.setNeedFindWord(QDApplication.getContext(), true);
                    }
                } else {
                    // Child books skip the question flow entirely.
                    if (hasPage > 0) {
                        finish();
                        SPManager.setNeedFindWord(QDApplication.getContext(), true);
                        startActivity(new Intent(QDApplication.getContext(), FindWordActivity.class).
                                putExtra("id", 0).
                                putExtra("type", 1).
                                putExtra("fromActivity", 0).
                                putExtra("readParcelable", readParcelable)
                        );
                    } else {
                        showLastAlert();
                    }
                }
            }
        }
    };
    private boolean tempMark = true;

    /**
     * Reads the launch extras, restores the saved auto-flip, pinyin and speed settings, and wires
     * every listener. The article itself is loaded later, from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_word);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);//状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // -1 means no article id was passed, and onResume then never loads content.
        id = getIntent().getIntExtra("id", -1);
        readFlag = getIntent().getIntExtra("readFlag", 0);
        isChild = getIntent().getBooleanExtra("child", false);
        title = getIntent().getStringExtra("title");
        parentCompanyMode = getIntent().getBooleanExtra("parentCompanyMode", false);
        questionType = getIntent().getStringExtra("questionType");
        markType = getIntent().getStringExtra("markType");
        sourceType = getIntent().getIntExtra("sourceType",1);
        showReadingComprehension = getIntent().getBooleanExtra("showReadingComprehension", false);
        readParcelable = getIntent().getParcelableExtra("readParcelable");
        backLimit = getIntent().getBooleanExtra("backLimit", false);
        backBtn.setVisibility(backLimit ? View.GONE : View.VISIBLE);
        playGuide = getIntent().getBooleanExtra("playGuide", false);
        // The guide voice depends on readFlag, so it must come after readFlag is read above.
        if (playGuide) {
            playGuideVoice();
        }

        // Restores the saved speed index, 0 when none was saved; setLeadSpeed at the end of
        // onCreate applies it to the player.
        currentSpeedIndex = SPUtil.getInt(QDApplication.getContext(), "领读速度",PLAYBACK_SPEED_PREF_KEY, 0);

        // Must be resolved before greenSpan is built a few lines below.
        highlightTextNormalColor = ContextCompat.getColor(QDApplication.getContext(), R.color.green);
        clickSet = new ArrayList<>();
        unclickSet = new ArrayList<>();
        // The auto-flip preference defaults to on. initWordData and the completion callback read
        // the same key again, so a toggle takes effect at the next page or the next audio end.
        isAutoFlipEnabled = SPUtil.getBooleanValue(QDApplication.getContext(), "autoFilp", true);
        if (isAutoFlipEnabled) {
            autoFlip.setImageResource(R.drawable.ic_auto);
        } else {
            autoFlip.setImageResource(R.drawable.ic_manual);
        }
        greenSpan = new ForegroundColorSpan(highlightTextNormalColor);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        backBtn.setOnClickListener(vv -> {
            onBackPressed();
        });

        adapter = new StudyWordsAdapter(words, fonts, this);
        // The pinyin switch is stored per user, keyed by uid.
        boolean booleanValue = SPUtil.getBooleanValue(this, "control_pinyin" + SPManager.getUid(this), false);
        adapter.setShowPinyin(booleanValue);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener((parent, v, position, long_) -> {
            // Handles a tap on a grid cell: prompts for blanks and punctuation, tracks known and
            // unknown word taps, drives the misread panel in intensive reading and plays the
            // word's sound.
            if (YUtils.isFastDoubleClick()) {
                return;
            }
            Word word = words.get(position);

            // Any tap stops the lead-reading audio and clears the highlight, so the tapped word's
            // sound does not overlap it.
            ExoPlayerManager.INSTANCE.releasePlayer();
            clearProgress();
            // Blank and punctuation cells only get a spoken prompt and go no further.
            if (playInvalidWordClickPrompt(word)) {
                return;
            }
            // Positions at or beyond readList's size are padding cells without a sentence word and
            // are ignored.
            if (readList.size() > position) {
                // The position list keeps duplicates, so every repeated tap on a known word is
                // counted for clickKnowWordTimes.
                if (word.isKnowWord()) {
                    knowWordClickSet.add(word.getId());//点击熟字
                    knowWordPosClickList.add(position);
                }
                adapter.setFlag(readFlag);
                // In intensive reading, a tap on a position that has a misread recording on this
                // page raises its counter and shows that recording's word and length in the panel.
                if (readFlag == 2) {
                    //判断点击页码是否有值
                    JSONObject misreadDetail = (JSONObject) articleDetail.getMisreadDetailMap().get(0);
                    Integer num = readList.get(position);
                    Map<String, Object> misreadMap = new HashMap<String, Object>();
                    if (misreadDetail.size() > 0) {
                        for (Map.Entry<String, Object> entry : misreadDetail.entrySet()) {
                            Integer key = Integer.valueOf(entry.getKey());
                            if (key.equals(currentPage - 1)) {
                                JSONObject posDetail = JSONObject.parseObject(entry.getValue().toString());
                                for (Map.Entry<String, Object> stringObjectEntry : posDetail.entrySet()) {
                                    Integer posStr = Integer.valueOf(stringObjectEntry.getKey());
                                    if (posStr.equals(position)) {
                                        num = num + 1;
                                        readList.set(position, num);
                                        Map<String, ArticleDetail.MisReadDetailMap> misreadDetailMaps = new HashMap<String, ArticleDetail.MisReadDetailMap>();
                                        JSONObject jsDetail = JSONObject.parseObject(entry.getValue().toString());
                                        // The panel always shows the page's first non-null
                                        // recording, whichever position matched.
                                        Object first = getFirstOrNull(jsDetail);
                                        if (first == null) {
                                            break;
                                        }
                                        JSONObject js = JSONObject.parseObject(first.toString());
                                        ArticleDetail.MisReadDetailMap misReadDetailMap = JSON.parseObject(js.toString(), ArticleDetail.MisReadDetailMap.class);
                                        select_tv.setText("" + misReadDetailMap.getWord());
                                        time_tv.setText(misReadDetailMap.getTime() + "\"");
                                        red_dot_tv.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Outside intensive reading the counter stays 0, so every tap plays the word.
                    readList.set(position, 0);
                    select_word.setVisibility(View.INVISIBLE);
                }
                // Plays on counter 0, meaning no recording, or from the second tap on a recorded
                // position. For example, the first tap on a recorded position sets 1 and only
                // updates the panel; the second sets 2 and plays the sound.
                if (readList.get(position) == 0 || readList.get(position) > 1) {
                    if (words.get(position).getWord() == null) {
                        return;
                    }
                    int status = word.getStatus();
                    // Switches the horn to its static image if lead audio is still reported as
                    // playing.
                    if (ExoPlayerManager.INSTANCE.isPlaying()) {
                        ivPlayer.setImageResource(R.drawable.story_horn);
                        ExoPlayerManager.INSTANCE.pause();
                    }
                    // Status -1 and -2 are non-Chinese cells. Only letters and digits have a
                    // per-character audio file; anything else stays silent.
                    if (status == -1 || status == -2) {
                        if(StringUtils.isAlphaNumeric(word.getWord())){
                            SoundUtils.getInstance().playOnline("http://video.audio-cdn.example/lorrarex/audio/englishChar/" + word.getWord() + ".mp3");
                        }
                        return;
                    } else {
                        // Chinese words are voiced from an audio file named after the word's
                        // phonetic field.
                        SoundUtils.getInstance().playOnline("http://video.audio-cdn.example/lorrarex/audioNewBz/ownwordNew/" + word.getPhonetic() + ".mp3");
                        if (word.isKnowWord()) {
                            // The first tap on a known word marks it clicked and adds it to both
                            // the new-word set and the click set, so it is reported like a new
                            // word.
                            if (!word.isClick()) {
                                word.setClick(true);
                                newWordSet.add(word.getId());
                                clickSet.add(word.getId());
                                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {

                                    }
                                });
                            }
                            //点击熟字次数达到5次时，弹出提示弹窗
                            knowClick++;
                            // From the fifth known-word tap on, each tap checks the date gate.
                            // Today's date is saved before the dialog shows, so the reminder
                            // appears at most once a day.
                            if (knowClick >= 5) {
                                ArrayList<String> apkEnableArray = getApkEnableArray(QDApplication.getContext());
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String castTime = dateFormat.format(System.currentTimeMillis());
                                if (canShowKnowDialog(apkEnableArray, castTime)) {
                                    apkEnableArray.add(castTime);
                                    saveApkEnableArray(QDApplication.getContext(), apkEnableArray);
                                    showKnowAlert(castTime);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else if (word.isUnKnowWord()) {
                            unKnowWordClickSet.add(word.getId());
                            unKnowWordPosClickSet.add(position);
                            if (!words.get(position).isClick()) {
                                words.get(position).setClick(true);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                Log.d("TAG", "onItemClick4444: " + readList);
            }
        });

        // Plays the current page's first misread recording, marks the page as heard in arrayList,
        // and shows an animated voice icon until playback completes.
        select_word.setOnClickListener(view1 -> {
            if (readFlag == 2 && articleDetail.getMisreadDetailMap() != null) {
                //判断点击页码是否有值
                JSONObject misreadDetail = (JSONObject) articleDetail.getMisreadDetailMap().get(0);
                if (misreadDetail.size() > 0) {
                    Map<String, Object> misreadMap = new HashMap<String, Object>();
                    for (Map.Entry<String, Object> entry : misreadDetail.entrySet()) {
                        Integer key = Integer.valueOf(entry.getKey());
                        if (key.equals(currentPage - 1)) {
                            Map<String, ArticleDetail.MisReadDetailMap> misreadDetailMaps = new HashMap<String, ArticleDetail.MisReadDetailMap>();
                            JSONObject jsDetail = JSONObject.parseObject(entry.getValue().toString());
                            Object first = getFirstOrNull(jsDetail);
                            if (first == null) {
                                continue;
                            }
                            JSONObject js = JSONObject.parseObject(first.toString());
                            ArticleDetail.MisReadDetailMap misReadDetailMap = JSON.parseObject(js.toString(), ArticleDetail.MisReadDetailMap.class);
                            SoundUtils.getInstance().playOnline(misReadDetailMap.getLink());
                            // Marking the page true keeps the red dot hidden when initWordData
                            // shows this page again.
                            arrayList.set(currentPage - 1, "true");
                            RequestOptions options = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                            Glide.with(QDApplication.getContext()).load(R.drawable.play_gif).apply(options)
                                    .into(voice_img);
                            // The completion listener is set on the shared word player, so it
                            // replaces whatever listener was set there before.
                            SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Glide.with(QDApplication.getContext()).load(R.drawable.sound_play).apply(options)
                                            .into(voice_img);
                                }
                            });
                            red_dot_tv.setVisibility(View.INVISIBLE);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

        });
        // Computed once per activity instance; handlerOneChance reads it on every resume.
        hasOncChance = checkOneChance();
        oneChanceDialogShowen = SPManager.isExperienced(QDApplication.getContext());
        //点击自动翻页图标
        autoFlip.setOnClickListener(vv -> {
            if (isAutoFlipEnabled) {
                autoFlip.setImageResource(R.drawable.ic_manual);
            } else {
                autoFlip.setImageResource(R.drawable.ic_auto);
            }
            isAutoFlipEnabled = !isAutoFlipEnabled;
            SPUtil.setBooleanValue(QDApplication.getContext(), "autoFilp", isAutoFlipEnabled);
        });

        // Starts the animated horn, drawn with a rounded center crop.
        Glide.with(this).setDefaultRequestOptions(
                new RequestOptions()
                        .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        ).load(R.drawable.horn_gif).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(75))).into(ivPlayer);

        //下一页
        ZKExtUtilsKt.singleClick(nextBtn, CLICK_DELAY, v -> {
            // The next-page handler is debounced twice, by singleClick with CLICK_DELAY and by the
            // global fast-double-click check.
            if (YUtils.isFastDoubleClick()) {
                return Unit.INSTANCE;
            }
            // Cancels a pending auto-advance so that a manual tap during the wait does not also
            // fire it.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            //朗读结束时恢复喇叭动画
            Drawable.ConstantState state = null;
            // Compares constant states to spot the static horn that the completion callback sets;
            // if it is showing, the animated horn is restored before the next page starts.
            if (ivPlayer.getDrawable() != null) {
                state = ivPlayer.getDrawable().getConstantState();
            }
            Drawable.ConstantState ivNextState = getResources().
                    getDrawable(R.drawable.story_horn).getConstantState();
            boolean nextFlag = false;
            if (state != null && state.equals(ivNextState)) {
                nextFlag = true;
            }
            if (nextFlag) {
                Glide.with(this).setDefaultRequestOptions(
                        new RequestOptions()
                                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                ).load(R.drawable.horn_gif).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(75))).into(ivPlayer);
            }
            // Without a network connection neither page turns nor uploads happen; only a toast is
            // shown.
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                if (currentPage < totalPage) {
                    LinearLayout.LayoutParams linearParams =
                            (LinearLayout.LayoutParams) nextBtn.getLayoutParams();
                    // Makes the button square by copying its height into its width.
                    linearParams.width = linearParams.height;// 控件的宽设成与高一致
                    nextBtn.setLayoutParams(linearParams);
                    nextBtn.setBackgroundResource(R.drawable.next_q);
                    long timeLong = (System.currentTimeMillis() - startTime) / 1000;
                    // Taken together, the condition holds whenever more than one whole second was
                    // spent on the page. For example, 1.9 s truncates to 1 and sends nothing,
                    // while 2 s sends.
                    if (isChild && timeLong > 1 || !isChild && timeLong > 1 || timeLong > 300) {
                        if (!parentCompanyMode) {
                            submitTest(timeLong, false);//传提交内容
                        }
                    }
                    // Stops both players before the page changes, so the old page's audio does not
                    // keep running.
                    stopPageTurnAudio();
                    currentPage++;
                    words.clear();
                    initWordData(currentPage);
                    // The final page shows the complete icon; the next tap then takes the
                    // end-of-book branch below.
                    if (currentPage == totalPage) {
                        nextBtn.setBackgroundResource(R.drawable.complete_q);//换图标
                    }
                } else {
                    // On the last page: upload the session's tap statistics, upload the final page
                    // with page -1, then let the handler pick the next screen.
                    postUnKnowWordData();
                    long timeLong = (System.currentTimeMillis() - startTime) / 1000;
                    if (!parentCompanyMode) {
                        submitTest(timeLong, true);
                    }
                    getDataFromGet();
                }
            } else {
                CustomToast.showToast(QDApplication.getContext(), "当前网络不可用，请稍后再试~", 2000);
            }
            return Unit.INSTANCE;
        });
        // Cycles the speed index and applies, saves and shows the new speed.
        ivVoiceSpeed.setOnClickListener(vv -> {
            currentSpeedIndex = (currentSpeedIndex + 1) % playbackSpeeds.length;
            setLeadSpeed();
        });

        setLeadSpeed();
    }

    /**
     * Applies the speed at currentSpeedIndex to the lead-reading player, saves the index and
     * refreshes the icon. It runs once at startup and again on each speed tap.
     */
    private void setLeadSpeed() {
        ExoPlayerManager.INSTANCE.setPlaybackSpeed(playbackSpeeds[currentSpeedIndex]);
        // 保存当前速度索引
        SPUtil.putInt(QDApplication.getContext(),"领读速度", PLAYBACK_SPEED_PREF_KEY, currentSpeedIndex);
        // 更新图标
        updateSpeedIcon();
    }

    /**
     * Shows fast, standard or slow artwork for indexes 0, 1 and 2; any other index leaves the icon
     * unchanged.
     */
    private void updateSpeedIcon() {
        switch (currentSpeedIndex) {
            case 0: // 1.0x 速度
                ivVoiceSpeed.setImageResource(R.drawable.ic_lead_fast);
                break;
            case 1: // 0.8x 速度
                ivVoiceSpeed.setImageResource(R.drawable.ic_lead_stand);
                break;
            case 2: // 0.6x 速度
                ivVoiceSpeed.setImageResource(R.drawable.ic_lead_slow);
                break;
        }
    }

    /**
     * Stops the word player and releases the lead-reading player, so neither carries over to
     * another page.
     */
    private void stopPageTurnAudio() {
        SoundUtils.getInstance().stop();
        ExoPlayerManager.INSTANCE.releasePlayer();
    }

    /**
     * Returns true after playing a prompt, which tells the grid listener to stop handling the tap.
     */
    private boolean playInvalidWordClickPrompt(Word word) {
        if (isBlankWord(word)) {
            SoundUtils.getInstance().playMp3(R.raw.click_blank_prompt);
            return true;
        }
        if (isPunctuationWord(word)) {
            SoundUtils.getInstance().playMp3(R.raw.click_punctuation_prompt);
            return true;
        }
        return false;
    }

    /**
     * Padding cells (status -2, no text) and a null word count as blank. A status -2 cell with
     * text, such as a letter, does not.
     */
    private boolean isBlankWord(Word word) {
        return word == null || (word.getStatus() == -2 && TextUtils.isEmpty(word.getWord()));
    }

    /**
     * Status -1 marks punctuation.
     */
    private boolean isPunctuationWord(Word word) {
        return word != null && word.getStatus() == -1;
    }


    /**
     * Green resolved in onCreate and used to build greenSpan.
     */
    private int highlightTextNormalColor;//点击生字字体颜色
    private int highlightTextPressedColor;
    private int highlightBgNormalColor;  //点击生字底色
    private int highlightBgPressedColor;

    /**
     * Decides whether the known-word reminder may appear. An empty history always allows it. An
     * empty current date or a date already in the history refuses it. A week that the user muted
     * through the dialog's negative button also refuses it.
     */
    private boolean canShowKnowDialog(ArrayList<String> lastDate, String curDate) {
        if (lastDate == null || lastDate.isEmpty()) {
            return true;
        }
        if (TextUtils.isEmpty(curDate)) {
            return false;
        }
        if (lastDate.contains(curDate)) {
            return false;
        }
        // Holds the year-month and week key written by saveWeekOfMonth, or nothing if the user
        // never muted the reminder.
        String weekOfMonthStr = SPUtil.getStringValue(getApplicationContext(), "weekOfMonth");
        String dateStr = lastDate.get(lastDate.size() - 1);
        int weekOfMonth = TimeUtil.getWeekOfMonth();
        // Builds the year-month, an underscore and the current week of the month, the same format
        // saveWeekOfMonth writes. Both dates use yyyy-MM-dd, so the last dash of the stored date
        // sits at the same index in curDate.
        String lastCast = curDate.substring(0, dateStr.lastIndexOf("-")) + "_" + weekOfMonth;
        Log.d("===wpt===", "weekOfMonth=" + lastCast);
        if (TextUtils.equals(weekOfMonthStr, lastCast)) {
            return false;
        }
        return true;
    }

    /**
     * Back does nothing when backLimit is set. Otherwise the activity finishes and the session's
     * tap statistics are uploaded.
     */
    @Override
    public void onBackPressed() {
        if (backLimit) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            CustomToast.showToast(QDApplication.getContext(), "点得太快了！", 2000);
            return;
        }
        super.onBackPressed();
        postUnKnowWordData();
    }

    /**
     * Uses reflection to check whether R.raw declares a field with the given name, that is,
     * whether a raw resource with that name exists.
     */
    public boolean fileIsExists(String filename) {
        for (Field field : R.raw.class.getDeclaredFields()) {
            try {
                if (field.getName().equals(filename)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


    /**
     * Reminder that cannot be cancelled. The positive button only closes it; the negative button
     * also saves this week's key, so canShowKnowDialog refuses for the rest of the week.
     */
    private void showKnowAlert(final String castTime) {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示")
                .setNegtive("本周不再弹出")
                .setPositive("我知道了")
                .setSoundStr(R.raw.click_more)
                .setOkStr("我知道了")
                .setShowClose(true)
                .setNegtiveBg(R.drawable.corner40_c0e4ff)
                .setNegtiveTextColor(R.color.color_0091FF)
                .setMessage("不确定是否认识的字要大胆点击哦!\n不过已经认识的字就不要点击了。")
                .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        saveWeekOfMonth(castTime);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Saves the year-month prefix, an underscore and the week of the month; for example, a date in
     * the third week gives its yyyy-MM prefix followed by _3. Empty input is ignored.
     */
    private void saveWeekOfMonth(String castTime) {
        if (TextUtils.isEmpty(castTime)) {
            return;
        }
        int weekOfMonth = TimeUtil.getWeekOfMonth();
        String lastCast = castTime.substring(0, castTime.lastIndexOf("-")) + "_" + weekOfMonth;
        Log.d("===wpt===", "weekOfMonth=" + lastCast);
        SPUtil.setStringValue(getApplicationContext(), "weekOfMonth", lastCast);
    }

    /**
     * Reads the dates on which the reminder was shown, stored as a JSON array string under the
     * same name as file and key. Missing data gives an empty list, and a parse error returns
     * whatever was read before it.
     */
    private ArrayList<String> getApkEnableArray(Context context) {
        SharedPreferences enable = context.getSharedPreferences("弹窗日期", context.MODE_PRIVATE);
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(enable.getString("弹窗日期", "[]"));
            for (int i = 0; i < array.length(); ++i) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * commit writes synchronously, so the date is stored before the dialog opens.
     */
    private void saveApkEnableArray(Context context, ArrayList<String> array) {
        SharedPreferences enable = context.getSharedPreferences("弹窗日期", context.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();
        for (String value : array) {
            jsonArray.put(value);
        }
        SharedPreferences.Editor editor = enable.edit();
        editor.putString("弹窗日期", jsonArray.toString());
        editor.commit();
    }

    /**
     * Built once and shown again on later calls. Home closes the activity; refresh goes back to
     * page 1, resets the known-word counter and reloads the article.
     */
    private void showLastAlert() {
        if (lastDialog == null) {
            lastDialog = new CustomDialog(this);
            lastDialog.setCancelable(false);
            lastDialog.setCanceledOnTouchOutside(false);
            lastDialog.setTitle("最后一页啦！")
                    .setShowClose(true)
                    .setHomeClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lastDialog.dismiss();
                            ReadingWordActivity.this.finish();
                        }
                    })
                    .setRefreshClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lastDialog.dismiss();
                            currentPage = 1;
                            knowClick = 0;
                            words.clear();
                            getArticle();
                        }
                    }).show();
        } else {
            lastDialog.show();
        }
    }

    /**
     * Question ids arrive as a bracketed comma list; for example, [12,34] becomes the strings 12
     * and 34. A null question string does nothing, and an empty list yields one empty string.
     */
    private void showEnd1Alert() {
        String question = articleDetail.getQuestion();
        if (question == null) {
            return;
        } else {
            String s = question.replace("[", "").replace("]", "");
            String[] split = s.split(",");
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id + "");
            ApiService.getInstance(this).getUid("articleComprehension/getQuestion", map).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    JSONObject body = response.body();
                    HttpResult httpResult = new HttpResult(body);
                    if (httpResult.isSuccess()) {
                        if (showReadingComprehension) {
                            // If the server returns questions, QuestionActivity opens; an empty
                            // array opens ReadQuestionActivity with the id list parsed above.
                            if (!httpResult.getResultStr().equals("[]")) {
                                startActivity(new Intent(ReadingWordActivity.this, QuestionActivity.class)
                                        .putExtra("id", id)
                                        .putExtra("type", "story")
                                        .putExtra("markType", markType)
                                        .putExtra("backLimit", backLimit)
                                        .putExtra("readParcelable", readParcelable));
                            } else {
                                startActivity(new Intent(ReadingWordActivity.this, ReadQuestionActivity.class).putExtra("id", id)
                                        .putExtra("list", new ArrayList(Arrays.asList(split)))
                                        .putExtra("parentCompanyMode", parentCompanyMode)
                                        .putExtra("type", "story")
                                        .putExtra("markType", markType)
                                        .putExtra("backLimit", backLimit)
                                        .putExtra("readParcelable", readParcelable));
                            }
                            finish();
                        } else {
                            // Without the comprehension step, the reader goes to the achievement
                            // screen with the current flag.
                            goBreakThrough(readFlag);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            });

        }
    }

    /**
     * Parent-mode question prompt. Confirming starts ReadQuestionActivity with the question ids,
     * adds the parent-mode extra only when parentCompanyMode is set, and finishes in either case.
     */
    private void showCompanyAlert() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        CompanyQuestionDialog dialog = new CompanyQuestionDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("问题时间")
                .setPositive("")
                .setShowClose(true)
                .setMessage("故事读完啦！家长可以问\n几个问题，开\n动小脑筋吧！")
                .setSingle(false)
                .setOnClickBottomListener(new CompanyQuestionDialog.OnClickBottomListener() {

                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        String question = articleDetail.getQuestion();
                        if (question != null) {
                            String s = question.replace("[", "").replace("]", "");
                            String[] split = s.split(",");
                            if (parentCompanyMode) {
                                startActivity(new Intent(ReadingWordActivity.this, ReadQuestionActivity.class).
                                        putExtra("id", id).
                                        putExtra("list", new ArrayList(Arrays.asList(split))).
                                        putExtra("parentCompanyMode", true)
                                        .putExtra("type", "story")
                                        .putExtra("backLimit", backLimit)
                                        .putExtra("readParcelable", readParcelable));
                            } else {
                                startActivity(new Intent(ReadingWordActivity.this, ReadQuestionActivity.class).
                                        putExtra("id", id).
                                        putExtra("list", new ArrayList<>(Arrays.asList(split)))
                                        .putExtra("type", "story")
                                        .putExtra("backLimit", backLimit)
                                        .putExtra("readParcelable", readParcelable));
                            }
                        }
                        finish();
                    }
                }).show();
    }

    /**
     * The same hand-off as the dialog, without asking. The activity finishes even when the
     * question string is null.
     */
    private void goToQuestionActivity() {
        String question = articleDetail.getQuestion();
        if (question != null) {
            String s = question.replace("[", "").replace("]", "");
            String[] split = s.split(",");
            if (parentCompanyMode) {
                Intent intent = new Intent(this, ReadQuestionActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("list", new ArrayList(Arrays.asList(split)));
                intent.putExtra("parentCompanyMode", true);
                intent.putExtra("type", "story");
                intent.putExtra("backLimit", backLimit);
                intent.putExtra("readParcelable", readParcelable);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, ReadQuestionActivity.class).putExtra("id", id).putExtra("list", new ArrayList(Arrays.asList(split)))
                        .putExtra("type", "story")
                        .putExtra("backLimit", backLimit)
                        .putExtra("readParcelable", readParcelable));
            }
        }
        finish();
    }

    /**
     * Passes the click ids and the accumulated new-word ids to StoryWordActivity as int arrays and
     * then finishes.
     */
    private void showEnd2Alert() {

        for (Word word : words) {
            if (word.isClick()) {
                if (!clickSet.contains(word.getId())) {
                    clickSet.add(word.getId());
                }
            } else {
                if (word.getWord() != null && word.getStatus() != -1) {
                    unclickSet.add(word.getId());
                }
            }
        }
        clickWords = clickSet.toArray(new Integer[clickSet.size()]);
        unclickWords = unclickSet.toArray(new Integer[unclickSet.size()]);
        newWords = newWordSet.toArray(new Integer[newWordSet.size()]);
        // Empty sets produce zero-length arrays rather than null extras.
        int[] clicks = new int[0];
        int[] wordsNew = new int[0];
        if (clickWords.length > 0) {
            clicks = new int[clickWords.length];
            for (int i = 0; i < clickWords.length; i++) {
                int clickWordId = clickWords[i];
                clicks[i] = clickWordId;
            }
        }
        if (newWords.length > 0) {
            wordsNew = new int[newWords.length];
            for (int i = 0; i < newWords.length; i++) {
                int newWordId = newWords[i];
                wordsNew[i] = newWordId;
            }
        }
        startActivity(new Intent(this, StoryWordActivity.class)
                .putExtra("id", id)
                .putExtra("clicks", clicks)
                .putExtra("words", wordsNew)
                .putExtra("isPictureBook", true)
                .putExtra("backLimit", backLimit)
                .putExtra("readParcelable", readParcelable));
        finish();
    }

    /**
     * Fetches the article for id and readFlag behind a loading dialog, then shows currentPage
     * through initWordData.
     */
    private void getArticle() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("readFlag", readFlag + "");
        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        call = ApiService.getInstance(this).getUid("article/get", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Responses that arrive once the activity is finishing or destroyed are dropped
                // before any view is touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                JSONObject body = response.body();
                HttpResult httpResult = new HttpResult(body);
                if (httpResult.isSuccess()) {
                    String resultStr = httpResult.getResultStr();
                    System.out.println(resultStr);
                    articleDetail = JSON.parseObject(resultStr, ArticleDetail.class);
                    fontList = articleDetail.getArticleFontStyle();
                    // Each content entry is one page.
                    totalPage = articleDetail.getContent().size();
                    // Progress moves in steps of 20 per page; for example, 5 pages give a maximum
                    // of 100, and page 3 shows 60.
                    progressBar.setMax(totalPage * 20);
                    for (int i = 0; i < totalPage; i++) {
                        arrayList.add("false");
                    }
                    if (!TextUtils.isEmpty(articleDetail.getTitle())) {
                        tvTitle.setText(articleDetail.getTitle());
                    }
                    MySelfInfo.getInstance().getCache(ReadingWordActivity.this);
                    initWordData(currentPage);
                } else if ("您的会员已过期，请联系运营老师".equals(httpResult.getMsg())) {
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("userId", SPManager.getUid(QDApplication.getContext()));
                    ApiService.getInstance(ReadingWordActivity.this).getUid("goodsInfo/openTrialClass", map1).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            HttpResult httpResult = new HttpResult(response.body());
                            if (httpResult.isSuccess()) {
                                String trueOfFalse = "" + httpResult.getResultStr();
                                if (trueOfFalse.equals("true")) {
                                    getParentClassList();
                                } else {
                                    showVIPExpireDialog();
                                }
                            } else {
                                CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // On failure the dialog is closed unless the activity is already destroyed; no
                // message is shown.
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the GET message that makes handler run the end-of-book logic.
     */
    private void getTestWord() {
        Message message = Message.obtain();
        message.what = GET;
        handler.sendMessage(message);
    }

    /**
     * Posts from a new thread. Because handler belongs to the main looper, the end-of-book logic
     * still runs on the UI thread, after the current click handler returns.
     */
    private void getDataFromGet() {
        new Thread() {
            public void run() {
                super.run();
                getTestWord();
            }
        }.start();
    }


    /**
     * Rebuilds everything for a 1-based page: illustration, counters, progress, per-word state,
     * lead audio with its callbacks, the padded grid and the misread panel, then preloads nearby
     * illustrations. page must lie in 1..totalPage, because the content list is indexed with page
     * - 1.
     */
    private void initWordData(final int page) {
        if (page == 1) {
            preBtn.setVisibility(View.INVISIBLE);
        } else {
            preBtn.setVisibility(View.VISIBLE);
        }
        fonts.clear();
        // Starts the timer whose elapsed seconds the next button reports for this page.
        startTime = System.currentTimeMillis();
        // Illustration load errors are swallowed; the previous image stays as the placeholder.
        try {
            Glide.with(QDApplication.getContext())
                    .load(articleDetail.getContent().get(page - 1).getIllustration())
                    .placeholder(iv.getDrawable())
                    .into(iv);
        } catch (Exception e) {
        }
        leftNumTv.setText(String.valueOf(page));
        rightNumTv.setText("/" + String.valueOf(totalPage));
        progressBar.setProgress(page * 20);
        if (articleDetail.getCopyrightText() != null) {
            tipTv.setText(articleDetail.getCopyrightText().toString());
        }
        // Click lists are per page, so they are emptied before the new page's words arrive.
        clickSet.clear();
        unclickSet.clear();
        int count = articleDetail.getContent().get(page - 1).getSentence().size();
        readList.clear();
        // Status 2 words join newWordSet here, and readList gets one zero per sentence word.
        for (Word word : articleDetail.getContent().get(page - 1).getSentence()) {
            if (word.getStatus() == 2) {
                newWordSet.add(word.getId());
            }
            readList.add(0);
        }

        String audioPath = articleDetail.getContent().get(page - 1).getLeadReadAudioNew();
        // With auto-flip on, pages after the first wait one second before their audio starts, and
        // the delayed start is skipped if the activity is going away.
        if (SPUtil.getBooleanValue(QDApplication.getContext(), "autoFilp", true)) {//自动翻页
            if (page == 1) {//第一页不加延时
                ExoPlayerManager.INSTANCE.playOnline(QDApplication.getContext(), audioPath, false);
            } else {
                new Handler().postDelayed(() -> {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    ExoPlayerManager.INSTANCE.playOnline(QDApplication.getContext(), audioPath, false);
                }, 1000);
            }
        } else {
            ExoPlayerManager.INSTANCE.playOnline(QDApplication.getContext(), audioPath, false);
        }
        // The progress callback stores the duration and drives word highlighting; each page
        // replaces it.
        ExoPlayerManager.INSTANCE.setProgressUpdateCallback((currentPosition, currentDuration) -> {
            this.currentDuration = currentDuration;
            setProgress(currentPosition);
            return null;
        });
        // Tapping the horn restarts this page's lead audio from the beginning, with a fresh
        // highlight and progress callback.
        ivPlayer.setOnClickListener(v -> {
            // The result is not checked, so the replay runs on every tap.
            YUtils.isFastDoubleClick();
            ExoPlayerManager.INSTANCE.releasePlayer();
            Glide.with(this).setDefaultRequestOptions(
                    new RequestOptions()
                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            ).load(R.drawable.horn_gif).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(75))).into(ivPlayer);

            clearProgress();
            String leadAudioPath = articleDetail.getContent().get(page - 1).getLeadReadAudioNew();
            ExoPlayerManager.INSTANCE.playOnline(QDApplication.getContext(), leadAudioPath, false);
            ExoPlayerManager.INSTANCE.setProgressUpdateCallback((currentPosition, currentDuration) -> {
                this.currentDuration = currentDuration;
                setProgress(currentPosition);
                return null;
            });
        });

        // page is the captured argument, so the comparison uses the page this callback was set up
        // for. Between pages auto-advance waits one second; from the last page it advances, which
        // submits and ends the book, only when backLimit is set, after three seconds.
        ExoPlayerManager.INSTANCE.setCompletionCallback(() -> {
            if (SPUtil.getBooleanValue(QDApplication.getContext(), "autoFilp", true)) {
                if (!isStop) {
                    if (page < totalPage) {
                        startNextClickCountDown(1000);
                    } else {
                        if (backLimit) {
                            startNextClickCountDown(3000);
                        }
                    }
                }
            }
            // The static horn set here is what the next button detects in order to restore the
            // animation.
            ivPlayer.setImageResource(R.drawable.story_horn);
            return null;
        });

        Log.e("count", count + "");
        words.clear();
        words.addAll(articleDetail.getContent().get(page - 1).getSentence());
        // Only the style list stored under this page's 0-based key is copied into fonts.
        if (articleDetail.getArticleFontStyle() != null) {
            for (String key : fontList.keySet()) {
                if (key.equals(String.valueOf(page - 1))) {
                    fonts.addAll(fontList.get(String.valueOf(page - 1)));
                }
            }
        }
        // showMode picks the grid size: 1 is 12 cells in 6 columns, 2 is 18 in 6, 3 is 16 in 8, 4
        // is 32 in 8, 5 is 63 in 9 and 6 is 8 in 4. Any other value adds no padding and keeps the
        // current column count.
        int showMore = articleDetail.getShowMode();
        Log.e("showMore", showMore + "");
        switch (showMore) {
            case 1:
                initLineCol(12, count, 6);

                break;
            case 2:
                initLineCol(18, count, 6);

                break;
            // Modes 3 to 5 also tell the adapter the column count; the other modes leave the
            // adapter's setting as it is.
            case 3:
                initLineCol(16, count, 8);
                adapter.setCol(8);
                break;
            case 4:
                initLineCol(32, count, 8);
                adapter.setCol(8);
                break;
            case 5:
                // For example, 50 words give 13 blanks, which make 7 full rows of 9.
                initLineCol(63, count, 9);
                adapter.setCol(9);
                break;
            case 6:
                initLineCol(8, count, 4);

                break;
        }
        adapter.setFlag(readFlag);
        // In intensive reading the panel shows when this page has a recording; the red dot shows
        // until that recording has been played.
        if (readFlag == 2) {
            //判断点击页码是否有值
            JSONObject misreadDetail = (JSONObject) articleDetail.getMisreadDetailMap().get(0);
            if (misreadDetail.size() > 0) {
                Map<String, Object> misreadMap = new HashMap<String, Object>();
                for (Map.Entry<String, Object> entry : misreadDetail.entrySet()) {
                    Integer key = Integer.valueOf(entry.getKey());
                    if (key.equals(page - 1)) {
                        Map<String, ArticleDetail.MisReadDetailMap> misreadDetailMaps = new HashMap<String, ArticleDetail.MisReadDetailMap>();
                        JSONObject jsDetail = JSONObject.parseObject(entry.getValue().toString());
                        Object first = getFirstOrNull(jsDetail);
                        if (first == null) {
                            select_word.setVisibility(View.INVISIBLE);
                            break;
                        }
                        JSONObject js = JSONObject.parseObject(first.toString());
                        ArticleDetail.MisReadDetailMap misReadDetailMap = JSON.parseObject(js.toString(), ArticleDetail.MisReadDetailMap.class);
                        select_tv.setText("" + misReadDetailMap.getWord());
                        time_tv.setText(misReadDetailMap.getTime() + "\"");
                        select_word.setVisibility(View.VISIBLE);
                        break;
                    }else{
                        select_word.setVisibility(View.INVISIBLE);
                    }
                }
                if (arrayList.get(page-1).equals("false")) {
                    red_dot_tv.setVisibility(View.VISIBLE);
                } else {
                    red_dot_tv.setVisibility(View.INVISIBLE);
                }
                // The adapter gets the 0-based page and the whole misread object so it can mark
                // the recorded cells.
                adapter.setPage(page - 1);
                adapter.setObject(misreadDetail);
            }else {
                select_word.setVisibility(View.INVISIBLE);
            }
        } else {
            select_word.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Preloads neighbouring illustrations so page turns show images sooner.
        PictureBookIllustrationPreloadUtil.preloadAdjacentForOneBasedPage(
                ReadingWordActivity.this,
                articleDetail.getContent(),
                page,
                totalPage
        );
    }

    /**
     * 字段中第一个有值得值，没值，就空
     */
    private static Object getFirstOrNull(Map<String, Object> map) {
        // Returns the first non-null value in iteration order; an empty map, or one with only null
        // values, gives null.
        Object result = null;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result = entry.getValue();
            if (result != null) {
                break;
            }
        }
        return result;
    }

    /**
     * Pads words with blank status -2 entries up to count cells and sets the column count. For
     * example, count 16 with 10 words adds 6 blanks; when there are more words than count, nothing
     * is added.
     */
    private void initLineCol(int count, int length, int col) {
        if (count - length > 0) {
            for (int i = 0; i < count - length; i++) {
                Word word = new Word();
                word.setStatus(-2);
                words.add(word);
            }

        }
        gv.setNumColumns(col);
    }

    /**
     * Uploads reading stats for the current page: word count, clicked and unclicked ids, seconds
     * spent and origin. On the final page, page is sent as -1.
     */
    private void submitTest(long timeLong, boolean isLast) {
        if (articleDetail == null)
            return;
        JSONObject jsonObject = new JSONObject();
        int readWordNum = 0;
        // readWordNum counts every sentence word on the page except punctuation.
        for (Word word : articleDetail.getContent().get(currentPage - 1).getSentence()) {
            if (word.getStatus() != -1) {
                readWordNum++;
            }
        }
        for (Word word : words) {
            if (word.isClick()) {
                if (!clickSet.contains(word.getId())) {
                    clickSet.add(word.getId());
                }
            } else {
                if (word.getWord() != null && word.getStatus() != -1) {
                    unclickSet.add(word.getId());
                }
            }
        }
        clickWords = clickSet.toArray(new Integer[clickSet.size()]);
        unclickWords = unclickSet.toArray(new Integer[unclickSet.size()]);
        newWords = newWordSet.toArray(new Integer[newWordSet.size()]);
        jsonObject.put("readWordNum", readWordNum);
        jsonObject.put("clickWord", clickWords);
        jsonObject.put("unclickWord", unclickWords);
        String from = getIntent().getStringExtra("readFrom");
        jsonObject.put("articleId", id);
        jsonObject.put("page", isLast ? -1 : currentPage);
        jsonObject.put("readTime", timeLong);
        jsonObject.put("readFrom", from);
        jsonObject.put("sourceType", sourceType);
        Call<JSONObject> jsonObjectCall = ApiService.getInstance(this).jsonCookieUidPost("logV2/read", jsonObject.toString());
        jsonObjectCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // getReport runs after any HTTP response to the final upload, whatever its status,
                // but never after a network failure.
                if (isLast && !showReadingComprehension) {
                    getReport();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Marks the comprehension report on the server. On success it logs an analytics event and sets
     * read flag 1, which does not navigate anywhere.
     */
    public void getReport() {
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", id + "");
        Call<JSONObject> jsonObjectCall = ApiService.getInstance(this).getUid("articleComprehension/setReport", map);
        jsonObjectCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject body = response.body();
                HttpResult httpResult = new HttpResult(body);
                if (httpResult.isSuccess()) {
                    MobclickAgent.onEvent(ReadingWordActivity.this, "Click_CompleteFirstRead");
                    setReadFlag(1);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }


    /**
     * Reports the coached read; both callbacks ignore the result.
     */
    private void submitCoachRead() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        Call<JSONObject> jsonObjectCall = ApiService.getInstance(this).jsonCookieUidPost("articleListV2/postCoachRead", jsonObject.toString());
        jsonObjectCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Stops audio and allows the screen to turn off; isStop prevents the completion callback from
     * scheduling a page turn while the activity is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
        ExoPlayerManager.INSTANCE.stop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 取消屏幕常亮
    }

    /**
     * Every resume reloads the article unless handlerOneChance shows a blocking dialog, then
     * applies tablet or phone sizing and starts the cloud read timer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isStop = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
        if (id != -1) {
            if (!handlerOneChance()) {
                getArticle();
            }
        }
        if (isPad(this)) {
            /**
             * 平板端 动态样式
             */
            LinearLayout.LayoutParams pageBtnParams = (LinearLayout.LayoutParams) preBtn.getLayoutParams();
            // Sizes and margins here are raw pixel values.
            pageBtnParams.width = 110;
            pageBtnParams.height = 110;
            preBtn.setMinimumWidth(110);
            preBtn.setLayoutParams(pageBtnParams);

            LinearLayout.LayoutParams nextBtnParams = (LinearLayout.LayoutParams) nextBtn.getLayoutParams();
            nextBtnParams.width = 110;
            nextBtnParams.height = 110;
            nextBtn.setMinimumWidth(110);
            nextBtn.setLayoutParams(nextBtnParams);

            SharedPreferences preferences = getSharedPreferences(
                    "绘本全览设置", MODE_PRIVATE);
            // The overview setting uses 70 px side margins instead of 16.
            if (preferences.getBoolean("isChecked", false)) {
                RelativeLayout.LayoutParams cardViewParams = (RelativeLayout.LayoutParams) ivCard.getLayoutParams();
                cardViewParams.setMargins(70, 0, 70, 0);
                ivCard.setLayoutParams(cardViewParams);
                RelativeLayout.LayoutParams llActionParams = (RelativeLayout.LayoutParams) actionLl.getLayoutParams();
                llActionParams.setMargins(70, 8, 70, 0);
                actionLl.setLayoutParams(llActionParams);
                RelativeLayout.LayoutParams gvParams = (RelativeLayout.LayoutParams) gv.getLayoutParams();
                gvParams.setMargins(70, 9, 70, 0);
                gv.setLayoutParams(gvParams);
            } else {
                RelativeLayout.LayoutParams cardViewParams = (RelativeLayout.LayoutParams) ivCard.getLayoutParams();
                cardViewParams.setMargins(16, 0, 16, 0);
                ivCard.setLayoutParams(cardViewParams);
                RelativeLayout.LayoutParams llActionParams = (RelativeLayout.LayoutParams) actionLl.getLayoutParams();
                llActionParams.setMargins(16, 8, 16, 0);
                actionLl.setLayoutParams(llActionParams);
                RelativeLayout.LayoutParams gvParams = (RelativeLayout.LayoutParams) gv.getLayoutParams();
                gvParams.setMargins(16, 9, 16, 0);
                gv.setLayoutParams(gvParams);
            }
        } else {
            /**
             * 手机端 动态样式
             */
            preBtn.setMinimumWidth(60);
            nextBtn.setMinimumWidth(60);
        }

        MobclickAgent.onResume(this);
        CloudMessageSender.INSTANCE.startReadTimer(0);
    }

    /**
     * 判断是否为Pad
     *
     * @return 布尔值
     */
    private boolean isPad(Context context) {
        // Large and extra-large screen layouts count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Cancels only the latest article request, so a response cannot arrive for a paused screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        tempMark = false;
        MobclickAgent.onPause(this);
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExoPlayerManager.INSTANCE.releasePlayer();
    }

    /**
     * Going back a page needs a loaded article and a network connection. It resets the next button
     * from the complete icon and only moves back from page 2 onward.
     */
    @OnClick({R.id.pre_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_btn:
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                if (articleDetail == null)
                    return;
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    LinearLayout.LayoutParams linearParams =
                            (LinearLayout.LayoutParams) nextBtn.getLayoutParams();
                    linearParams.width = linearParams.height;// 控件的宽设成与高一致
                    nextBtn.setLayoutParams(linearParams);
                    nextBtn.setBackgroundResource(R.drawable.next_q);
                    if (currentPage > 1) {
                        stopPageTurnAudio();
                        currentPage--;
                        words.clear();
                        initWordData(currentPage);
                    }
                }
                break;
        }
    }

    /**
     * The parameter shadows the field. On success the home screen is flagged for refresh; flag 2
     * also opens the achievement screen, and other values stop there.
     */
    private void setReadFlag(int readFlag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("readflag", readFlag + "");
        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    SPUtil.setBooleanValue(ReadingWordActivity.this, "need_refresh_home", true);
                    if (readFlag == 1) {
                    } else if (readFlag == 2) {
                        //进入精读
                        goBreakThrough(readFlag);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Flag 2 also requests the find-word step; the achievement screen always opens and this
     * activity finishes.
     */
    private void goBreakThrough(int readFlag) {
        if (readFlag == 2) {
            SPManager.setNeedFindWord(QDApplication.getContext(), true);
        }
        startActivity(new Intent(this, BreakThroughAchievementActivity.class)
                .putExtra("id", id)
                .putExtra("isPictureBook", true)
                .putExtra("haveReadLead", true)
                .putExtra("readFlag", readFlag)
                .putExtra("readParcelable", readParcelable));
        finish();
    }

    /**
     * Sends flag 1 directly and passes the field readFlag, which is 1 on this path, to
     * goBreakThrough on success.
     */
    private void firstReadComplete() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("readflag", "1");
        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    goBreakThrough(readFlag);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Sends flag 0 and finishes on success; failures are ignored.
     */
    private void companyReadComplete() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("readflag", "0");
        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Built once and shown again if hidden. A null nickname becomes an empty string in the title.
     * The positive button opens VIPActivity, and the negative button closes this activity.
     */
    private void showVIPExpireDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (vipDialog == null) {
            MySelfInfo.getInstance().getCache(this);
            vipDialog = new CustomDialog(this);
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.setTitle("亲爱的" + Objects.toString(MySelfInfo.getInstance().getNickname(), ""))
                    .setNegtive("取消")
                    .setPositive("前往")
                    .showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容50小时轻松认识1000字！", "开通会员，继续阅读吧！")
                    .setSingle(false)
                    .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {

                        @Override
                        public void onPositiveClick() {
                            vipDialog.dismiss();
                            // isStory is true only when markType equals the literal compared here.
                            if ("故事".equals(markType)) {
                                startActivity(new Intent(ReadingWordActivity.this, VIPActivity.class).
                                        putExtra("isStory", true)
                                        .putExtra("readParcelable", readParcelable));
                            } else {
                                startActivity(new Intent(ReadingWordActivity.this, VIPActivity.class).
                                        putExtra("isStory", false)
                                        .putExtra("readParcelable", readParcelable));
                            }


                        }

                        @Override
                        public void onNegtiveClick() {
                            vipDialog.dismiss();
                            finish();
                        }
                    }).show();
        } else {
            if (!vipDialog.isShowing()) {
                vipDialog.show();
            }
        }
    }

    /**
     * Single-button notice that closes this activity when confirmed.
     */
    private void showKnowDialog(String title, String message) {
        MatureDialog dialog = new MatureDialog(this);
        dialog.setTitle(title);
        dialog.setContent(message);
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
     * Accepts null data, which is passed on after a network failure. Cancel closes this activity.
     */
    private void showAlertDialog(ParentClassData parentClassData) {
        ClassAlertDialog classAlertDialog = DialogUtils.INSTANCE.showVipAlertDialog(this,
                parentClassData,
                true,
                readParcelable != null ? readParcelable.getSourcePage() : "");
        if (classAlertDialog != null) {
            classAlertDialog.setOnClickBottomListener(new ClassAlertDialog.OnClickBottomListener() {
                @Override
                public void onLessonClick() {
                }

                @Override
                public void onCancelClick() {
                    finish();
                }
            });
        }
    }

    /**
     * Shows the parent class dialog when the request succeeds and the data is usable; otherwise it
     * falls back to the generic alert.
     */
    private void getParentClassList() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                ParentClassData parentClassData = SQJSONUtils.parseObject(httpResult.getDataStr(), ParentClassData.class);
                List<ParentClassBean> parentClassList = null;
                if (parentClassData != null) {
                    parentClassList = parentClassData.getLink();
                }

                // Usable means group type 1, or group type 2 with at least one link; for example,
                // type 2 with an empty link list gets the alert instead.
                if (httpResult.isSuccess() && parentClassData != null && ((parentClassData.getGroupType() == 2 && parentClassList != null && !parentClassList.isEmpty()) || parentClassData.getGroupType() == 1)) {
                    showParentClassDialog(parentClassData);
                } else {
                    showAlertDialog(parentClassData);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                showAlertDialog(null);
            }
        });
    }

    /**
     * Ignores null data or a destroyed activity, and only shows an existing dialog again when it
     * is hidden. Market orders use the market dialog, and that path keeps no reference.
     */
    private void showParentClassDialog(ParentClassData data) {
        if (data == null) {
            return;
        }
        if (isDestroyed()){
            return;
        }
        if (parentClassDialog != null && parentClassDialog.isShowing()) {
            return;
        }
        if (parentClassDialog != null && !parentClassDialog.isShowing()) {
            parentClassDialog.show();
            return;
        }
        if (data.getIsMarketOrder() == 1){
            DialogUtils.INSTANCE.showParentMarketDialog(this,data);
        }else {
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
     * Uploads the session's tap statistics when leaving by back or finishing the last page;
     * nothing is sent if the article never loaded.
     */
    private void postUnKnowWordData() {

        if (articleDetail == null) {
            return;
        }

        // A word count of zero or less falls back to 1, so the rates below never divide by zero.
        int wordSize = 1;
        if (articleDetail.getWordNum() > 0) {
            wordSize = articleDetail.getWordNum();
        }
        float clickKonwSize = unKnowWordPosClickSet.size() + knowWordPosClickList.size();

        // For example, 200 words with 30 new words give (200 - 30) / 200 * 100 = 85.
        int knowRate = (int) (((wordSize - articleDetail.getNewWordNum()) / (float) wordSize) * 100);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("articleId", id);
        jsonObject.put("clickNewWordNum", unKnowWordClickSet.size());
        jsonObject.put("clickNewWordTimes", unKnowWordPosClickSet.size());
        jsonObject.put("articleWordNum", articleDetail.getWordNum());
        jsonObject.put("newWordNum", articleDetail.getUnKnowNum());
        jsonObject.put("knowRate", knowRate);
        // Unknown-word positions plus known-word taps over the word count, truncated; for example,
        // 10 + 5 over 200 gives 7.
        jsonObject.put("clickRate", (int) ((clickKonwSize / (float) wordSize) * 100));
        jsonObject.put("clickKnowWordNum", knowWordClickSet.size());
        jsonObject.put("clickKnowWordTimes", knowWordPosClickList.size());
        Call<JSONObject> call = ApiService.getInstance(this).jsonCookieUidPost("logV2/finishReading", jsonObject.toString());
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }
        });
    }

    /**
     * Returns true when a blocking dialog was shown instead of loading the article. School-version
     * users are blocked only when their school time has run out. Others are blocked once, by the
     * one-time trial prompt, when they are not VIP and the trial is still unused.
     */
    private boolean handlerOneChance() {
        Context context = QDApplication.getContext();
        SharedPreferences shared = getSharedPreferences("设置版本", Context.MODE_PRIVATE);
        boolean isSchoolRestTime = shared.getBoolean("isSchoolRestTime", false);
        if (shared.getString("isVersionType", "").equals("homeSchool")) {
            if (!isSchoolRestTime) {
                showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                return true;
            }
            return false;
        }
        if (MySelfInfo.getInstance().isVip() || !hasOncChance) {
            return false;
        }
        if (oneChanceDialogShowen) {
            return false;
        }
        OneChanceAlert();
        return true;
    }

    /**
     * Trial prompt. Accepting marks the trial as experienced and loads the article; cancelling
     * closes the activity.
     */
    private void OneChanceAlert() {
        OneChanceAlertDialog dialog = new OneChanceAlertDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new OneChanceAlertDialog.OnClickBottomListener() {
            @Override
            public void onLessonClick() {
                SPManager.setExperienced(ReadingWordActivity.this, true);
                oneChanceDialogShowen = true;
                dialog.dismiss();
                getArticle();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                ReadingWordActivity.this.finish();
            }
        });
        dialog.show();

    }

    /**
     * True while the one-time trial has not been used.
     */
    public boolean checkOneChance() {
        boolean oneChance = YUtils.isUseOncChance(this);
        return !oneChance;
    }


    /**
     * Asks whether a trial class can be opened: true leads to the parent class offer, anything
     * else to the VIP dialog; failures show a toast.
     */
    public void getOpenTrialClass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SPManager.getUid(QDApplication.getContext()));
        ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    String trueOfFalse = "" + httpResult.getResultStr();
                    if (trueOfFalse.equals("true")) {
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
     * Refreshes VIP status from remaining time. School versions use schoolRestTime and others use
     * restTime; a positive value loads the article, otherwise the trial check runs.
     */
    private void getRestTime() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("schoolIndex/getUserRestTime", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) {
                    return;
                }
                HttpResult httpResult = new HttpResult(response.body());
                Context context = QDApplication.getContext();
                SharedPreferences shared = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
                String isVersionType = shared.getString("isVersionType", "");
                if (httpResult.isSuccess()) {
                    JSONObject jsonObject = JSONObject.parseObject(httpResult.getResultStr().toString());
                    // Both remaining-time fields arrive as strings and are parsed to integers.
                    Integer restTime = Integer.valueOf(jsonObject.getString("restTime"));
                    Integer schoolRestTime = Integer.valueOf(jsonObject.getString("schoolRestTime"));
                    MySelfInfo.getInstance().getCache(QDApplication.getContext());
                    if (Objects.equals(isVersionType, "homeSchool")) {
                        MySelfInfo.getInstance().setVip(schoolRestTime > 0);
                    } else {
                        MySelfInfo.getInstance().setVip(restTime > 0);
                    }
                    if (MySelfInfo.getInstance().isVip()) {
                        getArticle();
                    } else {
                        getOpenTrialClass();
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * 设置文本进度条
     *
     * @param currentPosition 当前时间点（毫秒）
     */
    private void setProgress(final long currentPosition) {
        // Runs on the UI thread because the player reports progress through a callback. Check
        // flags are reset, then set again for every word whose start time has passed; highlighted
        // is only ever set here and is cleared by clearProgress.
        runOnUiThread(() -> {
            if (words != null) {
                for (Word word : words) {
                    word.setCheck(false);
                }
                for (int i = 0; i < words.size(); i++) {
                    Word word1 = words.get(i);
                    try {
                        // For example, a word whose timestamp is 1500 is checked once playback
                        // reaches 2000 ms. Padding words have no timestamp and only log the parse
                        // error.
                        if (Long.parseLong(word1.getWb()) <= currentPosition) {
                            word1.setCheck(true);
                            word1.setHighlighted(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void clearProgress() {
        // Clears the check and highlight flags on every word so that a replay or a tap starts
        // without highlighting.
        runOnUiThread(() -> {
            if (words != null) {
                for (int i = 0; i < words.size(); i++) {
                    Word word = words.get(i);
                    try {
                        // 清除所有播放进度设置
                        word.setCheck(false);
                        word.setHighlighted(false);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Plays the reading guide for first reading (flag 1) or the literacy guide for intensive
     * reading (flag 2), after stopping any word sound; other flags stay silent.
     */
    private void playGuideVoice() {
        if (SoundUtils.getInstance() != null) {
            SoundUtils.getInstance().stop();
        }

        if (readFlag == 1) {
            SoundUtils.getInstance().playMp3(R.raw.dir_reading2);
        } else if (readFlag == 2) {
            SoundUtils.getInstance().playMp3(R.raw.dir_literacy2);
        }
    }

    /**
     * Ticks are ignored. When the timer finishes, it clicks next unless the activity is going
     * away. The timer is stored in countDownTimer so the next button can cancel it.
     */
    private void startNextClickCountDown(long millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                nextBtn.performClick();
            }
        }.start();
    }
}
