/*
 * Holds an optional name and identity-card string, and implementing Serializable lets it pass
 * through Java serialization.
 */
package com.pelralia.melmenex.bean

import java.io.Serializable

data class IDCardModel(
    val idCard: String?,
    val name: String?
) : Serializable
