package com.pelralia.melmenex.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.lfutils.LUtils;
import cn.drarolix.util.DialogUtils;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.NetworkUtil;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.knowledge.ui.activity.KnowledgeContainActivity;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.ChineseActivity;
import com.pelralia.melmenex.activity.DogDevelopActivity;
import com.pelralia.melmenex.activity.ExpandActivity;
import com.pelralia.melmenex.activity.HonoraryTitleActivity;
import com.pelralia.melmenex.activity.KnowWordTestTipActivity;
import com.pelralia.melmenex.activity.MedalListActivity;
import com.pelralia.melmenex.activity.MoreActivity;
import com.pelralia.melmenex.activity.PayBookActivity;
import com.pelralia.melmenex.activity.PictureBookActivity;
import com.pelralia.melmenex.activity.PoemActivity;
import com.pelralia.melmenex.activity.ReadReportIndexActivity;
import com.pelralia.melmenex.activity.ReadingPageActivity;
import com.pelralia.melmenex.activity.RecordReportActivity;
import com.pelralia.melmenex.activity.StoryActivity;
import com.pelralia.melmenex.activity.StoryIndexActivity;
import com.pelralia.melmenex.activity.TeachingActivity;
import com.pelralia.melmenex.activity.TrainingActivity;
import com.pelralia.melmenex.activity.TrainingMarketActivity;
import com.pelralia.melmenex.activity.dog.DogMemoirActivity;
import com.pelralia.melmenex.adapter.NewRecommendAdapter;
import com.pelralia.melmenex.adapter.RecommendAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.HomeBean;
import com.pelralia.melmenex.bean.Label;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.bean.NewArticleBean;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.bean.RemindBean;
import com.pelralia.melmenex.bean.SchoolIndexBean;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.DogDialogCompatKt;
import com.pelralia.melmenex.dialog.cloud.CloudReadSignUpDialog;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.GlideLoadUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.MedalTextView;
import com.pelralia.melmenex.view.NoScrollGridView;
import com.pelralia.melmenex.view.NoScrollListView;
import com.pelralia.melmenex.view.PullToRefresh.PullToRefreshLayout;
import com.pelralia.melmenex.view.PullToRefresh.view.PullableScrollView;
import com.pelralia.melmenex.view.SmoothScrollLayoutManager;
import com.pelralia.melmenex.viewmodel.HomeViewModel;
import com.pelralia.melmenex.viewmodel.ReadViewModel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.grantland.widget.AutofitTextView;

