/*
 * Fills a dialog layout with the tip, warning text and login phone from a PlazaReciveVo. It then
 * hands its two buttons click handlers that receive the dialog, the owning SquareFragment and the
 * SquareActivity bean.
 */
package com.pelralia.melmenex.Fragment.main

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.PlazaReciveVo
import com.pelralia.melmenex.bean.SquareActivity
import com.pelralia.melmenex.databinding.DialogSquareReceiveBinding

class ReceiveDialogOnBind(
    private val plazaReciveVo: PlazaReciveVo,
    private val fragment: SquareFragment,
    private val shareBean: SquareActivity
) :
    OnBindView<CustomDialog>(R.layout.dialog_square_receive) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // The view is force-unwrapped and bound as the layout whose id this class passes to
        // OnBindView.
        val bind = DialogSquareReceiveBinding.bind(v!!)
        bind.tvType.text = plazaReciveVo.tip
        bind.tvWarning.text = plazaReciveVo.warmTip
        // A null phone leaves the label followed by nothing, rather than the text "null".
        bind.tvPhone.text = "登录手机号: ${plazaReciveVo.phone ?: ""}"

        bind.btnAddTeacher.singleClick(ReceiveDialogAddTeacherClick(dialog, fragment, shareBean))
        bind.btnUse.singleClick(ReceiveDialogUseClick(dialog, fragment, shareBean))
    }
}
