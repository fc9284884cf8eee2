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

import org.apache.commons.logging.LogFactory;
import android.os.Message;
import com.pelralia.melmenex.bean.BannerBean;
import com.pelralia.melmenex.bean.DisLikeReasonBean;
import com.pelralia.melmenex.bean.HistoryVideoBean;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.bean.NewArticleBean;
import com.pelralia.melmenex.bean.NewMore;
import com.pelralia.melmenex.bean.TimeZoneBean;
import com.pelralia.melmenex.mqtt.MqttSignature;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import androidx.lifecycle.ViewModelProvider;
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
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.DogDialogCompatKt;
import com.pelralia.melmenex.dialog.cloud.CloudReadSignUpDialog;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.GlideLoadUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.SmoothScrollLayoutManager;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.util.ApkUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelralia.melmenex.activity.BabyGrowActivity;
import com.pelralia.melmenex.bean.CloudLessonInfo;
import com.pelralia.melmenex.bean.DogInlet;
import com.pelralia.melmenex.bean.UpdateInfo;
import com.pelralia.melmenex.bean.cloud.NoticeInfoBean;
import com.pelralia.melmenex.dialog.RestDialog;
import com.pelralia.melmenex.dialog.cloud.CloudChoseTimeNewBottomDialog;
import java.util.Arrays;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.pelralia.melmenex.bean.MedalBean;
import com.pelralia.melmenex.bean.MedalWearModel;
import com.pelralia.melmenex.bean.RegTeacherBean;
import com.pelralia.melmenex.bean.UserInfoBean;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import com.pelralia.melmenex.bean.FourChildren;
import com.pelralia.melmenex.bean.SecondChildren;
import com.pelralia.melmenex.bean.ThirdChildren;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelralia.melmenex.bean.SchoolBean;
import com.pelralia.melmenex.manager.ErrorManager;
import android.media.MediaPlayer;
import android.view.ViewTreeObserver;
import cn.drarolix.util.SoundUtils;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import android.os.Bundle;
import cn.jzvd.JZVideoPlayer;
import cn.drarolix.util.log.LogUtil;
import cn.drarolix.util.sys.TimeUtil;
import com.pelralia.melmenex.activity.MyAwardActivity;
import com.pelralia.melmenex.bean.PraiseLevelBean;
import com.pelralia.melmenex.bean.PushInfoBean;
import com.pelralia.melmenex.bean.activity.NewActivityBean;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.ScoreDialog;
import com.pelralia.melmenex.dialog.VIPAlertDialog;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.graphics.Canvas;
import android.os.Build;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import cn.drarolix.util.string.StringUtil;
import com.pelralia.melmenex.bean.ClassPerson;
import com.pelralia.melmenex.bean.UserVipGroupUpgradeBean;
import com.pelralia.melmenex.bean.VipGroupUpgradesInfoBean;
import com.pelralia.melmenex.dialog.AddTeacherDialog;
import com.pelralia.melmenex.dialog.AddTeacherMarketDialog;
import com.pelralia.melmenex.dialog.ClassAlertDialog;
import com.pelralia.melmenex.dialog.ClassPersonDialog;
import com.pelralia.melmenex.dialog.IPVideoDialog;
import com.pelralia.melmenex.dialog.UpClassAlertDialog;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.utils.SQJSONUtils;
import java.io.FileNotFoundException;
import java.io.IOException;
import com.pelralia.melmenex.activity.ReLoginActivity;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.bean.YeyChannelInfo;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.bean.Article;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import butterknife.OnClick;
import com.pelralia.melmenex.activity.FamilyActivity;
import com.pelralia.melmenex.activity.FillInGiftContactInfoActivity;
import com.pelralia.melmenex.activity.FindWordActivity;
import com.pelralia.melmenex.activity.StudyWordActivity;
import com.pelralia.melmenex.activity.VIPActivity;
import com.pelralia.melmenex.dialog.AlertRegisterDialog;
import com.pelralia.melmenex.utils.MarketUtil;
import com.pelralia.melmenex.activity.DecorateDetailActivity;
import com.pelralia.melmenex.activity.DecoratesActivity;
import com.pelralia.melmenex.bean.videoInfo;
import com.pelralia.melmenex.dialog.AlertProtectEyeDialog;
import com.pelralia.melmenex.dialog.AlertVideoDialog;
import com.pelralia.melmenex.dialog.ProtocolDialog;
import android.app.AlertDialog;
import com.pelralia.melmenex.adapter.AlertConfirmDialog;
import com.pelralia.melmenex.bean.FirstChildren;
import com.pelralia.melmenex.bean.NewSchool;
import com.pelralia.melmenex.bean.SchoolCodeBean;
import com.pelralia.melmenex.dialog.BandClassDialog;
import com.pelralia.melmenex.dialog.CancelDialog;
import com.pelralia.melmenex.dialog.HomeworkDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import com.pelralia.melmenex.activity.ReplyListActivity;
import com.pelralia.melmenex.bean.AwardShowBean;
import com.pelralia.melmenex.bean.UserGetMsg;
import com.pelralia.melmenex.bean.activity.HomeUserActivityDTO;
import com.pelralia.melmenex.dialog.ParentClassMarketAddDialog;
import com.pelralia.melmenex.dialog.ParentClassMarketDialog;
import com.pelralia.melmenex.dialog.RetestWordDialogKt;
import com.pelralia.melmenex.utils.ActivityEventExtKt;
import com.pelralia.melmenex.view.PopNotificationKt;
import com.pelralia.melmenex.activity.SelectReadingTimeActivity;
import com.pelralia.melmenex.activity.XhsWebActivity;
import com.pelralia.melmenex.bean.OpeningVideoData;
import com.pelralia.melmenex.bean.ReadLabelInfo;
import com.pelralia.melmenex.bean.ReadProgressChangeStatus;
import com.pelralia.melmenex.bean.ReadProgressModel;
import java.util.Locale;
import androidx.fragment.app.FragmentActivity;
import com.pelralia.melmenex.activity.TestThousandsActivity;
import com.pelralia.melmenex.bean.cloud.TopicBean;
import com.pelralia.melmenex.dialog.JisuanDialog;
import com.pelralia.melmenex.dialog.MedalDialogKt;
import com.pelralia.melmenex.dialog.cloud.CloudTeacherRemindDialog;
import com.pelralia.melmenex.mqtt.MqttCenter;
import com.pelralia.melmenex.mqtt.SelfReadingStatusMessage;
import kotlin.jvm.functions.Function2;

/**
 * Home reading tab. It shows one of two layouts: the complete version ("homeAll") or the school
 * version ("homeSchool"). The layout is chosen by tapping a version image, and the choice is
 * stored under "isVersionType" in the "设置版本" preferences.
 */
/**
 * Home fragment with two layouts, all and school. getRestTime shows one and hides the other.
 */
/**
 * Fragment that shows the school homework list and reading records loaded from the "schoolIndex"
 * call.
 */
/**
 * The reading tab keeps each full data set in memory, shows it 10 items at a time through
 * pull-to-refresh, and runs a two-step first-use guide made of popups.
 */
/**
 * Home-tab fragment that queues its pop-up dialogs. Each is...Dialog flag is true while that
 * dialog is not on screen: a method sets its own flag false before showing and back to true in the
 * close callback. Other dialogs refuse to open while any flag they check is false.
 */
/**
 * Fragment behind the reading page. It loads the home config, the article list header and the
 * dislike reasons, and fills the bound views from them. Item clicks arrive through
 * AdapterView.OnItemClickListener.
 */
/**
 * Fragment for the reading list; it shows recommended articles in pages of ten and handles item
 * clicks itself.
 */
/**
 * Home reading screen. It picks between the article content and the test entry from progress and
 * version settings, then chains one pop-up dialog per refresh.
 */
/**
 * The home reading page. Server responses decide which reminder, banner, message badge and
 * recommendation views are visible.
 */
