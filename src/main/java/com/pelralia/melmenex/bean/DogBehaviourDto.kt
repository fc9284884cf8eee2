package com.pelralia.melmenex.bean

/**
 * coinsChanges is the only non-nullable field and has no default, so it must always be supplied.
 * Every other field may be null.
 */
data class DogBehaviourDto(
    val behaveDate: String?,
    val behaveType: Int?,          // 行为类型
    val behaveTypeName: String?,  // 行为类型描述
    val coinsChanges: Int,        // coins 变化
    val createtime: String?,      // 创建时间
    val detailType: Int?,         // 行为详情类型
    val detailTypeName: String?, // 行为详情类型描述
    val id: Int?,                 // 唯一标识
    val scoreChanges: Int?,       // score 变化
    val status: Int?,             // 状态
    val updatetime: String?,      // 更新时间
    val userId: Int?              // 用户 ID
)
