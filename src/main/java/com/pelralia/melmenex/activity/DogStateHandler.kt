/*
 * Suspending function object that forwards each dog state message to the activity's
 * handleAllDogState.
 */
package com.pelralia.melmenex.activity

import com.pelralia.melmenex.viewmodel.DogStateMsg

class DogStateHandler(private val activity: DogDevelopActivity) {
    suspend operator fun invoke(it: DogStateMsg){
        activity.handleAllDogState(it)
    }
}
