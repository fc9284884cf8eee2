/*
 * Wraps one boolean flag; as a data class, equal flags give equal instances.
 */
package com.pelralia.melmenex.bean

data class TransferBean(
    val isTransfer: Boolean
)
