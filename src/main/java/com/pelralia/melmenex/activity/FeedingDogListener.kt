/*
 * Two-int callback that passes corn and popcorn counts to the activity's feeding post.
 */
package com.pelralia.melmenex.activity

class FeedingDogListener(private val activity: DogDevelopActivity) : (Int, Int) -> Unit {
    override fun invoke(corn_count: Int, popcorn_count: Int) {
        activity.postFeedingDog(corn_count, popcorn_count)
    }
}
