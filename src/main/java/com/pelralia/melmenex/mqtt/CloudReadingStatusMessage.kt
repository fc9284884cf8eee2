/*
 * Holds the data of a cloud-reading status message, decoded by Gson.
 */
package com.pelralia.melmenex.mqtt

data class CloudReadingStatusMessage(val userId: String,
                                     val yState: String,
                                     val liUrl: String)
