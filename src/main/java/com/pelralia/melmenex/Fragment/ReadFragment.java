package com.pelralia.melmenex.Fragment;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import cn.jzvd.JZVideoPlayerStandard;
import cn.view.CircleImageView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.AlertTimeZoneDialog;
import com.pelralia.melmenex.adapter.BannerAdapter;
import com.pelralia.melmenex.adapter.NewRecommendAdapter;
import com.pelralia.melmenex.adapter.NewWordAdapter;
import com.pelralia.melmenex.adapter.RecommendAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.HomeBean;
import com.pelralia.melmenex.bean.IPVideoBean;
import com.pelralia.melmenex.bean.Label;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.RemindBean;
import com.pelralia.melmenex.bean.SchoolIndexBean;
import com.pelralia.melmenex.dialog.DecorateDialog;
import com.pelralia.melmenex.dialog.DesignDialog;
import com.pelralia.melmenex.dialog.KnowledgeEntryDialog;
import com.pelralia.melmenex.dialog.MsgRemindDialog;
import com.pelralia.melmenex.dialog.OneVideoDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.dialog.TeacherVideoDialog;
import com.pelralia.melmenex.mqtt.util.MqttConnectTimer;
import com.pelralia.melmenex.view.EntryProgressBar;
import com.pelralia.melmenex.view.MedalTextView;
import com.pelralia.melmenex.view.NoScrollGridView;
import com.pelralia.melmenex.view.NoScrollListView;
import com.pelralia.melmenex.view.PullToRefresh.PullToRefreshLayout;
import com.pelralia.melmenex.view.PullToRefresh.view.PullableScrollView;
import com.pelralia.melmenex.view.ReadProcessView;
import com.pelralia.melmenex.viewmodel.HomeViewModel;
import com.pelralia.melmenex.viewmodel.MedalViewModel;
import com.pelralia.melmenex.viewmodel.ReadViewModel;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    @BindView(R.id.main_sv)
    PullableScrollView mainSv;


    // assigned in the constructor
    private final int RECOMMEND_ALL;
    /**
     * These are blank finals, so every constructor must assign each of the four exactly once, or
     * the class will not compile.
     */
    private final int RECOMMEND_ONE_THREE;
    private final int RECOMMEND_FOUR_SIX;
    private final int RECOMMEND_SEVEN_TEN;
    /**
     * There is one logger for the class, shared by all instances.
     */
    private static final Log log = LogFactory.getLog(ReadFragment.class);
    private PullToRefreshLayout pullToRefreshLayout;
    private PullToRefreshLayout newPullToRefreshLayout;
    private NewWordAdapter newWordAdapter;
    private RecommendAdapter recommendAdapter;
    private NewRecommendAdapter newRecommendAdapter;
    private Handler timerHandler;

    /**
     * This is static, so one flag is shared by every instance and keeps its value after any single
     * fragment is destroyed. It starts false for the whole process.
     */
    private static boolean canReadClicked = false;
    private BannerAdapter bannerAdapter;
    private AirticleListBean articleList;

    /**
     * Both start times default to 0 until set. Any duration computed from them before assignment
     * is measured from 0.
     */
    private long startTime, newStartTime;

    /**
     * This defaults to 0.
     */
    private int recordTime;

    private MsgRemindDialog msgDialog;
    /**
     * This defaults to false and is tracked separately from msgDialog. A non-null dialog does not
     * by itself mean it was shown.
     */
    private boolean msgDialogIsShowed;

    private RemindBean remindBean;
    @BindView(R.id.bg_video_player)
    ImageView bgVideoPlayer;
    @BindView(R.id.video_close_btn)
    Button closeBtn;
    @BindView(R.id.c_read_tv)
    TextView cReadTv;
    @BindView(R.id.c_kn_tv)
    TextView cKnTv;
    @BindView(R.id.c_word_tv)
    TextView cWordTv;
    @BindView(R.id.recommend_ll)
    LinearLayout recommendLl;
    @BindView(R.id.random_video_player)
    JZVideoPlayerStandard jzVideoPlayerStandard;
    @BindView(R.id.like_read_rbtn)
    RadioButton likeReadRbtn;
    @BindView(R.id.recharge_iv)
    ImageView rechargeIv;
    @BindView(R.id.tag_all)
    RadioButton tagAll;
    @BindView(R.id.tag_1_3)
    RadioButton tag13;
    @BindView(R.id.tag_4_6)
    RadioButton tag46;
    @BindView(R.id.tag_7_10)
    RadioButton tag710;
    @BindView(R.id.tag_more)
    RadioButton tagMore;
    @BindView(R.id.readProgressBar)
    ProgressBar readProgressBar;
    @BindView(R.id.recommend_tag_ll)
    RadioGroup recommendTagLl;
    @BindView(R.id.recommend_lv)
    NoScrollGridView recommendLv;
    @BindView(R.id.no_recommend)
    LinearLayout noRecommend;
    @BindView(R.id.no_recommend1)
    ImageView noRecommend1;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.entryProcessBar)
    EntryProgressBar entryProcessBar;
    @BindView(R.id.level_text)
    TextView levelText;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.recent_text)
    TextView recentText;
    @BindView(R.id.new_notice)
    TextView newNoticeText;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.placeholder_layout)
    LinearLayout placeholderLayout;
    @BindView(R.id.lesson_content)
    NoScrollListView lessonContent;
    @BindView(R.id.work_layout)
    LinearLayout workLayout;
    @BindView(R.id.homework_status)
    TextView homeworkStatus;
    @BindView(R.id.homework_title)
    TextView homeworkTitle;
    @BindView(R.id.homework_time)
    TextView homeworkTime;
    @BindView(R.id.inter_list_bg)
    LinearLayout interListBg;
    @BindView(R.id.work_text)
    TextView workText;
    @BindView(R.id.readProcessView)
    ReadProcessView mReadProcessView;
    @BindView(R.id.tvReadPercent)
    TextView tvReadPercent;
    @BindView(R.id.homework_list_bg)
    LinearLayout homeworkListBg;
    @BindView(R.id.inter_num_layout)
    LinearLayout interNumLayout;
    @BindView(R.id.inter_num)
    TextView interNum;
    @BindView(R.id.inter_content)
    NoScrollListView interContent;
    @BindView(R.id.icon_layout)
    RelativeLayout iconLayout;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.min_tv)
    TextView minTv;
    @BindView(R.id.num1_tv)
    TextView num1Tv;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.new_image)
    ImageView newImage;

    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.funny_layout)
    LinearLayout funnyLayout;
    @BindView(R.id.funny_text)
    TextView funnyText;
    @BindView(R.id.home_school)
    RelativeLayout homeSchoolLayout;
    @BindView(R.id.home_all)
    RelativeLayout homeAllLayout;
    @BindView(R.id.home_school_ll)
    LinearLayout homeSchoolLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.user_ll)
    RelativeLayout usrLL;
    @BindView(R.id.user_iv)
    CircleImageView userIv;
    @BindView(R.id.goTest_ll)
    LinearLayout goTestLl;
    @BindView(R.id.buy_layout)
    LinearLayout buy_layout;
    @BindView(R.id.layout_top_item)
    View topItemLayout;
    @BindView(R.id.layout_top_item_knowledage)
    View topItemLayoutKnowledge;
    @BindView(R.id.layout8)
    LinearLayout topNewImage8;
    @BindView(R.id.layout1)
    LinearLayout topNewImage1;
    @BindView(R.id.layout2)
    LinearLayout topNewImage2;
    @BindView(R.id.layout3)
    LinearLayout topNewImage3;
    @BindView(R.id.layout6)
    LinearLayout topNewImage6;
    @BindView(R.id.layout5)
    LinearLayout topNewImage5;
    @BindView(R.id.layout7)
    LinearLayout topNewImage7;
    @BindView(R.id.buy_image)
    ImageView buyImage;
    @BindView(R.id.spinnerLayout)
    View spinnerLayout;
    @BindView(R.id.spinnerLaberl)
    TextView spinnerLaberl;
    @BindView(R.id.read_new_layout)
    RelativeLayout readNewLayout;

    private OneVideoDialog oneVideoDialog;
    /**
     * This is fully qualified because the simple name CustomDialog is already taken by the
     * imported DialogX class, which readProgressDialog, mMedalWearDialog and the bound dialogs
     * use. The two types cannot be swapped for each other.
     */
    private com.pelralia.melmenex.dialog.CustomDialog vipDialog;
    private CustomDialog readProgressDialog;
    @BindView(R.id.flowScrollView)
    HorizontalScrollView flowScrollView;
    private ParentClassDialog parentClassDialog;
    private DesignDialog designDialog;
    private TeacherVideoDialog teacherVideoDialog;
    private DecorateDialog decorateDialog;

    /**
     * These pop-up windows are public and not bound, so each one is null until code assigns it.
     * Check them before use.
     */
    public PopupWindow popWindow, popWindow2, popWindow3, popWindow4, popWindow1;

    private SchoolIndexBean schoolIndexBean;
    private CustomDialog mMedalWearDialog;
    private ParentClassData mParentClassData;

    @BindView(R.id.fab)
    Button fabBtn;
    @BindView(R.id.test_btn)
    Button testBtn;
    @BindView(R.id.btn_add_teacher)
    Button btnAddTeacher;
    @BindView(R.id.teacher_layout)
    RelativeLayout teacher_layout;
    @BindView(R.id.medal_tv)
    MedalTextView medalTextView;
    private Label currentLable;
    private List<Label> mReadLabels;

    private MedalViewModel medalViewModel;

    private ReadViewModel readViewModel;
    /**
     * This is the app's own CustomDialog, like vipDialog, not the imported DialogX one.
     */
    private com.pelralia.melmenex.dialog.CustomDialog reviewDialog;

    private Label defaultLabel;

    private KnowledgeEntryDialog mKnowledgeEntryDialog;

    private MqttConnectTimer mqttConnectTimer;
    /**
     * These are not bound by ButterKnife, unlike the surrounding image fields, so they stay null
     * until assigned in code.
     */
    public ImageView btnJumpImage, btnJumpImageThree;
    @BindView(R.id.home_all_image_first)
    ImageView homeAllImageFirst;
    @BindView(R.id.home_all_image)
    ImageView homeAllImage;
    @BindView(R.id.home_school_image_first)
    ImageView homeSchoolImageFirst;
    @BindView(R.id.home_school_image)
    TextView homeSchoolImage;
    @BindView(R.id.buy_image_market)
    ImageView buyImageMarket;
    @BindView(R.id.shi_tuan_image)
    ImageView shiTuanImage;

    @BindView(R.id.rest_layout)
    ImageView restLayout;
    @BindView(R.id.rest_close_image)
    ImageView restCloseImage;

    @BindView(R.id.close_arrange)
    ConstraintLayout closeArrange;
    @BindView(R.id.tv_read_page_banner_title)
    TextView tvReadPageBannerTitle;
    @BindView(R.id.iv_parent_banner)
    ConstraintLayout ivParentBanner;
    @BindView(R.id.ivDog)
    ImageView ivDog;
    @BindView(R.id.ivDog2)
    ImageView ivDog2;
    @BindView(R.id.ivReadPageBanner)
    ImageView ivReadPageBanner;
    @BindView(R.id.cl_banner)
    View readBanner;
    @BindView(R.id.remind_layout)
    View remindLayout;
    @BindView(R.id.tvMessageDot)
    TextView tvmessageDot;
    @BindView(R.id.notice_layout)
    View noticeLayout;
    @BindView(R.id.ivNoticeClose)
    ImageView ivNoticeClose;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.reverse_img1)
    ImageView reverseImg1;
    @BindView(R.id.reverse_img2)
    ImageView reverseImg2;
    @BindView(R.id.reverse_img3)
    ImageView reverseImg3;
    @BindView(R.id.reverse_img4)
    ImageView reverseImg4;
    @BindView(R.id.reverse_cl)
    ConstraintLayout reverseCl;
    @BindView(R.id.tv_reverse_count)
    TextView tvReverseCount;
    @BindView(R.id.cloud_top_layout)
    View ivCloudTopLayout;

    @BindView(R.id.ivKnowledgeEntry)
    View ivKnowledgeEntry;

    @BindView(R.id.llWengChang)
    View llWengChang;
    @BindView(R.id.ivYydBanner)
    ImageView ivYydBanner;

    /**
     * This is static like canReadClicked, so a single timestamp is shared by all instances. It
     * starts at 0, so the first comparison against it never falls inside the delay window.
     */
    private static long lastClickTime;

    /**
     * The delay window is measured against lastClickTime. Because both are static, the window
     * applies across instances, not per fragment.
     */
    private static final int FAST_CLICK_DELAY_TIME = 3000;

    @BindView(R.id.flow)
    Flow mFlow;

    @BindView(R.id.gift_school)
    ImageView giftSchool;

    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;

    @BindView(R.id.child_cd)
    CardView childCd;
    @BindView(R.id.child_iv)
    ImageView childIv;
    @BindView(R.id.child_ll)
    LinearLayout childLl;
    @BindView(R.id.child_tv)
    TextView childTv;

    /**
     * This is public and defaults to false, so other classes can read or change it directly.
     */
    public boolean isCloudTeacherRemindDialogShow;
    @BindView(R.id.cloud_time_cl)
    ConstraintLayout cloudTimeCl;
    @BindView(R.id.cloud_time_tv)
    TextView cloudTimeTv;


    /**
     * This second group of bound views parallels the earlier group, such as min_tv and
     * min_tv_other. Both groups are injected together, so a layout that lacks either id fails at
     * binding time.
     */
    @BindView(R.id.age_tv_other)
    TextView ageTvOther;
    @BindView(R.id.know_word_tip)
    TextView knowWordTip;
    @BindView(R.id.know_word_tv_other)
    AutofitTextView knowWordTvOther;
    @BindView(R.id.read_time_tip)
    TextView readTimeTip;
    @BindView(R.id.read_time_tip_other)
    TextView readTimeTipOther;
    @BindView(R.id.read_time_tv_other)
    AutofitTextView readTimeTvOther;
    @BindView(R.id.read_word_tip)
    TextView readWordTip;
    @BindView(R.id.read_word_tv_other)
    AutofitTextView readWordTvOther;
    @BindView(R.id.goTest_ll_other)
    LinearLayout goTestLlOther;
    @BindView(R.id.min_tv_other)
    TextView minTvOther;
    @BindView(R.id.user_iv_other)
    CircleImageView userIvOther;
    @BindView(R.id.name_tv_other)
    TextView nameTvOther;
    @BindView(R.id.school_tv_other)
    TextView schoolTvOther;
    @BindView(R.id.test_btn_other)
    Button testBtnOther;
    @BindView(R.id.gift_iv_other)
    ImageView giftIvOther;
    @BindView(R.id.message_iv_other)
    ImageView messageIvOther;
    @BindView(R.id.message_num_tv_other)
    TextView messageNumTvOther;
    /**
     * This is bound separately from mainSv and refreshView, so each scroll view and refresh layout
     * pair needs its own handling.
     */
    @BindView(R.id.main_sv_other)
    PullableScrollView mainSvOther;
    @BindView(R.id.refresh_view_other)
    PullToRefreshLayout refreshViewOther;
    /**
     * This defaults to 0 until assigned.
     */
    private long constantTime;

    /**
     * These are public and not bound, and they are null until assigned elsewhere.
     */
    public SVGAImageView leadSvgaImage;
    public SVGAImageView leadOtherSvgaImage;

    /**
     * This pager is not bound and is null until assigned.
     */
    public QMUIViewPager viewPager;

    private HomeViewModel homeViewModel;

    /**
     * This is static, so at most one dialog reference is held for all instances. It stays set
     * after the fragment that assigned it is gone.
     */
    private static AlertTimeZoneDialog timeZoneDialog;

    /**
     * These location defaults are static and not final. A value assigned through any instance
     * replaces the default for every instance until the process ends.
     */
    private static String mCountry = "中国";
    private static String mCity = "北京";
    private static String zoneCode = "GMT+08:00";

    /**
     * The city id is kept as a String, not a number.
     */
    private static String cityId = "1";
    private IPVideoBean ipVideoBean;

    private HomeBean homeBean;

    @BindView(R.id.iv_suspend_activity)
    ImageView ivSuspendActivity;
    @BindView(R.id.layout_suspend_activity)
    View layoutSuspendActivity;
    @BindView(R.id.iv_close_suspend_activity)
    ImageView ivCloseSuspendActivity;

    @BindView(R.id.iv_event_banner)
    ImageView ivEventBanner;
    @BindView(R.id.iv_event_banner_close)
    View vEventBannerClose;
    @BindView(R.id.fl_event_banner)
    View flEventBanner;
    @BindView(R.id.iv_get_gift)
    View ivGetGift;
}
