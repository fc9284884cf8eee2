/*
 * Shows the reward screen after a reading level is finished. The readFlag extra (1, 2 or 3,
 * default 1) picks the images, the text and the next step. onCreate reads the launch extras. For
 * level 3 it fetches a word test report; for other levels it fetches reading progress and starts a
 * six-second countdown that moves on by itself. Either response fills the nickname, the rank text,
 * the known-word grid and an optional QR code. Moving to the next level is guarded by one
 * AtomicBoolean, starts the matching activity and finishes this one. Share actions open a bottom
 * sheet whose choices send WeChat links or images, save a generated image, or pass it to another
 * platform.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.WordKnowRvAdapter;
import com.pelralia.melmenex.base.SqBaseActivity;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.bean.ReadProcessBean;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.bean.WordsReport;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.glide.GlideApp;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.share.SharePlatform;
import com.pelralia.melmenex.share.SqShare;
import com.pelralia.melmenex.share.model.ShareImageContent;
import com.pelralia.melmenex.share.util.SaveUtilsKt;
import com.pelralia.melmenex.share.util.ShareBitmapCreator;
import com.pelralia.melmenex.share.util.ShareBottomSheetKt;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.ZXingUtils;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BreakThroughAchievementActivity extends SqBaseActivity {
    private static final String WECHAT_FRIEND = "1";
    private static final String WECHAT_MOMENTS = "2";
    private static final String SHARE_tYPE_OTHER = "3";
    /**
     * Source codes sent by logReadCompletion: readFlag 1 sends FIRST_LEVEL_COMPLETE, readFlag 2
     * sends READ_SOURCE_OTHER ("3"), and readFlag 3 sends THIRD_LEVEL_COMPLETE ("2").
     */
    private static final String FIRST_LEVEL_COMPLETE = "1";
    private static final String THIRD_LEVEL_COMPLETE = "2";
    private static final String ACHIEVEMENT_BUTTON = "1";
    private static final String RECORD_BUTTON = "2";
    private static final String READ_SOURCE_OTHER = "3";
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.iv_start) ImageView ivStart;
    @BindView(R.id.share_iv_bg)
    ImageView ivShareBg;
    @BindView(R.id.next_btn)
    ImageView ivNext;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.rank_tv)
    TextView rankTv;
    @BindView(R.id.share_nickname_tv)
    TextView shareNicknameTv;
    @BindView(R.id.share_rank_tv)
    TextView shareRankTv;
    @BindView(R.id.break_through_share_layout)
    View shareLayout;
    @BindView(R.id.gv)
    RecyclerView gv;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.share_btn)
    Button shareBtn;
    @BindView(R.id.tvGotoRead)
    View tvGotoRead;
    @BindView(R.id.temp_layout)
    View tempLayout;
    @BindView(R.id.tv_load_more)
    View tvLoadMore;

    @BindView(R.id.iv_erweima)
    ImageView ivQrcode;

    private String shareNickName;
    /**
     * Rank text as last shown, kept so both the on-screen rank view and the hidden share layout
     * show the same styled text.
     */
    private Spanned shareRank;
    /**
     * Auto-advance timer, created only for levels 1 and 2. It is cancelled by clickShare and
     * onDestroy so it cannot call gotoNextLevel after the user starts sharing or the screen is
     * gone.
     */
    private TimeCountDown mCountDown;
    private WordKnowRvAdapter adapter;
    /**
     * Words newly learned in this session, passed in the "new" extra. This may be null, and every
     * use checks for that first.
     */
    private ArrayList<String> newKnow;
    private int readFlag = 1; //1:第一关识字完成 2:第二关是字完成 3:第三关是字完成
    private int id;
    private boolean mIsPictureBook = true;

    private HashMap<String, String> readSourceMap = new HashMap<>();
    private HashMap<String, String> shareTypeMap = new HashMap<>();
    private ReadParcelable readParcelable;
    /**
     * Backing list for the grid adapter. It only ever grows, and setKnowWordsRv and the scroll
     * listener append to it in pages of at most 150.
     */
    private ArrayList<Word> knowWordList = new ArrayList<>();

    private WordsReport wordsReport;
    /**
     * Set on the first call to gotoNextLevel so the countdown finish and repeated taps can start
     * the next activity only once.
     */
    private AtomicBoolean readGotoNext = new AtomicBoolean(false);
    private boolean haveReadLead = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_through_index);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setStatusBarTextColor(false);
        gv.setFocusable(false);
        // The current readFlag value (1) is the default, so a missing extra means level 1.
        readFlag = getIntent().getIntExtra("readFlag", readFlag);
        newKnow = getIntent().getStringArrayListExtra("new");
        id = getIntent().getIntExtra("id", -1);
        mIsPictureBook = getIntent().getBooleanExtra("isPictureBook", true);
        haveReadLead = getIntent().getBooleanExtra("haveReadLead", false);
        readParcelable = getIntent().getParcelableExtra("readParcelable");
        //埋点：这个页面进来（按关卡区分）
        String event = readFlag == 1 ? "Read_FirstRead_Finish"
                : readFlag == 2 ? "Read_SecondRead_Finish" : readFlag == 3 ? "Read_ThirdRead_Finish" : "";
        // For a readFlag outside 1 to 3 the event name computed above is the empty string.
        MobConstants.INSTANCE.pushWithSourcePage(this, event, readParcelable);
        // CircleCrop is applied as an optional transform, so the level image is shown clipped to a
        // circle.
        CircleCrop multi = new CircleCrop();
        GlideApp.with(this).load(getStartAnimSrc()).
                optionalTransform(multi).into(ivStart);
        ivNext.setImageResource(getNextIvBg());
        ivShareBg.setImageResource(getShareBg());
        setRoteAnimation();

        // The back button and the "go read" view both just finish this activity. The hardware back
        // key is handled separately in onBackPressed.
        backBtn.setOnClickListener(v -> {
            goBack();
        });
        tvGotoRead.setOnClickListener(v -> {
            goBack();
        });
        // Level 3 has no countdown. Kindergarten accounts get the share icon and "go read" view
        // without a back button; other accounts get the back button and temp layout instead. Both
        // branches load the test report.
        if (readFlag == 3) {
            if (LoginAccountManager.isKindergartenAccount(this)) {
                backBtn.setVisibility(View.GONE);
                tempLayout.setVisibility(View.GONE);
                nextTv.setVisibility(View.GONE);
                ivShare.setVisibility(View.VISIBLE);
                tvGotoRead.setVisibility(View.VISIBLE);
            } else {
                tempLayout.setVisibility(View.VISIBLE);
                nextTv.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                backBtn.setVisibility(View.VISIBLE);
                tvGotoRead.setVisibility(View.GONE);
            }

            getResult();
        } else {
            // Levels 1 and 2 load reading progress and show the next-level text. The 6000 ms timer
            // ticks every second and advances to the next level when it finishes.
            getReadProcess();
            backBtn.setVisibility(View.GONE);
            tempLayout.setVisibility(View.GONE);
            nextTv.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            mCountDown = new TimeCountDown(6000, 1000);
            mCountDown.start();
        }
        logReadCompletion(readFlag);
    }

    /**
     * Sends one page-read log. For readFlag values outside 1 to 3 the map stays empty and the log
     * is still pushed without a source.
     */
    private void logReadCompletion(int readFlag) {
        Map<String, String> param = new HashMap<>();
        switch (readFlag) {
            case 1:
                param.put("source", FIRST_LEVEL_COMPLETE);
                break;
            case 2:
                param.put("source", READ_SOURCE_OTHER);
                break;
            case 3:
                param.put("source", THIRD_LEVEL_COMPLETE);
                break;
            default:
                break;
        }
        AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, "logs/articlePageReadLog", param);
    }

    /**
     * Chooses the level's start image. Any unknown readFlag falls back to the level 1 image.
     */
    private int getStartAnimSrc() {
        switch (readFlag) {
            case 1:
                return R.drawable.ue_break_through_4_1;
            case 2:
                return R.drawable.ue_break_through_4_2;
            case 3:
                return R.drawable.ue_break_through_4_3;
            default:
                return R.drawable.ue_break_through_4_1;
        }
    }

    /**
     * Any readFlag other than 1 or 2 uses the third share background.
     */
    private int getShareBg() {
        if (readFlag == 1) {
            return R.drawable.achievement_share_1;
        } else if (readFlag == 2) {
            return R.drawable.achievement_share_2;
        } else {
            return R.drawable.achievement_share_3;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The scale animations started in onResume are cleared here, so each return to the
        // foreground restarts them once rather than stacking them.
        ivNext.clearAnimation();
        nextTv.clearAnimation();
    }

    /**
     * Pulses the view between 90% and 110% of its size around its center. Each one-second pass
     * reverses, and it repeats forever until cleared.
     */
    private void setScaleAnimation(View inView) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f,
                0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        inView.startAnimation(scaleAnimation);
    }

    /**
     * Spins the light image around its center. A repeat count of 2 gives three 10-second turns (30
     * s in total), and fillAfter keeps the final angle instead of snapping back.
     */
    private void setRoteAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(10000);
        rotateAnimation.setRepeatCount(2);
        rotateAnimation.setFillAfter(true);
        ivLight.startAnimation(rotateAnimation);
    }

    /**
     * Picks the next-button image for the level. Pads matched by is1500pxPad get the pad-sized
     * variant of each image.
     */
    private int getNextIvBg() {
        if (readFlag == 1) {
            return SQDeviceInfoUtil.is1500pxPad(this) ? R.drawable.pad_ic_read_book : R.drawable.ic_read_book;
        } else if (readFlag == 2) {
            return SQDeviceInfoUtil.is1500pxPad(this) ? R.drawable.pad_ic_find_word_button : R.drawable.ic_find_word_button;
        } else {
            return SQDeviceInfoUtil.is1500pxPad(this) ? R.drawable.pad_ic_record_button : R.drawable.ic_record_button;
        }

    }

    /**
     * Requests reading progress with no extra parameters and shows loading until a response or
     * failure arrives. Callbacks that arrive after the activity is finishing or destroyed are
     * ignored.
     */
    private void getReadProcess() {
        HashMap<String, String> params = new HashMap<>();
        showLoading();
        ApiService.getInstance(this).getUid("report/readProcess", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> reResponse) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(reResponse.body());
                if (result.isSuccess()) {
                    ReadProcessBean readProcessBean = SQJSONUtils.parseObject(result.getDataStr(), ReadProcessBean.class);
                    // If the data cannot be parsed, only the loading view is dismissed and the
                    // screen keeps its empty texts.
                    if (readProcessBean == null) {
                        dismissLoading();
                        return;
                    }

                    String chs = readProcessBean.getUserSimpleInfo().getNickName();
                    shareNickName = String.format("TO：%s", chs);
                    nicknameTv.setText(shareNickName);
                    shareNicknameTv.setText(shareNickName);
                    int readNum = readProcessBean.getReadNum();
                    int words = readProcessBean.getReadWordNum();
                    // The spans below depend on this exact template. The count fills the slot
                    // after the four characters 已阅读了, then comes "(篇·次)" (5 characters), then
                    // 文章，共计 (5 characters), then the word total.
                    String rankStr = String.format("已阅读了%s(篇·次)文章，共计%s个字。每天阅读，发现更美好的世界！", readNum, words);
                    SpannableStringBuilder rank = new SpannableStringBuilder(rankStr);
                    // With readNum 12 and words 340: endPosition is 6. The colour span covers 4 to
                    // 11, which is "12(篇·次)". The size span enlarges only 4 to 6. startNum is 16,
                    // and the last span colours "340" at 16 to 19.
                    int startPosition = 4;
                    int endPosition = rankStr.indexOf("(", startPosition);
                    rank.setSpan(new ForegroundColorSpan(ContextCompat.getColor(QDApplication.getContext(), R.color.color_FE690F)), startPosition, endPosition + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    rank.setSpan(new RelativeSizeSpan(1.286f), startPosition, endPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int startNum = endPosition + 10;
                    rank.setSpan(new ForegroundColorSpan(ContextCompat.getColor(QDApplication.getContext(), R.color.color_FE690F)), startNum, startNum + String.valueOf(words).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    shareRank = rank;
                    rankTv.setText(rank);
                    shareRankTv.setText(rank);

                    // Fills the grid with the server's word list and, when a channel link is
                    // present, draws it as a QR code.
                    setKnowWordsRv(readProcessBean.getWordDTOs());
                    if (readProcessBean.getChannelLink() != null) {
                        setQRCode(readProcessBean.getChannelLink());
                    }
                }
                dismissLoading();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dismissLoading();
            }
        });
    }





    /**
     * Requests the level 3 test report for this article id. It sends knowWordNum only when new
     * words were passed in. On success it first fires the separate setReport call and then parses
     * the words report.
     */
    private void getResult() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("id", String.valueOf(id));
        if (newKnow != null) {
            params.put("knowWordNum",String.valueOf(newKnow.size()));
        }
        showLoading();
        ApiService.getInstance(this).getUid("report/test", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    getReport();
                    wordsReport = SQJSONUtils.parseObject(result.getDataStr(), WordsReport.class);
                    if (wordsReport != null) {
                        String nickName = wordsReport.getUserRank().getNickName();
                        int count = wordsReport.getWords().size();
                        shareNickName = String.format("TO：%s", nickName);
                        nicknameTv.setText(shareNickName);
                        shareNicknameTv.setText(shareNickName);
                        String rankStr;
                        // Each report word found in newKnow is flagged as new. With new words, the
                        // text gives both the new count and the total; otherwise it gives only the
                        // total with a different highlight colour.
                        if (newKnow != null) {
                            for (Word w : wordsReport.getWords()) {
                                for (String nw : newKnow) {
                                    if (nw.equals(w.getWord())) {
                                        w.setNew(true);
                                        break;
                                    }
                                }
                            }
                            rankStr = "    太棒了！你点亮了这篇文章的3颗星，新认识了<font color=\"#FF7A21\">" + newKnow.size() + "</font>个汉字， 现在总共认识了<font color=\"#FF7A21\">" + count+"</font>个汉字！";
                        } else {
                            rankStr = "    太棒了！经过阅读，现在总共认识了<font color=\"#008AF9\">" + count + "</font>个汉字！<br>    继续加油哟～～";
                        }
                        // The text carries font tags and a line break, so Html.fromHtml turns it
                        // into a styled Spanned before it is shown and kept for sharing.
                        shareRank = Html.fromHtml(rankStr);
                        rankTv.setText(shareRank);
                        shareRankTv.setText(shareRank);
                        setKnowWordsRv(wordsReport.getWords());
                        if (wordsReport.getChannelLink() != null) {
                            setQRCode(wordsReport.getChannelLink());
                        }
                    }
                }
                dismissLoading();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * 设置二维码
     */
    private void setQRCode(String Link) {
        if (ivQrcode != null) {
            // Encodes the link at the view's current width and height, using UTF-8,
            // error-correction level H and margin "1", with black modules on a transparent
            // background.
            Bitmap bmp = ZXingUtils.createQRCodeBitmap(Link, ivQrcode.getWidth(), ivQrcode.getHeight(),
                    "UTF-8", "H", "1",
                    Color.BLACK, Color.TRANSPARENT);
            ivQrcode.setImageBitmap(bmp);
        }

    }


    /**
     * Binds the known-word grid with 8 columns. On the first load, lists of 150 or fewer words are
     * added whole and the load-more view is hidden; longer lists add only the first 150 and keep
     * load-more visible. A new adapter and layout manager are created on every call.
     */
    private void setKnowWordsRv(final List<Word> allWords) {
        if (allWords != null) {
            int oldCount = knowWordList.size();
            int newCount = allWords.size();
            // A backing list that is already as large as the new list is not refilled, so repeated
            // calls do not duplicate words.
            if (oldCount < newCount) {
                //如果旧的集合比新的集合的数量少，说明处于初始化的状态
                if (newCount <= 150) {
                    tvLoadMore.setVisibility(View.INVISIBLE);
                    knowWordList.addAll(allWords);
                } else {
                    //太大的情况下，先只加载前150个
                    knowWordList.addAll(allWords.subList(0, 150));
                }
            } else {
                tvLoadMore.setVisibility(View.INVISIBLE);
            }
        } else {
            tvLoadMore.setVisibility(View.INVISIBLE);
        }

        adapter = new WordKnowRvAdapter(this, knowWordList, false);
        gv.setLayoutManager(new GridLayoutManager(this, 8));
        gv.setAdapter(adapter);
        // Paging is wired only when there are more than 150 words. The listener keeps its own
        // reference to allWords and reads from it on each page.
        if (allWords != null && allWords.size() > 150) {
            gv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                //界面状态
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    //判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (allWords == null) {
                            return;
                        }
                        int lastPosition = -1;
                        //获取最后一个可见的ItemPosition
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof GridLayoutManager) {
                            GridLayoutManager gridLayout = ((GridLayoutManager) layoutManager);
                            lastPosition = gridLayout.findLastVisibleItemPosition();
                        }
                        Log.d("===wpt===", "lastPosition=" + lastPosition);
                        // 时判断界面显示的最后item的position是否等于itemCount总数-1也就是最后一个item的position
                        //如果相等则说明已经滑动到最后了
                        if (recyclerView.getLayoutManager() != null && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            Log.d("===wpt===", "滑动到底部了");
                            int oldCount = knowWordList.size();
                            int newCount = allWords.size();
                            if (oldCount < newCount) {
                                //每次最多再加载150个
                                int salaryLimitCount = 150;
                                int endLine;
                                // For 400 words: the first load shows 0 to 150, the next bottom
                                // hit adds 150 to 300, and the next adds 300 to 400 because only
                                // 100 remain. A further hit finds nothing left and hides
                                // load-more.
                                if (newCount - oldCount < salaryLimitCount) {
                                    endLine = newCount - oldCount + oldCount;
                                } else {
                                    endLine = salaryLimitCount + oldCount;
                                }

                                // Appends at the current end and notifies just the inserted range,
                                // so rows already shown are not rebound.
                                knowWordList.addAll(oldCount, allWords.subList(oldCount, endLine));
                                adapter.notifyItemRangeInserted(oldCount, endLine - oldCount);
                            } else {
                                // 已全部加载
                                tvLoadMore.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    /**
     * Posts the article id to the report endpoint. Both callbacks are empty, so the result never
     * affects this screen.
     */
    public void getReport() {
        HashMap<String, String> params = new HashMap<>();
        params.put("articleId", "" + id);
        ApiService.getInstance(BreakThroughAchievementActivity.this).getUid("articleComprehension/setReport", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics resume and pause calls are paired across onResume and onPause.
        MobclickAgent.onResume(this);
        setScaleAnimation(ivNext);
        setScaleAnimation(nextTv);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer from calling gotoNextLevel on a destroyed activity.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    private void goBack() {
        finish();
    }

    /**
     * The invite button opens the share sheet in invite mode, and only while the network is
     * available. The next image and next text both advance, and the share button and share icon
     * both go through clickShare.
     */
    @OnClick({R.id.next_btn, R.id.share_btn, R.id.invent_btn,R.id.next_tv, R.id.ivShare})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invent_btn:
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    showSimpleBottomSheetGrid(true);
                }
                break;
            case R.id.next_btn:
            case R.id.next_tv:
                gotoNextLevel();
                break;
            case R.id.share_btn:
            case R.id.ivShare:
                clickShare();
                break;
            default:
                break;
        }
    }

    /**
     * The first caller wins and later calls return at once. Level 1 goes to word study, level 2 to
     * find-word, and level 3 to recording. Any other value opens sharing instead.
     */
    private void gotoNextLevel() {
        if (readGotoNext.getAndSet(true)) {
            return;
        }
        readGotoNext.set(true);
        if (readFlag == 1) {
            goToStudyWordActivity();
        } else if (readFlag == 2) {
            goToFindWordActivity();
        } else if (readFlag == 3) {
            goRecordActivity();
        } else {
            clickShare();
        }
    }

    private void goRecordActivity() {
        // Most extras are forwarded from this activity's own launch intent. newKnow is sent as a
        // count, 0 when it is null. This screen then finishes so back does not return to it.
        startActivity(new Intent(this, RecordActivity.class)
                .putExtra("storyId", id)
                .putExtra("title", getIntent().getStringExtra("title"))
                .putExtra("reportId", getIntent().getStringExtra("reportId"))
                .putExtra("needSetFlag", getIntent().getBooleanExtra("needSetFlag", false))
                .putExtra("sourceType", getIntent().getIntExtra("sourceType", -1))
                .putExtra("newType", "闯关")
                .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                .putExtra("tempType", "")
                .putExtra("playGuide", SPUtil.getBooleanValue(this, "audioGuide", true))
                .putExtra("markType", "故事")
                .putExtra("newKnow", newKnow==null?0:newKnow.size())
                .putExtra("readParcelable", readParcelable)
        );
        finish();
    }

    /**
     * Stops the auto-advance and replaces the countdown text with the plain next-level label. The
     * share sheet opens only when the network is available.
     */
    private void clickShare() {
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        String nextStr = readFlag == 1 ? "下一关: 读绘本" : "下一关: 找字闯关";
        nextTv.setText(nextStr);
        if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
            sharePhoto();
        }
    }

    /**
     * Picture books go to StudyWordActivity and store "yes" under isLevel; other content goes to
     * AlbumStudyWordActivity. Both are started as level 2 with back limited, and this screen
     * finishes.
     */
    private void goToStudyWordActivity() {
        if (mIsPictureBook) {
            SPUtil.setStringValue(this, "弹窗状态", "isLevel", "yes");
            startActivity(new Intent(this, StudyWordActivity.class)
                    .putExtra("id", id)
                    .putExtra("playGuide", SPUtil.getBooleanValue(this, "audioGuide", true))
                    .putExtra("readFlag", 2)
                    .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                    .putExtra("backLimit", true)
                    .putExtra("haveReadLead", haveReadLead)
                    .putExtra("readParcelable", readParcelable)
                    .putExtra("markType", "故事"));
        } else {
            startActivity(new Intent(this, AlbumStudyWordActivity.class)
                    .putExtra("id", id)
                    .putExtra("readFlag", 2)
                    .putExtra("playGuide", SPUtil.getBooleanValue(this, "audioGuide", true))
                    .putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                    .putExtra("readParcelable", readParcelable)
                    .putExtra("backLimit", true)
                    .putExtra("markType", "名著连载"));
        }
        finish();
    }

    private void goToFindWordActivity() {
        // Stores "no" under isLevel before opening find-word with type 3 and the audio guide off.
        SPUtil.setStringValue(this, "弹窗状态", "isLevel", "no");
        startActivity(new Intent(this, FindWordActivity.class)
                .putExtra("id", id)
                .putExtra("type", 3)
                .putExtra("readParcelable", readParcelable)
                .putExtra("playGuide", false)
                .putExtra("markType", mIsPictureBook ? "故事" : "名著连载"));
        finish();
    }

    private void sharePhoto() {
        showSimpleBottomSheetGrid(false);
    }

    /**
     * Does nothing once the activity is finishing or destroyed. The invent flag decides whether
     * choices 0 and 1 send the invite web page or the achievement image. Choice 0 is a WeChat
     * friend, 1 is Moments, 2 saves locally, and 3 shares to the other platform. Choice 2 is not
     * logged.
     */
    private void showSimpleBottomSheetGrid(boolean invent) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        QMUIBottomSheet qmuiBottomSheet = ShareBottomSheetKt.createShareBottomSheet(
                this, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        switch (integer) {
                            case 0:
                                if (invent) {
                                    inventWx(false);
                                } else {
                                    shareWxImg(false);
                                }
                                logShare("1");
                                break;
                            case 1:
                                if (invent) {
                                    inventWx(true);
                                } else {
                                    shareWxImg(true);
                                }
                                logShare("2");
                                break;
                            case 2:
                                saveLocal();
                                break;
                            case 3:
                                logShare("3");
                                shareXhsImg();
                                break;
                            default:
                                break;
                        }
                        return null;
                    }
                }
        );

        if (qmuiBottomSheet != null) {
            qmuiBottomSheet.show();
        }

    }

    private static QMUIBottomSheet.BottomGridSheetBuilder getBtnBuilder(QMUIBottomSheet.BottomGridSheetBuilder builder, int TAG_SHARE_WECHAT_FRIEND,
                                                                        int TAG_SHARE_WECHAT_MOMENT,
                                                                        int TAG_SHARE_XHS ,
                                                                        int TAG_SHARE_SAVE) {

        builder.setAddCancelBtn(true);
        if (SqShare.INSTANCE.isWXAppInstalled()) {
            builder.addItem(R.drawable.umeng_socialize_wechat, "分享到微信", TAG_SHARE_WECHAT_FRIEND, 0)
                    .addItem(R.drawable.umeng_socialize_wxcircle, "分享到朋友圈", TAG_SHARE_WECHAT_MOMENT, 0);
        } else {
            builder.addItem(R.drawable.dialog_share_record_save, "保存本地", TAG_SHARE_SAVE, 0);
        }
        //小红书
        if (SqShare.INSTANCE.isXhsInstalled()){
            builder.addItem(R.drawable.dialog_share_record_xhs, "分享到小红书", TAG_SHARE_XHS, 0);
        }

        return builder;
    }

    /**
     * shareTypeMap is reused, so each call overwrites the same three keys: source "1", the level,
     * and the share type code ("1" friend, "2" Moments, "3" other platform).
     */
    private void logShare(String shareType) {
        shareTypeMap.put("source", "1");
        shareTypeMap.put("levelType", String.valueOf(readFlag));
        shareTypeMap.put("shareType", shareType);
        String path = "logs/clickShareAudioOrAchievementLog";
        AnalyticsManager.INSTANCE.pushLogWithIdDiff(this, path, shareTypeMap);
    }

    /**
     * Sends a fixed invite web page to WeChat. Target 1 is Moments and 0 is a chat.
     */
    public void inventWx(boolean isShareCircle) {
        String linkUrl = "https://share.example/page/unFollowNew.html";
        String msgTitle = "快来测一测你认识多少字！";
        String msgDescription = "最新科技！！用AI定制阅读内容，150小时认识3000字！";
        SQShareToWxUtils.shareWebToWx(this, isShareCircle ? 1 : 0, linkUrl,
                "", msgTitle, msgDescription);
    }
    /**
     * Shares the current on-screen rendering of the hidden share layout, taken from its drawing
     * cache, as the image.
     */
    public void shareWxImg(boolean isShareCircle) {
        shareLayout.setDrawingCacheEnabled(true);
        shareLayout.buildDrawingCache();
        SQShareToWxUtils.shareImageToWx(this, shareLayout.getDrawingCache(), isShareCircle ? 1 : 0);
    }

    /**
     * Draws a separate achievement image from the current rank text and level, writes it to a
     * file, and shows the saved toast only when a Uri comes back.
     */
    private Uri saveLocal() {
        Bitmap shareBitmap = ShareBitmapCreator.INSTANCE.createReadingAchievementShareImg(LayoutInflater.from(this), shareRankTv.getText(), readFlag);
        Uri shareSaveLocalUri = SaveUtilsKt.saveBitmapToFile(shareBitmap);
        if (shareSaveLocalUri != null) {
            CustomToast.showToast(BreakThroughAchievementActivity.this, "图片已保存到相册");
        }
        return shareSaveLocalUri;
    }


    /**
     * Builds the same image as saveLocal. If saving fails and no Uri comes back, nothing is
     * shared.
     */
    public void shareXhsImg() {
        Bitmap shareBitmap = ShareBitmapCreator.INSTANCE.createReadingAchievementShareImg(LayoutInflater.from(this), shareRankTv.getText(), readFlag);
        Uri shareImgUri = SaveUtilsKt.saveBitmapToFile(shareBitmap);
        if (shareImgUri == null) return;
        SqShare.INSTANCE.shareImage(
                SharePlatform.XHS.INSTANCE,
                "pass_level",
                ShareImageContent.Companion.fromUri(shareImgUri, null, null)
        );

    }


    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Does nothing below Android 6.0. Passing false sets only the layout-fullscreen flag, without
     * the light-status-bar flag.
     */
    public void setStatusBarTextColor(boolean isDarkFont) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //6.0以上
            return;
        }
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(isDarkFont
                    ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void jumpMainActivity() {
        Intent intent = new Intent(BreakThroughAchievementActivity.this, QDMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Levels 1 and 2 ignore the back key, so they can only be left through the next-level or
     * countdown path. Level 3 handles back normally.
     */
    @Override
    public void onBackPressed() {
        if (readFlag == 1 || readFlag == 2) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * An inner class, so its callbacks read readFlag and update nextTv on the activity directly.
     */
    class TimeCountDown extends CountDownTimer {
        public TimeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //倒计时中
            String nextStr = readFlag == 1 ? "下一关: 读绘本" : "下一关: 找字闯关";
            // Integer division shows whole seconds left; for example, 5400 ms remaining shows
            // "(5s)".
            nextTv.setText(nextStr + " (" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            //倒计时结束

            gotoNextLevel();
        }
    }
}
