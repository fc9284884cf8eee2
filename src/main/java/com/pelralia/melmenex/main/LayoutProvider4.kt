/*
 * Returns its constructor layout id for every model and position it is asked about.
 */
package com.pelralia.melmenex.main

private class LayoutProvider4(private val linearLayout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return linearLayout
    }

}
