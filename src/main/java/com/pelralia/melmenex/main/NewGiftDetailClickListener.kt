/*
 * Does the same as DecorateDetailClickListener: starts the decoration detail screen with the
 * bean's segment as the segment extra, then dismisses the dialog in the shared Ref.
 */
package com.pelralia.melmenex.main

import android.content.Intent
import android.view.View
import com.pelralia.melmenex.activity.DecorateDetailActivity
import com.pelralia.melmenex.bean.AlertImageCollectBean
import com.pelralia.melmenex.dialog.DecorateDialog
import kotlin.jvm.internal.Ref

/**
 * 功能描述：打开装扮详情并关闭装扮弹窗
 */
class NewGiftDetailClickListener(private val fragment: NewReadFragment, private val alertImageCollectBean: AlertImageCollectBean, private val decorateDialog: Ref.ObjectRef<DecorateDialog?>)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startActivity(
            Intent(fragment.context, DecorateDetailActivity::class.java)
                .putExtra("segment", alertImageCollectBean.segment))
        // The dismiss is skipped while the Ref's element is still null, but the activity is
        // started regardless.
        decorateDialog.element?.dismiss()
    }

}
