/*
 * Groups optional home-screen activity data: a banner list plus three single popup or suspend
 * entries.
 */
package com.pelralia.melmenex.bean.activity

data class HomeUserActivityDTO(
    val bannerInfo: List<NewActivityBean>? = null,
    val normalPopupInfo: NewActivityBean? = null,
    val suspendInfo: NewActivityBean? = null,
    val topPopupInfo: NewActivityBean? = null
)
