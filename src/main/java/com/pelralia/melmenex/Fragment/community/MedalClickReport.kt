/*
 * When a medal is clicked, sends the fragment's medalClickKey through
 * MobConstants.pushWithDefault, using the medal view's context.
 */
package com.pelralia.melmenex.Fragment.community

import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.view.MedalTextView
import kotlin.jvm.internal.Lambda

/**
 * 社区
 */
internal class MedalClickReport(private val view: MedalTextView,private val fragment: BaseCommunityFragment) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        MobConstants.pushWithDefault(view.context,fragment.medalClickKey)
    }
}
