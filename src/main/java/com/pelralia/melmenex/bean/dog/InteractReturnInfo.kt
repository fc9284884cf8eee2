package com.pelralia.melmenex.bean.dog

/**
 * State after an interaction; statusArray length varies, so never index it by fixed position.
 */
data class InteractReturnInfo(
    val coin: Int,        // 当前哈基币个数
    val level: Int,       // 当前等级
    val experience: Int,  // 当前经验
    val needExperience: Int, // 升级所需经验
    val statusArray: List<Int>, // 长度取决于动作类型, 0：正常；1：饥饿；2：脏兮兮；
    val hungerCountdown: Long, // 饥饿倒计时（毫秒级）
    val dirtyCountdown: Long // 肮脏倒计时（毫秒级）
)
