/*
 * Adapts a lambda to Animator.AnimatorListener, running block only in onAnimationEnd and ignoring
 * start, cancel and repeat events.
 */
package com.pelralia.melmenex.dialog

import android.animation.Animator

class OnAnimationEnd(val block: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }
    override fun onAnimationEnd(animation: Animator) { block() }
    override fun onAnimationCancel(animation: Animator) {  }
    override fun onAnimationRepeat(animation: Animator) {  }
}
