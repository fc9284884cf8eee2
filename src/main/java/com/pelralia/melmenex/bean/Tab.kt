/*
 * Describes a tab by key and title; only redCount is var, so it can change after creation.
 */
package com.pelralia.melmenex.bean

data class Tab(
    val key: Int,
    var redCount: Boolean,
    val title: String
)
