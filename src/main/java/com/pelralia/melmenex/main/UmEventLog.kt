/*
 * Reports analytics events through MobConstants.pushWithDefault, with string-valued parameters.
 */
package com.pelralia.melmenex.main

import androidx.fragment.app.Fragment
import com.pelralia.melmenex.bean.CloudReadInfoDto
import com.pelralia.melmenex.constant.MobConstants

/**
 * 首页友盟埋点
 */
object UmEventLog {

    /**
     * 云朵阅读 banner 点击
     */
    fun yydBannerClick(fragment: Fragment, bannerDto: CloudReadInfoDto) {
        // fragment.context is null once the fragment is detached. bannerId is sent in its string
        // form.
        MobConstants.pushWithDefault(
            fragment.context, "yyd_banner_click",
            hashMapOf("bannerId" to bannerDto.bannerId.toString())
        )
    }
}
