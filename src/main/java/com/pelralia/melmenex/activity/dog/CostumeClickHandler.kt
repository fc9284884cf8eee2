/*
 * Handles a click on a costume row. A click on another row makes it the selected costume, updates
 * the top preview, refreshes the old and new rows with a "selectedState" payload and opens the
 * detail. A click on the already selected row opens or closes the detail, depending on
 * costumeDetailDialog.
 */
package com.pelralia.melmenex.activity.dog

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.dog.DogCostumeDTO

/**
 * Description：服装 Item 点击：切换选中项，或显示/隐藏服装详情
 */
internal class CostumeClickHandler(
    private val activity: DogSceneActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val costume = holder.getModel<DogCostumeDTO>()
        val activityViewModel = activity.mViewModel
        val list = activityViewModel.costumeList.value!!
        val selectedIndex = list.indexOfFirst { activity.currentSelectedCostumeId == it.id }
        if (holder.modelPosition != selectedIndex) {
            activity.currentSelectedCostumeId = costume.id
            activity.updateTopCostumeImage(costume.wearImg)
            // The old row must be refreshed too, since CostumeBinder recomputes the highlight from
            // currentSelectedCostumeId, which was just set above.
            adapter.notifyItemChanged(selectedIndex, "selectedState")
            adapter.notifyItemChanged(holder.modelPosition, "selectedState")
            activity.showDogCostumeDetail(costume)
        } else {
            if (activity.costumeDetailDialog != null) {
                activity.hideDogCostumeDetail()
            } else {
                activity.showDogCostumeDetail(costume)
            }
        }
    }
}
