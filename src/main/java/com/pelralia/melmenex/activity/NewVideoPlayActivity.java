/*
 * Plays an intro video in a JZ video player and reports how long it was watched. onCreate reads
 * the isTest extra, wires the back button and calls init, which sets the player's global options,
 * starts playback and records startTime. onResume later resets startTime, so the reported span
 * runs from the last resume. back() and onDestroy both call submitTime, and its timeSubmitted flag
 * lets only the first call post the watch time. When isTest is "true", the back button, the back
 * key and each onPause also call mark, which reports the guided step and, on success, stores two
 * flags in SPUtil.
 */
package com.pelralia.melmenex.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.CustomToast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewVideoPlayActivity extends AppCompatActivity {
    /**
     * Replaced in init by the type extra, which chooses the title text.
     */
    private String type = "";
    /**
     * Sent as the id field of the watch-time report.
     */
    private int videoId;
    /**
     * Set in init and again in each onResume; submitTime measures from the most recent of these.
     */
    private long startTime;
    /**
     * Set before the request is sent, so a failed report is not retried by a later back() or
     * onDestroy.
     */
    private boolean timeSubmitted;
    /**
     * Read from the isTest extra in onCreate; only the exact string "true" leads to mark.
     */
    private String isTest = "";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.btn_skip)
    ImageView skipBtn;
    @BindView(R.id.video_player)
    JZVideoPlayerStandard videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_video_play);
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        isTest = getIntent().getStringExtra("isTest");

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mark is enqueued before back() finishes the activity. Its callbacks use the
                // application context, not this activity.
                if (isTest.equals("true")) {
                    mark();
                }
                back();
            }
        });
        init();
    }

    private void init() {
        type = getIntent().getStringExtra("type");
        // An exact match on the first type string selects the first title; every other value gets
        // the second title.
        if (type.equals("产品介绍")) {
            tvTitle.setText("产品介绍");
        } else {
            tvTitle.setText("原理介绍");
        }
        // Releases any video still held by the player, because the settings below are static and
        // shared by all JZ players.
        JZVideoPlayer.releaseAllVideos();
        // With progress saving off, playback starts from the beginning each time.
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayerStandard.releaseAllVideos();
        // Fullscreen plays in landscape and returns to portrait; these statics affect every JZ
        // player in the app.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setVideoImageDisplayType(1);
        // Hides the player's own title and fullscreen button, leaving the activity's title bar as
        // the only heading.
        videoPlayer.titleTextView.setVisibility(View.INVISIBLE);
        videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        videoPlayer.setUp("http://video.example/video/intro.mp4"
                , 0, "原理介绍");
        videoPlayer.startVideo();
        // Taken right after playback starts; onResume runs after onCreate and overwrites this
        // value.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // Calls back(), which already finishes the activity, and then the default handling. Unlike
        // the back-key path in onKeyDown, this path never calls mark.
        back();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: mark runs in test mode, then back(), and false is
        // returned without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isTest.equals("true")) {
                mark();
            }
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Posts videoGuided=1 to report/setGuided. On success it stores isVideoLeading "1" and
     * isNewLeading "2" through SPUtil; otherwise it shows the server's message for 2000 ms. Every
     * call sends a new request.
     */
    public void mark() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("videoGuided", "1");
        Call<JSONObject> mark = ApiService.getInstance(this).getUid("report/setGuided", map);
        mark.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    SPUtil.setStringValue(QDApplication.getContext(), "新引导", "isVideoLeading", "1");
                    SPUtil.setStringValue(QDApplication.getContext(), "新引导", "isNewLeading", "2");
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

    /**
     * Releases the player before finishing. submitTime also runs in onDestroy, but the watch time
     * is reported only once.
     */
    private void back() {
        // Releases the shared player before the report and finish, so playback stops while the
        // activity closes.
        JZVideoPlayer.releaseAllVideos();
        submitTime();
        finish();
    }

    private void submitTime() {
        if (timeSubmitted) {
            return;
        }
        timeSubmitted = true;
        Map<String, String> map = new HashMap<String, String>();
        // Measured up to now, so the span covers the time since the last onResume, with both ends
        // cut to whole seconds by watchTime.
        long videoTime = watchTime(startTime, System.currentTimeMillis());
        // videoType is always sent as "2" from this screen.
        map.put("videoType", String.valueOf(2));
        map.put("id", String.valueOf(videoId));
        map.put("watchTime", String.valueOf(videoTime));
        Call<JSONObject> submitTime = ApiService.getInstance(this).getUid("logV2/watchVideo", map);
        submitTime.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A reply, successful or not, causes no visible change; only onFailure shows a
                // toast.
                new HttpResult(response.body()).isSuccess();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Both times are cut to whole seconds and the whole span is returned in ms, e.g. a 90 s span
     * returns 90000. Returns 0 if parsing fails.
     */
    private long watchTime(long startTime, long endTime) {
        // Example: a start at 12:00:00.900 and an end at 12:01:30.100 format as 12:00:00 and
        // 12:01:30, so the result is 90000 ms although 89200 ms passed.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String time1 = df.format(endTime);
        String time2 = df.format(startTime);
        DateFormat date_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1, d2;
        try {
            //获得时间差
            d1 = date_format.parse(time1);
            d2 = date_format.parse(time2);
            Long diff = d1.getTime() - d2.getTime();
            Long day = diff / (1000 * 24 * 60 * 60);
            Long hour = diff / (1000 * 60 * 60) - day * 24;
            Long min = diff / (1000 * 60) - day * 24 * 60 - hour * 60;
            Long sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            return diff;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below, which brackets this page's analytics session.
        MobclickAgent.onPause(this);
        try {
            // Pauses the current player; any exception is ignored, so onPause always reaches the
            // test check.
            JZVideoPlayer.goOnPlayOnPause();
        } catch (Exception e) {
        }
        // Runs on every pause, including the one caused by finish(). In test mode, leaving by the
        // back key therefore calls mark once directly and again here.
        if (isTest.equals("true")) {
            mark();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Restarts the measured span, so time before a pause is not counted after the user
        // returns.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player even if back() already did; submitTime below returns at once when
        // back() has already sent the report.
        JZVideoPlayer.releaseAllVideos();
        //离开页面前提交观看时长
        submitTime();
    }

}
