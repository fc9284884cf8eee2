/*
 * Fills the dial bottom dialog's layout. The tips text gets a built message, and the dial button,
 * guarded by singleClick, opens the phone dialer with a fixed number when an app can handle it.
 */
package com.pelralia.melmenex.Fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.spannable.buildSpannableString

/**
 * Holds the dialog's root view so the click can reach a Context for resolving and starting the
 * dial intent.
 */
private class DialClickAction(private val v: View) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:" + "4000000000")
        intent.setData(data)
        val v = v
        kotlin.runCatching {
            // The dialer starts only when resolveActivity finds a handler, and runCatching
            // swallows any exception from the lookup or the start, so a failed click does nothing.
            if (intent.resolveActivity(v.context.packageManager) != null) {
                v.context.startActivity(intent)
            }
        }
    }
}

internal class NewMineFragmentDialDialogBinder :
    OnBindView<BottomDialog?>(R.layout.layout_dial_phone) {
    override fun onBind(dialog: BottomDialog?, v: View?) {
        v?.findViewById<TextView>(R.id.tvTips)?.buildSpannableString(
            NewMineFragmentTipsSpanLambda
        )
        v?.findViewById<TextView>(R.id.tvDial)?.singleClick(
            block = DialClickAction(v)
        )
    }
}
