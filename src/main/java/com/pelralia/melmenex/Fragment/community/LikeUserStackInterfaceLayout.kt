/*
 * Returns the same layout id for every item of an interface type registered in the interface pool.
 */
package com.pelralia.melmenex.Fragment.community

import kotlin.jvm.internal.Lambda

class LikeUserStackInterfaceLayout(private val layout: Int) :
    Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, position: Int): Int {
        return layout
    }
}
