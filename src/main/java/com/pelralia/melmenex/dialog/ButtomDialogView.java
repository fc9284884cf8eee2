/*
 * Everything is set in the constructor, in this order: content, back and outside-touch rules, then
 * window gravity, animation and size. The dialog is ready for show() as soon as it is built.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelralia.melmenex.R;

/**
 * 底部弹出的对话框：内容是调用方传入的 View，整屏宽度贴在底部。
 * isCancelOutside 为 false 时点外面不关闭，isBackCancelable 为 false 时返回键不关闭，只能由调用方 dismiss。
 */
public class ButtomDialogView extends Dialog {
    public ButtomDialogView(Context context, View contentView, boolean isCancelOutside, boolean isBackCancelable) {
        super(context, R.style.DialogStyle);
        setContentView(contentView);
        setCancelable(isBackCancelable);
        setCanceledOnTouchOutside(isCancelOutside);
        Window window = getWindow();
        // getWindow() may return null, and then the theme's default placement and size stay in
        // effect.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The new width and height take effect only once they are written back with
            // setAttributes.
            window.setAttributes(params);
        }
    }
}
