/*
 * Read-only update settings where only brand is nullable; as a plain class rather than a data
 * class, instances compare by identity.
 */
package com.pelralia.melmenex.bean

class UpdateInfo(
    val id: Int,
    val appVersion: String,
    val platform: String,
    val brand: String?,
    val minSystemVersion: String,
    val maxSystemVersion: String,
    val updateInfo: String,
    val alertUpdate: Int,
    val redPointUpdate: Int,
    val forceUpdate: Int,
    val minAppVersion: Int,
    val updateAppUrl: String,
    val versionCode: Int
)
