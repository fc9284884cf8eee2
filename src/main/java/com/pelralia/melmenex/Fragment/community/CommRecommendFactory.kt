/*
 * Acts as a no-argument function returning a fresh CommRecommendFragment per call.
 */
package com.pelralia.melmenex.Fragment.community

import com.pelralia.melmenex.base.BaseFragment

object CommRecommendFactory : () -> BaseFragment {
    override operator fun invoke(): BaseFragment {
        return CommRecommendFragment()
    }
}
