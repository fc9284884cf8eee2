/*
 * Opens a DialogX bottom dialog for entering a redemption code, scaled from the design widths to
 * the screen. The confirm button is enabled, with its background changed, only while the input is
 * non-empty. The confirm callback gets the dialog and the raw text, and the dialog is not
 * dismissed here. The dialog is returned and intercepts touches meant for DialogX dialogs below
 * it.
 */
package com.pelralia.melmenex.dialog

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.databinding.ItemRedemptionCodeDialogBinding

object RedemptionCodeDialog {
    private const val DESIGN_WIDTH_DP_SMALL = 375f
    private const val DESIGN_WIDTH_DP_LARGE = 836f

    fun show(onConfirm: (BottomDialog, String) -> Unit): BottomDialog {

        val bottomDialog = BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.item_redemption_code_dialog) {
            override fun onBind(dialog: BottomDialog, v: View) {
                // 等比例缩放
                val scale = DialogUtils.resolveScale(DESIGN_WIDTH_DP_SMALL, DESIGN_WIDTH_DP_LARGE)
                DialogUtils.scaleView(v, scale)
                // 绑定UI
                val binding = ItemRedemptionCodeDialogBinding.bind(v)
                // 兑换码输入框监听
                binding.etRedemptionCode.addTextChangedListener(object : TextWatcher {

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    // Runs only after an edit, so the button's look before the first keystroke
                    // comes from the layout. Whitespace alone counts as non-empty and enables
                    // confirm.
                    override fun afterTextChanged(s: Editable?) {
                        if (s?.toString().isNullOrEmpty()) {
                            binding.btnConfirm.isEnabled = false
                            binding.btnConfirm.setBackgroundResource(R.drawable.bg_fou_btn)
                        } else {
                            binding.btnConfirm.isEnabled = true
                            binding.btnConfirm.setBackgroundResource(R.drawable.bg_shi_btn)
                        }
                    }
                })
                // 确认按钮点击事件
                binding.btnConfirm.singleClick {
                    // The text is passed untrimmed. Closing the dialog is left to onConfirm, for
                    // example after the code is accepted.
                    onConfirm(dialog, binding.etRedemptionCode.text.toString())
                }
            }
        }).setBackgroundColor(Color.TRANSPARENT)

        // 拦截 DialogX 下层 Dialog 的触摸事件
        bottomDialog.setAllowInterceptTouch(true)
        return bottomDialog
    }
}
