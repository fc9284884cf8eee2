/*
 * Ignores the item and its position and always returns the layout passed in.
 */
package com.pelralia.melmenex.Fragment.main

internal class AddTypeLayoutProvider2(
    private val layout: Int
) : (Any, Int) -> Int {

    override fun invoke(it: Any, position: Int): Int = layout
}
