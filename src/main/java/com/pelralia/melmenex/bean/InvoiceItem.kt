/*
 * Describes one invoice entry with purchase, period and order fields. Every property has a
 * default, so it can be built without arguments.
 */
package com.pelralia.melmenex.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds the JSON keys goodsId and userId to goodsID and userID. isChecked is the
 * only var and starts false.
 */
data class InvoiceItem(
    val buyTime: String? = null,
    val expireTime: String? = null,
    @SerializedName("goodsId")
    val goodsID: Long? = null,
    val goodsTitle: String? = null,
    val invoiceState: Int = 0,
    val invoiceStateChangeTime: String? = null,
    val orderAmount: Long? = null,
    val startTime: String? = null,
    @SerializedName("userId")
    val userID: Long? = null,
    val userOrderNo: String? = null,
    var isChecked:Boolean = false
) : BaseObservable()
