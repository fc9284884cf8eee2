/*
 * A single-button dialog on BaseDialog whose confirm button only calls cancel(), so it reports
 * nothing back to the caller.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.widget.Button
import com.pelralia.melmenex.R

class DmEntryDialog(mContext: Context) : BaseDialog(mContext) {
    override fun layoutId(): Int = R.layout.dialog_dm_entry

    override fun init() {
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            this.cancel()
        }
    }
}
