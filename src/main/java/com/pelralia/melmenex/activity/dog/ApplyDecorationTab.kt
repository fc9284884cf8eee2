package com.pelralia.melmenex.activity.dog

import com.pelralia.melmenex.viewmodel.DogDecorationTab

/**
 * Description：选中 Tab 变化时更新 Tab 状态
 */
internal fun DogSceneActivity.applyDecorationTab(tab: DogDecorationTab) {
    // Only the tab state is updated here; the lists are left unchanged.
    updateTabState(tab)
}
