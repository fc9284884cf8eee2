/*
 * A modal dialog with two image buttons that passes taps to a caller-supplied
 * OnClickBottomListener, and can set a background image on its root layout. Callers configure it
 * through the chained setters and then call show(). On the first show, Dialog runs onCreate, which
 * inflates the layout, finds the views, applies the background and attaches the click handlers.
 * Every later show() applies the background again, so an image id set between shows takes effect.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelralia.melmenex.R;

public class AlertVoiceDialog extends Dialog {
    private ImageView negtiveBn, positiveBn;
    private String positive, negtive;
    private LinearLayout rootLL;
    private boolean msgCenter;
    /**
     * -1 means no image, and refreshView then leaves the layout's own background alone.
     */
    private int imageResId = -1;
    private boolean showClose = false;
    public OnClickBottomListener onClickBottomListener;

    public AlertVoiceDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_voice);
        // Only touches outside the dialog are blocked; back still cancels it, because
        // setCancelable is left at its default here.
        setCanceledOnTouchOutside(false);
        initView();
        // Must run after initView, because it needs rootLL.
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it can be set after show(). A tap
                // with no listener does nothing, and neither button closes the dialog on its own.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void refreshView() {
        if (-1 != imageResId) {
            rootLL.setBackgroundResource(imageResId);
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show() has already run onCreate on the first show, so rootLL is found by the time
        // this runs.
        refreshView();
    }

    private void initView() {
        negtiveBn = (ImageView) findViewById(R.id.negtive);
        positiveBn = (ImageView) findViewById(R.id.positive);

        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
    }


    public interface OnClickBottomListener {
        //点击确定按钮事件
        public void onPositiveClick();

        //点击取消按钮事件
        public void onNegtiveClick();
    }

    public AlertVoiceDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public AlertVoiceDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public AlertVoiceDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public AlertVoiceDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public AlertVoiceDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertVoiceDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
