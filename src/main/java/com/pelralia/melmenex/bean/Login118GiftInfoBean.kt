/*
 * Carries nullable gift text together with a popup count.
 */
package com.pelralia.melmenex.bean

data class Login118GiftInfoBean(val content: String?, val popupCount: Int)
