/*
 * Shows a simple alert with an optional title, a message and one button that closes it, and can
 * play a sound while it is open. Setters only store values and return the dialog for chaining. The
 * views are filled by refreshView, which runs in onCreate and again on each show, so values set
 * after the first show still appear. Dismissing stops the sound player.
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
 * 包含三个控件：一个是主信息，一个是取消按钮，一个是title
 *
 */
public class MyLockAlertDialog extends Dialog {

    private Button cancelBtn;
    private Button speakerBtn;
    private TextView titleTv;
    private TextView messageTv;
    private String message;
    private String title;
    private String cancel;
    private boolean showSpeakerBtn = true;
    private boolean isSingle = false;
    /**
     * A raw sound resource id. 0 means no sound is played on show.
     */
    private int soundStr;
    private boolean msgCenter;

    public MyLockAlertDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before refreshView and initEvent, which use them without null checks.
        setContentView(R.layout.my_dialog_lock);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLockAlertDialog.this.dismiss();
            }
        });
    }

    /**
     * 刷新各个控件中内容
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            // An empty or null title hides the title row and its space, since GONE is used.
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else
            titleTv.setVisibility(View.GONE);

        // An empty message leaves messageTv with whatever text it had before, from the layout or
        // an earlier show.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);

            // Gravity is only ever set to centre here and never reset, so after one centred show
            // later shows stay centred.
            if (msgCenter)
                messageTv.setGravity(Gravity.CENTER);
        }

        if (!TextUtils.isEmpty(cancel))
            cancelBtn.setText(cancel);
        else
            cancelBtn.setText("");
    }

    @Override
    public void show() {
        super.show();
        /**
         * 重新刷新一次
         */
        refreshView();

        if (soundStr != 0)
            SoundUtils.getInstance().playMp3(soundStr);
    }

    /**
     * 初始化创建的控件
     */
    private void initView() {
        cancelBtn = findViewById(R.id.dialog_lock);
        titleTv = findViewById(R.id.lock_title_message);
        messageTv = findViewById(R.id.lock_message);
    }

    public String getMessage() {
        return message;
    }

    public MyLockAlertDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MyLockAlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getCancel() {
        return cancel;
    }

    public MyLockAlertDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public MyLockAlertDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public boolean isShowSpeakerBtn() {
        return showSpeakerBtn;
    }

    public MyLockAlertDialog setShowSpeakerBtn(boolean showSpeakerBtn) {
        this.showSpeakerBtn = showSpeakerBtn;
        return this;
    }

    public int getSoundStr() {
        return soundStr;
    }

    public MyLockAlertDialog setSoundStr(int soundStr) {
        this.soundStr = soundStr;
        return this;
    }

    public MyLockAlertDialog setMsgAlgin(boolean center) {
        this.msgCenter = center;
        return this;
    }

    @Override
    public void dismiss() {
        // Stops the shared SoundUtils player, which also ends any sound started elsewhere through
        // it.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }
}
