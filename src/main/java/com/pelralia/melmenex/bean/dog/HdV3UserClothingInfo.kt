package com.pelralia.melmenex.bean.dog

/**
 * 已拥有，已解锁，正在使用
 */
data class HdV3UserClothingInfo(
    val id: Int,
    val name: String,
    val desc: String,
    val level: Int, // 等级要求 ,
    val price: Int, // 价格要求 ,
    val reward: String, // 条件要求 ,
    val img: String,
    val unlockLevel: Int,
    val own: Boolean, // 是否拥有这件衣服 ,
    val unlock: Boolean, // 是否解锁这件衣服 ,
    val use: Boolean // 是否正在使用这件衣服
)
