/*
 * Orders More items ascending by isLike, so lower isLike values come first.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.More

import kotlin.comparisons.compareValues

class IsLikeComparator : Comparator<More> {
    override fun compare(o1: More, o2: More): Int {
        //负数表示前一个参数小于后一个参数,所以前一个参数更靠前,就是升序
        return compareValues(o1.isLike, o2.isLike)
    }
}
