/*
 * Syncs the used scene from a new theme list, then shows the list in the scene RecyclerView; the
 * top scene image updates only when a newly used theme differs from the selected scene.
 */
package com.pelralia.melmenex.activity.dog

import com.drake.brv.utils.setModels
import com.pelralia.melmenex.bean.dog.DogThemeDTO

/**
 * Description：场景列表更新时，同步当前使用的场景并刷新场景列表
 */
internal fun DogSceneActivity.applyThemeList(list: List<DogThemeDTO>) {
    val usedIndex = list.indexOfFirst { it.use }
    if (usedIndex != -1) {
        val usedTheme = mViewModel.themeList.value!![usedIndex]
        if (usedTheme.id != currentUsedSceneId) {
            currentUsedSceneId = usedTheme.id
            if (currentSelectedSceneId != currentUsedSceneId) updateTopSceneImage(usedTheme.backgroundImg)
            currentSelectedSceneId = usedTheme.id
        }
    }
    mBinding.rvDogScene.setModels(list)
}
