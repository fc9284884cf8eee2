/*
 * A configurable alert with a title, a message, positive button text, a background image and an
 * optional close button. Each setter only stores its value and returns this for chaining.
 * refreshView copies the values into the views; it runs in onCreate and again after every show(),
 * so changes made between shows appear on the next show. The positive button only calls the
 * listener and does not dismiss, touching outside does not cancel, and the close button is the
 * built-in way out.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;

public class UpdateFailedDialog extends Dialog {

    /**
     * Public and also settable through setOnClickBottomListener; when it is null, the positive
     * button does nothing.
     */
    public OnClickBottomListener onClickBottomListener;
    private Button positiveBn;
    private Button closeBtn;
    private TextView titleTv;
    private TextView messageTv;
    private LinearLayout rootLL;


    private String title;
    private String message;
    private String positive;
    /**
     * -1 means no custom background, and refreshView then leaves the layout's own background in
     * place.
     */
    private int imageResId = -1;
    private boolean showClose = true;
    public interface OnClickBottomListener {
        void onPositiveClick();
    }

    /**
     * Only ever switches the message to centered; false leaves whatever gravity the TextView
     * already has.
     */
    private boolean msgCenter;

    public UpdateFailedDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_failed_alert);
        setCanceledOnTouchOutside(false);
        initView();
        // This call applies values set before the first show(); show() runs refreshView again
        // afterward.
        refreshView();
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

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * An empty or null title hides the title view. An empty message leaves the TextView's existing
     * text, and an empty positive label falls back to 确定.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
            if (msgCenter) {
                messageTv.setGravity(Gravity.CENTER);
            }
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        }else{
            positiveBn.setText("确定");
        }
        if (imageResId != -1) {
            rootLL.setBackgroundResource(imageResId);
        }
        // The close button is visible by default because showClose starts true.
        if (showClose) {
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // On the first call, super.show() creates the dialog and runs onCreate, which binds the
        // views. refreshView must come after it, or the view fields would still be null.
        super.show();
        refreshView();
    }

    private void initView() {
        positiveBn = (Button) findViewById(R.id.positive);
        closeBtn = (Button) findViewById(R.id.close_btn);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
    }


    /**
     * 点击操作的回调接口
     */
    public UpdateFailedDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    public String getMessage() {
        return message;
    }

    /**
     * 设置显示的message内容
     *
     * @param message 提示内容
     */
    public UpdateFailedDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 设置显示的标题
     *
     * @param title 标题内容
     */
    public UpdateFailedDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    /**
     * 设置按钮文字
     *
     * @param positive 按钮文字
     */
    public UpdateFailedDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    /**
     * 设置对话框的背景图片
     *
     * @param imageResId 背景图资源
     */
    public UpdateFailedDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    /**
     * 设置是否显示关闭按钮
     */
    public UpdateFailedDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    /**
     * 设置文字对齐
     */
    public UpdateFailedDialog setMsgAlgin(boolean center) {
        this.msgCenter = center;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
