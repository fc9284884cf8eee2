/*
 * Matches the fragment factory signature, but every invocation returns null.
 */
package com.pelralia.melmenex.Fragment.community

import com.pelralia.melmenex.base.BaseFragment

object NullFragmentFactory : () -> BaseFragment? {
    override operator fun invoke(): BaseFragment? {
        return null
    }
}
