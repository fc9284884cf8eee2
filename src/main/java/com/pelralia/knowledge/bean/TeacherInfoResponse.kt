/*
 * Holds two required strings, qrCode and wechatAccount, with no defaults.
 */
package com.pelralia.knowledge.bean

data class TeacherInfoResponse(
    val qrCode: String,
    val wechatAccount: String
)
