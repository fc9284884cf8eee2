/*
 * Shows the full-week check-in reward as '+N' in a dialog that cannot be cancelled, over a
 * half-transparent black mask. The description is replaced only for the first-week award;
 * otherwise the layout's own text stays. btnGetCoin is the only control that closes the dialog.
 */
package com.pelralia.melmenex.viewmodel

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pelralia.melmenex.R

suspend fun showFullWeekCheckInDialog(coinsCanGetFullWeekCheckin: Int, isFirstWeekAward: Boolean) {
    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_full_week_check_in) {
        override fun onBind(dialog: CustomDialog, v: View) {
            v.findViewById<TextView>(R.id.tvCoinCount).text = buildString {
                append('+')
                append(coinsCanGetFullWeekCheckin)
            }
            v.findViewById<View?>(R.id.btnGetCoin)?.setOnClickListener { dialog.dismiss() }
            if (isFirstWeekAward) {
                v.findViewById<TextView>(R.id.tvCoinDesc).text =
                    "太棒了!你已经完成首周打卡任务，真是阅读小能手!这是我为你准备的金币奖励，快来领取吧!"
            }
        }
    }).setMaskColor(Color.parseColor("#80000000")).setCancelable(false).show()
}
