/*
 * Shows a title, a message and one confirm button, with an optional close button and a speaker
 * button that replays a sound. The setters store values and ignore nulls and sound values that are
 * not positive. init looks up the views, wires the clicks and calls refreshView, the only place
 * those values reach the views. show() plays the sound once if one is set, and dismiss() stops
 * SoundUtils playback, so closing through either button also silences it.
 */
package com.pelralia.melmenex.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.DebouncedClickListener;

/**
 * 提示+文字，1个按钮
 * 控制点击事件等
 */
public class OneButtonTextDogDialog extends BaseDialog {

    private TextView
            tvTitle,
            tvMessage;

    private Button
            btnClose,
            btnOk,
            btnSpeaker;

    /**
     * With these empty defaults, refreshView clears any text the layout defines when no value has
     * been set.
     */
    private String
            title = "",
            message = "",
            buttonText = "";
    private int soundStr;
    private boolean
            btnCloseHide;

    private OneButtonTextDogListener listener;

    public OneButtonTextDogDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_one_button_text_dog;
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        initView();
        initListener();
        refreshView();
    }

    @Override
    public void show() {
        super.show();
        // The sound plays on every show, whether or not the speaker button is shown.
        if (soundStr != 0) {
            SoundUtils.getInstance().playMp3(soundStr);
        }
    }

    @Override
    public void dismiss() {
        SoundUtils.getInstance().stop();
        super.dismiss();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        btnClose = findViewById(R.id.btnClose);
        btnOk = findViewById(R.id.btnOk);
        btnSpeaker = findViewById(R.id.btnSpeaker);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
    }

    /**
     * 监听
     */
    private void initListener() {
        btnClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseButtonClick();
            }
            this.dismiss();
        });

        // The listener runs first, then the overridden dismiss() stops the sound and closes the
        // dialog.
        btnOk.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOkButtonClick();
            }
            this.dismiss();
        });
        // Replays the sound without dismissing the dialog. The handler is registered through
        // DebouncedClickListener.create rather than setOnClickListener.
        DebouncedClickListener.create(btnSpeaker, v -> {
            if (soundStr != 0) {
                SoundUtils.getInstance().playMp3(soundStr);
            }
        });
    }

    /**
     * 刷新布局
     */
    private void refreshView() {
        // 标题
        tvTitle.setText(title);
        // 内容
        tvMessage.setText(message);
        // 按钮文字
        btnOk.setText(buttonText);
        // The speaker button is hidden only when no sound is set; otherwise its layout visibility
        // stays.
        if (soundStr == 0) {
            // 喇叭
            btnSpeaker.setVisibility(View.GONE);
        }

        // 右上角关闭按钮
        if (btnCloseHide) {
            // Hides the close button only when btnCloseHide is true; false leaves the layout's
            // visibility unchanged.
            if (btnClose != null) {
                btnClose.setVisibility(View.GONE);
            }
        }
    }

    public OneButtonTextDogDialog setSoundStr(int soundStr) {
        // Values of zero or below are ignored, so an earlier sound stays. For example,
        // setSoundStr(5) followed by setSoundStr(0) keeps 5.
        if (soundStr <= 0) return this;
        this.soundStr = soundStr;
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public OneButtonTextDogDialog setTitle(String title) {
        // A null title keeps the previous text, which is "" by default; setMessage and
        // setButtonText follow the same rule.
        if (title != null) {
            this.title = title;
        }
        return this;
    }

    /**
     * 设置内容
     *
     * @param message 内容
     */
    public OneButtonTextDogDialog setMessage(String message) {
        if (message != null) {
            this.message = message;
        }
        return this;
    }

    /**
     * 设置按钮文字
     *
     * @param buttonText 按钮文字
     */
    public OneButtonTextDogDialog setButtonText(String buttonText) {
        if (buttonText != null) {
            this.buttonText = buttonText;
        }
        return this;
    }

    /**
     * dialog        关闭按钮是否显示：true隐藏
     *
     * @param btnCloseHide true，隐藏
     */
    public OneButtonTextDogDialog setButtonCloseGONE(boolean btnCloseHide) {
        this.btnCloseHide = btnCloseHide;
        return this;
    }

    /**
     * setDialogListener设置监听点击事件
     *
     * @param listener dialogListener
     */
    public OneButtonTextDogDialog setDialogListener(OneButtonTextDogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 需要关注点击事件时需要
     */
    public interface OneButtonTextDogListener {
        void onCloseButtonClick();

        void onOkButtonClick();
    }


}
