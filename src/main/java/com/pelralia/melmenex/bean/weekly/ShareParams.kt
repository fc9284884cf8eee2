/*
 * Holds five integer share settings, serializable so the whole set can be passed under
 * EXTRA_SHARE_PARAMS, and can be flattened into string key-value parameters.
 */
package com.pelralia.melmenex.bean.weekly

import java.io.Serializable

/**
 * 分享参数
 */
data class ShareParams(
    val entranceType: Int = 0,
    val source:Int = 0,
    val referralAppPushLogId:Int = 0,
    val isVipTeacher:Int = 0,
    val teacherId:Int = 0,
) : Serializable {

    /**
     * Each field is converted with toString, so unset values yield "0" entries rather than missing
     * keys; keys repeat the property names.
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            "entranceType" to entranceType.toString(),
            "source" to source.toString(),
            "referralAppPushLogId" to referralAppPushLogId.toString(),
            "isVipTeacher" to isVipTeacher.toString(),
            "teacherId" to teacherId.toString()
        )

    }

    companion object {
        const val EXTRA_SHARE_PARAMS = "share_params"
    }
}
