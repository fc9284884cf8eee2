package com.pelralia.knowledge.bean

import com.google.gson.annotations.SerializedName

/**
 * 微信 App 支付下单结果 (pay/wx/app/createOrder)，各字段原样填进 PayReq。
 */
data class OrderBean(
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    @SerializedName("package")
    var packageX: String? = null,
    var paySign: String? = null
)
