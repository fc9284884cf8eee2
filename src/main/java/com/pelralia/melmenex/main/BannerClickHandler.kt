/*
 * Handles a banner image click: records the "cloudreading_bannerclick" event, then shows a sign-up
 * dialog for the dto's banner id.
 */
package com.pelralia.melmenex.main

import android.widget.ImageView
import com.pelralia.melmenex.bean.CloudReadInfoDto
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.dialog.cloud.CloudReadSignUpDialog

/**
 * Banner 点击处理器
 */
class BannerClickHandler(
    private val fragment: NewReadFragment,
    private val dto: CloudReadInfoDto
) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        MobConstants.pushWithDefault(
            fragment.context,
            "cloudreading_bannerclick",
            null
        )
        // requireContext throws when the fragment is detached, while the context passed above may
        // be null.
        CloudReadSignUpDialog(fragment.requireContext(), dto.bannerId).show()
    }
}
