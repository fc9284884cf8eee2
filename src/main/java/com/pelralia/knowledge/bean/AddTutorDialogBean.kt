/*
 * Holds the id, type and QR code string that getIsGrouping returns.
 */
package com.pelralia.knowledge.bean

data class AddTutorDialogBean(
    val id: Int,
    val type: String,
    val qrCode: String
)
