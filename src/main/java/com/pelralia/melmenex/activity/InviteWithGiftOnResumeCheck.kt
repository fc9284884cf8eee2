package com.pelralia.melmenex.activity

/**
 * Suspending extension that delegates directly to the activity's checkAwards.
 */
internal suspend fun InviteWithGiftActivity.checkAwardsOnResume() {
    checkAwards()
}
