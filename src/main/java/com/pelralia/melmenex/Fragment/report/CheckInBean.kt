/*
 * Holds one day's date, its weekday label and whether reading happened.
 */
package com.pelralia.melmenex.Fragment.report

data class CheckInBean (

    val date: String? = "",

    val weekString: String? = "",

    val checkIn: Boolean? = false
    //当天是否有阅读
)
