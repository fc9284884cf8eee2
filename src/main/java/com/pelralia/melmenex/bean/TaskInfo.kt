/*
 * Holds a task's icon, title and tip as required non-null strings.
 */
package com.pelralia.melmenex.bean

data class TaskInfo(
    val icon: String,
    val title: String,
    val tip: String
)
