/*
 * Layout selector returning the same layout id for every model and position.
 */
package com.pelralia.melmenex.Fragment.main

private class LayoutTypeFunction(private val layout: Int): Function2<Any, Int, Int?> {
    override fun invoke(m: Any, i: Int): Int {
        return layout
    }
}
