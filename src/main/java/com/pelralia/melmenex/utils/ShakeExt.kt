package com.pelralia.melmenex.utils

import android.animation.ObjectAnimator
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import java.util.Collections
import java.util.WeakHashMap

private val shookDialogs: MutableSet<CustomDialog> = Collections.newSetFromMap(WeakHashMap())

/**
 * 左右摇晃一次以吸引点击；同一个弹窗只摇第一次
 */
fun View.startShakeOnce(dialog: CustomDialog) {
    if (!shookDialogs.add(dialog)) return
    ObjectAnimator.ofFloat(this, "rotation", 0f, -8f, 8f, -6f, 6f, -3f, 3f, 0f).apply {
        duration = 800
        start()
    }
}
