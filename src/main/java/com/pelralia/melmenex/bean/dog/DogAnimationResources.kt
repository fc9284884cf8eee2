/*
 * Pairs a clothing id with animations keyed by integer status codes.
 */
package com.pelralia.melmenex.bean.dog

data class DogAnimationResources(
    val clothingId: Int,
    val statusAnimations: Map<Int, DogStatusAnimation>
)
