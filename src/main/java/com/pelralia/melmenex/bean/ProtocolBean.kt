/*
 * Holds the user agreement and privacy agreement values, each of which may be null.
 */
package com.pelralia.melmenex.bean

data class ProtocolBean(
    val userAgreement: String?,
    val privacyAgreement: String?
)
