package com.pelralia.melmenex.base

import androidx.appcompat.app.AppCompatActivity
import com.pelralia.melmenex.dialog.LoadingAlertDialog

/**
 * Activity 基类：提供统一的加载框 showLoading()/dismissLoading()。
 * 加载框只创建一次并复用；页面正在结束或已销毁时两者都不做任何事。
 */
open class SqBaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingAlertDialog? = null

    open fun showLoading() {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: LoadingAlertDialog(this).also { loadingDialog = it }
        dialog.show()
    }

    open fun dismissLoading() {
        if (isFinishing || isDestroyed) return
        loadingDialog?.dismiss()
    }
}
