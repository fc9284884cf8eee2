/*
 * Shows a confirmation dialog with a title and two text buttons, confirm and cancel, and forwards
 * each tap to a listener callback. The title is written into its view only once, in initView
 * during onCreate, so setTitleStr must be called before the first show for the text to appear.
 * Touching outside does not cancel the dialog, and neither button dismisses it, so the listener
 * has to.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;

/**
 * 通知的dialog,有确定、取消按钮
 */
public class AlertNotiDialog extends Dialog {
    private int imageResId = -1;
    /**
     * May remain null; both click handlers check it first.
     */
    public OnClickBottomListener onClickBottomListener;
    private TextView cancelBn;
    private TextView positiveBn;
    private LinearLayout rootLL;
    private String titleStr;
    private boolean showClose = false;
    private boolean msgCenter;
    private TextView titleText;

    public AlertNotiDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_noti);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        // initView must precede initEvent, which attaches listeners to the views it finds.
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
        cancelBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });
    }

    private void refreshView() {
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {
        // confire_text is the confirm button and cancel_text the cancel button; both are TextViews
        // used as buttons.
        positiveBn = (TextView) findViewById(R.id.confire_text);
        cancelBn = (TextView) findViewById(R.id.cancel_text);
        titleText = (TextView) findViewById(R.id.title_text);
        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
        // If setTitleStr was never called this passes null, and TextView shows empty text.
        titleText.setText(titleStr);
    }

    public AlertNotiDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public LinearLayout getRootLL() {
        return rootLL;
    }

    /**
     * Changes only the stored reference, not the layout that is displayed.
     */
    public void setRootLL(LinearLayout rootLL) {
        this.rootLL = rootLL;
    }

    public String getTitleStr() {
        return titleStr;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained.
     */
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public int getImageResId() {
        return imageResId;
    }

    public AlertNotiDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public AlertNotiDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertNotiDialog setMsgAlgin(boolean msgCenter) {
        this.msgCenter = msgCenter;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * onPositiveClick comes from the confirm text and onCancelClick from the cancel text.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onCancelClick();
    }
}
