/*
 * Holds another user's age, nickname, userId and reading totals, all non-null.
 */
package com.pelralia.melmenex.bean

data class OtherUser(
    val age: Int,
    val nickname: String,
    val totalKnownWord: Int,
    val totalReadNum: Int,
    val userId: Int
)
