/*
 * Shows the voice messages a user has received in three tabs: works, teacher and dog. Each tab has
 * its own list, and the user can record, play, delete and send a voice reply for each row. At
 * start, three userGetV2 requests fill the lists, and once all have answered, showLoadedTabs picks
 * the tab to show from the unread counts. Adapters report a row through setSelectedNum and send
 * actions as mHandler messages; the activity then works on the wav/mp3 pair named from currentTab
 * and that row. The shared IdealRecorder records each take, its listener converts the saved wav to
 * mp3 and may finish a pending send, and OkHttp uploads it.
 */
package com.pelralia.melmenex.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.constants.Converts;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.Reply7DogRvAdapter;
import com.pelralia.melmenex.adapter.ReplyDogRvAdapter;
import com.pelralia.melmenex.adapter.ReplyItemRvAdapter;
import com.pelralia.melmenex.base.BaseResponse;
import com.pelralia.melmenex.base.SqBaseActivity;
import com.pelralia.melmenex.bean.HomeBean;
import com.pelralia.melmenex.bean.SingleVoiceMessage;
import com.pelralia.melmenex.bean.UserGetMsg;
import com.pelralia.melmenex.bean.VoiceMessageList;
import com.pelralia.melmenex.bean.VoiceMessageListBean;
import com.pelralia.melmenex.dialog.DogMsgGiftDialog;
import com.pelralia.melmenex.dialog.MsgExitDialog;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.UploadRecordUtils;
import com.pelralia.melmenex.utils.idealrecorder.IdealRecorder;
import com.pelralia.melmenex.utils.idealrecorder.StatusListener;
import com.pelralia.melmenex.view.CustomToast;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//接收老师回复的语音留言、毛球倒霉狗狗的语音留言列表
@RuntimePermissions
public class ReplyListActivity extends SqBaseActivity implements ReplyItemRvAdapter.OnClickListener {

