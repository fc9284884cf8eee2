/*
 * Runs a character-finding quiz: each page plays a spoken character, and the child taps that
 * character among four options. onCreate reads the launch extras and then shows either a one-time
 * guide or the membership gate. getData then fetches the page list, and initWordData fills the
 * four-cell grid for currentPage and plays its prompt audio. A tap or the Next button goes through
 * afterClickWord and playAudio, and submitTest reports the answer. When the feedback clip ends,
 * goNext loads the next page or finishes. Shared state is findWordBean, the 1-based currentPage,
 * totalPage, knowSet and lastAnswerType, and the voice button's enabled flag marks the shown page
 * as still unanswered.
 */
package com.pelralia.melmenex.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.FindWordsAdapter;
import com.pelralia.melmenex.bean.ArticleDetail;
import com.pelralia.melmenex.bean.FindWordBean;
import com.pelralia.melmenex.bean.ParentClassBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.OneChanceAlertDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.glide.GlideApp;
import com.pelralia.melmenex.mqtt.CloudMessageSender;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all quiz state for one run through the page list; the annotated view fields are filled by
 * ButterKnife.bind in onCreate and must not be touched before that call.
 */
public class FindWordActivity extends AppCompatActivity  {


    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.content_ll)
    LinearLayout contentLL;
    @BindView(R.id.guide)
    LinearLayout guide;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.ivTipDog)
    ImageView ivTipDog;
    /**
     * Shows the instruction or feedback sentence that afterClickWord writes for each answer type.
     */
    @BindView(R.id.wrong_iv)
    TextView tvTextTip;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.voice_btn)
    Button voiceBtn;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.page_tv)
    TextView pageTv;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.home_btn)
    View homeBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.gif_iv)
    ImageView gifIv;

    /**
     * Server result parsed in getData; it stays null until a successful load, and its page list is
     * the question list indexed by currentPage - 1.
     */
    private FindWordBean findWordBean;
    private String title;//标题
    private int id;
    private int type;//0:普通模式(非分级),1:分级模式,2:基础测试（易错字）,3:阅读后找字
    /**
     * Sent as the readFlag request parameter only for modes 1 and 3; nothing in this class changes
     * it.
     */
    private int readFlag = 3;
    /**
     * Defaults to 1; the value 0 together with mode 1 makes the first page play an extra intro
     * clip before the prompt.
     */
    private int fromActivity;
    /**
     * Compared with a fixed label in the VIP dialog to choose the isStory extra; a null value
     * simply selects false.
     */
    private String markType = "";
    private ReadParcelable readParcelable;

    private ArrayList<ArticleDetail.ContentBean.SentenceBean> wordsAll = new ArrayList<>();
    /**
     * Backs the grid adapter with the four options of the shown page; position i in this list is
     * cell i in the grid.
     */
    private ArrayList<String> words = new ArrayList<>();
    private FindWordsAdapter adapter;
    /**
     * Distinct characters answered right in this run; being a set, a character that appears on two
     * pages counts once toward newKnow.
     */
    private HashSet<String> knowSet = new HashSet<>();
    /**
     * Number of pages after any newWord filtering; goNext compares currentPage against it to
     * detect the last page.
     */
    private int totalPage;
    /**
     * 1-based, so the shown page's data is at index currentPage - 1.
     */
    private int currentPage = 1;
    /**
     * Reset each time a page is shown; submitTest turns the elapsed milliseconds into whole
     * seconds, e.g. 4700 ms becomes 4.
     */
    private long startTime;
    private int sourceType = 1;
    private ParentClassDialog parentClassDialog;
    /**
     * Optional comma-separated list from the intent; when non-empty, getData keeps only pages
     * whose word is in it.
     */
    private ArrayList<String> newWord;
    /**
     * Forwarded to the server as the string "true" only when set; otherwise the parameter is
     * omitted.
     */
    private boolean enableSingleMaxNumLimit = false;

    /**
     * Last type passed to playAudio; the Next button replays it into goNext when the page is
     * already answered, so a right answer still lands in knowSet.
     */
    private int lastAnswerType = 0;

    /**
     * Loaded from SPManager.isExperienced; once true, handlerOneChance lets a trial user load
     * pages without the trial dialog.
     */
    private boolean oneChanceDialogShowen = false;
    private boolean hasOncChance = false;//是否是体验课
    private boolean playGuide = false;


    /**
     * Answer codes shared by afterClickWord, playAudio, submitTest and goNext; ANSWER_NEXT means
     * the child skipped with Next and is fed back and reported like a wrong answer.
     */
    private final int ANSWER_TIP = 0;
    private final int ANSWER_RIGHT = 1;
    private final int ANSWER_WRONG = 2;
    private final int ANSWER_NEXT = 4;
    /**
     * Index into rightText and rightRaw, cycling 0, 1, 2; it advances only while the audio switch
     * is on, so text and clip stay paired.
     */
    private int rightIndex = 0;
    private final String[] rightText = {"真棒！", "太优秀了！", "了不起！"};
    private String comfortText = "没关系，继续加油";
    private final int[] rightRaw = {R.raw.find_word_right_1, R.raw.find_word_right_2, R.raw.find_word_right_3};
    /**
     * Four comfort clips; playAudio picks one with a random index from 0 to 3.
     */
    private final int[] wrongRaw = {R.raw.find_word_wrong_comfort_1, R.raw.find_word_wrong_comfort_2, R.raw.find_word_wrong_comfort_3, R.raw.find_word_wrong_comfort_4};
    /**
     * Counts wrong taps in this activity while the audio switch is on; only the first one can
     * trigger a comfort clip.
     */
    private int wrongCount = 0;

    /**
     * Binds views, reads the launch extras and builds the grid, then shows either the first-run
     * guide or goes through the membership gate before loading pages.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_word);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Defaults to -1; goBreakThroughAchievementActivity only opens the achievement screen for
        // ids above 0, so a missing id leads to the words report instead.
        id = getIntent().getIntExtra("id", -1);
        type = getIntent().getIntExtra("type", 0);
        fromActivity = getIntent().getIntExtra("fromActivity", 1);
        title = getIntent().getStringExtra("title");
        markType = getIntent().getStringExtra("markType");
        sourceType = getIntent().getIntExtra("sourceType", 1);
        enableSingleMaxNumLimit = getIntent().getBooleanExtra("enableSingleMaxNumLimit", false);
        // The extra is read twice; when absent, newWord stays null and getData keeps every page.
        if (getIntent().getStringExtra("newWord") != null) {
            newWord = change(getIntent().getStringExtra("newWord"));
        }
        playGuide = getIntent().getBooleanExtra("playGuide", false);

        readParcelable = getIntent().getParcelableExtra("readParcelable");
        // Mode 3 hides back and home and shifts the voice button to the left edge; with
        // onBackPressed ignoring back once data is loaded, this flow ends through the last page.
        if (type == 3) {
            backBtn.setVisibility(View.GONE);
            homeBtn.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) voiceBtn.getLayoutParams();
            params.leftMargin = 0;
            voiceBtn.setLayoutParams(params);
        }

        tvTitle.setText(title == null ? "找字大闯关" : title);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Four blank options let the grid draw its cells before data arrives; taps on these blanks
        // are ignored below.
        for (int i = 0; i < 4; i++) {
            words.add("");
        }
        adapter = new FindWordsAdapter(words, this);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops a second tap that lands within YUtils' fast-click window.
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                if (words.size() > 0) {
                    // A blank cell means no page is loaded yet, so the tap does nothing.
                    if (TextUtils.isEmpty(words.get(position))) return;
                    // clickPos -1 marks the page as unanswered; the first tap locks it, and
                    // further taps do nothing until initWordData resets clickPos to -1.
                    if (adapter.getClickPos() == -1) {
                        adapter.setClickPos(position);
                        adapter.notifyDataSetChanged();
                        // Right when the tapped cell equals the random slot initWordData gave the
                        // correct word, e.g. both 2.
                        if (adapter.getRightPos() == adapter.getClickPos()) {
                            afterClickWord(ANSWER_RIGHT);
                            submitTest(ANSWER_RIGHT);
                        } else {
                            afterClickWord(ANSWER_WRONG);
                            submitTest(ANSWER_WRONG);
                        }
                    }
                }
            }
        });
        //先去判断体验用户是否已经打开上过一节课知道规则
        hasOncChance = checkOneChance();
        // Read before the gate below, since handlerOneChance decides from this field.
        oneChanceDialogShowen = SPManager.isExperienced(QDApplication.getContext());
        // The guide appears only on the first entry ever, because guideFirst stores the seen flag
        // as soon as it shows.
        if (!SPManager.isFinded(this)) {
            guideFirst();
        } else {
            guide.setVisibility(View.GONE);
            //如果不是体验课
            if (!handlerOneChance()) {
                getData();
            }
            // The mode-3 guide voice plays only on this path, not after the first-run guide.
            if (type == 3 && playGuide) {
                playGuideVoice();
            }

        }
    }


    /**
     * Moves on once feedback audio ends or Next is pressed on an answered page. An enabled voice
     * button means this page was already advanced past (or never answered), so the early return
     * keeps a late completion callback and a Next press from advancing twice.
     */
    private void goNext(int answerType) {
        if (voiceBtn.isEnabled()) return;
        setVoiceBtnState(true);
        // Index of the page just answered; with currentPage 3 it is 2, and it is checked against
        // the list size before use.
        int hasData = currentPage - 1;
        int size = 0;
        if (findWordBean != null) {
            size = findWordBean.getPage().size();
        }
        // Only right answers add the word; wrong and skipped pages leave knowSet unchanged.
        if (findWordBean != null && answerType == ANSWER_RIGHT && hasData < size)
            knowSet.add(findWordBean.getPage().get(hasData).getWord());
        // With totalPage 5, pages 1 to 4 advance and page 5 ends the run.
        if (currentPage < totalPage) {
            currentPage++;
            words.clear();
            initWordData(currentPage);
        } else {
            // Clears the pending find-word flag once the last page is done.
            SPManager.setNeedFindWord(QDApplication.getContext(), false);
            // Mode 3 leaves only after setReadFlag succeeds; other modes open the result screen
            // and close at once.
            if (type == 3) {
                setReadFlag();
            } else {
                goBreakThroughAchievementActivity();
                finish();
            }
        }
    }

    /**
     * Splits on commas, e.g. "a,b" gives [a, b]; String.split drops trailing empty parts, and an
     * empty string gives one empty element.
     */
    public ArrayList<String> change(String action) {
        ArrayList<String> list = new ArrayList<>();
        String[] s = action.split(",");
        for (int i = 0; i < s.length; i++) {
            list.add(s[i]);
        }
        return list;
    }

    /**
     * Shows the guide instead of the quiz; the OK button hides it, stops the guide audio and runs
     * the same gate and load as onCreate.
     */
    private void guideFirst() {
        guide.setVisibility(View.VISIBLE);
        contentLL.setVisibility(View.GONE);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide.setVisibility(View.GONE);
                contentLL.setVisibility(View.VISIBLE);
                // Stops the guide clip so it does not overlap the first prompt.
                SoundUtils.getInstance().stop();
                if (!handlerOneChance()) {
                    getData();
                }
            }
        });

        // Loads the guide animation; a WebP animation is set to play once, and the listener
        // returns false so Glide still puts the drawable into gifIv.
        Glide.with(QDApplication.getContext()).asDrawable().load(R.drawable.guide_find)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof WebpDrawable) {
                            WebpDrawable wd = (WebpDrawable) resource;
                            wd.setLoopCount(1);
                        }
                        return false;
                    }
                }).into(gifIv);
        SoundUtils.getInstance().playMp3(R.raw.find_word);
        // Stored while the guide is still showing, so leaving without pressing OK still skips the
        // guide next time.
        SPManager.setFind(this, true);
    }


    /**
     * Builds request parameters from the mode: mode 2 sends review=1, modes 1 and 3 send id and
     * readFlag, and mode 0 sends none of these.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        if (type != 0) {
            if (type == 2) {
                map.put("review", "1");
            } else if (type == 1 || type == 3) {
                map.put("id", "" + id);
                map.put("readFlag", "" + readFlag);
            }
        }
        if (enableSingleMaxNumLimit) {
            map.put("enableSingleMaxNumLimit", "true");
        }
        // Modal loading dialog; both callbacks dismiss it unless the activity is already finishing
        // or destroyed.
        LoadingAlertDialog dialog = new LoadingAlertDialog(FindWordActivity.this);
        dialog.show();
        String url = "testWord/read";
        ApiService.getInstance(this).getUid(url, map).enqueue(new Callback<JSONObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                // The response can arrive after the user left; touching views or dialogs then is
                // skipped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    findWordBean = JSON.parseObject(result.getDataStr(), FindWordBean.class);
                    //本身需要重听的存在
                    if (newWord != null && newWord.size() != 0) {
                        // Keeps pages whose word is in newWord, ordered by newWord: pages [A, B,
                        // C] with newWord [C, A] give [C, A]; a word found on two pages yields
                        // both, and unknown words are skipped.
                        ArrayList<FindWordBean.PageBean> arrayList = new ArrayList<>();
                        ArrayList<FindWordBean.PageBean> arrayList2 = new ArrayList<>();
                        arrayList.addAll(findWordBean.getPage());
                        for (String s : newWord) {
                            for (int i = 0; i < findWordBean.getPage().size(); i++) {
                                if (findWordBean.getPage().get(i).getWord().equals(s)) {
                                    arrayList2.add(findWordBean.getPage().get(i));
                                }
                            }
                        }
                        findWordBean.setPage(arrayList2);
                    }

                    // Counted after filtering, so a newWord list that matches nothing yields zero
                    // pages.
                    totalPage = findWordBean.getPage().size();
                    MySelfInfo.getInstance().getCache(FindWordActivity.this);
                    // Zero pages means nothing left to learn; the dialog cannot be dismissed by
                    // back or outside taps, and its OK path returns to StoryIndexActivity with
                    // CLEAR_TOP and closes this screen.
                    if (totalPage == 0) {
                        CustomDialog dialog = new CustomDialog(FindWordActivity.this);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setTitle("温馨提示").setNegtive("是")
                                .setPositive("否")
                                .setMessage("所有的字都认识啦，去读读其他文章吧！").setOkStr("知道啦")
                                .setOkClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(QDApplication.getContext(), StoryIndexActivity.class)
                                                .putExtra("id", id)
                                                .putExtra("more", false)
                                                .putExtra("readFrom", "")
                                                .putExtra("like", "")
                                                .putExtra("readParcelable", readParcelable != null ? readParcelable.getSourcePage() : "首页绘本");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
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
                                finish();
                            }

                        }).show();
                    } else {
                        // currentPage is still 1 here, so the first page is shown.
                        initWordData(currentPage);
                    }


                } else {
                    // On a server error only the message is shown; the grid keeps its blank cells.
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // A network failure only removes the loading dialog; no page is shown and no retry
                // is made.
                dialog.dismiss();
            }
        });
    }

    /**
     * view转bitmap
     *
     * @param mss
     * @return
     */
    private static Bitmap convertViewToBitmap(View mss) {
        // Draws the view at its current size into a new ARGB_8888 bitmap; a view with zero width
        // or height makes Bitmap.createBitmap throw.
        mss.buildDrawingCache();
        //创建与控件宽高一致的Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(mss.getWidth(), mss.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap); //创建一个画板，bitmap来保存绘制的结果
        mss.draw(canvas);//把mss控件绘制到画板
        return bitmap;
    }


    /**
     * 保存图片到本地相册
     *
     * @param mBitmap
     */
    public void saveImageToGallery(Bitmap mBitmap) {

        //判断sd卡的状态
        String sdStatus = Environment.getExternalStorageState();
        // Without mounted external storage a toast is shown and nothing is written.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {//检测sd是否可用
            CustomToast.showToast(QDApplication.getContext(), "sdcard未使用", 2000);
            return;
        }
        //获取相册DCIM目录
        File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        if (!dirFile.exists()) { //判断文件是否存在
            dirFile.mkdir();
        }
        //设置图片命名  获取时间戳
        String fileName = System.currentTimeMillis() + ".jpg";
        // The file name is the current time in milliseconds plus .jpg, inside the public DCIM
        // folder.
        File file = new File(dirFile, fileName);
        //文件输出流
        FileOutputStream fos;
        try {
            // FileNotFoundException is read as a missing album permission and answered with a
            // settings hint.
            fos = new FileOutputStream(file);
            //压缩保存到本地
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
        //把文件插入到系统图库
        ContentValues values = new ContentValues();
        // Registers the file path with MediaStore, then broadcasts a media scan for the same file
        // so galleries pick it up.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        //保存图片后发送广播通知更新数据库
        Uri uri = Uri.parse("file://" + file);
        QDApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        CustomToast.showToast(QDApplication.getContext(), "保存二维码成功", 2000);
    }

    /**
     * Shows page currentPage: resets feedback, updates the counter, restarts the timer and builds
     * four options from the first three distractors plus the right word at a random slot 0 to 3.
     * Needs a page index within the list and at least three distractors, since subList(0, 3)
     * throws otherwise.
     */
    @SuppressLint("SetTextI18n")
    private void initWordData(int currentPage) {
        // Resets the feedback area; playAudio also records ANSWER_TIP as lastAnswerType and leaves
        // the voice button enabled.
        afterClickWord(ANSWER_TIP);
        pageTv.setText(String.format("%s / %s", currentPage, findWordBean.getPage().size()));
        startTime = System.currentTimeMillis();
        words.clear();
        String rightWord = findWordBean.getPage().get(currentPage - 1).getWord();
        Random random = new Random();
        int rightPos = random.nextInt(4);
        int pageCount = findWordBean.getPage().size();
        int voicePageIndex = currentPage - 1;
        //到下一页时，页数已经超过总界数
        if (voicePageIndex >= pageCount) {
            // Clamps the audio index to the last page, e.g. currentPage 6 of 5 uses index 4.
            voicePageIndex = pageCount - 1;
        }
        // The word clip is addressed by the page's phonetic field with .mp3 appended.
        String wordVoice = "http://audio.example/lorrarex/audioNewBz/ownwordNew/" +
                findWordBean.getPage().get(voicePageIndex).getPhonetic() + ".mp3";
        List<FindWordBean.PageBean> pageBean = findWordBean.getPage();
        String promptAudio = pageBean.get(currentPage - 1).getPromptAudioNew();//老师的音频讲解
        List<String> distractors = findWordBean.getPage().get(currentPage - 1).getOther().subList(0, 3);//取前三个干扰字
        ArrayList<String> wordOptions = new ArrayList<>(distractors);
        // Inserting shifts later entries right: distractors [A, B, C] with rightPos 1 give [A, X,
        // B, C].
        wordOptions.add(rightPos, rightWord);
        words.clear();
        words.addAll(wordOptions);
        // The adapter learns the right slot and is unlocked by clickPos -1 before redrawing.
        adapter.setRightPos(rightPos);
        adapter.setClickPos(-1);
        adapter.notifyDataSetChanged();
        // First page of mode 1, after the guide, when launched with fromActivity 0: an intro clip
        // plays first and the prompt starts on its completion.
        if (currentPage == 1 && type == 1 && SPManager.isFinded(this) && fromActivity == 0) {
            SoundUtils.getInstance().playMp3(R.raw.testword, mediaPlayer -> playTipAudio(wordVoice, promptAudio));
            return;
        }
        playTipAudio(wordVoice, promptAudio);
    }

    /**
     * Plays the word clip and, when it completes, resets that player and plays the teacher prompt,
     * so the two clips run one after the other.
     */
    private void playTipAudio(String wordVoice, String promptAudio) {
        SoundUtils.getInstance().playOnline(wordVoice, mediaPlayer -> {
            mediaPlayer.reset();
            SoundUtils.getInstance().playOnline(promptAudio, false);
        });
    }

    /**
     * 判断R文件中是否存在指定名字的资源
     *
     * @param fileName 资源文件名
     * @return 是否存在
     */
    public boolean fileIsExists(String fileName) {
        // Scans the fields of R.raw by reflection for an exact name match; an exception stops the
        // scan and the method returns false.
        Field[] fields = R.raw.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                if (fields[i].getName().equals(fileName)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return false;
    }

    /**
     * 提交测试
     *
     * @param isRight
     */
    private void submitTest(int isRight) {
        // Posts one result for the shown page; nothing is sent before pages are loaded.
        if (findWordBean != null && findWordBean.getPage() != null) {
            int n = currentPage - 1;
            int id;
            // An index outside the page list reports id 0 instead of throwing.
            if ((findWordBean.getPage().size() <= n) || (n < 0)) {
                id = 0;
            } else {
                id = findWordBean.getPage().get(n).getId();
            }
            long endTime = System.currentTimeMillis();
            long testTime = (endTime - startTime) / 1000;
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("id", id);
            // Right answers report 1; wrong taps and Next skips both report -1.
            jsonObject.put("know", isRight == ANSWER_RIGHT ? 1 : -1);
            jsonObject.put("test_time", testTime);
            jsonObject.put("hardware", Build.BRAND);
            // Maps the mode to the server's test type; any unknown mode is reported as normal.
            if (type == 0) {
                jsonObject.put("test_type", "normal");
            } else if (type == 1) {
                jsonObject.put("test_type", "child");
            } else if (type == 2) {
                jsonObject.put("test_type", "review");
            } else if (type == 3) {
                jsonObject.put("test_type", "article");
            } else {
                jsonObject.put("test_type", "normal");
            }
            String url = "testWordV2/read";
            // The response is not inspected; the run continues on the feedback audio regardless.
            ApiService.getInstance(this).jsonCookieUidPost(url, jsonObject.toString()).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // Next was disabled on the last page in onClick; a failed report re-enables
                    // it.
                    if (currentPage == totalPage) {
                        nextBtn.setEnabled(true);
                    }
                }
            });
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        Window window = this.getWindow();
        // Paired with onResume so the screen stays awake only while the activity is visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MobclickAgent.onResume(this);
        // Each resume restarts CloudMessageSender's read timer with 0.
        CloudMessageSender.INSTANCE.startReadTimer(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Leaving the foreground stops any prompt or feedback clip.
        SoundUtils.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles home, voice replay and Next; the back arrow has its own listener from onCreate.
     */
    @OnClick({R.id.home_btn, R.id.next_btn, R.id.voice_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_btn:
                finish();
                return;
            case R.id.voice_btn:
                // Replays the shown page's word and prompt clips only when a page exists for
                // currentPage.
                if (findWordBean != null && findWordBean.getPage() != null && currentPage <= findWordBean.getPage().size()) {
                    String wordVoice = "http://audio.example/lorrarex/audioNewBz/ownwordNew/" +
                            findWordBean.getPage().get(currentPage - 1).getPhonetic() + ".mp3";
                    String promptAudio = findWordBean.getPage().get(currentPage - 1).getPromptAudioNew();
                    playTipAudio(wordVoice, promptAudio);
                }
                break;
            case R.id.next_btn://下一个按钮
                if (findWordBean == null) return;
                // Next does nothing but show a toast without a network connection.
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    // On the last page Next is disabled so the finish cannot be triggered twice;
                    // submitTest or setReadFlag failures enable it again.
                    if (currentPage == totalPage) {
                        nextBtn.setEnabled(false);
                    }
                    // Voice enabled means the page is unanswered: the right cell is revealed,
                    // feedback runs as a skip and the completion of that clip calls goNext.
                    if (voiceBtn.isEnabled()) {
                        adapter.setClickPos(adapter.getRightPos());
                        adapter.notifyDataSetChanged();
                        afterClickWord(ANSWER_NEXT);
                        submitTest(ANSWER_NEXT);
                    } else {
                        // The page is already answered and its feedback may still be playing; the
                        // clip is cut and goNext runs now with the recorded answer type.
                        SoundUtils.getInstance().stop();
                        goNext(lastAnswerType);
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "无网络连接", 2000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击汉字后，界面展示
     */
    @SuppressLint("CheckResult")
    private void afterClickWord(int type) {
        // Sets the dog image, praise animation and tip text for the answer type, then hands the
        // same type to playAudio; the parameter shadows the mode field of the same name.
        if (type == ANSWER_TIP) {
            rightIv.setVisibility(View.GONE);
            ivTipDog.setVisibility(View.VISIBLE);
            ivTipDog.setImageResource(R.drawable.pad_ic_find_word_tip_dog);
            tvTextTip.setText("请点击语音提示中的汉字");
        } else if (type == ANSWER_RIGHT) {
            rightIv.setVisibility(View.VISIBLE);
            ivTipDog.setVisibility(View.GONE);
            GlideApp.with(this).load(R.drawable.anim_dog_praise).optionalTransform(new CenterCrop()).into(rightIv);
            // Read before playAudio advances rightIndex, so the praise text matches the clip that
            // plays.
            tvTextTip.setText(rightText[rightIndex]);
        } else if (type == ANSWER_WRONG || type == ANSWER_NEXT) {
            rightIv.setVisibility(View.GONE);
            ivTipDog.setVisibility(View.VISIBLE);
            tvTextTip.setText(comfortText);
            ivTipDog.setImageResource(R.drawable.ic_find_word_error);

        }
        playAudio(type);
    }

    private void playAudio(int type) {
        // Stored even for ANSWER_TIP, so an unanswered page has lastAnswerType 0.
        lastAnswerType = type;
        int regDay = MySelfInfo.getInstance().getRegDayNum();
        Log.d("===wpt===", "regDay=" + regDay);
        // The audio switch defaults to on when the preference is absent.
        boolean findWordAudioSwitch = SPUtil.getBooleanValue(this, "findWordAudioSwitch", true);
        if (type == ANSWER_RIGHT) {
            // With the switch off every right answer plays the one plain clip and rightIndex stays
            // put.
            int rightAudio = findWordAudioSwitch ? rightRaw[rightIndex] : R.raw.find_word_right;
            SoundUtils.getInstance().playMp3(rightAudio, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    goNext(type);
                }
            });
            // The index wraps with the array length, e.g. 2 becomes 3 % 3 = 0.
            if (findWordAudioSwitch)
                rightIndex = ++rightIndex % rightText.length;
        } else {
            // Wrong answers and skips start from the simple clip; only the cases below replace it.
            int wrongAudio = R.raw.find_word_wrong_simple;
            if (type == ANSWER_WRONG) {
                if (findWordAudioSwitch) {
                    //答错时前26天只在第一次答错播放鼓励语音
                    if (regDay < 26 && wrongCount == 0) {
                        // Before registration day 26 and on the first wrong tap only, a random
                        // comfort clip plays; e.g. day 10 gives comfort once, then the simple
                        // clip.
                        Random random = new Random();
                        int index = random.nextInt(4);
                        wrongAudio = wrongRaw[index];
                    }
                } else {
                    // With the switch off a separate fixed wrong clip is used and wrongCount is
                    // not raised.
                    wrongAudio = R.raw.find_word_wrong;
                }
                if (findWordAudioSwitch) wrongCount++;
                // Completion of the wrong clip advances the page.
                SoundUtils.getInstance().playMp3(wrongAudio, mediaPlayer -> goNext(type));
            } else if (type == ANSWER_NEXT) {
                if (!findWordAudioSwitch)
                    wrongAudio = R.raw.find_word_wrong;
                SoundUtils.getInstance().playMp3(wrongAudio, mediaPlayer -> goNext(type));
            }
        }
        // Disabling the voice button marks the page as answered, which goNext and the Next button
        // rely on; the tip case leaves it enabled.
        if (type != ANSWER_TIP)
            setVoiceBtnState(false);
    }

    private void setVoiceBtnState(boolean state) {
        // The enabled flag is also the page-answered marker; alpha 0.5 shows the disabled state.
        voiceBtn.setEnabled(state);
        voiceBtn.setAlpha(state ? 1.0f : 0.5f);
    }

    /**
     * On success it asks the home screen to refresh and moves to the result page. On failure the
     * activity stays on the finished last page, and Next is enabled again to retry.
     */
    private void setReadFlag() {
        // Marks the article id with read flag 3 through the setReadFlag endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("readflag", "3");
        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    SPUtil.setBooleanValue(FindWordActivity.this, "need_refresh_home", true);
                    goBreakThroughAchievementActivity();
                    finish();
                } else {
                    // Disabling the voice button puts the page back in the answered state, so the
                    // next Next press runs goNext and calls this method again.
                    setVoiceBtnState(false);
                    nextBtn.setEnabled(true);
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                setVoiceBtnState(false);
                nextBtn.setEnabled(true);
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * 进入达成页
     */
    private void goBreakThroughAchievementActivity() {
        // A positive id opens the achievement screen with knowSet as a list, the page total and
        // forwarded intent extras; needSetFlag defaults to true. Other ids open the words report
        // with page and new-word counts. Set order is not kept in the list.
        if (id > 0) {
            startActivity(new Intent(FindWordActivity.this, BreakThroughAchievementActivity.class)
                    .putStringArrayListExtra("new", new ArrayList<>(knowSet))
                    .putExtra("id", id)
                    .putExtra("readFlag", 3)
                    .putExtra("total", findWordBean.getPage().size())
                    .putExtra("title", getIntent().getStringExtra("title"))
                    .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                    .putExtra("reportId", getIntent().getStringExtra("reportId"))
                    .putExtra("readParcelable", readParcelable)
                    .putExtra("needSetFlag", getIntent().getBooleanExtra("needSetFlag", true))
                    .putExtra("sourceType", sourceType));
        } else {
            //如果是字词的闯关返回的时候
            startActivity(new Intent(QDApplication.getContext(), WordsReportIndexActivity.class)
                    .putExtra("findWordSize", findWordBean.getPage().size())
                    .putExtra("newKnow", knowSet.size())
                    .putExtra("readParcelable", readParcelable)
                    .putExtra("type", 2));
        }

    }

    /**
     * Built once and reused; later calls only reshow it when hidden.
     */
    private CustomDialog vipDialog;

    /**
     * VIP到期提示弹窗
     */
    private void showVIPExpireDialog() {
        if (vipDialog == null) {
            MySelfInfo.getInstance().getCache(this);
            vipDialog = new CustomDialog(this);
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            // A null nickname becomes an empty string in the greeting.
            vipDialog.setTitle("亲爱的" + Objects.toString(MySelfInfo.getInstance().getNickname(), "")).setNegtive("取消")
                    .setPositive("前往").showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容150小时轻松认识会3000字！", "开通会员，继续阅读吧！")
                    .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    vipDialog.dismiss();
                    // The constant is on the left of equals, so a null markType leads to isStory
                    // false.
                    if ("故事".equals(markType)) {
                        startActivity(new Intent(FindWordActivity.this, VIPActivity.class)
                                .putExtra("isStory", true).putExtra("readParcelable", readParcelable));
                    } else {
                        startActivity(new Intent(FindWordActivity.this, VIPActivity.class)
                                .putExtra("isStory", false).putExtra("readParcelable", readParcelable));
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
     * A blocking notice whose only button closes the activity.
     */
    private void showKnowDialog(String title, String content) {
        MatureDialog dialog = new MatureDialog(FindWordActivity.this);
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
     * Not used in review mode. A successful result whose data passes needShowParentClassDialog
     * opens the parent-class dialog; any other result, including a failed call, opens the VIP
     * alert, with null data on failure.
     */
    private void getParentClassList() {
        if (type == 2) return;
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                ParentClassData data = SQJSONUtils.parseObject(result.getDataStr(), ParentClassData.class);
                List<ParentClassBean> link = null;
                if (data != null) {
                    link = data.getLink();
                }
                if (result.isSuccess() && TopLevelUtilsKt.needShowParentClassDialog(data)) {
                    showParentClassDialog(data);
                } else {
                    DialogUtils.INSTANCE.showVipAlertDialog(FindWordActivity.this, data, true, readParcelable != null ? readParcelable.getSourcePage() : "首页绘本");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                DialogUtils.INSTANCE.showVipAlertDialog(FindWordActivity.this, null, true, readParcelable != null ? readParcelable.getSourcePage() : "首页绘本");
            }
        });
    }

    /**
     * Ignores null data or a destroyed activity and never stacks a second dialog; a hidden
     * existing dialog is shown again. Market orders (flag 1) go to the market dialog, which is not
     * kept, so each call builds it anew.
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
        } else {
            if (data.getIsMarketOrder() == 1) {
                DialogUtils.INSTANCE.showParentMarketDialog(FindWordActivity.this, data);
            } else {
                parentClassDialog = new ParentClassDialog(this, data);
                parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {
                    @Override
                    public void onAddTeacherClick() {
                        parentClassDialog.addTeacher();
                    }

                    @Override
                    public void onCloseClick() {
                        // Closing the parent-class dialog ends the quiz screen.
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
    }

    /**
     * Returns true when it opened a blocking dialog, so callers must not load pages. Home-school
     * accounts are checked first: outside rest time they get the expiry notice, inside it they
     * pass without the trial check.
     */
    private boolean handlerOneChance() {
        SharedPreferences sharedPreferences = getSharedPreferences("设置版本", Context.MODE_PRIVATE);
        boolean isSchoolRestTime = sharedPreferences.getBoolean("isSchoolRestTime", false);
        if (sharedPreferences.getString("isVersionType", "").equals("homeSchool")) {
            if (!isSchoolRestTime) {
                showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                return true;
            } else {
                return false;
            }
        }

        // A non-VIP user with an unused trial sees the trial dialog once; after it is
        // acknowledged, oneChanceDialogShowen lets them through.
        if (!MySelfInfo.getInstance().isVip() && (hasOncChance)) {
            if (oneChanceDialogShowen) {
                return false;
            }
            OneChanceAlert();
            return true;
        }
        return false;
    }


    /**
     * Confirming stores the experienced flag and loads pages; cancelling closes the activity.
     */
    private void OneChanceAlert() {
        OneChanceAlertDialog dialog = new OneChanceAlertDialog(FindWordActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new OneChanceAlertDialog.OnClickBottomListener() {
            @Override
            public void onLessonClick() {
                SPManager.setExperienced(FindWordActivity.this, true);
                oneChanceDialogShowen = true;
                dialog.dismiss();
                getData();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    public boolean checkOneChance() {
        // True while YUtils reports the trial chance as unused.
        return !YUtils.isUseOncChance(this);

    }

    /**
     * Asks whether a trial class is open for this user; the string "true" leads to
     * getParentClassList and any other value to the VIP expiry dialog.
     */
    public void getOpenTrialClass() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SPManager.getUid(QDApplication.getContext()));
        ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // Concatenating with "" turns a null result into "null", which falls to the
                    // expiry branch instead of throwing.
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

    @Override
    public void onBackPressed() {
        // In mode 3 back is ignored once pages are loaded; before that it works normally.
        if (type == 3 && findWordBean != null) return;
        super.onBackPressed();
    }

    /**
     * Stops whatever is playing before the mode-3 guide clip so the two do not overlap.
     */
    private void playGuideVoice() {
        if (SoundUtils.getInstance() != null) {
            SoundUtils.getInstance().stop();
        }
        SoundUtils.getInstance().playMp3(R.raw.dir_fuxi);
    }

    /**
     * Sets VIP status from the server's remaining time, then loads pages for VIP users or checks
     * for a trial class otherwise.
     */
    private void getRestTime() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("schoolIndex/getUserRestTime", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A response after destruction is dropped.
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                String isVersionType = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).getString("isVersionType", "");
                if (result.isSuccess()) {
                    JSONObject jsonObject = JSONObject.parseObject(result.getResultStr().toString());
                    Integer time = Integer.valueOf(jsonObject.getString("restTime"));
                    Integer schoolTime = Integer.valueOf(jsonObject.getString("schoolRestTime"));
                    MySelfInfo.getInstance().getCache(QDApplication.getContext());
                    // Home-school users count as VIP when schoolRestTime is above 0, others when
                    // restTime is; e.g. home-school with schoolRestTime 0 and restTime 120 is not
                    // VIP.
                    if (Objects.equals(isVersionType, "homeSchool")) {
                        MySelfInfo.getInstance().setVip(schoolTime > 0);
                    } else {
                        MySelfInfo.getInstance().setVip(time > 0);
                    }
                    if (MySelfInfo.getInstance().isVip()) {
                        getData();
                    } else {
                        getOpenTrialClass();
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure leaves the screen without pages and shows only a toast.
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }
}