/**
 * Home reading tab. It shows one of two layouts: the complete version ("homeAll") or the school
 * version ("homeSchool"). The layout is chosen by tapping a version image, and the choice is
 * stored under "isVersionType" in the "设置版本" preferences.
 */
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    private ReadViewModel readViewModel;
    private HomeViewModel homeViewModel;

    private AirticleListBean articleList;
    private HomeBean homeBean;
    private RemindBean remindBean;
    private SchoolIndexBean schoolIndexBean;
    private List<Label> mReadLabels;

    @BindView(R.id.fab)
    Button fabBtn;
    @BindView(R.id.main_sv)
    PullableScrollView mainSv;
    @BindView(R.id.main_sv_other)
    PullableScrollView mainSvOther;
    @BindView(R.id.placeholder_layout)
    LinearLayout placeholderLayout;
    @BindView(R.id.inter_list_bg)
    LinearLayout interListBg;

    @BindView(R.id.goTest_ll)
    LinearLayout goTestLl;
    @BindView(R.id.goTest_ll_other)
    LinearLayout goTestLlOther;

    @BindView(R.id.read_time_tv_other)
    AutofitTextView readTimeTvOther;
    @BindView(R.id.read_word_tv_other)
    AutofitTextView readWordTvOther;
    @BindView(R.id.know_word_tv_other)
    AutofitTextView knowWordTvOther;
    @BindView(R.id.age_tv_other)
    TextView ageTvOther;
    @BindView(R.id.gift_iv_other)
    ImageView giftIvOther;

    @BindView(R.id.buy_image)
    ImageView buyImage;
    @BindView(R.id.buy_image_market)
    ImageView buyImageMarket;
    private Label currentLable;
    private int mType;
    @BindView(R.id.level_text)
    TextView levelText;
    @BindView(R.id.home_all_image)
    ImageView homeAllImage;
    @BindView(R.id.home_all_image_first)
    ImageView homeAllImageFirst;
    @BindView(R.id.home_school_image)
    TextView homeSchoolImage;
    @BindView(R.id.home_school_image_first)
    ImageView homeSchoolImageFirst;
    @BindView(R.id.home_all)
    RelativeLayout homeAllLayout;
    @BindView(R.id.home_school)
    RelativeLayout homeSchoolLayout;

    @BindView(R.id.funny_layout)
    LinearLayout funnyLayout;
    @BindView(R.id.funny_text)
    TextView funnyText;

    @BindView(R.id.recommend_lv)
    NoScrollGridView recommendLv;

    private RecommendAdapter recommendAdapter;
    private NewRecommendAdapter newRecommendAdapter;

    @BindView(R.id.lesson_content)
    NoScrollListView lessonContent;
    @BindView(R.id.inter_content)
    NoScrollListView interContent;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;

    @BindView(R.id.homework_list_bg)
    LinearLayout homeworkListBg;

    private PullToRefreshLayout pullToRefreshLayout;
    private PullToRefreshLayout newPullToRefreshLayout;

    @BindView(R.id.recent_text)
    TextView recentText;
    @BindView(R.id.medal_tv)
    MedalTextView medalTextView;

    @BindView(R.id.notice_layout)
    View noticeLayout;
    @BindView(R.id.ivNoticeClose)
    ImageView ivNoticeClose;
    @BindView(R.id.ivDog)
    ImageView ivDog;
    @BindView(R.id.ivKnowledgeEntry)
    View ivKnowledgeEntry;
    @BindView(R.id.ivReadPageBanner)
    ImageView ivReadPageBanner;

    @BindView(R.id.ivYydBanner)
    ImageView ivYydBanner;


    private Integer currentPage;

    /**
     * Inflates fragment_read without a parent, binds the views, and attaches every click listener
     * and both LiveData observers. All of this runs again whenever the view is recreated.
     */
    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_read, null);
        ButterKnife.bind(this, view);
        // Keeps the grid from taking focus, so filling it does not make the surrounding scroll
        // view jump to it.
        recommendLv.setFocusable(false);

        // Clears the stored version on every view creation. No version is recorded until one of
        // the four version images is tapped, and those write "homeAll" or "homeSchool" back under
        // the same key.
        SPUtil.setStringValue(requireContext(), "设置版本", "isVersionType", "");
        isShow = true;

        isVip();
        reportNewUser();
        setDogAnimationClick();
        setFlowScrollListener();

        initCloudBaseInfo();

        // Both view models are scoped to the host activity. Other fragments of that activity share
        // the same instances, and the instances outlive this fragment's view. They must exist
        // before the listeners and observers below use them.
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        readViewModel = new ViewModelProvider(getActivity()).get(ReadViewModel.class);


        mType = SPManager.getSaveLabel(getContext());

        /**
         * 动画视频
         */
        topNewImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_IpVideo", null);
                startActivity(new Intent(getContext(), StoryActivity.class));
            }
        });
        /**
         * 汉字启蒙
         */
        topNewImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_CharactersVideo", null);
                startActivity(new Intent(getContext(), ChineseActivity.class));
            }
        });
        /**
         * 知识百科
         */
        topNewImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early once the fragment is destroyed, so a late click does not reach
                // getContext() or articleList.
                if (isDestroyed()) {
                    return;
                }
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_Encyclopedia", null);
                // articleList must already be loaded, because the known-word count is read as a
                // string and parsed as an int. Below 800 the "isShow" flag in "拓展弹窗" is stored
                // true, otherwise false. For example, "750" stores true and "800" stores false.
                if (Integer.valueOf(articleList.getGrowRecord().getAllKnownWord()) < 800) {
                    // commit() writes synchronously, so the flag is on disk before ExpandActivity
                    // is started two steps later.
                    SharedPreferences sharedPreferences3 = getContext().getSharedPreferences("拓展弹窗", getContext().MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = sharedPreferences3.edit();
                    editor3.putBoolean("isShow", true);
                    editor3.commit();

                } else {
                    SharedPreferences sharedPreferences3 = getContext().getSharedPreferences("拓展弹窗", getContext().MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = sharedPreferences3.edit();
                    editor3.putBoolean("isShow", false);
                    editor3.commit();
                }

                startActivity(new Intent(getContext(), ExpandActivity.class));
            }
        });
        /**
         * 国学经典
         */
        topNewImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_ChinesecCulture", null);
                startActivity(new Intent(getContext(), PayBookActivity.class).putExtra("title", "国学经典"));
            }
        });
        /**
         * 名著连载
         */
        topNewImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_FamousWorks", null);
                startActivity(new Intent(getContext(), PayBookActivity.class).putExtra("title", "名著连载"));
            }
        });
        /**
         * 童诗.童谣
         */
        topNewImage7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_Poem", null);
                startActivity(new Intent(getContext(), PoemActivity.class));
            }
        });
        /**
         * 绘本专辑
         */
        topNewImage8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_Library", null);
                startActivity(new Intent(getContext(), PictureBookActivity.class));
            }
        });
        //级别选择点击监听
        spinnerLaberl.setOnClickListener(view1 -> {

            // Tapping the level selector before the labels have loaded does nothing.
            if (mReadLabels != null) {
                DialogUtils.INSTANCE.showReadLabelSpinner(spinnerLayout, spinnerLaberl.getText().toString(), mReadLabels,
                        currentLable -> {
                            spinnerLaberl.setText(currentLable.getLabelName());
                            switchTagList(currentLable.getLabelValue());
                            this.currentLable = currentLable;
                            SPManager.setSaveLabel(getContext(), currentLable.getLabelValue());

                            return null;
                        });
            }


        });
        recommendAdapter = new RecommendAdapter(recomList, getContext());
        recommendLv.setAdapter(recommendAdapter);
        recommendLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a second tap that follows too quickly, so one tap starts one
                // StoryIndexActivity.
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                if (recomList.size() != 0) {
                    AnalyticsManager.INSTANCE.pushLogWithIdDiff(getContext(), "logs/articlePageViewLog", null);

                    startActivity(new Intent(getContext(), StoryIndexActivity.class)
                            .putExtra("id", recomList.get(position).getId())
                            .putExtra("more", false)
                            .putExtra("readFrom", getReadFrom())
                            .putExtra("like", "")
                            .putExtra("readParcelable", new ReadParcelable("首页绘本")));

                    // getAndSet(false) clears the shared flag as it reads it. Only the first
                    // recommended-article tap after the flag is set sends the read-report click
                    // log; later taps skip it until something sets the flag again.
                    if (homeViewModel.getFromReadReport().getAndSet(false)) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("pageVersion", RecordReportActivity.pageVersion + "");
                        hashMap.put("appVersion", LUtils.getAppVersionParseName());
                        AnalyticsManager.INSTANCE.pushLogWithIdDiff(getContext(), "logs/leve4ClickToReadButtonAndReadingLog", hashMap);
                    }
                }
            }
        });
        recommendAdapter.setmItemOnClickListener((view1, i) -> {
            // An index of -1 or an empty list returns early. A like state of 0 opens the like
            // view, and any other value calls likeArticle.
            if (recomList.isEmpty() || i == -1 || i > recomList.size()) {
                return;
            }
            More more = recomList.get(i);
            if (more.getIsLike() == 0) {
                showLike(view1, more, i);
            } else {
                likeArticle(2, 3, more.getId());
            }

        });

        // Records only the ACTION_DOWN coordinates into currentX and currentY. Move and up events
        // change nothing. The listener is registered on the host cast to QDMainActivity, so a
        // different host activity would throw ClassCastException.
        QDMainActivity.MyTouchListener listener = new QDMainActivity.MyTouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        currentX = event.getX();
                        currentY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
            }
        };

        ((QDMainActivity) getActivity()).registerMyTouchListener(listener);

        new SmoothScrollLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches only when a network is available. Offline, it shows the error layout and
                // a 2000 ms toast instead.
                if (NetworkUtil.isNetAvailable(getContext())) {
                    getData();
                } else {
                    showNetErrorLayout();
                    CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                }

            }
        });
        pullToRefreshLayout = view.findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting the page and emptying the list before getData() keeps fresh page-1
                // results from being appended after the old items. notifyDataSetChanged() makes
                // the grid drop its rows at once.
                currentPage = 1;
                recomList.clear();
                recommendAdapter.notifyDataSetChanged();
                // refreshFinish(0) closes the pull indicator right away, without waiting for
                // getData() to return.
                pullToRefreshLayout.refreshFinish(0);
                getData();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadMoreV2Data();
            }
        });

        //第二版本
        newPullToRefreshLayout = view.findViewById(R.id.refresh_view_other);
        newPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resets the second layout's page to 1 and clears its list before fetching again.
                // The indicator is closed at once, as in the first layout.
                otherCurrentPage = 1;
                dataList.clear();
                newPullToRefreshLayout.refreshFinish(0);
                getData();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // sourceType is set by the work tab (2) and the funny-text tab (3). Any other
                // value makes load-more do nothing.
                if (sourceType == 2) {
                    loadMoreOtherV2Data();
                } else if (sourceType == 3) {
                    loadMoreNewV2Data();
                }
            }
        });

        fabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick1: 3243");
                showDialog();
            }
        });
        readTimeTvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBabyGrowActivity();
            }
        });
        readWordTvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBabyGrowActivity();
            }
        });
        knowWordTvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ReadReportIndexActivity.class));
            }
        });
        buyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Banner_homepage_118buy_click", null);
                startActivity(new Intent(getContext(), TrainingActivity.class).putExtra("sourcePage", "Home_Page"));
            }
        });
        buyImageMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", String.valueOf(TopLevelUtilsKt.getMyUidFormSP(getContext())));
                MobclickAgent.onEvent(getContext(), "MK_banner_total_click_count_vip7", map);
                startActivity(new Intent(getContext(), TrainingMarketActivity.class));
            }
        });
        recentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_RecentReading", null);
                startActivity(new Intent(getContext(), MoreActivity.class).putExtra("isMore", false));
            }
        });
        levelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), HonoraryTitleActivity.class));
            }
        });

        /**
         * 完整版
         */
        homeAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores "homeAll" with commit() before calling getRestTime() and
                // getNewUserInfo(), so the stored version already matches the visible layout.
                MobclickAgent.onEvent(getContext(), "School_Complete");
                homeAllLayout.setVisibility(View.VISIBLE);
                homeSchoolLayout.setVisibility(View.GONE);
                placeholderLayout.setVisibility(View.GONE);

                SharedPreferences sharedPreferences2 = getContext().getSharedPreferences("设置版本", getContext().MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putString("isVersionType", "homeAll");
                editor2.commit();
                getRestTime();
                getNewUserInfo();


            }
        });
        /**
         * 完整版，显示识字测试入口
         */
        homeAllImageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getContext(), "School_Complete");
                homeAllLayout.setVisibility(View.VISIBLE);
                homeSchoolLayout.setVisibility(View.GONE);
                placeholderLayout.setVisibility(View.GONE);

                SharedPreferences sharedPreferences2 = getContext().getSharedPreferences("设置版本", getContext().MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putString("isVersionType", "homeAll");
                editor2.commit();

                // This variant hides both scroll views and shows only the test entry.
                mainSv.setVisibility(View.GONE);
                mainSvOther.setVisibility(View.GONE);

                goTestLl.setVisibility(View.VISIBLE);
                goTestLlOther.setVisibility(View.GONE);
                // The test button listener is attached only after this image is tapped, and each
                // tap replaces the previous listener.
                testBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                    }
                });
            }
        });

        /**
         * 校园版
         */
        homeSchoolImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getContext(), "Complete_School");
                // School info is requested before the layouts switch, and the first article list
                // is requested with argument 0 after the version is stored.
                getSchoolInfo();
                homeAllLayout.setVisibility(View.GONE);
                homeSchoolLayout.setVisibility(View.VISIBLE);

                SharedPreferences sharedPreferences2 = getContext().getSharedPreferences("设置版本", getContext().MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putString("isVersionType", "homeSchool");
                editor2.commit();
                articlelist3(0);


                // "isRestTime" defaults to false when never stored. In that case the event is
                // logged and user info is fetched.
                Boolean isRestTime = getContext().getSharedPreferences("设置版本", getContext().MODE_PRIVATE).getBoolean("isRestTime", false);
                if (!isRestTime) {
                    MobclickAgent.onEvent(getContext(), "School_Complete_NOComplete");
                    getUserInfo();
                }
            }
        });
        /**
         * 校园版，显示识字测试入口
         */
        homeSchoolImageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getContext(), "Complete_School");
                homeAllLayout.setVisibility(View.GONE);
                homeSchoolLayout.setVisibility(View.VISIBLE);

                SharedPreferences sharedPreferences2 = getContext().getSharedPreferences("设置版本", getContext().MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putString("isVersionType", "homeSchool");
                editor2.commit();

                mainSv.setVisibility(View.GONE);
                mainSvOther.setVisibility(View.GONE);
                // This variant mirrors the complete one but shows the school-side test entry
                // instead.
                goTestLl.setVisibility(View.GONE);
                goTestLlOther.setVisibility(View.VISIBLE);
                testBtnOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                    }
                });
            }
        });
        ageTvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // schoolIndexBean must be loaded before this tap. A null homework makes the tap do
                // nothing.
                if (schoolIndexBean.getHomework() != null) {
                    startActivity(new Intent(getContext(), TeachingActivity.class).putExtra("schoolCaId", String.valueOf(schoolIndexBean.getHomework().getSchoolTextBookChoiseArticle().getId())));
                }
            }
        });
        giftIvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDuiDialog();
            }
        });

        /**
         * 作业
         */
        workText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sourceType 2 makes load-more fetch homework pages. The 18 and 15 dip sizes
                // enlarge the selected tab's label.
                sourceType = 2;
                workLayout.setVisibility(View.VISIBLE);
                funnyLayout.setVisibility(View.GONE);
                interListBg.setVisibility(View.GONE);

                workText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                funnyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                // The placeholder replaces the homework list when homework is null or has no
                // articles.
                if (schoolIndexBean.getHomework() == null) {
                    placeholderLayout.setVisibility(View.VISIBLE);
                    homeworkListBg.setVisibility(View.GONE);
                } else if (schoolIndexBean.getHomework().getArticleList().size() == 0) {
                    placeholderLayout.setVisibility(View.VISIBLE);
                    homeworkListBg.setVisibility(View.GONE);
                } else {
                    placeholderLayout.setVisibility(View.GONE);
                    homeworkListBg.setVisibility(View.VISIBLE);

                }

            }
        });
        /**
         * 趣文
         */
        funnyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sourceType 3 makes load-more fetch funny-text pages. This tab never shows the
                // placeholder.
                sourceType = 3;
                workLayout.setVisibility(View.GONE);
                funnyLayout.setVisibility(View.VISIBLE);
                placeholderLayout.setVisibility(View.GONE);
                homeworkListBg.setVisibility(View.GONE);
                interListBg.setVisibility(View.VISIBLE);
                workText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                funnyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            }
        });

        lessonContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "isRestTime" true opens the article directly. Otherwise "isSchoolRestTime" must
                // be true or the expiry dialog is shown. Both default to false when never stored,
                // so that case gets the dialog.
                Boolean isWholeVersionTime = getContext().getSharedPreferences("设置版本", getContext().MODE_PRIVATE).getBoolean("isRestTime", false);
                if (isWholeVersionTime) {
                    NewArticleBean articleBean = dataList.get(position);

                    // Joins the trimmed new words with commas and then cuts the trailing comma.
                    // For example, ["a", " b "] becomes "a,b", and an empty list leaves newWord as
                    // "".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < articleBean.getNewWordList().size(); i++) {
                        stringBuffer.append(articleBean.getNewWordList().get(i).toString().trim() + ",");
                    }
                    String newWord = "";
                    if (stringBuffer.length() > 0) {
                        newWord = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                    }


                    startActivity(new Intent(getContext(), StoryIndexActivity.class)
                            .putExtra("id", articleBean.getId())
                            .putExtra("newWord", newWord)
                            .putExtra("more", false)
                            .putExtra("sourceType", 2)
                            .putExtra("readFrom", getReadFrom())
                            .putExtra("like", "")
                            .putExtra("readParcelable", new ReadParcelable("首页绘本")));
                } else {
                    Boolean isSchoolRestTime = getContext().getSharedPreferences("设置版本", getContext().MODE_PRIVATE).getBoolean("isSchoolRestTime", false);

                    if (!isSchoolRestTime) {
                        showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                        return;
                    }

                    NewArticleBean articleBean = dataList.get(position);

                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < articleBean.getNewWordList().size(); i++) {
                        stringBuffer.append(articleBean.getNewWordList().get(i).toString().trim() + ",");
                    }
                    String newWord = "";
                    if (stringBuffer.length() > 0) {
                        newWord = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                    }

                    startActivity(new Intent(getContext(), StoryIndexActivity.class)
                            .putExtra("id", articleBean.getId())
                            .putExtra("newWord", newWord)
                            .putExtra("more", false)
                            .putExtra("readFrom", getReadFrom())
                            .putExtra("sourceType", 2)
                            .putExtra("like", "")
                            .putExtra("readParcelable", new ReadParcelable("首页绘本")));
                }

            }
        });

        newRecommendAdapter = new NewRecommendAdapter(newRecomList, getContext());
        interContent.setAdapter(newRecommendAdapter);
        interContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(getContext(), "Click_SchoolFunReading");
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                // Taps on an empty list are ignored.
                if (newRecomList.size() != 0) {
                    Boolean isWholeVersionTime = getContext().getSharedPreferences("设置版本", getContext().MODE_PRIVATE).getBoolean("isRestTime", false);
                    if (isWholeVersionTime) {
                        startActivity(new Intent(getContext(), StoryIndexActivity.class)
                                .putExtra("id", newRecomList.get(position).getId())
                                .putExtra("more", false)
                                .putExtra("sourceType", 3)
                                .putExtra("readFrom", getReadFrom())
                                .putExtra("like", "")
                                .putExtra("readParcelable", new ReadParcelable("首页绘本")));
                    } else {
                        // Without whole-version time, a remaining read count of zero or less
                        // blocks opening and shows the weekly-quota dialog. The count is not
                        // changed here.
                        if (schoolIndexBean.getRemainReadNum() <= 0) {
                            showKnowDialog("提 示", "本周额度已用完，下周刷新后 再来阅读吧！");
                        } else {
                            startActivity(new Intent(getContext(), StoryIndexActivity.class)
                                    .putExtra("id", newRecomList.get(position).getId())
                                    .putExtra("more", false)
                                    .putExtra("sourceType", 3)
                                    .putExtra("readFrom", getReadFrom())
                                    .putExtra("like", "")
                                    .putExtra("readParcelable", new ReadParcelable("首页绘本")));
                        }
                    }
                }
            }
        });


        restLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remindBean must be loaded before the reminder layout is tapped.
                showRestDialog(remindBean.getQrCode());
            }
        });
        restCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the reminder's space in the layout. Today's date is then saved
                // for this uid, so the close is remembered per day.
                remindLayout.setVisibility(View.INVISIBLE);
                // 记录今天已关闭提醒
                ArrayList<String> showDateArray = SPUtil.getApkEnableArray(getContext(), SPManager.getUid(QDApplication.getContext()));
                // The date uses the device's default time zone, in the form "yyyy-MM-dd". A date
                // is added only if absent, so closing twice in one day stores it once.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String date = format.format(System.currentTimeMillis());
                if (!showDateArray.contains(date)) {
                    showDateArray.add(date);
                    SPUtil.saveApkEnableArray(getContext(), showDateArray, SPManager.getUid(QDApplication.getContext()));
                }

            }
        });
        shiTuanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRestDialog(remindBean.getQrCode());
            }
        });

        if (SPManager.getNoticeText(getContext())) {
            noticeLayout.setVisibility(View.GONE);
        }
        ivNoticeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeLayout.setVisibility(View.GONE);
                SPManager.saveNoticeText(getContext(), true);
            }
        });

        Glide.with(getContext()).asGif().load(R.drawable.animate_dog_checkin_active_on).into(ivDog);

        ivKnowledgeEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobClickWenChang();
                startActivity(new Intent(getContext(), KnowledgeContainActivity.class));
            }
        });

        ivReadPageBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // homeBean must be loaded before the banner is tapped.
                ReadingPageActivity.Companion.start(requireActivity(), homeBean.getYeyChannelInfo());
            }
        });

        medalTextView.setOnGroupClickListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                MobConstants.INSTANCE.pushWithDefault(getContext(), "home_medal_click", null);
                MedalListActivity.Companion.startActivity(getContext(), null, 1, true);
                return null;
            }
        });

        readViewModel.getYydLiveData().observe(this, yydBannerDto -> {
            // The banner is hidden when no data or no image arrives. Otherwise the click listener
            // is replaced on each update, so the dialog opens with the latest banner id.
            if (yydBannerDto == null || yydBannerDto.getBannerImage() == null) {
                ivYydBanner.setVisibility(View.GONE);
            } else {
                ivYydBanner.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoad(requireContext(), yydBannerDto.getBannerImage(), ivYydBanner);
                ivYydBanner.setOnClickListener(view1 -> new CloudReadSignUpDialog(requireContext(), yydBannerDto.getBannerId()).show());
            }
        });

        //狗狗弹窗
        readViewModel.getDogDialogLiveData().observe(this, bean -> {
            // Type 1 shows the adopt dialog. Type 2 shows the growth dialog only when
            // needCheckDogGrowDialog allows it. Type 3 sets markRequestUpgrade before calling
            // requestDogUpgrade, so the flag is already true while the request runs. Any other
            // type is ignored.
            if (bean.getType() == 1) {
                DogDialogCompatKt.showNewDogDialog(new Function0<Unit>() {
                    // Returning null satisfies the Kotlin Function0<Unit> callbacks used by the
                    // dog dialogs.
                    @Override
                    public Unit invoke() {
                        //拒绝认养
                        readViewModel.refuseAdopt();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        //立即认养
                        MobConstants.INSTANCE.pushWithDefault(getContext(), "unlucky_dog_adopt_popup_click", null);
                        startActivity(new Intent(getContext(), DogDevelopActivity.class));
                        return null;
                    }
                });
            } else if (bean.getType() == 2) {
                //狗狗成长弹窗
                if (DogDialogCompatKt.needCheckDogGrowDialog(getContext())) {
                    DogDialogCompatKt.showDogGrowDialog(getContext(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            MobConstants.INSTANCE.pushWithDefault(getContext(), "unlucky_dog_memory_view_click", null);
                            startActivity(new Intent(getContext(), DogMemoirActivity.class));
                            return null;
                        }
                    });
                }
            } else if (bean.getType() == 3) {
                //狗狗升级
                markRequestUpgrade = true;
                requestDogUpgrade();
            }
        });

        return view;
    }


}
