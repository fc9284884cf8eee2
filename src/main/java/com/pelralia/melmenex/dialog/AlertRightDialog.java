/*
 * A modal confirm card with a title and two text buttons, each forwarding its tap to a listener.
 * The title comes from titleStr when onCreate binds the views on the first show, so setTitleStr
 * must be called before that. refreshView does nothing, so later title changes never reach the
 * screen. Taps are only forwarded; the dialog never dismisses itself.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;

public class AlertRightDialog extends Dialog {
    private int imageResId;
    private LinearLayout rootLL;
    private String titleStr;
    private TextView positiveBn;
    private TextView cancelBn;
    private TextView titleText;
    public OnClickBottomListener onClickBottomListener;
    private boolean showClose = false;
    private boolean msgCenter;//内容是否居中

    public AlertRightDialog(Context context) {
        super(context, R.style.CustomDialog);
        // imageResId holds -1 until setImageResId stores another value, and this class only hands
        // it back through getImageResId.
        imageResId = -1;

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_right);
        // Outside taps do not close the card.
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
        cancelBn.setOnClickListener(new View.OnClickListener() {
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

    }

    @Override public void show() {
        super.show();
        // refreshView is empty, so this behaves like the base Dialog show.
        refreshView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        positiveBn = (TextView)findViewById(R.id.confire_text);
        cancelBn = (TextView)findViewById(R.id.cancel_text);
        titleText = (TextView)findViewById(R.id.title_text);
        // getRootLL returns null until the first show has run onCreate and bound this container.
        rootLL = (LinearLayout)findViewById(R.id.dialog_ll);
        // A null titleStr leaves the title empty, since TextView treats null text as empty.
        titleText.setText(titleStr);
    }

    /**
     * 设置事件监听
     */
    public AlertRightDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public LinearLayout getRootLL() {
        return rootLL;
    }

    /**
     * Replacing the field does not change the layout the dialog actually displays.
     */
    public void setRootLL(LinearLayout rootLL) {
        this.rootLL = rootLL;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public int getImageResId() {
        return imageResId;
    }
    public AlertRightDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public AlertRightDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertRightDialog setMsgAlgin(boolean msgCenter){
        this.msgCenter = msgCenter;
        return this;
    }

    @Override public void dismiss() {

        super.dismiss();
    }

    /**
     * onPositiveClick fires for the confire_text view and onCancelClick for cancel_text.
     */
    public interface OnClickBottomListener {
        public void onPositiveClick();
        public void onCancelClick();
    }
}
