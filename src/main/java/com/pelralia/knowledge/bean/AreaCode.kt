package com.pelralia.knowledge.bean

/**
 * 国家码表 (config/getCountryList) 的一项：国家或地区名与手机区号。
 */
data class AreaCode(
    var name: String? = null,
    var code: String? = null
)