    //Handler的消息类型
    public static final int RECORD_START = 0;
    public static final int RECORD_END = 1;
    public static final int PLAY = 2;
    public static final int DELETE = 3;
    public static final int SEND = 4;
    public static final int STOP_PLAY = 5;  //点击了其他item的播放
    public static final int JUMP_DETAIL = 6;  //跳转录音详情
    /**
     * No case in MyHandler matches this value, so a message carrying it does nothing there.
     */
    public static final int DEFAULT = -1;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.rv_works)
    RecyclerView rvWorks;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.ck_msg_remind)
    CheckBox ckMsgRemind;
    @BindView(R.id.tv_works)
    TextView tvWorks;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_works_red)
    TextView tvWorksRed;
    @BindView(R.id.tv_teacher_red)
    TextView tvTeacherRed;
    @BindView(R.id.ll_works)
    View llWorks;
    @BindView(R.id.ll_teacher)
    View llTeacher;
    @BindView(R.id.ll_dog)
    View llDog;
    @BindView(R.id.tv_dog)
    TextView tvDog;
    @BindView(R.id.tab_layout)
    View tabLayout;
    @BindView(R.id.iv_empty)
    View ivEmpty;
    @BindView(R.id.tv_dog_red)
    TextView tvDogRed;
    @BindView(R.id.rv_dog)
    RecyclerView rvDog;
    /**
     * Works and teacher rows both use ReplyItemRvAdapter, built with false for works and true for
     * teacher. The dog tab uses one of two dog adapters, chosen by is7DayVip when initRvDog runs.
     */
    private ReplyItemRvAdapter mWorksAdapter;
    private ReplyItemRvAdapter mTeacherAdapter;
    private ReplyDogRvAdapter mDogAdapter;
    private Reply7DogRvAdapter mDog7Adapter;
    private MsgExitDialog exitDialog;
    /**
     * These lists are refilled in place with clear and addAll and never replaced, so the list
     * objects handed to the adapters stay the same for the life of the activity.
     */
    private ArrayList<VoiceMessageListBean> worksList = new ArrayList<>();
    private ArrayList<VoiceMessageListBean> teacherList = new ArrayList<>();
    private ArrayList<VoiceMessageListBean> dogList = new ArrayList<>();
    /**
     * Row last reported through setSelectedNum. Handler actions and startRecord use it together
     * with currentTab to name that row's audio files, so it must be set before any such message
     * arrives.
     */
    private int selectPos = 0;
    // The row whose send was tapped while still recording; it is uploaded once the take is saved
    // and its conversion has ended, and -1 when none waits.
    private int sendAfterSavePos = -1;
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    /**
     * Sixty-second countdown started when recording begins and cancelled when it stops.
     */
    private TimeCount time;
    /**
     * Holds only the most recent userGetV2 request, so onPause can cancel only that one.
     */
    private Call<JSONObject> call;

    /**
     * Tab ids. Teacher and dog are also sent as the msgType query value in getData, while works
     * sends no msgType at all.
     */
    public static final int TAB_WORKS = 1;
    public static final int TAB_TEACHER = 2;
    public static final int TAB_DOG = 3;

    /**
     * Starting value only; showLoadedTabs overwrites it once the three start-up loads have
     * answered.
     */
    private int currentTab = TAB_TEACHER;

    //未读的消息数
    private int worksUnReadNum = 0;
    private int teacherUnReadNum = 0;
    private int dogUnReadNum = 0;
    /**
     * Time of the last accepted reminder checkbox click, compared against CLICK_DEBOUNCE_TIME
     * (1000 ms).
     */
    private long lastCheckBoxClickTime = 0;

    private static final long CLICK_DEBOUNCE_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_list);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The back button goes through the same unread check as the hardware back key instead of
        // finishing at once.
        backBtn.setOnClickListener(view -> checkUnReadMsg());
        initTab();
        initRvWorks();
        initRvTeacher();
        initMsgRemindCheckBox();
        // One request per tab. Their answers can come in any order, because showLoadedTabs waits
        // until requestCount reaches 3 before laying out the tabs.
        getData(TAB_WORKS);
        getData(TAB_TEACHER);
        getData(TAB_DOG);
        // setRecord creates idealRecorder, which the tab listeners and handler actions call. Those
        // can only fire after onCreate returns, so it is ready in time.
        setRecord();
        // Reloads only the current tab. The reply raises requestCount again, so showLoadedTabs
        // re-picks the visible tab after it.
        refreshImage.setOnClickListener(view -> {
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                getData(currentTab);
            } else {
                itemLayout.setVisibility(View.VISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Tab clicks are ignored while a take is recording. Otherwise onStopRecording and the deferred
     * send would use the new tab's adapter and lists for a take named after the old tab.
     */
    private void initTab() {
        llWorks.setOnClickListener(view -> {
            if (currentTab != TAB_WORKS && !idealRecorder.isRecording()) {
                switchTabStatus(TAB_WORKS);
            }
        });
        llTeacher.setOnClickListener(view -> {
            if (currentTab != TAB_TEACHER && !idealRecorder.isRecording()) {
                switchTabStatus(TAB_TEACHER);
            }
        });
        llDog.setOnClickListener(view -> {
            if (currentTab != TAB_DOG && !idealRecorder.isRecording()) {
                switchTabStatus(TAB_DOG);
            }
        });
    }

    /**
     * Highlights the header of currentTab. For teacher and dog it also shows only that tab's list;
     * for works it leaves list visibility to the caller, switchTabStatus or showLoadedTabs.
     */
    private void setTabBg() {
        if (currentTab == TAB_WORKS) {
            llWorks.setBackgroundResource(R.drawable.gradient_73d1ff_to_478aff_corner20);
            tvWorks.setTextColor(ContextCompat.getColor(this, R.color.white));
            llTeacher.setBackgroundResource(R.color.transparent);
            tvTeacher.setTextColor(ContextCompat.getColor(this, R.color.color_AEAEB2));
            llDog.setBackgroundResource(R.color.transparent);
            tvDog.setTextColor(ContextCompat.getColor(this, R.color.color_AEAEB2));
        } else if (currentTab == TAB_TEACHER) {
            llWorks.setBackgroundResource(R.color.transparent);
            tvWorks.setTextColor(ContextCompat.getColor(this, R.color.color_AEAEB2));
            llDog.setBackgroundResource(R.color.transparent);
            tvDog.setTextColor(ContextCompat.getColor(this, R.color.color_AEAEB2));
            llTeacher.setBackgroundResource(R.drawable.gradient_73d1ff_to_478aff_corner20);
            tvTeacher.setTextColor(ContextCompat.getColor(this, R.color.white));
            rvTeacher.setVisibility(View.VISIBLE);
            rvWorks.setVisibility(View.GONE);
            rvDog.setVisibility(View.GONE);

        } else {
            llWorks.setBackgroundResource(R.color.transparent);
            tvWorks.setTextColor(ContextCompat.getColor(this, R.color.color_AEAEB2));
            llTeacher.setBackgroundResource(R.color.transparent);
            tvTeacher.setTextColor(ContextCompat.getColor(this, R.color.color_AEAEB2));
            llDog.setBackgroundResource(R.drawable.gradient_73d1ff_to_478aff_corner20);
            tvDog.setTextColor(ContextCompat.getColor(this, R.color.white));
            rvDog.setVisibility(View.VISIBLE);
            rvTeacher.setVisibility(View.GONE);
            rvWorks.setVisibility(View.GONE);
        }
    }

    /**
     * The old tab's playing state is cleared before currentTab changes. stopPlayGif and stopPlay
     * both choose their list and adapter from currentTab, so calling them after the assignment
     * would reset the new tab instead.
     */
    private void switchTabStatus(int clickTabIndex) {
        if (currentTab == clickTabIndex) {
            return;
        }
        if (clickTabIndex == TAB_WORKS) {
            rvTeacher.setVisibility(View.GONE);
            rvDog.setVisibility(View.GONE);
            rvWorks.setVisibility(View.VISIBLE);
            if (worksList.isEmpty()) {
                ivEmpty.setVisibility(View.VISIBLE);
            }
            stopPlayGif();
            stopPlay();
        } else if (clickTabIndex == TAB_TEACHER) {
            rvTeacher.setVisibility(View.VISIBLE);
            rvWorks.setVisibility(View.GONE);
            rvDog.setVisibility(View.GONE);
            if (worksList.isEmpty()) {
                ivEmpty.setVisibility(View.GONE);
            }
            stopPlayGif();
            stopPlay();
        } else {
            rvTeacher.setVisibility(View.GONE);
            rvWorks.setVisibility(View.GONE);
            rvDog.setVisibility(View.VISIBLE);
            if (worksList.isEmpty()) {
                ivEmpty.setVisibility(View.GONE);
            }
            stopPlayGif();
            stopPlay();
        }
        currentTab = clickTabIndex;
        setTabBg();
    }


    /**
     * Stops SoundUtils playback before finishing, so a message does not keep playing after the
     * screen closes.
     */
    private void goBack() {
        SoundUtils.getInstance().stop();
        finish();
    }

    /**
     * With no message details there is nothing to show, so the screen closes straight away. The
     * dialog is made once and reused, and back and outside touches cannot cancel it. The "later"
     * choice logs an analytics event and closes the screen; continueClick does nothing in this
     * class.
     */
    private void showExitDialog(UserGetMsg userGetMsg) {
        if (userGetMsg == null || userGetMsg.getUserMsg() == null) {
            goBack();
            return;
        }
        if (exitDialog == null) {
            exitDialog = new MsgExitDialog(this);
        }
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.setTeacherName(userGetMsg.getUserMsg().getTeacherName())
                .setClickListener(new MsgExitDialog.ClickListener() {
                    @Override
                    public void laterClick() {
                        MobclickAgent.onEvent(ReplyListActivity.this, "Click_MessageListenlater");
                        goBack();
                    }

                    @Override
                    public void continueClick() {
                    }
                });
        exitDialog.show();
    }

    /**
     * Runs for both the back button and the back key. It asks the home page config for new
     * messages: a count above 0 shows the exit dialog, while zero, a missing field, an
     * unsuccessful result or a network failure all close the screen.
     */
    private void checkUnReadMsg() {
        stopPlayGif();
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("resetUserPraiseLevel", "1");
        ApiService.getInstance(QDApplication.getContext()).getUid("config/getHomePageConfig", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The reply can arrive after the activity is gone; in that case no UI is touched.
                if (isDestroyed()) return;
                dismissLoading();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    HomeBean bean = JSON.parseObject(result.getDataStr(), HomeBean.class);
                    if (bean.getUserGetMsg() != null && bean.getUserGetMsg().getNewMsgCount() > 0) {
                        showExitDialog(bean.getUserGetMsg());
                    } else {
                        goBack();
                    }
                } else {
                    goBack();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dismissLoading();
                goBack();
            }
        });
    }

    /**
     * Consumes the back key so the screen closes only through checkUnReadMsg. All other keys
     * return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkUnReadMsg();
            return true;
        }
        return false;
    }

    /**
     * The first call creates the adapter and turns off change animations, so notifyItemChanged
     * redraws a row in place. Later calls only refresh it from worksList.
     */
    private void initRvWorks() {
        if (mWorksAdapter == null) {
            mWorksAdapter = new ReplyItemRvAdapter(worksList, this, mHandler, false);
            rvWorks.setAdapter(mWorksAdapter);
            if (rvWorks.getItemAnimator() != null) {
                ((SimpleItemAnimator) rvWorks.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        } else {
            mWorksAdapter.notifyDataSetChanged();
        }
    }

    private void initRvTeacher() {
        if (mTeacherAdapter == null) {
            mTeacherAdapter = new ReplyItemRvAdapter(teacherList, this, mHandler, true);
            rvTeacher.setAdapter(mTeacherAdapter);
            if (rvTeacher.getItemAnimator() != null) {
                ((SimpleItemAnimator) rvTeacher.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        } else {
            mTeacherAdapter.notifyDataSetChanged();
        }
    }

    //接受daomeigou的新留言后，初始化或刷新数据
    private void initRvDog() {
        // The adapter follows is7DayVip, which is set from groupType "7" in the dog reply. Each
        // variant is created once and registers two listeners: a gift click, which opens the gift
        // dialog as a manual show, and an entry click. The entry click posts a click track (user
        // type 2 for the 7-day variant, 1 for the other) and opens DogDevelopActivity.
        if (is7DayVip) {
            if (mDog7Adapter == null) {
                mDog7Adapter = new Reply7DogRvAdapter(dogList, this, mHandler, false);
                rvDog.setAdapter(mDog7Adapter);
                if (rvDog.getItemAnimator() != null) {
                    ((SimpleItemAnimator) rvDog.getItemAnimator()).setSupportsChangeAnimations(false);
                }
                mDog7Adapter.setGiftClickListener(days -> showDogGiftDialog(days, false));
                mDog7Adapter.setDogInletClickListener(() -> {
                    postClickTrack("7天用户倒霉狗留言页面", 2);
                    startActivity(new Intent(this, DogDevelopActivity.class));
                });
            } else {
                mDog7Adapter.notifyDataSetChanged();
            }
        } else {
            if (mDogAdapter == null) {
                mDogAdapter = new ReplyDogRvAdapter(dogList, this, mHandler, false);
                rvDog.setAdapter(mDogAdapter);
                if (rvDog.getItemAnimator() != null) {
                    ((SimpleItemAnimator) rvDog.getItemAnimator()).setSupportsChangeAnimations(false);
                }
                mDogAdapter.setGiftClickListener(days -> showDogGiftDialog(days, false));
                mDogAdapter.setDogInletClickListener(() -> {
                    postClickTrack("21天用户倒霉狗留言页面", 1);
                    startActivity(new Intent(this, DogDevelopActivity.class));
                });
            } else {
                mDogAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Posts a click event and ignores the outcome, since both callbacks are empty.
     */
    private void postClickTrack(String frompage, int userType) {
        JSONObject object = new JSONObject();
        object.put("frompage", frompage);
        object.put("userType", String.valueOf(userType));
        ApiService.getInstance(this).jsonCookieUidPost("haplessdog/clicktrack", object.toString())
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                    }
                });
    }


    /**
     * Counts userGetV2 answers, successes and failures alike. It is never reset, so after the
     * first three every later answer finds it at 3 or more.
     */
    private int requestCount = 0;

    /**
     * Loads one tab's messages. A success whose userGet list is missing or empty leaves that tab's
     * list, unread count and badge unchanged, so a tab that already had rows keeps them.
     */
    private void getData(int msgType) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        if (TAB_WORKS != msgType) {
            map.put("msgType", String.valueOf(msgType));
        }
        call = ApiService.getInstance(this).getUid("voiceMessageRecord/userGetV2", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Counted before the body is checked, so the layout in showLoadedTabs still
                // happens when one of the three start-up requests fails.
                requestCount++;
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // itemLayout is shown on failure and hidden on success.
                    itemLayout.setVisibility(View.INVISIBLE);
                    VoiceMessageList list = JSON.parseObject(result.getDataStr(), VoiceMessageList.class);
                    List<VoiceMessageListBean> userGetList = list.getUserGet();
                    if (userGetList != null && !userGetList.isEmpty()) {
                        if (msgType == TAB_TEACHER) {
                            teacherUnReadNum = list.getUnReadNumAll();
                            teacherList.clear();
                            teacherList.addAll(userGetList);
                        } else if (msgType == TAB_WORKS) {
                            worksUnReadNum = list.getUnReadNumAll();
                            worksList.clear();
                            worksList.addAll(userGetList);
                        } else {
                            is7DayVip = "7".equals(list.getGroupType());   //当前用户的倒霉狗新功能vip状态 true or false
                            initRvDog();   //刷新页面，使vip、新用户动作不同的数据正确显示
                            dogUnReadNum = list.getUnReadNumAll();
                            List<Integer> daomeigouDays = list.getDaomeigouDays();
                            // The gift dialog opens by itself only when the server asks for a
                            // popup (ifPopUpWindow == 1) and sends at least one day. It uses the
                            // last day in the list: days [3, 7, 14] open it for 14.
                            if (daomeigouDays != null && !daomeigouDays.isEmpty() && list.getIfPopUpWindow() == 1) {
                                showDogGiftDialog(daomeigouDays.get(daomeigouDays.size() - 1), true);
                            }
                            // setMsgData goes to the adapter initRvDog just created for the
                            // current is7DayVip value, so initRvDog has to run before this line.
                            if (is7DayVip) {
                                mDog7Adapter.setMsgData(list);
                            } else {
                                mDogAdapter.setMsgData(list);
                            }
                            dogList.clear();
                            dogList.addAll(userGetList);
                        }
                        // Badges change only for tabs whose reply carried rows.
                        setTabMsgRed(msgType);
                    }
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                showLoadedTabs();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                requestCount++;
                dismissLoading();
                itemLayout.setVisibility(View.VISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                showLoadedTabs();
            }
        });
    }

    private void showLoadedTabs() {
        // Runs once all three start-up requests have answered or failed and again on every later
        // one, because requestCount only grows. A later refresh therefore re-picks
        // the tab: the dog tab wins if anything there is unread, then teacher, otherwise
        // works.
        if (requestCount >= 3) {
            dismissLoading();
            // Dog and teacher headers and lists hide when their list is empty. The works header
            // stays, and the whole tab bar hides when neither dog nor teacher has rows.
            llDog.setVisibility(dogList.isEmpty() ? View.GONE : View.VISIBLE);
            rvDog.setVisibility(dogList.isEmpty() ? View.GONE : View.VISIBLE);
            llTeacher.setVisibility(teacherList.isEmpty() ? View.GONE : View.VISIBLE);
            rvTeacher.setVisibility(teacherList.isEmpty() ? View.GONE : View.VISIBLE);
            boolean tabEmpty = dogList.isEmpty() && teacherList.isEmpty();
            tabLayout.setVisibility(tabEmpty ? View.GONE : View.VISIBLE);
            // The works unread count plays no part here. For example, dog 0 and teacher 2 unread
            // selects teacher, and dog 0 and teacher 0 selects works even if works has unread
            // rows.
            if (dogUnReadNum > 0) {
                currentTab = TAB_DOG;
                initRvDog();
            } else if (teacherUnReadNum > 0) {
                currentTab = TAB_TEACHER;
                initRvTeacher();
            } else {
                currentTab = TAB_WORKS;
            }
            setTabBg();
            if (worksList.isEmpty()) {
                rvWorks.setVisibility(View.GONE);
                if (currentTab == TAB_WORKS) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    rvTeacher.setVisibility(View.GONE);
                    rvDog.setVisibility(View.GONE);
                }
            } else {
                if (currentTab == TAB_WORKS) {
                    rvWorks.setVisibility(View.VISIBLE);
                    rvTeacher.setVisibility(View.GONE);
                    rvDog.setVisibility(View.GONE);
                }
                initRvWorks();
            }
        }
    }

    /**
     * Writes the tab's unread count into its red badge and shows the badge only for counts above
     * 0. A count of 0 or below hides it.
     */
    private void setTabMsgRed(int msgType) {
        if (TAB_WORKS == msgType) {
            tvWorksRed.setText(String.valueOf(worksUnReadNum));
            tvWorksRed.setVisibility(worksUnReadNum > 0 ? View.VISIBLE : View.GONE);
        } else if (TAB_TEACHER == msgType) {
            tvTeacherRed.setText(String.valueOf(teacherUnReadNum));
            tvTeacherRed.setVisibility(teacherUnReadNum > 0 ? View.VISIBLE : View.GONE);
        } else {
            tvDogRed.setText(String.valueOf(dogUnReadNum));
            tvDogRed.setVisibility(dogUnReadNum > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Static with a weak reference, so queued messages do not keep the activity alive. Cases that
     * act on a row read selectPos from the activity, not from the message.
     */
    static class MyHandler extends Handler {

        WeakReference<ReplyListActivity> weakReference;

        MyHandler(ReplyListActivity activity) {
            weakReference = new WeakReference<ReplyListActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RECORD_START:
                    // Acts as a toggle: if idle, it starts a take after the permission check; if
                    // recording, it stops the take.
                    weakReference.get().checkRecordPermission();
                    break;
                case DELETE:
                    if (weakReference.get().isRecordFileExists(weakReference.get().selectPos)) {
                        weakReference.get().deleteRecordFile(weakReference.get().selectPos);
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), "您暂未录音", 2000);
                    }
                    break;
                case SEND:
                    // Uploads the row's file and clears playback. If there is neither a wav nor an
                    // mp3 on disk for the row, it only shows a toast.
                    if (weakReference.get().isRecordFileExists(weakReference.get().selectPos)) {
                        weakReference.get().uploadRecords(weakReference.get().selectPos);
                        weakReference.get().stopPlay();
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), "录音文件缺失，上传失败", 2000);
                    }
                    break;
                case PLAY:
                    weakReference.get().playAudio(weakReference.get().selectPos);
                    break;
                case STOP_PLAY:
                    weakReference.get().stopPlay();
                    break;
                case JUMP_DETAIL:
                // Both this value and JUMP_DETAIL open the detail screen for selectPos.
                case 7:
                    weakReference.get().jumpToDetail(weakReference.get().selectPos);
                    break;

            }
        }
    }

    /**
     * Always reads worksList, whatever the current tab, so pos must be a valid works row index.
     */
    private void jumpToDetail(int pos) {
        startActivity(new Intent(this, RecordActivity.class)
                .putExtra("recordId", worksList.get(pos).getSoundRecordId())
                .putExtra("title", worksList.get(pos).getTitle())
                .putExtra("tempType", "")
        );
    }

    /**
     * Set at field initialisation, so it already exists when onCreate passes it to the adapters.
     */
    MyHandler mHandler = new MyHandler(this);

    /**
     * Records mono 16 kHz 16-bit PCM from the microphone. The countdown matches the 60000 ms
     * maximum set in initAudioRecorder and ticks each second.
     */
    private void setRecord() {
        idealRecorder = IdealRecorder.getInstance();
        idealRecorder.init(this);
        recordConfig = new IdealRecorder.RecordConfig(
                MediaRecorder.AudioSource.MIC,
                16000,
                android.media.AudioFormat.CHANNEL_IN_MONO,
                android.media.AudioFormat.ENCODING_PCM_16BIT
        );
        time = new TimeCount(60000, 1000);
        initAudioRecorder();
    }

    private boolean is7DayVip = false;   //是否为7天倒霉狗用户

    //使用动态权限申请
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startRecord() {
        SoundUtils.getInstance().stop();
        stopPlayGif();
        // The path is set again for each take because it depends on currentTab and selectPos at
        // this moment. For example, the teacher tab (2) row 2 records to Audio/2_2.wav.
        idealRecorder.setRecordFilePath(getSaveFilePath(selectPos));
        idealRecorder.start();
    }

    /**
     * Sets the recorder options and listener once. The path set here is only a starting default;
     * startRecord replaces it.
     */
    private void initAudioRecorder() {
        idealRecorder.setRecordFilePath(getSaveFilePath(selectPos));
        idealRecorder.setWavFormat(true);
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(60000).setVolumeInterval(100);
        idealRecorder.setStatusListener(new StatusListener() {
            @Override
            public void onStartRecording() {
                time.start();
            }



            @Override
            public void onFileSaveSuccess(String fileUri) {
                //wav转mp3
                File avi = new File(fileUri);
                AndroidAudioConverter.with(ReplyListActivity.this)
                        // Your current audio file
                        .setFile(avi)
                        // Your desired audio format
                        .setFormat(AudioFormat.MP3)
                        // An callback to know when conversion is finished
                        .setCallback(new IConvertCallback() {
                            @Override
                            public void onSuccess(File convertedFile) {
                                Log.d("ReplyListActivity", "文件转码成功,路径是" + convertedFile.getAbsolutePath());
                                if (sendAfterSavePos != -1) uploadRecords(sendAfterSavePos);
                            }

                            @Override
                            public void onFailure(Exception error) {
                                error.toString();
                                Log.d("ReplyListActivity", "convert failed:" + error.getMessage());
                                if (sendAfterSavePos != -1) uploadRecords(sendAfterSavePos);
                            }
                        })
                        // Start conversion
                        .convert();
            }

            @Override
            public void onRecordError(int code, String errorMsg) {
                CustomToast.showToast(QDApplication.getContext(), "录音发生错误", 2000);
            }

            @Override
            public void onRecordData(short[] data, int length) {
            }

            @Override
            public void onVoiceVolume(int volume) {
            }

            @Override
            public void onFileSaveFailed(String error) {
                // A failed save drops the waiting send, so nothing is uploaded for that take.
                sendAfterSavePos = -1;
                CustomToast.showToast(QDApplication.getContext(), "录音文件保存失败", 2000);

            }

            @Override
            public void onStopRecording() {
                // Resets the record button on the current tab's adapter and stops the countdown.
                // onFinish is called directly because CountDownTimer.cancel does not call it.
                if (currentTab == TAB_WORKS) {
                    mWorksAdapter.setRecordEnd();
                } else if (currentTab == TAB_TEACHER) {
                    mTeacherAdapter.setRecordEnd();
                } else {
                    if (is7DayVip) {
                        mDog7Adapter.setRecordEnd();
                    } else {
                        mDogAdapter.setRecordEnd();
                    }
                }
                time.cancel();
                time.onFinish();
            }
        });
    }

    /**
     * Builds the wav path from currentTab and pos: tab 1 row 0 gives <filesDir>/Audio/1_0.wav. If
     * the Audio folder is missing and cannot be created, the file goes straight into the files
     * folder. The same pos on another tab therefore names a different file.
     */
    private String getSaveFilePath(int pos) {
        String fileName = currentTab + "_" + pos;
        Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        String path = getFilesDir() + "/Audio";
        File dir = new File(path);
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                return new File(path, fileName + ".wav").getAbsolutePath();
            } else {
                return new File(getFilesDir(), fileName + ".wav").getAbsolutePath();
            }
        } else {
            return new File(path, fileName + ".wav").getAbsolutePath();
        }
    }

    /**
     * Same folder and name rules as getSaveFilePath with .mp3, so a row's two files differ only in
     * their extension.
     */
    private String getMp3FilePath(int pos) {
        String fileName = currentTab + "_" + pos;
        String path = getFilesDir() + "/Audio";
        File dir = new File(path);
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                return new File(path, fileName + ".mp3").getAbsolutePath();
            } else {
                return new File(getFilesDir(), fileName + ".mp3").getAbsolutePath();
            }
        } else {
            return new File(path, fileName + ".mp3").getAbsolutePath();
        }
    }

    /**
     * True when either format exists for this row on the current tab.
     */
    private boolean isRecordFileExists(int pos) {
        return isMp3RecordFileExists(pos) || isWavRecordFileExists(pos);
    }

    /**
     * Any exception while building or checking the path counts as no file.
     */
    private boolean isWavRecordFileExists(int pos) {
        File file;
        try {
            file = new File(getSaveFilePath(pos));
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private boolean isMp3RecordFileExists(int pos) {
        File file;
        try {
            file = new File(getMp3FilePath(pos));
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Stops a running take and any current sound first, and plays nothing if neither file exists.
     * When playback ends, the completion listener resets play state on whichever tab is current at
     * that time.
     */
    public void playAudio(int pos) {
        if (idealRecorder.isRecording()) {
            idealRecorder.stop();
        }
        SoundUtils.getInstance().stop();
        if (isRecordFileExists(pos)) {
            SoundUtils.getInstance().playOnline(isMp3RecordFileExists(pos) ? getMp3FilePath(pos) : getSaveFilePath(pos), new MediaPlayer.OnCompletionListener() {   //优先播放mp3，否则播放wav
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (currentTab == TAB_WORKS) {
                        mWorksAdapter.setStopPlay();
                    } else if (currentTab == TAB_TEACHER) {
                        mTeacherAdapter.setStopPlay();
                    } else {
                        if (is7DayVip) {
                            mDog7Adapter.setStopPlay();
                        } else {
                            mDogAdapter.setStopPlay();
                        }
                    }
                }
            });
        }
    }

    /**
     * Both callbacks are empty, so the timer only keeps time, and the direct onFinish call in
     * onStopRecording has no effect.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
        }
    }

    /**
     * Clears the playing flag of the first playing entry in the current tab's list and redraws
     * that row. The labelled break stops after that one hit, so any further playing entries stay
     * flagged.
     */
    private void stopPlayGif() {
        if (currentTab == TAB_WORKS) {
            loop:
            for (int i = 0; i < worksList.size(); i++) {
                for (SingleVoiceMessage singleVoice : worksList.get(i).getVoiceMessageRecordV2List()) {
                    if (singleVoice.isPlaying()) {
                        singleVoice.setPlaying(false);
                        mWorksAdapter.notifyItemChanged(i);
                        break loop;
                    }
                }
            }
        } else if (currentTab == TAB_TEACHER) {
            loop:
            for (int i = 0; i < teacherList.size(); i++) {
                for (SingleVoiceMessage singleVoice : teacherList.get(i).getVoiceMessageRecordV2List()) {
                    if (singleVoice.isPlaying()) {
                        singleVoice.setPlaying(false);
                        mTeacherAdapter.notifyItemChanged(i);
                        break loop;
                    }
                }
            }
        } else {
            loop:
            for (int i = 0; i < dogList.size(); i++) {
                for (SingleVoiceMessage singleVoice : dogList.get(i).getVoiceMessageRecordV2List()) {
                    if (singleVoice.isPlaying()) {
                        singleVoice.setPlaying(false);
                        if (is7DayVip) {
                            mDog7Adapter.notifyItemChanged(i);
                        } else {
                            mDogAdapter.notifyItemChanged(i);
                        }
                        break loop;
                    }
                }
            }
        }
    }

    /**
     * Stops the sound and resets play state on the current tab's adapter. The dog adapter used
     * follows is7DayVip.
     */
    private void stopPlay() {
        SoundUtils.getInstance().stop();
        if (currentTab == TAB_WORKS) {
            mWorksAdapter.setStopPlay();
        } else if (currentTab == TAB_TEACHER) {
            mTeacherAdapter.setStopPlay();
        } else {
            if (is7DayVip) {
                mDog7Adapter.setStopPlay();
            } else {
                mDogAdapter.setStopPlay();
            }
        }
    }

    /**
     * Stops a running take, then removes both the mp3 and the wav of this row on the current tab.
     * Each delete is skipped when its path is not a regular file.
     */
    public void deleteRecordFile(int pos) {
        if (idealRecorder.isRecording()) {
            idealRecorder.stop();
        }
        File mp3File = new File(getMp3FilePath(pos));
        if (mp3File.isFile()) {
            mp3File.delete();
        }
        File wavFile = new File(getSaveFilePath(pos));
        if (wavFile.isFile()) {
            wavFile.delete();
        }
    }

    public void uploadRecords(int pos) {
        // Recording stops before the double-click check. Stopping is async, so a take still
        // recording is sent only once it is saved and converted (the converter's callbacks call
        // back here), never as a partly written wav or an earlier take's mp3.
        if (idealRecorder.isRecording()) {
            idealRecorder.stop();
            sendAfterSavePos = pos;
            return;
        }
        sendAfterSavePos = -1;
        // Past this point the recorder is idle, so a call coming back from the converter is judged
        // like a fresh tap.
        if (YUtils.isFastDoubleClick()) return;
        String FileType = "userId=" + SPManager.getUid(this);
        ArrayList<String> fileList = new ArrayList<>();
        if (!isRecordFileExists(pos)) {
            CustomToast.showToast(QDApplication.getContext(), "录音文件缺失，保存失败", 2000);
            return;
        }
        String fileTypeStr;
        // The mp3 is sent first and the wav is the fallback; the format query value tells the
        // server which of the two was sent.
        if (isMp3RecordFileExists(pos)) {
            fileList.add(getMp3FilePath(pos));
            fileTypeStr = "mp3";
        } else {
            fileList.add(getSaveFilePath(pos));
            fileTypeStr = "wav";
        }
        // Ids come from the row at pos in the current tab's list, so pos must be a valid index
        // there.
        int gotId, recordId;
        if (currentTab == TAB_WORKS) {
            gotId = worksList.get(pos).getId();
            recordId = worksList.get(pos).getSoundRecordId();
        } else if (currentTab == TAB_TEACHER) {
            gotId = teacherList.get(pos).getId();
            recordId = teacherList.get(pos).getSoundRecordId();
        } else {
            gotId = dogList.get(pos).getId();
            recordId = dogList.get(pos).getSoundRecordId();
        }
        // The tab and file paths are taken now, since the tab may change before the reply.
        int uploadTab = currentTab;
        String mp3Path = getMp3FilePath(pos);
        String wavPath = getSaveFilePath(pos);
        // For example, a teacher row with id 5 and sound record 9, sending an mp3, posts to
        // voiceMessageRecord/appUploadVoice?format=mp3&id=5&soundRecordId=9.
        UploadRecordUtils.upLoadFile(Converts.BASEURL + "voiceMessageRecord/appUploadVoice?format=" + fileTypeStr + "&id=" + gotId + "&soundRecordId=" + recordId, FileType, fileList, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // OkHttp runs these callbacks off the main thread, so toasts and adapter updates
                // go through runOnUiThread.
                runOnUiThread(() -> CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // Runs on the OkHttp thread. The local files of the sent row are deleted once a
                // 200 reply body is read; otherwise they are kept.
                if (response.code() != 200) {
                    response.close();
                    runOnUiThread(() -> CustomToast.showToast(QDApplication.getContext(), "上传失败", 2000));
                    return;
                }
                try {
                    String body = response.body().string();
                    // Both files are removed before the body is parsed, so even when parsing
                    // yields nothing the row has no take left and a new send needs a new
                    // recording.
                    new File(mp3Path).delete();
                    new File(wavPath).delete();
                    BaseResponse baseResponse = SQJSONUtils.parseObject(body, BaseResponse.class);
                    // A reply without a parsed response or data object ends quietly, with no
                    // adapter update.
                    if (baseResponse == null) return;
                    JSONObject dataObject = (JSONObject) baseResponse.getData();
                    if (dataObject == null) return;
                    SingleVoiceMessage singleVoiceMessage = SQJSONUtils.parseObject(dataObject.toString(), SingleVoiceMessage.class);
                    // The adapter is chosen from uploadTab, but the dog variant comes from
                    // is7DayVip as it is when this runs.
                    runOnUiThread(() -> {
                        if (uploadTab == TAB_WORKS) {
                            mWorksAdapter.sendSuccess(singleVoiceMessage);
                        } else if (uploadTab == TAB_TEACHER) {
                            mTeacherAdapter.sendSuccess(singleVoiceMessage);
                        } else {
                            if (is7DayVip) {
                                mDog7Adapter.sendSuccess(singleVoiceMessage);
                            } else {
                                mDogAdapter.sendSuccess(singleVoiceMessage);
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> CustomToast.showToast(QDApplication.getContext(), "上传失败", 2000));
                }
            }
        });
    }

    //权限被拒绝时执行
    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDenied() {
        CustomToast.showToast(QDApplication.getContext(), "无法获得权限", 2000);
    }

    //拒绝权限并且不再提示时执行
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgain() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReplyListActivity.this);
        builder.setTitle("权限设置提示");
        builder.setMessage("为了不影响您录制语音，请在\"设置\"中开启录音和保存文件的权限");
        builder.setPositiveButton("进入设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's system settings page so the user can grant the permissions by
                // hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //拒绝一次后会再次询问用户授权，需要用户同意后才会再次授权，否则执行该方法
    @OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showWhy(final PermissionRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReplyListActivity.this);
        builder.setTitle("提示");
        builder.setMessage("App需要您的同意，才能使用麦克风录制语音留言并保存");
        builder.setPositiveButton("授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // proceed resumes the permission request, which reaches startRecord if granted;
                // cancel ends it with no recording.
                request.proceed();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Record toggle. When idle, it checks microphone and storage permission and then starts
     * through startRecord. When recording, it stops and resets the current tab's record button at
     * once; onStopRecording does the same reset again.
     */
    public void checkRecordPermission() {
        if (!idealRecorder.isRecording()) {
            ReplyListActivityPermissionsDispatcher.startRecordWithPermissionCheck(this);  //权限申请
        } else {
            idealRecorder.stop();
            if (currentTab == TAB_WORKS) {
                mWorksAdapter.setRecordEnd();
            } else if (currentTab == TAB_TEACHER) {
                mTeacherAdapter.setRecordEnd();
            } else {
                if (is7DayVip) {
                    mDog7Adapter.setRecordEnd();
                } else {
                    mDogAdapter.setRecordEnd();
                }
            }
        }
    }

    /**
     * The generated dispatcher routes the result to startRecord, showDenied or showNeverAskAgain.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // NOTE: delegate the permission handling to generated method
        ReplyListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics library can time the page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Cancels only the latest userGetV2 request. getData has already set call from onCreate,
        // so it is not null by the first pause.
        call.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //ReplyItemRvAdapter的OnClickListener回调，告知当前录音的位置
    @Override
    public void setSelectedNum(int selectedNum) {
        selectPos = selectedNum;
    }

    //ReplyItemRvAdapter的OnClickListener回调，点击播放后当前tab的未读留言数-1
    @Override
    public void onClickPlay(boolean isTeacher) {
        // The tab is taken from currentTab and its count drops by one, then the badge is redrawn.
        // For example, teacher 3 unread becomes 2, and the badge hides once the count reaches 0.
        if (currentTab == TAB_WORKS) {
            worksUnReadNum--;
            setTabMsgRed(TAB_WORKS);
        } else if (currentTab == TAB_TEACHER) {
            teacherUnReadNum--;
            setTabMsgRed(TAB_TEACHER);
        } else {
            dogUnReadNum--;
            setTabMsgRed(TAB_DOG);
        }
    }

    //倒霉狗礼物弹窗，自动弹出时关闭后不再弹出
    private void showDogGiftDialog(int days, boolean autoShow) {
        // Only manual opens are logged as a click event.
        if (!autoShow) {
            MobclickAgent.onEvent(this, "Click_Mapicon");
        }
        DogMsgGiftDialog giftDialog = new DogMsgGiftDialog(this, days, autoShow, is7DayVip);
        // Only an automatic show clears the adapter's ifPopUpWindow flag and redraws row 0.
        // Opening the dialog from the gift icon leaves the flag as it was.
        giftDialog.setOnClickBottomListener(() -> {
            if (is7DayVip) {
                if (mDog7Adapter != null && autoShow) {
                    mDog7Adapter.getMsgData().setIfPopUpWindow(0);
                    mDog7Adapter.notifyItemChanged(0);
                }
            } else {
                if (mDogAdapter != null && autoShow) {
                    mDogAdapter.getMsgData().setIfPopUpWindow(0);
                    mDogAdapter.notifyItemChanged(0);
                }
            }
        });
        giftDialog.show();
    }

    /**
     * Loads the popup-message setting into the checkbox and shows the box only once that request
     * ends. A failed or unsuccessful reply shows it unchecked. Each accepted click sends a toggle
     * request whose body carries no chosen state, and the box flips only when the server reports
     * success.
     */
    private void initMsgRemindCheckBox() {
        HashMap<String, String> map = new HashMap<>();
        map.put("resetUserPraiseLevel", "1");
        ApiService.getInstance(QDApplication.getContext()).getUid("config/getHomePageConfig", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Shown before the destroyed check, and shown on failure too, so the box appears
                // however the request ends.
                ckMsgRemind.setVisibility(View.VISIBLE);
                if (isDestroyed()) return;
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    HomeBean bean = JSON.parseObject(result.getDataStr(), HomeBean.class);
                    ckMsgRemind.setChecked(bean.getEnablePopupMessage());
                } else {
                    ckMsgRemind.setChecked(false);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ckMsgRemind.setVisibility(View.VISIBLE);
                ckMsgRemind.setChecked(false);
            }
        });
        ckMsgRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先还原勾选状态，设置成功后再切换
                ckMsgRemind.setChecked(!ckMsgRemind.isChecked());
                long current = System.currentTimeMillis();
                long delta = current - lastCheckBoxClickTime;
                // A click within 1000 ms of the last accepted one is dropped after its state was
                // already put back, so it changes nothing. For example, clicks at 0 ms and 600 ms:
                // the second is ignored, while a click at 1200 ms goes through.
                if (delta < CLICK_DEBOUNCE_TIME) {
                    return;
                }
                lastCheckBoxClickTime = current;
                ApiService.getInstance(QDApplication.getContext()).jsonCookieUidPost("voiceMessageRecord/setUserMessage", "{}").enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            CustomToast.showToast(QDApplication.getContext(), "设置失败", 500);
                            return;
                        }
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            // The box flips only now that the server has accepted the change,
                            // matching the undo done when the click arrived.
                            ckMsgRemind.setChecked(!ckMsgRemind.isChecked());
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), "设置失败", 500);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(QDApplication.getContext(), "设置失败", 500);
                    }
                });
            }
        });

    }
}
