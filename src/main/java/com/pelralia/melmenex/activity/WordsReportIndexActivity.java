/*
 * Shows a child's character-learning achievement report in one of four modes, chosen by the "type"
 * intent extra: character test, lookup review, literacy and parent–child reading. From the same
 * screen the user can share the report, invite friends, retest or leave. onCreate reads the extras
 * and picks the backgrounds, buttons and share tag for the mode. It then either plays a one-shot
 * loading animation (test mode) or calls getResult directly, which fetches the report, fills the
 * nickname and rank texts, pages the words into an eight-column grid through setKnowWordsRv and
 * draws a QR code. Wx chat and moments share a drawing-cache snapshot of the share layout, while
 * album saving and the XHS platform use a separately rendered bitmap. Leaving goes through goBack,
 * which may clear stored test data and route through a guide video to the main screen.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.WordKnowRvAdapter;
import com.pelralia.melmenex.base.SqBaseActivity;
import com.pelralia.melmenex.bean.CoachReadReport;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.bean.WordsReport;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.JisuanDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.event.HomeNavigateEvent;
import com.pelralia.melmenex.model.GuideVideoKey;
import com.pelralia.melmenex.share.SharePlatform;
import com.pelralia.melmenex.share.SqShare;
import com.pelralia.melmenex.share.model.ShareImageContent;
import com.pelralia.melmenex.share.util.SaveUtilsKt;
import com.pelralia.melmenex.share.util.ShareBitmapCreator;
import com.pelralia.melmenex.share.util.ShareBottomSheetKt;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.GuideVideoUtils;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.ZXingUtils;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound by ButterKnife in onCreate, and the type field set there drives the branches in
 * layout, fetching, report text and exit.
 */
public class WordsReportIndexActivity extends SqBaseActivity {

    @BindView(R.id.btn_back)
    ImageView backBtn;// 返回按钮
    @BindView(R.id.new_image_top_bg)
    ImageView newImageTopBg;// 头部图片背景
    @BindView(R.id.nick_layout)
    LinearLayout nickLayout;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;// 用户昵称
    @BindView(R.id.rank_tv)
    TextView rankTv;// 排名
    /**
     * Word grid; its layout manager and adapter are set in setKnowWordsRv, and a scroll listener
     * is added only for more than 150 words.
     */
    @BindView(R.id.gv)
    RecyclerView gv;// 识字报告容器
    @BindView(R.id.testRead_btn)
    Button testReadBtn;// 继续测字按钮
    @BindView(R.id.read_btn)
    Button readBtn;// 开始阅读
    @BindView(R.id.share_btn)
    ImageView shareBtn;// 朋友圈 分享
    @BindView(R.id.invent_btn)
    ImageView inviteBtn;// 邀请好友按钮
    @BindView(R.id.retest_tv)
    LinearLayout retestTv;
    @BindView(R.id.temp_layout)
    LinearLayout tempLayout;
    /**
     * Load-more hint, made INVISIBLE once every word is shown, when the word list is null, or when
     * 150 or fewer words arrive.
     */
    @BindView(R.id.tv_load_more)
    View tvLoadMore;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    @BindView(R.id.tvShare)
    TextView tvShare;

    @BindView(R.id.layout_load_animation)
    View layoutLoadAnimation;
    @BindView(R.id.ivLoadAnimation)
    ImageView ivLoadAnimation;
    /**
     * Hidden share layout whose drawing cache becomes the image sent to Wx chat or moments.
     */
    @BindView(R.id.know_words_share_layout)
    View shareLayout;// 分享图片容器
    @BindView(R.id.share_iv_bg)
    ImageView ivShareBg;// 分享图片背景
    @BindView(R.id.share_nickname_tv)
    TextView shareNicknameTv;// 用户昵称
    /**
     * Its text is also passed to ShareBitmapCreator when saveLocal builds the album and XHS image,
     * so both images carry the same report sentence.
     */
    @BindView(R.id.share_rank_tv)
    TextView shareRankTv;// 排名

    /**
     * Filled by getResult from the report/test response in modes 1 to 3; coachReadReport holds the
     * PARENT-mode response instead.
     */
    private WordsReport wordsReport;
    private CoachReadReport coachReadReport;

