/*
 * Hides the soft keyboard for the window that holds the given view, and returns quietly if the
 * input method service is unavailable.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 收起软键盘（view 为当前持有焦点窗口里的任一控件）
 */
fun hideKeyboard(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
