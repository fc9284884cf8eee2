package com.pelralia.melmenex.Fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import com.pelralia.melmenex.adapter.NewWordAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.BannerBean;
import com.pelralia.melmenex.bean.DisLikeReasonBean;
import com.pelralia.melmenex.bean.HistoryVideoBean;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.bean.NewArticleBean;
import com.pelralia.melmenex.bean.NewMore;
import com.pelralia.melmenex.bean.TimeZoneBean;
import com.pelralia.melmenex.mqtt.MqttSignature;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private Handler timerHandler;
    private NewWordAdapter.MyClickListener mListener = new NewWordAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
        }
    };
    private boolean parentClassDialogShowed = false;

    private AtomicReference<MqttSignature> mqttSignatureAtomicReference = new AtomicReference<>();

    private final int RECOMMEND_ALL = 0;
    private final int RECOMMEND_ONE_THREE = 1;
    private final int RECOMMEND_FOUR_SIX = 2;
    private final int RECOMMEND_SEVEN_TEN = 3;
    private final int RECOMMEND_LIKE = 4;
    private boolean cancelReview = false;
    private boolean newCancelReview = false;
    /**
     * Holds one of the RECOMMEND_* values 0–4 and starts at RECOMMEND_ALL.
     */
    private int mType = RECOMMEND_ALL;
    private ArrayList<More> saveRecommendList = new ArrayList<>();
    private ArrayList<More> recomList = new ArrayList<>();
    private ArrayList<More> moreList = new ArrayList<More>();
    private ArrayList<BannerBean> beanArrayList = new ArrayList<>();
    private boolean first = true;
    /**
     * Page counters start at 1.
     */
    private Integer currentPage = 1;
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
    private boolean isCompletedDraw = false;

    private List<TimeZoneBean> countryItems = new ArrayList<>();
    private ArrayList<String> countryList = new ArrayList<>();

    private List<TimeZoneBean> cityItems = new ArrayList<>();
    private ArrayList<String> cityList = new ArrayList<>();
    private ArrayList<Integer> cityIdList = new ArrayList<>();
    private ArrayList<String> zoneCodeList = new ArrayList<>();
    private ArrayList<DisLikeReasonBean> reasonList = new ArrayList<>();
    private ArrayList<NewArticleBean> saveNewDataList = new ArrayList<>();
    private ArrayList<NewArticleBean> dataList = new ArrayList<>();
    private ArrayList<NewMore> saveNewRecommendList = new ArrayList<>();
    private ArrayList<NewMore> newRecomList = new ArrayList<>();

    private int sourceType = 2;
    private boolean isVip = false;
    private boolean didTodayCheckIn = false;
    private boolean canGetCoin = false;

    private boolean isLevelDialog = true;
    private boolean isProtocolDialog = true;
    private boolean isUpdateDialog = true;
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
    private float currentY = 0;

    private boolean isSendDeviceToken = false;

    private final int SHOW_TAB_STATE_INIT = -1;
    private final int SHOW_TAB_STATE_HIDE = 0;
    private final int SHOW_TAB_STATE_SHOW = 1;
    /**
     * Starts at -1 (SHOW_TAB_STATE_INIT), distinct from both hide (0) and show (1).
     */
    private int showLikeTab = SHOW_TAB_STATE_INIT;

    private int skipRequestMedalCount = 0;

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

}
