/*
 * Opens the decoration list screen, then closes the decoration dialog kept in the shared Ref.
 */
package com.pelralia.melmenex.main

import android.content.Intent
import android.view.View
import com.pelralia.melmenex.activity.DecoratesActivity
import com.pelralia.melmenex.dialog.DecorateDialog
import kotlin.jvm.internal.Ref

/**
 * 功能描述：打开装扮列表并关闭装扮弹窗
 */
class DecoratesActivityClickListener(
    private val fragment: NewReadFragment,
    private val decorateDialog: Ref.ObjectRef<DecorateDialog?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.context, DecoratesActivity::class.java))
        // The activity starts before the dismiss, and a null element skips only the dismiss.
        decorateDialog.element?.dismiss()
    }

}
