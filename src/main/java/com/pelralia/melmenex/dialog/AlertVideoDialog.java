/*
 * A modal prompt with a play button and a close button, each forwarding its tap to a listener.
 * Every show re-applies the button label and the close button's visibility through refreshView,
 * then starts the video_get clip through the SoundUtils singleton. dismiss stops playback before
 * closing. Views are bound when the first show runs onCreate.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;

public class AlertVideoDialog extends Dialog {
    private Button closeBtn;
    private Button positiveBn;
    public OnClickBottomListener onClickBottomListener;
    /**
     * With the default true, the close button shows unless setShowClose(false) is called before a
     * show.
     */
    private boolean showClose = true;
    private boolean msgCenter;//内容是否居中
    private boolean isSingle = false;
    private String positive;

    public AlertVideoDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_alert_video);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });
    }

    /**
     * 更新状态
     */
    private void refreshView() {
        // A null or empty label sets the text to empty instead of keeping the layout's own text,
        // so a label appears only if setPositive supplied one.
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        }else {
            positiveBn.setText("");
        }
        // GONE is used, so a hidden close button takes no space in the layout.
        if (showClose) {
            closeBtn.setVisibility(View.VISIBLE);
        }else {
            closeBtn.setVisibility(View.GONE);
        }

    }

    @Override public void show() {
        super.show();
        refreshView();
        // The clip plays on every show, after the view state is refreshed.
        SoundUtils.getInstance().playMp3(R.raw.video_get);
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        positiveBn = (Button)findViewById(R.id.btn_play_video_dialog);
        closeBtn = (Button) findViewById(R.id.alert_video_close_btn);
    }

    /**
     * 设置事件监听
     */
    public AlertVideoDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public AlertVideoDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public AlertVideoDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }
    public boolean isShowClose() {
        return showClose;
    }

    public AlertVideoDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertVideoDialog setMsgAlgin(boolean msgCenter){
        this.msgCenter = msgCenter;
        return this;
    }

    @Override public void dismiss() {
        // Playback is stopped before super.dismiss, and Dialog.cancel also goes through dismiss,
        // so cancelling stops the clip as well.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }

    public interface OnClickBottomListener {
        public void onPositiveClick();
        public void onCancelClick();
    }
}
