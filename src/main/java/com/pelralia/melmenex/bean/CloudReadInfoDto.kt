package com.pelralia.melmenex.bean

/**
 * 云阅读页面信息dto
 */
data class CloudReadInfoDto(
    val bannerId: Long=0L,
    var textImageUrl: String?=null,
    var qrCodeImage: String? = null,
    var qrCodeLink: String?=null,
    var bannerImage:String?=null,
    var bannerUri: String? = null
)
