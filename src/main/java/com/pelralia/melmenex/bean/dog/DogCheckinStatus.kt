/*
 * Records whether a check-in happened on one date, held as text.
 */
package com.pelralia.melmenex.bean.dog

data class DogCheckinStatus(
    val date: String,
    val checkIn: Boolean
)