/**
 * Read tab that shows its pop-up dialogs one at a time, each gated on the flags of the dialogs
 * before it.
 */
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    @BindView(R.id.main_sv)
    PullableScrollView mainSv;


    private final int RECOMMEND_ALL = 0;
    private final int RECOMMEND_ONE_THREE = 1;
    private final int RECOMMEND_FOUR_SIX = 2;
    private final int RECOMMEND_SEVEN_TEN = 3;
    /**
     * There is one logger for the class, shared by all instances.
     */
    private static final org.apache.commons.logging.Log log = LogFactory.getLog(ReadFragment.class);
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
    //家长课堂浮窗
    private ParentClassDialog parentClassDialog;
    //设计弹框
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
    //我的家长课堂信息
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
    // banner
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
    /**
     * Shared by every instance of this fragment; only isFastClick reads and writes it.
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
    /**
     * Opposite sense to the other flags: true here means the reminder is on screen, so gates
     * return when it is true.
     */
    /**
     * While true, every dialog that checks it stays hidden. It is public so it can be set from
     * outside the fragment.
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
    /**
     * These fields are static, so the chosen country, city, id and zone survive fragment
     * recreation and are shared by every ReadFragment instance. The dialog is shared the same way.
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
    private NewWordAdapter.MyClickListener mListener = new NewWordAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
        }
    };
    private boolean parentClassDialogShowed = false;

    private AtomicReference<MqttSignature> mqttSignatureAtomicReference = new AtomicReference<>();
    private final int RECOMMEND_LIKE = 4;
    /**
     * This is overwritten from the "弹窗状态" preferences each time before it is read.
     */
    private boolean cancelReview = false;
    private boolean newCancelReview = false;
    /**
     * Holds one of the RECOMMEND_* values 0–4 and starts at RECOMMEND_ALL.
     */
    //首页标签切换类型
    private int mType = RECOMMEND_ALL;
    //所有v2阅读数据
    private ArrayList<More> saveRecommendList = new ArrayList<>();
    //当前显示的推荐列表
    /**
     * 推荐文章列表
     */
    private ArrayList<More> recomList = new ArrayList<>();
    private ArrayList<More> moreList = new ArrayList<More>();
    private ArrayList<BannerBean> beanArrayList = new ArrayList<>();
    /**
     * Set to false each time getRestTime shows the all layout, just before judgeInterval().
     */
    private boolean first = true;
    /**
     * Page counters start at 1.
     */
    //v2阅读的当前页码
    private Integer currentPage = 1;
    //阅读natives的当前页码
    private Integer newCurrentPage = 1;
    private Integer otherCurrentPage = 1;
    private ArrayList<HistoryVideoBean> videoList = new ArrayList<>();
    private boolean needRefresh = false;
    private int didSeeProtectEye = 0;
    private int historyItemId = 0;

    /**
     * Seconds left before the eye-protection dialog; zero means it shows on the next run.
     */
    private int time = 0;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * fragment.
     */
    private MyHandler authCodeHandler = new MyHandler();

    /**
     * Dispatches on msg.what: 1 starts the countdown and 2 resets it. Any other value only reaches
     * the base Handler.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 starts the timer and 2 resets it. Any other code is ignored.
            if (msg.what == 1) {
                startTimer();
            } else if (msg.what == 2) {
                reSetTimer();
            }
        }
    }

    // Counts down once per second; at zero shows the eye-protection dialog and stops the timer.
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Any exception is printed and ends the countdown, because nothing reposts after it.
            try {
                if (time > 0) {
                    // The runnable reposts itself before decrementing, so each run schedules the
                    // next tick. With time = 3, the dialog shows on the fourth run, about three
                    // seconds after the first.
                    timerHandler.postDelayed(timerRunnable, 1000);
                    time--;
                } else {
                    showProtectEyeAlertDialog();
                    reSetTimer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private boolean isShow = true;
    //是否完成引导弹窗的绘制
    private boolean isCompletedDraw = false;

    private List<TimeZoneBean> countryItems = new ArrayList<>();
    private ArrayList<String> countryList = new ArrayList<>();

    private List<TimeZoneBean> cityItems = new ArrayList<>();
    private ArrayList<String> cityList = new ArrayList<>();
    private ArrayList<Integer> cityIdList = new ArrayList<>();
    private ArrayList<String> zoneCodeList = new ArrayList<>();
    private ArrayList<DisLikeReasonBean> reasonList = new ArrayList<>();
    // 所有新阅读数据
    private ArrayList<NewArticleBean> saveNewDataList = new ArrayList<>();
    /**
     * dataList holds the articles shown, at most 10. saveNewDataList holds the full article list
     * from the last response.
     */
    // 最终的阅读数据
    private ArrayList<NewArticleBean> dataList = new ArrayList<>();
    //所有新阅读推荐数据
    private ArrayList<NewMore> saveNewRecommendList = new ArrayList<>();
    /**
     * newRecomList holds the recommends shown, at most 10. saveNewRecommendList holds the full
     * list from the last response.
     */
    //当前显示的新阅读推荐列表
    private ArrayList<NewMore> newRecomList = new ArrayList<>();

    /**
     * 2 selects the homework section and 3 selects the reading section. getNewSchoolInfo resets it
     * to 2.
     */
    private int sourceType = 2;
    //是否是VIP
    private boolean isVip = false;
    //今天是否签到
    private boolean didTodayCheckIn = false;
    //是否可获取金币
    private boolean canGetCoin = false;

    //新等级
    /**
     * In the shown code these flags are false while their dialog is pending or showing and true
     * once it is closed. showFindAlert needs all the listed ones true, newVIP only the first
     * group.
     */
    private boolean isLevelDialog = true;
    //协议
    private boolean isProtocolDialog = true;
    //更新弹窗是否展示标识
    //版本更新
    private boolean isUpdateDialog = true;
    //勋章弹框
    private boolean isMedalDialog = true;
    private boolean isAddTeacherDialog = true;
    private boolean isHaveTimeDialog = true;
    private boolean isScoreDialog = true;
    private boolean isReadPorgressDialog = true;
    private boolean isWatchTeacherVideoDialog = true;
    private boolean isEyeDialog = true;
    private boolean isVIPAlertDialog = true;
    private boolean isUpClassDialog = true;
    private boolean isUpdateDialogDoubleVerif = true;
    private boolean isIPVideoDialog = true;
    private boolean isMsgRemindDialog = true;
    private boolean isVideoDialog = true;
    private boolean isDecorateDialog = true;
    private boolean isReviewDialog = true;
    private boolean isReadRemindDialog = true;
    private boolean isTestWordDialog = true;


    private boolean hasShowReadRemindDialog = false;

    private int currentTab = 0;
    private int preTab = 0;
    private float currentX = 0;
    /**
     * Anchor point for the rating popup, in the same coordinates as the popup margins.
     */
    private float currentY = 0;

    /**
     * While false, every successful home-config response calls sendDevice().
     */
    private boolean isSendDeviceToken = false;

    private final int SHOW_TAB_STATE_INIT = -1;
    private final int SHOW_TAB_STATE_HIDE = 0;
    private final int SHOW_TAB_STATE_SHOW = 1;
    /**
     * Starts at -1 (SHOW_TAB_STATE_INIT), distinct from both hide (0) and show (1).
     */
    /**
     * Compared with -1 to mean "not decided yet". Once getHomeConfig sets it to 1 or 0 it is never
     * recomputed, so later config loads cannot flip the tab.
     */
    private int showLikeTab = SHOW_TAB_STATE_INIT;

    // 请求首页奖章数据前已跳过的次数
    private int skipRequestMedalCount = 0;

    //是否请求太歌狗升级
    //是否请求了升级
    private boolean markRequestUpgrade = false;
    private boolean showed = false;

    private final int FIND_WORD = 0;
    private final int CHILDREN = 1;
    private final int REVIEW = 2;

    public void setCurrentTab(int currentTab) {
        // Must be saved before the field is overwritten, or the previous tab is lost.
        preTab = this.currentTab;
        this.currentTab = currentTab;
        // Only tab 0 triggers the interval check. Selecting 0 again while already on 0 triggers it
        // too.
        if (currentTab == 0) {
            // getContext() is null while the fragment is not attached, so the check is skipped
            // then.
            if (getContext() != null) {
                judgeConstantTimeInterval();
            }
        }

    }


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



    /**
     * 请求太歌狗升级
     */
    private void requestDogUpgrade() {
        DogDialogCompatKt.showDogUpgradeDialog(() -> null, customDialog -> {
            readViewModel.getUpgradeDialogEvent().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    customDialog.dismiss();
                    markRequestUpgrade = false;
                    if (aBoolean) {
                        startActivity(new Intent(getContext(), DogDevelopActivity.class));
                    }
                }
            });
            readViewModel.upgradeDogAction();
            return null;
        });
    }

    private void initCloudBaseInfo() {
        getContext();
        reverseCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiService.getInstance(requireContext()).getUid("cloudReading/list", null)
                        .enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                HttpResult httpResult = new HttpResult(response.body());
                                if (httpResult.isSuccess()) {
                                    try {
                                        List<CloudLessonInfo> infos = JSON.parseArray(httpResult.getResultStr(), CloudLessonInfo.class);
                                        if (infos != null && !infos.isEmpty()) {
                                            CloudChoseTimeNewBottomDialog choseTimeBottomDialog = new CloudChoseTimeNewBottomDialog(requireContext(), infos);
                                            choseTimeBottomDialog.show();
                                            choseTimeBottomDialog.setOnclickListener(new Function1<Integer, Unit>() {
                                                @Override
                                                public Unit invoke(Integer position) {
                                                    try {
                                                        //去预约
                                                        HashMap<String, Object> paramasMap = new HashMap<>();
                                                        paramasMap.put("cloudReadingTimeSpanId", String.valueOf(infos.get(position - 1).getId()));
                                                        ApiService.getInstance(requireContext())
                                                                .jsonCookieUidPostQuery("cloudReading/appointment", paramasMap)
                                                                .enqueue(new Callback<JSONObject>() {
                                                                    @Override
                                                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                                        HttpResult httpResult = new HttpResult(response.body());
                                                                        if (httpResult.isSuccess()) {
                                                                            CustomToast.showToast(requireContext(), "预约成功！");
                                                                            getCloudReadTime();
                                                                        } else {
                                                                            CustomToast.showToast(requireContext(), "网络错误，请稍后再试");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Call<JSONObject> call, Throwable t) {
                                                                        CustomToast.showToast(requireContext(), "网络错误，请稍后再试");
                                                                    }
                                                                });
                                                    } catch (Exception e) {
                                                        CustomToast.showToast(requireContext(), "网络错误，请稍后再试");
                                                    }

                                                    return null;
                                                }
                                            });
                                        } else {
                                            CustomToast.showToast(requireContext(), "暂无可预约时间段");
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (httpResult.getResultStr() != null) {
                                        CustomToast.showToast(requireContext(), httpResult.getResultStr());
                                    } else {
                                        CustomToast.showToast(requireContext(), "网络错误，请稍后再试");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                CustomToast.showToast(requireContext(), "加载失败");
                            }
                        });
            }
        });
        getCloudReadTime();
    }

    private void getCloudReadTime() {

        ApiService.getInstance(requireContext()).getUid("cloudReading/notice", null)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            try {
                                NoticeInfoBean noticeInfoBean = JSON.parseObject(httpResult.getResultStr(), NoticeInfoBean.class);
                                if (noticeInfoBean != null) {
                                    if (noticeInfoBean.isShowAppointmentNotice()) {
                                        reverseCl.setVisibility(View.VISIBLE);
                                    } else {
                                        reverseCl.setVisibility(View.GONE);
                                    }
                                    if (noticeInfoBean.isShowOfficialNotice()) {
                                        cloudTimeCl.setVisibility(View.VISIBLE);
                                    } else {
                                        cloudTimeCl.setVisibility(View.GONE);
                                    }
                                    if (noticeInfoBean.isToday()) {
                                        cloudTimeTv.setText("阅读室将于今天" + noticeInfoBean.getStartTime() + "开始");
                                    } else {
                                        cloudTimeTv.setText("阅读室将于明天" + noticeInfoBean.getStartTime() + "开始");
                                    }
                                    if (noticeInfoBean.getStartTime() != null && noticeInfoBean.getEndTime() != null) {
                                        getMqttSignature();
                                    }

                                    tvReverseCount.setText((noticeInfoBean.getAppointCount() != null ? noticeInfoBean.getAppointCount() : 0) + "人已预约");
                                    List<ImageView> imgLists = Arrays.asList(reverseImg1, reverseImg2, reverseImg3, reverseImg4);
                                    int i = 0;
                                    for (ImageView img : imgLists) {
                                        String imgUrl = noticeInfoBean.getHeadImgList().get(i);
                                        imgUrl = imgUrl.replace("http://", "https://");
                                        GlideLoadUtils.getInstance().glideLoad(getActivity(), imgUrl, img, R.drawable.user);
                                        i++;
                                        img.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    cloudTimeCl.setVisibility(View.GONE);
                                    reverseCl.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Log.e("wpt", "解析失败");
                                e.printStackTrace();
                            }
                        } else {
                            if (httpResult.getResultStr() != null) {
                                CustomToast.showToast(requireContext(), httpResult.getResultStr());
                            } else {
                                CustomToast.showToast(requireContext(), "网络错误，请稍后再试");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    private void gotoBabyGrowActivity() {
        MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_GrowthCurve", null);
        Intent intent = new Intent(getContext(), BabyGrowActivity.class);
        startActivity(intent);
    }

    private void showNetErrorLayout() {
        itemLayout.setVisibility(View.VISIBLE);
        homeAllLayout.setVisibility(View.INVISIBLE);
        homeSchoolLayout.setVisibility(View.INVISIBLE);
    }

    private void isVip() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUid("hd/v2/entryIconInfo", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        //未添加到Activity时不处理
                        if (!isAdded()) {
                            return;
                        }
                        JSONObject jsonObject = response.body();
                        HttpResult httpResult = new HttpResult(jsonObject);
                        if (httpResult.isSuccess()) {
                            DogInlet dogInlet = com.alibaba.fastjson.JSON.parseObject(httpResult.getDataStr(), DogInlet.class);
                            isVip = dogInlet.isVip();
                            didTodayCheckIn = dogInlet.isDidTodayCheckIn();
                            canGetCoin = dogInlet.isHasCoinsWaitForGet();
                            SPManager.setIsVip(QDApplication.getContext(),isVip);
                            //刷新狗狗UI
                            setDogImageResource(didTodayCheckIn, canGetCoin);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    private void reportNewUser(){
        HashMap<String, String> params = new HashMap<>();
        String uid = SPManager.getUid(QDApplication.getContext());
        params.put("userId", uid);
        ApiService.getInstance(getContext()).getUid("backgroundStoryVideo/loginUnlockStory", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    private String getReadFrom() {
        if (currentLable != null) {
            return currentLable.getReadFrom();
        }
        switch (mType) {
            case 1:
                return "3";
            case 2:
                return "4";
            case 3:
                return "5";
            case 4:
                return "1";
            case 5:
                return "3";
            default:
                return "2";
        }

    }

    @Override
    public void loadData() {
        if (mParentClassData != null && mParentClassData.getIsAddTeacher() == 0 && parentClassDialog != null
                && !parentClassDialog.isShowing() && !TextUtils.isEmpty(mParentClassData.getCustomerLink())) {
            setScaleAnimation(btnAddTeacher);
        }

    }

    public void showRestDialog(String url) {
        RestDialog dialog = new RestDialog(getContext());
        dialog.setImageUrl(url);
        dialog.setOnClickBottomListener(new RestDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onExplainClick() {
                if (  ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED){
                    Drawable drawable = dialog.getWeiXinBn().getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        saveImage(((BitmapDrawable) drawable).getBitmap());
                    }
                }else {
                        CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000);
                }
            }
        }).show();
    }

    /**
     * 检查版本更新
     */
    public void getUpdate() {
        JSONObject params = new JSONObject();
        long versionCode = ApkUtil.Companion.getVersionCode(getContext());
        params.put("versionCode", versionCode);
        params.put("platform", "android");
        ApiService.getInstance(getContext())
                .jsonCookieUidPost("config/appUpdateInfoNew", params.toString())
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            return;
                        }

                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            UpdateInfo updateInfo = new Gson().fromJson(httpResult.getResultStr(), UpdateInfo.class);
                            if (updateInfo != null) {
                                //当版本号小于新版本号时，显示升级
                                if (versionCode < updateInfo.getVersionCode()) {
                                    SPUtil.setUpdateInfo(getContext(), updateInfo);
                                    if (updateInfo.getAlertUpdate() == 1 ) {
                                        //新手引导或视频引导中不弹出更新
                                        if (isNewLeadingOrVideoLeading()){
                                            return;
                                        }
                                        showUpdate(updateInfo);
                                    }
                                } else {
                                    SPUtil.setUpdateInfo(getContext(), null);
                                }
                            } else {
                                SPUtil.setUpdateInfo(getContext(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    private boolean isCurrentTab() {
        return currentTab == 0;
    }

    public void showUpdate(final UpdateInfo updateInfo) {

        //不在主界面时不显示更新
        if (!isCurrentTab()) {
            return;
        }

        //该页面已销毁，不再继续显示更新
        if (isDestroyed()) {
            return;
        }

        isUpdateDialog = false;
        startUpdate(updateInfo);

    }

    private void startUpdate(UpdateInfo updateInfo) {
        new DownloadManager.Builder(requireActivity())
                .apkUrl(updateInfo.getUpdateAppUrl())
                .apkName("适趣AI中文v" + updateInfo.getAppVersion() + ".apk")
                .smallIcon(R.mipmap.ic_launcher)
                .showNewerToast(true)
                .apkVersionCode(updateInfo.getVersionCode())
                .apkVersionName(updateInfo.getAppVersion())
                .apkDescription(updateInfo.getUpdateInfo())
                .enableLog(true)
                .jumpInstallPage(true)
                .dialogButtonTextColor(Color.WHITE)
                .showNotification(true)
                .showBgdToast(true)
                .dialogProgressBarColor(getResources().getColor(R.color.app_update_progress))
                .forcedUpgrade(isForcedUpgrade(updateInfo))
                .build().download();
    }

    private static boolean isForcedUpgrade(UpdateInfo updateInfo) {
        return  (updateInfo.getForceUpdate() == 1) || ApkUtil.Companion.getVersionCode(QDApplication.getContext()) < updateInfo.getMinAppVersion();
    }

    private void saveUpdateShow() {
        SPUtil.setBooleanValue(getContext(), "更新弹窗", "isShow", false);
    }

    public void startWeiXinApp() {
       
        String uid = SPManager.getUid(QDApplication.getContext());
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            MobclickAgent.onEvent(getContext(), "Click_ParentClassJump");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // ⬅️ 这里填入 原始ID（而非 AppId）
            req.path = "pages/index/index?platform=Android&miniUserId="+uid; // ⬅️ 拉起小程序的页面
            req.miniprogramType = 0; // ⬅️ 正式版
            api.sendReq(req);
        } else {
            CustomToast.showToast(getContext(), "您的设备未安装微信，无法跳转【家长课堂】", 2000);
        }
    }

    public void likeArticle(int operateType, int reason, int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("operateType", String.valueOf(operateType));
        params.put("disLikeReasonId", String.valueOf(reason));
        params.put("articleId", String.valueOf(id));
        ApiService.getInstance(getContext()).getUAid("article/userDisLikeArticle", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()){
                    //刷新列表
                    recomList.clear();
                    recommendAdapter.notifyDataSetChanged();
                    switchTagList(mType);
                    if (operateType == 1){
                        CustomToast.showToast(getContext(), "绘本标记为不喜欢后，AI会降低该绘本的推荐优先级", 2000);
                    }else {
                        CustomToast.showToast(getContext(), "绘本取消不喜欢标记后，AI会恢复该绘本的推荐优先级", 2000);
                    }
                }else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Shows the three rating choices for one article. They differ only in the second argument to
     * likeArticle (1, 2 or 3), and each choice closes its popup.
     */
    public void showLike(View v, final More more, int position) {
        // 一个自定义的布局，作为显示的内容
        int get_res;
        if (SQDeviceInfoUtil.is1500pxPad(requireContext())) {
            get_res = R.layout.pad_item_up_popup;
        } else {
            get_res = R.layout.item_up_popup;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(get_res, null, false);
        // Measuring with spec 0 (UNSPECIFIED) gives the layout's natural height before it is
        // shown, which the above-or-below choice needs.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationInWindow(location);

        // 上方空间足够时在上方弹出，否则在下方弹出
        if (v.getHeight() / 2 + height < currentY) {
            LinearLayout jian_dan_layout = contentView.findViewById(R.id.jian_dan_layout);
            LinearLayout wu_qu_layout = contentView.findViewById(R.id.wu_qu_layout);
            LinearLayout bu_shi_layout = contentView.findViewById(R.id.bu_shi_layout);
            LinearLayout cancel_layout = contentView.findViewById(R.id.cancel_layout);
            jian_dan_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 1, more.getId());
                    popWindow.dismiss();
                }
            });
            wu_qu_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 2, more.getId());
                    popWindow.dismiss();
                }
            });
            bu_shi_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 3, more.getId());
                    popWindow.dismiss();
                }
            });
            cancel_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            // A focusable full-screen window over a translucent background; the visible box is
            // placed inside it by layout margins rather than by showAtLocation offsets.
            popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindow.setTouchable(true);
            // Returning false lets every touch reach the popup's own views.
            popWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            popWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30000000")));
            // With clipping off, the window may extend past the screen edges.
            popWindow.setClippingEnabled(false);
            popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            LinearLayout layout = contentView.findViewById(R.id.bg_layout);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // The top margin puts the popup's bottom half a view height below currentY. With
            // currentY 400, height 300 and a 100 px view, top = 400 - 300 + 50 = 150, so the
            // bottom lands at 450.
            lp.setMargins((int) currentX, (int) currentY - height + v.getHeight() / 2, 0, 0);
            layout.setLayoutParams(lp);
            popWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            // The lower popup always uses the phone layout, even on a 1500 px pad.
            View contentView1 = LayoutInflater.from(getContext()).inflate(R.layout.item_down_popup, null, false);
            LinearLayout jian_dan_layout = contentView1.findViewById(R.id.jian_dan_layout);
            LinearLayout wu_qu_layout = contentView1.findViewById(R.id.wu_qu_layout);
            LinearLayout bu_shi_layout = contentView1.findViewById(R.id.bu_shi_layout);
            LinearLayout cancel_layout = contentView1.findViewById(R.id.cancel_layout);
            jian_dan_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 1, more.getId());
                    popWindow4.dismiss();
                }
            });
            wu_qu_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 2, more.getId());
                    popWindow4.dismiss();
                }
            });
            bu_shi_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 3, more.getId());
                    popWindow4.dismiss();
                }
            });
            cancel_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow4.dismiss();
                }
            });
            popWindow4 = new PopupWindow(contentView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindow4.setTouchable(true);
            popWindow4.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            popWindow4.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30000000")));
            popWindow4.setClippingEnabled(false);
            popWindow4.setAnimationStyle(R.style.mypopwindow_anim_style);
            LinearLayout layout = contentView1.findViewById(R.id.bg_layout_one);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // Below the anchor, the left edge starts at the view's horizontal centre and the top
            // starts half a view height below currentY.
            lp.setMargins((int) (v.getX() + v.getWidth() / 2), (int) currentY + v.getHeight() / 2, 0, 0);
            layout.setLayoutParams(lp);
            popWindow4.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * True when less than 3000 ms have passed since the previous call. The time is recorded on
     * every call, even a rejected one, so steady taps within 3 s keep returning true. The value is
     * static, so all instances share one window.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < 3000) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取imageview中的图片bitmap,在其真实显示区域的外接矩形
     */
    private Rect getImageDisplayRect(ImageView imageView) {
        Matrix m = imageView.getImageMatrix();
        float[] values = new float[10];
        m.getValues(values);
        Drawable drawable = imageView.getDrawable();
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        int left = (int) (values[0] * width);
        int top = (int) (values[4] * height);
        Rect rect = new Rect();
        rect.left = (int) ((width - left) / 2);
        rect.top = (int) ((height - top) / 2);
        rect.right = rect.left + left;
        rect.bottom = rect.top + top;
        return rect;
    }

    /**
     * 保存图片到相册
     */
    private void saveImage(Bitmap bmp) {
        // The file goes in the shared Pictures folder under a millisecond-stamped name. If the
        // folder cannot be created, nothing is written and no toast appears.
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "";
        File appDir = new File(path);
        String fileName = "lorrarex_" + System.currentTimeMillis() + ".jpg";
        boolean isSuccess = true;
        if (!appDir.exists()) {
            isSuccess = appDir.mkdirs();
        }
        if (isSuccess) {
            File file = new File(appDir, fileName);
            String currentPhotoPath = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            //保存图片后发送广播通知更新数据库
            galleryAddPic(currentPhotoPath);
            CustomToast.showToast(QDApplication.getContext(), "保存成功", 2000);
            SPUtil.setBooleanValue(getContext(), "首页添加老师", "isAddTeacher", false);
            // getData runs 2 s later, the same length as the toast.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 2000);
        }
    }

    /**
     * 通知系统相册刷新
     */
    private void galleryAddPic(String imagePath) {
        // Asks the media scanner to index the new file so it appears in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        params.put("time", time);
        ApiService.getInstance(getContext()).getUid("user/getInfo", params).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult res = new HttpResult(response.body());
                if (res.isSuccess()) {
                    UserInfoBean userInfoBean = JSON.parseObject(res.getDataStr(), UserInfoBean.class);
                    SharedPreferences settings = getContext().getSharedPreferences("设置版本", getContext().MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // The first 10 characters are the yyyy-MM-dd part, so endTime must be non-null
                    // and at least that long. An end date before today stores false; today or
                    // later stores true.
                    if (timeCompare(userInfoBean.getEndTime().substring(0, 10).toString(), getCurrentTime()) == -1) {
                        editor.putBoolean("isRestTime", false);
                    } else {
                        editor.putBoolean("isRestTime", true);
                    }
                    // A missing school end time counts the same as an expired one.
                    if (userInfoBean.getSchoolEndTime() != null) {
                        if (timeCompare(userInfoBean.getSchoolEndTime().substring(0, 10).toString(), getCurrentTime()) == -1) {
                            editor.putBoolean("isSchoolRestTime", false);
                        } else {
                            editor.putBoolean("isSchoolRestTime", true);
                        }
                    } else {
                        editor.putBoolean("isSchoolRestTime", false);
                    }
                    editor.commit();
                } else {
                    CustomToast.showToast(getContext(), res.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void getNewUserInfo() {
        Map<String, String> params = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        params.put("time", time);
        ApiService.getInstance(getContext()).getUid("user/getInfo", params).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult res = new HttpResult(response.body());
                if (res.isSuccess()) {
                    UserInfoBean userInfoBean = JSON.parseObject(res.getDataStr(), UserInfoBean.class);
                    //缓存用户信息
                    MySelfInfo.getInstance().getCache(getContext());
                    MySelfInfo.getInstance().setNickname(userInfoBean.getNickName());
                    MySelfInfo.getInstance().setHeadImgUrl(userInfoBean.getHeadImgUrl());
                    MySelfInfo.getInstance().writeToCache(getContext());

                    SharedPreferences settings = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // Same date rule as in getUserInfo; endTime must be non-null and at least 10
                    // characters long.
                    if (timeCompare(userInfoBean.getEndTime().substring(0, 10).toString(), getCurrentTime()) == -1) {
                        editor.putBoolean("isRestTime", false);
                    } else {
                        editor.putBoolean("isRestTime", true);
                    }
                    if (userInfoBean.getSchoolEndTime() != null) {
                        if (timeCompare(userInfoBean.getSchoolEndTime().substring(0, 10).toString(), getCurrentTime()) == -1) {
                            editor.putBoolean("isSchoolRestTime", false);
                        } else {
                            editor.putBoolean("isSchoolRestTime", true);
                        }
                    } else {
                        editor.putBoolean("isSchoolRestTime", false);
                    }
                    editor.commit();
                    setUserMedal(userInfoBean.getWearBadgeList());
                } else {
                    CustomToast.showToast(getContext(), res.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void setUserMedal(List<MedalWearModel> it) {
        //缓存佩戴的勋章
        MySelfInfo.getInstance().setWearBadgeList(it);
        medalTextView.setMedalList(it);
    }

    public MedalViewModel getMedalViewModel() {
        // Created on first use and scoped to this fragment.
        if (medalViewModel == null) {
            medalViewModel = new ViewModelProvider(this).get(MedalViewModel.class);
        }
        return medalViewModel;
    }

    public void shareMedal(MedalWearModel medalWearModel) {
        MedalBean medal = MedalBean.Companion.defaultMedal(medalWearModel.getTitle(), medalWearModel.getDescribe(), medalWearModel.getActivityImg());
        getMedalViewModel().shareMedal(medal, getActivity(), 1);
    }

    private void wearMedal(MedalWearModel medalBean) {
        // The request sends every currently worn id with the new one appended. Worn ids 3 and 7
        // plus badge 9 are sent as "[3,7,9]". The worn list must be non-null.
        List<MedalWearModel> models = MySelfInfo.getInstance().getWearBadgeList();
        int length = models.size();
        int[] idList = new int[length + 1];
        for (int i = 0; i < length; i++) {
            idList[i] = models.get(i).getId();
        }
        idList[models.size()] = medalBean.getId();
        String idStr = JSON.toJSONString(idList);
        ApiService.getInstance(getContext()).wearBadge(true, idStr).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult res = new HttpResult(response.body());
                if (res.isSuccess()) {
                    // The server's list replaces the cached worn list and the medal view.
                    List<MedalWearModel> resList = JSON.parseArray(res.getResultStr(), MedalWearModel.class);
                    setUserMedal(resList);
                    CustomToast.showToast(getContext(), "恭喜你已经佩戴成功啦~", 2000);
                } else {
                    // Only code -1 closes the wear dialog and opens the medal list; other failure
                    // codes show nothing.
                    if (res.getCode() == -1) {
                        if (mMedalWearDialog != null && mMedalWearDialog.isShow()) {
                            mMedalWearDialog.dismiss();
                        }
                        MedalListActivity.Companion.startActivity(getContext(), null, 2, true);
                        CustomToast.showToast(getContext(), res.getMsg(), 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，佩戴失败", 2000);
            }
        });
    }

    /**
     * Today's local date as yyyy-MM-dd. A fresh SimpleDateFormat on each call avoids sharing a
     * formatter, which is not thread-safe.
     */
    public static String getCurrentTime() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(currentTime);
    }

    /**
     * Parses two yyyy-MM-dd strings and returns Calendar.compareTo, which is -1, 0 or 1; callers
     * test for exactly -1. If parsing fails, that Calendar keeps the current instant, time of day
     * included, so an unparsable t1 compared with today gives 1.
     */
    public static int timeCompare(String t1, String t2) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(formatter.parse(t1));
            c2.setTime(formatter.parse(t2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c1.compareTo(c2);
    }

    private void getTeacherInfo() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("teacherInfo/appRegTeacher", params).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult res = new HttpResult(response.body());
                if (res.isSuccess()) {
                    RegTeacherBean regTeacherBean = JSON.parseObject(res.getDataStr(), RegTeacherBean.class);
                    showResigter(regTeacherBean.getQrCode(), regTeacherBean.getWechatAccount(), regTeacherBean.getTrialClassDays());
                } else {
                    CustomToast.showToast(getContext(), res.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * True once the fragment has no context or its activity is finishing or destroyed; check this
     * before touching views from a callback.
     */
    private boolean isDestroyed() {
        if (getContext() == null) {
            return true;
        }
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
    /**
     * 获取用户的 restTime 与 schoolRestTime，保存到设置中并切换首页布局
     */
    private void getRestTime() {
        final HashMap<String, String> map = new HashMap<>();

        ApiService.getInstance(getContext()).getUid("schoolIndex/getUserRestTime", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The reply can arrive after the fragment is gone. The bound views and the context
                // are then unusable, so return early.
                if (isDestroyed()) {
                    return;
                }
                HttpResult httpResult = new HttpResult(response.body());

                // 当前保存的首页版本：homeSchool、homeAll 或空
                String isVersionType = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).getString("isVersionType", "");

                if (httpResult.isSuccess()) {
                    JSONObject jsonObject = JSONObject.parseObject(httpResult.getResultStr().toString());
                    // Both fields must be numeric strings. A missing or non-numeric value throws
                    // NumberFormatException, and then nothing below runs.
                    Integer restTime = Integer.valueOf(jsonObject.getString("restTime"));
                    Integer schoolRestTime = Integer.valueOf(jsonObject.getString("schoolRestTime"));
                    // The cache is loaded before setVip and written back after it. Keep setVip
                    // between the two calls.
                    MySelfInfo.getInstance().getCache(getContext());
                    // VIP follows schoolRestTime only when the saved version is homeSchool. For
                    // homeAll or an empty value it follows restTime.
                    if (isVersionType.equals("homeSchool")) {
                        if (schoolRestTime > 0) {
                            MySelfInfo.getInstance().setVip(true);
                        } else {
                            MySelfInfo.getInstance().setVip(false);
                        }
                    } else {
                        if (restTime > 0) {
                            MySelfInfo.getInstance().setVip(true);
                        } else {
                            MySelfInfo.getInstance().setVip(false);
                        }
                    }

                    MySelfInfo.getInstance().writeToCache(getContext());
                    // The layout depends on the two times and the saved version. With restTime >
                    // 0, homeSchool stays school and anything else becomes all. With only
                    // schoolRestTime > 0, homeSchool or empty becomes school and other values stay
                    // all. With both at zero or below, the saved version is kept and empty becomes
                    // all.
                    if (restTime > 0) {
                        if (isVersionType.equals("homeSchool")) {
                            homeAllLayout.setVisibility(View.GONE);
                            homeSchoolLayout.setVisibility(View.VISIBLE);
                            // The layout switch and the preference write happen even offline. Only
                            // the school content load needs a network.
                            if (NetworkUtil.isNetAvailable(getContext())) {
                                articlelist3(0);
                                getSchoolInfo();
                            }

                            SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                            editor.putString("isVersionType", "homeSchool");

                            if (schoolRestTime > 0) {
                                editor.putBoolean("isSchoolRestTime", true);
                            } else {
                                editor.putBoolean("isSchoolRestTime", false);
                            }

                            // This branch needs restTime > 0, so the flag is always true here.
                            editor.putBoolean("isRestTime", true);
                            // commit() writes synchronously, so the new version is stored before
                            // the callback returns.
                            editor.commit();
                        } else {
                            homeAllLayout.setVisibility(View.VISIBLE);
                            homeSchoolLayout.setVisibility(View.GONE);
                            getSchool();
                            first = false;
                            judgeInterval();
                            SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                            editor.putString("isVersionType", "homeAll");

                            if (schoolRestTime > 0) {
                                editor.putBoolean("isSchoolRestTime", true);
                            } else {
                                editor.putBoolean("isSchoolRestTime", false);
                            }

                            if (restTime > 0) {
                                editor.putBoolean("isRestTime", true);
                            } else {
                                editor.putBoolean("isRestTime", false);
                            }
                            editor.commit();
                        }
                    } else {
                        if (schoolRestTime > 0) {
                            // An empty version means no choice has been saved yet. Remaining
                            // school time then defaults the user to the school layout.
                            if (isVersionType.equals("homeSchool") || isVersionType.equals("")) {
                                homeAllLayout.setVisibility(View.GONE);
                                homeSchoolLayout.setVisibility(View.VISIBLE);
                                if (NetworkUtil.isNetAvailable(getContext())) {
                                    articlelist3(0);
                                    getSchoolInfo();
                                }

                                SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                editor.putString("isVersionType", "homeSchool");

                                if (schoolRestTime > 0) {
                                    editor.putBoolean("isSchoolRestTime", true);
                                } else {
                                    editor.putBoolean("isSchoolRestTime", false);
                                }

                                editor.putBoolean("isRestTime", false);
                                editor.commit();
                            } else {
                                if (schoolRestTime > 0) {
                                    if (isVersionType.equals("homeSchool")) {
                                        homeAllLayout.setVisibility(View.GONE);
                                        homeSchoolLayout.setVisibility(View.VISIBLE);
                                        if (NetworkUtil.isNetAvailable(getContext())) {
                                            articlelist3(0);
                                            getSchoolInfo();
                                        }

                                        SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                        editor.putString("isVersionType", "homeSchool");

                                        if (schoolRestTime > 0) {
                                            editor.putBoolean("isSchoolRestTime", true);
                                        } else {
                                            editor.putBoolean("isSchoolRestTime", false);
                                        }

                                        editor.putBoolean("isRestTime", false);
                                        editor.commit();
                                    } else {
                                        // Any non-empty version other than homeSchool, such as
                                        // homeAll, keeps the all layout even with school time
                                        // left.
                                        homeAllLayout.setVisibility(View.VISIBLE);
                                        homeSchoolLayout.setVisibility(View.GONE);
                                        getSchool();
                                        first = false;
                                        judgeInterval();
                                        SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                        editor.putString("isVersionType", "homeAll");

                                        if (schoolRestTime > 0) {
                                            editor.putBoolean("isSchoolRestTime", true);
                                        } else {
                                            editor.putBoolean("isSchoolRestTime", false);
                                        }

                                        // restTime is zero or below in this branch, so the flag is
                                        // always false.
                                        editor.putBoolean("isRestTime", false);
                                        editor.commit();
                                    }
                                }
                            }
                        } else {
                            // No time is left on either plan. An empty version defaults to all. A
                            // saved value other than the three checked here leaves the layout and
                            // the preferences untouched.
                            if (isVersionType.equals("")) {
                                homeAllLayout.setVisibility(View.VISIBLE);
                                homeSchoolLayout.setVisibility(View.GONE);
                                getSchool();
                                first = false;
                                judgeInterval();
                                SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                editor.putString("isVersionType", "homeAll");

                                editor.putBoolean("isSchoolRestTime", false);

                                editor.putBoolean("isRestTime", false);

                                editor.commit();
                            } else if (isVersionType.equals("homeSchool")) {
                                homeAllLayout.setVisibility(View.GONE);
                                homeSchoolLayout.setVisibility(View.VISIBLE);
                                if (NetworkUtil.isNetAvailable(getContext())) {
                                    articlelist3(0);
                                    getSchoolInfo();
                                }

                                SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                editor.putString("isVersionType", "homeSchool");

                                editor.putBoolean("isSchoolRestTime", false);

                                editor.putBoolean("isRestTime", false);

                                editor.commit();
                            } else if (isVersionType.equals("homeAll")) {
                                homeAllLayout.setVisibility(View.VISIBLE);
                                homeSchoolLayout.setVisibility(View.GONE);
                                getSchool();
                                first = false;
                                judgeInterval();
                                SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                editor.putString("isVersionType", "homeAll");

                                editor.putBoolean("isSchoolRestTime", false);

                                editor.putBoolean("isRestTime", false);

                                editor.commit();
                            }
                        }
                    }
                } else {
                    // A failed result changes neither the VIP flag nor the layout. Only the server
                    // message is shown.
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure also leaves the layout and the stored version as they were.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }


    private void getSchoolInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).
                getUid("schoolIndex", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Returns without touching any view once isDestroyed() reports true, because the
                // response can arrive after the fragment is gone.
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    schoolIndexBean = JSONObject.parseObject(result.getResultStr(), SchoolIndexBean.class);
                    if (schoolIndexBean.getHomework() != null) {
                        // With no school list, the stored school is set to an empty string.
                        // Otherwise the first school's name is stored.
                        if (schoolIndexBean.getHomework().getSchool() == null) {
                            schoolTvOther.setVisibility(View.GONE);
                            SPManager.setSchool(QDApplication.getContext(), "");
                        } else {
                            // Only the first school in the list is used, so the list must be
                            // non-empty when it is not null.
                            schoolTvOther.setVisibility(View.GONE);
                            schoolTvOther.setText("@" + schoolIndexBean.getHomework().getSchool().get(0).getName());
                            SPManager.setSchool(QDApplication.getContext(), schoolIndexBean.getHomework().getSchool().get(0).getName());
                        }
                        if (schoolIndexBean.getHomework().getArticleList().size() == 0) {
                            placeholderLayout.setVisibility(View.VISIBLE);
                            homeworkListBg.setVisibility(View.GONE);
                        } else {
                            placeholderLayout.setVisibility(View.GONE);
                            homeworkListBg.setVisibility(View.VISIBLE);
                            // Requires openHomeworkTime to be at least 10 characters long. A
                            // shorter string makes substring throw before the title is set.
                            homeworkTime.setText(schoolIndexBean.getHomework().getOpenHomeworkTime().substring(0, 10));
                            // Takes the first entry at every level of the textbook tree. Each of
                            // these lists must be non-empty, or get(0) throws.
                            SecondChildren second = schoolIndexBean.getHomework().getSchoolTextBook().get(0).getChildren().get(0);
                            ThirdChildren three = second.getChildren().get(0);
                            FourChildren four = three.getChildren().get(0);
                            String s = second.getTextbookName() + "·" + three.getTextbookName() + "·" + four.getTextbookName();
                            homeworkTitle.setText(s);
                        }

                        // saveNewDataList keeps every article from the response, while dataList
                        // keeps at most the first 10 for the list view. For example, 13 articles
                        // leave 13 saved and 10 shown; 4 articles leave 4 in both.
                        saveNewDataList.clear();
                        dataList.clear();
                        saveNewDataList.addAll(schoolIndexBean.getHomework().getArticleList());
                        if (saveNewDataList.size() > 10) {
                            for (int i = 0; i < 10; i++) {
                                NewArticleBean article = saveNewDataList.get(i);
                                dataList.add(article);
                            }
                        } else {
                            dataList.addAll(saveNewDataList);
                        }
                        // A new adapter is built on every successful response, so the list view
                        // always shows the current dataList.
                        newWordAdapter = new NewWordAdapter(dataList, getActivity(), mListener);
                        lessonContent.setFocusable(false);
                        lessonContent.setAdapter(newWordAdapter);
                        newWordAdapter.notifyDataSetChanged();

                        // Only values 2 and 3 switch sections. Any other sourceType leaves the
                        // visibility set by the article-count check above.
                        if (sourceType == 2) {
                            workLayout.setVisibility(View.VISIBLE);
                            funnyLayout.setVisibility(View.GONE);
                            interListBg.setVisibility(View.GONE);
                            workText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                            funnyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                            if (schoolIndexBean.getHomework().getArticleList().size() == 0) {
                                placeholderLayout.setVisibility(View.VISIBLE);
                                homeworkListBg.setVisibility(View.GONE);
                            } else {
                                placeholderLayout.setVisibility(View.GONE);
                                homeworkListBg.setVisibility(View.VISIBLE);
                            }
                        } else if (sourceType == 3) {
                            workLayout.setVisibility(View.GONE);
                            funnyLayout.setVisibility(View.VISIBLE);
                            placeholderLayout.setVisibility(View.GONE);
                            homeworkListBg.setVisibility(View.GONE);
                            interListBg.setVisibility(View.VISIBLE);
                            workText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                            funnyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        }

                    } else {
                        // With no homework, sourceType 2 shows only the placeholder and sourceType
                        // 3 shows only the reading list.
                        if (sourceType == 2) {
                            placeholderLayout.setVisibility(View.VISIBLE);
                            homeworkListBg.setVisibility(View.GONE);
                            interListBg.setVisibility(View.GONE);
                        } else if (sourceType == 3) {
                            placeholderLayout.setVisibility(View.GONE);
                            homeworkListBg.setVisibility(View.GONE);
                            interListBg.setVisibility(View.VISIBLE);
                        }
                    }

                    //阅读剩余次数
                    if (getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).getBoolean("isRestTime", false)) {
                        interNumLayout.setVisibility(View.GONE);
                        numText.setVisibility(View.GONE);
                    } else {
                        interNumLayout.setVisibility(View.VISIBLE);
                        numText.setVisibility(View.VISIBLE);
                        // The same remaining count appears twice: with a unit suffix in interNum
                        // and bare in numText.
                        interNum.setText(String.valueOf(schoolIndexBean.getRemainReadNum()) + "篇");
                        numText.setText(String.valueOf(schoolIndexBean.getRemainReadNum()));
                    }
                    //作业是否完成
                    if (schoolIndexBean.isHomeworkComplete()) {
                        homeworkStatus.setText("(已完成)");
                        homeworkStatus.setTextColor(Color.parseColor("#43ADEE"));
                    } else {
                        homeworkStatus.setText("(未完成)");
                        homeworkStatus.setTextColor(Color.parseColor("#FF7C53"));
                    }

                    if (schoolIndexBean.getInterestingRead() != null) {
                        SharedPreferences preferences = getContext().getSharedPreferences("弹窗状态", Context.MODE_PRIVATE);
                        // Defaults to true, so the alert appears unless the preference has been
                        // stored as false.
                        newCancelReview = preferences.getBoolean("isSchoolReview", true);

                        // The alert is shown only for a positive review word count.
                        if (schoolIndexBean.getInterestingRead().getReviewwordcount() > 0 && newCancelReview) {
                            showFindAlert(2, schoolIndexBean.getInterestingRead().getReviewwordcount());
                        }
                        // Rounds the read time up to whole units of 60. For example, 120 gives 2,
                        // 121 gives 3, and 0 gives 0.
                        if (schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() % 60 == 0) {
                            readTimeTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() / 60 + "");
                        } else {
                            readTimeTvOther.setText((schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() / 60 + 1) + "");
                        }
                        readWordTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getReadWordNum() + "");
                        knowWordTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getAllKnownWord() + "");

                        // Both lists are cleared and refilled in place rather than replaced. Any
                        // adapter holding this same list instance sees the new contents on notify,
                        // and at most 10 recommends are shown.
                        saveNewRecommendList.clear();
                        newRecomList.clear();
                        saveNewRecommendList.addAll(schoolIndexBean.getInterestingRead().getRecommends());
                        if (saveNewRecommendList.size() > 10) {
                            for (int i = 0; i < 10; i++) {
                                NewMore recommend = saveNewRecommendList.get(i);
                                newRecomList.add(recommend);
                            }
                        } else {
                            newRecomList.addAll(saveNewRecommendList);
                        }
                        // newRecommendAdapter must already exist when this response arrives. It is
                        // only notified here, never created.
                        newRecommendAdapter.notifyDataSetChanged();
                    }
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // On a network failure, fields and views keep whatever the last successful
                // response set.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Refreshes schoolIndexBean only. No view, list, adapter or preference is updated here.
     */
    private void getOtherSchoolInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).
                getUid("schoolIndex", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    schoolIndexBean = JSONObject.parseObject(result.getResultStr(), SchoolIndexBean.class);
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Loads the same endpoint as getSchoolInfo but always ends on the homework section. It does
     * not show the review alert, and it handles homework being null.
     */
    private void getNewSchoolInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).
                getUid("schoolIndex", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call,
                                   Response<JSONObject> response) {
                // Same early return as getSchoolInfo, so views are not updated after destruction.
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    schoolIndexBean = JSONObject.parseObject(result.getResultStr(), SchoolIndexBean.class);
                    if (schoolIndexBean.getHomework() != null) {
                        if (schoolIndexBean.getHomework().getSchool() == null) {
                            schoolTvOther.setVisibility(View.GONE);
                            SPManager.setSchool(getContext(), "");
                        } else {
                            schoolTvOther.setVisibility(View.GONE);
                            schoolTvOther.setText("@" + schoolIndexBean.getHomework().getSchool().get(0).getName());
                            SPManager.setSchool(QDApplication.getContext(), schoolIndexBean.getHomework().getSchool().get(0).getName());

                        }
                        if (schoolIndexBean.getHomework().getArticleList().size() == 0) {
                            placeholderLayout.setVisibility(View.VISIBLE);
                            homeworkListBg.setVisibility(View.GONE);
                        } else {
                            placeholderLayout.setVisibility(View.GONE);
                            homeworkListBg.setVisibility(View.VISIBLE);
                            // Has the same preconditions as getSchoolInfo: a time string of at
                            // least 10 characters and a non-empty first child at each textbook
                            // level.
                            homeworkTime.setText(schoolIndexBean.getHomework().getOpenHomeworkTime().substring(0, 10));
                            SecondChildren second = schoolIndexBean.getHomework().getSchoolTextBook().get(0).getChildren().get(0);
                            ThirdChildren three = second.getChildren().get(0);
                            FourChildren four = three.getChildren().get(0);
                            String s = second.getTextbookName() + "·" + three.getTextbookName() + "·" + four.getTextbookName();
                            homeworkTitle.setText(s);
                        }

                        saveNewDataList.clear();
                        dataList.clear();
                        saveNewDataList.addAll(schoolIndexBean.getHomework().getArticleList());
                        if (saveNewDataList.size() > 10) {
                            for (int i = 0; i < 10; i++) {
                                NewArticleBean data = saveNewDataList.get(i);
                                dataList.add(data);
                            }
                        } else {
                            dataList.addAll(saveNewDataList);
                        }
                        newWordAdapter = new NewWordAdapter(dataList, getActivity(), mListener);
                        lessonContent.setFocusable(false);
                        lessonContent.setAdapter(newWordAdapter);
                        newWordAdapter.notifyDataSetChanged();
                    }
                    //阅读剩余次数
                    Boolean b = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).getBoolean("isRestTime", false);
                    if (b) {
                        interNumLayout.setVisibility(View.GONE);
                        numText.setVisibility(View.GONE);
                    } else {
                        interNumLayout.setVisibility(View.VISIBLE);
                        numText.setVisibility(View.VISIBLE);
                        interNum.setText(String.valueOf(schoolIndexBean.getRemainReadNum()) + "篇");
                        numText.setText(String.valueOf(schoolIndexBean.getRemainReadNum()));
                    }

                    if (schoolIndexBean.isHomeworkComplete()) {
                        homeworkStatus.setText("(已完成)");
                        homeworkStatus.setTextColor(Color.parseColor("#43ADEE"));
                    } else {
                        homeworkStatus.setText("(未完成)");
                        homeworkStatus.setTextColor(Color.parseColor("#FF7C53"));
                    }

                    if (schoolIndexBean.getInterestingRead() != null) {
                        // Same round-up as in getSchoolInfo: 120 gives 2 and 121 gives 3.
                        if (schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() % 60 == 0) {
                            readTimeTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() / 60 + "");
                        } else {
                            readTimeTvOther.setText((schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() / 60 + 1) + "");
                        }
                        readWordTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getReadWordNum() + "");
                        knowWordTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getAllKnownWord() + "");

                        saveNewRecommendList.clear();
                        newRecomList.clear();
                        saveNewRecommendList.addAll(schoolIndexBean.getInterestingRead().getRecommends());
                        if (saveNewRecommendList.size() > 10) {
                            for (int i = 0; i < 10; i++) {
                                NewMore recommend = saveNewRecommendList.get(i);
                                newRecomList.add(recommend);
                            }
                        } else {
                            newRecomList.addAll(saveNewRecommendList);
                        }
                        newRecommendAdapter.notifyDataSetChanged();
                    }

                    // Forces sourceType to 2 after every successful load, so later calls to
                    // getSchoolInfo take the homework branch.
                    sourceType = 2;
                    workLayout.setVisibility(View.VISIBLE);
                    funnyLayout.setVisibility(View.GONE);
                    interListBg.setVisibility(View.GONE);
                    workText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    funnyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    // The placeholder shows both when homework is absent and when its article list
                    // is empty. Otherwise only the homework list is visible.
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
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }


    /**
     * Fetches the user's school group and mirrors its name both in schoolTv and in SPManager.
     */
    private void getSchool(){
        HashMap<String, String> params = new HashMap<>();
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("gaSchoolGroup/getUserGaSchoolGroup", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Retrofit delivers Android callbacks on the main thread, which is why views are
                // updated directly here.
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()){
                    // A null result means the user belongs to no school group. The label is hidden
                    // and an empty school name is stored, so the stored name never stays stale.
                    if (httpResult.getResultStr() == null){
                        schoolTv.setVisibility(View.GONE);
                        SPManager.setSchool(QDApplication.getContext(), "");
                    } else {
                        schoolTv.setVisibility(View.VISIBLE);
                        SchoolBean schoolBean = JSON.parseObject(httpResult.getResultStr(), SchoolBean.class);
                        schoolTv.setText("@" + schoolBean.getSchoolName());
                        SPManager.setSchool(QDApplication.getContext(), schoolBean.getSchoolName());
                    }
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Unlike the other requests, a school lookup failure is only shown to the user and
                // never posted to ErrorManager.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * 获取国家
     */
    private void getCountry() {
        // Sends no parameters; the country list is not filtered by anything the user chose.
        HashMap<String, String> params = new HashMap<>();
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("timeZone/getCountry", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // The lists are cleared before countryItems is replaced. countryList is the
                    // same instance handed to the picker, so it must be emptied in place rather
                    // than reassigned.
                    countryItems.clear();
                    countryList.clear();
                    countryItems = JSON.parseArray(httpResult.getResultStr(), TimeZoneBean.class);
                    // The picker opens only when at least one country came back. An empty result
                    // shows nothing and reports no error.
                    if (countryItems.size() > 0) {
                        for (TimeZoneBean bean : countryItems) {
                            countryList.add(bean.getZoneCountry());
                        }
                        showCountryPickerView();
                    }
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "timeZone/getCountry");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "timeZone/getCountry");
                // getCause() can be null for exceptions thrown directly. fastjson drops null
                // values by default, so failDesc may be missing from the report.
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    private void showCountryPickerView() {
        // The picker uses the dialog's bottom root as its context and decor view, so it draws
        // inside the time-zone dialog. timeZoneDialog must already exist.
        OptionsPickerView countryPickerView = new OptionsPickerBuilder(timeZoneDialog.getRootBottom().getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes countryList. An empty list yields "".
                mCountry = countryList.size() > 0 ? countryList.get(options1) : "";
                if (mCountry != null) {
                    timeZoneDialog.setCountry(mCountry);
                }
                // Confirming a country always triggers a city reload, even when the same country
                // is confirmed again.
                getCity();
            }
        })
                .setTitleText("所在国家")
                .setCancelText("")
                .setSubmitText("确认")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF0000FF)
                .setCancelColor(0xFF0000FF)
                .setDecorView(timeZoneDialog.getRootBottom())
                .setContentTextSize(20)
                .build();
        countryPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
        // The picker shows countryList itself, already filled by getCountry.
        countryPickerView.setPicker(countryList);
        countryPickerView.show();
    }

    /**
     * 获取城市
     */
    private void getCity() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the default country when mCountry is null. The country picker assigns "" rather
        // than null when its list is empty, so "" can also be sent here.
        if (mCountry != null){
            params.put("zoneCountry", mCountry);
        } else {
            params.put("zoneCountry", "中国");
        }
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("timeZone/getCity", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // All four city lists are cleared together so they stay index-aligned. The
                    // picker position indexes cityList, cityIdList and zoneCodeList alike.
                    cityItems.clear();
                    cityList.clear();
                    cityIdList.clear();
                    zoneCodeList.clear();
                    cityItems = JSON.parseArray(httpResult.getResultStr(), TimeZoneBean.class);
                    if (cityItems.size() > 0) {
                        for (TimeZoneBean bean : cityItems) {
                            cityList.add(bean.getZoneCity());
                            cityIdList.add(bean.getId());
                            zoneCodeList.add(bean.getZoneCode());
                        }
                    }
                    // Falls back to "" for each value when the server returns no cities. The
                    // picker's own fallbacks differ ("1" and "GMT+08:00").
                    String city = cityList.size() > 0 ? cityList.get(0) : "";
                    cityId = cityIdList.size() > 0 ? String.valueOf(cityIdList.get(0)) : "";
                    zoneCode = zoneCodeList.size() > 0 ? zoneCodeList.get(0) : "";
                    // The first city is pushed to the server as soon as the list arrives, before
                    // the user picks one. With an empty list, cityId becomes "" and that empty id
                    // is still sent.
                    updateTimeZoneId(cityId);
                    mCity = city;
                    if (mCity != null){
                        timeZoneDialog.setCity(mCity);
                    }
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "timeZone/getCity");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "timeZone/getCity");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * The root check only logs. The picker below still requires getRootBottom() to be non-null.
     */
    private void showCityPickerView() {
        if (timeZoneDialog.getRootLL() == null){
            Log.d("TAG", "showCityPickerView: 没有");
        } else {
            Log.d("TAG", "showCityPickerView: 有");
        }
        OptionsPickerView cityPickerView = new OptionsPickerBuilder(timeZoneDialog.getRootBottom().getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mCity = cityList.size() > 0 ? cityList.get(options1) : "";
                if (mCity != null) {
                    timeZoneDialog.setCity(mCity);
                }
                // Choosing a city in the picker only updates local fields. Unlike the auto-pick in
                // getCity, it never calls updateTimeZoneId.
                cityId = cityIdList.size() > 0 ? String.valueOf(cityIdList.get(options1)) : "1";
                zoneCode = zoneCodeList.size() > 0 ? zoneCodeList.get(options1) : "GMT+08:00";
            }
        })
                .setTitleText("所在城市")
                .setCancelText("")
                .setSubmitText("确认")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(false)
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF0000FF)
                .setCancelColor(0xFF0000FF)
                .setDecorView(timeZoneDialog.getRootBottom())
                .setContentTextSize(20)
                .build();
        cityPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
        // The defaults are added after the picker is built but before setPicker, so index 0 always
        // exists when a city is confirmed. They match the field defaults: id 1 goes with cityId
        // "1", and zone "GMT+08:00" is the same value.
        if (cityList.size() <= 0){
            cityList.clear();
            cityList.add("北京");
        }
        if (cityIdList.size() <= 0){
            cityIdList.clear();
            cityIdList.add(1);
        }
        if (zoneCodeList.size() <= 0){
            zoneCodeList.clear();
            zoneCodeList.add("GMT+08:00");
        }
        // cityList is never empty at this point because of the defaults above.
        cityPickerView.setPicker(cityList);
        cityPickerView.show();
    }

    /**
     * 同步城市信息
     */
    private void updateTimeZoneId(String timeZoneId) {
        // Tells the server which city the user's time zone follows, by city id.
        HashMap<String, String> params = new HashMap<>();
        params.put("timeZoneId", timeZoneId);
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("timeZone/updateUserTimeZone", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                // A successful update is silent. Only failures show a message and are reported.
                if (!httpResult.isSuccess()) {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "timeZone/updateUserTimeZone");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "timeZone/updateUserTimeZone");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    private void startTime(){
        // The start timestamp is taken locally before the request is sent, so elapsed watch time
        // counts from this call even if the request fails.
        startTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        // Sends id 0 when no video bean is set. Video type 1 matches submitTime and
        // submitHistoryIPVideoTime.
        params.put("videoId", String.valueOf(ipVideoBean != null ? ipVideoBean.getId() : 0));
        params.put("videoType", String.valueOf(1));
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("backgroundStoryVideo/userWatch", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()){
                    Log.d("TAG", "onResponse: 观看成功");
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    Log.d("TAG", "onResponse: 观看失败");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "backgroundStoryVideo/userWatch");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "backgroundStoryVideo/userWatch");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * 播放结束
     */
    private void endTime(){
        // Reports the end of viewing for the current video, using id 0 when no bean is set.
        HashMap<String, String> params = new HashMap<>();
        params.put("videoId", String.valueOf(ipVideoBean != null ? ipVideoBean.getId() : 0));
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("backgroundStoryVideo/userWatchEnd", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()){
                    Log.d("TAG", "onResponse: 观看结束成功");
                } else {
                    Log.d("TAG", "onResponse: 观看结束失败");
                    // Here the generic network-error text is shown even when the server answered.
                    // The server message goes only into the error report.
                    CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "backgroundStoryVideo/userWatchEnd");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "backgroundStoryVideo/userWatchEnd");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * Posts the current video's watch time under type 1.
     */
    private void submitTime() {
        int id = ipVideoBean != null ? ipVideoBean.getId() : 0;
        Map<String, String> formBody = new HashMap<>();
        // Measures from the startTime field, which only startTime() sets. Before that call it is
        // still 0.
        long time = watchTime(startTime, System.currentTimeMillis());
        formBody.put("videoType", String.valueOf(1));
        formBody.put("id", String.valueOf(id));
        formBody.put("watchTime", String.valueOf(time));

        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("logV2/watchVideo", formBody);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (!httpResult.isSuccess()) {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "logV2/watchVideo");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "logV2/watchVideo");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * Posts watch time for the list content, timed from newStartTime.
     */
    private void submitNewTime() {
        // This report always sends id 0 with video type 6, timed from newStartTime rather than
        // startTime.
        int id = 0;
        Map<String, String> formBody = new HashMap<>();
        long time = watchTime(newStartTime, System.currentTimeMillis());
        formBody.put("videoType", String.valueOf(6));
        formBody.put("id", String.valueOf(id));
        formBody.put("watchTime", String.valueOf(time));

        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("logV2/watchVideo", formBody);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (!httpResult.isSuccess()) {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "logV2/watchVideo");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "logV2/watchVideo");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * Same report as submitTime, but with an id supplied by the caller.
     */
    private void submitHistoryIPVideoTime(int id) {
        Map<String, String> formBody = new HashMap<>();
        // Shares the startTime field with submitTime, so both report time since the most recent
        // startTime() call.
        long time = watchTime(startTime, System.currentTimeMillis());
        formBody.put("videoType", String.valueOf(1));
        formBody.put("id", String.valueOf(id));
        formBody.put("watchTime", String.valueOf(time));

        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("logV2/watchVideo", formBody);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (!httpResult.isSuccess()) {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "logV2/watchVideo");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "logV2/watchVideo");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    private void reloadNewV2Data() {
        // The page is reset and the list cleared before the first page is requested, so reloaded
        // items are not appended to stale ones.
        newCurrentPage = 1;
        newRecomList.clear();
        loadV2NewData(newCurrentPage);
    }

    private void loadMoreNewV2Data() {
        // newCurrentPage starts as null, so reloadNewV2Data must run before this. Incrementing a
        // null Integer throws on unboxing.
        newCurrentPage ++;
        loadV2NewData(newCurrentPage);
    }

    /**
     * 新版阅读原创推荐数据加载
     *
     * @param type
     */
    private void loadV2NewData(int type) {
        // Pages hold 10 items, and page n covers indices (n-1)*10 up to n*10. With 25 items, page
        // 3 copies indices 20..24 and reports that everything has loaded. With exactly 30 items,
        // page 3 also reports everything loaded, because 30 > 30 is false.
        Integer  endIndex = newCurrentPage*10;
        // Page 1 appends to newRecomList without clearing it, so the caller must empty it first or
        // the items show twice. newCurrentPage must be non-null, or unboxing throws.
        if (newCurrentPage == 1) {
            if (saveNewRecommendList.size() > endIndex) {
                for (int i = 0; i < endIndex; i++) {
                    NewMore more = saveNewRecommendList.get(i);
                    newRecomList.add(more);
                }
            } else {
                for (int i = 0; i < saveNewRecommendList.size(); i++) {
                    NewMore more = saveNewRecommendList.get(i);
                    newRecomList.add(more);
                }
            }
            newRecommendAdapter.notifyDataSetChanged();
            newPullToRefreshLayout.refreshFinish(0);
        } else {
            if (saveNewRecommendList.size() > endIndex) {
                for (int i = (newCurrentPage - 1) * 10; i < endIndex; i++) {
                    NewMore more = saveNewRecommendList.get(i);
                    newRecomList.add(more);
                }
                newRecommendAdapter.notifyDataSetChanged();
                //还有数据
                newPullToRefreshLayout.loadmoreFinish(0);
            } else {
                for (int i = (newCurrentPage - 1) * 10; i < saveNewRecommendList.size(); i++) {
                    NewMore more = saveNewRecommendList.get(i);
                    newRecomList.add(more);
                }
                newRecommendAdapter.notifyDataSetChanged();
                //已加载完所有数据
                newPullToRefreshLayout.loadmoreFinish(2);
            }
        }
    }

    /**
     * v2的其他阅读刷新加载，清空列表后从第1页重新加载
     */
    private void reloadOtherV2Data() {
        // The clear has to come before loading page 1, because loadV2OtherData only appends to
        // dataList.
        otherCurrentPage = 1;
        dataList.clear();
        loadV2OtherData(otherCurrentPage);
    }
    /**
     * v2的其他阅读数据加载更多加载
     * 1 记录当前页+1
     * 2.记录总列表转换到模型列表
     * 4.刷新结束
     */
    private void loadMoreOtherV2Data() {
        otherCurrentPage++;
        loadV2OtherData(otherCurrentPage);
    }

    /**
     * 其他阅读数据加载，根据当前页码，把总数据中整数页的数据加入到模型列表
     *
     * @param type
     */
    private void loadV2OtherData(int type) {
        // Uses the same 10-per-page slicing as loadV2NewData, driven by otherCurrentPage.
        // otherCurrentPage must already be set.
        Integer endIndex = otherCurrentPage*10;
        if (otherCurrentPage == 1) {
            if (saveNewDataList.size() > endIndex) {
                for (int i = 0; i < endIndex; i++) {
                    NewArticleBean bean = saveNewDataList.get(i);
                    dataList.add(bean);
                }
            } else {
                for (int i = 0; i < saveNewDataList.size(); i++) {
                    NewArticleBean bean = saveNewDataList.get(i);
                    dataList.add(bean);
                }
            }
            // Every page builds a new adapter around the same dataList and sets it on the list
            // again.
            newWordAdapter = new NewWordAdapter(dataList, getActivity(), mListener);
            lessonContent.setFocusable(false);
            lessonContent.setAdapter(newWordAdapter);
            newWordAdapter.notifyDataSetChanged();
            newPullToRefreshLayout.refreshFinish(0);
        } else {
            if (saveNewDataList.size()>endIndex) {
                for (int i = (otherCurrentPage - 1) * 10; i < endIndex; i++) {
                    NewArticleBean bean = saveNewDataList.get(i);
                    dataList.add(bean);
                }
                newWordAdapter = new NewWordAdapter(dataList, getActivity(), mListener);
                lessonContent.setFocusable(false);
                lessonContent.setAdapter(newWordAdapter);
                newWordAdapter.notifyDataSetChanged();
                //还有数据
                newPullToRefreshLayout.loadmoreFinish(0);
            } else {
                for (int i = (otherCurrentPage - 1) * 10; i < saveNewDataList.size(); i++) {
                    NewArticleBean bean = saveNewDataList.get(i);
                    dataList.add(bean);

                }
                newWordAdapter = new NewWordAdapter(dataList, getActivity(), mListener);
                lessonContent.setFocusable(false);
                lessonContent.setAdapter(newWordAdapter);
                newWordAdapter.notifyDataSetChanged();
                newPullToRefreshLayout.loadmoreFinish(2);
            }
        }
    }

    /**
     * v2的阅读数据加载更多加载
     * 1 记录当前页+1
     * 2.记录总列表转换到模型列表
     * 4.刷新结束
     */
    private void loadMoreV2Data() {
        currentPage++;
        loadV2Data(currentPage);
    }

    /**
     * v2的阅读数据加载，根据当前页码，把总数据中整数页的数据加入到模型列表
     *
     * @param type
     */
    private void loadV2Data(int type) {
        // Uses 10 items per page, counted by currentPage. The notice text is shown only once the
        // whole list has been copied.
        Integer endIndex = currentPage*10;
        // Page 1 appends to recomList as well, so the caller clears it before a reload.
        if (currentPage == 1) {
            if (saveRecommendList.size() > endIndex) {
                for (int i = 0; i < endIndex; i++) {
                    More more = saveRecommendList.get(i);
                    recomList.add(more);
                }
                recommendAdapter.notifyDataSetChanged();
                //还有数据
                pullToRefreshLayout.refreshFinish(0);
                newNoticeText.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < saveRecommendList.size(); i++) {
                    More more = saveRecommendList.get(i);
                    recomList.add(more);
                }
                recommendAdapter.notifyDataSetChanged();
                //已经加载完数据
                pullToRefreshLayout.refreshFinish(0);
                newNoticeText.setVisibility(View.VISIBLE);
            }
        } else {
            if (saveRecommendList.size() > endIndex) {
                for (int i = (currentPage - 1) * 10; i < endIndex; i++) {
                    More more = saveRecommendList.get(i);
                    recomList.add(more);
                }
                recommendAdapter.notifyDataSetChanged();
                pullToRefreshLayout.loadmoreFinish(0);
                newNoticeText.setVisibility(View.GONE);
            } else {
                for (int i = (currentPage - 1) * 10; i < saveRecommendList.size(); i++) {
                    More more = saveRecommendList.get(i);
                    recomList.add(more);

                }
                recommendAdapter.notifyDataSetChanged();
                pullToRefreshLayout.loadmoreFinish(2);
                newNoticeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tells the server the reading guide is done. Both the response and any failure are ignored,
     * so the local flag stays set either way.
     */
    public void mark() {
        Map<String, String> map = new HashMap<>();
        map.put("readGuided", "1");
        ApiService.getInstance(getContext()).getUid("report/setGuided", map).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * 读取新引导状态
     *
     * @param v
     */
    private void initPopWindow1(View v) {
        // 如果fragment已经不在view的生命周期中，可能出现getContext()为空
        if (getContext() == null) {
            return;
        }
        // The value that is read is not used.
        SPUtil.getStringValue(getContext(), "新引导", "isNewLeading");
    }

    /**
     * 一级引导
     *
     * @param v
     */
    private void initPopWindow2(View v) {
        if (getContext() == null) {
            return;
        }
        // Clearing the flag lets the global-layout listener below place this new popup once.
        isCompletedDraw = false;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_popup, null, false);
        RadioGroup group = view.findViewById(R.id.recommend_tag);
        RadioButton button = view.findViewById(R.id.new_like_read_rbtn);
        RadioButton button1 = view.findViewById(R.id.new_tag_all);
        RadioButton button2 = view.findViewById(R.id.new_tag_1_3);
        RadioButton button3 = view.findViewById(R.id.new_tag_4_6);
        RadioButton button4 = view.findViewById(R.id.new_tag_7_10);
        if (isPad(getContext())) {
            int[] location = new int[2];
            recommendTagLl.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) group
                    .getLayoutParams();
            // Pulls the popup's copy of the tag bar up over the real bar's on-screen y, so the
            // guide tags line up with the tags beneath. Pads use a 10/20 offset and phones use
            // 26/30.
            layoutParams.setMargins(10, y - 20, 10, 0);
            group.setLayoutParams(layoutParams);
            LinearLayout newLayout = (LinearLayout) view.findViewById(R.id.toast_layout);

            ViewTreeObserver vto = newLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    // The listener is never removed and fires on every layout pass. The flag keeps
                    // the margin from being shifted again each time. It is reset at the start of
                    // this method so each new popup is placed once.
                    if (!isCompletedDraw) {
                        isCompletedDraw = true;
                        int height = newLayout.getMeasuredHeight();
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) newLayout
                                .getLayoutParams();
                        // The popup's height is known only after layout, so the bubble's top
                        // margin is set here to sit just above the tag bar. For example, with y =
                        // 400 and height = 120, the margin is 400 - 120 - 20 = 260.
                        layoutParams1.setMargins(10, y - height - 20, 10, 0);
                        newLayout.setLayoutParams(layoutParams1);
                    }
                }
            });
        } else {
            int[] location = new int[2];
            recommendTagLl.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) group
                    .getLayoutParams();
            layoutParams.setMargins(26, y - 30, 26, 0);
            group.setLayoutParams(layoutParams);
            LinearLayout newLayout = (LinearLayout) view.findViewById(R.id.toast_layout);

            ViewTreeObserver vto = newLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    if (!isCompletedDraw) {
                        isCompletedDraw = true;
                        int height = newLayout.getMeasuredHeight();
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) newLayout
                                .getLayoutParams();
                        layoutParams1.setMargins(26, y - height - 30, 26, 0);
                        newLayout.setLayoutParams(layoutParams1);
                    }
                }
            });
        }
        popWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow2.setTouchable(true);
        // Returning false lets every touch through to the popup's own views. The popup is
        // focusable, so outside touches go to it and not to the page.
        popWindow2.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popWindow2
                .setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30000000")));
        popWindow2.setClippingEnabled(false);
        // This needs getActivity() to be non-null, since the popup is attached to the activity's
        // decor view.
        popWindow2.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 延迟1秒后关闭弹窗并切换列表
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow2.dismiss();
                        // Each button is set checked or unchecked explicitly, so only the guide's
                        // choice stays checked. Tag indices: like = 4, all = 0, 1-3 = 1, 4-6 = 2,
                        // 7-10 = 3.
                        likeReadRbtn.setChecked(true);
                        tagAll.setChecked(false);
                        tag13.setChecked(false);
                        tag46.setChecked(false);
                        tag710.setChecked(false);
                        switchTagList(4);
                        // 切换列表以后，立即展示二级引导
                        initPopWindow3(recommendLv);
                    }
                }, 1000);
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow2.dismiss();
                        likeReadRbtn.setChecked(false);
                        tagAll.setChecked(true);
                        tag13.setChecked(false);
                        tag46.setChecked(false);
                        tag710.setChecked(false);
                        // Same flow as the like button, for the "all" tag.
                        switchTagList(0);

                        initPopWindow3(recommendLv);
                    }
                }, 1000);

            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow2.dismiss();
                        likeReadRbtn.setChecked(false);
                        tagAll.setChecked(false);
                        tag13.setChecked(true);
                        tag46.setChecked(false);
                        tag710.setChecked(false);
                        switchTagList(1);
                        initPopWindow3(recommendLv);
                    }
                }, 1000);

            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow2.dismiss();
                        likeReadRbtn.setChecked(false);
                        tagAll.setChecked(false);
                        tag13.setChecked(false);
                        tag46.setChecked(true);
                        tag710.setChecked(false);
                        switchTagList(2);
                        initPopWindow3(recommendLv);
                    }
                }, 1000);
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow2.dismiss();
                        likeReadRbtn.setChecked(false);
                        tagAll.setChecked(false);
                        tag13.setChecked(false);
                        tag46.setChecked(false);
                        tag710.setChecked(true);
                        switchTagList(3);
                        initPopWindow3(recommendLv);
                    }
                }, 1000);
            }

        });
    }

    /**
     * 二级引导
     *
     * @param
     */
    private void initPopWindow3(View v) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_three_popup, null,
                false);
        leadOtherSvgaImage = (SVGAImageView) view
                .findViewById(R.id.lead_other_svga_image);
        btnJumpImageThree = (ImageView) view.findViewById(R.id.btn_jump_image_three);

        popWindow3 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow3.setTouchable(true);
        popWindow3.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popWindow3
                .setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30000000")));
        popWindow3.setClippingEnabled(false);
        popWindow3.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        btnJumpImageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip and the audio-completion paths finish the same way: stop the sound,
                // store "1" under isNewLeading, report to the server, submit the time and dismiss.
                if (!isDestroyed()) {
                    MobclickAgent.onEvent(ReadFragment.this.getContext(), "Click_SkipGuide");
                    SoundUtils.getInstance().stop();
                    SPUtil.setStringValue(getContext(), "新引导", "isNewLeading", "1");
                    mark();
                    submitNewTime();
                    popWindow3.dismiss();
                }
            }
        });

        // Decoding is asynchronous. The animation and audio start only once the asset has been
        // parsed.
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("secondLeading.svga", new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                // The completion listener is attached to the shared player after playMp3, so it
                // belongs to this guide's audio.
                if (leadOtherSvgaImage != null) {
                    leadOtherSvgaImage.setVideoItem(svgaVideoEntity);
                    // Starts from frame 0 and plays, because the second argument is true.
                    leadOtherSvgaImage.stepToFrame(0, true);
                    SoundUtils.getInstance().playMp3(R.raw.second_leading);
                    // Records the moment the guide audio starts.
                    newStartTime = System.currentTimeMillis();
                    SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            MobclickAgent.onEvent(QDApplication.getContext(), "Click_FinishGuide");
                            SoundUtils.getInstance().stop();
                            SPUtil.setStringValue(getContext(), "新引导", "isNewLeading", "1");
                            mark();
                            submitNewTime();
                            popWindow3.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError() {
            }

        });
    }

    public void showLead(){
        initPopWindow1(recommendTagLl);
    }

    /**
     * 刷新阅读页数据
     */
    public void getData() {
        // The order matters: local SP state and VIP status are loaded first, before the network
        // requests that follow.
        initSpInfo();
        isVip();
        getHomeConfig();
        getProtocol();
        readViewModel.getCloudReadInfo();

        // 判断是否要检测更新
        if (SPUtil.getBooleanValue(getContext(), "update_alert")) {
            SPUtil.setBooleanValue(getContext(), "update_alert", false);
            getUpdate();
        }

        articlelist2(mType);
        // This is a one-shot flag: the class-upgrade dialog shows on the next refresh only, then
        // the flag is reset.
        if (isUpdateDialogDoubleVerif) {
            isUpdateDialogDoubleVerif = false;
            showUpClassDialog();
        }
        // The first two refreshes skip the medal request and only count, giving 1 and then 2. The
        // third and every later call request it, because the counter is not reset here.
        if (skipRequestMedalCount >= 2) {
            getHomeMedal();
        } else {
            skipRequestMedalCount = skipRequestMedalCount + 1;
        }

        getReadProcess();
        getReadProgressState();
        getNoticeInfo();
        getNewActivities();
        getAwardShow();
        getOtherSchoolInfo();
        getNewUserInfo();
        setPadLayout();
        //获取标签列表
        if (mReadLabels == null) {
            getLabelInfo();
        }
        getOperationVideo();

        //再次刷新云阅读信息
        readViewModel.getCloudReadInfo();
    }

    /**
     * Shown only on the current tab, with no guide running, no cloud-teacher reminder up, and
     * every earlier dialog flag true. Showing it clears isScoreDialog, which the activity alert
     * also requires.
     */
    private void showScoreDialog() {
        if (!isCurrentTab()) {
            return;
        }
        if (!isDestroyed()) {
            if (isNewLeadingOrVideoLeading()) return;
            if (!isIPVideoDialog) return;
            if (isCloudTeacherRemindDialogShow) return;
            if (!isLevelDialog) return;
            if (!isProtocolDialog) return;
            if (!isUpdateDialog) return;
            if (!isAddTeacherDialog) return;
            if (!isMedalDialog) return;
            if (!isHaveTimeDialog) return;
            if (!isReadPorgressDialog) return;
            isScoreDialog = false;
            new ScoreDialog(getContext()).show();
        }
    }

    /**
     * On pads the banner height follows the image's aspect ratio at three quarters of the screen
     * width. Example: screen 1600, image bounds 400x200 give ratio 0.5, px 800, and layout
     * 1200x600.
     */
    private void setPadLayout() {
        if (isPad(getContext())) {
            buyImage.setImageResource(R.drawable.class_get);
            Rect bounds = getImageDisplayRect(buyImage);
            int width = getScreenWidth(getContext());
            float ratioWH = (float) bounds.height() / (float) bounds.width();
            float px = (width * ratioWH);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) buyImage.getLayoutParams();//取控件当前的布局参数
            param.width = (int) (width / 4.0 * 3);// 控件的宽
            param.height = (int) (Math.round(px) / 4.0 * 3);// 控件的高
            buyImage.setLayoutParams(param);  //使设置好的布局参数应用到控件中
            tagMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the stored audio state to "nothing playing", with -1 indexes and empty texts, speed
     * 1.0 and timer off. commit() writes each file before the next step.
     */
    private void initSpInfo() {
        if (getContext() == null) {
            return;
        }
        SharedPreferences voiceSp = getContext().getSharedPreferences("voiceInfo", getContext().MODE_PRIVATE);
        SharedPreferences.Editor voiceShare = voiceSp.edit();
        voiceShare.putBoolean("isPlay", false);
        voiceShare.putInt("currentIndex", -1);
        voiceShare.putString("addressUrl", "");
        voiceShare.putInt("voiceId", -1);
        voiceShare.putString("voiceTitle", "");
        voiceShare.putString("voiceCover", "");
        voiceShare.putInt("voiceSecond", -1);
        voiceShare.commit();

        SharedPreferences methodeSp = getContext().getSharedPreferences("播放方式", getContext().MODE_PRIVATE);
        String playMethod = methodeSp.getString("playMethod", "random");
        // A stored "random" mode is turned into "loop" here, so after this runs the mode is never
        // "random".
        if (playMethod.equals("random")) {
            SharedPreferences.Editor methodShae = methodeSp.edit();
            methodShae.putString("playMethod", "loop");
            methodShae.commit();
        }

        SharedPreferences speedSp = getContext().getSharedPreferences("播放速度", getContext().MODE_PRIVATE);
        SharedPreferences.Editor speedShare = speedSp.edit();
        speedShare.putFloat("playSpeed", 1.0f);
        speedShare.commit();

        SharedPreferences timerSp = getContext().getSharedPreferences("定时方式", getContext().MODE_PRIVATE);
        SharedPreferences.Editor timerShare = timerSp.edit();
        timerShare.putString("timer", "不开启");
        timerShare.commit();

        SharedPreferences isCheckedSp = getContext().getSharedPreferences("音频按钮", getContext().MODE_PRIVATE);
        // Writes back the same value. When the key is absent, this stores the default true.
        boolean isChecked = isCheckedSp.getBoolean("isChecked", true);
        SharedPreferences.Editor checkedShare = isCheckedSp.edit();
        if (isChecked) {
            checkedShare.putBoolean("isChecked", true);
        } else {
            checkedShare.putBoolean("isChecked", false);
        }
        checkedShare.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the update dialog as no longer blocking each time the page resumes.
        isUpdateDialog = true;
        // Data is loaded only while this fragment is the selected tab.
        if (isCurrentTab()) {
            getData();
        }
        MobclickAgent.onPageStart("首页阅读标签");
    }

    public static boolean isPad(Context context) {
        return SQDeviceInfoUtil.is1500pxPad(context);
    }

    private void getProtocol() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext()).get("config/userAgreement", params).enqueue(new retrofit2.Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) {
                    return;
                }
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    JSONObject object = httpResult.getData();
                    String userAgreement = object.getString("userAgreement");
                    String privacyAgreement = object.getString("privacyAgreement");
                    // When the server's privacy address equals this fixed address, the stored
                    // agreements are not compared and no consent dialog is shown; only the two
                    // follow-up requests run.
                    if ("https://video.example/web/html/aizwyszc260322.html".equals(privacyAgreement)) {
                        getRestTime();
                        getNewUserInfo();
                        return;
                    }
                    SharedPreferences sp = QDApplication.getContext().getSharedPreferences("协议", Context.MODE_PRIVATE);
                    String uAgreement = sp.getString("userAgreement", "");
                    String pAgreement = sp.getString("privacyAgreement", "");

                    // A consent dialog is needed when nothing is stored yet or when either stored
                    // address differs from the server's. It still appears only once
                    // isProtocolDialog is true.
                    if (uAgreement.equals("") || pAgreement.equals("") || pAgreement.length() == 0) {
                        if (isProtocolDialog) {
                            showProtocolDialog(userAgreement, privacyAgreement);
                        }
                    } else if (!uAgreement.equals(userAgreement) || !pAgreement.equals(privacyAgreement)) {
                        if (isProtocolDialog) {
                            showProtocolDialog(userAgreement, privacyAgreement);
                        }
                    }

                    // These two requests run whether or not the consent dialog was shown.
                    getRestTime();
                    getNewUserInfo();
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页阅读标签");
        // Message 2 goes to the handler on every pause, the same message sent when the fragment is
        // hidden.
        authCodeHandler.obtainMessage(2, "2").sendToTarget();
        //页面由可见到不可见，停止播放
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayerStandard.releaseAllVideos();
        // After the first pause the new-user guide is recorded as done.
        SPUtil.setStringValue(getContext(), "新引导", "isNewLeading", "1");
        mark();
    }

    /**
     * Both times are formatted to whole seconds and parsed back, so milliseconds are dropped. The
     * whole difference is returned, in ms. Example: start 10:00:05.700, stop 10:02:17.200 gives
     * 132 s and returns 132000. A parse failure, or a start never set (0), returns 0.
     */
    private long watchTime(long startTimes, long stopTimes) {
        if (startTimes == 0) {
            return 0L;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(stopTimes);
        String date2 = sdf.format(startTimes);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long d1 = null;
        Long l = null;
        try {
            d1 = sd.parse(date).getTime();
            Long d2 = sd.parse(date2).getTime();
            l = d1 - d2;
            Long time1 = l / (1000 * 60 * 60 * 24);
            Long time2 = l / (1000 * 60 * 60) - (time1 * 24);
            Long time3 = l / (1000 * 60) - (time1 * 24 * 60) - (time2 * 60);
            Long time4 = (l / 1000) - (time1 * 24 * 60 * 60) - (time2 * 60 * 60) - (time3 * 60);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        return l;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding, or the first flag, sends message 2. Only becoming visible otherwise runs
        // judgeInterval().
        if (hidden || first) {
            authCodeHandler.obtainMessage(2, "2").sendToTarget();
        } else {
            judgeInterval();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the flag so a later return is not treated as coming from the read report.
        homeViewModel.getFromReadReport().set(false);
    }

    public void releaseVideoPlayer() {
        JZVideoPlayer.releaseAllVideos();
        // SAVE_PROGRESS is a static setting, so turning it off affects every later player, not
        // just this page.
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayerStandard.releaseAllVideos();
        if (closeArrange != null && closeArrange.getVisibility() == View.VISIBLE) {
            closeArrange.setVisibility(View.GONE);
        }
        if (bgVideoPlayer != null) {
            // The cover bitmap is dropped so the image view no longer holds it.
            bgVideoPlayer.setImageBitmap(null);
        }
    }

    private void switchTagList(int type) {
        if (isDestroyed()) {
            return;
        }
        mType = type;
        // A tag switch always restarts paging at page 1.
        currentPage = 1;
        final LoadingAlertDialog loadingAlertDialog = new LoadingAlertDialog(getActivity());
        loadingAlertDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");

        ApiService.getInstance(getContext()).getUid("articleListV2/getCommArticleList", params).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // After the fragment is gone, the callback returns before dismissing the loading
                // dialog and touching the adapter.
                if (isDestroyed()) {
                    return;
                }
                loadingAlertDialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    recommendAdapter.setType(type);
                    AirticleListBean airticleListBean = JSON.parseObject(httpResult.getDataStr(), AirticleListBean.class);
                    saveRecommendList.clear();
                    recomList.clear();
                    // Dislikes are added only when the recommend list is non-empty.
                    if (airticleListBean.getRecommends() != null && airticleListBean.getRecommends().size() > 0) {
                        // Type 4 keeps at most the first 30 recommendations. Removing from the end
                        // keeps the lower indexes valid: 45 items become indexes 0..29.
                        if (type == 4) {
                            int size = airticleListBean.getRecommends().size();
                            if (size > 30) {
                                for (int i = size - 1; i > 29; i--) {
                                    airticleListBean.getRecommends().remove(i);
                                }
                            }
                        }
                        // Recommendations are marked 0 and user dislikes marked 1, with the
                        // dislikes after all recommendations in saveRecommendList.
                        for (More more : airticleListBean.getRecommends()) {
                            more.setIsLike(0);
                            saveRecommendList.add(more);
                        }
                        if (airticleListBean.getUserDisLike() != null && !airticleListBean.getUserDisLike().isEmpty()) {
                            for (More more : airticleListBean.getUserDisLike()) {
                                more.setIsLike(1);
                                saveRecommendList.add(more);
                            }
                        }
                    }
                    // The visible list holds at most the first 10 entries and the full set stays
                    // in saveRecommendList. Example: 25 saved gives 10 shown, and 7 saved gives
                    // all 7.
                    if (saveRecommendList.size() > 9) {
                        for (int i = 0; i < 10; i++) {
                            More more = saveRecommendList.get(i);
                            recomList.add(more);
                        }
                    } else {
                        recomList.addAll(saveRecommendList);
                    }
                    Log.d("TAG", "onResponse223322: " + saveRecommendList.size());
                    recommendAdapter.notifyDataSetChanged();
                    switchRecommend();
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject params = new JSONObject();
                    params.put("url", "articleListV2/getCommArticleList");
                    params.put("failDesc", httpResult.getMsg());
                    ErrorManager errorManager = new ErrorManager();
                    errorManager.postError(getContext(), params.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                loadingAlertDialog.dismiss();
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                LogUtil.d("readfrg", t.getMessage());
                JSONObject params = new JSONObject();
                params.put("url", "articleListV2/getCommArticleList");
                params.put("failDesc", t.getCause());
                ErrorManager errorManager = new ErrorManager();
                errorManager.postError(getContext(), params.toJSONString());
            }
        });
    }

    /**
     * Only one design dialog can be open at a time. For a level other than the current one, it is
     * skipped once any button has set showed.
     */
    private void showDesignAlertDialog(PraiseLevelBean mLevel, PushInfoBean cardBean, boolean isCurrentLevel) {
        if (!isCurrentTab()) {
            return;
        }
        if (!isDestroyed()) {
            if (designDialog != null && designDialog.isShowing()) {
                return;
            }
            if (!isCurrentLevel) {
                if (showed) return;
            }
            if (isNewLeadingOrVideoLeading()) return;
            if (!isUpdateDialog) return;
            if (!isProtocolDialog) return;
            if (!isIPVideoDialog) return;
            isLevelDialog = false;
            designDialog = new DesignDialog(getContext(), mLevel, cardBean);
            designDialog.setCancelable(false);
            designDialog.setCanceledOnTouchOutside(false);
            designDialog.setOnClickBottomListener(new DesignDialog.OnClickBottomListener() {
                @Override
                public void onWatchClick() {
                    showed = true;
                    MobclickAgent.onEvent(getContext(), isCurrentLevel ? "Click_HomeCheckLevelAward" : "Click_CheckLevelAward");
                    startActivity(new Intent(getContext(), MyAwardActivity.class));
                    // For a non-current level, "watch" leaves this dialog open and does not
                    // release isLevelDialog.
                    if (isCurrentLevel) {
                        isLevelDialog = true;
                        designDialog.dismiss();
                    }
                }

                @Override
                public void onCancelClick() {
                    isLevelDialog = true;
                    showed = true;
                    designDialog.dismiss();
                }

                @Override
                public void onContinueClick() {
                    isLevelDialog = true;
                    showed = true;
                    designDialog.dismiss();
                }
            });
            designDialog.show();
            // The current-level mode is set only after show().
            designDialog.setCurrentLevel(isCurrentLevel);
        }
    }

    // 展示活动弹框
    private void showVIPAlertDialog(NewActivityBean data) {
        if (!isCurrentTab()) {
            return;
        }
        if (!isDestroyed()) {
            // Both images are required because the one used depends on whether the device is a
            // pad.
            if (data == null || data.getActivityImgPhone() == null || data.getActivityImgPad() == null) {
                return;
            }
            if (isNewLeadingOrVideoLeading()) return;
            String lastDate = SPUtil.getStringValue(getContext(), "showEventVipAlert");
            String currentDate = TimeUtil.getDateString(System.currentTimeMillis());
            Log.d("===wpt===", "lastDate=" + lastDate + ",currentDate=" + currentDate);
            if (TextUtils.equals(lastDate, currentDate)) {
                return;
            }
            if (!isIPVideoDialog) return;
            if (isCloudTeacherRemindDialogShow) return;
            if (!isLevelDialog) return;
            if (!isProtocolDialog) return;
            if (!isUpdateDialog) return;
            if (!isAddTeacherDialog) return;
            if (!isMedalDialog) return;
            if (!isMedalDialog) return;
            if (!isHaveTimeDialog) return;
            if (!isEyeDialog) return;
            if (!isScoreDialog) return;
            if (!isReadPorgressDialog) return;
            // All the earlier dialog flags must be true. Clearing isVIPAlertDialog below stops a
            // second showing until it is set true again.
            if (!isVIPAlertDialog) return;
            if (!isWatchTeacherVideoDialog) return;
            // The read is reported before the dialog is built, so it counts even if the dialog is
            // never tapped.
            reportActivityRead(data.getId());
            isVIPAlertDialog = false;
            VIPAlertDialog dialog = new VIPAlertDialog(getContext(), isPad(getActivity()) ? data.getActivityImgPad() : data.getActivityImgPhone());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnClickListener(new VIPAlertDialog.onClickListener() {
                @Override
                public void onCloseClick() {
                    dialog.dismiss();
                    SPUtil.setStringValue(getContext(), "showEventVipAlert", TimeUtil.getDateString(System.currentTimeMillis()));
                }

                @Override
                public void onImageVIPAlertClick() {
                    dialog.dismiss();
                    MobclickAgent.onEvent(getContext(), "Click-Vip-PopupWindow");
                    SPUtil.setStringValue(getContext(), "showEventVipAlert", TimeUtil.getDateString(System.currentTimeMillis()));
                    handleActivityClick(data, "0");
                }
            }).show();

        }
    }

    /**
     * Asks the server whether to offer the class-upgrade pop-up, and shows it only if no upgrade
     * has been done yet and no other dialog is open. The gates run inside the response callback,
     * so the flags count as they are when the reply arrives, not when the request was sent.
     */
    private void showUpClassDialog() {
        Map<String, String> params = new HashMap<>();
        String patten = "popup";
        ApiService.getInstance(QDApplication.getContext()).getUid(patten, params).enqueue(new retrofit2.Callback<com.alibaba.fastjson.JSONObject>() {

            @Override
            public void onResponse(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull retrofit2.Response<com.alibaba.fastjson.JSONObject> response) {

                HttpResult result = new HttpResult(response.body());
                if (!result.isSuccess()) {
                    return;
                }
                UserVipGroupUpgradeBean userVipGroupUpgradeBean = SQJSONUtils.parseObject(result.getDataStr(), UserVipGroupUpgradeBean.class);
                if (userVipGroupUpgradeBean == null) {
                    return;
                }
                VipGroupUpgradesInfoBean info = userVipGroupUpgradeBean.getUserVipGroupUpgradesInfo();
                if (info == null) {
                    return;
                }
                // A value of 1 means already upgraded, so the pop-up is skipped. Any other value
                // lets it through.
                if (info.getIsUpgrades() == 1) {
                    return;
                }

                // This dialog is last in the chain: every other dialog flag must be true first.
                if (!isIPVideoDialog) return;                         // IP视频弹窗3
                if (isCloudTeacherRemindDialogShow) return;        //云老师首次提醒弹窗是否在显示             4
                if (!isLevelDialog) return;                           // 等级升级弹窗5
                if (!isProtocolDialog) return;                        // 隐私协议弹窗 6
                if (!isUpdateDialog) return;                          // 版本更新弹窗 7
                if (!isAddTeacherDialog) return;                      // 添加微信弹窗 8
                if (!isMedalDialog) return;                           // 获取勋章弹窗9
                if (!isHaveTimeDialog) return;                        // 超过三天没有学习的弹窗10
                if (!isEyeDialog) return;                             // 护眼模式提醒11
                if (!isVIPAlertDialog) return;                        // VIP续费弹窗12
                if (!isScoreDialog) return;                           // 好评提醒13
                if (!isReadPorgressDialog) return;                    // 阅读进度提醒14
                if (!isWatchTeacherVideoDialog) return;                // 观看云老师视频提醒15

                // Cleared before show() so other dialogs hold back while this one is up. Only
                // onCloseClick restores it.
                isUpClassDialog = false;
                UpClassAlertDialog upClassAlertDialog = new UpClassAlertDialog(getContext(), info);
                upClassAlertDialog.setUpClassCloseListener(new UpClassAlertDialog.UpClassCloseListener() {
                    @Override
                    public void onCloseClick() {
                        isUpClassDialog = true;
                    }
                });
                upClassAlertDialog.show();
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Shown right after the level dialog. Unlike the other dialogs, it checks only isLevelDialog,
     * not the rest of the chain.
     */
    private void showIPVideoDialog(String scene, String video_url, String video_cover_url) {  //IP弹窗
        if (!isCurrentTab() || isDestroyed())
            return;

        if (LoginAccountManager.isKindergartenAccount(getContext()))
            return;
        if (!isLevelDialog) return;                           //根据等级弹窗限制IP弹窗
        isIPVideoDialog = false;
        startTime();
        SoundUtils.getInstance().stop();
        MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_IpVideo_PopupWindow_Show", null);

        // Read before it is cleared below, so the arrow animation runs only on the first showing.
        boolean showStep = SPManager.getShowStep(getContext());      //第一次显示展示箭头动画

        final IPVideoDialog dialog = new IPVideoDialog(getContext(), scene, video_url, video_cover_url, showStep, true);
        SPManager.setShowStep(getContext(), false);
        // Back key and outside taps are disabled, so onCancelClick is the only way out. That keeps
        // the flag reset and the time report from being skipped.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // 关闭时恢复弹窗标记、提交观看时长并释放播放器
        dialog.setOnClickBottomListener(new IPVideoDialog.OnClickBottomListener() {

            @Override
            public void onCancelClick() {
                isIPVideoDialog = true;
                // endTime must run before submitTime so the submitted span ends now. The player is
                // released before dismiss.
                endTime();
                submitTime();
                dialog.videoPlayer.release();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Fetches the coordinator's WeChat account and QR code and shows them. On a server error or
     * network failure it shows a toast and posts an error report with the path and failure text.
     */
    private void showDialog() {
        Map<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("teacherInfo/coordinator", params).enqueue(new retrofit2.Callback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull retrofit2.Response<com.alibaba.fastjson.JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    Log.d("TAG", "onResponse1221: " + result);
                    ClassPerson classPerson = JSON.parseObject(result.getResultStr(), ClassPerson.class);
                    ClassPersonDialog dialog = new ClassPersonDialog(getContext());
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setName(classPerson.getWechatAccount());
                    dialog.setUrl(classPerson.getQrCode());
                    dialog.show();

                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("url", "teacherInfo/coordinator");
                    object.put("failDesc", result.getMsg());
                    ErrorManager errorManager = new ErrorManager();
                    errorManager.postError(getContext(), object.toJSONString());
                }

            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                LogUtil.d("readfrg", t.getMessage());
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("url", "teacherInfo/coordinator");
                object.put("failDesc", t.getCause());
                ErrorManager errorManager = new ErrorManager();
                errorManager.postError(getContext(), object.toJSONString());
            }
        });
    }

    /**
     * Shown only on the current tab, outside the leading flows, and after the IP, level, protocol,
     * update, add-teacher and medal dialogs are all closed.
     */
    private void showAlertDialog(int alertType) {
        if (!isCurrentTab() || isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading())
            return;
        if (!isIPVideoDialog) return;   //IP视频弹窗
        if (isCloudTeacherRemindDialogShow) return;  //云老师首次提醒弹窗是否在显示
        if (!isLevelDialog) return;     //等级升级弹窗
        if (!isProtocolDialog) return;  //用户授权协议弹窗
        if (!isUpdateDialog) return;    //版本更新弹窗
        if (!isAddTeacherDialog) return;//添加助教阅读
        if (!isMedalDialog) return; //获取勋章弹窗
        // A list that is loaded but has zero progress blocks the dialog. A list that is still null
        // does not.
        if (articleList != null) {
            if (articleList.getProgress() == 0)
                return;
        }
        // Both buttons restore this flag. Dismissing the dialog any other way leaves it false and
        // keeps later dialogs blocked.
        isHaveTimeDialog = false;
        ClassAlertDialog alertDialog = new ClassAlertDialog(this.getContext(), alertType, false, "首页绘本");
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setFromHome();
        alertDialog.setOnClickBottomListener(new ClassAlertDialog.OnClickBottomListener() {
            @Override
            public void onLessonClick() {
                isHaveTimeDialog = true;
            }

            @Override
            public void onCancelClick() {
                isHaveTimeDialog = true;
            }
        });
        alertDialog.show();
    }

    //首页添加老师
    private void showAddTeacherDialog(String imageURL) {
        if (!isCurrentTab() || isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading())
            return;
        // Checks only the dialogs ahead of it in the chain, up to the update dialog.
        if (!isIPVideoDialog) return;   //IP视频弹窗
        if (isCloudTeacherRemindDialogShow) return;  //云老师首次提醒弹窗是否在显示
        if (!isLevelDialog) return;     //等级升级弹窗
        if (!isProtocolDialog) return;  //用户授权协议弹窗
        if (!isUpdateDialog) return;    //版本更新弹窗
        isAddTeacherDialog = false;
        final AddTeacherDialog addTeacherDialog = new AddTeacherDialog(getContext());
        addTeacherDialog.setImageUrl(imageURL);
        addTeacherDialog.setOnClickBottomListener(new AddTeacherDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                isAddTeacherDialog = true;
                addTeacherDialog.dismiss();
                // Stores false under key "isAddTeacher" in "首页添加老师", then reloads with getData().
                SPUtil.setBooleanValue(getContext(), "首页添加老师", "isAddTeacher", false);
                getData();
            }

            @Override
            public void onExplainClick() {
                isAddTeacherDialog = true;
                addTeacherDialog.dismiss();
                //先判断存储权限
                boolean hasPermission = (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000);
                    SPUtil.setBooleanValue(getContext(), "首页添加老师", "isAddTeacher", false);
                    // Without permission, getData() runs one second after the toast, while the
                    // cancel path runs it at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getData();
                        }
                    }, 1000);
                } else {
                    //图片保存
                    ImageView imageView = addTeacherDialog.getWeiXinBn();
                    Drawable drawable = imageView.getDrawable();
                    // Only a loaded BitmapDrawable is saved; any other drawable, or none, is skipped.
                    if (drawable instanceof BitmapDrawable) {
                        saveImage(((BitmapDrawable) drawable).getBitmap());
                    }
                }
            }
        }).show();
    }

    private void showAddTeacherMarketDialog(String imgUrl, String h5Link) {
        if (!isCurrentTab() || isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading())
            return;
        if (!isIPVideoDialog) return;   //IP视频弹窗
        if (isCloudTeacherRemindDialogShow) return;  //云老师首次提醒弹窗是否在显示
        if (!isLevelDialog) return;     //等级升级弹窗
        if (!isProtocolDialog) return;  //用户授权协议弹窗
        if (!isUpdateDialog) return;    //版本更新弹窗
        isAddTeacherDialog = false;
        final AddTeacherMarketDialog addTeacherDialog = new AddTeacherMarketDialog(getContext(), imgUrl, h5Link);
        addTeacherDialog.setOnClickBottomListener(new AddTeacherMarketDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                isAddTeacherDialog = true;
                SPUtil.setBooleanValue(getContext(), "首页添加老师", "isAddTeacher", false);
                Map<String, String> map = new HashMap<>();
                map.put("userId", String.valueOf(TopLevelUtilsKt.getMyUidFormSP(getContext())));
                MobclickAgent.onEvent(getContext(), "MK_popup_bottom_total_click_count", map);
                getData();
            }

            @Override
            public void onExplainClick() {
                isAddTeacherDialog = true;
                addTeacherDialog.dismiss();
            }
        }).show();
    }

    /**
     * View转Bitmap
     */
    private static Bitmap convertViewToBitmap(View v) {
        // The view must already be laid out. createBitmap throws on a zero width or height.
        // ARGB_8888 takes 4 bytes per pixel, so a 300×300 view needs 360,000 bytes.
        v.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片至相册
     *
     * @param mBitmap 位图
     */
    public void saveImageToGallery(Bitmap mBitmap) {


        // Saves only when external storage is mounted; otherwise it shows a toast and writes
        // nothing.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File appDir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getAbsoluteFile();
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // The name is the current time in milliseconds plus ".jpg". Two saves in the same
            // millisecond share a name, and the second overwrites the first.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                CustomToast.showToast(getContext(), "请前往“设置”-“隐私设置”中开启相册权限", 2000);
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // 通知图库更新
            ContentValues values = new ContentValues();
            // The MediaStore row plus the scan broadcast make the new file show up in the gallery
            // without waiting for a rescan.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
            CustomToast.showToast(getContext(), "保存二维码成功", 2000);
        } else {
            CustomToast.showToast(getContext(), "sdcard未使用", 2000);
            return;
        }
    }

    /**
     * 发送设备激活推送码
     */
    private void sendDevice() {
        // Sends at most once per fragment after success. The flag is set only on a successful
        // response, so a failed call leaves it false and a later call sends again.
        if (isDestroyed() || isSendDeviceToken)
            return;
        String deviceToken = SPUtil.getStringValue(getContext(), "deviceToken");
        JSONObject object = new JSONObject();
        object.put("deviceType", Build.MODEL);
        object.put("systemVersion", Build.VERSION.RELEASE);
        // Holds versionName, not a numeric code. It is empty if the package lookup fails.
        object.put("appVersion", getVersionCode(getContext()));
        object.put("deviceToken", deviceToken);
        object.put("brand", Build.BRAND);
        object.put("platform", "Android");
        object.put("umd", StringUtil.makeMd5(LUtils.getA_Umd()));
        object.put("size", String.valueOf(SQDeviceInfoUtil.getScreenInch(getContext())));
        object.put("resolution", SQDeviceInfoUtil.getResolution(getContext()));
        String patten = "user/sendDeviceMsg";
        ApiService.getInstance(getContext()).jsonCookieUidPost(patten, object.toString()).enqueue(new retrofit2.Callback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull retrofit2.Response<com.alibaba.fastjson.JSONObject> response) {
                // Drops the response if the fragment is gone by the time it arrives.
                if (isDestroyed())
                    return;
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    isSendDeviceToken = true;
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Returns versionName. The + "" turns a null name into the text "null", and any lookup
     * exception leaves "".
     */
    private String getVersionCode(Context mContext) {

        String versionCode = "";
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionName + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Rebuilds the eight fixed entries in display order, then asks the server which optional ones
     * to keep. A successful response also refreshes the level, the channel banner, the message
     * count and several dialogs. Any response or failure prunes the optional entries "名著阅读",
     * "趣味诗词" and "读经" by name.
     */
    private void getHomeConfig() {
        // Cleared first so repeated calls (e.g. on each refresh) do not append a second set of
        // entries.
        if (beanArrayList != null && beanArrayList.size() != 0) {
            beanArrayList.clear();
        }
        BannerBean bannerBean = new BannerBean();
        bannerBean.setBannerName("欢乐剧场");
        bannerBean.setImageName(R.drawable.main_new_story);
        beanArrayList.add(bannerBean);
        BannerBean bannerBean2 = new BannerBean();
        bannerBean2.setBannerName("说文解字");
        bannerBean2.setImageName(R.drawable.main_chinese);
        beanArrayList.add(bannerBean2);
        BannerBean bannerBean3 = new BannerBean();
        bannerBean3.setBannerName("百科通识");
        bannerBean3.setImageName(R.drawable.main_expand);
        beanArrayList.add(bannerBean3);
        BannerBean bannerBean4 = new BannerBean();
        bannerBean4.setBannerName("家长课堂");
        bannerBean4.setImageName(R.drawable.jia_zhang);
        beanArrayList.add(bannerBean4);
        BannerBean bannerBean5 = new BannerBean();
        bannerBean5.setBannerName("读经");
        bannerBean5.setImageName(R.drawable.classics);
        beanArrayList.add(bannerBean5);
        BannerBean bannerBean6 = new BannerBean();
        bannerBean6.setBannerName("名著连载");
        bannerBean6.setImageName(R.drawable.book_album);
        beanArrayList.add(bannerBean6);
        BannerBean bannerBean7 = new BannerBean();
        bannerBean7.setBannerName("趣味诗词");
        bannerBean7.setImageName(R.drawable.main_poem);
        beanArrayList.add(bannerBean7);
        BannerBean bannerBean8 = new BannerBean();
        bannerBean8.setBannerName("绘本库");
        bannerBean8.setImageName(R.drawable.main_book);
        beanArrayList.add(bannerBean8);

        // 获取homepageConfig
        String AppStart_parameter = "config/getHomePageConfig";
        HashMap<String, String> map = new HashMap<>();
        map.put("resetUserPraiseLevel", "1");
        ApiService.getInstance(getContext()).getUid(AppStart_parameter, map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The response can arrive after the fragment is destroyed. Returning here keeps
                // the callback from touching views that are no longer bound.
                if (isDestroyed())
                    return;

                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {

                    if (!isSendDeviceToken) {
                        // 页面第一次加载 发送设备deviceToken
                        sendDevice();
                    }

                    homeBean = JSON.parseObject(result.getDataStr(), HomeBean.class);
                    boolean hasReadToday = homeBean.getTodayReadTime() > 0;
                    // 检查弹窗
                    readViewModel.checkHdDialog(hasReadToday);
                    if (homeBean == null)
                        return;
                    if (hasReadToday) {
                        // 存在今天的阅读记录 才检查生成的新弹窗
                        DogDialogCompatKt.needCheckNewDialog();
                    }
                    handleKnowledgeState(homeBean);
                    if (showLikeTab == -1) {// 当前页只调用一次是否显示猜你喜欢Tab tab
                        // Registration day 25 or earlier shows the tab: 25 gives 1, 26 gives 0.
                        showLikeTab = homeBean.getRegDayNum() <= 25 ? 1 : 0;
                    }
                    // Only the first story video is kept. A null or empty list resets ipVideoBean
                    // so an earlier response's video does not linger.
                    if (homeBean.getUserGetStoryVideo() != null && !homeBean.getUserGetStoryVideo().isEmpty()) {
                        ipVideoBean = homeBean.getUserGetStoryVideo().get(0);
                    } else {
                        ipVideoBean = null;
                    }

                    // Appends ">" to the level name, e.g. "L3" becomes "L3>".
                    tvLevelName.setText(String.format("%s>", homeBean.getUserPraiseLevelInfo().getUserPraiseLevelName()));

                    // When the adapter has not been created yet, the unlock flag from this
                    // response is not passed on.
                    if (recommendAdapter != null) {
                        recommendAdapter.setIsUnlock7Word(homeBean.isUnLock7Word());
                        recommendAdapter.notifyDataSetChanged();
                    }

                    if (homeBean.getUserPraiseLevelPushInfo() != null) {
                        showDesignAlertDialog(homeBean.getUserPraiseLevelInfo(), homeBean.getUserPraiseLevelPushInfo(), false);
                    }

                    if (homeBean.getUserGetMsg() != null) {
                        homeBean.getUserGetMsg().getNewMsgCount();
                    }

                    if (null != homeBean.getUserGetMsg()) {
                        makeMessageNum(homeBean.getUserGetMsg().getMsgCount(), homeBean.getUserGetMsg().getNewMsgCount());
                    }

                    // Only popup types 1 and 2 open the score dialog. Any other value shows
                    // nothing.
                    if (homeBean.getSocreForAppPopupWindowType() == 1 || homeBean.getSocreForAppPopupWindowType() == 2) {
                        showScoreDialog();
                    }

                    // 需要重新登录
                    if (homeBean.isNeedReLogin()) {
                        // Starting ReLoginActivity does not stop this method. The remaining
                        // dialogs and cache writes still run.
                        startActivity(new Intent(getContext(), ReLoginActivity.class));
                    }

                    // 需要提醒重测时弹出重测通知弹窗
                    if (homeBean.isNeedRemindRetest()) {
                        createTopRetestWordNotificationDialog();
                    }

                    // The cache is read before the two setters so writeToCache persists the other
                    // cached fields instead of overwriting them with defaults.
                    MySelfInfo.getInstance().getCache(getContext());
                    MySelfInfo.getInstance().setLevel_current(homeBean.getUserPraiseLevelInfo().getUserPraiseLevel());
                    MySelfInfo.getInstance().setRegDayNum(homeBean.getRegDayNum());
                    MySelfInfo.getInstance().writeToCache(getContext());
                    levelText.setText(homeBean.getUserPraiseLevelInfo().getUserPraiseLevel());

                    YeyChannelInfo yeyChannelInfo = homeBean.getYeyChannelInfo();
                    // The channel banner appears only when the server sends channel info. The
                    // placeholder shows until Glide finishes loading, and the title is wrapped in
                    // 《》.
                    if (yeyChannelInfo != null) {
                        readBanner.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(yeyChannelInfo.getBannerUrl())
                                .placeholder(R.drawable.ic_read_banner)
                                .into(ivReadPageBanner);
                        tvReadPageBannerTitle.setText("《" + yeyChannelInfo.getChannelDesc() + "》");
                    } else {
                        readBanner.setVisibility(View.GONE);
                    }

                    // Each flag guards one optional entry: readingExpansion for "名著阅读",
                    // poetryExpansion for "趣味诗词", chineseClassic for "读经". An entry is removed
                    // when its flag is not 1. The seven branches cover every combination except
                    // all three equal to 1, which keeps everything.
                    if (homeBean.getReadingExpansion() != 1 && homeBean.getPoetryExpansion() == 1 && homeBean.getChineseClassic() == 1) {
                        // Walking backwards keeps the indices still to be visited valid after a
                        // removal.
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && bean.getBannerName().equals("名著阅读")) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() == 1 && homeBean.getPoetryExpansion() != 1 && homeBean.getChineseClassic() == 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && bean.getBannerName().equals("趣味诗词")) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() == 1 && homeBean.getPoetryExpansion() == 1 && homeBean.getChineseClassic() != 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && bean.getBannerName().equals("读经")) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() == 1 && homeBean.getPoetryExpansion() != 1 && homeBean.getChineseClassic() != 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && (bean.getBannerName().equals("趣味诗词") || bean.getBannerName().equals("读经"))) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() != 1 && homeBean.getPoetryExpansion() == 1 && homeBean.getChineseClassic() != 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && (bean.getBannerName().equals("名著阅读") || bean.getBannerName().equals("读经"))) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() != 1 && homeBean.getPoetryExpansion() != 1 && homeBean.getChineseClassic() == 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && (bean.getBannerName().equals("名著阅读") || bean.getBannerName().equals("趣味诗词"))) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() != 1 && homeBean.getPoetryExpansion() != 1 && homeBean.getChineseClassic() != 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && (bean.getBannerName().equals("名著阅读") || bean.getBannerName().equals("趣味诗词") || bean.getBannerName().equals("读经"))) {
                                beanArrayList.remove(bean);
                            }
                        }
                    }
                } else {
                    // A server-side failure drops all three optional entries, the same as all
                    // flags off. It also reports the endpoint and message through ErrorManager.
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);

                    for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                        BannerBean bean = beanArrayList.get(i);
                        if (bean != null && (bean.getBannerName().equals("名著阅读") || bean.getBannerName().equals("趣味诗词") || bean.getBannerName().equals("读经"))) {
                            beanArrayList.remove(bean);
                        }
                    }

                    JSONObject parProperty2 = new JSONObject();
                    parProperty2.put("url", AppStart_parameter);
                    parProperty2.put("failDesc", result.getMsg());
                    ErrorManager errorManager2 = new ErrorManager();
                    errorManager2.postError(getContext(), parProperty2.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure also hides all three optional entries and reports the
                // endpoint.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                    BannerBean bean = beanArrayList.get(i);
                    if (bean != null && (bean.getBannerName().equals("名著阅读") || bean.getBannerName().equals("趣味诗词") || bean.getBannerName().equals("读经"))) {
                        beanArrayList.remove(bean);
                    }
                }
                JSONObject parProperty = new JSONObject();
                parProperty.put("url", AppStart_parameter);
                parProperty.put("failDesc", t.getCause());
                ErrorManager errorManager = new ErrorManager();
                errorManager.postError(getContext(), parProperty.toJSONString());
            }
        });
    }


    /**
     * Shows a blocking loading dialog, then fetches the article list of the given type. On success
     * it refreshes the stored account and the child's avatar and nickname.
     */
    private void articlelist3(int type) {
        LoadingAlertDialog loadingAlertDialog = new LoadingAlertDialog(getActivity());
        loadingAlertDialog.show();

        String url = "articleListV2/list";
        HashMap<String, String> articleListMap = new HashMap<>();
        // The type is sent as its decimal string, e.g. 3 becomes "3". enableSingleMaxNumLimit is
        // always sent as "true".
        articleListMap.put("type", type + "");
        articleListMap.put("enableSingleMaxNumLimit", "true");
        ApiService.getInstance(getContext()).getUid(url, articleListMap).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed())
                    return;

                loadingAlertDialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    articleList = JSON.parseObject(result.getDataStr(), AirticleListBean.class);
                    // The header views are updated only when the response carries user info.
                    // Otherwise they keep their previous content.
                    UserInfoBean userInfo = articleList.getUserInfo();
                    if (userInfo != null) {
                        updateUserInfo(userInfo);
                        // 孩子头像和名称
                        GlideLoadUtils.getInstance().glideLoad(getActivity(), userInfo.getHeadImgUrl(), userIvOther, R.drawable.user);
                        nameTvOther.setText(userInfo.getNickName());
                    }
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isDestroyed())
                    return;

                loadingAlertDialog.dismiss();
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Copies the server profile onto the currently stored account and saves it. Returns without
     * writing when the bean or the current account is null.
     */
    private void updateUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null)
            return;
        LoginAccount account = LoginAccountManager.getCurrentAccount(getContext());
        if (account == null)
            return;

        account.setNickname(userInfoBean.getNickName());
        account.setHeadImgUrl(userInfoBean.getHeadImgUrl());
        // A null or empty phone from the server does not erase a phone already saved. Nickname,
        // avatar and school account are overwritten unconditionally, even with null.
        if (!TextUtils.isEmpty(userInfoBean.getPhone())) {
            account.setPhone(userInfoBean.getPhone());
        }
        account.setSchoolAccount(userInfoBean.getAccount());
        LoginAccountManager.updateLoginAccount(getContext(), account);
    }

    /*
     * 我对文章不感兴趣
     */

    private void disLikeReason() {

        String url = "article/disLikeReason";
        HashMap<String, String> articleListMap = new HashMap<>();
        ApiService.getInstance(getContext()).getUid(url, articleListMap).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed())
                    return;

                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // Parsed from the result string rather than the data string used by the other
                    // requests.
                    reasonList = (ArrayList<DisLikeReasonBean>) JSON.parseArray(result.getResultStr(), DisLikeReasonBean.class);
                } else
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });

    }


    /**
     * Requests the article list for the given type and rebuilds saveRecommendList, recomList and
     * moreList from the response, then refreshes the adapter.
     */
    private void articlelist2(int type) {
        if (isDestroyed()) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put("type", type + "");
        map.put("enableSingleMaxNumLimit", "true");
        ApiService.getInstance(getContext()).getUid("articleListV2/list", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The request is asynchronous, so the fragment may be gone by the time it returns;
                // bail out before touching any bound view.
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    itemLayout.setVisibility(View.INVISIBLE);
                    articleList = JSON.parseObject(result.getDataStr(), AirticleListBean.class);
                    UserInfoBean userInfoBean = articleList.getUserInfo();

                    updateUserInfo(userInfoBean);
                    SharedPreferences sp = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
                    boolean schoolRestTime = sp.getBoolean("isSchoolRestTime", false);
                    String versionType = sp.getString("isVersionType", "");

                    //是否显示摸底界面
                    if ((articleList.getProgress() == 1000 && articleList.getAllProgress() == 1000) || (articleList.getProgress() == 1000 && articleList.getAllProgress() == 2000)) {
                        // Progress 1000 together with allProgress 1000 or 2000 shows the lead and
                        // both scroll/refresh pairs. Every other combination lands in the else
                        // branch, which hides them and shows a single test entry instead.
                        showLead();
                        goTestLl.setVisibility(View.GONE);
                        goTestLlOther.setVisibility(View.GONE);
                        mainSv.setVisibility(View.VISIBLE);
                        mainSvOther.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.VISIBLE);
                        refreshViewOther.setVisibility(View.VISIBLE);
                    } else {
                        mainSv.setVisibility(View.GONE);
                        mainSvOther.setVisibility(View.GONE);
                        refreshView.setVisibility(View.GONE);
                        refreshViewOther.setVisibility(View.GONE);
                        // A versionType of "homeAll" alone selects goTestLl whatever the VIP
                        // state. schoolRestTime picks the other panel only when the version is not
                        // "homeAll".
                        if (MySelfInfo.getInstance().isVip() && versionType.equals("homeAll") || versionType.equals("homeAll")) {
                            goTestLl.setVisibility(View.VISIBLE);
                            goTestLlOther.setVisibility(View.GONE);
                            testBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                }
                            });
                        } else if (schoolRestTime) {
                            goTestLlOther.setVisibility(View.VISIBLE);
                            goTestLl.setVisibility(View.GONE);

                            testBtnOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                }
                            });
                        } else {
                            goTestLl.setVisibility(View.VISIBLE);
                            goTestLlOther.setVisibility(View.GONE);
                            testBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                }
                            });
                        }
                    }
                    if (articleList != null && articleList.getAlertImageCollect() != null) {
                        if (articleList.getAlertImageCollect().getLastImg()) {
                            TextUtils.isEmpty(articleList.getAlertImageCollect().getImageUrl());
                        }
                    }
                    // All three lists are emptied first so a reload or page change does not append
                    // duplicates. saveRecommendList holds every item, and recomList holds the part
                    // handed to the adapter.
                    saveRecommendList.clear();
                    recomList.clear();
                    moreList.clear();

                    if (articleList.getRecommends() != null && articleList.getRecommends().size() > 0) {
                        // For type 4 only the first 30 recommendations are kept. The loop removes
                        // from the end so the remaining indices stay valid: with 45 items it drops
                        // 44 down to 30 and leaves 0 to 29. This trims the response's own list.
                        if (type == 4) {
                            int size = articleList.getRecommends().size();
                            //只显示30个数据
                            if (size > 30) {
                                for (int i = size - 1; i > 29; i--) {
                                    articleList.getRecommends().remove(i);
                                }
                            }
                        }
                        // Recommendations are tagged isLike 0 and disliked items are tagged 1.
                        // Because the disliked items are appended afterwards, they always sort
                        // after every recommendation.
                        for (More recommend : articleList.getRecommends()) {
                            recommend.setIsLike(0);
                            saveRecommendList.add(recommend);
                        }
                    }
                    //压入不喜欢的数据，让其排到后面
                    for (More more : articleList.getUserDisLike()) {
                        more.setIsLike(1);
                        saveRecommendList.add(more);
                    }
                    // Paging is cumulative: page n shows the first n*10 items, not just the tenth
                    // block. Page 3 with 40 items shows 30; with 25 items it shows all 25.
                    if (currentPage == 1) {
                        if (saveRecommendList.size() > 9) {
                            for (int i = 0; i < 10; i++) {
                                More recommend = saveRecommendList.get(i);
                                recomList.add(recommend);
                            }
                        } else {
                            recomList.addAll(saveRecommendList);
                        }
                    } else {
                        int index = currentPage * 10;
                        if (saveRecommendList.size() > index) {
                            for (int i = 0; i < index; i++) {
                                More recommend = saveRecommendList.get(i);
                                recomList.add(recommend);
                            }
                        } else {
                            recomList.addAll(saveRecommendList);
                        }
                    }
                    Log.d("TAG", "onResponse223322: " + saveRecommendList.size());
                    recommendAdapter.notifyDataSetChanged();

                    if (articleList.getMore() != null && articleList.getMore().size() > 0) {
                        moreList.addAll(articleList.getMore());
                    }
                    showContent();
                    // showLikeTab is a one-shot request; it is cleared before the like tab is
                    // checked so later reloads do not switch tabs again.
                    if (showLikeTab == 1) {
                        showLikeTab = 0;
                        likeReadRbtn.setChecked(true);
                    }
                } else {

                    // The error layout replaces the screen only when nothing has loaded yet. If an
                    // earlier list exists, it stays visible and only the toast appears.
                    if (articleList == null) {
                        showNetErrorLayout();
                    }
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                    // Server-side failures are reported with the endpoint and the server's
                    // message.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "articleListV2/list");
                    jsonObject.put("failDesc", result.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                // The same rule applies to network failures: keep any list already shown and show
                // the error layout only when nothing has loaded.
                if (articleList == null) {
                    showNetErrorLayout();
                }
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                LogUtil.d("readfrg", t.getMessage());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "articleListV2/list");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }




    /**
     * Lays out the home screen from articleList. It does nothing unless the fragment has a context
     * and articleList has been loaded. Click listeners are set again on each call, replacing
     * earlier ones.
     */
    private void showContent() {
        // Captured once so the click listeners and error reports below keep using this context.
        Context activity = getContext();
        if (activity == null) return;
        if (articleList == null) return;
        iconLayout.setVisibility(View.VISIBLE);
        duiData();
        disLikeReason();
        makeUserInfo();
        makeChild();
        makeTeacherWeChat();
        switchRecommend();
        // While surplus time remains, the shown flag is cleared. The gift branch below is then
        // decided again once the time reaches zero or less.
        if (articleList.getAlertImageCollect().getSurplusTime() > 0) {
            if (getContext() != null)
                SPUtil.setBooleanValue(getContext(), "has_show_gift", false);
        } else {
            // The animated gift is decoded as ARGB_8888 and bypasses both memory and disk caches,
            // so it is loaded fresh on every show. Once the flag is set, the static button image
            // is used.
            if (!SPUtil.getBooleanValue(activity, "has_show_gift")) {
                showDecorateDialog(false);
                if (getContext() != null)
                    Glide.with(getContext()).asGif()
                            .load(R.drawable.gift)
                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(giftSchool);
            } else {
                giftSchool.setImageResource(R.drawable.btn_gift);
            }
        }

        // The "设置版本" file holds the version type and the school-rest flag. A missing type reads as
        // "", which takes the non-homeSchool branch.
        SharedPreferences sp = activity.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
        Boolean isSchoolRestVale = sp.getBoolean("isSchoolRestTime", false);
        String isVersionType = sp.getString("isVersionType", "");

        if (isVersionType.equals("homeSchool")) {
            if (!isSchoolRestVale) {
                // Main content shows only when progress is exactly 1000 and total progress is 1000
                // or 2000. For example, 1000 with 2000 shows content, but 999 with 1000 shows the
                // test entry instead. The test-entry path returns early, so the interval check,
                // school header and read reminder below are skipped.
                if ((articleList.getProgress() == 1000 && articleList.getAllProgress() == 1000) || (articleList.getProgress() == 1000 && articleList.getAllProgress() == 2000)) {
                    goTestLl.setVisibility(View.GONE);
                    goTestLlOther.setVisibility(View.GONE);
                    mainSv.setVisibility(View.VISIBLE);
                    mainSvOther.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    refreshViewOther.setVisibility(View.VISIBLE);
                } else {
                    mainSv.setVisibility(View.GONE);
                    mainSvOther.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    refreshViewOther.setVisibility(View.GONE);
                    if (MySelfInfo.getInstance().isVip() && isVersionType.equals("homeAll") || isVersionType.equals("homeAll")) {
                        goTestLl.setVisibility(View.VISIBLE);
                        goTestLlOther.setVisibility(View.GONE);
                        testBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                            }
                        });
                    } else {
                        //假期时间
                        if (isSchoolRestVale) {
                            goTestLlOther.setVisibility(View.VISIBLE);
                            goTestLl.setVisibility(View.GONE);
                            testBtnOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        } else {
                            goTestLl.setVisibility(View.VISIBLE);
                            goTestLlOther.setVisibility(View.GONE);
                            testBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        }
                    }
                    // This early return skips judgeConstantTimeInterval, the school header update
                    // and the read-reminder dialog.
                    return;
                }
            } else {
                if ((articleList.getProgress() == 1000 && articleList.getAllProgress() == 1000) || (articleList.getProgress() == 1000 && articleList.getAllProgress() == 2000)) {
                    goTestLl.setVisibility(View.GONE);
                    goTestLlOther.setVisibility(View.GONE);
                    mainSv.setVisibility(View.VISIBLE);
                    mainSvOther.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    refreshViewOther.setVisibility(View.VISIBLE);
                    // Only one dialog is shown per call, in this order: the IP video (needs a bean
                    // and rest time above zero), then the alert video, then the review alert, then
                    // the find-word alert.
                    if (ipVideoBean != null && articleList.getRestTime() > 0) {
                        showIPVideoDialog(ipVideoBean.getStoryName(), ipVideoBean.getAddressUrl(), ipVideoBean.getScover());
                    } else if (articleList.getAlertVideo() > 0) {
                        showAlertVideoDialog(articleList.getAlertVideo());
                    } else {
                        //获取弹窗保存的状态cancelReview为true要复习取消
                        cancelReview = SPUtil.getBooleanValue(getContext(), "弹窗状态", "isReview", true);
                        if (articleList.getReviewwordcount() > 0 && cancelReview) {
                            showFindAlert(2, articleList.getReviewwordcount());
                        } else {
                            int testWords = articleList.getReadTestNum();
                            boolean isNeedFindWord = SPManager.isNeedFindWord(getContext());
                            Log.d("===wpt===", "readTestNum=" + testWords + ",isNeedFindWord=" + isNeedFindWord);
                            // The find-word alert needs both a positive readTestNum and the
                            // SPManager flag. Either one alone shows nothing.
                            if (testWords > 0 && isNeedFindWord)
                                showFindAlert(0, 0);
                        }
                    }
                } else {
                    mainSv.setVisibility(View.GONE);
                    mainSvOther.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    refreshViewOther.setVisibility(View.GONE);
                    Context context = getContext();
                    SharedPreferences sp2 = context.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                    // The version type is read again from the same preferences file. It holds the
                    // same value as isVersionType unless it was written in between.
                    String type = sp2.getString("isVersionType", "");
                    if (MySelfInfo.getInstance().isVip() && type.equals("homeAll") || type.equals("homeAll")) {
                        goTestLl.setVisibility(View.VISIBLE);
                        goTestLlOther.setVisibility(View.GONE);
                        testBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                            }
                        });
                    } else {
                        Context context1 = getContext();
                        SharedPreferences sp1 = context1.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                        // The school-rest flag decides which of the two test buttons is shown.
                        // Only one of the two test layouts is visible at a time.
                        Boolean isHoliday = sp1.getBoolean("isSchoolRestTime", false);
                        if (isHoliday) {
                            goTestLlOther.setVisibility(View.VISIBLE);
                            goTestLl.setVisibility(View.GONE);
                            testBtnOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        } else {
                            goTestLl.setVisibility(View.VISIBLE);
                            goTestLlOther.setVisibility(View.GONE);
                            testBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        }
                    }
                    return;
                }
            }
        } else {
            // When no rest time is left, the layout choice waits on the trial-class request, but
            // this branch does not return. The rest of the method runs at once, before the
            // response arrives, whatever the progress values are.
            if (articleList.getRestTime() <= 0) {
                HashMap<String, String> listParams = new HashMap<>();
                // The user id is read through the application context, so it does not depend on
                // the fragment still being attached.
                listParams.put("userId", SPManager.getUid(QDApplication.getContext()));
                ApiService.getInstance(activity).
                        <JSONObject>getUid(
                                "goodsInfo/openTrialClass",
                                listParams
                        ).
                        enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                // The response can arrive after the fragment is destroyed.
                                // Returning here keeps bound views from being touched.
                                if (isDestroyed()) return;
                                HttpResult httpResult = new HttpResult(response.body());
                                if (httpResult.isSuccess()) {
                                    // Concatenating with an empty string turns a null result into
                                    // the text "null", so the equals check below cannot throw, and
                                    // a null result falls through to the branch that hides the
                                    // banner and calls newVIP.
                                    final String res = "" + httpResult.getResultStr();
                                    // A loaded IP video takes precedence. Neither banner call nor
                                    // the trial-class list is run then.
                                    if (ipVideoBean != null) {
                                        showIPVideoDialog(ipVideoBean.getStoryName(), ipVideoBean.getAddressUrl(), ipVideoBean.getScover());
                                    } else if (res.equals("true")) {

                                        if (hasEventBanner()) {
                                            showOrHide21Banner(false);
                                        }

                                        getParentClassList();

                                    } else {
                                        showOrHide21Banner(false);
                                        newVIP();
                                    }

                                    // This runs only after a successful response. Until then the
                                    // scroll views and test entry keep whatever visibility they
                                    // had before.
                                    if ((articleList.getProgress() == 1000 && articleList.getAllProgress() == 1000) || (articleList.getProgress() == 1000 && articleList.getAllProgress() == 2000)) {
                                        goTestLl.setVisibility(View.GONE);
                                        goTestLlOther.setVisibility(View.GONE);
                                        mainSv.setVisibility(View.VISIBLE);
                                        mainSvOther.setVisibility(View.VISIBLE);
                                        refreshView.setVisibility(View.VISIBLE);
                                        refreshViewOther.setVisibility(View.VISIBLE);
                                    } else {
                                        mainSv.setVisibility(View.GONE);
                                        mainSvOther.setVisibility(View.GONE);
                                        refreshView.setVisibility(View.GONE);
                                        refreshViewOther.setVisibility(View.GONE);
                                        Context activity = getContext();
                                        SharedPreferences sp = activity.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                                        String type = sp.getString("isVersionType", "");
                                        if (MySelfInfo.getInstance().isVip() && type.equals("homeAll") || type.equals("homeAll")) {
                                            goTestLl.setVisibility(View.VISIBLE);
                                            goTestLlOther.setVisibility(View.GONE);
                                            testBtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                                }
                                            });
                                        } else {
                                            Context context = getContext();
                                            SharedPreferences sp1 = context.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                                            Boolean isHoliday = sp1.getBoolean("isSchoolRestTime", false);
                                            if (isHoliday) {
                                                goTestLlOther.setVisibility(View.VISIBLE);
                                                goTestLl.setVisibility(View.GONE);
                                                testBtnOther.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                                    }
                                                });
                                            } else {
                                                goTestLl.setVisibility(View.VISIBLE);
                                                goTestLlOther.setVisibility(View.GONE);
                                                testBtn.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                                    }
                                                });
                                            }
                                        }
                                    }
                                } else {
                                    // On an unsuccessful result the buy layout is hidden, the
                                    // message is shown for 2000 ms, and the endpoint and message
                                    // are reported through ErrorManager.
                                    buy_layout.setVisibility(View.GONE);
                                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                                    JSONObject data = new JSONObject();
                                    data.put("url", "goodsInfo/openTrialClass");
                                    data.put("failDesc", httpResult.getMsg());
                                    new ErrorManager().postError(activity, data.toJSONString());
                                }
                            }

                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                // A transport failure gets a fixed message. The report carries the
                                // throwable's cause, which may be null.
                                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                                JSONObject data = new JSONObject();
                                data.put("url", "goodsInfo/openTrialClass");
                                data.put("failDesc", t.getCause());
                                new ErrorManager().postError(activity, data.toJSONString());

                            }
                        });

            } else {
                if ((articleList.getProgress() == 1000 && articleList.getAllProgress() == 1000) || (articleList.getProgress() == 1000 && articleList.getAllProgress() == 2000)) {
                    goTestLl.setVisibility(View.GONE);
                    goTestLlOther.setVisibility(View.GONE);
                    mainSv.setVisibility(View.VISIBLE);
                    mainSvOther.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    refreshViewOther.setVisibility(View.VISIBLE);
                    // This branch runs only when rest time is above zero, so only ipVideoBean
                    // being non-null decides the IP video dialog here.
                    if (ipVideoBean != null && articleList.getRestTime() > 0) {
                        showIPVideoDialog(ipVideoBean.getStoryName(), ipVideoBean.getAddressUrl(), ipVideoBean.getScover());
                    } else if (articleList.getAlertVideo() > 0) {
                        showAlertVideoDialog(articleList.getAlertVideo());
                    } else {
                        //获取弹窗保存的状态cancelReview为true要复习取消
                        cancelReview = SPUtil.getBooleanValue(getContext(), "弹窗状态", "isReview", true);
                        if (articleList.getReviewwordcount() > 0 && cancelReview) {
                            showFindAlert(2, articleList.getReviewwordcount());
                        } else {
                            int testWords = articleList.getReadTestNum();
                            boolean isNeedFindWord = SPManager.isNeedFindWord(getContext());
                            Log.d("===wpt===", "readTestNum=" + testWords + ",isNeedFindWord=" + isNeedFindWord);
                            if (testWords > 0 && isNeedFindWord)
                                showFindAlert(0, 0);
                        }
                    }
                } else {
                    mainSv.setVisibility(View.GONE);
                    mainSvOther.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    refreshViewOther.setVisibility(View.GONE);
                    SharedPreferences sp1 = activity.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                    String type = sp1.getString("isVersionType", "");

                    if (MySelfInfo.getInstance().isVip() && type.equals("homeAll") || type.equals("homeAll")) {
                        goTestLl.setVisibility(View.VISIBLE);
                        goTestLlOther.setVisibility(View.GONE);
                        testBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                            }
                        });
                    } else {
                        SharedPreferences sp3 = activity.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                        Boolean isHoliday = Boolean.valueOf(sp3.getBoolean("isSchoolRestTime", false));
                        if (isHoliday) {
                            goTestLlOther.setVisibility(View.VISIBLE);
                            goTestLl.setVisibility(View.GONE);
                            testBtnOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        } else {
                            goTestLl.setVisibility(View.VISIBLE);
                            goTestLlOther.setVisibility(View.GONE);
                            testBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        }
                    }
                    // This also returns early, so the school header and reminder below are left as
                    // they were.
                    return;
                }
            }
        }
        // This point is reached when the progress condition held in a synchronous branch, or right
        // after the trial-class request was queued.
        judgeConstantTimeInterval();

        /*****************************
         * 判断学校端
         ***************************/
        Context context1 = activity;
        SharedPreferences sp2 = context1.getSharedPreferences("学校", Activity.MODE_PRIVATE);
        boolean isSchool = sp2.getBoolean("isSchool", false);
        // The school header is hidden only when all three hold: the login is not a school login,
        // the "学校" file has no isSchool flag, and the user has no school name.
        // articleList.getUserInfo() must be non-null here.
        if (SPManager.getLoginType(getContext()) != LoginAccount.LoginType.SCHOOL && !isSchool && articleList.getUserInfo().getSchoolName() == null) {//不是学校且没有学校
            homeAllImage.setVisibility(View.GONE);
            homeAllImageFirst.setVisibility(View.GONE);
            homeSchoolImage.setVisibility(View.GONE);
            homeSchoolImageFirst.setVisibility(View.GONE);
            homeSchoolLl.setVisibility(View.GONE);
        } else {
            homeAllImage.setVisibility(View.VISIBLE);
            homeAllImageFirst.setVisibility(View.VISIBLE);
            homeSchoolImage.setVisibility(View.VISIBLE);
            homeSchoolLl.setVisibility(View.VISIBLE);
            homeSchoolImageFirst.setVisibility(View.VISIBLE);
        }


        // The reminder shows only when the server value is exactly 1.
        if (articleList.getShowReadRemind() == 1) showRemindTimerDialog();
    }

    /**
     * Returns today's date as yyyy-MM-dd in the device's default time zone. A new formatter is
     * built on each call because SimpleDateFormat keeps mutable state.
     */
    public String getTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return dateFormat.format(curDate);
    }

    /**
     * Asks whether the user follows. The request sends no parameters of its own. articleList must
     * already be set when a true result arrives, because the dialog chain reads it without a null
     * check.
     */
    private void getFollow() {
        HashMap<String, String> listParams = new HashMap<>();
        ApiService.getInstance(getContext())
                .<JSONObject>getUid("user/isFollow", listParams)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // The response can arrive after the fragment is destroyed, so no views or
                        // preferences are touched then.
                        if (isDestroyed()) return;
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            // A literal-first comparison treats a null result as not following,
                            // and nothing is shown.
                            if ("true".equals(result.getResultStr())) {
                                // A confirmed follow clears the just-logged-in flag in the "刚登录"
                                // file before the dialog chain runs.
                                SPUtil.setBooleanValue(getContext(), "刚登录", "isTempLogin", false);
                                if (ipVideoBean != null && articleList.getRestTime() > 0) {
                                    showIPVideoDialog(ipVideoBean.getStoryName(), ipVideoBean.getAddressUrl(), ipVideoBean.getScover());
                                } else if (articleList.getAlertVideo() > 0) {
                                    showAlertVideoDialog(articleList.getAlertVideo());
                                } else {
                                    //获取弹窗保存的状态cancelReview为true要复习取消
                                    cancelReview = SPUtil.getBooleanValue(getContext(), "弹窗状态", "isReview", true);
                                    if (articleList.getReviewwordcount() > 0 && cancelReview) {
                                        showFindAlert(2, articleList.getReviewwordcount());
                                    } else {
                                        int testWords = articleList.getReadTestNum();
                                        boolean isNeedFindWord = SPManager.isNeedFindWord(getContext());
                                        Log.d("===wpt===", "readTestNum=" + testWords + ",isNeedFindWord=" + isNeedFindWord);
                                        if (testWords > 0 && isNeedFindWord)
                                            showFindAlert(0, 0);
                                    }
                                }
                            }
                        } else {
                            // On an unsuccessful result nothing is shown except the toast, and the
                            // error is reported with this endpoint's path.
                            CustomToast.showToast(getContext(), result.getMsg(), 2000);
                            JSONObject data = new JSONObject();
                            data.put("url", "user/isFollow");
                            data.put("failDesc", result.getMsg());
                            new ErrorManager().postError(getContext(), data.toJSONString());
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                        JSONObject data = new JSONObject();
                        data.put("url", "user/isFollow");
                        data.put("failDesc", t.getCause());
                        new ErrorManager().postError(getContext(), data.toJSONString());
                    }
                });
    }


    /**
     * A positive newNum shows the count on both the badge and the dot. Otherwise the icon stays
     * only if allNum is positive: (5, 2) shows "2", (5, 0) shows the icon without a number, and
     * (0, 0) hides everything.
     */
    private void makeMessageNum(int allNum, int newNum) {
        if (newNum > 0) {
            String msgStr = String.format("%s", newNum);
           messageIvOther.setVisibility(View.VISIBLE);
            messageNumTvOther.setVisibility(View.VISIBLE);
            messageNumTvOther.setText(msgStr);
            tvmessageDot.setVisibility(View.VISIBLE);
            tvmessageDot.setText(msgStr);
        } else {
            if (allNum > 0) {
                messageIvOther.setVisibility(View.VISIBLE);
                messageNumTvOther.setVisibility(View.GONE);
                tvmessageDot.setVisibility(View.GONE);
            } else {
                messageIvOther.setVisibility(View.GONE);
                messageNumTvOther.setVisibility(View.GONE);
                tvmessageDot.setVisibility(View.GONE);
            }
        }
    }

    private void makeChild() {
        if (articleList.getChildArticle() != null) {
            childLl.setVisibility(View.VISIBLE);
            Article article = articleList.getChildArticle();
            Glide.with(getContext())
                    .load(article.getCover())
                    .into(childIv);
            cWordTv.setText(String.format("%s个字", article.getWordNum()));
            cKnTv.setText(String.format("%s个生字", article.getNewWord()));
            // Only -1 counts as unread; any other status is shown as read.
            String create = article.getReadStatus() == -1 ? "未读" : "已读";
            cReadTv.setText(create);
            childTv.setText(article.getTitle());
            // Only the exact string "true" shows the new marker.
            if (article.getIsNew().equals("true")) {
                newImage.setVisibility(View.VISIBLE);
            } else {
                newImage.setVisibility(View.GONE);
            }
        } else {
            childLl.setVisibility(View.GONE);
        }
    }

    private void makeUserInfo() {
        if (articleList.getUserInfo() != null) {
            if (usrLL.getVisibility() == View.GONE) {
                usrLL.setVisibility(View.VISIBLE);
            }
            // Loading the cache first keeps its other fields, so writeToCache writes them back
            // with only age and sex changed.
            MySelfInfo.getInstance().getCache(getContext());
            MySelfInfo.getInstance().setAge(articleList.getUserInfo().getAge());
            MySelfInfo.getInstance().setSex(articleList.getUserInfo().getSex());
            MySelfInfo.getInstance().writeToCache(getContext());
            RequestOptions options = new RequestOptions().error(R.drawable.user);
            // getContext() is null once the fragment is detached, so the avatar load is skipped
            // then.
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(articleList.getUserInfo().getHeadImgUrl())
                        .apply(options)
                        .into(userIv);
            }

            nameTv.setText(articleList.getUserInfo().getNickName());

            //文章阅读进度
            mReadProcessView.setHeadImgUrl(articleList.getUserInfo().getHeadImgUrl());



            if (articleList.getEndTime() != null) {
                String endTime = "到期";
                // The formatted end time is followed by the "到期" suffix; a null end time clears
                // the label.
                endTime = YUtils.switchCreateTime(articleList.getEndTime()) + endTime;
                dateTv.setText(endTime);
            } else {
                dateTv.setText(null);
            }
        }
    }

    private void getNoticeInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("teacherInfo/end", map).enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The response can arrive after the fragment is destroyed; returning here keeps
                // the callback away from views that are no longer bound.
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    remindBean = JSON.parseObject(result.getResultStr(), RemindBean.class);
                    if (remindBean != null) {
                        showMsgDialog();

                        // Only a remaining time of 3, 2 or 1 shows the countdown reminder with the
                        // matching image; 0 or below falls to the user-type branch, and above 3
                        // hides the reminder.
                        if (remindBean.getRestTime() <= 3) {
                            if (remindBean.getRestTime() == 3) {
                                hideShiTuanImage();
                                // The cast requires recommendLl's parent to be a LinearLayout. The
                                // margin is in pixels: 50 when the banner is collapsed, 17 when it
                                // is shown.
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                params.topMargin = 50;
                                recommendLl.setLayoutParams(params);

                                remindLayout.setVisibility(View.VISIBLE);
                                restLayout.setImageResource(SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_rest_three : R.drawable.rest_three);


                                // 当天已记录过则隐藏提醒
                                if (SPUtil.getApkEnableArray(getContext(),
                                        SPManager.getUid(QDApplication.getContext()))
                                        .contains(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()))) {
                                    remindLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    remindLayout.setVisibility(View.VISIBLE);
                                }

                            } else if (remindBean.getRestTime() == 2) {
                                hideShiTuanImage();
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                params.topMargin = 50;
                                recommendLl.setLayoutParams(params);

                                remindLayout.setVisibility(View.VISIBLE);
                                restLayout.setImageResource(SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_rest_two : R.drawable.rest_two);

                                // 当天已记录过则隐藏提醒
                                if (SPUtil.getApkEnableArray(getContext(),
                                        SPManager.getUid(QDApplication.getContext()))
                                        .contains(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()))) {
                                    remindLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    remindLayout.setVisibility(View.VISIBLE);
                                }

                            } else if (remindBean.getRestTime() == 1) {
                                hideShiTuanImage();
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                params.topMargin = 50;
                                recommendLl.setLayoutParams(params);

                                remindLayout.setVisibility(View.VISIBLE);
                                restLayout.setImageResource(SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_rest_one : R.drawable.rest_one);

                                // 当天已记录过则隐藏提醒
                                if (SPUtil.getApkEnableArray(getContext(),
                                        SPManager.getUid(QDApplication.getContext()))
                                        .contains(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()))) {
                                    remindLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    remindLayout.setVisibility(View.VISIBLE);
                                }


                            }else {

                                // A null user type collapses the banner. "2" and "3" pick
                                // different banners, and any other value leaves the banner and
                                // margin as they were.
                                if(remindBean.getUserType()==null){
                                    hideShiTuanImage();
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                    params.topMargin = 50;
                                    recommendLl.setLayoutParams(params);

                                    remindLayout.setVisibility(View.INVISIBLE);

                                }else if("2".equals(remindBean.getUserType())){

                                    // showShiTuanImage may return without showing anything, but
                                    // the image resource below is still set, so it is ready if the
                                    // banner becomes visible later.
                                    showShiTuanImage();

                                    shiTuanImage.setImageResource(R.drawable.banner_old_xu);

                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                    params.topMargin = 17;
                                    recommendLl.setLayoutParams(params);

                                    remindLayout.setVisibility(View.INVISIBLE);
                                }else if("3".equals(remindBean.getUserType())){

                                    showShiTuanImage();

                                    shiTuanImage.setImageResource(SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_banner_shi_tuan : R.drawable.banner_shi_tuan);

                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                    params.topMargin = 17;
                                    recommendLl.setLayoutParams(params);

                                    remindLayout.setVisibility(View.INVISIBLE);
                                }


                            }


                        } else {
                            remindLayout.setVisibility(View.INVISIBLE);
                        }




                        // The market dialog needs both a customer link and a QR code; otherwise
                        // the VIP group QR code is used. Either dialog opens only when the
                        // "isAddTeacher" preference is true, and it defaults to false.
                        if(!TextUtils.isEmpty(remindBean.getCustomerLink())&&remindBean.getQrCode()!=null){
                            android.content.SharedPreferences mySharedPreferences = getContext().getSharedPreferences("首页添加老师", Activity.MODE_PRIVATE);
                            boolean isAddTeacher = mySharedPreferences.getBoolean("isAddTeacher", false);
                            if (isAddTeacher){
                                showAddTeacherMarketDialog(remindBean.getQrCode(),remindBean.getCustomerLink());
                            }

                        }else {
                            if(remindBean.getUserVipGroupQrCode()!=null){
                                android.content.SharedPreferences mySharedPreferences = getContext().getSharedPreferences("首页添加老师", Activity.MODE_PRIVATE);
                                boolean isAddTeacher = mySharedPreferences.getBoolean("isAddTeacher", false);
                                if (isAddTeacher){
                                    showAddTeacherDialog(remindBean.getUserVipGroupQrCode());
                                }

                            }
                        }
                    }
                } else {
                    // A failed result shows the server's message for 2000 ms and leaves the
                    // reminder and dialogs unchanged.
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure only shows a toast; the reminder and banner keep their current
                // state.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }




    /**
     * Hidden through INVISIBLE plus zero height and margin, so the view stays in the layout but
     * takes no space. The cast requires a RelativeLayout parent.
     */
    private void hideShiTuanImage() {
        shiTuanImage.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shiTuanImage.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.topMargin = 0;
        shiTuanImage.setLayoutParams(layoutParams);
    }


    /**
     * Without the market flag, the non-market image is the one shown.
     */
    private void showOrHide21Banner(boolean isShow) {
        showOrHide21Banner(isShow, false);
    }

    private void showOrHide21Banner(boolean isShow, boolean isMarket) {
        // When shown, exactly one of the two buy images is visible, and when hidden, both are gone
        // with the container.
        buy_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        buyImage.setVisibility((isShow && !isMarket) ? View.VISIBLE : View.GONE);
        buyImageMarket.setVisibility((isShow && isMarket) ? View.VISIBLE : View.GONE);

        // The show event is logged only for the non-market banner.
        if (isShow && !isMarket) {
           // 显示log统计
            MobConstants.INSTANCE.pushWithDefault(getContext(), "Banner_homepage_118buy_show", null);
        }
    }

    private void showShiTuanImage() {
        // Any event, 21-day or parent-class banner, or a parent-class market order, takes
        // precedence, so at most one of these banners fills the slot.
        if (hasEventBanner() || has21DayBanner() || hasParentClassBanner()
                || (mParentClassData != null && mParentClassData.getIsMarketOrder() == 1)) {
            return;
        }
        shiTuanImage.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shiTuanImage.getLayoutParams();
        // Restores the size and margin that hideShiTuanImage zeroed.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = 18;
        shiTuanImage.setLayoutParams(layoutParams);
    }


    private void makeTeacherWeChat() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SPManager.getUid(QDApplication.getContext()));
        Log.d("TAG", "makeTeacherWeChat: "+SPManager.getUid(QDApplication.getContext()));
        ApiService.getInstance(getContext()).getUid("goodsInfo/openCcoordinator", map).enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // Prefixing "" turns a null result into "null", so the comparison cannot
                    // throw, and only an exact "true" shows the teacher entry.
                    String str = "" + result.getResultStr();
                    if (str.equals("true")) {
                        teacher_layout.setVisibility(View.VISIBLE);
                    } else {
                        teacher_layout.setVisibility(View.GONE);
                    }
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                    teacher_layout.setVisibility(View.GONE);

                    // Besides the toast and hiding the entry, the failure is reported with the
                    // endpoint and the server message.
                    JSONObject failData = new JSONObject();
                    failData.put("url", "goodsInfo/openCcoordinator");
                    failData.put("failDesc", result.getMsg());
                    new ErrorManager().postError(getContext(), failData.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure is reported to ErrorManager with the endpoint, as is a failed
                // result.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);

                JSONObject failData = new JSONObject();
                failData.put("url", "goodsInfo/openCcoordinator");
                failData.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), failData.toJSONString());
            }
        });
    }


    /**
     * Nothing is laid out before the article list has loaded.
     */
    private void switchRecommend() {
        if (articleList == null)
            return;
        recommendLl.setVisibility(View.VISIBLE);
        // A label state of 1 shows the tag spinner and uses noRecommend1 for an empty list; any
        // other state hides the tags and uses noRecommend instead.
        if (articleList.getUserInfo().getLableState() == 1) {
            spinnerLayout.setVisibility(View.VISIBLE);
            if (articleList.getHasFascinate()) {
                likeReadRbtn.setVisibility(View.VISIBLE);
                tagMore.setVisibility(View.GONE);
            } else {
                likeReadRbtn.setVisibility(View.GONE);
                // INVISIBLE keeps the button's space so the tag row keeps its width.
                tagMore.setVisibility(View.INVISIBLE);
            }
            // An empty list shows the empty image and notice text; a non-empty list hides all
            // three.
            if (recomList.size() <= 0) {
                noRecommend.setVisibility(View.GONE);
                noRecommend1.setVisibility(View.VISIBLE);
                newNoticeText.setVisibility(View.VISIBLE);
            } else {
                noRecommend.setVisibility(View.GONE);
                noRecommend1.setVisibility(View.GONE);
                newNoticeText.setVisibility(View.GONE);
            }
        } else {
            recommendTagLl.setVisibility(View.GONE);
            spinnerLayout.setVisibility(View.GONE);
            if (recomList.size() <= 0) {
                noRecommend.setVisibility(View.VISIBLE);
                noRecommend1.setVisibility(View.GONE);
                newNoticeText.setVisibility(View.VISIBLE);
            } else {
                noRecommend.setVisibility(View.GONE);
                noRecommend1.setVisibility(View.GONE);
                newNoticeText.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.child_cd, R.id.readProcessView, R.id.recharge_iv, R.id.video_close_btn, R.id.message_iv_other, R.id.message_num_tv_other, R.id.gift_school, R.id.report_tv_other,
            R.id.recent_text_other, R.id.iv_get_gift, R.id.cl_read_achievement_award, R.id.cl_read_achievement_num, R.id.cl_like_num, R.id.tv_level_name, R.id.iv_parent_banner, R.id.btn_add_teacher, R.id.ll_dog,
            R.id.ll_gif, R.id.ll_message, R.id.ivNoticeClose, R.id.ll_dog2, R.id.ll_gif2, R.id.ll_message2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_teacher:
                //点击添加老师
                if (mParentClassData != null && mParentClassData.getIsAddTeacher() == 0 && parentClassDialog != null && !parentClassDialog.isShowing()) {
                    if (!TextUtils.isEmpty(mParentClassData.getCustomerLink())) {
                        addTeacher(getContext(), mParentClassData);
                    }
                }
                break;
            case R.id.recharge_iv:
                // The fast double click guard stops a quick second tap from opening the page
                // twice.
                if (YUtils.isFastDoubleClick()) return;
                startActivity(new Intent(getContext(), VIPActivity.class));
                break;
            case R.id.iv_get_gift:
                //点击了获取礼物
                if (YUtils.isFastDoubleClick()) return;
                startActivity(new Intent(getActivity(), FillInGiftContactInfoActivity.class));
                break;
            case R.id.child_cd:
                if (YUtils.isFastDoubleClick()) return;
                // The child article button does nothing until the article list and its child
                // article have loaded.
                if (articleList == null || articleList.getChildArticle() == null) return;
                startActivity(new Intent(getContext(), StudyWordActivity.class)
                        .putExtra("id", articleList.getChildArticle().getId())
                        .putExtra("title", articleList.getChildArticle().getTitle())
                        .putExtra("child", true));
                break;
            case R.id.iv_parent_banner:
                // The click is logged before the null check, so every tap on the banner is counted
                // even when no class data has loaded.
                AnalyticsManager.INSTANCE.pushLogWithIdType(getContext(), "logs/clickAddTeacherBanner", null);
                if (mParentClassData != null) {
                    if (mParentClassData.getIsAddTeacher() == 0) {
                        showParentClassDialog(mParentClassData);
                    } else {
                        // The event is only sent for marketing orders, and it carries the user id
                        // read from shared preferences.
                        if (mParentClassData.getIsMarketOrder() == 1) {
                            //营销订单的才传
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", String.valueOf(TopLevelUtilsKt.getMyUidFormSP(getContext())));
                            MobclickAgent.onEvent(getContext(), "MK_banner_total_click_count_parent_class", map);
                        }
                        //跳转到班级页面
                        startActivity(new Intent(getActivity(), FamilyActivity.class));
                    }
                }
                break;
            case R.id.readProcessView:
            case R.id.report_tv_other:
                //进入成长曲线页面
                if (YUtils.isFastDoubleClick()) return;
                gotoBabyGrowActivity();
                break;
            case R.id.ll_gif:
            case R.id.gift_school:
            case R.id.ll_gif2:
                if (YUtils.isFastDoubleClick()) return;
                showDecorateDialog(true);
                break;
            case R.id.ll_message:
            case R.id.ll_message2:
            case R.id.message_iv_other:
                //进入回复页面
                goReplyListActivity();
                break;
            case R.id.ll_dog:
            case R.id.ll_dog2:
                // While an upgrade is marked, a tap requests the upgrade instead of opening the
                // development page, and it skips that page's event.
                if (markRequestUpgrade) {
                    requestDogUpgrade();
                    return;
                }
                startActivity(new Intent(getContext(), DogDevelopActivity.class));
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_DogDevelopment", null);
                break;
            case R.id.recent_text_other:
                MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_RecentReading", null);
                // The reading list is opened in "more" mode, carrying the current sourceType.
                startActivity(new Intent(getContext(), MoreActivity.class)
                        .putExtra("isMore", true)
                        .putExtra("sourceType", sourceType));
                break;
            case R.id.tv_level_name:
                //点击了等级 显示弹窗
                if (homeBean == null || homeBean.getUserPraiseLevelInfo() == null || YUtils.isFastDoubleClick()) {
                    //如果为空 或者快速重复点击 那么直接返回
                    return;
                }
                // The level name is compared ignoring case, and level "lv0" has no award dialog.
                if ("lv0".equalsIgnoreCase(homeBean.getUserPraiseLevelInfo().getUserPraiseLevel())) {
                    //这个不用处理弹窗
                    return;
                }
                //统计数据
                MobclickAgent.onEvent(getContext(), "Click_HomeLevelAwardDialog");
                showDesignAlertDialog(homeBean.getUserPraiseLevelInfo(), homeBean.getUserPraiseLevelPushInfo(), true);
                break;
            case R.id.video_close_btn:
                if (YUtils.isFastDoubleClick()) return;
                // Both player classes are released and progress saving is switched off before the
                // video area is hidden. Then the image is cleared so it no longer holds the frame
                // bitmap.
                JZVideoPlayer.releaseAllVideos();
                JZVideoPlayer.SAVE_PROGRESS = false;
                JZVideoPlayerStandard.releaseAllVideos();
                //各种关闭 操作
                closeArrange.setVisibility(View.GONE);
                bgVideoPlayer.setImageBitmap(null);
                break;
        }
    }


    /**
     * 添加老师
     *
     */
    private void addTeacher(Context context, ParentClassData parentClassData) {
        if (context != null && parentClassData != null) {
            String appId = "YOUR_WECHAT_APP_ID";
            IWXAPI api;
            api = WXAPIFactory.createWXAPI(context, appId);
            // Without WeChat the user is sent to the app market, and no analytics event is sent.
            if (!api.isWXAppInstalled()) {
                CustomToast.showToast(context, "您的设备未安装微信，将跳转应用商店下载微信！", 2000);
                MarketUtil.gotoMarketWeiXin(context);
            } else {
                // Group type 1 is reported as "21天", 2 as "7天", and any other value as "其他".
                String groupTypeStr = parentClassData.getGroupType() == 1 ? "21天" :
                        parentClassData.getGroupType() == 2 ? "7天" :
                                "其他";
                Map<String, String> map = new HashMap<>();
                map.put("groupType", groupTypeStr);
                MobclickAgent.onEvent(context, "Click_AddTeacher", map);
                if (!TextUtils.isEmpty(parentClassData.getCustomerLink())) {
                    String link = parentClassData.getCustomerLink();
                    Uri uri = Uri.parse(link.startsWith("http://") || link.startsWith("https://") ? link : "http://" + link);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // Checking for a handler first means a device with no browser only logs, and
                    // no ActivityNotFoundException is thrown.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        android.util.Log.e("hkkk", "No Activity found to handle this Intent");
                    }
                } else {
                    android.util.Log.e("hkkk", "Invalid or null URI");
                }
            }
        }
    }



    /**
     * 复习弹窗
     *阅读后的复习弹窗
     */
    private void showFindAlert(int type, int count) {
        android.util.Log.d("===wpt===", "type=" + type + ",count=" + count);
        // Nothing is shown if this tab is not current, the fragment is destroyed, a review dialog
        // is already up, or a new-user or video guide is running.
        if (!isCurrentTab() || isDestroyed()) {
            //不显示
            return;
        }
        if (reviewDialog != null && reviewDialog.isShowing()) {
            return;
        }

        if (isNewLeadingOrVideoLeading()) {
            return;
        }

        if (!isIPVideoDialog) return;

        if (isCloudTeacherRemindDialogShow) return;

        if (!isLevelDialog) return;

        if (!isProtocolDialog) return;

        if (!isUpdateDialog) return;

        if (!isAddTeacherDialog) return;

        if (!isMedalDialog) return;

        if (!isHaveTimeDialog) return;

        if (!isEyeDialog) return;

        if (!isVIPAlertDialog) return;

        if (!isMsgRemindDialog) return;

        if (!isVideoDialog) return;

        if (!isDecorateDialog) return;

        if (!isUpClassDialog) return;

        if (!isScoreDialog) return;

        if (!isReadPorgressDialog) return;

        if (!isWatchTeacherVideoDialog) return;
        // Review shows only when every flag checked above is true and the cloud teacher reminder
        // is not showing. It sets isReviewDialog false while up, and the OK and dismiss handlers
        // set it back to true.
        isReviewDialog = false;
        // 记录测字时间，多个时间用、分隔
        if (type == 0 || type == 1) {
            String dates = SPUtil.getStringValue(getContext(), "测字时间", "testTime", "");
            String currentDate = getTime();
            if (dates.equals("")) {
                dates = dates + currentDate;
                SPUtil.setStringValue(getContext(), "测字时间", "testTime", dates);
            } else {
                dates = dates + "、" + currentDate;
                SPUtil.setStringValue(getContext(), "测字时间", "testTime", dates);
            }
        }

        reviewDialog = new com.pelralia.melmenex.dialog.CustomDialog(getContext());
        reviewDialog.setCancelable(false);
        reviewDialog.setCanceledOnTouchOutside(false);
        reviewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isReviewDialog = true;
                reviewDialog.dismiss();
                SoundUtils.getInstance().stop();
                // Type 2 is the review variant and clears both review flags. Type 0 clears the
                // find-word flag. Type 1 clears nothing.
                if (type == 2) {
                    SPUtil.setBooleanValue(ReadFragment.this.getContext(), "弹窗状态", "isReview", false);
                    SPUtil.setBooleanValue(ReadFragment.this.getContext(), "弹窗状态", "isSchoolReview", false);
                } else if (type == 0) {
                    SPManager.setNeedFindWord(ReadFragment.this.getContext(), false);
                }
            }
        });
        // Any type other than 2 gets the "test" wording and sound, and only type 2 uses count in
        // its message.
        reviewDialog.setTitle(type != 2 ? "太棒了！" : "复习时间到！")
                .setNegtive("是")
                .setPositive("否")
                .setSoundStr(type != 2 ? R.raw.booklist_test : R.raw.booklist_review)
                .setOkStr(type != 2 ? "去闯关" : "玩找字")
                .setShowClose(true)
                .setMsgAlgin(true)
                .setMessage(type != 2 ? "你通过阅读认识了新的字，来玩\"找字大闯关\",可以解锁新的绘本哟!" : "温故而知新，你之前学到过的" + count + "个字， 快来看看现在还记得几个吧！")
                .setSingle(true)
                .setOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //  点击去闯关 跳到找字闯关
                        isReviewDialog = true;
                        reviewDialog.dismiss();
                        if (type == 2) {
                            SPUtil.setBooleanValue(ReadFragment.this.getContext(), "弹窗状态", "isReview", false);
                            SPUtil.setBooleanValue(ReadFragment.this.getContext(), "弹窗状态", "isSchoolReview", false);
                        }

                        // Type 1 opens the child article's find-word game, so it does nothing when
                        // the article list or child article is missing.
                        if (type == 0) {
                            SPManager.setNeedFindWord(ReadFragment.this.getContext(), false);
                            startActivity(new Intent(getContext(), FindWordActivity.class).putExtra("type", 0));
                        } else if (type == 2) {
                            startActivity(new Intent(getContext(), FindWordActivity.class).putExtra("type", 2).putExtra("enableSingleMaxNumLimit", true));
                        } else if (type == 1 && articleList != null && articleList.getChildArticle() != null) {
                            startActivity(new Intent(getContext(), FindWordActivity.class)
                                    .putExtra("id", articleList.getChildArticle().getId())
                                    .putExtra("type", 1));
                        }
                    }
                }).show();

    }



    /**
     * The register dialog can only be closed through its cancel button.
     */
    private void showResigter(String url, String weChat, int day) {
        AlertRegisterDialog dialog = new AlertRegisterDialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setUrl(url);
        dialog.setDays(day);
        dialog.setOnClickBottomListener(new AlertRegisterDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onShotCodeClick() {
                // Saves the QR code image from the dialog into the gallery.
                saveImageToGallery(convertViewToBitmap(dialog.getCodeImage()));
            }

            @Override
            public void onCopyClick() {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);  //获取系统剪贴板
                cm.setText(weChat);
                CustomToast.showToast(getContext(), "微信号复制成功", 2000);
                // WeChat is opened one second after the copy toast. If it is not installed, the
                // launch throws ActivityNotFoundException, which is caught and turned into a
                // toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //打开微信
                        try {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            // WeChat is launched by its package and launcher activity, as a new
                            // task.
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            CustomToast.showToast(getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 2000);
                        }
                    }
                }, 1000);

            }
        }).show();

    }



    private void newVIP() {
        // Uses the same early gates as showFindAlert up to the medal dialog. It also needs the
        // article list, because the title reads the user's nickname from it.
        if (!isCurrentTab() || isDestroyed()) {
            //不显示
            return;
        }

        if (isNewLeadingOrVideoLeading()) {
            return;
        }
        if (!isIPVideoDialog) return;

        if (isCloudTeacherRemindDialogShow) return;

        if (!isLevelDialog) return;

        if (!isProtocolDialog) return;

        if (!isUpdateDialog) return;

        if (!isAddTeacherDialog) return;

        if (!isMedalDialog) return;
        if (articleList == null) return;
        if (!isCurrentTab()) return;

        // Clearing isHaveTimeDialog blocks showFindAlert, which returns while it is false, until
        // either VIP button sets it true again.
        isHaveTimeDialog = false;
        // The dialog is built once and reused, so its title keeps the nickname read on the first
        // call.
        if (vipDialog == null) {
            vipDialog = new com.pelralia.melmenex.dialog.CustomDialog(getContext());
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.setTitle("亲爱的" + java.util.Objects.toString(articleList.getUserInfo().getNickName(), ""))
                    .setNegtive("取消")
                    .setPositive("前往")
                    .showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容150小时轻松认识3000字！", "开通会员，继续阅读吧！")
                    .setSingle(false)
                    .setOnClickBottomListener(new com.pelralia.melmenex.dialog.CustomDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            isHaveTimeDialog = true;
                            vipDialog.dismiss();
                            // 点击立即开通
                           startActivity(new Intent(getContext(), VIPActivity.class));
                        }

                        @Override
                        public void onNegtiveClick() {
                            isHaveTimeDialog = true;
                            vipDialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // When the dialog already exists, it is only shown again if it is hidden, so repeat
            // calls never stack it.
            if (!vipDialog.isShowing()) {
                vipDialog.show();
            }
        }
    }



    private void showDecorateDialog(boolean isClick){

        if (!isCurrentTab())
            return;
        if (isDestroyed())
            return;
        // A tap skips the whole chain. An automatic call needs every earlier dialog finished and
        // no cloud-teacher reminder showing.
        if (!isClick) {
            if (isNewLeadingOrVideoLeading()) {
                return;
            }
            if (!isIPVideoDialog) {
                return;
            } else {
                if (isCloudTeacherRemindDialogShow)
                    return;
            }
            if (!isLevelDialog) {
                return;
            }
            if (!isProtocolDialog) {
                return;
            }
            if (!isUpdateDialog) {
                return;
            }
            if (!isAddTeacherDialog) {
                return;
            }
            if (!isMedalDialog) {
                return;
            }
            if (!isHaveTimeDialog) {
                return;
            }
            if (!isEyeDialog) {
                return;
            }
            if (!isVIPAlertDialog) {
                return;
            }
            if (!isMsgRemindDialog) {
                return;
            }
            if (!isVideoDialog) {
                return;
            }
            if (!isUpClassDialog) {
                return;
            }
            if (!isScoreDialog) {
                return;
            }
            if (!isReadPorgressDialog) {
                return;
            }
            if (!isWatchTeacherVideoDialog) {
                return;
            }
        }



        // The Home_Gift event is logged only for taps, not for automatic shows.
        if (isClick) MobConstants.INSTANCE.pushWithDefault(getContext(),"Home_Gift",null);
        isDecorateDialog = false;
        // A positive remaining time shows the countdown dialog, whose button only closes it.
        if (articleList.getAlertImageCollect().getSurplusTime() > 0) {
            decorateDialog = new DecorateDialog(getContext(), articleList.getAlertImageCollect().getSurplusTime(),
                    articleList.getAlertImageCollect().getUserImageUrl(), articleList.getAlertImageCollect().getImageUrl(),
                    R.raw.decorate_today, new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    isDecorateDialog = true;
                    decorateDialog.dismiss();
                }
            });
            if (!decorateDialog.isShowing()) decorateDialog.show();
        } else {
            //显示过活动
            if (SPUtil.getBooleanValue(getContext(), "has_show_gift")) {
                // After the first gift, the last image gets a completion message and opens its
                // detail page. Otherwise the user is told to come back tomorrow. Both cases return
                // without reaching the first-gift code below.
                if (articleList.getAlertImageCollect().getImageUrl() != null && articleList.getAlertImageCollect().getLastImg()) {
                    decorateDialog = new DecorateDialog(getContext(), "太棒了，已经圆满完成形象收集任务啦～", articleList.getAlertImageCollect().getUserImageUrl(),
                            articleList.getAlertImageCollect().getImageUrl(), R.drawable.decorate_dialog_gift,
                            R.raw.image_four, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            isDecorateDialog = true;
                            startActivity(new Intent(getContext(), DecorateDetailActivity.class).putExtra("segment", articleList.getAlertImageCollect().getSegment()));
                            decorateDialog.dismiss();
                        }
                    });
                    if (!decorateDialog.isShowing()) {
                        decorateDialog.show();
                    }
                }
                else {
                    decorateDialog = new DecorateDialog(getContext(), "明天继续阅读就可以获得下一个礼物啦！", articleList.getAlertImageCollect().getUserImageUrl(),
                            articleList.getAlertImageCollect().getImageUrl(), R.drawable.decorate_dialog_mine,
                            R.raw.decorate_tomorrow, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            isDecorateDialog = true;
                            startActivity(new Intent(getContext(), DecoratesActivity.class));
                            decorateDialog.dismiss();
                        }
                    });
                    if (!decorateDialog.isShowing()) {
                        decorateDialog.show();
                    }

                }
                return;
            }

            // Written before the URL check, so a first call whose image URLs are null shows
            // nothing but still counts as shown. Later calls take the branch above.
            SPUtil.setBooleanValue(getContext(), "has_show_gift",true);
            if (articleList.getAlertImageCollect().getImageUrl() != null && articleList.getAlertImageCollect().getUserImageUrl() != null) {

                decorateDialog = new DecorateDialog(getContext(), "太棒了，恭喜你获得了新的礼物，要继续加油哦～", articleList.getAlertImageCollect().getUserImageUrl(),
                        articleList.getAlertImageCollect().getImageUrl(), R.drawable.decorate_dialog_gift,
                        R.raw.decorate_get, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        isDecorateDialog = true;
                        startActivity(new Intent(getContext(), DecorateDetailActivity.class).putExtra("segment", articleList.getAlertImageCollect().getSegment()));
                        decorateDialog.dismiss();
                    }
                });
                if (!decorateDialog.isShowing()) decorateDialog.show();
            }

        }
    }

    //单视频弹窗
    private void showAlertVideoDialog(int videoId) {
        if (!isCurrentTab())
            return;
        if (isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading()) {
            return;
        }
        if (!isIPVideoDialog) {
            return;
        } else {
            if (isCloudTeacherRemindDialogShow)
                return;
        }
        if (!isLevelDialog) {
            return;
        }
        if (!isProtocolDialog) {
            return;
        }
        if (!isUpdateDialog) {
            return;
        }
        if (!isAddTeacherDialog) {
            return;
        }
        if (!isMedalDialog) {
            return;
        }
        if (!isHaveTimeDialog) {
            return;
        }
        if (!isEyeDialog) {
            return;
        }
        if (!isVIPAlertDialog) {
            return;
        }
        if (!isMsgRemindDialog) {
            return;
        }
        if (!isUpClassDialog) {
            return;
        }
        if (!isScoreDialog) {
            return;
        }
        if (!isReadPorgressDialog) {
            return;
        }
        if (!isWatchTeacherVideoDialog) {
            return;
        }
        // Cleared before showing, so the decorate dialog, which is gated on this flag, waits until
        // a button is pressed.
        isVideoDialog = false;
        AlertVideoDialog dialog = new AlertVideoDialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new AlertVideoDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                isVideoDialog = true;
                dialog.dismiss();
                // Both buttons report the video as received, and only the positive one also
                // fetches and plays it. The two requests run independently.
                showAlertVideo(videoId);
                receiveVideo(videoId);
            }

            @Override
            public void onCancelClick() {
                isVideoDialog = true;
                dialog.dismiss();
                receiveVideo(videoId);
            }
        }).show();
    }


    private void showAlertVideo(int id) {
        HashMap map = new HashMap<>();
        // The id goes into the request map as a string.
        map.put("id", id + "");
        ApiService.getInstance(getContext()).getUid("article/getVideo", map).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed())
                    return;
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    videoInfo info = JSON.parseObject(result.getDataStr(), videoInfo.class);
                    showOneVideoDialog(info);
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                    JSONObject job = new JSONObject();
                    job.put("url", "article/getVideo");
                    job.put("failDesc", result.getMsg());
                    new ErrorManager().postError(getContext(), job.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                LogUtil.d("readfrg", t.getMessage());
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject job = new JSONObject();
                job.put("url", "article/getVideo");
                // getCause() can be null, in which case failDesc holds null.
                job.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), job.toJSONString());
            }
        });
    }

    private void showOneVideoDialog(videoInfo info) {
        // Built once and reused: later calls show the dialog made from the first info and ignore
        // the info they are given.
        if (this.oneVideoDialog == null) {
            this.oneVideoDialog = createCustomDialog(info);
        }
        if ((this.oneVideoDialog != null) && !this.oneVideoDialog.isShowing()) {
            this.oneVideoDialog.show();
        }
    }

    /**
     * 创建OneVideoDialog弹窗
     *
     * @return 自定义View弹窗
     */
    private OneVideoDialog createCustomDialog(videoInfo info) {
        // Returns null when construction throws, and the caller checks for null.
        OneVideoDialog dialog = null;
        try {
            dialog = new OneVideoDialog(getContext(), info);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "createCustomDialog()发生异常----:" + e.getMessage());
        }
        return dialog;
    }

    private void receiveVideo(int id) {
        JSONObject job = new JSONObject();
        job.put("id", id);
        ApiService.getInstance(getContext()).jsonCookieUidPost("article/postVideo", job.toString()).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {


                if (isDestroyed())
                    return;
                HttpResult result = new HttpResult(response.body());
                // Only failures are reported, because a successful post needs nothing further.
                if (!result.isSuccess()) {
                    CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    JSONObject job = new JSONObject();
                    job.put("url", "article/postVideo");
                    job.put("failDesc", result.getMsg());
                    new ErrorManager().postError(getContext(), job.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isDestroyed())
                    return;
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject job = new JSONObject();
                job.put("url", "article/postVideo");
                job.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), job.toJSONString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first, for example to leave full screen. The
        // fragment handles it only if the player did not.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();


    }


    /**
     * All three helpers use the pattern yyyy-MM-dd HH:mm:ss with a 24-hour clock in the default
     * time zone. A new SimpleDateFormat is made per call because the class is not thread-safe.
     */
    public static String DateToStr(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * time is in milliseconds since the epoch.
     */
    public static String getCurrentTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    /**
     * Returns null when the string does not match the pattern, so callers must check.
     */
    public static Date StrToDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    private void showProtocolDialog(String uA, String pA) {

        if (!isCurrentTab())
            return;
        if (isDestroyed())
            return;

        if (isNewLeadingOrVideoLeading()) {
            return;
        }

        // Only the update dialog has to be finished first. Most other dialogs wait on
        // isProtocolDialog, so this one comes early in the chain.
        if (!isUpdateDialog) {
            return;
        }
        isProtocolDialog = false;
        final ProtocolDialog protocolDialog = new ProtocolDialog(getContext());
        protocolDialog.setCancelable(false);
        protocolDialog.setCanceledOnTouchOutside(false);
        protocolDialog.setOnClickBottomListener(new ProtocolDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                isProtocolDialog = true;
                protocolDialog.dismiss();
                // Declining ends the whole process instead of returning to the app.
                System.exit(0);
            }

            @Override
            public void onPositiveClick() {
                SharedPreferences.Editor editor = getContext().getSharedPreferences("协议", Context.MODE_PRIVATE).edit();
                editor.putString("userAgreement", uA);
                editor.putString("privacyAgreement", pA);
                // commit() writes synchronously, so both agreement strings are stored before the
                // dialog closes.
                editor.commit();
                isProtocolDialog = true;
                protocolDialog.dismiss();
            }
        }).show();
    }


    /**
     * 老师视频弹窗
     */
    private void showWatchTeacherVideoDialog(String url, int groupId, int teacherId, String openingVideoUrl) {
        if (!isCurrentTab())
            return;
        if (isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading()) {
            return;
        }
        // This gate does not check isIPVideoDialog, isEyeDialog, isVIPAlertDialog,
        // isMsgRemindDialog or isUpClassDialog, so the teacher video can show before those. The
        // eye dialog and the single-video dialog both wait for it.
        if (isCloudTeacherRemindDialogShow)
            return;
        if (!isLevelDialog) {
            return;
        }
        if (!isProtocolDialog) {
            return;
        }
        if (!isUpdateDialog) {
            return;
        }
        if (!isAddTeacherDialog) {
            return;
        }
        if (!isMedalDialog) {
            return;
        }
        if (!isHaveTimeDialog) {
            return;
        }
        if (!isScoreDialog) {
            return;
        }
        if (!isReadPorgressDialog) {
            return;
        }

        // Stops a second teacher dialog from stacking over one still on screen.
        if ((teacherVideoDialog != null) && teacherVideoDialog.isShowing()) {
            return;
        }
        isWatchTeacherVideoDialog = false;
        // Stops any app sound so it does not play over the video.
        SoundUtils.getInstance().stop();
        teacherVideoDialog = new TeacherVideoDialog(requireContext(), url);
        teacherVideoDialog.setCancelable(false);
        teacherVideoDialog.setCanceledOnTouchOutside(false);
        teacherVideoDialog.setOnClickCancelListener(() -> {
            isWatchTeacherVideoDialog = true;
            // The position is read before release() on the next line, which resets the player. In
            // state 6 the full duration is sent; otherwise the position in milliseconds becomes
            // whole seconds, e.g. 95500 becomes 95.
            submitUserVideoPlayProcess(teacherVideoDialog.getVideoPlayer().currentState == 6 ? teacherVideoDialog.getVideoDuration() : (int) (teacherVideoDialog.getVideoPlayer().getCurrentPositionWhenPlaying() / 1000),
                    groupId, teacherId, openingVideoUrl);
            // Releasing stops playback before the dialog goes away.
            teacherVideoDialog.getVideoPlayer().release();
            teacherVideoDialog.dismiss();
        });
        teacherVideoDialog.show();
    }


    //护眼提示弹窗
    private void showProtectEyeAlertDialog() {
        if (!isCurrentTab())
            return;
        if (isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading()) {
            return;
        }
        if (!isIPVideoDialog) {
            return;
        } else {
            if (isCloudTeacherRemindDialogShow)
                return;
        }
        if (!isLevelDialog) {
            return;
        }
        if (!isProtocolDialog) {
            return;
        }
        if (!isUpdateDialog) {
            return;
        }
        if (!isAddTeacherDialog) {
            return;
        }
        if (!isMedalDialog) {
            return;
        }
        if (!isHaveTimeDialog) {
            return;
        }
        if (!isScoreDialog) {
            return;
        }
        if (!isReadPorgressDialog) {
            return;
        }
        if (!isWatchTeacherVideoDialog) {
            return;
        }
        isEyeDialog = false;
        AlertProtectEyeDialog dialog = new AlertProtectEyeDialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new AlertProtectEyeDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // All three buttons mark the reminder as seen and send message 1 with "1" to
                // authCodeHandler. The negative one also opens StoryActivity.
                isEyeDialog = true;
                didSeeProtectEye = 1;
                dialog.dismiss();
                authCodeHandler.obtainMessage(1, "1").sendToTarget();
            }

            @Override
            public void onNegativeClick() {
                isEyeDialog = true;
                didSeeProtectEye = 1;
                dialog.dismiss();
                authCodeHandler.obtainMessage(1, "1").sendToTarget();
                startActivity(new Intent(getContext(), StoryActivity.class));
            }

            @Override
            public void onCancelClick() {

                isEyeDialog = true;
                didSeeProtectEye = 1;
                dialog.dismiss();
                authCodeHandler.obtainMessage(1, "1").sendToTarget();
            }
        }).show();
    }


    /**
     * 根据班级申请状态显示兑换/绑定班级弹窗
     */
    private void showDuiDialog() {
        // Needs schoolIndexBean to be loaded. A class status other than "1", "2" or "3" shows no
        // dialog at all.
        if (schoolIndexBean.getSchoolClass() != null) {

            if (schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("1")) {
                HomeworkDialog dialog = new HomeworkDialog(getContext());
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnClickBottomListener(new HomeworkDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        if (dialog.getHomeworkText().getText().length() == 0) {
                            CustomToast.showToast(getContext(), "请输入作业编号", 2000);
                            return;
                        }
                        dialog.dismiss();
                        // operateType "1" is sent with the school field as entered, and only the
                        // homework field is checked for empty. duiData runs at once, so the two
                        // requests may finish in either order.
                        confirm("1", dialog.getSchoolText().getText().toString(), dialog.getHomeworkText().getText().toString());
                        duiData();


                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }
                }).show();
            } else if (schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("2")) {

                String s = schoolIndexBean.getSchoolClass().getSchoolName() + schoolIndexBean.getSchoolClass().getClassName();
                CancelDialog cancelDialog = new CancelDialog(getContext());
                cancelDialog.setType("2");
                cancelDialog.setContent("你已经申请加入「" + s + "」，请耐心等待老师审核，或者联系班级老师处理。");
                cancelDialog.setSchoolClass(s);
                cancelDialog.setCancelable(false);
                cancelDialog.setCanceledOnTouchOutside(false);
                cancelDialog.setOnClickBottomListener(new CancelDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        cancelDialog.dismiss();
                        // cancelBind reads the status from the current bean immediately. duiData
                        // replaces the bean only when its response arrives, so the status check is
                        // not affected.
                        cancelBind();
                        duiData();
                    }

                    @Override
                    public void onCancelClick() {
                        cancelDialog.dismiss();
                    }
                }).show();
            } else if (schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("3")) {
                String s = schoolIndexBean.getSchoolClass().getSchoolName() + schoolIndexBean.getSchoolClass().getClassName();
                CancelDialog cancelDialog = new CancelDialog(getContext());
                cancelDialog.setType("3");
                cancelDialog.setContent("你已经申请加入「" + s + "」审核未通过，点击下方按钮即可重新申请。");
                cancelDialog.setSchoolClass(s);
                cancelDialog.setCancelable(false);
                cancelDialog.setCanceledOnTouchOutside(false);
                cancelDialog.setOnClickBottomListener(new CancelDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        cancelDialog.dismiss();
                        cancelBind();
                        duiData();
                    }

                    @Override
                    public void onCancelClick() {
                        cancelDialog.dismiss();
                    }
                }).show();
            }
        } else {

            BandClassDialog dialog = new BandClassDialog(getContext());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnClickBottomListener(new BandClassDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    // When both fields are empty, the school-code prompt wins, the same as when
                    // only the school field is empty.
                    if (dialog.getSchoolText().getText().length() == 0 && dialog.getHomeworkText().getText().length() == 0) {
                        CustomToast.showToast(getContext(), "请输入学校码", 2000);
                        return;
                    }
                    if (dialog.getSchoolText().getText().length() == 0) {
                        CustomToast.showToast(getContext(), "请输入学校码", 2000);
                        return;
                    }

                    if (dialog.getHomeworkText().getText().length() == 0) {
                        CustomToast.showToast(getContext(), "请输入班级码", 2000);
                        return;
                    }

                    dialog.dismiss();
                    submit(dialog.getSchoolText().getText().toString(), dialog.getHomeworkText().getText().toString());


                }

                @Override
                public void onCancelClick() {
                    dialog.dismiss();

                }
            }).show();
        }
    }

    public void duiData() {

        final HashMap<String, String> map = new HashMap<>();

        ApiService.getInstance(getContext()).getUid("schoolIndex", map)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) return;

                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            // The bean is replaced only on success; after an error or a network
                            // failure the previous state remains.
                            schoolIndexBean = JSONObject.parseObject(result.getResultStr(), SchoolIndexBean.class);


                        } else {
                            CustomToast.showToast(getContext(), result.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (isDestroyed()) return;

                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * 取消申请入班
     */
    public void cancelBind() {
        // Status "2" (pending review) asks for confirmation before withdrawing. Status "3"
        // (rejected) withdraws at once, and the success toast there reads as a re-application.
        if (schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("2")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("温馨提示");
            builder.setMessage("取消后老师将无法进行审批，你确定要取消申请吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    HashMap<String, String> map1 = new HashMap<>();

                    ApiService.getInstance(getContext()).getUid("schoolIndex/unBindSchoolUser", map1)
                            .enqueue(new retrofit2.Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    if (isDestroyed()) return;

                                    HttpResult result = new HttpResult(response.body());
                                    if (result.isSuccess()) {
                                        // The school info is refreshed before the toast, so the
                                        // page reflects the withdrawn application.
                                        getSchoolInfo();
                                        CustomToast.showToast(getContext(), "取消申请成功", 2000);
                                    } else {
                                        CustomToast.showToast(getContext(), result.getMsg(), 2000);
                                    }
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                    if (isDestroyed()) return;

                                    CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                                }
                            });
                }
            });
            builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else if (schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("3")) {
            HashMap<String, String> map = new HashMap<>();

            ApiService.getInstance(getContext()).getUid("schoolIndex/unBindSchoolUser", map)
                    .enqueue(new retrofit2.Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            if (isDestroyed()) return;

                            HttpResult result = new HttpResult(response.body());
                            if (result.isSuccess()) {
                                getSchoolInfo();
                                CustomToast.showToast(getContext(), "重新申请成功", 2000);
                            } else {
                                CustomToast.showToast(getContext(), result.getMsg(), 2000);
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                        }
                    });
        }
    }

    public void submit(String school, String classStr) {
        if (school.length() == 0) {
            CustomToast.showToast(getContext(), "学校码不能为空", 2000);
            return;
        }

        if (classStr.length() == 0) {
            CustomToast.showToast(getContext(), "班级码不能为空", 2000);
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // The server keys are schoolId and classId. On success the article list reloads from index
        // 0 and then the school info refreshes.
        map.put("schoolId", school);
        map.put("classId", classStr);
        ApiService.getInstance(getContext()).getUid("schoolIndex/bindSchoolUser", map)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) return;

                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            CustomToast.showToast(getContext(), "申请成功，请等待审核", 2000);
                            articlelist3(0);
                            getSchoolInfo();
                        } else {
                            CustomToast.showToast(getContext(), result.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });


    }

    /**
     * 用于显示dialog
     *
     * @param title   dialog标题
     * @param content dialog内容
     */
    private void showKnowDialog(String title, String content) {
        // Shows only while this tab is current and the fragment is alive. The checks below queue
        // this dialog behind the others: every "is…Dialog" flag must already be true, and the
        // cloud-teacher reminder must not be showing. The flags start false, so nothing appears
        // until each one is set.
        if (!isCurrentTab() || isDestroyed()) {
            return;
        }

        // 新引导页或视频引导页显示时不弹出
        if (isNewLeadingOrVideoLeading()) {
            return;
        }


        // 其他弹窗尚未处理完时不弹出
        if (!isIPVideoDialog) {
            return;
        }


        if (isCloudTeacherRemindDialogShow) {
            return;
        }

        if (!isLevelDialog) {
            return;
        }

        if (!isProtocolDialog) {
            return;
        }

        if (!isUpdateDialog) {
            return;
        }

        if (!isAddTeacherDialog) {
            return;
        }

        if (!isMedalDialog) {
            return;
        }
        // Stays false while this dialog is open and turns true only after its positive button, so
        // other code can wait on it.
        isHaveTimeDialog = false;
        MatureDialog dialog = new MatureDialog(getContext());
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new MatureDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                isHaveTimeDialog = true;
                dialog.dismiss();

            }
        }).show();

    }

    private void confirm(String operateType, String schoolEdit, String homeWorkEdit) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolEdit);
        map.put("schoolCaId", homeWorkEdit);
        map.put("operateType", operateType);

        // This request goes through getUAid, unlike the getUid calls elsewhere, with the homework
        // code sent under the key schoolCaId.
        ApiService.getInstance(getContext()).getUAid("schoolTextBook/openHomework", map)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult result = new HttpResult(response.body());
                        Log.d("TAG", "onResponse: " + response.errorBody());
                        if (result.isSuccess()) {
                            SchoolCodeBean schoolCodeBean = JSON.parseObject(result.getResultStr(), SchoolCodeBean.class);
                            // Takes the first school and the first branch at each of the four
                            // textbook levels. Each list is assumed to be non-empty.
                            NewSchool newSchool = schoolCodeBean.getSchool().get(0);
                            // For example, a school named A with id 12 and levels X, Y, Z, W give
                            // "A(12)" and "X·Y·Z·W".
                            String school = newSchool.getName() + "(" + newSchool.getId() + ")";

                            FirstChildren firstChildren = schoolCodeBean.getSchoolTextBook().get(0);
                            SecondChildren secondChildren = firstChildren.getChildren().get(0);
                            ThirdChildren thirdChildren = secondChildren.getChildren().get(0);
                            FourChildren fourChildren = thirdChildren.getChildren().get(0);
                            String homeWork = firstChildren.getTextbookName() + "·" + secondChildren.getTextbookName() + "·" + thirdChildren.getTextbookName() + "·" + fourChildren.getTextbookName();
                            showConfirmDialog(school, homeWork, schoolEdit, homeWorkEdit, schoolCodeBean.getExchanged());
                        } else {
                            CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    private void showConfirmDialog(String school, String homeWork, String schoolEdit, String homeWorkEdit, Boolean exchanged) {
        AlertConfirmDialog dialog = new AlertConfirmDialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog
                .setTitle("温馨提示")
                .setSchoolTitle(school)
                .setHomeworkTitle(homeWork)
                .setShowClose(true)
                .setSingle(true)
                .setOnClickBottomListener(new AlertConfirmDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The entered school code is saved synchronously with commit before the
                        // dialog closes, whatever the exchanged state.
                        SharedPreferences.Editor editor =
                                getContext().getSharedPreferences("学校兑换码", Context.MODE_PRIVATE).edit();
                        editor.putString("school", schoolEdit);
                        editor.commit();

                        dialog.dismiss();
                        // exchanged is a Boolean, so a null value would throw when unboxed here.
                        // When it is true, the already-exchanged notice goes through
                        // showKnowDialog and may be suppressed by its gating.
                        if (exchanged) {
                            showKnowDialog("兑换失败", "该作业已兑换，请到\"我的\"页面到\"我的作业\"里查看。");
                        } else {
                            getNewSchoolInfo();
                        }

                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();


    }

    /*保护视力功能*/

    public void judgeConstantTimeInterval() {
        constantTime = System.currentTimeMillis();
        // Whole minutes since the stored mark, truncated by integer division. For example, 25.9
        // minutes gives 25, which passes the 20-minute limit.
        long duringTime = (constantTime - SPManager.getConstantTime(QDApplication.getContext())) / (60 * 1000);
        // The limit is 20 minutes while didSeeProtectEye is 0 and 10 minutes while it is 1; any
        // other value never shows the reminder. The mark is reset only when the reminder is shown,
        // so the interval counts from the last reminder.
        if (duringTime > 20 && didSeeProtectEye == 0) {
            showProtectEyeAlertDialog();
            SPManager.setConstantTime(QDApplication.getContext(), constantTime);
        } else if (duringTime > 10 && didSeeProtectEye == 1) {
            showProtectEyeAlertDialog();
            SPManager.setConstantTime(QDApplication.getContext(), constantTime);
        }
    }


    private void reSetTimer() {
        // Restores the full 20 minutes and cancels the pending tick without posting a new one, so
        // the countdown stays stopped until startTimer runs.
        time = 20 * 60;
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    public void startTimer() {
        try {
            if (timerHandler == null) {
                // Created lazily and bound to the looper of the thread that first calls this
                // method.
                timerHandler = new Handler();
            }
            // The countdown restarts at 1200 seconds (20 minutes) and is already at 1199 when the
            // first tick is posted one second later.
            time = 20 * 60;
            time--;
            // Drops any pending tick first so repeated calls never leave two runnables counting
            // down at once.
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.postDelayed(timerRunnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only logs the position; item clicks have no other effect.
        Log.d("TAG", "onItemClick: listview的item被点击了！，点击的位置是-->" + position);
    }


    //显示活动条幅
    private void showEventBanner(final NewActivityBean bean) {
        // Needs a non-empty phone image and a non-null pad image; the pad image may still be an
        // empty string.
        if (bean != null
                && !TextUtils.isEmpty(bean.getActivityImgPhone())
                && bean.getActivityImgPad() != null) {
            String lastDate = SPUtil.getStringValue(getContext(), "showEvent");
            String currentDate = TimeUtil.getDateString(System.currentTimeMillis());
            Log.d("===wpt===", "lastDate=" + lastDate + ",currentDate=" + currentDate);
            //当天关闭后不再显示
            if (TextUtils.equals(lastDate, currentDate)) {
                hideEventBanner();
                return;
            }
            flEventBanner.setVisibility(View.VISIBLE);
            // The banner is reported as read each time it is shown, but not when it is hidden
            // because of the date check above.
            reportActivityRead(bean.getId());
            // Large tablets get the pad image and all other devices the phone image.
            String url = SQDeviceInfoUtil.is1500pxPad(getContext()) ? bean.getActivityImgPad() : bean.getActivityImgPhone();
            GlideLoadUtils.getInstance().glideLoad(getContext(), url, ivEventBanner);
            // The 21-day purchase banner and the ShiTuan image are hidden so only the event banner
            // occupies that area.
            buy_layout.setVisibility(View.GONE);

            hideShiTuanImage();
            flEventBanner.setOnClickListener(v -> {
                MobclickAgent.onEvent(getContext(), "Click-Vip-Banner");
                handleActivityClick(bean, "1");
            });
            vEventBannerClose.setOnClickListener(v -> {
                hideEventBanner();
                SPUtil.setStringValue(getContext(), "showEvent", TimeUtil.getDateString(System.currentTimeMillis()));
            });
        }
    }

    private void hideEventBanner() {
        Log.d("EventBanner", "hideEventBanner");
        flEventBanner.setVisibility(View.GONE);
    }

    /**
     * Visibility-based: both GONE and INVISIBLE count as not shown.
     */
    private boolean hasEventBanner() {
        return flEventBanner.getVisibility() == View.VISIBLE;
    }

    private boolean has21DayBanner() {
        return buy_layout.getVisibility() == View.VISIBLE;
    }

    private boolean hasParentClassBanner() {
        return ivParentBanner.getVisibility() == View.VISIBLE;
    }



    private void getNewActivities() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext())
                .getUid("activityV2/getOtherActivity", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // The response arrives asynchronously. Views must not be touched once the
                        // fragment is gone.
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            HomeUserActivityDTO result = SQJSONUtils.parseObject(httpResult.getDataStr(), HomeUserActivityDTO.class);
                            if (result != null) {
                                if (result.getBannerInfo() != null) {
                                    List<NewActivityBean> activityV2Domains = result.getBannerInfo();
                                    // Only the first banner entry is used. An empty list leaves
                                    // the banner as it is, and only a null list or a null result
                                    // hides it.
                                    if (activityV2Domains != null && activityV2Domains.size() > 0) {
                                        NewActivityBean newActivityBean = activityV2Domains.get(0);
                                        showEventBanner(newActivityBean);
                                    }
                                } else {
                                    hideEventBanner();
                                }
                                if (result.getTopPopupInfo() != null) {
                                    NewActivityBean newActivityBean = result.getTopPopupInfo();
                                    showTopActivityNotifation(newActivityBean);
                                }

                                // The suspend activity is reported as read whenever the server
                                // sends it, even if showSuspendActivity skips it for today.
                                if (result.getSuspendInfo() != null) {
                                    NewActivityBean suspendActivityV2Domain = result.getSuspendInfo();
                                    showSuspendActivity(suspendActivityV2Domain);
                                    reportActivityRead(suspendActivityV2Domain.getId());
                                }

                                if (result.getNormalPopupInfo() != null) {
                                    NewActivityBean newActivityBean = result.getNormalPopupInfo();
                                    showVIPAlertDialog(newActivityBean);
                                }
                            } else {
                                hideEventBanner();
                            }
                        }
                    }

                    // Failures and unsuccessful responses leave every banner and pop-up unchanged.
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }


    private void showTopActivityNotifation(NewActivityBean topPopupActivityV2Domain) {
        if (topPopupActivityV2Domain == null) {
            return;
        }
        if (!isCurrentTab() || isDestroyed()) {
            return;
        }
        // Every is*Dialog flag is cleared while its dialog is pending and set once it has been
        // handled, so this pop-up waits until all of them are true, no cloud-teacher reminder is
        // showing and no new-user or video lead-in is running.
        if (isNewLeadingOrVideoLeading() || !isIPVideoDialog || isCloudTeacherRemindDialogShow || !isLevelDialog || !isProtocolDialog || !isUpdateDialog || !isAddTeacherDialog || !isMedalDialog || !isHaveTimeDialog || !isEyeDialog || !isVIPAlertDialog || !isMsgRemindDialog || !isUpClassDialog|| !isScoreDialog|| !isReadPorgressDialog || !isWatchTeacherVideoDialog|| !isVideoDialog) {
            return;
        }

        PopNotificationKt.showHomePopNotification(requireContext(), topPopupActivityV2Domain, new Function1<NewActivityBean, Unit>() {
            @Override
            public Unit invoke(NewActivityBean newActivityBean) {
                handleActivityClick(newActivityBean, "5");
                return null;
            }
        });
        // Reported only after the guards pass, so the read is logged only for a notification that
        // was actually shown.
        reportActivityRead(topPopupActivityV2Domain.getId());
    }

    /**
     * 展示重新检测弹窗
     */
    private void createTopRetestWordNotificationDialog() {
        if (!isCurrentTab() || isDestroyed()) {
            return;
        }

        // Waits until the level dialog has been handled.
        if (!isLevelDialog) {
            return;
        }
        // False while the retest dialog is open. Either button sets it back to true.
        isTestWordDialog = false;
        RetestWordDialogKt.showRetestWordDialog(
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isTestWordDialog = true;
                        showTestThousandsDialog();
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isTestWordDialog = true;
                        reportRefuseRetest();
                        return Unit.INSTANCE;
                    }
                }
        );

    }

    private void showSuspendActivity(NewActivityBean suspendActivityV2Domain) {
        if (suspendActivityV2Domain == null) {
            return;
        }

        // Once-per-day suppression: the stored date is compared as a string with today's date.
        String lastShowDate = SPUtil.getStringValue(getContext(), "showSuspendActivity");
        String today = TimeUtil.getDateString(System.currentTimeMillis());

        if (TextUtils.equals(lastShowDate, today)) {
            return;
        }

        layoutSuspendActivity.setVisibility(View.VISIBLE);
        // Pads load a separate image from phones.
        String url = isPad(getContext()) ? suspendActivityV2Domain.getActivityImgPad() : suspendActivityV2Domain.getActivityImgPhone();
        GlideLoadUtils.getInstance().glideLoad(getContext(), url, ivSuspendActivity);
        ivSuspendActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleActivityClick(suspendActivityV2Domain, "6");
            }
        });
        ivCloseSuspendActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutSuspendActivity.setVisibility(View.GONE);
                // Only closing stores today's date. Tapping the image does not, so the activity
                // reappears on the next call.
                SPUtil.setStringValue(getContext(), "showSuspendActivity", TimeUtil.getDateString(System.currentTimeMillis()));
            }
        });
    }

    private void reportActivityRead(int activityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", String.valueOf(activityId));
        ApiService.getInstance(QDApplication.getContext())
                .getUid("activityV2/log/readActivity", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    private void reportActivityClick(int activityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", String.valueOf(activityId));
        ApiService.getInstance(QDApplication.getContext())
                .getUid("activityV2/log/clickActivity", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }


    private void handleActivityClick(NewActivityBean activityV2Domain, String buryingPoint) {
        if (activityV2Domain == null) {
            return;
        }
        // The click is logged before navigating. buryingPoint is passed through unchanged: "5" for
        // the top notification and "6" for the suspend activity.
        reportActivityClick(activityV2Domain.getId());

        String jumpPage = activityV2Domain.getJumpPage();
        String activityTitle = activityV2Domain.getTitle();
        int id = activityV2Domain.getId();
        int jumpPageType = activityV2Domain.getJumpPageType();
        ActivityEventExtKt.handleActivityClick(getContext(), jumpPage, activityTitle, id, jumpPageType, buryingPoint);
    }

    /**
     * 检测消息提醒
     */
    private void showMsgDialog() {
        if (!this.isCurrentTab() || this.isDestroyed()) {
            return;
        }

        if (this.remindBean == null) {
            return;
        }

        if (this.homeBean == null) {
            return;
        }

        final UserGetMsg userGetMsg = this.homeBean.getUserGetMsg();
        if (userGetMsg == null) {
            return;
        }

        if (userGetMsg.getUserMsg() == null) {
            return;
        }

        // Nothing to show unless there are new messages or the alert lock is on.
        if (userGetMsg.getNewMsgCount() <= 0 && !userGetMsg.isAlertLock()) {
            return;
        }

        // Once the reminder has been answered, it comes back only for a non-VIP user whose alerts
        // are locked.
        if (this.msgDialogIsShowed && (this.remindBean.isVip() || !userGetMsg.isAlertLock())) {
            return;
        }

        final boolean enablePopupMessage = this.homeBean.getEnablePopupMessage();
        if (!enablePopupMessage) {
            return;
        }

        if (isNewLeadingOrVideoLeading() || !isIPVideoDialog
                || this.isCloudTeacherRemindDialogShow
                || !isLevelDialog || !isProtocolDialog || !isUpdateDialog || !isAddTeacherDialog
                || !isMedalDialog || !isHaveTimeDialog || !isEyeDialog|| !isVIPAlertDialog || !isUpClassDialog|| !isScoreDialog || !isReadPorgressDialog || !isWatchTeacherVideoDialog) {
            return;
        }

        // One dialog instance is reused across calls, and the isShowing check keeps it from being
        // shown twice.
        if (this.msgDialog == null) {
            this.msgDialog = new MsgRemindDialog(this.requireActivity());
        }

        if (this.msgDialog.isShowing()) {
            return;
        }

        // Not cancellable, so only laterClick or enterClick can close it, and those are what set
        // isMsgRemindDialog back to true.
        this.msgDialog.setCancelable(false);
        this.msgDialog.setCanceledOnTouchOutside(false);
        // enablePopupMessage is always true at this point because of the early return above, so
        // setNotRemind always receives false.
        this.msgDialog.setShowLater(this.remindBean.isVip() || userGetMsg.isLaterLock())
                .setTeacherName(userGetMsg.getUserMsg().getTeacherName())
                .setNotRemind(!enablePopupMessage)
                .setClickListener(new MsgRemindDialog.ClickListener() {
                    @Override
                    public void laterClick() {
                        ReadFragment.this.msgDialogIsShowed = true;
                        isMsgRemindDialog = true;
                    }

                    @Override
                    public void enterClick() {
                        ReadFragment.this.msgDialogIsShowed = true;
                        isMsgRemindDialog = true;
                        goReplyListActivity();
                    }

                    @Override
                    public void onCheckBoxClick() {
                        readViewModel.setMsgDialogState();
                    }
                });
        // Cleared just before showing, so the top notification stays blocked until a button is
        // pressed.
        isMsgRemindDialog = false;
        this.msgDialog.show();
    }


    private void goReplyListActivity() {
        // Ignores rapid repeat taps so the reply list is not opened twice.
        if (!YUtils.isFastDoubleClick()) {

            // Resets the stored int under this key to -1 before leaving for the reply list.
            SPUtil.putInt(requireContext(), "更换绘本", "tag", -1);
            MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_Message",null);
            Intent intent = new Intent(getContext(), ReplyListActivity.class);
            startActivity(intent);
        }
    }

    private void getAwardShow() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("award/show", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                // This local shadows the isShow field, so set21DayDialog is not affected here.
                boolean isShow = false;
                if (httpResult.isSuccess()) {
                    AwardShowBean result = SQJSONUtils.parseObject(httpResult.getDataStr(), AwardShowBean.class);
                    if (result != null) {
                        isShow = result.isShow();
                    }
                }
                // The gift entry is shown only for a successful response whose parsed result says
                // to show it. It is hidden in every other case, including failure.
                ivGetGift.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ivGetGift.setVisibility(View.GONE);
            }
        });
    }

    private void getParentClassList() {
        // After any parent class dialog has been shown, the request is no longer made at all.
        if (parentClassDialogShowed) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());

                // The data is parsed even when the response is unsuccessful. The market-user
                // branch below does not depend on isSuccess.
                ParentClassData parentClassData = SQJSONUtils.parseObject(httpResult.getDataStr(), ParentClassData.class);
                if (parentClassData != null) {
                    parentClassData.getLink();
                }
                if (httpResult.isSuccess() && TopLevelUtilsKt.needShowParentClassDialog(parentClassData)) {
                    // 显示图片+自动弹窗
                    ivParentBanner.setVisibility(View.VISIBLE);
                    ivParentBanner.setBackgroundResource(getParentClassBanner(parentClassData));
                    // A market order without an added teacher hides the banner entirely. Otherwise
                    // the add-teacher button gets its image, and that call also makes it visible
                    // and pulsing when a customer link exists.
                    if (parentClassData.getIsAddTeacher() == 0) {
                        if (parentClassData.getIsMarketOrder() == 1) {
                            ivParentBanner.setVisibility(View.GONE);
                        } else {
                            btnAddTeacher.setBackgroundResource(getAddTeacherButton(parentClassData.getCustomerLink()));
                        }
                    }

                    // With a teacher already added, the add-teacher button is always hidden.
                    if (parentClassData.getIsAddTeacher() != 0) {
                        btnAddTeacher.setVisibility(View.GONE);
                    }

                    showOrHide21Banner(false);
                    hideShiTuanImage();
                    showParentClassDialog(parentClassData);
                } else if (parentClassData != null && parentClassData.getIsMarketUser() == 1) {
                    showOrHide21Banner(true, true);
                    hideShiTuanImage();
                    ivParentBanner.setVisibility(View.GONE);
                    set21DayDialog(1);
                } else {
                    showOrHide21Banner(true);
                    hideShiTuanImage();
                    ivParentBanner.setVisibility(View.GONE);
                    set21DayDialog(0);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // On failure the banners are untouched, but the pending 21-day alert is still
                // shown with type 0.
                set21DayDialog(0);
            }
        });
    }

    /**
     * Priority is market order first, then teacher not yet added, then the default banner. Each
     * has its own version for 1500px pads.
     */
    private int getParentClassBanner(ParentClassData parentClassData) {
        if (parentClassData.getIsMarketOrder() == 1) {
            return SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_ic_home_parent_banner_market : R.drawable.ic_home_parent_banner_market;
        } else if (parentClassData.getIsAddTeacher() == 0) {
            return SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_ic_21day_add_teacher_banner_new : R.drawable.ic_21day_add_teacher_banner_new;
        } else {
            return SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_ic_home_parent_class_banner : R.drawable.ic_home_parent_class_banner;
        }
    }

    /**
     * Side effect: with a non-empty customer link, the button is made visible and starts pulsing.
     * With an empty link the phone image is returned and visibility is left as it was.
     */
    private int getAddTeacherButton(String customerLink) {
        int result = R.drawable.btn_tjls_png;
        if (!TextUtils.isEmpty(customerLink)) {
            result = SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.btn_tjls_png_pad : R.drawable.btn_tjls_png;
            btnAddTeacher.setVisibility(View.VISIBLE);
            setScaleAnimation(btnAddTeacher);
        }
        return result;
    }

    private void set21DayDialog(int type) {
        // One-shot: isShow is cleared after the first alert, so later responses do not show it
        // again until the flag is set once more.
        if (isShow) {
            showAlertDialog(type);
            isShow = false;
        }
    }


    /**
     * 检测家长课弹窗
     */
    private void showParentClassDialog(ParentClassData parentClassData) {
        // Stored before the null check, so a null argument also clears the remembered data.
        mParentClassData = parentClassData;
        if (parentClassData == null) {
            return;
        }
        if (!isCurrentTab() || this.isDestroyed()) {
            return;
        }

        // && binds tighter than ||, so the lead-in only blocks this dialog while goTestLl is GONE.
        // This guard checks fewer flags than the top notification does, and it does not wait for
        // the message reminder. It dismisses that reminder below instead.
        if (isNewLeadingOrVideoLeading() && goTestLl.getVisibility() == View.GONE || !isIPVideoDialog
                || this.isCloudTeacherRemindDialogShow
                || !isLevelDialog || !isProtocolDialog || !isUpdateDialog || !isAddTeacherDialog
                || !isMedalDialog || !isHaveTimeDialog) {
            return;
        }

        if (msgDialog != null && msgDialog.isShowing()) {
            msgDialog.dismiss();
        }

        // Market orders get one of two market dialogs, neither kept in parentClassDialog. The add
        // variant is used only when no teacher has been added and a customer link exists.
        if (parentClassData.getIsMarketOrder() == 1) {
            if (parentClassData.getIsAddTeacher() == 0 && !TextUtils.isEmpty(parentClassData.getCustomerLink())) {
                ParentClassMarketAddDialog parentClassDialog = new ParentClassMarketAddDialog(getActivity(), parentClassData);
                parentClassDialog.show();
            } else {
                ParentClassMarketDialog parentClassDialog = new ParentClassMarketDialog(getActivity(), parentClassData);
                parentClassDialog.show();
            }
        } else {
            parentClassDialog = new ParentClassDialog(getActivity(), parentClassData);
            parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {

                @Override
                public void onAddTeacherClick() {
                    parentClassDialog.addTeacher();
                }

                @Override
                public void onCloseClick() {
                    // Only the non-market dialog reports closing. This releases the pop-ups that
                    // wait on isHaveTimeDialog.
                    isHaveTimeDialog = true;
                }

                @Override
                public void onSaveImageClick() {
                    parentClassDialog.saveImage();
                }
            });
            parentClassDialog.show();
        }

        // Set for the market dialogs as well, which stops getParentClassList from requesting
        // again.
        parentClassDialogShowed = true;
    }

    /**
     * 创建缩放动画
     */
    private void setScaleAnimation(Button btn) {
        // Scales from 90% to 110% about the view's centre. With a 1000 ms duration and REVERSE
        // repeat, one full pulse takes 2 s and it never stops.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        btn.startAnimation(scaleAnimation);
    }

    private void setFlowScrollListener() {
        entryProcessBar.setTotalCount(8);
        flowScrollView.setNestedScrollingEnabled(false);
        // Posted so the width is read after layout; before layout getWidth() is 0, which is why
        // there is a 48dp fallback below.
        topNewImage1.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    int screenWidth = getScreenWidth(getContext());
                    int childWith = topNewImage1.getWidth();
                    // Only a zero width falls back to 48dp; any measured width is used as is.
                    if (childWith == 0) {
                        childWith = SQDeviceInfoUtil.dp2Px(getContext(), 48);
                    }
                    // Gap chosen so four and a half children plus four gaps fill the screen width
                    // less 20dp, leaving the fifth child cut in half. Example: screen 1080px,
                    // child 144px, 20dp = 60px at 3x density: 1080 - 648 - 60 = 372, so the gap is
                    // 93px. A negative result means children wider than the screen allows.
                    int horizontalSpacing = (int) ((screenWidth - childWith * 4.5) - SQDeviceInfoUtil.dp2Px(getContext(), 20));
                    mFlow.setHorizontalGap(horizontalSpacing / 4);
                }
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the entry
        // bar never moves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flowScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int scrollOffset = flowScrollView.getScrollX();
                    int range = 0;
                    int childCount = flowScrollView.getChildCount();
                    if (childCount > 0) {
                        int totalContentWidth = flowScrollView.getChildAt(0).getWidth();
                        int viewportWidth = flowScrollView.getWidth() - (flowScrollView.getPaddingLeft() + flowScrollView.getPaddingRight());
                        // Range is 0 when the content fits inside the padded viewport, which
                        // leaves nothing to scroll.
                        range = Math.max(0, totalContentWidth - viewportWidth);
                    }

                    // Skipping a zero range avoids dividing by zero. Progress runs from 0 at the
                    // left edge to 1 at the right. Example: content 2000, viewport 1000, scrollX
                    // 500 gives 0.5.
                    if (range > 0) {
                        float p = (float) scrollOffset / range;
                        entryProcessBar.setProgress(p);
                    }
                }
            });
        }
    }

    public void handleKnowledgeState(HomeBean homeBean) {
        // Only 1 shows the knowledge header; 2 and any other value share the default branch.
        switch (homeBean.getKnowledgeShowType()) {
            case 1: // 显示文创
                setTopHeadLayout(true);
                // 在这里处理显示文创的逻辑
                int progress = calculateProgressPercentage(homeBean.getTodayReadTime(), homeBean.getKnowledgeUnlockDuration());
                // 更新UI
                readProgressBar.setProgress(progress);
                tvReadPercent.setText(progress + "%");
                // True only at exactly 100, which calculateProgressPercentage reaches only once
                // reading time has covered the full unlock duration.
                boolean canClick = progress == 100;
                View ivCanRead = getActivity().findViewById(R.id.ivCanRead);
                if (ivCanRead != null) {
                    // canReadClicked is static, so one click hides the badge for every instance of
                    // this fragment until the process ends.
                    if (canClick && !canReadClicked) {
                        ivCanRead.setVisibility(View.VISIBLE);
                    } else {
                        ivCanRead.setVisibility(View.GONE);
                    }
                }


                // 可以设置点击事件等
                View viewById = getActivity().findViewById(R.id.llWengChang);
                if (viewById != null) {
                    // The listener keeps the canClick value from this call, so this method must
                    // run again for a click to see new progress.
                    viewById.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (canClick) {//可以
                                ReadFragment.canReadClicked = true;
                                mobClickWenChang();
                                startActivity(new Intent(getContext(), KnowledgeContainActivity.class));
                            } else {//不可以
                                // The dialog is built once; the minute count comes from the first
                                // build only. Integer division turns seconds into whole minutes,
                                // e.g. 150 becomes 2.
                                if (mKnowledgeEntryDialog == null) {
                                    mKnowledgeEntryDialog = new KnowledgeEntryDialog(getContext(), ReadFragment.this.homeBean.getKnowledgeUnlockDuration() / 60);
                                }
                                SoundUtils.getInstance().playMp3(R.raw.knowledge_no_unlock);
                                mKnowledgeEntryDialog.show();
                            }
                        }
                    });
                }
                // This only ever shows the school row; nothing here hides it again.
                SharedPreferences preferences = getContext().getSharedPreferences("学校", Context.MODE_PRIVATE);
                boolean isSchool = preferences.getBoolean("isSchool", false);
                // Either a stored school flag or a non-null school name in the loaded article list
                // is enough.
                if (isSchool || (articleList != null && articleList.getUserInfo().getSchoolName() != null)) {
                    homeSchoolLl.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            default:
                setTopHeadLayout(false);
                // 在这里处理默认状态的逻辑
                break;
        }
    }

    /**
     * 计算阅读进度百分比
     *
     * @param todayReadTime             今日已阅读时长（秒）
     * @param knowledgeUnlockDuration   知识内容解锁所需时长（秒）
     * @return 阅读进度百分比（0-100）
     */
    public int calculateProgressPercentage(Integer todayReadTime, Integer knowledgeUnlockDuration) {
        // 防止除以0的情况
        if (knowledgeUnlockDuration == 0) {
            // Example: 450 of 600 seconds gives 75; 599 of 600 floors to 99; 1200 of 600 gives
            // 200, capped to 100.
            return 0;
        }

        // 计算百分比并向下取整
        int percentage = (int) Math.floor((double) todayReadTime / knowledgeUnlockDuration * 100);

        // 确保百分比不超过100
        return Math.min(percentage, 100);
    }


    private void setTopHeadLayout(boolean showKnowledge) {
        if (showKnowledge) {
            topItemLayout.setVisibility(View.GONE);
            topItemLayoutKnowledge.setVisibility(View.VISIBLE);
            ivKnowledgeEntry.setVisibility(View.GONE);
        } else {
            topItemLayout.setVisibility(View.VISIBLE);
            topItemLayoutKnowledge.setVisibility(View.GONE);
            // The knowledge entry icon is shown only while the school row is hidden, so the school
            // row's visibility must be settled before this runs.
            if (homeSchoolLl.getVisibility()!=View.VISIBLE){
                ivKnowledgeEntry.setVisibility(View.VISIBLE);
            }
        }
        // Both dog views are reloaded as animated GIFs on every header change.
        setDogImageResource(didTodayCheckIn, canGetCoin);
    }

    private void setDogImageResource(boolean didTodayCheckIn, boolean canGetCoin) {
        Glide.with(getContext()).asGif().load(R.drawable.ic_dog_ai_gif_big).into(ivDog2);
        Glide.with(getContext()).asGif().load(R.drawable.ic_dog_ai_gif_small).into(ivDog);
    }

    public void mainSvScroll() {
        try {
            // Posted so recommendLl has a laid-out top before the scroll target is read.
            recommendLl.post(new Runnable() {
                @Override
                public void run() {
                    int top = recommendLl.getTop();
                    mainSv.smoothScrollTo(0, top);
                }
            });
        } catch (Exception e) {

        }
    }

    public void setCloudBannerVisibility(boolean isShow, String url) {
        if (isShow) {
            ivCloudTopLayout.setVisibility(View.VISIBLE);
        } else {
            ivCloudTopLayout.setVisibility(View.GONE);
        }
        // The click listener is set even when the banner is hidden. A null url makes clicks do
        // nothing.
        ivCloudTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url != null) {
                    XhsWebActivity.Companion.goXhsWebActivity(getContext(), "", url, -1);
                }
            }
        });
    }

    private void getLabelInfo() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUid("articleListV2/getLabelInfoV2", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Responses can arrive after the fragment is gone; returning early avoids
                        // touching views or a null context.
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            ReadLabelInfo data = JSON.parseObject(httpResult.getDataStr(), ReadLabelInfo.class);
                            initLabelInfo(data);
                        } else {
                            CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (isDestroyed()) {
                            return;
                        }
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    public void mobClickWenChang() {
        MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_LiteratureKnowledge", null);
    }

    /**
     * Opens the reading-time screen only on the current tab, with no review dialog showing,
     * outside the new-user or video guide, with the cloud teacher dialog not showing, and with
     * every listed dialog flag already set.
     */
    public void showRemindTimerDialog() {
        if (!isCurrentTab() || isDestroyed()) {
            return;
        }
        if (reviewDialog != null && reviewDialog.isShowing()) {
            return;
        }
        if (!isReadRemindDialog) {
            return;
        } else if (isNewLeadingOrVideoLeading()) {
            return;
        } else if (!isIPVideoDialog) {
            return;
        } else if (isCloudTeacherRemindDialogShow) {
            return;
        } else if (!isLevelDialog) {
            return;
        } else if (!isProtocolDialog) {
            return;
        } else if (!isUpdateDialog) {
            return;
        } else if (!isAddTeacherDialog) {
            return;
        } else if (!isMedalDialog) {
            return;
        } else if (!isHaveTimeDialog) {
            return;
        } else if (!isEyeDialog) {
            return;
        } else if (!isVIPAlertDialog) {
            return;
        } else if (!isMsgRemindDialog) {
            return;
        } else if (!isVideoDialog) {
            return;
        } else if (!isDecorateDialog) {
            return;
        } else if (!isReviewDialog) {
            return;
        } else if (!isWatchTeacherVideoDialog) {
            return;
        }

        isReadRemindDialog = true;
        // Makes sure this fragment instance opens the reading-time screen at most once.
        if (!hasShowReadRemindDialog) {
            hasShowReadRemindDialog = true;
            Intent intent = new Intent(getContext(), SelectReadingTimeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 事件统计。
     */
    public void trackEvent(String source, String type, String apiEndpoint) {
        // requireContext() throws IllegalStateException if the fragment has been detached by the
        // time this callback runs. Nothing is sent when idDiff is null.
        AnalyticsManager.getIdDiff(requireContext(), idDiff -> {
            if (idDiff != null) {
                HashMap map = new HashMap<>();
                map.put("userId", SPManager.getUid(requireContext()));
                map.put("source", source);
                map.put("idDiff", idDiff);
                map.put("type", type);
                AnalyticsManager.requestApi(requireContext(), apiEndpoint, map);
            }
        });
    }

    private void getReadProcess() {
        // Reads and clears the flag in one step, so only the first request reports firstOpen=true
        // and later ones send false.
        boolean isFirstOpen = TopLevelUtilsKt.getFirstOpen().getAndSet(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("firstOpen", isFirstOpen + "");
        ApiService.getInstance(getContext())
                .getUid("readProgress/info", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Skips updates once the fragment is no longer attached.
                        if (!isAdded()) {
                            return;
                        }
                        JSONObject body = response.body();
                        HttpResult httpResult = new HttpResult(body);
                        if (httpResult.isSuccess()) {
                            ReadProgressModel readProgressModel = JSON.parseObject(httpResult.getDataStr(), ReadProgressModel.class);
                            if (readProgressModel != null) {
                                mReadProcessView.setReadProcess(readProgressModel);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    private void getReadProgressState() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUid("readProgress/getReadProgressChangeStatus", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (!isAdded()) {
                            return;
                        }
                        JSONObject body = response.body();
                        HttpResult httpResult = new HttpResult(body);
                        if (httpResult.isSuccess()) {
                            ReadProgressChangeStatus status = JSON.parseObject(httpResult.getDataStr(), ReadProgressChangeStatus.class);
                            if (status != null) {
                                // Status 0 means nothing changed and shows no dialog; any other
                                // value is passed to the dialog as is.
                                if (status.getStatus() != 0) {
                                    showReadProgressDialog(status.getStatus());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    private void showReadProgressDialog(int status) {
        // On the dialog callback: mark it handled, report completion to the server, and drop the
        // reference.
        readProgressDialog = DialogUtils.INSTANCE.showReadProgressUpgradeDialog(getContext(), status, dialog -> {
            isReadPorgressDialog = true;
            postReadProgressState();
            readProgressDialog = null;
        });
    }

    /**
     * The result is ignored both on success and on failure.
     */
    private void postReadProgressState() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUid("readProgress/reportMedalPopupCompletion", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    /**
     * The labels are stored even if none matches the default; in that case the spinner text,
     * current label and list stay unchanged.
     */
    private void initLabelInfo(ReadLabelInfo readLabelInfo) {
        int defaultLabelValue = readLabelInfo.getDefaultLabel();
        mReadLabels = readLabelInfo.getLabels();
        for (Label label : readLabelInfo.getLabels()) {
            // The first label whose value equals the default wins; later duplicates are never
            // looked at.
            if (label.getLabelValue() == defaultLabelValue) {
                spinnerLaberl.setText(label.getLabelName());
                switchTagList(label.getLabelValue());
                currentLable = label;
                defaultLabel = currentLable;
                return;
            }
        }
    }

    /**
     * 开课视频弹窗弹出逻辑
     */
    private void getOperationVideo() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUid("userTeacherVideoPlayInfo/getByUserId", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            OpeningVideoData data = JSON.parseObject(httpResult.getDataStr(), OpeningVideoData.class);
                            if (data != null) {
                                // An empty or null video url ends the check with no dialog and no
                                // toast.
                                if (TextUtils.isEmpty(data.getOpeningVideoUrl())) {
                                    // 过滤空链接
                                    return;
                                }

                                //满足nextPlayTime小于当前时间
                                String strNextPlayTime = data.getNextPlayTime();
                                // A null next play time means there is no waiting period.
                                if (strNextPlayTime != null) {

                                    Date nextPlayTime;
                                    try {
                                        // Expects "yyyy-MM-dd HH:mm:ss" read in the device's
                                        // default time zone and locale. Text that cannot be parsed
                                        // drops the dialog instead of showing it early.
                                        nextPlayTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(strNextPlayTime);
                                        if (nextPlayTime != null && new Date().before(nextPlayTime)) {
                                            // 播放时间未到
                                            return;
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }

                                // Only isPlay == 1 shows the dialog. The url is passed twice: once
                                // for playback and once for reporting progress.
                                if (data.isPlay() == 1) {
                                    showWatchTeacherVideoDialog(data.getOpeningVideoUrl(), data.getGroupId(), data.getTeacherId(), data.getOpeningVideoUrl());
                                }
                            }
                        } else {
                            CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    private void submitUserVideoPlayProcess(int playStatus, int groupId, int teacherId, String url) {
        // An Object map keeps the ids as numbers in the getUidV2 request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("process", playStatus);
        params.put("groupId", groupId);
        params.put("teacherId", teacherId);
        params.put("openingVideoUrl", url);
        ApiService.getInstance(getContext())
                .getUidV2("userTeacherVideoPlayInfo/syncUserVideoPlayProcess", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (!httpResult.isSuccess()) {
                            CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    private void getHomeMedal() {
        HashMap<String, Object> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUidV2("badge/checkHomeBadge", params)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            MedalWearModel data = JSON.parseObject(httpResult.getDataStr(), MedalWearModel.class);
                            // 判断是否弹窗
                            if (data != null) {
                                // The badge log is sent before the dialog, so it is logged even if
                                // the dialog never appears.
                                HashMap map = new HashMap<>();
                                map.put("badgeId", data.getId() + "");
                                AnalyticsManager.INSTANCE.pushLogWithIdType(getContext(), "logs/haveBadge", map);
                                showMedalGetDialog(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    private boolean isNewLeadingOrVideoLeading() {
        return false;
    }

    public static void judgeInterval() {
        return;
    }

    /**
     * 设置观察界面狗狗点击
     */
    private void setDogAnimationClick() {
        return;
    }

    /**
     * 新获得勋章界面
     * 展示界面条件为：IP视频弹窗已退出；年级弹窗已退出；云教师提醒未展示；首次选择协议同意；更新未展示；勋章未展示
     */
    private void showMedalGetDialog(MedalWearModel checkResponse) {
        // Every check must pass: the other dialogs' flags must all be true, and no cloud teacher
        // reminder may be showing.
        if (isNewLeadingOrVideoLeading()) {
            return;
        }
        if (!isIPVideoDialog) {
            return;
        }

        if (isCloudTeacherRemindDialogShow) {
            return;
        }
        if (!isLevelDialog) {
            return;
        }
        if (!isProtocolDialog) {
            return;
        }
        if (!isUpdateDialog) {
            return;
        }
        if (!isMedalDialog) {
            return;
        }
        // Cleared before showing so a second call cannot stack another medal dialog. The dismiss
        // callback sets it back.
        isMedalDialog = false;

        mMedalWearDialog = MedalDialogKt.showMedalGetDialog(requireContext(), checkResponse, true, new Function2<MedalWearModel, Integer, Boolean>() {
            @Override
            public Boolean invoke(MedalWearModel medalWearModel, Integer type) {
                // Type 0 shares the medal and 1 wears it. Any other type does nothing.
                if (type == 0) {
                    shareMedal(checkResponse);
                } else if (type == 1) {
                    wearMedal(checkResponse);
                }
                return false;
            }
        }, dialog -> {
            isMedalDialog = true;

            return;
        });
    }

    private void getMqttSignature() {
        // Once a signature is held, no further request is sent. Calls made before the first
        // response arrives can still each send one.
        if (mqttSignatureAtomicReference.get() != null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        int uid = TopLevelUtilsKt.getMyUidFormSP(getContext());
        // A uid of 0 is treated as no signed-in user, and no request is made.
        if (uid == 0) {
            return;
        }
        map.put("userId", uid + "");
        map.put("type", "app");
        ApiService.getInstance(getContext()).getUid("mqtt/getSignature", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The response can arrive after the fragment is destroyed, so it is dropped then.
                if (isDestroyed()) return;

                HttpResult mHttpResult = new HttpResult(response.body());
                if (mHttpResult.isSuccess()) {
                    // getAndSet returns the previous value, so only the response that stores the
                    // first signature starts the connection. Later responses replace the stored
                    // signature without reconnecting.
                    if (mqttSignatureAtomicReference.getAndSet(com.alibaba.fastjson.JSON.parseObject(mHttpResult.getDataStr(), MqttSignature.class)) == null) {
                        connectMqtt();
                    }
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.e("mqtt", "" + t.getMessage());
                t.printStackTrace();
            }
        });
    }

    private void connectMqtt() {
        HashMap<String, String> map = new HashMap<>();
        int uid = TopLevelUtilsKt.getMyUidFormSP(getContext());
        if (uid == 0) {
            return;
        }
        map.put("userId", uid + "");
        ApiService.getInstance(getContext()).getUid("mqtt/startConnect", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) return;

                HttpResult mHttpResult = new HttpResult(response.body());
                if (mHttpResult.isSuccess()) {
                    TopicBean bean = com.alibaba.fastjson.JSON.parseObject(mHttpResult.getDataStr(), TopicBean.class);
                    if (bean != null) {
                        MqttCenter.Companion.getInstance().setRemoteTopic(bean.getServerId(), bean.getWebId());
                        // Connects with whatever signature is stored at this moment. Without a
                        // signature, or once the fragment is detached and has no context, only the
                        // remote topics are set.
                        if (mqttSignatureAtomicReference.get() != null) {
                            if (getContext() != null) {
                                MqttCenter.Companion.getInstance().connectMqtt(getContext(), mqttSignatureAtomicReference.get());
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.e("mqtt", "" + t.getMessage());
                t.printStackTrace();
            }
        });
    }



    public void showCloudRemindDialog(SelfReadingStatusMessage selfReadingStatusMessage) {
        // The reminder is shown only while the fragment is visible to the user.
        if (isVisibleToUser()) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            CloudTeacherRemindDialog.show(activity, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    isCloudTeacherRemindDialogShow = false;
                    return null;
                }
            });
            // Set after the reminder is shown and cleared only by its second callback. While it is
            // set, the medal dialog is held back.
            isCloudTeacherRemindDialogShow = true;
        }
    }

    private void setResultListener() {
        // The listener is bound to this fragment's lifecycle. A result under this key reloads the
        // cloud read info.
        getParentFragmentManager().setFragmentResultListener("REFRESH_KEY", this, (s, bundle) -> {
            if ("REFRESH_KEY".equals(s)) {
                readViewModel.getCloudReadInfo();
            }
        });
    }


    private void showTestThousandsDialog() {
        JisuanDialog dialog = new JisuanDialog(getContext());
        // The dialog ignores back presses and outside touches, so only its two buttons can close
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftBtnText("取消").setRightBtnText("确认").setCalculateOnRight(true);
        dialog.setOnClickBottomListener(new JisuanDialog.OnClickBottomListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                HashMap<String, String> map = new HashMap<>();
                // The test is cleared first. The test activity opens only if that succeeds, and
                // the dialog closes whatever the outcome.
                ApiService.getInstance(requireContext()).getUid("testWord/cleanTest", map).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult mHttpResult = new HttpResult(response.body());
                        if (mHttpResult.isSuccess()) {
                            startActivity(new Intent(getContext(), TestThousandsActivity.class));
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        dialog.dismiss();
                    }
                });

            }
        }).show();
    }

    /**
     * 上报拒绝重测
     */
    private void reportRefuseRetest() {
        HashMap<String, String> map = new HashMap<>();
        // Uses the application context, so the report does not depend on the fragment still being
        // attached. Its response and any failure are ignored.
        ApiService.getInstance(QDApplication.getContext()).getUid("testWord/refuseRemindRetest", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }


}
