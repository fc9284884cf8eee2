/*
 * Supplies one fixed item layout id to the adapter's type table, whatever the item or its
 * position.
 */
package com.pelralia.melmenex.Fragment.community

import kotlin.jvm.internal.Lambda

class BaseCommunityFragmentInitData1InvokeAddType1(private val layout: Int) :
    Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, position: Int): Int {
        return layout
    }
}
