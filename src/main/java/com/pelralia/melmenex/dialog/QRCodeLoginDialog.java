/*
 * Shows a prompt with a code image and a close button that only report taps. Tapping the image
 * calls onRefreshClick and the close button calls onCancelClick on the listener set by
 * setOnClickBottomListener. The views are looked up in onCreate, so the listeners are attached on
 * the first show(). The dialog never dismisses itself on these taps, and touches outside it are
 * ignored.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelralia.melmenex.R;

/**
 * QR code login prompt
 * 二维码登录提示
 */
public class QRCodeLoginDialog extends Dialog {

    /**
     * Root layout view
     * 根布局视图
     */
    private RelativeLayout rootLL;
    /**
     * ErrorIv,closeBtn
     */
    private ImageView errorIv;
    private Button closeBtn;
    /**
     * OnClickBottomListener
     */
    public OnClickBottomListener onClickBottomListener;

    public QRCodeLoginDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_code_login);
        // Touches outside the window do not close it.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    /**
     * Initialize click event
     * 初始化点击事件
     */
    private void initEvent() {
        errorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image tap asks the caller to refresh; with no listener set, nothing happens.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onRefreshClick();
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    // Closing is left to the listener; this handler does not call dismiss().
                    onClickBottomListener.onCancelClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Initialize view
     * 初始化视图
     */
    private void initView() {
        rootLL = findViewById(R.id.dialog_ll);
        errorIv = findViewById(R.id.code_iv);
        closeBtn = findViewById(R.id.close_btn);
    }

    /**
     * Click the listener
     * 点击监听器
     *
     * @param onClickBottomListener onClickBottomListener
     */
    public QRCodeLoginDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        // Read at tap time, so it may be set before or after show().
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnClickBottomListener {
        /**
         * 点击刷新按钮
         */
        void onRefreshClick();

        /**
         * 点击关闭按钮
         */
        void onCancelClick();
    }
}
