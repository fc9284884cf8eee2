/*
 * Holds one badge as parsed by Gson, where @SerializedName fixes the JSON keys and unannotated
 * properties use their own names as keys. Only wear and selected are var, so only they can change
 * on an existing instance. defaultMedal builds a placeholder that carries no server ids.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable allows Java serialization, and every property is a String, Int or
 * Boolean.
 */
data class MedalBean(
    @SerializedName("activeAnimation")
    val activeAnimation: String?,
    @SerializedName("activityImg")
    val activityImg: String?,
    @SerializedName("badgeDescribe")
    val badgeDescribe: String?,
    val describe: String?,
    @SerializedName("badgeId")
    val badgeId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("badgeSort")
    val badgeSort: Int,
    @SerializedName("badgeTitle")
    val badgeTitle: String?,
    @SerializedName("have")
    val have: Boolean,
    @SerializedName("navigatePage")
    val navigatePage: String?,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("typeSort")
    val typeSort: Int,
    @SerializedName("unactivityImg")
    val unactivityImg: String?,
    @SerializedName("wear")
    var wear: Boolean,
    val taskProgress: Int = 0,
    val taskTotalProgress: Int = 0,
    val taskUnit: String? = "",
    val badgeType: Int = 0,
    var selected: Boolean = false
) : Serializable {
    companion object {
        /**
         * Only the title, description and active image come from the caller. The description fills
         * both badgeDescribe and describe, so either field reads the same.
         */
        fun defaultMedal(title: String?, describe: String?, activityImg: String?): MedalBean {
            // All ids and sort keys are 0, have, wear and selected are false, and the other
            // strings are empty rather than null.
            return MedalBean(activeAnimation = "",
                activityImg = activityImg,
                badgeDescribe = describe,
                describe = describe,
                badgeId = 0,
                id = 0,
                badgeSort = 0,
                badgeTitle = title,
                have = false,
                navigatePage = "",
                typeId = 0,
                typeSort = 0,
                unactivityImg = "",
                wear = false,
                taskProgress = 0,
                taskTotalProgress = 0,
                taskUnit = "",
                badgeType = 0,
                selected = false)
        }
    }
}
