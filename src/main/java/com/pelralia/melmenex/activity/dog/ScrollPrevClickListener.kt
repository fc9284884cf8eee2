/*
 * Scrolls the list back one item per click, using a shared position counter. From position 3, for
 * example, it scrolls to 2 and stores 2. From 0 the target -1 is out of range, so nothing happens,
 * and nothing happens either when the list is null.
 */
package com.pelralia.melmenex.activity.dog

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.bindingAdapter

import kotlin.jvm.internal.Ref

internal class ScrollPrevClickListener(
    private val rv: RecyclerView?,
    private val currentPosition: Ref.IntRef,
) {
    operator fun invoke(view: View) {
        rv?.let { it ->
            val pos = currentPosition.element - 1
            val itemCount = it.bindingAdapter.itemCount
            if (pos in 0..<itemCount) {
                it.scrollToPosition(pos)
                currentPosition.element = pos
            }
        }
    }
}
