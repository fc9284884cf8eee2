/*
 * Asks for confirmation and, on confirm, calls exchangeGoods on the activity-scoped
 * WeeklyShareViewModel. The exchange therefore acts on whatever state the host activity's screens
 * stored there.
 */
package com.pelralia.melmenex.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.pelralia.melmenex.viewmodel.weekly.WeeklyShareViewModel

/**
 * 每周分享钻石兑换的二次确认：确认后由页面的 WeeklyShareViewModel 按当前兑换状态（商品、数量、收货信息）兑换。
 */
class WeeklyShareExchangeConfirmDialog : DialogFragment() {

    private val viewModel: WeeklyShareViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // AlertDialog buttons dismiss by default. Cancel has no listener, so only confirm triggers
        // the exchange.
        return AlertDialog.Builder(requireContext())
            .setMessage("确认使用钻石兑换该商品吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认兑换") { _, _ -> viewModel.exchangeGoods() }
            .create()
    }
}
