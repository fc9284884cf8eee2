/*
 * A modal card with two image buttons, an optional title and an optional extra button, each
 * forwarding its tap to a listener. Every show re-applies title and showClose through refreshView,
 * so both may change between shows. Each show also starts the skip_audio clip through the
 * SoundUtils singleton, and dismiss stops that playback before closing. Views are bound on the
 * first show, when onCreate runs inside super.show.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;

public class AlertSkipDialog extends Dialog {
    private ImageView positiveBn;
    private ImageView negtiveBn;
    private Button clickBtn;
    public OnClickBottomListener onClickBottomListener;
    /**
     * With the default false, the extra button stays hidden unless setShowClose(true) is called.
     */
    private boolean showClose = false;
    private boolean msgCenter;//内容是否居中
    private boolean isSingle = false;
    private TextView titleTv;
    private String title;

    public AlertSkipDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_alert_skip);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        clickBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onItemClick();
                }
            }
        });
    }

    /**
     * 更新状态
     */
    private void refreshView() {
        // A null or empty title hides the title view completely rather than leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }else {
            titleTv.setVisibility(View.GONE);
        }

        // showClose controls the question_dialog_horn button here, not a close button.
        if (showClose) {
            clickBtn.setVisibility(View.VISIBLE);
        }else {
            clickBtn.setVisibility(View.GONE);
        }

    }

    @Override public void show() {
        super.show();
        refreshView();
        // The sound starts after the views are refreshed, and it plays on every show, not only the
        // first.
        SoundUtils.getInstance().playMp3(R.raw.skip_audio);
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        negtiveBn = (ImageView)findViewById(R.id.negtive);
        positiveBn = (ImageView)findViewById(R.id.positive);
        clickBtn = (Button)findViewById(R.id.question_dialog_horn);
        titleTv = (TextView)findViewById(R.id.question_dialog_title);
    }

    /**
     * 设置事件监听
     */
    public AlertSkipDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it, so a String argument
     * lands here. It only stores the text for titleTv, leaves the window title alone, and returns
     * this for chaining.
     */
    public AlertSkipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public AlertSkipDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }
    public boolean isShowClose() {
        return showClose;
    }

    public AlertSkipDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertSkipDialog setMsgAlgin(boolean msgCenter){
        this.msgCenter = msgCenter;
        return this;
    }

    @Override public void dismiss() {
        // Playback is stopped unconditionally before super.dismiss, so the clip ends together with
        // the card.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }

    public interface OnClickBottomListener {
        public void onPositiveClick();
        public void onNegtiveClick();
        public void onItemClick();
    }
}
