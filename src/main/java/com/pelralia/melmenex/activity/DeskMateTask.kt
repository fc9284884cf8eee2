package com.pelralia.melmenex.activity

/**
 * Holds one desk-mate task: its description, two completion flags and an optional voice string.
 */
data class DeskMateTask(
    val taskDesc:String = "",
    val sureMyComplete:Boolean = false,
    val sureDeskMateComplete:Boolean = false,
    val voice:String? = ""
)
