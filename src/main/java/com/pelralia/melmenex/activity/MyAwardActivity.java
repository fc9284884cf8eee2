/*
 * Shows the signed-in user's level certificates, or another user's, as a swipeable gallery, along
 * with a progress bar and a certificate panel for the selected level. getData fetches the level
 * history and parses it into newLevelBean and levelBeanList. It finds the entry for the user's
 * current level and then builds the pager in init. The pager listener and the two arrow buttons
 * each write the shared currentIndex and redraw the same widgets. Pages after currentPage show the
 * locked layout. The share sheet captures awardLL as a bitmap for saving or sending. The arrows do
 * nothing useful until the network response has set levelBeanList and newLevelBean.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.ViewPagerAdapter;
import com.pelralia.melmenex.bean.LevelBean;
import com.pelralia.melmenex.bean.NewLevelBean;
import com.pelralia.melmenex.share.SharePlatform;
import com.pelralia.melmenex.share.SqShare;
import com.pelralia.melmenex.share.model.ShareImageContent;
import com.pelralia.melmenex.share.util.SaveUtilsKt;
import com.pelralia.melmenex.share.util.ShareBitmapCreator;
import com.pelralia.melmenex.share.util.ShareBottomSheetKt;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.GalleryViewPager;
import com.pelralia.melmenex.view.ScalePageTransformer;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in the fields below. Until getData's response arrives, levelBeanList,
 * newLevelBean and mViewPager are null, and the arrow handlers check for that before touching
 * them.
 */
