/*
 * Syncs the used costume from a new costume list and then hands the list to the costume
 * RecyclerView. The top preview image changes only when the used costume changes and differs from
 * the selected one.
 */
package com.pelralia.melmenex.activity.dog

import com.drake.brv.utils.setModels
import com.pelralia.melmenex.bean.dog.DogCostumeDTO

/**
 * Description：服装列表更新时，同步当前使用的服装并刷新服装列表
 */
internal fun DogSceneActivity.applyCostumeList(list: List<DogCostumeDTO>) {
    val usedIndex = list.indexOfFirst { it.use }
    if (usedIndex != -1) {
        // The used costume is read from the view model's list at the index found in the passed
        // list, so both lists are taken as aligned by position.
        val usedCostume = mViewModel.costumeList.value!![usedIndex]
        if (usedCostume.id != currentUsedCostumeId) {
            currentUsedCostumeId = usedCostume.id
            if (currentSelectedCostumeId != currentUsedCostumeId) updateTopCostumeImage(usedCostume.wearImg)
            currentSelectedCostumeId = usedCostume.id
        }
    }
    mBinding.rvDogCostume.setModels(list)
}
