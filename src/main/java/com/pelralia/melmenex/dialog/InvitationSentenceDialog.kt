/*
 * Shows a bottom sheet with a randomly chosen promotional line and three buttons. One swaps it for
 * a different line, one closes the sheet, and one passes the shown line to onShare. The text view
 * holds the current choice, and each button reads it from there.
 */
package com.pelralia.melmenex.dialog

import android.graphics.Color
import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.databinding.DialogInvitationSentenceBinding
import com.pelralia.melmenex.utils.getDp

object InvitationSentenceDialog {
    /**
     * @param contents 宣传语列表
     * @param onShare 分享回调
     */
    fun show(contents: List<String>, onShare: (content: String) -> Unit) {
        // An empty list shows nothing, since random() would throw on an empty list.
        if (contents.isEmpty()) return
        BottomDialog.show(
            object : OnBindView<BottomDialog>(R.layout.dialog_invitation_sentence) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val binding = DialogInvitationSentenceBinding.bind(v)
                    binding.tvContent.setText(contents.random())
                    binding.ibtClose.singleClick {
                        dialog.dismiss()
                    }
                    binding.ibtExchange.singleClick {
                        val content = binding.tvContent.text.toString()
                        // Removing the shown line makes the swap always change the text. For
                        // example, with ["a","b"] showing "a", it always picks "b". With a single
                        // entry, the filtered list is empty and the text stays.
                        val list = contents.filter { it != content }
                        if (list.isNotEmpty()) {
                            binding.tvContent.setText(list.random())
                        }
                    }
                    binding.ibtShare.singleClick {
                        // Whatever text is currently displayed is shared, and then the sheet
                        // closes.
                        onShare.invoke(binding.tvContent.text.toString())
                        dialog.dismiss()
                    }
                }
            }
        )
            .setBackgroundColor(Color.WHITE)
            .setRadius((if (isPad()) 54f else 36f).getDp())
    }
}
