/*
 * Groups four nullable integers, any of which may be null.
 */
package com.pelralia.melmenex.bean

data class InviteWaitBean(
    val amount: Int?,
    val awaitDays: Int?,
    val state: Int?,
    val userId: Int?
)
