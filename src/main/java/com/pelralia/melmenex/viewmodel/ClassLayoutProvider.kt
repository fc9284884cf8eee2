/*
 * Returns the same layout id for every item and position.
 */
package com.pelralia.melmenex.viewmodel

class ClassLayoutProvider<in T : Any>(private val layout : Int) :
    (T, Int) -> Int? {
    override fun invoke(item: T, position: Int): Int {
        return layout
    }
}
