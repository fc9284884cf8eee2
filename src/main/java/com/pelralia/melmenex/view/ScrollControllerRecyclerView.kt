/*
 * Lets a DialogX dialog read how far this list has scrolled and lock it. While locked, the list
 * ignores touches, so the dialog can handle the drag instead.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.interfaces.ScrollController

class ScrollControllerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs), ScrollController {

    private var lockScroll = false

    override fun getScrollDistance(): Int {
        Log.d("ScrollController", "getScrollDistance: scrollY = $scrollY computeVerticalScrollOffset=${computeVerticalScrollOffset()}")
        // The content's vertical offset is returned, not the view's scrollY, because scrolling
        // moves the children rather than the view itself.
        return computeVerticalScrollOffset()
    }

    override fun lockScroll(lockScroll: Boolean) {
        this.lockScroll = lockScroll
    }

    override fun isLockScroll(): Boolean = lockScroll

    // 锁定滚动时不处理触摸事件
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed, so it passes on to the parent views.
        if (lockScroll) return false
        return super.onTouchEvent(e)
    }

    override fun isCanScroll(): Boolean = true
}
