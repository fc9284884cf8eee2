/*
 * Returns the same layout id for every item of a class type registered in the type pool.
 */
package com.pelralia.melmenex.Fragment.community

import kotlin.jvm.internal.Lambda

class LikeUserStackClassLayout(private val layout: Int) : Lambda<Int>(2),
    Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, position: Int): Int {
        return layout
    }
}
