/*
 * Fetches this week's check-in list from the view model and, on the UI thread, turns it into seven
 * 0/1 flags stored on the activity; failures are only printed.
 */
package com.pelralia.melmenex.activity

import com.pelralia.melmenex.bean.dog.DogCheckinStatus

suspend fun refreshCurrentWeekCheckinStatus(activity: DogDevelopActivity) {
    activity.mViewModel.getCurrentWeekCheckinStatus()
        .onSuccess { checkinList ->
            activity.runOnUiThread {
                // A null list, or one not exactly seven long, leaves the previous flags untouched.
                if (checkinList?.size == 7) {
                    val checkInData = IntArray(7)
                    checkinList.forEachIndexed { index, item ->
                        checkInData[index] = if (item.checkIn) 1 else 0
                    }
                    activity.peerWeekCheckInData = checkInData
                }
            }
        }
        .onFailure { exception ->
            exception.printStackTrace()
        }
}
