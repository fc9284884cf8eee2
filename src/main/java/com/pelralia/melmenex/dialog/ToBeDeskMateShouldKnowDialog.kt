/*
 * Shows an informational dialog from its layout; its single confirm button closes it by calling
 * cancel().
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.widget.Button
import com.pelralia.melmenex.R

class ToBeDeskMateShouldKnowDialog(mContext: Context) : BaseDialog(mContext) {

    override fun init() {
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            cancel()
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_dm_to_be_desk_mate_should_know
    }
}
