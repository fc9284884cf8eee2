package com.pelralia.melmenex.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.dog.DogShowerType
import com.pelralia.melmenex.utils.getDp

/**
 * Item binding lives in DogShowerTypeBinder, which gets the dialog so a pick can close the sheet. If
 * rvShower is missing, the chain stops and no models are set.
 */
class DogBathTypeSheetBinder(private val viewModel: DogDevViewModel, private val onSelect: (Int, Int) -> Unit) :
    OnBindView<BottomDialog>(R.layout.dialog_dog_shower_sheet) {
    override fun onBind(dialog: BottomDialog, v: View) {
        v.findViewById<View?>(R.id.ivClose)?.setOnClickListener { dialog.dismiss() }
        // Two-column grid, with spacing of 12 dp on pads and 6 dp elsewhere.
        v.findViewById<RecyclerView?>(R.id.rvShower)?.grid(2)?.dividerSpace(
            getDp(if (isPad()) 12 else 6)
        )?.setup {
            addType<DogShowerType>(R.layout.item_dog_show_layout)
            onBind(DogShowerTypeBinder(viewModel, onSelect, dialog))
        }?.models = viewModel.showerTypeList
    }
}
