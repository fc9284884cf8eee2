/*
 * Two-int callback that forwards both counts to the activity's shower post.
 */
package com.pelralia.melmenex.activity

class ShowerDogListener(private val activity: DogDevelopActivity) : (Int, Int) -> Unit {
    override fun invoke(count: Int, devotedshower: Int) {
        activity.postShowerDog(count, devotedshower)
    }
}
