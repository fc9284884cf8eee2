/*
 * Groups three non-null integer counts, with no range or sign enforced.
 */
package com.pelralia.melmenex.bean

data class UnReadMessageBean(
    val fansCount: Int,
    val followCount: Int,
    val praiseCount: Int
)
