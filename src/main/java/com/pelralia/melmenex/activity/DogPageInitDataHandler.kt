/*
 * Stores non-null page init data on the activity and renders it; null is ignored.
 */
package com.pelralia.melmenex.activity

import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO

fun handleDogPageInitData(
    activity: DogDevelopActivity,
    dogPageInfo: HaplessdogPageInitDataDTO?
) {
    dogPageInfo?.let {
        activity.dogPageInfo = it
        activity.setView(it)
    }
}
