/*
 * Carries one flag that decides whether the video course selection is shown.
 */
package com.pelralia.melmenex.bean

data class VideoCourseSelectStrategy(
    val show: Boolean
)
