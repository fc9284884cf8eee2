/*
 * Mutable serializable receiver, phone and address, all defaulting to empty strings.
 */
package com.pelralia.melmenex.bean

import java.io.Serializable

data class AddressBean(
    var receiver: String = "",
    var phone: String = "",
    var detailAddress: String = ""
) : Serializable {
}
