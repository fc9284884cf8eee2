/*
 * Holds one washing option as immutable data: its coin cost, experience reward, cleanliness
 * duration and unlock level.
 */
package com.pelralia.melmenex.bean.dog

data class HdV3WashInfo(
    val id: Int,
    val name: String,
    val price: Int, // 该方式需要花费的金币数量 ,
    val experience: Int, // 清洁后可获得的经验 ,
    val cleanlinessKeepTime: Int, // 该方式可保持清洁度 ,
    val unlockLevel: Int, // 该清洗方式解锁等级 ,
    val iconImg: String
)
