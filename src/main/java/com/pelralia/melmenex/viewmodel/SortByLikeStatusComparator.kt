/*
 * Orders More items so that isLike equal to 1 sorts after every other value.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.More

import kotlin.comparisons.compareValues

class SortByLikeStatusComparator : Comparator<More> {
    override fun compare(o1: More, o2: More): Int {
        // Any isLike other than 1 maps to 0, so 0 and 2 compare equal.
        val likeStatus1 = when(o1.isLike) {
            1 -> 1
            else -> 0
        }
        val likeStatus2 = when(o2.isLike) {
            1 -> 1
            else -> 0
        }
        return compareValues(likeStatus1, likeStatus2)
    }
}
