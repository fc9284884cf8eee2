/*
 * Builds a modal dialog with a close button, a code button and a root layout whose background can
 * be swapped. Chainable setters store settings in fields, and refreshView applies them.
 * refreshView runs in onCreate after the views are looked up and again on each show, so settings
 * changed before a later show still take effect. A close tap and a long press on the code button
 * are forwarded to the optional OnClickBottomListener, and the dialog itself does not dismiss on
 * either.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelralia.melmenex.R;

/**
 * 对话框
 */
public class FollowAlertDialog extends Dialog {
    private Button closeBtn;
    private Button codeBtn;
    private LinearLayout rootLL;

    /**
     * -1 means no custom background: refreshView then leaves the layout's own background in place.
     */
    private int imageResId = -1;
    private boolean showClose = true;
    private boolean msgCenter;//是否居中


    public OnClickBottomListener onClickBottomListener;

    public FollowAlertDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_alert);
        setCanceledOnTouchOutside(false);//点击外部不关闭
        // initView must run first, because refreshView and initEvent both dereference the view
        // fields it fills and would throw NullPointerException otherwise.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });

        codeBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onLongClick();
                }
                // Returning false leaves the long press unconsumed, so the framework does not
                // treat it as handled.
                return false;
            }
        });
    }

    private void refreshView() {
        if (imageResId != -1) {
            rootLL.setBackgroundResource(imageResId);
        }

        if (showClose) {
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show() runs onCreate, so the views exist before this refresh;
        // on later shows, this picks up any new background or close setting.
        refreshView();
    }


    private void initView() {
        closeBtn = findViewById(R.id.close_btn);
        codeBtn = findViewById(R.id.code_button);
        rootLL = findViewById(R.id.dialog_ll);
    }


    public FollowAlertDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    public interface OnClickBottomListener {
        void onCancelClick();
        void onLongClick();
    }

    public int getImageResId() {
        return imageResId;
    }

    /**
     * The change appears on screen only at the next refreshView, which happens on the first
     * onCreate or on a later show.
     */
    public FollowAlertDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public FollowAlertDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public FollowAlertDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }

    public Button getCloseBtn() {
        return closeBtn;
    }

    /**
     * A button set before the first show is overwritten by initView; one set afterwards is used by
     * refreshView but never gets the close listener.
     */
    public void setCloseBtn(Button closeBtn) {
        this.closeBtn = closeBtn;
    }

    public Button getCodeBtn() {
        return codeBtn;
    }

    public void setCodeBtn(Button codeBtn) {
        this.codeBtn = codeBtn;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
