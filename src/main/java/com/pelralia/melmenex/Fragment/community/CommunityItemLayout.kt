/*
 * Returns the same stored layout id for any item and position.
 */
package com.pelralia.melmenex.Fragment.community

internal class CommunityItemLayout(private val layout: Int) : (Any, Int) -> Int {

    override operator fun invoke(data: Any, p1: Int): Int {
        return layout
    }
}
