package com.pelralia.melmenex.bean

/**
 * 广场页「新用户推荐阅读」：name 为推荐内容的名称，jumpUrl 为“去阅读”打开的页面，
 * isShowNewUserBtn 决定该页面是否显示新用户按钮（落地页）。
 */
data class NewUserRead(
    val name: String? = null,
    val jumpUrl: String? = null,
    val isShowNewUserBtn: Boolean? = null,
)
