/*
 * Two-argument function that ignores its model and index and always returns the constructor's
 * layout.
 */
package com.pelralia.melmenex.Fragment.main

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class NewResFragmentBuildRecycleByTypeAddType7(private val layout: Int) :
    Lambda<Int>(2),
    Function2<Any, Int, Int> {
    override fun invoke(obj: Any, i: Int): Int {
        return layout
    }
}
