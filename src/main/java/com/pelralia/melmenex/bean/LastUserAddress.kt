/*
 * Holds a user's last address, and every field has a default, so no arguments are needed.
 */
package com.pelralia.melmenex.bean

data class LastUserAddress(
    val id: Long = 0,
    val userId: Long = 0,
    val name: String = "",
    val phone: String = "",
    val address: String = "",
    val firstMonthStatus: Int = 0,
    val showableCategories: String = ""
)
