/*
 * Card click handler that calls SquareFragment.openSquareWeb with the bound activity, always
 * passing 1 as the second argument.
 */
package com.pelralia.melmenex.Fragment.main

import androidx.constraintlayout.widget.ConstraintLayout
import com.pelralia.melmenex.bean.SquareActivity

internal class OpenSquareWebClick (private val fragment: SquareFragment, private val model: SquareActivity) :Function1<ConstraintLayout, Unit> {
    override fun invoke(p1: ConstraintLayout) {
        fragment.openSquareWeb(model, 1)
    }
}
