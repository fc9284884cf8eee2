/*
 * Acts as a no-argument function returning a fresh CommExampleFragment per call.
 */
package com.pelralia.melmenex.Fragment.community

import com.pelralia.melmenex.base.BaseFragment

object CommExampleFactory : () -> BaseFragment {
    override operator fun invoke(): BaseFragment {
        return CommExampleFragment()
    }
}
