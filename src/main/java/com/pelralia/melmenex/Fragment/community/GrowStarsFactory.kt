/*
 * Acts as a no-argument function returning a fresh GrowStarsFragment per call.
 */
package com.pelralia.melmenex.Fragment.community

import com.pelralia.melmenex.base.BaseFragment

object GrowStarsFactory : () -> BaseFragment {
    override operator fun invoke(): BaseFragment {
        return GrowStarsFragment()
    }
}
