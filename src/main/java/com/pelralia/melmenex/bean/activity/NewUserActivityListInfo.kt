/*
 * Pairs a separately stored unread count with a nullable list of NewEventBean entries.
 */
package com.pelralia.melmenex.bean.activity

data class NewUserActivityListInfo(
    val unReadCount: Int,
    val list: List<NewEventBean>?
)
