/*
 * Shows a non-cancelable prompt asking the user to verify identity and, when its action button is
 * tapped, opens the verification screen chosen by the AuthModel's authType. An AuthModel can be
 * parsed from JSON here with fastjson. showVerifyDialog keeps the model and reads it only when
 * that button fires.
 */
package com.pelralia.melmenex.utils

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onDismiss
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.account.FaceVerifyActivity
import com.pelralia.melmenex.activity.account.IDCardBindActivity
import com.pelralia.melmenex.bean.AuthModel

fun showVerifyDialog(
    context: Context,
    authModel: AuthModel,
    onDismiss: DialogXRunnable<CustomDialog>
) {
    // Back presses and outside taps cannot close the dialog, so it ends through its two buttons,
    // and the caller's onDismiss runs after either one.
    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_verify_layout) {
        override fun onBind(dialog: CustomDialog, v: View) {
            v.findViewById<View>(R.id.iv_dialog_verify_close).singleClick {
                dialog.dismiss()
            }
            v.findViewById<View>(R.id.button_now_auth).singleClick {
                goAuthPage(context, authModel)
                dialog.dismiss()
            }
        }
    }).setCancelable(false)
        .onDismiss(onDismiss)
        .setMaskColor(ContextCompat.getColor(context, R.color.black50))
}

fun getAuthModel(json: String): AuthModel {
    return JSON.parseObject(json, AuthModel::class.java)
}

/**
 * Both getAuthModel functions would compile to a static getAuthModel(String) on the same file
 * class. This JVM name avoids that clash, so Java calls the extension as getAuthModelOf.
 */
@JvmName("getAuthModelOf")
fun String.getAuthModel(): AuthModel = getAuthModel(this)

private fun goAuthPage(context: Context, authModel: AuthModel) {
    // An authType outside 1–3 starts nothing, yet the dialog is still dismissed afterwards.
    val intent = Intent()
    // 1:活体认证 2:身份证绑定+人脸(needFace) 3:身份证绑定
    when (authModel.authType) {
        1 -> {
            intent.apply {
                putExtra("userId", authModel.userId)
                // Set in every branch because context may be any Context, and starting an activity
                // from a non-Activity context needs a new task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setClass(context, FaceVerifyActivity::class.java)
            }
            context.startActivity(intent)
        }

        2 -> {
            intent.apply {
                putExtra("userId", authModel.userId)
                putExtra("needFace", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setClass(context, IDCardBindActivity::class.java)
            }
            context.startActivity(intent)
        }

        3 -> {
            intent.apply {
                putExtra("userId", authModel.userId)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setClass(context, IDCardBindActivity::class.java)
            }
            context.startActivity(intent)
        }
    }
}
