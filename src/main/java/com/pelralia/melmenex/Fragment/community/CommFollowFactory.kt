/*
 * Acts as a no-argument function that builds a fresh CommFollowFragment on each invocation.
 */
package com.pelralia.melmenex.Fragment.community

import com.pelralia.melmenex.base.BaseFragment

// 创建简单的 Fragment 工厂对象
object CommFollowFactory : () -> BaseFragment {
    override operator fun invoke(): BaseFragment {
        return CommFollowFragment()
    }
}
