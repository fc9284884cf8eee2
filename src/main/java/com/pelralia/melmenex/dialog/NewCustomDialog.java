/*
 * Shows a general message dialog whose content is set through chained setters that only store
 * values in fields. onCreate inflates the layout, looks up the views, applies the stored values
 * with refreshView and then wires the click handlers. show() calls refreshView again after
 * super.show(), so values set between shows appear on the next show. A nonzero soundStr turns on
 * both the speaker button and the sound that plays on show, and dismiss() stops SoundUtils
 * playback. The positive and negative image buttons only report to OnClickBottomListener and do
 * not dismiss the dialog, while the close button does.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;

public class NewCustomDialog extends Dialog {

    private View.OnClickListener refreshClick;
    private View.OnClickListener homeClick;
    private View.OnClickListener okClick;
    /**
     * This field is public and can also be set through setOnClickBottomListener; while it is null,
     * positive and negative clicks do nothing.
     */
    public OnClickBottomListener onClickBottomListener;
    private ImageView negtiveBn, positiveBn;
    private Button closeBtn;
    private Button speakerBtn;
    private Button homeBtn;
    private Button refreshBtn;
    private TextView titleTv, messageTv, tipTv;
    private String title;
    private String message;
    private String positive;
    private String negtive;
    /**
     * -1 means no override, so refreshView keeps the root layout's own background.
     */
    private int imageResId = -1;
    private LinearLayout rootLL, actionLL, outDateLL, backLL;
    private boolean showClose = false;
    private boolean showTip = false;
    private String tip;
    private boolean showSpeakerBtn = true;
    /**
     * This value is passed as is to SoundUtils.playMp3; 0 means no sound, which hides the speaker
     * button and skips the sound on show().
     */
    private int soundStr;
    private String okStr;
    private boolean isSingle = false;
    private boolean msgCenter;
    private boolean outDate;
    private TextView vip1, vip2, vip3;
    private String vip1S, vip2S, vip3S;

    public NewCustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_custom);
        // A touch outside the window does not close the dialog.
        setCanceledOnTouchOutside(false);
        // The views must be looked up before refreshView and initEvent run, because both
        // dereference these fields.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive click never dismisses the dialog; the listener has to close it
                // itself.
                if (onClickBottomListener != null)
                    onClickBottomListener.onPositiveClick();
            }
        });

        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null)
                    onClickBottomListener.onNegtiveClick();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the overridden dismiss(), so a sound started by show() or by
                // the speaker button is stopped too.
                NewCustomDialog.this.dismiss();
            }
        });

        speakerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.getInstance().playMp3(soundStr);
            }
        });
    }

    /**
     * Copies the stored configuration onto the views. It runs only from onCreate and show(), so a
     * setter called while the dialog is showing has no visible effect until the next show().
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tip)) {
            tipTv.setText(tip);
            tipTv.setVisibility(View.VISIBLE);
        } else {
            tipTv.setVisibility(View.GONE);
        }

        // Both conditions must hold: with soundStr 7 and showSpeakerBtn false the button is GONE,
        // and with soundStr 0 it is GONE whatever the flag.
        if (soundStr != 0 && showSpeakerBtn) {
            speakerBtn.setVisibility(View.VISIBLE);
        } else {
            speakerBtn.setVisibility(View.GONE);
        }

        // An empty message leaves the layout's own text. Center gravity is set only here and is
        // never set back to another value.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
            if (msgCenter) messageTv.setGravity(Gravity.CENTER);
        }

        if (imageResId != -1) {
            rootLL.setBackgroundResource(imageResId);
        }

        if (showClose) {
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.GONE);
        }

        // This block runs after the tip block above, so showTip decides the tip's final
        // visibility. setTip derives showTip from the same emptiness test, so the two blocks
        // agree.
        if (showTip) {
            tipTv.setVisibility(View.VISIBLE);
        } else {
            tipTv.setVisibility(View.GONE);
        }

        // The home/refresh row replaces the positive and negative buttons only when both listeners
        // are set. With just one of them set, the row stays hidden and that listener is never
        // attached.
        if (homeClick != null && refreshClick != null) {
            backLL.setVisibility(View.VISIBLE);
            negtiveBn.setVisibility(View.GONE);
            positiveBn.setVisibility(View.GONE);
            homeBtn.setOnClickListener(homeClick);
            refreshBtn.setOnClickListener(refreshClick);
        } else {
            backLL.setVisibility(View.GONE);
        }

        // This block comes last so that it overrides the earlier ones: in outdated mode the
        // message, the tip and the home/refresh row are hidden even when they are configured, and
        // the three VIP texts are shown instead.
        if (outDate) {
            outDateLL.setVisibility(View.VISIBLE);
            messageTv.setVisibility(View.GONE);
            tipTv.setVisibility(View.GONE);
            backLL.setVisibility(View.GONE);
            vip1.setText(vip1S);
            vip2.setText(vip2S);
            vip3.setText(vip3S);
        }
    }

    @Override
    public void show() {
        super.show();
        // On the first call super.show() creates the dialog, and onCreate has already run
        // refreshView. This second call applies changes made before any later show.
        refreshView();
        // The sound plays on every show whenever one is set, whether or not the speaker button is
        // shown.
        if (soundStr != 0) {
            SoundUtils.getInstance().playMp3(soundStr);
        }
    }

    private void initView() {
        negtiveBn = (ImageView) findViewById(R.id.negtive);
        positiveBn = (ImageView) findViewById(R.id.positive);
        homeBtn = (Button) findViewById(R.id.home_btn);
        closeBtn = (Button) findViewById(R.id.close_btn);
        speakerBtn = (Button) findViewById(R.id.speaker_btn);
        refreshBtn = (Button) findViewById(R.id.refresh_btn);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
        actionLL = (LinearLayout) findViewById(R.id.action_ll);
        outDateLL = (LinearLayout) findViewById(R.id.outdate_ll);
        backLL = (LinearLayout) findViewById(R.id.back_ll);

        tipTv = (TextView) findViewById(R.id.tip_tv);

        vip1 = (TextView) findViewById(R.id.vip1);
        vip2 = (TextView) findViewById(R.id.vip2);
        vip3 = (TextView) findViewById(R.id.vip3);
    }

    public NewCustomDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public NewCustomDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NewCustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public NewCustomDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public NewCustomDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public NewCustomDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public boolean isShowSpeakerBtn() {
        return showSpeakerBtn;
    }

    public NewCustomDialog setShowSpeakerBtn(boolean showSpeakerBtn) {
        this.showSpeakerBtn = showSpeakerBtn;
        return this;
    }

    public int getSoundStr() {
        return soundStr;
    }

    public NewCustomDialog setSoundStr(int soundStr) {
        this.soundStr = soundStr;
        return this;
    }

    public NewCustomDialog setTip(String tip) {
        this.tip = tip;
        // showTip follows the tip text, so passing null or "" turns the tip off.
        this.showTip = !TextUtils.isEmpty(tip);
        return this;
    }

    /**
     * 自定义点击事件
     */
    public NewCustomDialog setOkClick(View.OnClickListener okListener) {
        this.okClick = okListener;
        return this;
    }

    /**
     * 自定义返回主页事件
     */
    public NewCustomDialog setHomeClick(View.OnClickListener homeClick) {
        this.homeClick = homeClick;
        return this;
    }

    /**
     * 自定义刷新事件
     */
    public NewCustomDialog setRefreshClick(View.OnClickListener refreshClick) {
        this.refreshClick = refreshClick;
        return this;
    }


    /**
     * 提示内容居中
     */
    public NewCustomDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }


    public NewCustomDialog showOutDate(boolean b) {
        // Turns on the outdated layout that refreshView applies at its end; setVipTxt supplies its
        // three texts.
        outDate = b;
        return this;
    }

    public NewCustomDialog setVipTxt(String vip1, String vip2, String vip3) {
        this.vip1S = vip1;
        this.vip2S = vip2;
        this.vip3S = vip3;

        return this;
    }

    @Override
    public void dismiss() {
        // Stops SoundUtils playback before dismissing, so audio from show() or from the speaker
        // button does not outlive the dialog.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }

    /**
     * Callbacks for the positive and negative image buttons; neither callback is followed by a
     * dismiss.
     */
    public interface OnClickBottomListener {
        /**
         * 点击positive按钮的事件
         */
        void onPositiveClick();

        /**
         * 点击negtive按钮的事件
         */
        void onNegtiveClick();
    }


}
