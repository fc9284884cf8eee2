/*
 * Runs one picture-book article page by page. getArticle loads it when the activity resumes, and
 * initWordData fills a fixed-size grid of character cells for the current page, plus its
 * illustration, font styles and misread-audio bar. readFlag selects the flow: 1 is reading and 2
 * is literacy. The grid tap handler plays pronunciations and records known and unknown taps in
 * fields that several methods share. The next button logs each page through submitTest. On the
 * last page it posts click statistics and sends a GET message to handler, which picks the next
 * screen. onResume first passes membership and trial checks through handlerOneChance.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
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
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.ClassAlertDialog;
import com.pelralia.melmenex.dialog.CompanyQuestionDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.OneChanceAlertDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.mqtt.CloudMessageSender;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.PictureBookIllustrationPreloadUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.StringUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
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

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads all of its setup from Intent extras in onCreate. An id of -1 (no "id" extra) means
 * onResume never requests an article.
 */
public class StudyWordActivity extends AppCompatActivity {

    @BindView(R.id.action_ll)
    LinearLayout actionLl;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    /**
     * Grid of character cells. Its adapter draws the words and fonts lists, so changes to those
     * lists appear after notifyDataSetChanged.
     */
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_card)
    CardView ivCard;
    @BindView(R.id.left_num_tv)
    TextView leftNumTv;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.notice_content_text)
    TextView noticeContentText;
    @BindView(R.id.notice_new_text)
    TextView noticeNewText;
    @BindView(R.id.pre_btn)
    Button preBtn;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Red dot on the misread-audio bar. It shows while this page's entry in arrayList is still
     * "false", meaning its misread recording has not been played.
     */
    @BindView(R.id.red_dot_tv)
    TextView red_dot_tv;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.right_num_tv)
    TextView rightNumTv;
    @BindView(R.id.select_tv)
    TextView select_tv;
    /**
     * Misread-audio bar, shown only in the literacy flow when the misread map holds an entry for
     * the current page.
     */
    @BindView(R.id.select_word)
    LinearLayout select_word;
    @BindView(R.id.study_word_layout)
    LinearLayout studyWordLayout;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.voice_img)
    ImageView voice_img;

    /**
     * Only lastDialog is assigned in this class; showLastAlert builds it once and then reshows the
     * same instance.
     */
    private CustomDialog lastDialog, end1Dialog, end2Dialog, end3Dialog;
    /**
     * Null until getArticle succeeds. The page buttons and postUnKnowWordData return early while
     * it is null, so nothing is submitted before an article has loaded.
     */
    private ArticleDetail articleDetail;
    private ArrayList<ArticleDetail.ContentBean.SentenceBean> wordsAll = new ArrayList<>();
    /**
     * Cells of the current page: the page's sentence entries, then blank padding cells added by
     * initLineCol. The same list instance is handed to the adapter, so it is cleared and refilled
     * in place rather than replaced.
     */
    private ArrayList<Word> words = new ArrayList<>();
    /**
     * Font styles for the current page, shared with the adapter; initWordData clears it and
     * refills it from fontList on every page load.
     */
    private ArrayList<FontStyleBean> fonts = new ArrayList<>();
    private boolean[] knowArr = new boolean[63];
    /**
     * Distinct ids of unknown words tapped anywhere in the article; its size is posted as
     * clickNewWordNum.
     */
    private HashSet<Integer> unKnowWordClickSet = new HashSet<>();
    /**
     * Grid positions of unknown-word taps. The key is only the position, so the same cell index
     * tapped on two different pages counts once.
     */
    private HashSet<Integer> unKnowWordPosClickSet = new HashSet<>();
    private HashSet<Integer> knowWordClickSet = new HashSet<Integer>();
    /**
     * A list rather than a set, so every tap on a known word adds an entry, repeats included; its
     * size is posted as clickKnowWordTimes.
     */
    private ArrayList<Integer> knowWordPosClickList = new ArrayList<Integer>();
    private int hasPage;
    //每页单词个数
    private int pageSize = 16;
    /**
     * One-based page number. The content list and font map are read at currentPage - 1, and the
     * misread map is keyed by that zero-based index as a string.
     */
    private int currentPage = 1;
    /**
     * Number of content pages, taken from the loaded article; the next button treats currentPage
     * == totalPage as the last page.
     */
    private int totalPage;
    private int id;
    private String title;
    /**
     * One "false"/"true" flag per page, marking whether that page's misread recording was played.
     * Each successful getArticle appends totalPage more "false" entries, so only the first
     * totalPage entries (indices 0 to totalPage - 1) are ever read.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private StudyWordsAdapter adapter;
    /**
     * Per-cell tap counter for the current page, with one zero per real word; padding cells have
     * no entry. In the literacy flow it decides whether a tap on a misread cell plays audio.
     */
    private ArrayList<Integer> readList = new ArrayList<>();
    private int unknowLxPage = 0, unknowRepeat = 0;
    private boolean tempMark = true, isChild = false, showReadingComprehension;
    /**
     * knowClick counts known-word taps, repeats included, and is not reset on page turns; only the
     * refresh button of the last-page dialog zeroes it. readFlag is 1 for the reading flow and 2
     * for the literacy flow, as the handler's branches show.
     */
    private int knowClick = 0, readFlag = 0;
    /**
     * Message code that getTestWord posts and handler acts on.
     */
    private final static int GET = 1;
    /**
     * Parent-company mode skips the per-page read log and sends the finish flow through
     * submitCoachRead and the question or report screens.
     */
    private boolean parentCompanyMode = false;
    private int sourceType = 1;
    /**
     * Holds only the article/get request, so onPause can cancel it; the other requests are not
     * kept.
     */
    private Call<JSONObject> call;
    /**
     * Per-page font styles keyed by the zero-based page index as a string, for example "0" for
     * page 1.
     */
    private Map<String, ArrayList<FontStyleBean>> fontList;
    private ForegroundColorSpan greenSpan;
    private String questionType;
    private String markType = "";
    private int type = 1;
    private FindWordBean findWordBean;
    /**
     * Array snapshots of clickSet, unclickSet and newWordSet, rebuilt just before each submission
     * or hand-off.
     */
    private Integer[] clickWords, unclickWords, newWords;
    /**
     * An ArrayList, so an id can appear more than once: the tap handler adds a known word, and
     * every later scan over words adds each clicked word again. initWordData empties it at each
     * page load.
     */
    private ArrayList<Integer> clickSet = new ArrayList<>();//点击的单词
    private ArrayList<Integer> unclickSet = new ArrayList<>();//未点击的单词
    /**
     * Ids of words with status 2 on every page visited, plus known words tapped for the first
     * time; nothing in this class clears it, so it covers the whole visit.
     */
    private HashSet<Integer> newWordSet = new HashSet<>();
    private int highlightTextNormalColor;
    private int highlightBgNormalColor;
    private int highlightTextPressedColor;
    private int highlightBgPressedColor;
    /**
     * One-second window shared by the next button and back press; only an accepted next-button
     * click updates lastClickTime.
     */
    private static final long CLICK_DELAY = 1000; //ms
    /**
     * Reset at every page load; the next button turns it into whole seconds for the read log.
     */
    private long startTime;
    private AirticleListBean articleList;
    /**
     * Passed through to every screen started from here and to the analytics event on back press.
     */
    private ReadParcelable readParcelable;

    /**
     * Goes back one page, but only when the article is loaded and the network is available;
     * otherwise it shows a network error toast.
     */
    @OnClick({R.id.pre_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_btn:
                if (articleDetail == null) {
                    return;
                }
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    // Makes the next button square again and restores its arrow icon, which undoes
                    // the complete icon set on the last page.
                    LinearLayout.LayoutParams nextBtnParam = (LinearLayout.LayoutParams) nextBtn.getLayoutParams();
                    nextBtnParam.width = nextBtnParam.height;
                    nextBtn.setLayoutParams(nextBtnParam);
                    nextBtn.setBackgroundResource(R.drawable.next_q);
                    // There is no page before page 1; preBtn is also hidden there by initWordData.
                    if (currentPage > 1) {
                        // Stops the current page's audio, then clears the cells before reloading,
                        // so the previous page's words never linger in the grid.
                        stopPageTurnAudio();
                        currentPage--;
                        words.clear();
                        initWordData(currentPage);
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created on the main thread as a field, so it handles messages on the main looper even though
     * getDataFromGet posts from a worker thread. Child mode goes to word finding or the last-page
     * dialog. The reading flow branches on whether the article has comprehension questions and on
     * parent-company mode. The literacy flow goes to StoryWordActivity or straight to the
     * achievement screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET:
                    if (isChild == true) {
                        // hasPage is not assigned anywhere in this class, so this test depends
                        // only on its default value.
                        if (hasPage > 0) {
                            finish();
                            SPManager.setNeedFindWord(QDApplication.getContext(), true);
                            startActivity(new Intent(QDApplication.getContext(), FindWordActivity.class)
                                    .putExtra("id", 0).putExtra("type", 1).putExtra("fromActivity", 0)
                                    .putExtra("readParcelable", readParcelable));
                        } else {
                            showLastAlert();
                        }
                    } else {
                        if (readFlag == 1) {//阅读流程
                            //判断文章内是否关联阅读理解
                            String question = articleDetail.getQuestion();
                            // A null, empty or "[]" question string means the article has no
                            // comprehension questions.
                            if (TextUtils.isEmpty(question) || "[]".equals(question)) {
                                // Parent-company reading without questions: resets the server read
                                // flag to 0 twice (through companyReadComplete and setReadFlag)
                                // and records the coached read, then opens the report screen with
                                // type 4. companyReadComplete finishes this activity if its
                                // request succeeds.
                                if (parentCompanyMode) {
                                    companyReadComplete();
                                    submitCoachRead();
                                    setReadFlag(0);
                                    try {
                                        // Blocks the main thread for 700 ms before starting the
                                        // report screen, so the requests queued just above are
                                        // sent first.
                                        Thread.sleep(700);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    startActivity(new Intent(StudyWordActivity.this,
                                            WordsReportIndexActivity.class)
                                            .putExtra("type", 4).putExtra("readParcelable", readParcelable));
                                } else {
                                    // Marks the first read as done on the server; only on success
                                    // does it continue to the achievement screen.
                                    firstReadComplete();
                                }
                            } else {
                                // With questions, parent-company mode goes straight to
                                // ReadQuestionActivity, while the child's own reading first asks
                                // the server in showEnd1Alert.
                                if (parentCompanyMode) {
                                    setReadFlag(0);
                                    submitCoachRead();
                                    goToQuestionActivity();
                                } else {
                                    showEnd1Alert();
                                }
                            }
                        } else if (readFlag == 2) {//识字流程
                            // Collects the last page's results: tapped cells go to clickSet, and
                            // untapped cells that have a word and are not punctuation go to
                            // unclickSet. Padding cells have a null word and are skipped.
                            for (Word word : words) {
                                if (word.isClick()) {
                                    clickSet.add(word.getId());
                                } else {
                                    if (word.getWord() != null) {
                                        if (word.getStatus() != -1) {
                                            unclickSet.add(word.getId());
                                        }
                                    }
                                }
                            }
                            clickWords = clickSet.toArray(new Integer[clickSet.size()]);
                            unclickWords = unclickSet.toArray(new Integer[unclickSet.size()]);
                            newWords = newWordSet.toArray(new Integer[newWordSet.size()]);
                            // Any tapped or new word leads to StoryWordActivity. Otherwise
                            // setReadFlag(2) marks the article read, and its success callback
                            // opens the achievement screen.
                            if (clickWords.length > 0 || newWords.length > 0) {
                                showEnd2Alert();
                            } else { //全部识字完成，直接到达成界面
                                setReadFlag(2);
                            }
                            // Set in both branches, so the word-finding step is flagged however
                            // the literacy flow ends.
                            SPManager.setNeedFindWord(QDApplication.getContext(), true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * hasOncChance is true while the free trial chance is unused; backLimit hides the back button
     * and makes back presses do nothing.
     */
    private boolean hasOncChance = false, backLimit = false;
    private long lastClickTime = 0;//防止点击过快
    /**
     * oneChanceDialogShowen comes from the stored "experienced" flag and becomes true once the
     * trial dialog is accepted; haveReadLead selects which literacy guide recording plays.
     */
    private boolean oneChanceDialogShowen = false, playGuide = false, haveReadLead = false;
    /**
     * Kept so that showParentClassDialog can reshow the same dialog instead of building another.
     */
    private ParentClassDialog parentClassDialog;

    /**
     * Only reads extras and wires views and listeners here; the article itself is requested in
     * onResume, after the trial and membership gates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_word);
        ButterKnife.bind(this);
        //状态栏
        QMUIStatusBarHelper.translucent(this);                                //将状态栏浸在其中，“状态栏透明”，可与下面一句同时使用
        QMUIStatusBarHelper.setStatusBarLightMode(this);                    //状态栏亮色模式，设置状态栏黑字

        // Defaults to -1 when absent, which onResume treats as "no article".
        id = getIntent().getIntExtra("id", -1);
        readFlag = getIntent().getIntExtra("readFlag", 0);
        isChild = getIntent().getBooleanExtra("child", false);
        title = getIntent().getStringExtra("title");
        parentCompanyMode = getIntent().getBooleanExtra("parentCompanyMode", false);
        questionType = getIntent().getStringExtra("questionType");
        markType = getIntent().getStringExtra("markType");
        sourceType = getIntent().getIntExtra("sourceType", 1);
        highlightTextNormalColor = ContextCompat.getColor(QDApplication.getContext(), R.color.green);
        // When true, the reading flow opens the question screens and submitTest skips getReport on
        // the final page.
        showReadingComprehension = getIntent().getBooleanExtra("showReadingComprehension", false);
        backLimit = getIntent().getBooleanExtra("backLimit", false);
        playGuide = getIntent().getBooleanExtra("playGuide", false);
        haveReadLead = getIntent().getBooleanExtra("haveReadLead", false);
        readParcelable = getIntent().getParcelableExtra("readParcelable");

        backBtn.setVisibility(backLimit ? View.GONE : View.VISIBLE);
        if (playGuide) {
            playGuideVoice();
        }
        greenSpan = new ForegroundColorSpan(highlightTextNormalColor);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        backBtn.setOnClickListener(v -> onBackPressed());


        adapter = new StudyWordsAdapter(words, fonts, this);
        gv.setAdapter(adapter);
        // The pinyin preference is stored per user, since the key ends with the uid.
        adapter.setShowPinyin(SPUtil.getBooleanValue(this, "control_pinyin" + SPManager.getUid(this), false));

        // A tap passes through, in order: the double-click guard, the blank and punctuation
        // prompts, a bounds check against readList, the literacy misread bookkeeping, and then
        // audio plus known or unknown bookkeeping.
        gv.setOnItemClickListener((parent, view, position, id) -> {
            if (YUtils.isFastDoubleClick()) {
                return;
            }
            Word thisWord = words.get(position);
            // Taps on blank padding (status -2 with no text) or punctuation (status -1) only play
            // a voice prompt and go no further.
            if (playInvalidWordClickPrompt(thisWord)) {
                return;
            }

            // readList has one entry per real word, so a tap beyond it changes nothing.
            if (readList.size() > position) {
                // Counted before any flow-specific check, so every tap on a known word enters the
                // known-tap statistics.
                if (thisWord.isKnowWord()) {
                    knowWordClickSet.add(thisWord.getId());
                    knowWordPosClickList.add(position);
                }
                adapter.setFlag(readFlag);

                if (readFlag == 2) {
                    // The first element of the misread list is read as an object keyed by
                    // zero-based page; each page value is an object keyed by cell position.
                    // Example: on page 2 a tap at position 3 matches {"1": {"3": {...}}} and
                    // raises readList[3] from 0 to 1. The bar then shows the first non-null entry
                    // of that page, which need not be the tapped position. Integer.valueOf throws
                    // on a key that is not numeric.
                    JSONObject jsonObject = (JSONObject) articleDetail.getMisreadDetailMap().get(0);
                    if (jsonObject.size() > 0) {
                        Integer intValue = readList.get(position);
                        Map<String, Object> map1 = new HashMap<>();
                        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                            if (Integer.valueOf(entry.getKey()).equals(currentPage - 1)) {
                                for (Map.Entry<String, Object> entry2 : JSONObject.parseObject(entry.getValue().toString()).entrySet()) {
                                    if (Integer.valueOf(entry2.getKey()).equals(position)) {
                                        intValue = intValue + 1;
                                        readList.set(position, intValue);

                                        Map<String, Object> map = new HashMap<>();
                                        JSONObject jsonObject2 = JSONObject.parseObject(entry.getValue().toString());
                                        Map<String, Object> jsonMap2 = jsonObject2;
                                        Object first = getFirstOrNull(jsonMap2);
                                        if (first == null) {
                                            break;
                                        }
                                        ArticleDetail.MisReadDetailMap articleDetail = JSON.parseObject(JSONObject.parseObject(first.toString()).toString(), ArticleDetail.MisReadDetailMap.class);

                                        select_tv.setText(articleDetail.getWord() + "");
                                        time_tv.setText(articleDetail.getTime() + "\"");
                                        red_dot_tv.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // In the reading flow the counter stays 0, so the audio branch below always
                    // runs, and the misread bar is hidden.
                    readList.set(position, 0);
                    select_word.setVisibility(View.INVISIBLE);
                }
                int v = readList.get(position);
                // Skips audio and bookkeeping only when the counter is exactly 1. A misread cell
                // is silent on its first tap (0 to 1) and speaks from the second (2, 3, ...),
                // while cells without a misread entry stay 0 and speak on every tap.
                if (v == 0 || v > 1) {
                    if (words.get(position).getWord() == null) {//分割
                        return;
                    }
                    int sentenceStatus = thisWord.getStatus();
                    // The prompt check above has already consumed punctuation and empty blanks, so
                    // only a status -2 cell that carries text reaches this point; it plays letter
                    // audio when that text is alphanumeric.
                    if (sentenceStatus == -1 || sentenceStatus == -2) {//标点或空白
                        if (StringUtils.isAlphaNumeric(thisWord.getWord())) {
                            //播放英文字母
                            SoundUtils.getInstance().playOnline("http://audio.example/lorrarex/audio/englishChar/" + thisWord.getWord() + ".mp3");
                        }
                        return;
                    }
                    String bzAudioUrl = "http://audio.example/lorrarex/audioNewBz/ownwordNew/";
                    // The pronunciation file is named after the word's phonetic field, not its
                    // text.
                    SoundUtils.getInstance().playOnline(bzAudioUrl + thisWord.getPhonetic() + ".mp3");
                    if (thisWord.isKnowWord()) { // 点击认识的字
                        // Only the first tap on a known word marks it clicked and adds it to
                        // newWordSet and clickSet; repeat taps just replay the audio.
                        if (!thisWord.isClick()) {
                            thisWord.setClick(true);
                            newWordSet.add(thisWord.getId());
                            clickSet.add(thisWord.getId());
                            SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                }
                            });
                        }

                        knowClick++;
                        //在点击了5个认识的字后弹弹窗
                        if (knowClick >= 5) {
                            // From the fifth known-word tap on, every such tap checks the gate
                            // again. Appending today's date after showing means the dialog appears
                            // at most once a day, and "not again this week" blocks it for the
                            // current week.
                            ArrayList<String> dateList = getApkEnableArray(QDApplication.getContext());
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String nowDate = format.format(System.currentTimeMillis());
                            if (canShowKnowDialog(dateList, nowDate)) {
                                dateList.add(nowDate);
                                saveApkEnableArray(QDApplication.getContext(), dateList);
                                showKnowAlert(nowDate);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else if (thisWord.isUnKnowWord()) {//点击不认识的字
                        // The id set dedupes across pages and the position set dedupes within a
                        // grid index; the cell is marked clicked, and the grid redrawn, only on
                        // its first tap.
                        unKnowWordClickSet.add(thisWord.getId());//去重算点击不认识去重单词
                        unKnowWordPosClickSet.add(position);//按位置记录点击不认识单词
                        if (!words.get(position).isClick()) {
                            words.get(position).setClick(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                Log.d("TAG", "onItemClick4444: " + readList);
            }
        });
        // Literacy flow only. Plays the misread recording for the current page and marks the page
        // as heard in arrayList, so the red dot stays hidden when the page is revisited. The icon
        // switches to an animation and returns to the still icon when playback completes. Unlike
        // the grid tap handler, it checks the misread list for null.
        select_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (readFlag == 2 && articleDetail.getMisreadDetailMap() != null) {
                    JSONObject jsonObject = (JSONObject) articleDetail.getMisreadDetailMap().get(0);
                    if (jsonObject.size() > 0) {
                        Map<String, Object> map1 = new HashMap<>();
                        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                            if (Integer.valueOf(entry.getKey()).equals(currentPage - 1)) {
                                Map<String, Object> map = new HashMap<>();
                                JSONObject jsonObject2 = JSONObject.parseObject(entry.getValue().toString());
                                Map<String, Object> jsonMap2 = jsonObject2;
                                Object first = getFirstOrNull(jsonMap2);
                                // An entry whose values are all null is skipped, so nothing plays
                                // for it.
                                if (first == null) {
                                    continue;
                                }
                                ArticleDetail.MisReadDetailMap articleDetail = JSON.parseObject(JSONObject.parseObject(first.toString()).toString(), ArticleDetail.MisReadDetailMap.class);

                                SoundUtils.getInstance().playOnline(articleDetail.getLink());
                                arrayList.set(currentPage - 1, "true");
                                RequestOptions options = new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                                Glide.with(QDApplication.getContext()).load(R.drawable.play_gif).apply(options)
                                        .into(voice_img);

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
            }
        });
        // Turns the page, or finishes the article on the last page. Clicks within CLICK_DELAY of
        // the last accepted click only show a toast and do not move the window.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long curClickTime = System.currentTimeMillis();
                if ((curClickTime - lastClickTime) < CLICK_DELAY) {
                    CustomToast.showToast(QDApplication.getContext(), "点得太快了！", 2000);
                } else {
                    if (articleDetail == null) {
                        return;
                    }

                    if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                        if (currentPage < totalPage) {
                            //翻页时，让按钮宽度与高度相同
                            LinearLayout.LayoutParams nextBtnParam = (LinearLayout.LayoutParams) nextBtn.getLayoutParams();
                            nextBtnParam.width = nextBtnParam.height;
                            nextBtn.setLayoutParams(nextBtnParam);
                            nextBtn.setBackgroundResource(R.drawable.next_q);

                            // Whole seconds, truncated: a page read for 1.9 s gives 1.
                            long SpendTime = (System.currentTimeMillis() - startTime) / 1000;
                            //看书时间过短的不上传
                            if ((isChild && (SpendTime > 1))
                                    || (!isChild && (SpendTime > 1))
                                    || (SpendTime > 300)) {
                                if (!parentCompanyMode) {
                                        submitTest(SpendTime, false);
                                }
                            }
                            // Audio stops before the page changes, so the old page's pronunciation
                            // does not play over the new page.
                            stopPageTurnAudio();
                            currentPage++;
                            words.clear();
                            initWordData(currentPage);
                            // On arrival at the last page the icon becomes the complete icon;
                            // pre_btn switches it back.
                            if (currentPage == totalPage) {
                                nextBtn.setBackgroundResource(R.drawable.complete_q);
                            }
                        } else {
                            // Last page: posts the article-wide click statistics first. In normal
                            // mode it then sends the final read log (page -1), whose response may
                            // call getReport. getDataFromGet posts the GET message without waiting
                            // for that log, so the handler's hand-off can run before the log's
                            // response arrives.
                            postUnKnowWordData();
                            long SpendTime = (System.currentTimeMillis() - startTime) / 1000;
                            if (parentCompanyMode) {
                                getDataFromGet();
                            } else {
                                if (isChild) {
                                    submitTest(SpendTime, true);
                                } else {
                                    submitTest(SpendTime, true);
                                }
                                getDataFromGet();
                            }
                        }
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), "当前网络不可用，请稍后再试~", 2000);
                    }

                    // Updated only on accepted clicks, so click times 0, 500 and 1000 ms give
                    // accept, toast, accept.
                    lastClickTime = curClickTime;
                }
            }
        });
        // Both trial flags are read once here; onResume consults them through handlerOneChance.
        hasOncChance = checkOneChance();
        oneChanceDialogShowen = SPManager.isExperienced(QDApplication.getContext());
    }

    private void stopPageTurnAudio() {
        SoundUtils.getInstance().stop();
    }

    /**
     * Decides whether the tap-more reminder may show today. An empty history shows it without
     * looking at the weekly opt-out, and an empty date or a date already in the history blocks it.
     * Otherwise the "yyyy-MM" part of today plus "_" and the week of the month is compared with
     * the opted-out week that saveWeekOfMonth stored.
     */
    private boolean canShowKnowDialog(ArrayList<String> dateList, String nowDate) {
        if (dateList == null || dateList.isEmpty()) {
            return true;
        }

        if (TextUtils.isEmpty(nowDate)) {
            return false;
        }

        if (dateList.contains(nowDate)) {
            return false;
        }

        String weekOfMonth = SPUtil.getStringValue(getApplicationContext(), "weekOfMonth");//上一次选择不再弹出的年-月_第几周
        String lastShowDate = dateList.get(dateList.size() - 1);//上一次弹窗的整个日期
        int newWeekOfMonth = TimeUtil.getWeekOfMonth();//获取当前是第几周

        // Both dates use the yyyy-MM-dd form, so the last '-' of the stored date sits at index 7
        // and the prefix taken from nowDate is yyyy-MM; adding the week gives a key such as
        // yyyy-MM_3.
        String year_month_week = nowDate.substring(0, lastShowDate.lastIndexOf("-")) + "_" + newWeekOfMonth;//今年-月-周(1-5)
        Log.d("===wpt===", "weekOfMonth=" + year_month_week);

        return !TextUtils.equals(weekOfMonth, year_month_week);//本周选择过不再弹出时不显示
    }

    /**
     * Ignored entirely when backLimit is set. It shares the one-second window with the next
     * button, and it posts the click statistics after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        if (backLimit) {
            return;
        }
        if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
            CustomToast.showToast(QDApplication.getContext(), "点得太快了！", 2000);
        } else {
            if (readFlag == 1) {
                MobConstants.INSTANCE.pushWithSourcePage(QDApplication.getContext(),
                        "Read_FirstRead_Back", readParcelable);
            }
            super.onBackPressed();
            postUnKnowWordData();
        }
    }

    /**
     * Looks for a raw resource with the given name by reading the field names of the generated
     * R.raw class through reflection.
     */
    public boolean fileIsExists(String strFile) {
        Field[] fields = R.raw.class.getDeclaredFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getName().equals(strFile)) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a new dialog on each call. Its negative button stores the current week so
     * canShowKnowDialog blocks the dialog until the week changes, and both buttons dismiss it.
     */
    private void showKnowAlert(String nowDate) {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示").setNegtive("本周不再弹出").setPositive("我知道了")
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
                        saveWeekOfMonth(nowDate);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Writes "yyyy-MM_week" under "weekOfMonth", the same shape canShowKnowDialog builds, so the
     * two strings match for the rest of that week.
     */
    private void saveWeekOfMonth(String nowDate) {
        if (TextUtils.isEmpty(nowDate)) {
            return;
        }
        int newWeekOfMonth = TimeUtil.getWeekOfMonth();
        String year_month = nowDate.substring(0, nowDate.lastIndexOf("-"));
        String year_month_week = year_month + "_" + newWeekOfMonth;//今年-月-周(1-5)
        Log.d("===wpt===", "weekOfMonth=" + year_month_week);
        SPUtil.setStringValue(getApplicationContext(), "weekOfMonth", year_month + "_" + newWeekOfMonth);
    }

    //保存弹窗日期的方法
    private void saveApkEnableArray(Context context, ArrayList<String> arrayList) {
        // 存入JSON数组
        SharedPreferences mSharedPreferences = context.getSharedPreferences("弹窗日期", Context.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();
        for (String s : arrayList) {
            jsonArray.put(s);
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("弹窗日期", jsonArray.toString());
        editor.commit();
    }

    //获取弹窗日期的方法
    private ArrayList<String> getApkEnableArray(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("弹窗日期", Context.MODE_PRIVATE);
        ArrayList<String> arrayList = new ArrayList<String>();
        try {
            JSONArray jsonArray = new JSONArray(mSharedPreferences.getString("弹窗日期", "[]"));
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(jsonArray.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns true when the tap was consumed by a voice prompt, telling the grid handler to stop.
     */
    private boolean playInvalidWordClickPrompt(Word word) {
        if (isBlankWord(word)) {
            SoundUtils.getInstance().playMp3(R.raw.click_blank_prompt);
            return true;
        } else if (isPunctuationWord(word)) {
            SoundUtils.getInstance().playMp3(R.raw.click_punctuation_prompt);
            return true;
        }
        return false;
    }

    private boolean isBlankWord(Word word) {
        // Covers a null cell and the padding cells that initLineCol creates (status -2 with no
        // text).
        return word == null || (word.getStatus() == -2 && TextUtils.isEmpty(word.getWord()));
    }

    private boolean isPunctuationWord(Word word) {
        return word != null && word.getStatus() == -1;
    }



    /**
     * Child flow only. "Home" closes the screen; "refresh" restarts from page 1, resets the
     * known-tap count and reloads the article from the server.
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
                            finish();
                        }
                    })
                    .setRefreshClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lastDialog.dismiss();
                            // getArticle reloads the article and then runs initWordData on the
                            // reset page, which rebuilds the grid.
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
     * Splits a question string such as "[12,15]" into "12" and "15" by stripping the brackets and
     * splitting on commas. It then asks the server for comprehension questions. Only a successful
     * reply opens the next screen and finishes this one, so a failed or unsuccessful reply leaves
     * the user on the last page.
     */
    private void showEnd1Alert() {
        String question = articleDetail.getQuestion();
        if (question != null) {
            String[] questionList = question.replace("[", "").replace("]", "").split(",");
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id + "");
            ApiService.getInstance(this).getUid("articleComprehension/getQuestion", map).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    HttpResult result = new HttpResult(response.body());
                    if (result.isSuccess()) {
                        if (showReadingComprehension) {
                            // When the server returns questions, QuestionActivity handles them. An
                            // empty "[]" reply falls back to ReadQuestionActivity with the ids
                            // parsed from the article.
                            if (!result.getResultStr().equals("[]")) {
                                startActivity(new Intent(StudyWordActivity.this, QuestionActivity.class)
                                        .putExtra("id", id).putExtra("type", "story").putExtra("markType", markType)
                                        .putExtra("backLimit", backLimit)
                                        .putExtra("readParcelable", readParcelable));
                            } else {
                                startActivity(new Intent(StudyWordActivity.this, ReadQuestionActivity.class)
                                        .putExtra("id", id).putExtra("list", new ArrayList<>(Arrays.asList(questionList)))
                                        .putExtra("parentCompanyMode", parentCompanyMode)
                                        .putExtra("type", "story").putExtra("markType", markType)
                                        .putExtra("backLimit", backLimit)
                                        .putExtra("readParcelable", readParcelable));
                            }
                        } else {
                            startActivity(new Intent(StudyWordActivity.this, BreakThroughAchievementActivity.class)
                                    .putExtra("id", id).putExtra("isPictureBook", true).putExtra("readFlag", readFlag)
                                    .putExtra("readParcelable", readParcelable));
                        }
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Guards against showing a dialog on a finishing or destroyed activity. The positive button
     * opens ReadQuestionActivity with the parsed question ids and then finishes even when the
     * question string is null.
     */
    private void showCompanyAlert() {
        if (!isFinishing() && !isDestroyed()) {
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
                                String[] questionList = question.replace("[", "").replace("]", "").split(",");
                                if (parentCompanyMode) {
                                    startActivity(new Intent(StudyWordActivity.this, ReadQuestionActivity.class)
                                            .putExtra("id", id).putExtra("list", new ArrayList<>(Arrays.asList(questionList)))
                                            .putExtra("parentCompanyMode", true).putExtra("type", "story")
                                            .putExtra("backLimit", backLimit)
                                            .putExtra("readParcelable", readParcelable));
                                } else {
                                    startActivity(new Intent(StudyWordActivity.this, ReadQuestionActivity.class)
                                            .putExtra("id", id).putExtra("list", new ArrayList<>(Arrays.asList(questionList)))
                                            .putExtra("type", "story")
                                            .putExtra("backLimit", backLimit)
                                            .putExtra("readParcelable", readParcelable));
                                }
                            }
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * Opens ReadQuestionActivity with the parsed question ids, forwarding parentCompanyMode only
     * when it is set; the activity finishes even if the question string is null and nothing
     * opened.
     */
    private void goToQuestionActivity(){
        String question = articleDetail.getQuestion();
        if (question != null) {
            String[] questionList = question.replace("[", "").replace("]", "").split(",");
            if (parentCompanyMode) {
                startActivity(new Intent(StudyWordActivity.this, ReadQuestionActivity.class)
                        .putExtra("id", id).putExtra("list", new ArrayList<>(Arrays.asList(questionList)))
                        .putExtra("parentCompanyMode", true)
                        .putExtra("type", "story")
                        .putExtra("backLimit", backLimit)
                        .putExtra("readParcelable", readParcelable));
            } else {
                startActivity(new Intent(StudyWordActivity.this, ReadQuestionActivity.class)
                        .putExtra("id", id).putExtra("list", new ArrayList<>(Arrays.asList(questionList)))
                        .putExtra("type", "story")
                        .putExtra("backLimit", backLimit)
                        .putExtra("readParcelable", readParcelable));
            }
        }
        finish();
    }

    /**
     * Scans the last page into clickSet and unclickSet again, so ids already added by the
     * handler's scan appear twice. It copies the boxed arrays into int[] for the Intent extras,
     * with an empty array when a set is empty. It then hands tapped and new words to
     * StoryWordActivity and finishes.
     */
    private void showEnd2Alert() {
        for (Word word : words) {
            if (word.isClick()) {
                clickSet.add(word.getId());
            } else {
                if (word.getWord() != null) {
                    if (word.getStatus() != -1) {
                        unclickSet.add(word.getId());
                    }
                }
            }
        }
        clickWords = clickSet.toArray(new Integer[clickSet.size()]);
        unclickWords = unclickSet.toArray(new Integer[unclickSet.size()]);
        newWords = newWordSet.toArray(new Integer[newWordSet.size()]);
        int clickCount = clickWords.length;
        int newCount = newWords.length;
        int[] clickList = new int[0];
        int[] newList = new int[0];
        if (clickCount > 0) {
            clickList = new int[clickCount];
            for (int i = 0; i < clickCount; i++) {
                clickList[i] = clickWords[i];
            }
        }
        if (newCount > 0) {
            newList = new int[newCount];
            for (int i = 0; i < newCount; i++) {
                newList[i] = newWords[i];
            }
        }
        startActivity(new Intent(StudyWordActivity.this, StoryWordActivity.class).putExtra("id", id)
                .putExtra("clicks", clickList).putExtra("words", newList).putExtra("isPictureBook", true)
                .putExtra("backLimit", backLimit)
                .putExtra("readParcelable", readParcelable));
        finish();
    }

    /**
     * Shows a loading dialog, requests the article and keeps the Call so onPause can cancel it. On
     * success it sets the page count and progress scale and draws currentPage. If the server
     * reports an expired membership, it asks whether a trial class can be opened: "true" leads to
     * the parent class list, and anything else leads to the renewal dialog.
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
                // The reply can arrive after the activity has closed; touching views or dialogs
                // then is skipped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    articleDetail = JSON.parseObject(result.getResultStr(), ArticleDetail.class);
                    fontList = articleDetail.getArticleFontStyle();
                    totalPage = articleDetail.getContent().size();
                    // Each page is worth 20 progress units, matching setProgress(page * 20) in
                    // initWordData: page 3 of 5 shows 60 of 100.
                    progressBar.setMax(totalPage * 20);
                    for (int i = 0; i < totalPage; i++) {
                        arrayList.add("false");
                    }
                    if (!TextUtils.isEmpty(articleDetail.getTitle())) {
                        tvTitle.setText(articleDetail.getTitle());
                    }
                    MySelfInfo.getInstance().getCache(StudyWordActivity.this);
                    initWordData(currentPage);
                } else if ("您的会员已过期，请联系运营老师".equals(result.getMsg())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", SPManager.getUid(QDApplication.getContext()));
                    ApiService.getInstance(StudyWordActivity.this).getUid("goodsInfo/openTrialClass", map).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            HttpResult result = new HttpResult(response.body());
                            if (result.isSuccess()) {
                                String isTrue = result.getResultStr() + "";
                                if (isTrue.equals("true")) {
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
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Gives CloudMessageSender the number of entries in the current page's sentence, punctuation
     * included; nothing starts while the article or the grid is empty.
     */
    private void startReadTimer() {
        if (articleDetail == null || words == null || words.isEmpty()) {
            return;
        }
        CloudMessageSender.INSTANCE.startReadTimer(articleDetail.getContent().get(currentPage - 1).getSentence().size());
    }

    private void getTestWord() {
        Message message = Message.obtain();
        message.what = GET;
        handler.sendMessage(message);
    }

    /**
     * Runs getTestWord on a new thread, but the handler delivers GET back on the main thread after
     * the current click handler returns.
     */
    private void getDataFromGet() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                getTestWord();
            }
        }.start();
    }

    /**
     * Redraws everything for one page. The order matters: fonts and the cell lists are cleared
     * first, readList is sized to the real words before padding, and initLineCol pads only after
     * the words are added. The misread bar is then set up, and finally the read timer starts and
     * the neighbouring illustrations are preloaded. newWordSet collects status 2 ids without being
     * cleared.
     */
    private void initWordData(int page) {
        if (page == 1) {
            preBtn.setVisibility(View.INVISIBLE);
        } else {
            preBtn.setVisibility(View.VISIBLE);
        }
        fonts.clear();

        startTime = System.currentTimeMillis();
        Glide.with(this).load(articleDetail.getContent().get(page - 1).getIllustration()).into(iv);
        leftNumTv.setText(String.valueOf(page));
        rightNumTv.setText("/" + String.valueOf(totalPage));
        progressBar.setProgress(page * 20);
        if (articleDetail.getCopyrightText() != null) {
            tipTv.setText(articleDetail.getCopyrightText().toString());
        }

        clickSet.clear();
        unclickSet.clear();
        int wordsSize = articleDetail.getContent().get(page - 1).getSentence().size();
        for (Word word : articleDetail.getContent().get(page - 1).getSentence()) {
            if (word.getStatus() == 2) {
                newWordSet.add(word.getId());
            }
        }
        readList.clear();
        for (int i = 0; i < wordsSize; i++) {
            readList.add(0);
        }
        words.clear();
        words.addAll(articleDetail.getContent().get(page - 1).getSentence());
        if (articleDetail.getArticleFontStyle() != null) {
            // Copies the styles whose key equals this page's zero-based index; fontList is the map
            // captured when the article was loaded.
            for (String key : fontList.keySet()) {
                System.out.println("value= " + key);
                if (key.equals(String.valueOf(page - 1))) {
                    fonts.addAll(fontList.get(String.valueOf(page - 1)));
                }
            }
        }

        //按显示模式设置格子总数和列数
        switch (articleDetail.getShowMode()) {
            // Cells and columns by show mode: 1 is 12/6, 2 is 18/6, 3 is 16/8, 4 is 32/8, 5 is
            // 63/9, 6 is 8/4. Example: mode 3 with 13 words adds 3 blanks and gives 2 rows of 8.
            // Modes 1, 2 and 6 do not call adapter.setCol, so the adapter keeps whatever column
            // count it last had, and an unknown mode adds no padding.
            case 1:
                initLineCol(12, wordsSize, 6);
                break;
            case 2:
                initLineCol(18, wordsSize, 6);
                break;
            case 3:
                initLineCol(16, wordsSize, 8);
                adapter.setCol(8);
                break;
            case 4:
                initLineCol(32, wordsSize, 8);
                adapter.setCol(8);
                break;
            case 5:
                initLineCol(63, wordsSize, 9);
                adapter.setCol(9);
                break;
            case 6:
                initLineCol(8, wordsSize, 4);
                break;
            default:
                break;
        }

        adapter.setFlag(readFlag);
        if (readFlag == 2) {
            // A key that does not match hides the bar, but a later matching key shows it again and
            // stops the loop; a match whose values are all null hides it. The red dot then depends
            // only on whether this page's recording was heard.
            JSONObject jsonObject = (JSONObject) articleDetail.getMisreadDetailMap().get(0);
            if (jsonObject.size() > 0) {
                Map<String, Object> map1 = new HashMap<>();
                for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                    if (Integer.valueOf(entry.getKey()) == page - 1) {

                        Map<String, Object> map = new HashMap<>();
                        JSONObject jsonObject2 = JSONObject.parseObject(entry.getValue().toString());
                        Map<String, Object> jsonMap2 = jsonObject2;
                        Object first = getFirstOrNull(jsonMap2);
                        if (first == null) {
                            select_word.setVisibility(View.INVISIBLE);
                            break;
                        }
                        ArticleDetail.MisReadDetailMap articleDetail = JSON.parseObject(JSONObject.parseObject(first.toString()).toString(), ArticleDetail.MisReadDetailMap.class);

                        select_tv.setText(articleDetail.getWord() + "");
                        time_tv.setText(articleDetail.getTime() + "\"");
                        select_word.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        select_word.setVisibility(View.INVISIBLE);
                    }
                }
                if (arrayList.get(page - 1).equals("false")) {
                    red_dot_tv.setVisibility(View.VISIBLE);
                } else {
                    red_dot_tv.setVisibility(View.INVISIBLE);
                }
                // The adapter receives the zero-based page and the whole misread object,
                // presumably to mark misread cells in the grid.
                adapter.setPage(page - 1);
                adapter.setObject(jsonObject);
            } else {
                select_word.setVisibility(View.INVISIBLE);
            }
        } else {
            select_word.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
        startReadTimer();
        PictureBookIllustrationPreloadUtil.preloadAdjacentForOneBasedPage(
                this, articleDetail.getContent(), page, totalPage);
    }

    /**
     * Returns the first non-null value in the map's iteration order: {"a": null, "b": X} gives X.
     * An empty map or one holding only nulls gives null.
     */
    private static Object getFirstOrNull(Map<String, Object> map) {
        Object o = null;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            o = entry.getValue();
            if (o != null) {
                break;
            }
        }

        return o;
    }

    /**
     * Pads words with blank status -2 cells up to lineNum. With more words than cells nothing is
     * added, and the grid simply gains rows at col columns.
     */
    private void initLineCol(int lineNum, int wordCount, int col) {
        int result = lineNum - wordCount;
        if (result > 0) {
            for (int i = 0; i < result; i++) {
                Word word = new Word();
                word.setStatus(-2);
                words.add(word);
            }
        }
        gv.setNumColumns(col);
    }

    /**
     * Posts one read log. readWordNum counts the current page's sentence entries that are not
     * punctuation. The click lists hold everything gathered since the last page load, duplicates
     * included. page is -1 for the final log. Any reply, successful or not, to a final log in a
     * flow without comprehension questions triggers getReport.
     */
    private void submitTest(long duration, boolean isEnd) {
        JSONObject jsonObject = new JSONObject();
        /* 点读字列表 */
        for (Word word : words) {
            if (word.isClick()) {//点击的单词
                clickSet.add(word.getId());
            } else {
                if (word.getWord() != null) {
                    if (word.getStatus() != -1) {
                        unclickSet.add(word.getId());//未点击的单词
                    }
                }
            }
        }
        clickWords = clickSet.toArray(new Integer[clickSet.size()]);
        unclickWords = unclickSet.toArray(new Integer[unclickSet.size()]);
        newWords = newWordSet.toArray(new Integer[newWordSet.size()]);
        int readWordNum = 0;//本页非标点的字数
        for (Word word : articleDetail.getContent().get(currentPage - 1).getSentence()) {
            if (word.getStatus() != -1) {
                readWordNum++;
            }
        }
        jsonObject.put("readWordNum", readWordNum);
        jsonObject.put("clickWord", clickWords);
        jsonObject.put("unclickWord", unclickWords);
        String readFrom = getIntent().getStringExtra("readFrom");
        jsonObject.put("articleId", id);
        // -1 marks the end of the article; otherwise the one-based page just read.
        jsonObject.put("page", isEnd ? -1 : currentPage);
        jsonObject.put("readTime", duration);
        jsonObject.put("readFrom", readFrom);
        jsonObject.put("sourceType", sourceType);
        String jsonStr = jsonObject.toString();
        ApiService.getInstance(this).jsonCookieUidPost("logV2/read", jsonStr).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isEnd && !showReadingComprehension) {
                    getReport();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Tells the server the report can be built, then logs the completion event. Unless the flow is
     * literacy, it sets the read flag to 1; setReadFlag opens the achievement screen only for flag
     * 2.
     */
    public void getReport() {
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", id + "");
        ApiService.getInstance(this).getUid("articleComprehension/setReport", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    MobclickAgent.onEvent(StudyWordActivity.this, "Click_CompleteFirstRead");
                    if (readFlag != 2) {
                        setReadFlag(1);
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
     * Records a coached read for parent-company mode; the reply is ignored.
     */
    private void submitCoachRead() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        ApiService.getInstance(this).jsonCookieUidPost("articleListV2/postCoachRead", jsonObject.toString())
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Keeps the screen on only while visible. On every resume with a valid id it fetches the
     * article again unless a gate dialog is blocking, and initWordData then redraws the current
     * page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (id != -1) {
            if (!handlerOneChance()) {
                getArticle();
            }
        }
        // On large screens the page buttons get fixed sizes in pixels, and the margins around the
        // illustration, action row and grid are wider when the full-picture-book preference is on.
        if (isPad(this)){
            LinearLayout.LayoutParams preBtnParam = (LinearLayout.LayoutParams) preBtn.getLayoutParams();
            preBtnParam.width = 110;
            preBtnParam.height = 110;
            preBtn.setMinimumWidth(110);
            preBtn.setLayoutParams(preBtnParam);
            LinearLayout.LayoutParams nextBtnParam = (LinearLayout.LayoutParams) nextBtn.getLayoutParams();
            nextBtnParam.width = 110;
            nextBtnParam.height = 110;
            nextBtn.setMinimumWidth(110);
            nextBtn.setLayoutParams(nextBtnParam);
            //设置页读取绘本全览状态
            SharedPreferences preferences = getSharedPreferences("绘本全览设置", Context.MODE_PRIVATE);
            boolean isChecked = preferences.getBoolean("isChecked",false);//是否绘本全览
            if (isChecked){
                RelativeLayout.LayoutParams iv_card_param = (RelativeLayout.LayoutParams) ivCard.getLayoutParams();
                iv_card_param.setMargins(70, 0, 70, 0);
                ivCard.setLayoutParams(iv_card_param);

                RelativeLayout.LayoutParams action_param = (RelativeLayout.LayoutParams) actionLl.getLayoutParams();
                action_param.setMargins(70, 8, 70, 0);
                actionLl.setLayoutParams(action_param);

                RelativeLayout.LayoutParams gv_param = (RelativeLayout.LayoutParams) gv.getLayoutParams();
                gv_param.setMargins(70, 9, 70, 0);
                gv.setLayoutParams(gv_param);
            } else {
                RelativeLayout.LayoutParams iv_card_param = (RelativeLayout.LayoutParams) ivCard.getLayoutParams();
                iv_card_param.setMargins(16, 0, 16, 0);
                ivCard.setLayoutParams(iv_card_param);

                RelativeLayout.LayoutParams action_param = (RelativeLayout.LayoutParams) actionLl.getLayoutParams();
                action_param.setMargins(16, 8, 16, 0);
                actionLl.setLayoutParams(action_param);

                RelativeLayout.LayoutParams gv_param = (RelativeLayout.LayoutParams) gv.getLayoutParams();
                gv_param.setMargins(16, 9, 16, 0);
                gv.setLayoutParams(gv_param);
            }
        } else {
            preBtn.setMinimumWidth(60);
            nextBtn.setMinimumWidth(60);
        }
        MobclickAgent.onResume(this);
    }

    /**
     * 判断当前设备是不是平板设备
     *
     * @return true 平板,false 手机
     */
    private boolean isPad(Context context) {
        // True for the large and xlarge screen size buckets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    protected void onPause() {
        super.onPause();
        tempMark = false;
        MobclickAgent.onPause(this);
        // Cancelling sends getArticle's callback to onFailure, which dismisses the loading dialog
        // unless the activity is finishing.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer kept by CloudMessageSender, which outlives this activity.
        CloudMessageSender.INSTANCE.cancelWordTimer();
    }

    /**
     * The parameter shadows the field. Success always flags the home screen for refresh, but only
     * flag 2 goes on to the achievement screen.
     */
    private void setReadFlag(int readFlag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("readflag", readFlag + "");
        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    SPUtil.setBooleanValue(StudyWordActivity.this, "need_refresh_home", true);
                    if (readFlag == 2) {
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
     * Also flags word finding when the flow is literacy; the screen started here replaces this
     * activity.
     */
    private void goBreakThrough(int readFlag) {
        if (readFlag == 2) {
            SPManager.setNeedFindWord(QDApplication.getContext(), true);
        }

        startActivity(new Intent(StudyWordActivity.this, BreakThroughAchievementActivity.class)
                .putExtra("id", id).putExtra("isPictureBook", true).putExtra("readFlag", readFlag)
                .putExtra("readParcelable", readParcelable));
        finish();
    }

    /**
     * Sends flag 1 regardless of the field, then passes the field's value, which is 1 on the path
     * that calls this method, to goBreakThrough.
     */
    private void firstReadComplete() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("readflag", "1");
        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    goBreakThrough(readFlag);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * Resets the flag to 0 for parent-company reading; this activity closes only if the server
     * accepts.
     */
    private void companyReadComplete() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("readflag", "0");
        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }


    /**
     * Built once on first use and reshown afterwards.
     */
    private CustomDialog vipDialog;

    private void showVIPExpireDialog() {
        if (!isFinishing() && !isDestroyed()) {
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
                        .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Going to the membership screen leaves this activity open, while
                        // cancelling closes it; isStory follows whether markType is the story
                        // mark.
                        vipDialog.dismiss();
                        if ("故事".equals(markType)) {
                            startActivity(new Intent(StudyWordActivity.this, VIPActivity.class)
                                    .putExtra("isStory", true)
                                    .putExtra("readParcelable", readParcelable));
                        } else {
                            startActivity(new Intent(StudyWordActivity.this, VIPActivity.class)
                                    .putExtra("isStory", false)
                                    .putExtra("readParcelable", readParcelable));
                        }
                    }

                    @Override
                    public void onNegtiveClick() {
                        vipDialog.dismiss();
                        finish();
                    }
                }).show();
            } else if (!vipDialog.isShowing()) {
                vipDialog.show();
            }
        }
    }

    /**
     * A single-button notice that closes the activity when confirmed, used for an expired school
     * membership.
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
                finish();
            }
        }).show();
    }

    private void showAlertDialog(ParentClassData parentClassData) {
        // The helper may return no dialog; closing the one it returns finishes this activity, and
        // the lesson button does nothing here.
        ClassAlertDialog dialog = DialogUtils.INSTANCE.showVipAlertDialog(this, parentClassData, true, readParcelable != null ? readParcelable.getSourcePage() : "");
        if (dialog != null) {
            dialog.setOnClickBottomListener(new ClassAlertDialog.OnClickBottomListener() {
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
     * 获取课程列表
     */
    private void getParentClassList() {
        // Chooses the parent-class dialog only when the request succeeds and TopLevelUtilsKt
        // approves the data. Otherwise, or on network failure with null data, it falls back to the
        // membership alert.
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                ParentClassData parentClassData = SQJSONUtils.parseObject(result.getDataStr(), ParentClassData.class);
                List<ParentClassBean> url = null;
                if (parentClassData != null) {
                    url = parentClassData.getLink();
                }
                if (result.isSuccess() && TopLevelUtilsKt.needShowParentClassDialog(parentClassData)) {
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
     * 显示课程列表弹窗
     *
     * @param parentClassData 课程数据
     */
    private void showParentClassDialog(ParentClassData parentClassData) {
        // Does nothing without data, after destruction or while the dialog is already visible; a
        // hidden dialog from an earlier call is reshown as it is. Market orders use the shared
        // market dialog instead of ParentClassDialog.
        if (parentClassData == null) {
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
        } else {
            if ((parentClassData.getIsMarketOrder() == 1)) {
                DialogUtils.INSTANCE.showParentMarketDialog(this, parentClassData);
            } else {
                parentClassDialog = new ParentClassDialog(this, parentClassData);
                parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {
                    @Override
                    public void onSaveImageClick() {
                        parentClassDialog.saveImage();
                    }

                    @Override
                    public void onAddTeacherClick() {
                        parentClassDialog.addTeacher();
                    }

                    @Override
                    public void onCloseClick() {
                        finish();
                    }
                });
                parentClassDialog.show();
            }
        }

    }

    /**
     * Posts article-wide statistics. A word count of 0 falls back to 1 so the division stays
     * defined. Example: 200 words with 30 new gives knowRate (200 - 30) / 200 * 100 = 85; 12
     * tapped unknown positions and 18 known taps give clickRate 30 / 200 * 100 = 15. Both are
     * truncated to int.
     */
    private void postUnKnowWordData() {
        if (articleDetail == null) {
            return;
        }
        int allWordCount = 1;
        if (articleDetail.getWordNum() > 0) {
            allWordCount = articleDetail.getWordNum();
        }

        float allClickWordCount = unKnowWordPosClickSet.size() + knowWordPosClickList.size();
        int knowRate = (int) ((allWordCount - articleDetail.getNewWordNum()) / (float) allWordCount * 100);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("articleId", id);
        jsonObject.put("clickNewWordNum", unKnowWordClickSet.size());
        jsonObject.put("clickNewWordTimes", unKnowWordPosClickSet.size());
        jsonObject.put("articleWordNum", articleDetail.getWordNum());
        jsonObject.put("newWordNum", articleDetail.getUnKnowNum());
        jsonObject.put("knowRate", knowRate);
        jsonObject.put("clickRate", (int) (allClickWordCount / allWordCount * 100));
        jsonObject.put("clickKnowWordNum", knowWordClickSet.size());
        jsonObject.put("clickKnowWordTimes", knowWordPosClickList.size());
        ApiService.getInstance(this).jsonCookieUidPost("logV2/finishReading", jsonObject.toString())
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
     * Returns true when it has shown a blocking dialog, which tells onResume not to load the
     * article. School accounts with no time left get the expiry notice. Other accounts without
     * membership and with the trial unused see the trial dialog once, after which the article
     * loads normally.
     */
    private boolean handlerOneChance() {

        //获取文件
        Context context = QDApplication.getContext();
        SharedPreferences versionType = context.getSharedPreferences("设置版本", Context.MODE_PRIVATE);
        boolean schoolRestTime = versionType.getBoolean("isSchoolRestTime", false);
        String isVersionType = versionType.getString("isVersionType", "");
        if (isVersionType.equals("homeSchool")) {
            if (!schoolRestTime) {
                showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                return true;
            }
        } else {
            if (!MySelfInfo.getInstance().isVip() && hasOncChance) {
                if (oneChanceDialogShowen) {
                    return false;
                }
                OneChanceAlert();
                return true;
            }
        }
        return false;
    }

    /**
     * Accepting records the trial as used for this user, both in storage and in memory so the next
     * resume skips the dialog, and then loads the article; declining closes the screen.
     */
    private void OneChanceAlert() {
        OneChanceAlertDialog dialog = new OneChanceAlertDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new OneChanceAlertDialog.OnClickBottomListener() {
            @Override
            public void onLessonClick() {
                SPManager.setExperienced(StudyWordActivity.this, true);
                oneChanceDialogShowen = true;
                dialog.dismiss();
                getArticle();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /*
    检查体验机会是否还未使用
     */
    public boolean checkOneChance() {
        // True while the stored trial chance has not been used.
        return !YUtils.isUseOncChance(this);
    }

    /**
     * Same decision as the expired-membership branch in getArticle: "true" from the server leads
     * to the parent class list, and any other successful reply leads to the renewal dialog.
     */
    public void getOpenTrialClass() {     // 判断是不是打开新手体验课弹窗
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SPManager.getUid(QDApplication.getContext()));
        ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    String isTrue = result.getResultStr() + "";
                    if (isTrue.equals("true")) {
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
     * Sets VIP status from the server's remaining time, using the school figure for the school
     * edition and the home figure otherwise. A member loads the article; others go through the
     * trial check. Integer.valueOf throws if either field is missing or not numeric.
     */
    private void getRestTime() {    //获取用户是否过期
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("schoolIndex/getUserRestTime", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                SharedPreferences versionTypeStr = QDApplication.getContext().getSharedPreferences("设置版本", MODE_PRIVATE);
                String isVersionType = versionTypeStr.getString("isVersionType", "");
                if (result.isSuccess()) {
                    JSONObject jsonObject = JSONObject.parseObject(result.getResultStr().toString());
                    Integer restTime = Integer.valueOf(jsonObject.getString("restTime"));
                    Integer schoolRestTime = Integer.valueOf(jsonObject.getString("schoolRestTime"));
                    MySelfInfo.getInstance().getCache(QDApplication.getContext());
                    if (Objects.equals(isVersionType, "homeSchool")) { //校园版
                        MySelfInfo.getInstance().setVip(schoolRestTime > 0);
                    } else { //家庭版
                        MySelfInfo.getInstance().setVip(restTime > 0);
                    }
                    if (MySelfInfo.getInstance().isVip()) { //会员直接获取文章
                        getArticle();
                    } else {
                        getOpenTrialClass();     //判断是不是打开新手体验课弹窗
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
     * Stops whatever is playing, then plays the guide for the current flow. Literacy picks between
     * two recordings by haveReadLead, and any other readFlag plays nothing.
     */
    private void playGuideVoice(){
        if (SoundUtils.getInstance() != null){
            SoundUtils.getInstance().stop();
        }
        if (readFlag == 1){
            SoundUtils.getInstance().playMp3(R.raw.dir_reading);
        }else if (readFlag == 2){
            if (haveReadLead){
                SoundUtils.getInstance().playMp3(R.raw.dir_literacy2);
            }else {
                SoundUtils.getInstance().playMp3(R.raw.dir_literacy);
            }
        }
    }

}
