/*
 * Holds the data of a gift message, which Gson decodes and passes whole to CloudGiftDialog.
 */
package com.pelralia.melmenex.mqtt

data class GiftMessage(val userId: String,
                       val id: String,
                       val name: String,
                       val desc: String,
                       val imgUrl: String,
                       val crSoanId: String)
