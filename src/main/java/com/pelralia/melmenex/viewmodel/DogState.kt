/*
 * Each dog state carries a fixed actionId from 0 to 9, and ChangeClothes also carries a
 * clothingId.
 */
package com.pelralia.melmenex.viewmodel

sealed class DogState(val actionId: Int) {
    object Init : DogState(actionId = 0)
    object FirstAdopted : DogState(actionId = 1)
    object Separation : DogState(actionId = 2)
    /**
     * As a data class, two ChangeClothes values are equal only when their clothingId matches.
     */
    data class ChangeClothes(val clothingId: Int) : DogState(actionId = 3)
    object Default : DogState(actionId = 4)
    object Hungry : DogState(actionId = 5)
    object Dirty : DogState(actionId = 6)
    object Bored : DogState(actionId = 7)
    object NearlyBored : DogState(actionId = 8)
    object FinishRead : DogState(actionId = 9)
}
