/*
 * Displays progress while a work video is being generated, then plays the result and offers save
 * and close buttons. show() resets to the loading state and starts a 30-second timer that reveals
 * the close button if no video has arrived. startPlay switches to the player and starts playback,
 * and isVideo stops the pending timer from changing the view. dismiss releases the player only if
 * playback began, and clears the timer. The tip line either highlights the daily generation count
 * taken from restTime or shows a fixed wait message.
 */
package com.pelralia.melmenex.dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.SQJZVideoPlayer;

public class MyWorkVideoDialog extends BaseDialog {

    public interface MyWorkVideoListener {
        void onSaveClick(String path);
    }

    private MyWorkVideoListener listener;
    private SQJZVideoPlayer videoPlayer;
    private Button btnSave;
    private Button btnClose;
    private TextView tvTip;
    private ImageView ivVideo;
    private ImageView ivGif;
    private TextView tvGenerateTip;
    /**
     * Set by the player's play callback. dismiss reads it to decide whether the player needs
     * releasing.
     */
    private boolean isStart;
    private String type;
    /**
     * True only after the 30-second timeout revealed the close button; closing then shows a toast
     * once.
     */
    private boolean isShowTimeoutBtn;
    private boolean isVideo = false;
    /**
     * Bound to the main looper so the delayed timeout can touch views.
     */
    private Handler handler;
    /**
     * Inserted as-is into the tip text as the number of daily chances.
     */
    private String restTime;
    private boolean showRestTime = true;

    public MyWorkVideoDialog(Context context, String restTime) {
        super(context);
        this.restTime = restTime;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void init() {
        initView();
        initListener();
        initData();
    }

    @Override
    public void show() {
        super.show();
        // Every show starts from the loading layout and arms a new timeout, even if a video played
        // in an earlier showing.
        viewReVisibility();
    }

    @Override
    public void dismiss() {
        // Pending timeouts are removed even if the window has closed, so a later callback cannot
        // reveal the button.
        super.dismiss();
        if (null != videoPlayer) {
            if (isStart)
                videoPlayer.release();
        }

        if (null != handler)
            handler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        btnClose = findViewById(R.id.btnClose);
        btnSave = findViewById(R.id.btnSave);
        tvTip = findViewById(R.id.tvTip);
        videoPlayer = findViewById(R.id.videoPlayer);
        ivVideo = findViewById(R.id.ivVideo);
        ivGif = findViewById(R.id.ivGif);
        tvGenerateTip = findViewById(R.id.tvGenerateTip);
    }

    private void initListener() {
        btnClose.setOnClickListener(view -> {
            if (isShowTimeoutBtn) {
                CustomToast.showToast(getContext(), "作品仍在导出，可稍后回到作品列表查看");
                isShowTimeoutBtn = false;
            }
            MyWorkVideoDialog.this.dismiss();
        });
        btnSave.setOnClickListener(view -> {
            if (null != listener) {
                // Hands the listener the type given to startPlay; it stays null until startPlay
                // has run.
                listener.onSaveClick(type);
            }
        });

        videoPlayer.setListener(new SQJZVideoPlayer.PlayStateListener() {
            @Override
            public void play() {
                isStart = true;
            }

            @Override
            public void pause() {

            }

            @Override
            public void complete() {

            }
        });
    }

    private void initData() {
        // Example with restTime "3": the first span covers indices 5 to 9, "限时免费", and the second
        // covers index 15 to 16, exactly the count. An empty restTime makes the second span
        // zero-length.
        String tip = String.format("提示：此为限时免费功能，一天有%s次生成机会",restTime);

        SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder(tip);

        int start = tip.indexOf("限");
        int end = tip.indexOf("费") + 1;
        spannableStrBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_FFDE04)),
                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableStrBuilder.setSpan(new AbsoluteSizeSpan(SQDeviceInfoUtil.dp2Px(getContext(), 18)),
                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        int start2 = tip.indexOf("有") + 1;
        int end2 = tip.indexOf("次");

        spannableStrBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_FFDE04)),
                start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStrBuilder.setSpan(new AbsoluteSizeSpan(SQDeviceInfoUtil.dp2Px(getContext(), 18)),
                start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Decoding as ARGB_8888 and skipping the memory cache keeps the loading animation in full
        // colour and fresh on each load.
        Glide.with(QDApplication.getContext()).setDefaultRequestOptions(new RequestOptions()
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .load(R.drawable.loading_gif).skipMemoryCache(true).into(ivGif);

        // showRestTime is read only here, so showTips must be called before initData runs to
        // change the text.
        if (showRestTime) {
            tvTip.setText(spannableStrBuilder);
        } else {
            tvTip.setText("提示：视频生成后自动跳转,请耐心等待哦！");
        }
    }

    public void startPlay(String path, String type) {
        // With no video to play, the dialog just closes.
        if (TextUtils.isEmpty(path)) {
            this.dismiss();
            return;
        }
        // Set before the views change so a timeout already queued returns without showing the
        // close button.
        isVideo = true;
        this.type = type;
        viewVisibilityChange();
        initVideoPlayer(path);
    }

    private void viewVisibilityChange() {
        btnSave.setVisibility(View.VISIBLE);
        btnClose.setVisibility(View.VISIBLE);
        ivVideo.setVisibility(View.GONE);
        ivGif.setVisibility(View.GONE);
        tvGenerateTip.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.VISIBLE);
        isShowTimeoutBtn = false;
    }

    private void viewReVisibility() {
        isVideo = false;
        // INVISIBLE keeps the buttons' space so the layout doesn't shift when they appear.
        btnSave.setVisibility(View.INVISIBLE);
        btnClose.setVisibility(View.INVISIBLE);
        ivVideo.setVisibility(View.VISIBLE);
        ivGif.setVisibility(View.VISIBLE);
        tvGenerateTip.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);

       if (null == handler)
            return;

        handler.postDelayed(() -> {
            // The check happens 30,000 ms after show; a closed dialog or a started video leaves
            // the view alone.
            if (isShowing()) {
                if (isVideo)
                    return;

                isShowTimeoutBtn = true;
                btnClose.setVisibility(View.VISIBLE);
            }
        }, 30 * 1000);
    }

    private void initVideoPlayer(String path) {
        // These are static settings and calls on the player classes, so they stop every other
        // player and change defaults for all players in the app.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.SAVE_PROGRESS = false;
        SQJZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setVideoImageDisplayType(1);
        videoPlayer.setUp(path, 0,
                "");
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        videoPlayer.setReplayButtonBackgroundFromOutside(R.drawable.ic_btn_my_work_replay);
        videoPlayer.setReplayTextViewBackgroundFromOutside(R.drawable.ic_tv_my_work_replay);

        // Simulating the start button begins playback, which fires the play callback and sets
        // isStart.
        videoPlayer.startButton.performClick();
    }


    public MyWorkVideoDialog setListener(MyWorkVideoListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only affects the tip if called before initData; later calls just change the stored flag.
     */
    public void showTips(boolean showTips) {
        this.showRestTime = showTips;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_my_work_video;
    }
}
