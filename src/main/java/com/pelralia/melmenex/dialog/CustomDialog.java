/*
 * Builds a configurable alert whose layout has several button arrangements: a positive and
 * negative pair, a single ok button, a home and refresh pair, and an expired panel with three text
 * lines. Chainable setters only store values in fields. refreshView turns those fields into text
 * and visibility on the views found by initView, and it runs in onCreate and again after every
 * show, so later steps can override earlier ones. show() also plays the configured sound, the
 * speaker button replays it, and dismiss stops it. Positive, negative and close clicks go to the
 * two listener interfaces, while ok, home and refresh use plain click listeners supplied by the
 * caller.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;

public class CustomDialog extends Dialog {

    private Button positiveBn;
    private Button negtiveBn;
    private Button closeBtn;
    private Button okBtn;
    private Button homeBtn;
    private Button refreshBtn;
    private Button speakerBtn;
    private TextView messageTv;
    private TextView titleTv;
    private TextView tipTv;
    private TextView vip1;
    private TextView vip2;
    private TextView vip3;
    private LinearLayout rootLL;
    private LinearLayout actionLL;
    private LinearLayout outDateLL;
    private LinearLayout backLL;
    public OnClickBottomListener onClickBottomListener;
    public onCloseClickListener onCloseClickListener;
    private String message;
    private String title;
    private String tip;
    private String positive;
    private String negtive;
    private String okStr;
    /**
     * For these resource ids, -1 means not set, and the matching view keeps its layout styling.
     */
    private int negtiveBg = -1;
    private int negtiveTextColor = -1;
    private int imageResId = -1;
    /**
     * Resource id passed to SoundUtils.playMp3. The default of 0 means no sound: nothing plays on
     * show and the speaker button is hidden.
     */
    private int soundStr;
    private boolean showClose = false;
    private boolean showTip = false;
    /**
     * Defaults to true, so the speaker button appears whenever a sound is set, unless this is
     * turned off.
     */
    private boolean showSpeakerBtn = true;
    private boolean isSingle = false;
    private boolean msgCenter;
    private boolean outDate;
    private String vip1S;
    private String vip2S;
    private String vip3S;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * When set, this replaces the plain message text, because refreshView applies it after
     * message.
     */
    private SpannableStringBuilder msgSpannable;
    /**
     * Held until initEvent or refreshView assigns it to its button.
     */
    private View.OnClickListener okClick;
    private View.OnClickListener homeClick;
    private View.OnClickListener refreshClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        setCanceledOnTouchOutside(false);
        initView();
        // refreshView must follow initView, because it uses the views that initView looks up.
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither positive nor negative closes the dialog. The listener must dismiss it if
                // needed.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        // okClick is only attached here, during onCreate, so setOkClick must be called before the
        // first show. Otherwise the ok button gets no listener from this class.
        if (okClick != null) {
            okBtn.setOnClickListener(okClick);
        }
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close notifies its listener first and then dismisses, which also stops the
                // sound.
                if (onCloseClickListener != null) {
                    onCloseClickListener.onCloseClick();
                }
                dismiss();
            }
        });
        speakerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the same sound that show() played automatically.
                SoundUtils.getInstance().playMp3(soundStr);
            }
        });
    }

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

        // The speaker needs both a sound and showSpeakerBtn. For example, with soundStr 0 it stays
        // hidden even when showSpeakerBtn is true.
        if (soundStr != 0 && showSpeakerBtn) {
            speakerBtn.setVisibility(View.VISIBLE);
        } else {
            speakerBtn.setVisibility(View.GONE);
        }


        // An empty message leaves earlier text in place, and a centred message is never set back
        // to default gravity.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
            if (msgCenter) {
                messageTv.setGravity(Gravity.CENTER);
            }
        }
        // Runs after the plain message, so when both are set the spannable text is what shows.
        if (msgSpannable != null) {
            messageTv.setText(msgSpannable);
            if (msgCenter) {
                messageTv.setGravity(Gravity.CENTER);
            }
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            // With no label the button falls back to a fixed default text. The negative button
            // below does the same.
            positiveBn.setText("确定");
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }
        if (imageResId != -1) {
            rootLL.setBackgroundResource(imageResId);
        }
        // Single mode hides the whole two-button row and shows the ok button. Without okStr, the
        // ok button keeps its layout text.
        if (isSingle) {
            if (!TextUtils.isEmpty(okStr)) {
                okBtn.setText(okStr);
            }
            okBtn.setVisibility(View.VISIBLE);
            actionLL.setVisibility(View.GONE);
        } else {
            okBtn.setVisibility(View.GONE);
            actionLL.setVisibility(View.VISIBLE);
        }
        if (showClose) {
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.GONE);
        }
        // This runs after the tip block, so the tip shows when tip is non-empty or showTip is true.
        // If tip is empty, the view is visible with whatever text it already had.
        if (showTip || !TextUtils.isEmpty(tip)) {
            tipTv.setVisibility(View.VISIBLE);
        } else {
            tipTv.setVisibility(View.GONE);
        }
        // The home and refresh row appears only when both listeners are set. It hides the positive
        // and negative buttons, and refreshView never makes them visible again.
        if (homeClick != null && refreshClick != null) {
            backLL.setVisibility(View.VISIBLE);
            negtiveBn.setVisibility(View.GONE);
            positiveBn.setVisibility(View.GONE);
            homeBtn.setOnClickListener(homeClick);
            refreshBtn.setOnClickListener(refreshClick);
        } else {
            backLL.setVisibility(View.GONE);
        }
        // Runs after the tip and home/refresh blocks, so it overrides them by hiding message, tip
        // and that row. When outDate is false the panel keeps its layout visibility.
        if (outDate) {
            outDateLL.setVisibility(View.VISIBLE);
            messageTv.setVisibility(View.GONE);
            tipTv.setVisibility(View.GONE);
            backLL.setVisibility(View.GONE);
            vip1.setText(vip1S);
            vip2.setText(vip2S);
            vip3.setText(vip3S);
        }

        if (negtiveBg != -1) {
            negtiveBn.setBackgroundResource(negtiveBg);
        }
        if (negtiveTextColor != -1) {
            // negtiveTextColor is a colour resource id, resolved to a colour value through
            // ContextCompat.
            negtiveBn.setTextColor(ContextCompat.getColor(getContext(), negtiveTextColor));
        }
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, so the views exist when refreshView runs. The
        // sound then starts again on every show.
        super.show();
        refreshView();
        if (soundStr != 0) {
            SoundUtils.getInstance().playMp3(soundStr);
        }
    }

    private void initView() {
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        okBtn = findViewById(R.id.ok_btn);
        homeBtn = findViewById(R.id.home_btn);
        closeBtn = findViewById(R.id.close_btn);
        speakerBtn = findViewById(R.id.speaker_btn);
        refreshBtn = findViewById(R.id.refresh_btn);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        rootLL = findViewById(R.id.dialog_ll);
        actionLL = findViewById(R.id.action_ll);
        outDateLL = findViewById(R.id.outdate_ll);
        backLL = findViewById(R.id.back_ll);
        tipTv = findViewById(R.id.tip_tv);
        vip1 = findViewById(R.id.vip1);
        vip2 = findViewById(R.id.vip2);
        vip3 = findViewById(R.id.vip3);
    }

    public CustomDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public CustomDialog setOnCloseClickListener(onCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        return this;
    }

    /**
     * Returns null until the dialog has been shown once, because initView runs inside onCreate.
     */
    public TextView getMessageTv() {
        return messageTv;
    }

    public String getMessage() {
        return message;
    }

    public CustomDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomDialog setMsgSpannable(SpannableStringBuilder msgSpannable) {
        this.msgSpannable = msgSpannable;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public String getPositive() {
        return positive;
    }

    public CustomDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public CustomDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CustomDialog setNegtiveBg(int negtiveBg) {
        this.negtiveBg = negtiveBg;
        return this;
    }

    public CustomDialog setNegtiveTextColor(int negtiveTextColor) {
        this.negtiveTextColor = negtiveTextColor;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public CustomDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CustomDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public CustomDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public boolean isShowSpeakerBtn() {
        return showSpeakerBtn;
    }

    public CustomDialog setShowSpeakerBtn(boolean showSpeakerBtn) {
        this.showSpeakerBtn = showSpeakerBtn;
        return this;
    }

    public int getSoundStr() {
        return soundStr;
    }

    /**
     * Takes a resource id, not text. 0 turns off the automatic sound and the speaker button.
     */
    public CustomDialog setSoundStr(int soundStr) {
        this.soundStr = soundStr;
        return this;
    }

    public CustomDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public CustomDialog setOkClick(View.OnClickListener tip) {
        this.okClick = tip;
        return this;
    }

    /**
     * Takes effect only if setRefreshClick is also called, since refreshView needs both.
     */
    public CustomDialog setHomeClick(View.OnClickListener tip) {
        this.homeClick = tip;
        return this;
    }

    public CustomDialog setRefreshClick(View.OnClickListener tip) {
        this.refreshClick = tip;
        return this;
    }

    public String getOkStr() {
        return okStr;
    }

    public CustomDialog setOkStr(String okStr) {
        this.okStr = okStr;
        return this;
    }

    public CustomDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }

    /**
     * true switches the next refreshView to the expired panel. Use setVipTxt to fill its three
     * lines.
     */
    public CustomDialog showOutDate(boolean center) {
        outDate = center;
        return this;
    }

    public CustomDialog setVipTxt(String vip1, String vip2, String vip3) {
        vip1S = vip1;
        vip2S = vip2;
        vip3S = vip3;
        return this;
    }


    @Override
    public void dismiss() {
        // Stops the SoundUtils singleton, so any path that closes the dialog also ends the sound.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    public interface onCloseClickListener {
        void onCloseClick();
    }

}
