package com.pelralia.melmenex.bean.dog

/**
 * 已拥有，已解锁
 */
data class HdV3UserThemeInfo(
    val id: Int,
    val name: String, // 主题名称 ,
    val desc: String, // 主题描述 ,
    val price: Int, // 价格 ,
    val backgroundImg: String, // 主题地址 ,
    val own: Boolean, // 是否拥有 ,
    val unlock: Boolean // 是否解锁
)
