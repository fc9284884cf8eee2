/*
 * Pairs a rest time with a school rest time, both as integers.
 */
package com.pelralia.melmenex.viewmodel

data class RestTimeInfo(
    val restTime: Int,
    val schoolRestTime: Int
)
