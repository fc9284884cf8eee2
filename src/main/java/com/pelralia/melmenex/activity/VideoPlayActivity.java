/*
 * Plays either a fixed introduction clip or, when an id is passed in the intent, a video whose
 * title, stream link and cover come from the article/getVideo request. Both paths reset the shared
 * static player settings before setUp and startVideo. Leaving through the back button, the back
 * key or onBackPressed goes through back. That method releases every player, posts the time since
 * the last resume to logV2/watchVideo, and finishes. Because onResume stamps startTime, the
 * reported duration covers only the latest foreground stretch.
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
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.videoInfo;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.view.CustomToast;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.videoPlayer)
    JZVideoPlayerStandard videoPlayer;
    /**
     * Set in onResume, not onCreate, so returning from the background restarts the count.
     */
    private long startTime;
    private int videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // A missing extra yields -1, which init treats as the introduction clip.
        videoId = getIntent().getIntExtra("videoId", -1);
        init();
    }

    private void init() {
        // Any negative id selects the built-in clip with no network request.
        if (videoId < 0) {
            tvTitle.setText("原理介绍");
            // These player settings are static and shared by every player instance, so they are
            // reset before this one is configured.
            JZVideoPlayer.releaseAllVideos();
            JZVideoPlayer.SAVE_PROGRESS = false;
            JZVideoPlayerStandard.releaseAllVideos();
            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            JZVideoPlayer.setVideoImageDisplayType(1);
            videoPlayer.titleTextView.setVisibility(View.INVISIBLE);
            // Only the introduction branch hides the fullscreen button; the fetched-video branch
            // does not touch it.
            videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
            videoPlayer.setUp("http://media.example/video/introduct/intro_app.mp4"
                    , 0, "原理介绍");
            videoPlayer.startVideo();
        } else {
            final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
            dialog.show();
            Map<String, String> map = new HashMap<>();
            // The id is sent as a decimal string, e.g. 42 becomes "42".
            map.put("id", videoId + "");
            ApiService.getInstance(this).getUid("article/getVideo", map).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // The response can arrive after the user has left. View updates are skipped
                    // then, and the dialog is dismissed only inside this check.
                    if (!isFinishing() && !isDestroyed()) {
                        dialog.dismiss();
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            // The data part of the response is parsed into videoInfo, which
                            // supplies the title, playback link and cover image.
                            videoInfo data = JSON.parseObject(result.getDataStr(), videoInfo.class);
                            tvTitle.setText(data.getTitle());
                            JZVideoPlayer.releaseAllVideos();
                            JZVideoPlayer.SAVE_PROGRESS = false;
                            JZVideoPlayerStandard.releaseAllVideos();
                            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                            JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                            JZVideoPlayer.setVideoImageDisplayType(1);
                            videoPlayer.titleTextView.setVisibility(View.INVISIBLE);
                            videoPlayer.setUp(data.getVideoLinkNew()
                                    , 0, data.getTitle());
                            // Glide loads the cover into the player's thumbnail, which the next
                            // line stretches to fill with FIT_XY.
                            Glide.with(VideoPlayActivity.this).load(data.getCover()).into(videoPlayer.thumbImageView);
                            videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            videoPlayer.startVideo();
                        } else {
                            // A response that arrives but reports failure shows the same message
                            // as a transport failure.
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        back();
        // back has already called finish; the superclass call follows it.
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning false after back means the key is not reported as consumed.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        JZVideoPlayer.releaseAllVideos();
        //提交看视频时间
        submitTime();
        finish();
    }

    private long watchTime(long beginTime, long endTime) {
        // Integer division truncates to whole seconds before scaling back to milliseconds: 12345
        // ms elapsed gives 12, then 12000.
        return (endTime - beginTime) / 1000 * 1000;
    }

    private void submitTime() {
        Map<String, String> map = new HashMap<>();
        long watchTimeReal = watchTime(startTime, System.currentTimeMillis());
        // videoType is always sent as 2, alongside the id, which is -1 for the introduction clip.
        map.put("videoType", String.valueOf(2));
        map.put("id", String.valueOf(videoId));
        map.put("watchTime", String.valueOf(watchTimeReal));
        ApiService.getInstance(this).getUid("logV2/watchVideo", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                // The outcome is not acted on; only a transport failure produces a toast.
                result.isSuccess();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing again on destroy covers exits that did not pass through back.
        JZVideoPlayer.releaseAllVideos();
    }
}
