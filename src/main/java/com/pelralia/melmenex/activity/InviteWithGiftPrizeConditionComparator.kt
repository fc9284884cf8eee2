/*
 * Orders PrizeItems by ascending condition using compareValues, which ranks a null condition
 * before any non-null one.
 */
package com.pelralia.melmenex.activity

import com.pelralia.melmenex.bean.PrizeItem

internal class InviteWithGiftPrizeConditionComparator : Comparator<PrizeItem> {
    override fun compare(
        firstItem: PrizeItem,
        secondItem: PrizeItem,
    ): Int = compareValues(firstItem.condition, secondItem.condition)
}
