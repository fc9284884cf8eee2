/*
 * Shows a dialog with an HTML-formatted title and message and a single confirm button, and can
 * play a sound when shown. Setters store values; refreshView copies them into the views and runs
 * both in onCreate and after every show, so values changed between shows are applied on the next
 * show. show plays the sound through SoundUtils when a resource id is set, and dismiss stops
 * SoundUtils before closing. Confirm taps go to the listener, which has to dismiss the dialog
 * itself.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;

/**
 * 简单对话框,有确定按钮,并且带有音频
 */
public class AlertCountDownDialog extends Dialog {
    public OnClickBottomListener onClickBottomListener;
    private Button positiveBn;
    private Button closeBtn;
    private String positive;
    private String message;
    private String title;
    /**
     * Raw resource id of the sound to play; the default 0 means no sound.
     */
    private int soundStr;
    private TextView messageTv;
    private TextView titleTv;
    private boolean showClose = true;
    private boolean isSingle = false;
    private boolean msgCenter;

    public AlertCountDownDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_countdown);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        // Runs after initView because refreshView writes into the views it finds.
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            // Html.fromHtml turns tags into styling, e.g. "<b>3</b>" shows a bold 3 instead of the
            // literal tags.
            titleTv.setText(Html.fromHtml(title));
        }

        // A null or empty title or message leaves whatever text the view already had, from the
        // layout or an earlier show.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(Html.fromHtml(message));
        }

        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            // Unlike title and message, the button label is cleared when no text is set, so it
            // never keeps a label from a previous show.
            positiveBn.setText("");
        }
    }

    @Override
    public void show() {
        super.show();
        // On the first show onCreate already refreshed once, so this second pass only matters for
        // later shows after setter changes.
        refreshView();
        // Skipped for 0, so dialogs without a sound stay silent.
        if (soundStr != 0) {
            SoundUtils.getInstance().playMp3(soundStr);
        }
    }

    private void initView() {
        positiveBn = (Button) findViewById(R.id.confirm_countdown);
        titleTv = (TextView) findViewById(R.id.tv_action_num);
        messageTv = (TextView) findViewById(R.id.dialog_msg);
    }

    public AlertCountDownDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public AlertCountDownDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public AlertCountDownDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AlertCountDownDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getSoundStr() {
        return soundStr;
    }

    public AlertCountDownDialog setSoundStr(int soundStr) {
        this.soundStr = soundStr;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public AlertCountDownDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public AlertCountDownDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertCountDownDialog setMsgAlgin(boolean msgCenter) {
        this.msgCenter = msgCenter;
        return this;
    }

    @Override
    public void dismiss() {
        // stop is called on every dismiss, whether or not this dialog played a sound, and before
        // the window closes.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
    }
}
