package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 升级信息 (config/appUpdateInfo)。alertUpdate / forceUpdate 为 1 时表示弹窗 / 强制升级。
 */
data class UpdateInfo(
    @SerializedName("appVersion")
    var appVersion: String = "",
    @SerializedName("versionCode")
    var versionCode: Int = 0,
    @SerializedName("minAppVersion")
    var minAppVersion: Int = 0,
    @SerializedName("updateInfo")
    var updateInfo: String = "",
    @SerializedName("updateAppUrl")
    var updateAppUrl: String = "",
    @SerializedName("alertUpdate")
    var alertUpdate: Int = 0,
    @SerializedName("forceUpdate")
    var forceUpdate: Int = 0
)
