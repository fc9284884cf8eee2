/*
 * Layout selector that returns the same layout id for every item and position.
 */
package com.pelralia.melmenex.activity.dog

class ConstantLayout1(private val layout: Int) {
    operator fun invoke(item: Any, position: Int): Int = layout
}
