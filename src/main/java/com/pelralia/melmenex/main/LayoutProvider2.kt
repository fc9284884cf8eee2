/*
 * Layout chooser that ignores model and position and always returns its stored id.
 */
package com.pelralia.melmenex.main

private class LayoutProvider2(private val linearLayout: Int) :
    Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return linearLayout
    }

}
