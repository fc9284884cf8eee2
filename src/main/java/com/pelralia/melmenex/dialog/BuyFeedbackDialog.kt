/*
 * Shows a bottom dialog that lists the caller's feedback choices plus a trailing free-text "other"
 * row, and passes the chosen text to a callback. The rows sit in a BRV recycler in single-check
 * mode. Tapping a row calls setChecked, onChecked copies the state into the model and rebinds the
 * row, and onBind restyles it and enables the text field only when the row is checked. The typed
 * "other" text is kept in one local variable that the text watcher, onBind and the confirm button
 * all share. Confirm reads the checked model, validates the text, trims it, hands it over and
 * dismisses.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.databinding.DialogBuyFeedbackBinding
import com.pelralia.melmenex.databinding.ItemBuyFeedbackBinding
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.utils.tips

object BuyFeedbackDialog {
    /**
     * content is the shown label, isOther marks the single free-text row, and isCheck mirrors the
     * adapter's checked state and is written only in onChecked.
     */
    data class FeedbackItem(var content: String, val isOther: Boolean, var isCheck: Boolean)

    fun show(context: Context, list: List<String>, onSelected: (String) -> Unit): BottomDialog {
        /**
         * The closures below capture this variable. Each onBind refills the field from it, so the
         * typed text survives rebinds and recycling.
         */
        var otherText = ""
        /**
         * Because setCancelable(false) is set below, back presses and outside taps do not close
         * the dialog, and the confirm button is the way out in this code.
         */
        return BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.dialog_buy_feedback) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                val binding = DialogBuyFeedbackBinding.bind(v!!)

                binding.tvAddText.buildSpannableString {
                    addText("填写下方信息还会")
                    addText("免费赠送21天适趣文常知识\n") {
                        setColor("#26CCFF")
                    }
                    addText("阅读卡！快来填写吧！")
                }

                binding.btnConfirm.singleClick {
                    // With singleMode on, at most one model is checked, so first() is the
                    // selection.
                    val data = binding.rvItems.bindingAdapter.getCheckedModels<FeedbackItem>()
                    if (data.isNullOrEmpty()) {
                        tips("请选择上面的选项")
                        return@singleClick
                    } else {
                        val item = data.first()
                        // For the other row the typed text is sent instead of its label.
                        val content = if (item.isOther) otherText else item.content
                        val check = content.trim()
                        // Only letters, digits, whitespace and CJK ideographs are accepted
                        if (item.isOther && check.any {
                                !it.isLetterOrDigit() && !it.isWhitespace() && it !in '\u4e00' until '\u9fbc'
                            }) {
                            tips("内容包含特殊符号")
                            return@singleClick
                        }
                        onSelected(content.trim())
                    }
                    // This is reached only after onSelected runs. Both early returns keep the
                    // dialog open.
                    dialog?.dismiss()
                }

                val adapter = binding.rvItems.linear().dividerSpace(12.dp).setup {
                    addType<FeedbackItem> { R.layout.item_buy_feedback }
                    onBind {
                        val item = getModel<FeedbackItem>()
                        val binding = getBinding<ItemBuyFeedbackBinding>()
                        binding.layoutOther.setVisible(item.isOther)
                        binding.layoutCheck.setVisible(!item.isOther)
                        binding.tvContent.text = item.content
                        // The watcher from the previous bind is still attached at this point, but
                        // the text equals otherText, so its guard leaves the variable unchanged.
                        binding.etOther.setText(otherText)
                        // An unchecked row cannot be typed into, so the user must check the other
                        // row first.
                        binding.etOther.isEnabled = item.isCheck
                        binding.etOther.isFocusable = item.isCheck
                        binding.etOther.isFocusableInTouchMode = item.isCheck
                        binding.etOther.isClickable = item.isCheck
                        binding.etOther.isLongClickable = item.isCheck

                        // A checked row gets the blue fill and white text, and an unchecked row
                        // gets a white fill and the layout text color.
                        if (item.isCheck) {
                            (binding.viewContain.background as QMUIRoundButtonDrawable).setBgData(
                                ColorStateList.valueOf(
                                    Color.parseColor("#26CCFF")
                                )
                            )
                            binding.ivCheck.setImageResource(R.drawable.ic_feedback_checked)
                            binding.tvOther.setTextColor(Color.WHITE)
                            binding.tvContent.setTextColor(Color.WHITE)
                        } else {
                            (binding.viewContain.background as QMUIRoundButtonDrawable).setBgData(
                                ColorStateList.valueOf(
                                    Color.WHITE
                                )
                            )
                            binding.ivCheck.setImageResource(R.drawable.ic_feedback_check_nor)
                            binding.tvOther.setTextColor(ContextCompat.getColor(context, R.color.color_1d3152))
                            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_1d3152))
                            // This drops focus from the field when its row loses the check and the
                            // field becomes disabled.
                            binding.etOther.clearFocus()
                        }
                        binding.viewContain.singleClick {
                            // setChecked reaches onChecked below, which updates the model and
                            // rebinds the row.
                            setChecked(modelPosition, true)
                        }
                        (binding.etOther.tag as? TextWatcher)?.let {
                            binding.etOther.removeTextChangedListener(it)
                        }
                        val watcher = object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Only edits on the checked row are stored, and text equal to
                                // otherText is skipped, so refills from onBind cause no write.
                                if (item.isCheck && s.toString() != otherText) {
                                    otherText = if (s.isNullOrEmpty()) "" else s.toString()
                                }
                            }
                        }
                        binding.etOther.addTextChangedListener(watcher)
                        binding.etOther.tag = watcher

                        binding.etOther.setOnFocusChangeListener { v, hasFocus ->
                            Log.w("onFocusChange", "onFocusChange: $hasFocus")
                            if (hasFocus) {
                                item.isCheck
                            }
                        }
                    }

                    // The row's state is copied into the model so onBind can style it, and
                    // notifyItemChanged triggers that rebind.
                    onChecked { position, isChecked, allChecked ->
                        getModel<FeedbackItem>(position).isCheck = isChecked
                        notifyItemChanged(position)
                        // The submit image switches to its active look on any check, and nothing
                        // here switches it back.
                        if (isChecked) {
                            binding.btnConfirm.setImageResource(R.drawable.ic_feedback_submit_activite)
                        }
                    }
                }
                with(adapter) {
                    // singleMode is set before models are assigned.
                    singleMode = true
                    // Each caller string becomes an unchecked row, and the other row is appended
                    // last. An empty list leaves only the other row.
                    models = list.map { FeedbackItem(it, false, false) }.toMutableList().apply {
                        add(
                            FeedbackItem("其他", true, false)
                        )
                    }
                }
            }
        })
            .setBackgroundColor(Color.TRANSPARENT)
            .setAllowInterceptTouch(false)
            .setCancelable(false)
            .show()
    }
}
