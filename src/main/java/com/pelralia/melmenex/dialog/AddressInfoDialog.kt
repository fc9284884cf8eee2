/*
 * Bottom dialog that collects a shipping name, phone and address and passes them with four ids to
 * the click callback. setMessage pre-fills the fields from a LastUserAddress and stores the ids.
 * The submit button reads the current text and sends it in callback order: activityId, prizeId,
 * name, phone, address, source, projectType.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import com.pelralia.knowledge.dialog.BaseFullPaddingBottomDialog
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.LastUserAddress

class AddressInfoDialog (
    context: Context,
    val click: (Int, Int, String, String, String, Int, Int) -> Unit
) : BaseFullPaddingBottomDialog(context) {
    /**
     * Until setMessage runs, activityId stays 1 and the other three ids stay -1, and these values
     * are what submit sends.
     */
    private var activityId = 1
    private var prizeId = -1
    private var source = -1
    private var projectType = -1

    override fun init() {
        val etUserName = findViewById<EditText?>(R.id.et_account)
        val etUserPhone = findViewById<EditText?>(R.id.et_phone)
        val etUserAddress = findViewById<EditText?>(R.id.et_address)
        val btnSummit: ImageView? = findViewById(R.id.btn_summit)
        btnSummit?.setOnClickListener {
            // Sends the text as it is at tap time, so edits made after pre-filling are included.
            click.invoke(activityId,prizeId,etUserName?.text.toString(),etUserPhone?.text.toString(),etUserAddress?.text.toString(),source,projectType)
        }
    }

    /**
     * prizeId comes before activityId here, the reverse of the callback's order.
     */
    fun setMessage(
        lastUserAddress: LastUserAddress,
        prizeId: Int,
        activityId: Int, source: Int, projectType: Int
    ) {
        val etUserName = findViewById<EditText?>(R.id.et_account)
        val etUserPhone = findViewById<EditText?>(R.id.et_phone)
        val etUserAddress = findViewById<EditText?>(R.id.et_address)
        etUserName?.setText(lastUserAddress.name)
        etUserPhone?.setText(lastUserAddress.phone)
        etUserAddress?.setText(lastUserAddress.address)
        this.prizeId = prizeId
        this.activityId = activityId
        this.source = source
        this.projectType = projectType
    }

    override fun layoutId(): Int {
        return R.layout.dialog_shipping_info
    }
}
