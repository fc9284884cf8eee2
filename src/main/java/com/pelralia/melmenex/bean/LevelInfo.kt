/*
 * Holds a level name and the read time it needs.
 */
package com.pelralia.melmenex.bean

data class LevelInfo(val levelName: String, val needReadTime: Int)
