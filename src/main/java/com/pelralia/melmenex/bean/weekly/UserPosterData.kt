/*
 * Holds four long totals, serializable so they can be passed whole.
 */
package com.pelralia.melmenex.bean.weekly

import java.io.Serializable

data class UserPosterData(
    val allReaddays: Long,
    val knowWordNum: Long,
    val readWordNum: Long,
    val soundRecordNum: Long
) : Serializable
