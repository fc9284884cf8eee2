/*
 * Shows a custom dialog that lists the view model's coinDetails entries over a dark mask color,
 * with one row per NewDogBehaviourDto. The list is set up when the dialog view binds, using a
 * linear layout and a dotted divider. Tapping the card view closes the dialog.
 */
package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.dog.NewDogBehaviourDto
import com.pelralia.melmenex.decorator.DottedDividerItemDecoration

suspend fun DogDevViewModel.showCoinDetailDialog(context: Context) {
    CustomDialog.show(
        object : OnBindView<CustomDialog>(R.layout.dialog_dog_coin_detail) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // The findViewById results are null-checked, so a layout lacking either view just
                // skips that setup.
                v.findViewById<View>(R.id.cardView)?.setOnClickListener {
                    dialog.dismiss()
                }
                v.findViewById<RecyclerView>(R.id.rvCoin)?.apply {
                    addItemDecoration(
                        DottedDividerItemDecoration(
                            context,
                            R.color.color_70BD6E3A
                        )
                    )
                    linear().setup {
                        addType<NewDogBehaviourDto> { R.layout.item_dog_coin_layout }
                        onBind {
                            val item = getModel<NewDogBehaviourDto>()
                            // Non-negative changes get an explicit plus sign, so 5 shows "+5" and
                            // 0 shows "+0", while -3 shows "-3" from its own sign.
                            findView<TextView>(R.id.tvCoinChange).text = if (item.changeCoin >= 0) {
                                "+${item.changeCoin}"
                            } else {
                                "${item.changeCoin}"
                            }
                        }
                    }.setModels(coinDetails)
                }
            }
        })
        .setMaskColor(ContextCompat.getColor(context, R.color.color_black_65))
        .show()
}
