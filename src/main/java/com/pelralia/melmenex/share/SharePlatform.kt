/*
 * Closed set of share targets; SqShare maps each to its implementation.
 */
package com.pelralia.melmenex.share

/**
 * 统一的分享平台
 */
sealed class SharePlatform {
    object DouYin : SharePlatform()
    object XHS : SharePlatform()
}
