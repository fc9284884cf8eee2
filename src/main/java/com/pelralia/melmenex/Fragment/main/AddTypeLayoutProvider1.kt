/*
 * Maps every item and position to the single layout id given.
 */
package com.pelralia.melmenex.Fragment.main

internal class AddTypeLayoutProvider1(
    private val layout: Int
) : (Any, Int) -> Int {

    override fun invoke(it: Any, position: Int): Int = layout
}
