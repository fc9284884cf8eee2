/*
 * Base for full-width dialogs that sit at the bottom: after the parent's onCreate, the window's
 * gravity is set to BOTTOM.
 */
package com.pelralia.knowledge.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.pelralia.melmenex.dialog.BaseFullPaddingDialog

/**
 * 底部弹出的对话框基类：BaseFullPaddingDialog 铺满屏幕宽度，这里再把窗口放到屏幕底部。
 */
abstract class BaseFullPaddingBottomDialog(context: Context) : BaseFullPaddingDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window can be null here, hence the safe call.
        window?.setGravity(Gravity.BOTTOM)
    }
}
