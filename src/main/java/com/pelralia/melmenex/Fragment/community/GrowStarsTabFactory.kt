/*
 * Returns a fresh GrowStarsFragment per call, the same fragment type that GrowStarsFactory builds.
 */
package com.pelralia.melmenex.Fragment.community

import com.pelralia.melmenex.base.BaseFragment

object GrowStarsTabFactory : () -> BaseFragment {
    override operator fun invoke(): BaseFragment {
        return GrowStarsFragment()
    }
}
