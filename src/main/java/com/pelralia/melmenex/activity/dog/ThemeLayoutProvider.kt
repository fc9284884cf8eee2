/*
 * Layout-type mapper for the theme list; every theme at every position uses the same scene layout.
 */
package com.pelralia.melmenex.activity.dog

import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.dog.DogThemeDTO

/**
 * 描述：主题场景布局类型提供器
 * 用于配置RecyclerView中主题场景项的布局
 */
class ThemeLayoutProvider : Function2<DogThemeDTO, Int, Int> {
    override fun invoke(theme: DogThemeDTO, position: Int): Int {
        return R.layout.layout_dog_theme_scene
    }
}
