/*
 * Shows one article as a scrolling word list for a reading session, logs the reader's clicks and
 * reading time to the server, and sends the reader to the next screen when the session ends.
 * onResume runs the membership gate (handlerOneChance) and then getArticle, which builds an
 * AlbumContentRvAdapter, restores the saved scroll position and checks membership again. Two
 * handler timers share the isLog flag: one reports 15 seconds of reading through submitTest, and
 * the other stops that reporting after a long pause in scrolling. Pressing the list footer, or a
 * GET message, sends the final logs and then routes on isChild, readFlag, parentCompanyMode and
 * the article's question string. The possible targets are the question screens, the new-word
 * screen, the achievement screen or the report screen.
 */
package com.pelralia.melmenex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.DialogUtils;
import cn.drarolix.util.YUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.AlbumContentRvAdapter;
import com.pelralia.melmenex.adapter.AlbumDetailAdapter;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.ArticleDetail;
import com.pelralia.melmenex.bean.FindWordBean;
import com.pelralia.melmenex.bean.FontStyleBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.AlertRegisterDialog;
import com.pelralia.melmenex.dialog.CompanyQuestionDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.OneChanceAlertDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.mqtt.CloudMessageSender;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.DispUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumStudyWordActivity extends Activity implements AdapterView.OnItemClickListener {

    private ArticleDetail articleDetail;
    private AirticleListBean articleList;

    private ArrayList<ArticleDetail.ContentBean.SentenceBean> wordsAll = new ArrayList<>();
    /**
     * Per-word click state. The first reSetData call replaces this list with the one it is given,
     * and later calls only mark one entry as clicked. submitTest and showEnd2Alert read each
     * Word's click flag from it, and the last-page refresh clears it.
     */
    private ArrayList<Word> words = new ArrayList<>();
    private ArrayList<FontStyleBean> fonts = new ArrayList<>();
    /**
     * Ids passed in through reSetData. showEnd2Alert sends them as the "words" extra, and when the
     * set is empty it calls setReadFlag instead of opening StoryWordActivity.
     */
    private HashSet<Integer> newWordSet = new HashSet<>();
    private boolean[] knowArr = new boolean[63];

    private int pageSize = 16;//每页显示的个数
    /**
     * Set back to 1 only by the last-page refresh. startReadTimer subtracts one from it to index
     * the article content, so page 1 reads content index 0.
     */
    private int currentPage = 1;//当前页的页码
    private int hasPage;//剩余的页数
    private int totalPage;//总页数
    private ArrayList<String> arrayList = new ArrayList<>();

    private ArrayList<Integer> readList = new ArrayList<>();
    private int unknowLxPage = 0;//未点击连续页数
    private int unknowRepeat = 0;//未点击重复提示次数

    private boolean tempMark = true;

    /**
     * Time of the last accepted footer press. It is compared with CLICK_DELAY and updated only
     * when a press is accepted.
     */
    private long lastClickTime = 0;
    /**
     * Message code sent by getTestWord; handleMessage acts only on this value.
     */
    private static final int GET = 1;
    private static final long CLICK_DELAY = 1000;

    @BindView(R.id.album_content)
    RecyclerView albumContent;

    private AlbumContentRvAdapter albumContentAdapter;

    /**
     * Taken from the "child" extra. When it is set, the GET handler skips the readFlag flows and
     * either opens FindWordActivity or shows the last-page dialog.
     */
    private boolean isChild = false;
    private int knowClick = 0;

    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String title;
    /**
     * Built once by showLastAlert and shown again on later calls, so its click handlers are set up
     * only once.
     */
    private CustomDialog lastDialog;

    /**
     * Taken from the "id" extra, or -1 when the extra is absent. onResume fetches the article only
     * when it is not -1, and it is sent as the article id in the requests in this class.
     */
    private int id;//短文id
    /**
     * Taken from the "readFlag" extra, default 0. It picks the finish flow: 1 leads to questions
     * or the achievement screen, and 2 leads to the new-word screen. It is also sent to
     * article/get and forms part of the name under which the scroll position is stored.
     */
    private int readFlag;
    private FindWordBean findWordBean;

    private String questionType;
    /**
     * Companion-reading mode from the intent. In the finish flows it adds the coach-read report
     * and read-flag resets, and it decides whether ReadQuestionActivity gets the parentCompanyMode
     * extra.
     */
    private boolean parentCompanyMode = false;//陪伴阅读模式

    /**
     * Only the article/get request is kept here, so that onPause can cancel it; the other requests
     * are not tracked.
     */
    private Call<JSONObject> call;

    /**
     * Gate for the 15-second read log. sRunnable clears it after a long idle period, and the start
     * of any scroll sets it back to true.
     */
    private boolean isLog = true;

    /**
     * Font styles of the last loaded article. They are passed to the adapter only when the article
     * supplies them.
     */
    private Map<String, ArrayList<FontStyleBean>> fontList;
    private int type = 1;
    private ForegroundColorSpan greenSpan;
    private int highlightBgPressedColor;
    private int highlightBgNormalColor;
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;
    private boolean oneChanceDialogShowen = false;
    /**
     * Read only by handlerOneChance. While it is false, the non-school branch there returns false
     * and the one-chance dialog is not shown.
     */
    private boolean hasOncChance = false;
    private Handler mHandler = new Handler();
    /**
     * Reposts itself every 15,000 ms. Each run while isLog is true reports 15 seconds of reading
     * through submitTest; onResume starts this cycle and onPause removes it.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            if (isLog) {
                submitTest(15);
            }
            mHandler.postDelayed(this, 15 * 1000);
        }

    };
    private Handler sHandler = new Handler();
    /**
     * Posted with a delay of 30 * 10000 = 300,000 ms, which is five minutes, when scrolling stops
     * and on resume. After it fires, mRunnable keeps rescheduling itself but sends nothing until
     * the next scroll.
     */
    private Runnable sRunnable = new Runnable() {
        public void run() {
            isLog = false;
        }

    };
    private ParentClassDialog parentClassDialog;
    /**
     * Source-page data from the intent. It is forwarded in every next-screen intent and analytics
     * event.
     */
    private ReadParcelable readParcelable;
    private CustomDialog vipDialog;
    private CustomDialog end1Dialog;
    private CustomDialog end2Dialog;
    private CustomDialog end3Dialog;
    /**
     * Set on every onResume. submitNormalLast counts whole seconds from this time to decide
     * whether the final read log is sent.
     */
    private long startTime;
    private long scrollTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_study_word);

        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // A missing "id" extra becomes -1, which stops onResume from loading any article.
        id = getIntent().getIntExtra("id", -1);

        readFlag = getIntent().getIntExtra("readFlag", 0);

        isChild = getIntent().getBooleanExtra("child", false);
        title = getIntent().getStringExtra("title");
        questionType = getIntent().getStringExtra("questionType");
        parentCompanyMode = getIntent().getBooleanExtra("parentCompanyMode", false);
        // Green text colour, read through the application context; greenSpan below is built from
        // it.
        highlightTextNormalColor = ContextCompat.getColor(QDApplication.getContext(), R.color.green);

        readParcelable = getIntent().getParcelableExtra("readParcelable");

        greenSpan = new ForegroundColorSpan(highlightTextNormalColor);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Logs the back event with the source page, then leaves the screen the same way the
        // hardware back key does.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobConstants.INSTANCE.pushWithSourcePage(QDApplication.getContext(), "Read_FirstRead_Back", readParcelable);

                // 标题含“读词”时直接关闭
                if (!TextUtils.isEmpty(title) && title.contains("读词")) {
                    finish();
                    return;
                }
                // When AlbumLevelActivity is already lower in the task, CLEAR_TOP finishes
                // everything above it, including this activity, and SINGLE_TOP delivers the intent
                // to that existing instance instead of creating a new one.
                Intent intent = new Intent(AlbumStudyWordActivity.this, AlbumLevelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("like", "");
                intent.putExtra("readFrom", getIntent().getStringExtra("readFrom"));
                intent.putExtra("readParcelable", readParcelable);
                startActivity(intent);
            }
        });

        albumContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Only the idle state saves the position and arms the idle timeout; dragging and
                // settling both cancel the timeout.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The first visible position and the top offset of the first attached child
                    // are stored under a name made from user id, article id and readFlag. For
                    // example, user 42, article 7 and readFlag 1 give "42-7-1". getArticle reads
                    // the same pair back.
                    int scrollX = layoutManager.findFirstVisibleItemPosition();
                    int scrollY = recyclerView.getChildAt(0).getTop();

                    SPUtil.putInt(QDApplication.getContext(), MySelfInfo.getInstance().getUserId() + "-" + id + "-" + readFlag, "scrollX", scrollX);
                    SPUtil.putInt(QDApplication.getContext(), MySelfInfo.getInstance().getUserId() + "-" + id + "-" + readFlag, "scrollY", scrollY);

                    Log.d("TAG", "run444:停止 ");
                    // Arms the five-minute idle timeout. The else branch cancels it and turns the
                    // 15-second logging back on.
                    sHandler.postDelayed(sRunnable, 30 * 10000);
                } else {
                    sHandler.removeCallbacks(sRunnable);
                    isLog = true;
                    Log.d("TAG", "run444:滚动 ");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        DispUtil.disabledDisplayDpiChange(getResources());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the back button, but sends no analytics event.
        // Returning true consumes the key so the default finish does not run; any other key
        // returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 标题含“读词”时直接关闭
            if (!TextUtils.isEmpty(title) && title.contains("读词")) {
                finish();
                return true;
            }
            Intent intent = new Intent(AlbumStudyWordActivity.this, AlbumLevelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("like", "");
            intent.putExtra("readParcelable", readParcelable);
            intent.putExtra("readFrom", getIntent().getStringExtra("readFrom"));
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Redraws every row of the content adapter. The adapter must already exist, which means
     * getArticle has succeeded.
     */
    public void refreshData() {
        albumContentAdapter.notifyDataSetChanged();
    }

    /**
     * Takes click state from the content adapter. The first call adopts newWords as the list
     * itself, and later calls mark words.get(index) as clicked, where 100000 means no word to
     * mark. The new-word set and know-click count are replaced on every call, and the read timer
     * is started again.
     */
    public void reSetData(ArrayList<Word> newWords, Integer index, HashSet<Integer> mNewWordSet, int mKnowClick) {
        if (words.size() == 0) {
            words = newWords;
        } else {
            if (index != 100000) {
                words.get(index).setClick(true);
            }
        }

        newWordSet = mNewWordSet;
        knowClick = mKnowClick;
        Log.d("TAG", "reSetData: " + words + ":" + knowClick);
        startReadTimer();

    }

    private void startReadTimer() {
        // Does nothing until the article and word list are loaded. After that it passes the number
        // of sentence items on the current page to CloudMessageSender; for example, 120 items in
        // content index 0 while on page 1.
        if (articleDetail == null || words == null || words.isEmpty()) {
            return;
        }

        CloudMessageSender.INSTANCE.startReadTimer(articleDetail.getContent().get(currentPage - 1).getSentence().size());
    }

    /**
     * Scans the fields of the generated R.raw class by reflection and returns true on an exact
     * name match. Raw resource names have no extension, so pass "click_more" to match
     * R.raw.click_more.
     */
    public boolean fileIsExists(String filename) {
        Field[] fields = R.raw.class.getDeclaredFields();
        try {
            for (Field field : fields) {
                String fieldName = field.getName();
                if (fieldName.equals(filename)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Single-button tip dialog that plays R.raw.click_more. Cancelling and outside touches are
     * disabled, so only its button closes it.
     */
    private void showKnowAlert() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示")
                .setNegtive("是")
                .setPositive("否")
                .setSoundStr(R.raw.click_more)
                .setOkStr("我知道了")
                .setShowClose(true)
                .setMessage("已经认识的字就不要点击了，不点击AI老师才能知道这个字你认识了，快来看看你认识了哪些字吧！")
                .setSingle(true)
                .setOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Last-page dialog. Home closes this screen; refresh starts again from page 1 and fetches the
     * article again.
     */
    private void showLastAlert() {
        if (lastDialog == null) {
            lastDialog = new CustomDialog(this);
            lastDialog.setCancelable(false);
            lastDialog.setCanceledOnTouchOutside(false);
            lastDialog.setTitle("最后一页啦！").setShowClose(true)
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
                            // Clearing words makes the next reSetData call adopt the adapter's
                            // list again instead of marking a single index.
                            currentPage = 1;
                            knowClick = 0;
                            words.clear();
                            getArticle();
                        }
                    })
                    .show();
        } else {
            lastDialog.show();
        }
    }

    /**
     * Does nothing when the article has no question string. Otherwise it asks
     * articleComprehension/getQuestion whether structured questions exist. A success with a result
     * other than "[]" opens QuestionActivity; any other response opens ReadQuestionActivity with
     * the parsed ids; in both cases this activity then finishes.
     */
    private void showEnd1Alert() {
        final String question = articleDetail.getQuestion();
        if (question != null) {
            // Removes the brackets and splits on commas, so "[12,15]" becomes {"12","15"}. "[]"
            // becomes one empty string, because splitting an empty string gives a single empty
            // element.
            final String[] questions = question.replace("[", "").replace("]", "").split(",");

            HashMap<String, String> map = new HashMap<>();
            map.put("id", "" + id);
            ApiService.getInstance(this).getUid("articleComprehension/getQuestion", map).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess() && !httpResult.getResultStr().equals("[]")) {
                        startActivity(new Intent(AlbumStudyWordActivity.this, QuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("type", "album"));
                    } else {
                        startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("parentCompanyMode", parentCompanyMode).putExtra("type", "album"));
                    }
                    finish();
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // On network failure the fallback question screen opens but this activity
                    // stays open, unlike on the response path.
                    if (parentCompanyMode) {
                        startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("parentCompanyMode", true).putExtra("type", "album"));
                    } else {
                        startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("type", "album"));
                    }
                }
            });
        }
    }

    private void showEnd2Alert() {
        // Sorts the words into clicked ids and unclicked ids that have text and a status other
        // than -1.
        HashSet<Integer> clickSet = new HashSet<>();
        HashSet<Integer> wordSet = new HashSet<Integer>();
        for (Word word : words) {
            if (word.isClick()) {
                clickSet.add(word.getId());
            } else if (word.getWord() != null && word.getStatus() != -1) {
                wordSet.add(word.getId());
            }
        }

        // The boxed sets are copied into int[] before going into the Intent. An empty set leaves
        // the empty literal {}, so both extras are present and non-null.
        Integer[] clicks = clickSet.toArray(new Integer[clickSet.size()]);
        // This local array shadows the words field for the rest of the method and holds
        // newWordSet, not the clicked words.
        Integer[] words = newWordSet.toArray(new Integer[newWordSet.size()]);

        int len1 = clicks.length;
        int len2 = words.length;
        int[] clicks1 = {};
        int[] words1 = {};
        if (len1 > 0) {
            clicks1 = new int[len1];
            for (int i = 0; i < len1; i++) {
                clicks1[i] = clicks[i];
            }
        }
        if (len2 > 0) {
            words1 = new int[len2];
            for (int i = 0; i < len2; i++) {
                words1[i] = words[i];
            }
        }

        // When there are new words, the clicked and new ids go to StoryWordActivity and this
        // screen closes. When there are none, setReadFlag runs, and for readFlag 2 it continues to
        // the achievement screen.
        if (len2 > 0) {
            startActivity(new Intent(this, StoryWordActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("clicks", clicks1).putExtra("words", words1).putExtra("isPictureBook", false));
            finish();
        } else {
            setReadFlag(readFlag);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so it handles messages on the
     * main looper. getDataFromGet uses it to move from a worker thread back to the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET) {
                // Child readers skip the read-flag flow. With pages left they go to
                // FindWordActivity with the find-word flag set; otherwise they get the last-page
                // dialog.
                if (isChild) {
                    if (hasPage > 0) {
                        finish();
                        SPManager.setNeedFindWord(QDApplication.getContext(), true);
                        startActivity(new Intent(QDApplication.getContext(), FindWordActivity.class).putExtra("id", 0).putExtra("type", 1).putExtra("fromActivity", 0));
                    } else {
                        showLastAlert();
                    }
                } else {
                    if (readFlag == 1) {
                        String question = articleDetail.getQuestion();
                        // A null, empty or "[]" question string counts as having no comprehension
                        // questions.
                        if (TextUtils.isEmpty(question) || "[]".equals(question)) {
                            // In companion mode the flag is reset to 0 twice. companyReadComplete
                            // finishes the screen on success, and the setReadFlag(0) callback only
                            // marks the home page for refresh. The coach read is reported as well,
                            // and the main thread sleeps 700 ms before opening the report screen
                            // so the server has time to record it.
                            if (parentCompanyMode) {
                                companyReadComplete();

                                submitCoachRead();
                                setReadFlag(0);

                                try {
                                    // 延迟，等待服务器
                                    Thread.sleep(700);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                startActivity(new Intent(AlbumStudyWordActivity.this, WordsReportIndexActivity.class).putExtra("type", 4));
                            } else {
                                firstReadComplete();
                            }
                        } else {
                            // With questions in companion mode, the flag is reset and the coach
                            // read reported before goToQuestionActivity picks the question screen.
                            // Outside companion mode, showEnd1Alert does the picking.
                            if (parentCompanyMode) {
                                setReadFlag(0);
                                submitCoachRead();
                                goToQuestionActivity();
                            } else {
                                showEnd1Alert();
                            }
                        }
                    } else if (readFlag == 2) {
                        // Sets the find-word flag before the new-word routing. The footer path
                        // below goes to showEnd2Alert without setting it.
                        SPManager.setNeedFindWord(QDApplication.getContext(), true);
                        showEnd2Alert();
                    }
                }
            }
        }
    };

    /**
     * Fetches the article for id and readFlag behind a loading dialog, builds a new adapter,
     * restores the saved scroll position and then checks membership. It is called on resume when
     * handlerOneChance lets it through, from the one-chance lesson button, from the last-page
     * refresh and from getRestTime for members.
     */
    private void getArticle() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("readFlag", "" + readFlag);

        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        // Stored so that onPause can cancel it. A cancelled Retrofit call reports through
        // onFailure, which dismisses the dialog.
        call = ApiService.getInstance(this).getUid("article/get", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A response that arrives while the activity is finishing is dropped, and the
                // loading dialog is not dismissed in that case.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                dialog.dismiss();

                JSONObject jsonObject = response.body();
                HttpResult httpResult = new HttpResult(jsonObject);

                if (httpResult.isSuccess()) {
                    articleDetail = JSON.parseObject(httpResult.getDataStr(), ArticleDetail.class);

                    if (!TextUtils.isEmpty(articleDetail.getTitle())) {
                        tvTitle.setText(articleDetail.getTitle());
                    }

                    // When the new article has no font styles, fontList keeps its previous value
                    // and the adapter constructor without fonts is used.
                    if (articleDetail.getArticleFontStyle() != null) {
                        fontList = articleDetail.getArticleFontStyle();
                    }

                    if (articleDetail.getArticleFontStyle() != null) {
                        albumContentAdapter = new AlbumContentRvAdapter(articleDetail, fontList, AlbumStudyWordActivity.this, mListener, readFlag);
                    } else {
                        albumContentAdapter = new AlbumContentRvAdapter(articleDetail, AlbumStudyWordActivity.this, mListener, readFlag);
                    }

                    // Pressing the footer ends the reading. A press less than 1000 ms after the
                    // last accepted one only shows a toast: presses at 5000 and 5600 ms leave
                    // lastClickTime at 5000, so a third press at 6100 is accepted. Both read logs
                    // go out first, then the same readFlag routing as the GET handler runs.
                    albumContentAdapter.setFooterClickLister(() -> {
                        long curTime = System.currentTimeMillis();
                        //防止快速重复点击导致重复提交
                        if (curTime - lastClickTime < CLICK_DELAY) {
                            CustomToast.showToast(QDApplication.getContext(), "点得太快了！", 2000);
                            return;
                        } else {
                            lastClickTime = curTime;
                        }

                        submitNormalLast();
                        postUnKnowWordData();

                        if (readFlag == 1) {
                            String question = articleDetail.getQuestion();
                            if (TextUtils.isEmpty(question) || "[]".equals(question)) {
                                if (parentCompanyMode) {
                                    companyReadComplete();

                                    submitCoachRead();
                                    setReadFlag(0);

                                    try {
                                        // 延迟，等待服务器
                                        Thread.sleep(700);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    startActivity(new Intent(AlbumStudyWordActivity.this, WordsReportIndexActivity.class).putExtra("type", 4).putExtra("readParcelable", readParcelable));
                                } else {
                                    firstReadComplete();
                                }
                            } else {
                                if (parentCompanyMode) {
                                    setReadFlag(0);
                                    submitCoachRead();
                                    goToQuestionActivity();
                                } else {
                                    showEnd1Alert();
                                }
                            }
                        } else if (readFlag == 2) {
                            showEnd2Alert();
                        }
                    });
                    albumContent.setAdapter(albumContentAdapter);

                    // 跳回原先滑动的位置
                    int scrollX = SPUtil.getInt(QDApplication.getContext(), MySelfInfo.getInstance().getUserId() + "-" + id + "-" + readFlag, "scrollX", 0);
                    // scrollX holds the saved adapter position and scrollY the saved child top,
                    // which is usually zero or negative when that item was partly off screen.
                    // Passing both back places the item at the same offset; with nothing saved,
                    // both are 0, which is the top of the list.
                    int scrollY = SPUtil.getInt(QDApplication.getContext(), MySelfInfo.getInstance().getUserId() + "-" + id + "-" + readFlag, "scrollY", 0);
                    ((LinearLayoutManager) albumContent.getLayoutManager()).scrollToPositionWithOffset(scrollX, scrollY);

                    // Reloads the cached user info before isVip is read below.
                    MySelfInfo.getInstance().getCache(AlbumStudyWordActivity.this);
                    // 校园版且不在休息时间时提示到期，非校园版的非会员检查体验课
                    boolean isSchoolRestTime = SPUtil.getBooleanValue(QDApplication.getContext(), "设置版本" , "isSchoolRestTime");
                    String isVersionType = SPUtil.getStringValue(QDApplication.getContext(), "设置版本" , "isVersionType");
                    // School-edition users outside their rest time get a dialog that closes the
                    // screen. Other non-members are checked with goodsInfo/openTrialClass: a
                    // result of "true" leads to the parent-class offer, and anything else to the
                    // expiry dialog.
                    if(isVersionType.equals("homeSchool")){
                        if (!isSchoolRestTime){
                            showKnowDialog("提 示","你的校园版会员已到期，请联系学校老师进行处理！");
                        }
                    }else {
                        if (!MySelfInfo.getInstance().isVip()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("userId", SPManager.getUid(QDApplication.getContext()));
                            ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", map).enqueue(new Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    HttpResult httpResult = new HttpResult(response.body());

                                    if (httpResult.isSuccess()) {
                                        // Prefixing "" turns a null result into the text "null",
                                        // so only the exact string "true" counts as true.
                                        String flag = "" + httpResult.getResultStr();
                                        if (flag.equals("true")) {
                                            getParentClassList();
                                        } else {
                                            showVIPExpireDialog();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {

                                }
                            });
                        }
                    }
                } else {
                    // A failed load carrying this exact server message runs the same trial-class
                    // check. Any other failure only shows the server's message.
                    if ("您的会员已过期，请联系运营老师".equals(httpResult.getMsg())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("userId", SPManager.getUid(QDApplication.getContext()));
                        ApiService.getInstance(AlbumStudyWordActivity.this).getUid("goodsInfo/openTrialClass", map).enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                HttpResult httpResult = new HttpResult(response.body());

                                if (httpResult.isSuccess()) {
                                    String flag = "" + httpResult.getResultStr();
                                    if (flag.equals("true")) {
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
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Makes the same question-screen choice as showEnd1Alert, but never finishes this activity. A
     * successful "[]" result passes the companion-mode flag on to ReadQuestionActivity.
     */
    private void goToQuestionActivity() {
        String question = articleDetail.getQuestion();
        if (question != null) {
            final String[] questions = question.replace("[", "").replace("]", "").split(",");
            HashMap<String, String> map = new HashMap<>();
            map.put("id", "" + id);
            ApiService.getInstance(this).getUid("articleComprehension/getQuestion", map).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        if (!httpResult.getResultStr().equals("[]")) {
                            startActivity(new Intent(AlbumStudyWordActivity.this, QuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("type", "album"));
                        } else if (parentCompanyMode) {
                            startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("parentCompanyMode", true).putExtra("type", "album"));
                        } else {
                            startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("type", "album"));
                        }
                    } else {
                        if (parentCompanyMode) {
                            startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("parentCompanyMode", true).putExtra("type", "album"));
                        } else {
                            startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("type", "album"));
                        }
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    if (parentCompanyMode) {
                        startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("parentCompanyMode", true).putExtra("type", "album"));
                    } else {
                        startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("type", "album"));
                    }
                }
            });
        }
    }

    /**
     * Companion-mode prompt with a single button. Pressing it closes the prompt and opens a
     * question screen, using the same choice as goToQuestionActivity.
     */
    private void showCompanyAlert() {
        final CompanyQuestionDialog dialog = new CompanyQuestionDialog(this);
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
                            final String[] questions = question.replace("[", "").replace("]", "").split(",");

                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", "" + id);
                            ApiService.getInstance(AlbumStudyWordActivity.this).getUid("articleComprehension/getQuestion", map).enqueue(new Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    HttpResult httpResult = new HttpResult(response.body());
                                    if (httpResult.isSuccess()) {
                                        if (!httpResult.getResultStr().equals("[]")) {
                                            startActivity(new Intent(AlbumStudyWordActivity.this, QuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("type", "album"));
                                        } else if (parentCompanyMode) {
                                            startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("parentCompanyMode", true).putExtra("type", "album"));
                                        } else {
                                            startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("type", "album"));
                                        }
                                    } else {
                                        if (parentCompanyMode) {
                                            startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("parentCompanyMode", true).putExtra("type", "album"));
                                        } else {
                                            startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("type", "album"));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                    if (parentCompanyMode) {
                                        startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("parentCompanyMode", true).putExtra("type", "album"));
                                    } else {
                                        startActivity(new Intent(AlbumStudyWordActivity.this, ReadQuestionActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("list", new ArrayList<>(Arrays.asList(questions))).putExtra("type", "album"));
                                    }
                                }
                            });
                        }

                    }
                })
                .show();
    }

    /**
     * Takes a pooled message with Message.obtain. sendMessage queues it on the main-thread handler
     * whatever thread calls it.
     */
    private void getTestWord() {
        Message message = Message.obtain();
        message.what = GET;
        handler.sendMessage(message);
    }

    /**
     * Calls getTestWord from a new worker thread, so the GET routing always runs later on the main
     * looper, not inside the caller.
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
     * Passed to both adapter constructors; its click callback does nothing.
     */
    private AlbumDetailAdapter.MyClickListener mListener = new AlbumDetailAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
        }

    };

    /**
     * Returns the first non-null value in the map's iteration order. It returns null when the map
     * is empty or holds only nulls.
     */
    private static Object getFirstOrNull(Map<String, Object> source) {
        for (Object obj : source.values()) {
            if (obj != null) {
                return obj;
            }
        }

        return null;
    }

    /**
     * Reports a slice of reading time together with the id of every word currently marked as
     * clicked. The same ids are sent again on every 15-second tick, and each one is also added to
     * totalClickArray so the final log can leave it out.
     */
    private void submitTest(long readTime) {
        ArrayList<Object> arrayList = new ArrayList<>();
        for (int i = 0, len1 = words.size(); i < len1; i++) {
            if (words.get(i).isClick()) {
                arrayList.add(words.get(i).getId());
                totalClickArray.add(words.get(i).getId());
            }
        }

        Integer[] integers = arrayList.toArray(new Integer[arrayList.size()]);

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("articleId", id);
        jsonObject1.put("page", 1);
        jsonObject1.put("readTime", readTime);
        jsonObject1.put("readFrom", "9");
        jsonObject1.put("readWordNum", 0);
        jsonObject1.put("clickWord", integers);
        jsonObject1.put("unclickWord", new Integer[0]);

        ApiService.getInstance(this).jsonCookieUidPost("logV2/read", jsonObject1.toString()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                httpResult.isSuccess();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Every clicked id that submitTest has reported during this activity's life. Being a set,
     * repeated ticks never add an id twice.
     */
    HashSet<Integer> totalClickArray = new HashSet<>();

    /**
     * Gathers every sentence item on all pages whose status is not -1 and that was never reported
     * as clicked. These are sent as unclicked words, with page -1 and the article's word count.
     */
    private void submitNormalLast() {
        ArrayList<Object> arrayList = new ArrayList<>();

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("articleId", id);
        jsonObject1.put("page", -1);
        jsonObject1.put("readTime", 0);
        jsonObject1.put("readFrom", "9");

        for (int i = 0; i < articleDetail.getContent().size(); i++) {
            for (int j = 0; j < articleDetail.getContent().get(i).getSentence().size(); j++) {
                if (articleDetail.getContent().get(i).getSentence().get(j).getStatus() != -1 && !totalClickArray.contains(articleDetail.getContent().get(i).getSentence().get(j).getId())) {
                    arrayList.add(articleDetail.getContent().get(i).getSentence().get(j).getId());
                }
            }
        }

        Integer[] integers = arrayList.toArray(new Integer[arrayList.size()]);

        // Whole seconds since the last onResume, truncated by integer division. A start at 10,000
        // ms and an end at 26,500 ms gives 16, so the log is sent; an end at 25,999 ms gives 15,
        // which is not enough.
        long endTime = System.currentTimeMillis();
        long spendTime = (endTime - startTime) / 1000;

        if (spendTime > 15) {
            jsonObject1.put("readWordNum", articleDetail.getWordNum());
            jsonObject1.put("unclickWord", integers);
            jsonObject1.put("clickWord", new Integer[0]);
            ApiService.getInstance(this).jsonCookieUidPost("logV2/read", jsonObject1.toString()).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    Log.d("TAG", "onFailure: " + t.getMessage());
                }
            });
        } else {
            jsonObject1.put("readWordNum", 0);
            jsonObject1.put("unclickWord", new Integer[0]);
        }
    }

    private void postUnKnowWordData() {
        if (articleDetail == null) {
            return;
        }

        // wordNum falls back to 1 when the article reports zero or fewer words, so the divisions
        // below never divide by zero.
        int wordNum = 1;
        if (articleDetail.getWordNum() > 0) {
            wordNum = articleDetail.getWordNum();
        }

        // The click total is the size of the unknown-click position set plus the size of the
        // known-click position list, so known words count once per click. For example, 12 + 8 = 20
        // clicks over 200 words gives a clickRate of 10.
        float clickSize1 = albumContentAdapter.unKnowWordPosClickSet.size() + albumContentAdapter.knowWordPosClickList.size();
        // Share of words that are not new, truncated to a whole percent. For example, 200 words
        // with 30 new gives 170 / 200 * 100 = 85. The payload's newWordNum field comes from
        // getUnKnowNum, not from this count.
        int knowRate = (int) (1.0f * (wordNum - articleDetail.getNewWordNum()) / wordNum * 100);

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("articleId", id);
        //点击不认识的量
        jsonObject1.put("clickNewWordNum", albumContentAdapter.unKnowWordClickSet.size());
        //点击不认识的次数
        jsonObject1.put("clickNewWordTimes", albumContentAdapter.unKnowWordPosClickSet.size());
        //文章总字数
        jsonObject1.put("articleWordNum", articleDetail.getWordNum());
        //文章总新字数
        jsonObject1.put("newWordNum", articleDetail.getUnKnowNum());
        //计算的熟字率
        jsonObject1.put("knowRate", knowRate);

        //点击率
        jsonObject1.put("clickRate", (int) (clickSize1 / wordNum * 100));
        //点击认识的量
        jsonObject1.put("clickKnowWordNum", albumContentAdapter.knowWordClickSet.size());
        //点击认识的次数
        jsonObject1.put("clickKnowWordTimes", albumContentAdapter.knowWordPosClickList.size());

        ApiService.getInstance(this).jsonCookieUidPost("logV2/finishReading", jsonObject1.toString()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Reports a coach-led read for the article behind a loading dialog. The result is not checked;
     * the dialog is closed either way unless the activity is finishing.
     */
    private void submitCoachRead() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);

        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        ApiService.getInstance(this).jsonCookieUidPost("articleListV2/postCoachRead", jsonObject.toString()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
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

    @Override
    protected void onStop() {
        super.onStop();
        // Keeping the screen on is limited to the visible period: onResume sets the flag and
        // onStop clears it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Every resume reloads the article unless handlerOneChance has shown a blocking dialog. It
        // also resets the reading start time and restarts both timers.
        if (id != -1 && !handlerOneChance()) {
            getArticle();
        }

        startTime = System.currentTimeMillis();

        sHandler.postDelayed(sRunnable, 30 * 10000);
        mHandler.postDelayed(mRunnable, 15 * 1000);
        MobclickAgent.onResume(AlbumStudyWordActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the 15-second log and cancels an in-flight article request. The idle timer posted
        // on sHandler is not removed.
        mHandler.removeCallbacks(mRunnable);
        tempMark = false;
        MobclickAgent.onPause(AlbumStudyWordActivity.this);
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops CloudMessageSender's word timer when the screen is destroyed.
        CloudMessageSender.INSTANCE.cancelWordTimer();
    }

    /**
     * Sends the given flag to article/setReadFlag and, on success, marks the home page for
     * refresh.
     */
    private void setReadFlag(final int readFlag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("readflag", "" + readFlag);

        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    SPUtil.setBooleanValue(AlbumStudyWordActivity.this, "need_refresh_home", true);
                    // readFlag here is the parameter, which shadows the field. 1 goes to the
                    // question choice, 2 to the achievement screen, and 0, as sent from companion
                    // mode, stops after the refresh mark.
                    if (readFlag == 1) {
                        showEnd1Alert();
                    } else if (readFlag == 2) {
                        goBreakThrough(readFlag);
                    }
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
     * Sends readflag "1" in every case, but passes the field readFlag on to goBreakThrough.
     * Nothing happens after a failed response or a network error apart from closing the dialog.
     */
    private void firstReadComplete() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("readflag", "1");

        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    goBreakThrough(readFlag);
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
     * Opens the achievement screen with isPictureBook set to true and closes this one.
     */
    private void goBreakThrough(int readFlag) {
        startActivity(new Intent(this, BreakThroughAchievementActivity.class).putExtra("id", id).putExtra("readParcelable", readParcelable).putExtra("isPictureBook", true).putExtra("readFlag", readFlag));
        finish();
    }

    /**
     * Resets the article's read flag to 0 and closes this screen only when the server reports
     * success.
     */
    private void companyReadComplete() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("readflag", "0");

        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    finish();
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
     * Built once and shown again on later calls unless it is already showing. The cached user info
     * is reloaded first so that the greeting uses the current nickname, with "" when the nickname
     * is null.
     */
    private void showVIPExpireDialog() {
        if (vipDialog == null) {
            MySelfInfo.getInstance().getCache(AlbumStudyWordActivity.this);
            vipDialog = new CustomDialog(AlbumStudyWordActivity.this);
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
                            startActivity(new Intent(AlbumStudyWordActivity.this, VIPActivity.class).putExtra("isStory", false).putExtra("readParcelable", readParcelable));
                        }

                        @Override
                        public void onNegtiveClick() {
                            vipDialog.dismiss();
                            finish();
                        }
                    })
                    .show();
        } else {
            if (!vipDialog.isShowing()) {
                vipDialog.show();
            }
        }
    }

    /**
     * Blocking notice whose only button closes both the dialog and this screen.
     */
    private void showKnowDialog(String title, String content) {
        final MatureDialog dialog = new MatureDialog(this);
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
     * Registration dialog with the given code image url and day count. Cancel closes this screen,
     * the code button saves the rendered code image, and copy puts the account id on the
     * clipboard.
     */
    private void showResigter(String url, String weChat, int days) {
        AlertRegisterDialog registerDialog = new AlertRegisterDialog(this);
        registerDialog.setCancelable(false);
        registerDialog.setCanceledOnTouchOutside(false);
        registerDialog.setUrl(url);
        registerDialog.setDays(days);
        registerDialog.setOnClickBottomListener(new AlertRegisterDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                finish();
                registerDialog.dismiss();
            }

            //获取图片
            @Override
            public void onShotCodeClick() {
                Bitmap bitmap = convertViewToBitmap(registerDialog.getCodeImage());
                saveImageToGallery(bitmap);
            }

            //复制
            @Override
            public void onCopyClick() {
                //获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) QDApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(weChat);
                CustomToast.showToast(QDApplication.getContext(), "微信号复制成功", 2000);
                // After 1000 ms, tries to open the chat app's launcher activity in a new task. If
                // that component is not installed, ActivityNotFoundException is caught and a toast
                // asks the user to install it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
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
                }, 1000);
            }
        }).show();
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size. The view must already be laid
     * out, because a width or height of 0 makes createBitmap throw.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    //保存图片到相册目录
    public void saveImageToGallery(Bitmap mBitmap) {
        //判断SDCard状态
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Without mounted external storage the image is not saved and only a toast is shown.
            CustomToast.showToast(QDApplication.getContext(), "sdcard未使用", 2000);
            return;
        }

        //得到DCIM路径
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Saves into the public DCIM directory, creating it when it is missing. The file is named
        // after the current millisecond count plus ".jpg", so separate saves do not overwrite each
        // other.
        File appDir = path.getAbsoluteFile();
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        //图片名称
        String fileName = System.currentTimeMillis() + ".jpg";
        //图片
        File file = new File(appDir, fileName);
        // Writes the image as a JPEG at quality 100. FileNotFoundException usually means storage
        // access was refused, so the user is told to allow album access; any IO error stops before
        // the gallery is updated.
        FileOutputStream fos = null;
        try {
            //输出一个流
            fos = new FileOutputStream(file);
            //保存Bitmap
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
        // Registers the file in MediaStore by path and MIME type, then broadcasts a media scan so
        // gallery apps pick it up.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver cr = getContentResolver();
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //保存图片后发送广播通知更新数据库
        QDApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        CustomToast.showToast(QDApplication.getContext(), "保存二维码成功", 2000);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List item clicks are only logged.
        Log.d("TAG", "onItemClick: listview的item被点击了！，点击的位置是-->" + position);
    }

    /**
     * Loads the parent-class offer. The dialog is shown only when the request succeeds and
     * needShowParentClassDialog accepts the data; otherwise, or on network failure with null data,
     * the VIP alert is shown with the source page or "".
     */
    private void getParentClassList() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                ParentClassData data = SQJSONUtils.parseObject(httpResult.getDataStr(), ParentClassData.class);

                if (data != null) {
                    data.getLink();
                }

                if (httpResult.isSuccess() && TopLevelUtilsKt.needShowParentClassDialog(data)) {
                    showParentClassDialog(data);
                } else {
                    DialogUtils.INSTANCE.showVipAlertDialog(AlbumStudyWordActivity.this, data, true, readParcelable != null ? readParcelable.getSourcePage() : "");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                DialogUtils.INSTANCE.showVipAlertDialog(AlbumStudyWordActivity.this, null, true, readParcelable != null ? readParcelable.getSourcePage() : "");
            }
        });
    }

    private void showParentClassDialog(ParentClassData data) {
        if (data == null) return;
        // Does nothing once the activity is destroyed, and an existing dialog is shown again
        // rather than rebuilt.
        if (isDestroyed()) return;
        if (parentClassDialog != null && parentClassDialog.isShowing()) {
            return;
        }
        if (parentClassDialog != null && !parentClassDialog.isShowing()) {
            parentClassDialog.show();
            return;
        }
        // Market orders (isMarketOrder == 1) get a separate dialog shown with the application
        // context. All other orders get a ParentClassDialog whose close button also closes this
        // screen.
        if (data.getIsMarketOrder() == 1) {
            DialogUtils.INSTANCE.showParentMarketDialog(QDApplication.getContext(), data);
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
     * Returns true when it has shown a blocking dialog, so that onResume skips getArticle.
     * School-edition users outside their rest time always get the expiry notice. Other users see
     * the one-chance dialog only when they are not VIP, hasOncChance is set and it has not been
     * accepted yet.
     */
    private boolean handlerOneChance() {
        Context context = QDApplication.getContext();
        SharedPreferences contextSharedPreferences = context.getSharedPreferences("设置版本", Context.MODE_PRIVATE);
        boolean isSchoolRestTime = contextSharedPreferences.getBoolean("isSchoolRestTime", false); // 默认值为false
        String isVersionType = contextSharedPreferences.getString("isVersionType", "");
        // 判断是否是家校版
        if (isVersionType.equals("homeSchool")){
            if (!isSchoolRestTime){
                showKnowDialog("提 示","你的校园版会员已到期，请联系学校老师进行处理！");
                return true;
            }else {
                return false;
            }
        }else {
           if (MySelfInfo.getInstance().isVip() || !hasOncChance) {
               return false;
           }

           if (oneChanceDialogShowen) {
               return false;
           }

           OneChanceAlert();

           return true;
        }
    }

    /**
     * One-chance dialog. Accepting records the trial as used, sets oneChanceDialogShowen so later
     * resumes go straight to getArticle, and loads the article now; cancelling closes the screen.
     */
    private void OneChanceAlert() {
        OneChanceAlertDialog dialog = new OneChanceAlertDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new OneChanceAlertDialog.OnClickBottomListener() {
            @Override
            public void onLessonClick() {
                SPManager.setExperienced(AlbumStudyWordActivity.this, true);
                oneChanceDialogShowen = true;
                dialog.dismiss();
                getArticle();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                AlbumStudyWordActivity.this.finish();
            }
        });
        dialog.show();
    }

    public boolean checkOneChance() {
        // Returns the negation of YUtils.isUseOncChance for this activity.
        return !YUtils.isUseOncChance(this);
    }

    // 获取会员剩余时间
    private void getRestTime(){
        // Asks the server for the remaining membership time and stores the VIP state from it.
        // Members go on to getArticle, and non-members go to the trial-class check.
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("schoolIndex/getUserRestTime", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                String isVersionType = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).getString("isVersionType", "");
                if (result.isSuccess()){
                    // Both fields are read as strings and parsed, so a missing or non-numeric
                    // value makes Integer.valueOf throw. In the school edition schoolRestTime
                    // decides: "0" and "120" make the user VIP through the 120.
                    JSONObject jsonObject = JSONObject.parseObject(result.getResultStr().toString());
                    Integer restTime = Integer.valueOf(jsonObject.getString("restTime"));
                    Integer schoolRestTime = Integer.valueOf(jsonObject.getString("schoolRestTime"));
                    MySelfInfo.getInstance().getCache(QDApplication.getContext());
                    if (Objects.equals(isVersionType,"homeSchool")){
                        MySelfInfo.getInstance().setVip(schoolRestTime > 0);
                    }else {
                        MySelfInfo.getInstance().setVip(restTime > 0);
                    }
                    if (MySelfInfo.getInstance().isVip()){
                        getArticle();
                    }else {
                        getOpenTrialClass();
                    }
                }else {
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }
    // 查看体验到期弹窗
    public void getOpenTrialClass(){
        // Trial-class check that is used on its own. A "true" result leads to the parent-class
        // offer and any other result to the expiry dialog; failures show the server message or a
        // network-error toast.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SPManager.getUid(QDApplication.getContext()));
        ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    String flag = "" + httpResult.getResultStr();
                    if (flag.equals("true")) {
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
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }
}
