/*
 * Shows short toasts through the Application context from any thread; toast() is a top-level
 * shortcut.
 */
package com.lorrarex.lib_wenchang.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.lorrarex.lib_wenchang.application.ZKBaseApplication

/** 短时 Toast，可在任意线程调用（切到主线程显示）；空文字不显示 */
object ZKToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        // On the main thread the toast shows at once; on other threads it is posted to the main
        // looper, because Toast needs one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ZKBaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(ZKBaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show() }
        }
    }
}

fun toast(msg: String?) = ZKToastUtils.show(msg)
