/*
 * Shows a full-width image dialog with one confirm button, placed either inside the image or below
 * it, plus a close button. The setters only store resource IDs, sizes and flags. init, which
 * overrides BaseDialog, looks up the views, attaches the listeners and then calls refreshView, the
 * only place the stored values reach the views. Each button click first notifies the optional
 * OneButtonImageDialogListener and then dismisses. A zero in any int field means the layout's own
 * value is kept.
 */
package com.pelralia.melmenex.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import cn.drarolix.util.YUtils;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;

/**
 * 1个按钮+自由编辑元素 dialog
 * 控制背景、元素大小、位置、显示、关闭事件等
 */
public class OneButtonImageDialog extends BaseDialog {

    private ImageView
            ivBg;// 背景图片

    private Button
            btnClose,
            btnOkInternal,// 内部显示的按钮
            btnOkExternal;// 底部显示的按钮


    private int
            ivBgDrawableResId,// 背景图片资源ID
            btnCloseDrawableResId,// 关闭按钮背景图片资源ID
            btnOkDrawableResId,// 唯一按钮 背景图片资源ID
            btnOkWidth,// 唯一按钮，宽  dp
            btnOkHeight,// 唯一按钮，高  dp
            btnOkInternalMarginBottom,// 唯一按钮在内部，距离父布局底部的值
            btnOkExternalMarginTop;// 唯一按钮在底部，距离父布局顶部的值

    private boolean
            isShowExternalButton,// 是否显示底部唯一按钮：true底部唯一按钮   false内部唯一按钮
            btnCloseHide;// true时将关闭按钮设为可见

    private OneButtonImageDialogListener listener;