public class MyAwardActivity extends AppCompatActivity{
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.next_image)
    ImageView nextImage;
    @BindView(R.id.seal_image)
    ImageView sealImage;

    @BindView(R.id.lun_text)
    TextView lunText;
    @BindView(R.id.my_award_layout)
    LinearLayout myAwardLayout;
    @BindView(R.id.award_ll)
    LinearLayout awardLL;
    @BindView(R.id.no_award_ll)
    LinearLayout noAwardLL;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.pre_image)
    ImageView preImage;

    /**
     * Created only in init, which runs from the network response, so it stays null until the
     * history has loaded.
     */
    private GalleryViewPager mViewPager;
    private ViewPagerAdapter mPagerAdapter;
    /**
     * Index of the page on screen. getData sets it first, then the arrow buttons and
     * onPageSelected keep changing it. Every redraw reads the level entry at this index.
     */
    private int currentIndex = 0;
    /**
     * History of level entries from the server. Its size is the page count and the denominator of
     * the "n/size" counter.
     */
    private ArrayList<LevelBean> levelBeanList;
    /**
     * Index of the user's current level in levelBeanList. Any page with a higher index is treated
     * as not yet earned and shows noAwardLL instead of the certificate.
     */
    private int currentPage = 0;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.pager_layout)
    LinearLayout pagerLayout;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.my_bg)
    RelativeLayout myBg;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.current_level_text)
    TextView currentLevelText;
    @BindView(R.id.next_level_text)
    TextView nextLevelText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.dan_wei_text)
    TextView danWeiText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    private int currentLevel;
    /**
     * Read from the launch intent. 0 means no other user was given, and getData then omits the
     * parameter from the request.
     */
    private int otherUserId;
    /**
     * Hides the share button when the screen shows someone else's certificates.
     */
    private boolean isOtherUser = false;
    /**
     * Parsed response. Its first getUserCurrentPraiseLevel entry is read on every redraw to decide
     * whether the progress bar applies.
     */
    private NewLevelBean newLevelBean;
    // Counts certificate image loads. Only the most recent load may set the awardLL background.
    private int awardBgLoadId;


    /**
     * Binds views, sets up the transparent status bar, reads which user to show, wires the back,
     * share and arrow handlers, and finally starts the network load. The pager is not built here
     * because it needs the loaded list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_award);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        MobclickAgent.onEvent(QDApplication.getContext(),"My_Certificates");
        Intent intent = getIntent();
        // getIntExtra returns the default 0 when the extra is missing, which means the viewer's
        // own certificates.
        otherUserId = intent.getIntExtra("otherUserId", 0);
        // Passing the viewer's own uid counts as viewing one's own certificates, so sharing stays
        // available in that case.
        isOtherUser = otherUserId != 0 && otherUserId != TopLevelUtilsKt.getMyUidFormSP(this);
        // Lets content draw under the status bar, which setStatusBarColor then makes transparent.
        // Both calls need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 设置状态栏背景色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        // Sharing only works while awardLL is visible, that is, while the selected page is at or
        // before currentPage. On a locked page it shows a toast instead.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (awardLL.getVisibility() == View.VISIBLE) {
                    showSimpleBottomSheetGrid();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "还没有获得该奖状，不能进行分享", 2000);
                }
            }
        });
        // INVISIBLE rather than GONE keeps the button's space, so the title row keeps its layout
        // for other users.
        shareLayout.setVisibility(isOtherUser ? View.INVISIBLE : View.VISIBLE);
        // Moves one page back, stopping at 0, then redraws. Before the data arrives, currentIndex
        // is 0 and mViewPager is null, so only the null checks run.
        preImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex != 0) {
                    currentIndex--;
                }
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(currentIndex,true);
                }
                // Each redraw step below also runs in nextImage and in onPageSelected. A change to
                // one copy has to be made in all three, plus the first draw in getData.
                if (levelBeanList != null && !levelBeanList.isEmpty()) {
                    lunText.setText(String.format("%s/%s", currentIndex + 1, levelBeanList.size()));
                    final LevelBean levelBean = levelBeanList.get(currentIndex);
                    // The progress bar shows only for entries whose minId and maxId differ, and
                    // only once the user's current level id has reached the entry's minId. For
                    // example, with minId 5, maxId 9 and a current id of 7 it shows; with a
                    // current id of 3 it is hidden.
                    if (levelBean.getMinId() != levelBean.getMaxId()) {
                        if (newLevelBean.getUserCurrentPraiseLevel().get(0).getUserPraiseLevelId() >= levelBean.getMinId()) {
                            progressLayout.setVisibility(View.VISIBLE);
                            currentLevelText.setText(levelBean.getMinLevelStr());
                            // The progress value comes straight from the entry as a percentage,
                            // and 100 switches the next-level badge to the current_level
                            // background.
                            progressBar.setProgress(levelBean.getPraiseLevelGrowPercent());
                            nextLevelText.setText(levelBean.getMaxLevelStr());
                            if (levelBean.getPraiseLevelGrowPercent() == 100) {
                                nextLevelText.setBackgroundResource(R.drawable.current_level);
                            } else {
                                nextLevelText.setBackgroundResource(R.drawable.next_level);
                            }
                        } else {
                            progressLayout.setVisibility(View.GONE);
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                    }


                    // Locked when the selected page lies past the user's level. For example, with
                    // currentPage 2, selecting index 3 shows noAwardLL, while index 2 or lower
                    // shows the certificate.
                    if (currentPage < currentIndex) {
                        awardLL.setVisibility(View.GONE);
                        noAwardLL.setVisibility(View.VISIBLE);
                    } else {
                        awardLL.setVisibility(View.VISIBLE);
                        noAwardLL.setVisibility(View.GONE);

                        // Each load takes a fresh id. Quick page changes can leave several loads
                        // running, and only the one whose id still matches awardBgLoadId may paint
                        // the background.
                        final int loadId = ++awardBgLoadId;
                        Glide.with(MyAwardActivity.this).load(levelBean.getAwardsImg()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                if (loadId == awardBgLoadId) awardLL.setBackground(resource);
                            }
                        });
                        // Wraps the nickname and level name in font tags so Html.fromHtml colours
                        // them. The eight &nbsp; entities indent the first line.
                        String nickName = "<font color = '#FF754A'>" + newLevelBean.getNickName() + "</font>";
                        String levelName = "<font color = '#FF754A'>" + levelBean.getMinLevelStr() + levelBean.getLevelName() + "</font>";
                        Spanned span;
                        // The flags overload of fromHtml exists from API 24. Older devices use the
                        // single-argument form, which gives the same legacy parsing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            span = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + nickName + "，恭喜你成功升级！获得" + levelName + "称号！再接再厉哦～", Html.FROM_HTML_MODE_LEGACY);
                        } else {
                            span = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + nickName + "，恭喜你成功升级！获得" + levelName + "称号！再接再厉哦～");
                        }
                        contentText.setText(span);


                        // Falls back to a fixed agency name when the entry has none, then appends
                        // a fixed suffix.
                        danWeiText.setText((levelBean.getAwardsAgency() == null ? "示例机构" : levelBean.getAwardsAgency()) + "颁发");
                        if (levelBean.getUserPraiseLevelGetTime() != null) {
                            // Keeps only the first 10 characters of the time string. The string
                            // must be at least that long, or substring throws
                            // StringIndexOutOfBoundsException.
                            timeText.setText(levelBean.getUserPraiseLevelGetTime().substring(0, 10) + "（北京时间）");
                        }

                        // Uses a fixed image URL for the seal when the entry has no agency image.
                        Glide.with(MyAwardActivity.this).load(levelBean.getAwardsAgencyImg() == null ? "http://images0.example/web/transcript/awards_agency_img_210723.png@!ori" : levelBean.getAwardsAgencyImg()).into(sealImage);
                    }
                }
            }
        });
        // Moves one page forward, stopping at the last index, then redraws. Unlike the back
        // button, it checks the list first, so mViewPager is already set whenever the list is.
        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (levelBeanList != null && !levelBeanList.isEmpty()) {
                    if (currentIndex != (levelBeanList.size() - 1)) {
                        currentIndex++;
                    }
                    // When the index really changes, ViewPager also calls onPageSelected from
                    // init, which repeats this redraw. The second awardBgLoadId increment then
                    // makes the first background load get ignored.
                    mViewPager.setCurrentItem(currentIndex,true);
                    // Shows a 1-based position, for example index 2 of 5 entries gives "3/5".
                    lunText.setText(currentIndex + 1 + "/" + levelBeanList.size());
                    final LevelBean levelBean = levelBeanList.get(currentIndex);

                    if (levelBean.getMinId() != levelBean.getMaxId()) {
                        if (newLevelBean.getUserCurrentPraiseLevel().get(0).getUserPraiseLevelId() >= levelBean.getMinId()) {
                            progressLayout.setVisibility(View.VISIBLE);
                            currentLevelText.setText(levelBean.getMinLevelStr());
                            progressBar.setProgress(levelBean.getPraiseLevelGrowPercent());
                            nextLevelText.setText(levelBean.getMaxLevelStr());
                            if (levelBean.getPraiseLevelGrowPercent() == 100) {
                                nextLevelText.setBackgroundResource(R.drawable.current_level);
                            } else {
                                nextLevelText.setBackgroundResource(R.drawable.next_level);
                            }
                        } else {
                            progressLayout.setVisibility(View.GONE);
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                    }

                    if (currentPage < currentIndex) {
                        awardLL.setVisibility(View.GONE);
                        noAwardLL.setVisibility(View.VISIBLE);
                    } else {
                        awardLL.setVisibility(View.VISIBLE);
                        noAwardLL.setVisibility(View.GONE);

                        final int loadId = ++awardBgLoadId;
                        Glide.with(MyAwardActivity.this).load(levelBean.getAwardsImg()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                if (loadId == awardBgLoadId) awardLL.setBackground(resource);
                            }
                        });
                        String nickName = "<font color = '#FF754A'>" + newLevelBean.getNickName() + "</font>";
                        String levelName = "<font color = '#FF754A'>" + levelBean.getMinLevelStr() + levelBean.getLevelName( )+ "</font>";
                        Spanned span;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            span = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + nickName + "，恭喜你成功升级！获得" + levelName + "称号！再接再厉哦～", Html.FROM_HTML_MODE_LEGACY);
                        } else {
                            span = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + nickName + "，恭喜你成功升级！获得" + levelName + "称号！再接再厉哦～");
                        }
                        contentText.setText(span);

                        danWeiText.setText((levelBean.getAwardsAgency() == null ? "示例机构" : levelBean.getAwardsAgency()) + "颁发");
                        if (levelBean.getUserPraiseLevelGetTime( ) != null) {
                            timeText.setText( levelBean.getUserPraiseLevelGetTime( ).substring(0,10)+"（北京时间）" );
                        }
                        Glide.with(MyAwardActivity.this).load(levelBean.getAwardsAgencyImg() == null ? "http://images0.example/web/transcript/awards_agency_img_210723.png@!ori" : levelBean.getAwardsAgencyImg()).into(sealImage);

                    }
                }
            }
        });
        getData();
    }

    /**
     * On API 23 and later, true adds LIGHT_STATUS_BAR (dark icons on a light bar) and false leaves
     * only LAYOUT_FULLSCREEN. Either way, setSystemUiVisibility replaces the whole flag set, so it
     * drops the LAYOUT_STABLE flag set in onCreate.
     */
    public void setStatusBarTextColor(boolean darkMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final View decorView = getWindow().getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(darkMode
                        ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Back closes the activity and consumes the event. Other keys return false without reaching
     * the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and reapplies the light-icon-free status bar flags.
        setStatusBarTextColor(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * True for the LARGE and XLARGE screen-size buckets, since those constants are numerically
     * above SMALL and NORMAL within the masked screenLayout bits.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Builds the gallery from levelBeanList and currentPage, so it must run only after getData has
     * filled both. It is called once, from the successful response.
     */
    private void init() {
        mViewPager = (GalleryViewPager) findViewById(R.id.viewpager);
        mViewPager.setPageTransformer(true, new ScalePageTransformer());
        // 外层布局的触摸事件交给 ViewPager 处理
        findViewById(R.id.view_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (mViewPager.dispatchTouchEvent(event));
            }
        });
        // The adapter receives currentPage along with the list, presumably so it can tell earned
        // pages from locked ones.
        mPagerAdapter = new ViewPagerAdapter(this,levelBeanList, currentPage);
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps every page attached at once instead of recreating pages while swiping. For n
        // entries the limit is n.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The pager is sized as a fraction of screen width: on a phone 1080 px wide, 1080 / 3.8
        // gives 284 px; on a pad 1600 px wide, 1600 / 7.5 gives 213 px. The cast truncates.
        int PageWidth = dm.widthPixels;

        if (isPad(MyAwardActivity.this)) {
            lp.width = (int) (PageWidth / 7.5);
        } else {
            lp.width = (int) (PageWidth / 3.8);
        }

        mViewPager.setLayoutParams(lp);
        // Starts the gallery on the entry getData picked for the user's current level.
        mViewPager.setCurrentItem(currentIndex, true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes, arrow clicks and programmatic moves all arrive here, so this keeps
                // currentIndex in step with the pager before redrawing.
                currentIndex = position;
                mViewPager.setCurrentItem(currentIndex,true);
                lunText.setText(currentIndex + 1 + "/" + levelBeanList.size());
                final LevelBean levelBean = levelBeanList.get(currentIndex);
                // Same progress rule as the arrow handlers: a min/max range the user has reached
                // shows the bar, otherwise it is hidden.
                if (levelBean.getMinId() != levelBean.getMaxId()) {
                    if (newLevelBean.getUserCurrentPraiseLevel().get(0).getUserPraiseLevelId() >= levelBean.getMinId()) {
                        progressLayout.setVisibility(View.VISIBLE);
                        currentLevelText.setText(levelBean.getMinLevelStr());
                        progressBar.setProgress(levelBean.getPraiseLevelGrowPercent());
                        nextLevelText.setText(levelBean.getMaxLevelStr());
                        if (levelBean.getPraiseLevelGrowPercent() == 100) {
                            nextLevelText.setBackgroundResource(R.drawable.current_level);
                        } else {
                            nextLevelText.setBackgroundResource(R.drawable.next_level);
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                }
                // Same lock rule as the arrow handlers: an index greater than currentPage shows
                // the locked layout.
                if (currentPage < currentIndex) {
                    awardLL.setVisibility(View.GONE);
                    noAwardLL.setVisibility(View.VISIBLE);
                } else {
                    awardLL.setVisibility(View.VISIBLE);
                    noAwardLL.setVisibility(View.GONE);
                    // A new id here also cancels the effect of any background load an arrow
                    // handler started for the same move.
                    final int loadId = ++awardBgLoadId;
                    Glide.with(MyAwardActivity.this).load(levelBean.getAwardsImg()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (loadId == awardBgLoadId) awardLL.setBackground(resource);
                        }
                    });
                    String nickName = "<font color = '#FF754A'>" + newLevelBean.getNickName() + "</font>";
                    String levelName = "<font color = '#FF754A'>" + levelBean.getMinLevelStr() + levelBean.getLevelName() + "</font>";
                    Spanned span;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        span = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + nickName + "，恭喜你成功升级！获得" + levelName + "称号！再接再厉哦～", Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        span = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + nickName + "，恭喜你成功升级！获得" + levelName + "称号！再接再厉哦～");
                    }
                    contentText.setText(span);
                    danWeiText.setText((levelBean.getAwardsAgency() == null ? "示例机构" : levelBean.getAwardsAgency()) + "颁发");
                    if (levelBean.getUserPraiseLevelGetTime() != null) {
                        timeText.setText(levelBean.getUserPraiseLevelGetTime().substring(0, 10) + "（北京时间）");
                    }
                    Glide.with(MyAwardActivity.this).load(levelBean.getAwardsAgencyImg() == null ? "http://images0.example/web/transcript/awards_agency_img_210723.png@!ori" : levelBean.getAwardsAgencyImg()).into(sealImage);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the level history, then does the first draw and builds the pager inside the
     * response callback. Nothing renders until that callback succeeds.
     */
    public void getData( ) {
        HashMap hashMap = new HashMap( );
        // Only a nonzero id is sent, as a string. Without it, getUid presumably resolves the user
        // from the signed-in session.
        if(otherUserId!=0)
            hashMap.put("otherUserId",""+otherUserId);
        ApiService.getInstance(this)
                .getUid("userPraiseLevel/getUserPraiseLevelHistory", hashMap)
                .enqueue(new Callback<JSONObject>( ) {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // The callback can arrive after the user has left. Skipping it then avoids
                        // touching views of a finished activity.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // HttpResult wraps the raw body. Only a success result is parsed, and any
                        // other result gets the same toast as a network failure.
                        HttpResult hr = new HttpResult(response.body());
                        if (hr.isSuccess( )) {
                            newLevelBean = JSON.parseObject(hr.getResultStr( ), NewLevelBean.class);
                            levelBeanList = newLevelBean.getUserPraiseLevelHistory();
                            // Finds the first history entry whose minId equals the current level's
                            // minId, and sets both currentIndex and currentPage to it. With no
                            // match, both keep their earlier values, which start at 0.
                            for (int i = 0; i < levelBeanList.size(); i++) {
                                final LevelBean levelBean = levelBeanList.get(i);
                                if (newLevelBean.getUserCurrentPraiseLevel().get(0).getMinId() == levelBean.getMinId()) {
                                    currentIndex = i;
                                    currentPage = i;
                                    if (levelBean.getMinId() != levelBean.getMaxId()) {
                                        if (newLevelBean.getUserCurrentPraiseLevel().get(0).getUserPraiseLevelId() >= levelBean.getMinId()) {
                                            progressLayout.setVisibility(View.VISIBLE);
                                            currentLevelText.setText(levelBean.getMinLevelStr());
                                            progressBar.setProgress(levelBean.getPraiseLevelGrowPercent());
                                            nextLevelText.setText(levelBean.getMaxLevelStr());
                                            if (levelBean.getPraiseLevelGrowPercent() == 100) {
                                                nextLevelText.setBackgroundResource(R.drawable.current_level);
                                            } else {
                                                nextLevelText.setBackgroundResource(R.drawable.next_level);
                                            }
                                        } else {
                                            progressLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        progressLayout.setVisibility(View.GONE);
                                    }
                                    // Stops at the first match, so a later entry with a duplicate
                                    // minId is never chosen.
                                    break;
                                }
                            }
                            // Runs after the loop so the adapter and the initial page use the
                            // indices just found.
                            init();
                            // After a match, both indices hold the same value, so this check
                            // passes and the certificate branch runs.
                            if (currentPage < currentIndex) {
                                awardLL.setVisibility(View.GONE);
                                noAwardLL.setVisibility(View.VISIBLE);
                            } else {
                                awardLL.setVisibility(View.VISIBLE);
                                noAwardLL.setVisibility(View.GONE);
                                final LevelBean levelBean = levelBeanList.get(currentIndex);
                                final int loadId = ++awardBgLoadId;
                                // This first draw reads the image, level name, agency, time and
                                // seal from the current-level object, not from the list entry.
                                // Only the min-level text comes from levelBeanList.
                                Glide.with(MyAwardActivity.this).load(newLevelBean.getUserCurrentPraiseLevel().get(0).getAwardsImg()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        if (loadId == awardBgLoadId) awardLL.setBackground(resource);
                                    }
                                });
                                String nickName = "<font color = '#FF754A'>" + newLevelBean.getNickName() + "</font>";
                                String levelName = "<font color = '#FF754A'>" + levelBean.getMinLevelStr() + newLevelBean.getUserCurrentPraiseLevel().get(0).getLevelName() + "</font>";
                                Spanned span;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    span = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + nickName + "，恭喜你成功升级！获得" + levelName + "称号！再接再厉哦～", Html.FROM_HTML_MODE_LEGACY);
                                } else {
                                    span = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + nickName + "，恭喜你成功升级！获得" + levelName + "称号！再接再厉哦～");
                                }
                                contentText.setText(span);
                                if (newLevelBean.getUserCurrentPraiseLevel().get(0).getAwardsAgency() == null) {
                                    danWeiText.setText("示例机构颁发");
                                } else {
                                    danWeiText.setText(newLevelBean.getUserCurrentPraiseLevel().get(0).getAwardsAgency() + "颁发");
                                }
                                // Unlike the redraws, this line has no null check. It needs a
                                // non-null time of at least 10 characters on the current-level
                                // object.
                                timeText.setText(newLevelBean.getUserCurrentPraiseLevel().get(0).getUserPraiseLevelGetTime().substring(0, 10) + "（北京时间）");
                                if (newLevelBean.getUserCurrentPraiseLevel().get(0).getAwardsAgencyImg() == null) {
                                    Glide.with(MyAwardActivity.this).load("http://images0.example/web/transcript/awards_agency_img_210723.png@!ori").into(sealImage);
                                } else {
                                    Glide.with(MyAwardActivity.this).load(newLevelBean.getUserCurrentPraiseLevel().get(0).getAwardsAgencyImg()).into(sealImage);
                                }
                            }
                            // Sets the "n/size" counter for the starting page, for example "4/6"
                            // when index 3 of 6 is selected.
                            lunText.setText(currentIndex + 1 + "/" + levelBeanList.size());
                        } else {
                            CustomToast.showToast(QDApplication.getContext(),"网络错误，加载失败", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // Transport errors and timeouts end here. The pager is never built, so the
                        // arrows stay idle.
                        CustomToast.showToast(QDApplication.getContext(),"网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * Does nothing if the activity is closing. The sheet reports the chosen item as an integer
     * tag: 0 and 1 go to shareToWeChat, 2 saves locally, 3 goes to shareRedBook, and any other tag
     * does nothing.
     */
    private void showSimpleBottomSheetGrid( ) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        QMUIBottomSheet dialog = ShareBottomSheetKt.createShareBottomSheet(MyAwardActivity.this, new Function1<Integer,Unit>() {
            @Override
            public Unit invoke(Integer tag) {
                switch (tag) {
                    case 0:
                    case 1:
                        shareToWeChat(tag);
                        break;
                    case 2:
                        saveLocal();
                        break;
                    case 3:
                        shareRedBook();
                        break;
                }
                // The callback is a Kotlin Function1 returning Unit, and returning null from Java
                // satisfies that signature.
                return null;
            }
        });
        // The factory may return null, and then no sheet is shown.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Captures awardLL, wraps the capture in the layout from ShareBitmapCreator, and writes the
     * result through saveBitmapToFile. The toast appears only when a Uri comes back, and that Uri
     * or null is returned.
     */
    private Uri saveLocal() {
        Bitmap bitmap = createBitmapFromView(awardLL);
        Bitmap shareBitmap = ShareBitmapCreator.INSTANCE.createAwardShareImg(LayoutInflater.from(this), bitmap);
        Uri uri = SaveUtilsKt.saveBitmapToFile(shareBitmap);
        if (uri != null) {
            CustomToast.showToast(this, "图片已保存到相册");
        }
        return uri;
    }

    /**
     * Builds the same wrapped image as saveLocal and saves it first, because the share content is
     * built from a file Uri. If saving fails it returns without any message.
     */
    private void shareRedBook() {
        Bitmap bitmap = createBitmapFromView(awardLL);
        Bitmap shareBitmap = ShareBitmapCreator.INSTANCE.createAwardShareImg(LayoutInflater.from(this), bitmap);
        Uri uri = SaveUtilsKt.saveBitmapToFile(shareBitmap);
        if (uri == null) {
            return;
        }
        SqShare.INSTANCE.shareImage(SharePlatform.XHS.INSTANCE, "certificate", ShareImageContent.Companion.fromUri(uri, null,null));
    }

    /**
     * Makes a string from the type followed by the current milliseconds, or just the milliseconds
     * when the type is null. For example, "img" becomes "img" followed by the millisecond digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Scene 0 and scene 1 each log their own analytics event before sharing. The raw awardLL
     * capture is sent as is, without the ShareBitmapCreator wrapper used by the save and
     * shareRedBook paths.
     */
    private void shareToWeChat(int scene) {
        if (scene == 0) {
            MobclickAgent.onEvent(this,"Click_Certificate_ShareWechatFriends");
        } else if (scene == 1) {
            MobclickAgent.onEvent(this,"Click_Certificatet_ShareWechatMoments");
        }
        SQShareToWxUtils.shareImageToWx(this, createBitmapFromView(awardLL), scene);
    }

    /**
     * An ImageView holding a BitmapDrawable returns that drawable's own bitmap directly. Any other
     * view is drawn into a new ARGB_8888 bitmap of its current size, so it must already be laid
     * out, because a zero width or height makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Transparent parts of the view come out white in the capture.
        setBitmapBGColor(bitmap,Color.WHITE);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the bitmap from the canvas once drawing is done. The bitmap itself is still
            // returned.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    //画布背景色
    public static void setBitmapBGColor(Bitmap bmp,int color){
        // Fills the bitmap one setPixel call at a time, column by column. A 1080 by 1920 capture
        // takes 2,073,600 calls on the calling thread, which here is the UI thread.
        for (int i = 0; i < bmp.getWidth(); i++) {
            for (int j = 0; j < bmp.getHeight(); j++) {
                bmp.setPixel(i, j, color);
            }
        }
    }

}
