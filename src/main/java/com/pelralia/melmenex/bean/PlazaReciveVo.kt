package com.pelralia.melmenex.bean

/**
 * All three fields are nullable with no default, so each must be passed explicitly.
 */
data class PlazaReciveVo(
    val tip: String?,
    val warmTip: String?,
    val phone: String?
)
