/*
 * Base for weekly fragments; every subclass reports translucentFull as true.
 */
package com.pelralia.melmenex.Fragment.weekly

import com.pelralia.melmenex.base.BaseFragment

abstract class WeeklyBaseFragment : BaseFragment() {
    override fun translucentFull(): Boolean {
        return true
    }
}
