/*
 * Pairs needReadTime with the readTime already reached, as Gson reads them.
 */
package com.pelralia.melmenex.bean.deskmate

import com.google.gson.annotations.SerializedName

data class DmProgress(
    @SerializedName("needReadTime")
    val needReadTime: Int? = 0,
    @SerializedName("readTime")
    val readTime: Int? = 0
)
