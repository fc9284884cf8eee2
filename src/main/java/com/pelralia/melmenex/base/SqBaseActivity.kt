/*
 * A base activity that sets the screen orientation in onCreate through the overridable
 * setOrientation, and owns one loading dialog that is created on first use and shared by
 * showLoading and dismissLoading.
 */
package com.pelralia.melmenex.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelralia.melmenex.dialog.LoadingAlertDialog

/**
 * Activity 基类：提供统一的加载框 showLoading()/dismissLoading()。
 * 加载框只创建一次并复用；页面正在结束或已销毁时 showLoading() 不做任何事，已销毁时 dismissLoading() 不做任何事。
 */
open class SqBaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOrientation()
    }

    /** 页面方向：默认竖屏；横屏或不限定方向的页面重写它 */
    open fun setOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    open fun showLoading() {
        // A dialog cannot be attached to a window that is going away, so showing is skipped in
        // those states.
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: LoadingAlertDialog(this).also { loadingDialog = it }
        dialog.show()
    }

    open fun dismissLoading() {
        if (isDestroyed) return
        // Does nothing if showLoading never created the dialog.
        loadingDialog?.dismiss()
    }
}