    public OneButtonImageDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_one_button_image;
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        // The order matters: the listeners and refreshView both dereference the buttons that
        // initView finds.
        initView();
        initListener();
        refreshView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        Window window = getWindow();
        if (window != null) {
            // The window is stretched to full size so that the decor view padding below, not the
            // layout's own width, sets the gaps at the sides.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Context context = getContext();
            // Falls back to the application context when the dialog has none. If both are null,
            // the padding step is skipped but the gravity is still set.
            if (context == null) {
                context = QDApplication.getContext();
            }
            if (context != null) {
                // 左右各留26dp边距
                int padding = YUtils.dip2px(context, 26.0F);
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setPadding(padding, 0, padding, 0);
                }
            }
            // 居中显示
            window.setGravity(Gravity.CENTER);
        }
        ivBg = findViewById(R.id.ivBg);
        btnClose = findViewById(R.id.btnClose);
        btnOkInternal = findViewById(R.id.btnOkInternal);
        btnOkExternal = findViewById(R.id.btnOkExternal);
    }

    /**
     * 监听
     */
    private void initListener() {
        // The close button reports onCloseButtonClick, and both OK buttons below report
        // onOkButtonClick. In each case the listener runs before dismiss, while the dialog is
        // still showing.
        btnClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseButtonClick();
            }
            this.dismiss();
        });

        btnOkInternal.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOkButtonClick();
            }
            this.dismiss();
        });

        btnOkExternal.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOkButtonClick();
            }
            this.dismiss();
        });
    }

    /**
     * 刷新布局
     */
    private void refreshView() {
        // A resource ID of zero means unset, so the layout's own image or background stays.
        if (ivBg != null && ivBgDrawableResId != 0) {
            ivBg.setImageResource(ivBgDrawableResId);
        }

        if (btnClose != null && btnCloseDrawableResId != 0) {
            btnClose.setBackgroundResource(btnCloseDrawableResId);
        }

        // 唯一按钮（内部/底部）显示与背景
        Button btnOkTemp;
        // External mode shows the bottom button and hides the inner one. Internal mode leaves both
        // visibilities as the layout defines them. btnOkTemp is the button that the background,
        // size and margin steps below act on.
        if (isShowExternalButton) {
            btnOkTemp = btnOkExternal;
            btnOkExternal.setVisibility(View.VISIBLE);
            btnOkInternal.setVisibility(View.GONE);
        } else {
            btnOkTemp = btnOkInternal;
        }
        if (btnOkTemp != null && btnOkDrawableResId != 0) {
            btnOkTemp.setBackgroundResource(btnOkDrawableResId);
        }

        // 唯一按钮（内部/底部）宽高
        if (btnOkTemp != null && btnOkWidth != 0 && btnOkHeight != 0) {
            ViewGroup.LayoutParams params = btnOkTemp.getLayoutParams();
            Context context = getContext();
            if (context == null) {
                context = QDApplication.getContext();
            }
            if (context != null) {
                params.width = YUtils.dip2px(context, btnOkWidth);
                params.height = YUtils.dip2px(context, btnOkHeight);
                btnOkTemp.setLayoutParams(params);
            }
        }

        // 唯一按钮（内部/底部）位置，属于params
        if (btnOkExternalMarginTop != 0 || btnOkInternalMarginBottom != 0) {
            ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) btnOkTemp.getLayoutParams();
            if (isShowExternalButton) {
                params1.setMargins(0, btnOkExternalMarginTop, 0, 0);
            } else {
                params1.setMargins(0, 0, 0, btnOkInternalMarginBottom);
            }
            btnOkTemp.setLayoutParams(params1);
        }

        // 右上角关闭按钮
        if (btnCloseHide) {
            if (btnClose != null) {
                btnClose.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 自定义背景图片
     *
     * @param ivBgDrawableResId 背景图片资源ID
     */
    public OneButtonImageDialog setImageBg(int ivBgDrawableResId) {
        this.ivBgDrawableResId = ivBgDrawableResId;
        return this;
    }

    /**
     * 自定义关闭图标样式
     *
     * @param drawableResId 关闭按钮背景图片资源ID
     */
    public OneButtonImageDialog setButtonCloseBackground(int drawableResId) {
        this.btnCloseDrawableResId = drawableResId;
        return this;
    }

    /**
     * 自定义唯一按钮图标样式
     *
     * @param drawableResId 按钮背景图片资源ID
     */
    public OneButtonImageDialog setButtonOkBackground(int drawableResId) {
        this.btnOkDrawableResId = drawableResId;
        return this;
    }

    /**
     * 自定义按钮大小
     */
    public OneButtonImageDialog setButtonSize(int width, int height) {
        this.btnOkWidth = width;
        this.btnOkHeight = height;
        return this;
    }

    /**
     * 自定义内部按钮位置
     */
    public OneButtonImageDialog setBtnOkInternalMarginBottom(int btnOkInternalMarginBottom) {
        // Pixels, passed to setMargins as is; used only when the internal button is shown.
        this.btnOkInternalMarginBottom = btnOkInternalMarginBottom;
        return this;
    }

    /**
     * 自定义底部按钮位置
     */
    public OneButtonImageDialog setBtnOkExternalMarginTop(int btnOkExternalMarginTop) {
        // Pixels, passed to setMargins as is; used only when the external button is shown.
        this.btnOkExternalMarginTop = btnOkExternalMarginTop;
        return this;
    }

    /**
     * dialog        唯一按钮：true底部按钮   false内部按钮
     *
     * @param isShowExternalButton true显示底部
     */
    public OneButtonImageDialog setIsShowExternalButton(boolean isShowExternalButton) {
        this.isShowExternalButton = isShowExternalButton;
        return this;
    }

    /**
     * dialog        关闭按钮显示设置
     *
     * @param btnCloseHide true时将关闭按钮设为可见
     */
    public OneButtonImageDialog setButtonCloseVisibility(boolean btnCloseHide) {
        this.btnCloseHide = btnCloseHide;
        return this;
    }

    /**
     * setDialogListener设置监听点击事件
     *
     * @param listener dialogListener
     */
    public OneButtonImageDialog setDialogListener(OneButtonImageDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 需要关注点击事件时需要
     */
    public interface OneButtonImageDialogListener {
        void onCloseButtonClick();

        void onOkButtonClick();
    }


}