    private WordKnowRvAdapter adapter;
    private boolean needGoMain = false;
    /**
     * Defaults to 1, which equals TEST_WORD, when the intent carries no "type" extra.
     */
    private int type = 1;

    private ArrayList<String> newKnow;
    /**
     * Backing list shared by the adapter, the cell click handler and the scroll listener; it grows
     * in pages of at most 150 words.
     */
    private ArrayList<Word> knowWordList = new ArrayList<>();
    private int id;
    /**
     * When true, goBack takes the guide-video route to the main screen whatever the mode.
     */
    private boolean mIsFromSwitchAccount;
    /**
     * These values match the "type" extra and are also sent as the "type" parameter of report/test
     * for modes other than PARENT.
     */
    private static final int TEST_WORD = 1;// 测字
    private static final int FIND_WORD_REVIEW = 2;// 查字复习
    private static final int KNOW_WORD = 3;// 认字
    private static final int PARENT = 4;// 亲子
    /**
     * Tag passed to SqShare when sharing to XHS; set once per mode in onCreate.
     */
    private String shareType;
    /**
     * Drawing-cache bitmap of shareLayout; it can be recycled by the view, so shareWxImg rebuilds
     * it when needed.
     */
    private Bitmap image;
    private int highlightTextNormalColor;
    /**
     * Album and XHS image, built lazily by saveLocal on first use and reused afterwards.
     */
    private Bitmap xhsImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_words_report_index);
        ButterKnife.bind(this);

        // The order matters: setStatusBarTextColor(false) runs last and on API 23+ overwrites the
        // light-mode flag, so the status bar text ends up white.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setStatusBarTextColor(false);

        gv.setFocusable(false);
        needGoMain = getIntent().getBooleanExtra("needGoMain", false);
        type = getIntent().getIntExtra("type", 1);
        newKnow = getIntent().getStringArrayListExtra("new");
        id = getIntent().getIntExtra("id", -1);
        mIsFromSwitchAccount = getIntent().getBooleanExtra("isFromSwitchAccount", false);
        highlightTextNormalColor = ContextCompat.getColor(QDApplication.getContext(), R.color.new_orange);
        Log.d("成就页", "type=" + type);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(false);
            }
        });

        // getTopBgResId depends on type, so it is called only after type has been read from the
        // intent.
        newImageTopBg.setImageResource(getTopBgResId());

        // The retest entry is shown only in KNOW_WORD mode.
        retestTv.setVisibility(type == KNOW_WORD ? View.VISIBLE : View.GONE);
        //根据type修改ui
        if (type == TEST_WORD) {
            ivShareBg.setImageResource(R.drawable.achievement_no_star_share);
            readBtn.setVisibility(View.GONE);
            shareBtn.setVisibility(View.GONE);
            tvInvite.setVisibility(View.GONE);
            inviteBtn.setVisibility(View.GONE);
            tempLayout.setGravity(Gravity.CENTER);
            tvShare.setText("分享测字结果");
            // OR-ing the underline flag into the current paint flags keeps the existing ones, such
            // as anti-aliasing, while adding the underline.
            tvShare.getPaint().setFlags(tvShare.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            shareType = "word_test_achievement";
        } else if (type == FIND_WORD_REVIEW) {
            ivShareBg.setImageResource(R.drawable.new_review_share);
            uiChange();
            shareType = "review_share";
        } else if (type == KNOW_WORD) {
            ivShareBg.setImageResource(R.drawable.new_shizi_share);
            uiChange();
            shareType = "literacy_achievement";
        } else if (type == PARENT) {
            ivShareBg.setImageResource(R.drawable.new_qinzi_share);
            uiChange();
            shareType = "parent_child_interaction";
        }
        // Only test mode waits for the loading animation, and its listener calls getResult when
        // the animation ends or fails to load; the other modes fetch at once.
        if (type == 1) {
            playLoadAnimation();
        } else {
            getResult();
        }
    }

    /**
     * Shared layout for modes 2 to 4: hides the continue-test button and the text share link, and
     * shows the read, share and invite buttons.
     */
    private void uiChange() {
        testReadBtn.setVisibility(View.GONE);
        shareBtn.setVisibility(View.VISIBLE);
        readBtn.setVisibility(View.VISIBLE);
        tvInvite.setVisibility(View.VISIBLE);
        inviteBtn.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.GONE);
    }

    /**
     * Picks the header image for the mode and screen size; for example type 3 on a 1500px pad
     * yields pad_new_shizi_chengjiu, and type 1 or any unmatched type falls through to the test
     * background.
     */
    private int getTopBgResId() {
        if (type == PARENT) {
            return SQDeviceInfoUtil.is1500pxPad(this) ? R.drawable.pad_new_qinzi_chengjiu : R.drawable.new_qinzi_chengjiu;
        } else if (type == FIND_WORD_REVIEW) {
            return SQDeviceInfoUtil.is1500pxPad(this) ? R.drawable.pad_new_review_chengjiu : R.drawable.new_review_chengjiu;
        } else if (type == KNOW_WORD) {
            return SQDeviceInfoUtil.is1500pxPad(this) ? R.drawable.pad_new_shizi_chengjiu : R.drawable.new_shizi_chengjiu;
        } else {
            return SQDeviceInfoUtil.is1500pxPad(this) ? R.drawable.pad_ic_test_word_achievement_top_bg : R.drawable.ic_test_word_achievement_top_bg;
        }
    }

    private void playLoadAnimation() {
        layoutLoadAnimation.setVisibility(View.VISIBLE);
        // Both the disk and memory caches are skipped, so every call decodes the animation anew.
        Glide.with(this)
                .asDrawable()
                .load(R.drawable.xiaoshutong_loading)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load still fetches the report and hides the overlay, so the
                        // page is not left behind the animation.
                        getResult();
                        layoutLoadAnimation.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof WebpDrawable) {
                            WebpDrawable webpDrawable = (WebpDrawable) resource;
                            // A loop count of 1 makes onAnimationEnd fire after one pass, and that
                            // is the point at which the report is fetched and the overlay hidden.
                            webpDrawable.setLoopCount(1);
                            webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    getResult();
                                    layoutLoadAnimation.setVisibility(View.GONE);
                                }
                            });
                        }
                        // Returning false lets Glide set the drawable on ivLoadAnimation as usual,
                        // which starts the animation.
                        return false;
                    }
                })
                .into(ivLoadAnimation);
    }

    /**
     * 监听返回--是否 退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses take the same path as the back button; other keys return false without
        // calling super, so they are reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(false);
            return true;
        }
        return false;
    }

    /**
     * goRead is true only from the read buttons. Every path ends in finish(), and the guide-video
     * route is taken in test mode or after an account switch.
     */
    private void goBack(boolean goRead) {
        if (type == TEST_WORD) {
            SharedPreferences sp = QDApplication.getContext().getSharedPreferences("测字数据",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            // commit writes synchronously, so the stored test data is already gone when the
            // activity finishes.
            edit.commit();
        }
        // Example: with type 1 the condition is false whatever the switch flag, so
        // openQDMainActivityGuideVideo runs; with type 3, goRead true and no switch, the main
        // screen is told to open its read tab.
        if (!mIsFromSwitchAccount && (type != TEST_WORD)) {
            if (type == 3 && goRead) {//切换阅读模块
                EventBus.getDefault().post(new HomeNavigateEvent(QDMainActivity.Companion.getREAD_TAB_INDEX(), false));
            }
        } else {
            openQDMainActivityGuideVideo();
        }
        finish();
    }

    /**
     * 从服务器获取报告数据
     */
    private void getResult() {
        // The map is sent empty for PARENT; the other modes add "type" as a string, for example
        // "3".
        final HashMap<String, String> map = new HashMap<String, String>();
        // dismissLoading is called in each callback, except when the report/test response arrives
        // after the activity has started finishing.
        showLoading();
        if (type == PARENT) {
            Call<JSONObject> call = ApiService.getInstance(this).getUid("articleListV2/getCoachTranscript", map);
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        coachReadReport = JSON.parseObject(httpResult.getDataStr(), CoachReadReport.class);
                        if (coachReadReport != null) {
                            String nickname = coachReadReport.getUserRank().getNickName();
                            int size = coachReadReport.getWords().size();
                            String rank = coachReadReport.getUserRank().getRanking();
                            int age = coachReadReport.getUserRank().getAge();
                            int countCoachRead = coachReadReport.getCountCoachRead();
                            nicknameTv.setText(String.format("TO：%s", nickname));
                            shareNicknameTv.setText(String.format("TO：%s", nickname));
                            // countCoachRead is wrapped in a font colour tag, and Html.fromHtml
                            // turns that markup into coloured spans for both the page text and the
                            // share text.
                            String content = " " + nickname + "家长，这是你陪伴读的第<font color=\"#008AF9\">" + countCoachRead + "</font>篇文章。亲子互动有利于健康成长！";
                            rankTv.setText(Html.fromHtml(content));
                            shareRankTv.setText(Html.fromHtml(content));
                            // Parent-mode word cells are not clickable, because isClick is false.
                            setKnowWordsRv(coachReadReport.getWords(), false);
                            setQRCode(coachReadReport.getChannelLink());
                        }
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                    dismissLoading();
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    dismissLoading();
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            });
        } else {
            map.put("type", type + "");
            Call<JSONObject> call = ApiService.getInstance(this).getUid("report/test", map);
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // If the activity is closing, the response is dropped without touching any
                    // view.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    HttpResult httpResult = new HttpResult(response.body());

                    if (httpResult.isSuccess()) {
                        // A parse exception is swallowed, so wordsReport keeps its earlier value
                        // (null on first load) and the null check below skips filling the page.
                        try {
                            wordsReport = JSON.parseObject(httpResult.getDataStr(), WordsReport.class);
                        } catch (Exception e) {
                        }
                        if (wordsReport != null) {
                            String nickname = wordsReport.getUserRank().getNickName();
                            int size = wordsReport.getWords().size();
                            String rank = wordsReport.getUserRank().getRanking();
                            int age = wordsReport.getUserRank().getAge();
                            nicknameTv.setText(String.format("TO：%s", nickname));
                            shareNicknameTv.setText(String.format("TO：%s", nickname));
                            String content = null;
                            if (type == TEST_WORD) {

                                // size is the number of words returned, and it appears in an
                                // orange font tag; rank and age are inserted exactly as the server
                                // sends them.
                                content = "\t经过测试，在最常用的<font color=\"#008AF9\">1000</font>个汉字及非常用的<font color=\"#008AF9\">1000</font>个汉字中，" +
                                        nickname + "已经认识了<font color=\"#FF7A21\">" + size + "</font>个，已经超过全国<font color=\"#FF7A21\">" + rank + "</font>的" + age + "岁用户。";
                            } else if (type == KNOW_WORD) {
                                content = "    太厉害了！" + nickname + "已经认识了<font color=\"#008AF9\">" + size
                                        + "</font>个汉字，已超过全国<font color=\"#FF7A21\">" + rank + "</font>的孩子。";
                            } else if (type == FIND_WORD_REVIEW) {
                                // Review-mode counts come from the launching intent, not from the
                                // response, and the local newKnow shadows the field of the same
                                // name.
                                int findWordSize = getIntent().getIntExtra("findWordSize", 0);
                                int newKnow = getIntent().getIntExtra("newKnow", 0);
                                content = "    太棒了！之前学过的<font color=\"#FF7A21\">" + findWordSize + "个字</font>你还记得<font color=\"#FF7A21\">" + newKnow + "</font>个！"
                                        + "温故而知新，要经常复习才能记牢哟~";
                            }
                            rankTv.setText(Html.fromHtml(content));
                            shareRankTv.setText(Html.fromHtml(content));
                            // Only KNOW_WORD cells respond to taps.
                            if (type == KNOW_WORD) {
                                setKnowWordsRv(wordsReport.getWords(), true);
                            } else {
                                setKnowWordsRv(wordsReport.getWords(), false);
                            }
                            gv.setAdapter(adapter);
                            // The QR code encodes the report's channel link.
                            setQRCode(wordsReport.getChannelLink());
                        }
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                    dismissLoading();
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    dismissLoading();
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            });
        }

    }

    private void setQRCode(String channelLink) {
        if (ivQrCode != null) {
            // Uses the view's current width and height, error-correction level "H", margin "1",
            // and black modules on a transparent background; the null check skips this when the
            // view is not bound.
            Bitmap qrBitmap = ZXingUtils.createQRCodeBitmap(channelLink, ivQrCode.getWidth(), ivQrCode.getHeight(), "UTF-8",
                    "H", "1", Color.BLACK, Color.TRANSPARENT);
            ivQrCode.setImageBitmap(qrBitmap);
        }
    }

    /**
     * The first call shows up to 150 words. Example: 120 words are all added and the hint is
     * hidden; 400 words put the first 150 in the list and leave the hint visible for the scroll
     * listener to page.
     */
    private void setKnowWordsRv(final List<Word> allWords, boolean isClick) {
        if (allWords != null) {
            int size = knowWordList.size();
            int allSize = allWords.size();
            // If knowWordList already holds at least as many words as allWords, nothing is
            // appended and the hint is hidden.
            if (size < allSize) {
                if (allSize <= 150) {
                    tvLoadMore.setVisibility(View.INVISIBLE);
                    knowWordList.addAll(allWords);
                } else {
                    knowWordList.addAll(allWords.subList(0, 150));
                }
            } else {
                tvLoadMore.setVisibility(View.INVISIBLE);
            }
        } else {
            tvLoadMore.setVisibility(View.INVISIBLE);
        }

        adapter = new WordKnowRvAdapter(this, knowWordList, isClick);
        // Eight columns, so a first page of 150 words fills 19 rows, with 6 cells in the last row.
        gv.setLayoutManager(new GridLayoutManager(this, 8));
        gv.setAdapter(adapter);
        // Tapping a cell plays its pinyin clip, then the word's prompt audio, and turns the cell
        // text black when the prompt ends; position indexes knowWordList.
        adapter.setAdapterCallBackListener((view, position) -> {
            final TextView tv = (TextView) view;
            final Word txt = knowWordList.get(position);

            // The clip name is pinyin plus tone, for example "ma" and 3 give "ma3"; any ü is
            // replaced by the literal "zlh" before the name goes into the audio path.
            String pinyinTone = txt.getPinyin() + txt.getTone();
            String word;
            if (pinyinTone.contains("ü")) {
                word = pinyinTone.replace("ü", "zlh");
            } else {
                word = "" + pinyinTone;
            }
            SoundUtils.getInstance().playOnline("http://audio.example/lorrarex/audioNewBz/ownwordNew/" + word + ".mp3", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    SoundUtils.getInstance().playOnline(txt.getPromptAudioNew());
                    // The prompt clip's completion listener is set on the shared player right
                    // after playback starts, which replaces the listener that triggered this step.
                    SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            String color = "#000000";
                            tv.setTextColor(Color.parseColor(color));
                        }
                    });
                }
            });
        });
        if (allWords != null && allWords.size() > 150) {
            gv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Paging is checked only when scrolling stops, and the bottom is reached when
                    // the last visible position equals itemCount - 1.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItem = -1;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof GridLayoutManager) {
                            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                            // 获取最后一个可见view的位置
                            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                        }
                        Log.d("===wpt===", "lastPosition=" + lastVisibleItem);
                        // 判断是否滚动到底部
                        if (recyclerView.getLayoutManager() != null && lastVisibleItem == (recyclerView.getLayoutManager().getItemCount() - 1)) {
                            //加载更多功能的代码
                            Log.d("===wpt===", "滑动到底部了");
                            int size = knowWordList.size();
                            int allSize = allWords.size();
                            if (size < allSize) {
                                // Trace for 400 words: at size 150 the remainder is 250, so 150
                                // more are added (150–299); at size 300 the remainder 100 is below
                                // the page size, so 100 are added; at size 400 nothing remains and
                                // the hint is hidden.
                                int i = allSize - size;
                                int itemCount;
                                int pageSize = 150;
                                if (i < pageSize) {
                                    itemCount = size + i;
                                } else {
                                    itemCount = size + pageSize;
                                }
                                knowWordList.addAll(size, allWords.subList(size, itemCount));
                                // Only the appended range is announced, so cells already shown are
                                // not rebound.
                                adapter.notifyItemRangeInserted(size, itemCount - size);
                            } else {
                                tvLoadMore.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent can track this page's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both read buttons leave through goBack(true). The share controls snapshot the report, the
     * invite button opens the sheet in invite mode, and retest is also guarded against fast double
     * clicks; each of these three needs a network.
     */
    @OnClick({R.id.testRead_btn, R.id.read_btn, R.id.invent_btn, R.id.retest_tv, R.id.share_btn, R.id.tvShare})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.testRead_btn:// 开始阅读
            case R.id.read_btn:// 开始阅读
                goBack(true);
                break;
            case R.id.share_btn://朋友圈分享
            case R.id.tvShare:
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    sharePhoto();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.invent_btn:// 邀请好友
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    showSimpleBottomSheetGrid(true);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.retest_tv:
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    if (!YUtils.isFastDoubleClick()) {
                        reTestDialog();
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
     * 重测弹窗
     */
    private void reTestDialog() {

        // Retesting needs two confirmations. Here the negative button, labelled as retest, opens
        // the second dialog, while the positive button only closes this one; neither dialog can be
        // cancelled by back or an outside touch.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        CustomDialog reTestDialog = dialog.setTitle("温馨提示").setNegtive("重测")
                .setPositive("取消").setMessage("重新测字将会清空原有测字结果").setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        jiSuanDialog();
                    }
                });
        reTestDialog.show();
    }

    /**
     * 重测，从新测字
     */
    private void jiSuanDialog() {
        final JisuanDialog dialog = new JisuanDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog
                .setLeftBtnText("重测").setRightBtnText("取消")
                .setOnClickBottomListener(new JisuanDialog.OnClickBottomListener() {

                    @Override
                    public void onLeftClick() {
                        // Local test data is cleared before the server call, so it is gone even if
                        // cleanTest fails.
                        dialog.dismiss();
                        SharedPreferences sp = QDApplication.getContext().getSharedPreferences("测字数据",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.clear();
                        edit.commit();
                        cleanTest();
                    }

                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 清除历史测字结果,接口
     */
    private void cleanTest() {
        HashMap<String, String> map = new HashMap<String, String>();
        // A blocking loading dialog stays up until either callback dismisses it.
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        Call<JSONObject> call = ApiService.getInstance(this).getUid("testWord/cleanTest", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                dialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {

                    // The cached profile is loaded first so that only the two progress fields
                    // change before it is written back.
                    MySelfInfo.getInstance().getCache(WordsReportIndexActivity.this);
                    MySelfInfo.getInstance().setProgress(0);
                    MySelfInfo.getInstance().setAllProgress(0);
                    // 将重置后的进度缓存到本地
                    MySelfInfo.getInstance().writeToCache(WordsReportIndexActivity.this);

                    // On success the character test starts over and this report closes.
                    startActivity(new Intent(WordsReportIndexActivity.this, TestThousandsActivity.class));
                    WordsReportIndexActivity.this.finish();
                } else {
                    // A server-side rejection shows the server's own message rather than the
                    // generic network text.
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });

    }

    private void sharePhoto() {
        // Builds a bitmap of shareLayout as currently drawn; shareWxImg reuses it for chat and
        // moments.
        shareLayout.setDrawingCacheEnabled(true);
        shareLayout.buildDrawingCache();
        image = shareLayout.getDrawingCache();
        showSimpleBottomSheetGrid(false);
    }

    /**
     * 微信、朋友圈、保存到相册、小红书
     */
    private void showSimpleBottomSheetGrid(boolean invent) {
        // Skips showing the sheet once the activity is closing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Tags 0 to 3 are chat, moments, album and XHS. invent changes only tags 0 and 1, between
        // a link invite and the report image; tags 2 and 3 always use the saveLocal image.
        QMUIBottomSheet sheet = ShareBottomSheetKt.createShareBottomSheet(this, (tag) -> {
            switch (tag) {
                case 0://微信
                    if (invent) {
                        inventWx(false);
                    } else {
                        shareWxImg(false);
                    }
                    break;
                case 1://朋友圈
                    if (invent) {
                        inventWx(true);
                    } else {
                        shareWxImg(true);
                    }
                    break;
                case 2://保存到相册
                    saveLocal();
                    break;
                case 3://小红书
                    shareRedBook();
                    break;
            }
            // The Kotlin callback's return value is supplied as null.
            return null;
        });
        // The creator can return null, in which case nothing is shown.
        if (sheet != null) {
            sheet.show();
        }
    }

    /**
     * 邀请好友
     */
    public void inventWx(boolean isFriends) {
        // isFriends true sends scene 1 (moments) and false sends 0 (chat); the invite is a web
        // link with a fixed title and description.
        SQShareToWxUtils.shareWebToWx(this,
                isFriends ? 1 : 0,
                "https://invite.example/page/unFollowNew.html",
                "",
                "快来测一测你认识多少字！",
                "最新科技！！用AI定制阅读内容，150小时认识3000字！");
    }

    /*
     分享图片到微信或朋友圈
    */
    public void shareWxImg(boolean isFriends) {
        // Rebuilds the snapshot if it was never taken or has been recycled since sharePhoto ran.
        if (image == null || image.isRecycled()) {
            shareLayout.buildDrawingCache();
            image = shareLayout.getDrawingCache();
        }
        SQShareToWxUtils.shareImageToWx(this,
                image,
                isFriends ? 1 : 0);
    }

    public void setStatusBarTextColor(boolean dark) {
        // Below API 23 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            if (decor != null) {
                // The value read here is replaced rather than combined, so any other visibility
                // flags on the decor view are dropped.
                int ui = decor.getSystemUiVisibility();
                if (dark) {
                    // 设置状态栏黑字
                    ui = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    // 设置状态栏白字
                    ui = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                }
                decor.setSystemUiVisibility(ui);
            }
        }
    }

    private void jumpMainActivity() {
        Intent intent = new Intent(this, QDMainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the task, leaving the main activity as the only screen;
        // the "from" extra identifies this page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "WordsReportIndexActivity");
        startActivity(intent);
    }

    private void openQDMainActivityGuideVideo() {
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        // A loading dialog covers the request. A finished video leads to the main screen, an API
        // error shows its message and goes there anyway, and a request failure or an unwatched
        // video only closes the dialog.
        GuideVideoUtils.goToGuideVideo(this, GuideVideoKey.AFTER_CHARACTER_TEST_GUIDANCE,
                true, new GuideVideoUtils.ISelectGuideVideoResult() {
                    @Override
                    public void onWatchedFinish() {
                        jumpMainActivity();
                    }

                    @Override
                    public void onRequestFailure(Throwable t) {
                        // Callbacks that arrive after the activity has started closing return
                        // early.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        dialog.dismiss();
                        CustomToast.showToast(WordsReportIndexActivity.this, "网络错误，加载失败", 2000);
                    }

                    @Override
                    public void onNoWatchedFish() {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        dialog.dismiss();

                    }

                    @Override
                    public void onApiError(String errorMsg) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        CustomToast.showToast(WordsReportIndexActivity.this, "网络异常 " + errorMsg, 2000);
                        dialog.dismiss();
                        jumpMainActivity();
                    }
                });
    }

    private Uri saveLocal() {
        // The bitmap is rendered from the report sentence and type, independently of the
        // shareLayout snapshot, and only once per activity.
        if (xhsImage == null || xhsImage.isRecycled()) {
            xhsImage = ShareBitmapCreator.INSTANCE.createWordReportShareImg(LayoutInflater.from(this), shareRankTv.getText(), type);
        }
        Uri uri = SaveUtilsKt.saveBitmapToFile(xhsImage);
        // The toast appears only when saving succeeded; a null uri is passed back to the caller.
        if (uri != null) {
            CustomToast.showToast(this, "图片已保存到相册");
        }
        return uri;
    }

    private void shareRedBook() {
        Uri uri = saveLocal();
        // Sharing to XHS stops if the image could not be saved.
        if (uri == null) {
            return;
        }
        // The saved file's uri and the mode's share tag are handed to the XHS share.
        SqShare.INSTANCE.shareImage(SharePlatform.XHS.INSTANCE, shareType, ShareImageContent.Companion.fromUri(uri, null, null));
    }
}
