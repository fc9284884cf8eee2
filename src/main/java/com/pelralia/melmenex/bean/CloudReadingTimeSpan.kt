/*
 * Holds one time span's title, start, end and state values, read from JSON by Gson under the
 * same-named keys.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

data class CloudReadingTimeSpan(
    @SerializedName("crGroupId")
    val crGroupId: Int? = 0,
    @SerializedName("createTime")
    val createTime: String? = "",
    @SerializedName("endTime")
    val endTime: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("liTeacher")
    val liTeacher: String? = "",
    @SerializedName("liTeacherId")
    val liTeacherId: Any? = Any(),
    @SerializedName("liUrl")
    val liUrl: Any? = Any(),
    @SerializedName("startTime")
    val startTime: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("ystate")
    val ystate: String? = "",
    @SerializedName("zstate")
    val zstate: String? = ""
)
