/*
 * Holds the registration form as one immutable snapshot, with defaults for step 1 and no avatar
 * chosen (index -1).
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.RegisterNeedInfoVo
import com.pelralia.melmenex.bean.TestWordNumItemList

/**
 * Every field is a val, so updates need copy().
 */
data class RegisterState(
    val currentStep: Int = 1,
    val nickname: String = "",
    val headImgUrl: String = "",
    val sex: Int = 0,
    val birthday: String = "",
    val familyRelationship: Int = 2,
    val wordKnowledgeValue: Int = 0, // 识字量值
    val wordKnowledgeList: List<TestWordNumItemList>? = null, // 识字量测试数据列表
    val registerInfo: RegisterNeedInfoVo? = null,
    val selectedAvatarIndex: Int = -1, // 用户选中的头像索引
    val grade: Int = 0 // 年级
)
