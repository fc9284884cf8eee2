/*
 * Centered, wrap-content dialog that invites the user to sign up for the item identified by
 * bannerId. Tapping the sign-up button sends the cloudreading_windowclick event through
 * MobConstants, opens CloudReadFillInfoActivity with that id, and closes the dialog. Back presses
 * and taps outside also cancel it.
 */
package com.pelralia.melmenex.dialog.cloud

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.CloudReadFillInfoActivity
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.utils.startCommonActivity

class CloudReadSignUpDialog(val mContext: Context, val bannerId: Long):
    Dialog(mContext, R.style.DialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.dialog_cloud_read_sign_up, null))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val window = window
        window?.setGravity(Gravity.CENTER)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The changed attributes are written back to the window so that the wrap-content size
        // takes effect.
        window?.attributes = attributes
        // initView has to run after setContentView, because it looks up btn_sign_up in the
        // inflated layout.
        initView()
    }


    private fun initView() {
        findViewById<ImageView>(R.id.btn_sign_up)?.singleClick {
            MobConstants.pushWithDefault(context, "cloudreading_windowclick", null)
            mContext.startCommonActivity {
                Intent(mContext, CloudReadFillInfoActivity::class.java)
                    .putExtra("bannerId", bannerId)
            }
            // The dialog is dismissed after the activity is started, so it is not left showing
            // behind the new screen.
            dismiss()
        }
    }
}
