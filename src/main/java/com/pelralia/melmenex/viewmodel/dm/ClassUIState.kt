package com.pelralia.melmenex.viewmodel.dm

import com.pelralia.melmenex.bean.deskmate.ClassInfo

/**
 * Both fields have defaults, so ClassUIState() builds an empty, non-flower state.
 */
data class ClassUIState(
    val classInitInfo: ClassInfo = ClassInfo(),
    val isFlowerType: Boolean = false
)
