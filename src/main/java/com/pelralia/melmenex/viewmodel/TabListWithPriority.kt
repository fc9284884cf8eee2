package com.pelralia.melmenex.viewmodel

/**
 * Nothing here checks priorityIndex against the size of tabs; 0 picks the first tab.
 */
data class TabListWithPriority(
    val tabs: List<TabItem>,
    val priorityIndex: Int = 0 // 优先显示的 Tab 下标
)
