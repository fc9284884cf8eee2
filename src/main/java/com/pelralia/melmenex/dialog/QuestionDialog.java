/*
 * Shows a question with an optional title, message, confirm text and speaker button, and plays an
 * audio address while it is open. Setters only store values, and refreshView copies them into the
 * views. refreshView runs from onCreate and again after each show(), so values set between
 * showings appear on the next show(). show() starts online playback through SoundUtils and
 * dismiss() stops it before closing. A confirm tap calls onPositiveClick and a speaker tap calls
 * onItemClick.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;

/**
 * Question prompt
 * 题目提示
 */
public class QuestionDialog extends Dialog {



    /**
     * Whether to show the close button
     * 是否显示关闭按钮
     */
    private boolean showClose = false;
    /**
     * Prompt content
     * 提示内容
     */
    private String message;
    private String title;
    /**
     * Address passed to SoundUtils.playOnline each time the dialog is shown.
     */
    private String audio;
    private boolean msgCenter;
    private TextView messageTv, titleTv;
    /**
     * Confirm and horn buttons
     * 确定与喇叭按钮
     */
    private Button positiveBn,clickBtn;
    /**
     * Positive button text
     * 确定按钮文字
     */
    private String positive;
    private boolean isSingle = false;
    /**
     * OnClickBottomListener
     */
    public OnClickBottomListener onClickBottomListener;

    public QuestionDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_question);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        // Runs after initView because it writes to the views found there.
        initEvent();
    }

    /**
     * Initialize click event
     * 初始化点击事件
     */
    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        clickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onItemClick();
                }
            }
        });
    }

    /**
     * 刷新视图
     */
    private void refreshView() {
        // A null or empty title sets the view to GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // A null or empty message leaves the view's previous text in place, and centering is only
        // ever switched on here, never reset.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
            if (msgCenter) {
                messageTv.setGravity(Gravity.CENTER);
            }
        }
        // A null or empty positive text clears the button label instead of keeping the layout's
        // default.
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("");
        }
        // showClose controls the speaker button here.
        if (showClose) {
            clickBtn.setVisibility(View.VISIBLE);
        } else {
            clickBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first call, so on the first show refreshView runs
        // twice; on later shows it applies values changed since.
        refreshView();
        // Playback starts on every show(), so showing the dialog again replays the audio.
        SoundUtils.getInstance().playOnline(audio);
    }

    /**
     * Initialize view
     * 初始化视图
     */
    private void initView() {
        positiveBn = findViewById(R.id.question_dialog_confirm);
        clickBtn = findViewById(R.id.question_dialog_horn);
        titleTv = findViewById(R.id.question_dialog_title);
        messageTv = findViewById(R.id.question_dialog_message);
    }

    /**
     * Click the listener
     * 点击监听器
     *
     * @param onClickBottomListener onClickBottomListener
     */
    public QuestionDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * Returns nothing, unlike the other setters, so it cannot be chained; it must be set before
     * show() for that showing to play it.
     */
    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getMessage() {
        return message;
    }

    public QuestionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public QuestionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public QuestionDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public QuestionDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public QuestionDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    /**
     * true centers the message at the next refresh; false does not undo an earlier centering.
     */
    public QuestionDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }

    @Override
    public void dismiss() {
        // Stops playback before closing so the audio does not continue after any dismiss() call.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }

    public interface OnClickBottomListener {
        /**
         * 点击确定按钮
         */
        void onPositiveClick();

        /**
         * 点击喇叭按钮
         */
        void onItemClick();
    }
}
