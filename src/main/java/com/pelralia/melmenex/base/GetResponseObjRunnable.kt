/*
 * Resets the shared BaseModel.showExpire flag to false whenever a dialog calls run; the subclass
 * and both top-level instances add no behaviour of their own, so each of them does exactly the
 * same.
 */
package com.pelralia.melmenex.base

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogXRunnable

/**
 * 校验弹窗（showVerifyDialog）关闭时的回调：放开 BaseModel.showExpire，
 * 让之后的 -10001 / -2 响应可以再次弹窗。
 */
open class GetResponseObjRunnable : DialogXRunnable<CustomDialog> {
    override fun run(dialog: CustomDialog?) {
        BaseModel.showExpire.set(false)
    }
}

/** getResponseArray 一侧的同一回调 */
class GetResponseArrayRunnable : GetResponseObjRunnable()

/** 其他 UseCase 里按对象名引用的同一回调 */
@JvmField
val GetResponseObjCallback = GetResponseObjRunnable()

@JvmField
val GetResponseObj2 = GetResponseObjRunnable()
