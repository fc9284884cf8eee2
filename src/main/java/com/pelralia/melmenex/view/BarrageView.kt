/*
 * A vertical list that shows one barrage entry at a time and cycles through the entries. Every 3 s
 * a runnable slides the list up out of view over 0.5 s, scrolls to the next position and slides
 * the list back in from below. When the context is a ComponentActivity, playback follows the
 * activity's resume and pause through a lifecycle observer. That observer is added at
 * construction, removed on detach and added again on attach. stopPlay also hides the view, while
 * startPlay shows it and restarts at position 0. setModels swaps in a new adapter and consumes
 * every touch on the list, so it cannot be scrolled by hand.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.BarrageAdapter
import com.pelralia.melmenex.bean.BarrageBean

class BarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var rvDanMu: RecyclerView? = null
    
    /**
     * This is the position the next slide-in scrolls to. It is advanced just after slide-out
     * starts, so onAnimationEnd sees the new value. Example with 3 items: from 0 the cycles show
     * 1, then 2, then 0.
     */
    internal var currentPosition = 0
    private val ANIM_DURATION = 500L  // 动画时长：0.5秒
    private val ANIM_INTERVAL = 3000L  // 间隔时间：3秒
    
    private var lifecycleObserver: DefaultLifecycleObserver? = null

    /**
     * Reschedules itself every 3 s even while the list is empty, so items set later begin cycling
     * without a restart. Only removeCallbacks ends the loop.
     */
    private val slideRunnable = object : Runnable {
        override fun run() {
            val recyclerView = rvDanMu ?: return
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                playSlideAnimation()
                // 移动位置（循环滚动）
                currentPosition = (currentPosition + 1) % (recyclerView.adapter?.itemCount ?: 1)
            }
            // 设置间隔时间执行下一次滚动
            postDelayed(this, ANIM_INTERVAL)
        }
    }

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_barrage_rv, this)
        rvDanMu = layout.findViewById(R.id.rv_barrage)
        rvDanMu?.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        // Starts with an empty adapter, so the runnable finds zero items and does nothing until
        // setModels supplies entries.
        val adapter = BarrageAdapter()
        rvDanMu?.adapter = adapter
        
        // Register lifecycle observer if context is ComponentActivity
        if (context is ComponentActivity) {
            val observer = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    startPlay()
                }

                override fun onPause(owner: LifecycleOwner) {
                    stopPlay()
                }
            }
            context.lifecycle.addObserver(observer)
            lifecycleObserver = observer
        }
    }

    fun setModels(contentList: List<BarrageBean>) {
        val barrageAdapter = BarrageAdapter(contentList.toMutableList())
        rvDanMu?.apply {
            adapter = barrageAdapter
            setOnTouchListener{ _, _ ->
                true
            }
        }

    }

    fun stopPlay(){
        removeCallbacks(slideRunnable)
        visibility = View.GONE
    }

    fun startPlay(){
        // Pending runs are removed first, so calling startPlay repeatedly never leaves two loops
        // running.
        removeCallbacks(slideRunnable)
        visibility = VISIBLE
        // 延迟执行，确保布局已完成
        post {
            currentPosition = 0
            slideRunnable.run()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onDetachedFromWindow nulls the list reference, so it is looked up again from the
        // inflated layout when the view is reattached.
        if (rvDanMu == null) {
            rvDanMu = findViewById(R.id.rv_barrage)
        }
        // Register lifecycle observer again if it was removed on detach
        if (context is ComponentActivity && lifecycleObserver == null) {
            val observer = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    startPlay()
                }

                override fun onPause(owner: LifecycleOwner) {
                    stopPlay()
                }
            }
            (context as ComponentActivity).lifecycle.addObserver(observer)
            lifecycleObserver = observer
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop so no slide is scheduled or run while the view is off the window.
        stopPlay()
        
        // Unregister lifecycle observer
        if (context is ComponentActivity) {
            lifecycleObserver?.let {
                (context as ComponentActivity).lifecycle.removeObserver(it)
            }
        }
        // Clearing the observer lets onAttachedToWindow register a fresh one on reattach.
        lifecycleObserver = null
        rvDanMu = null
        lifecycleObserver = null
    }


    // 向上滑出，然后从下面向上滑入显示 ↑↑↑
    private fun playSlideAnimation() {
        // 安全检查：确保 RecyclerView 已初始化
        val recyclerView = rvDanMu ?: return
        
        // 安全检查：只有当 item 数量大于0时才进行滚动
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount <= 0) return
        
        // 向上滑出
        val slideOut = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, -1f
        ).apply {
            duration = ANIM_DURATION
            // fillAfter keeps the list shifted off its bounds after slide-out, until slide-in
            // replaces that animation.
            fillAfter = true
        }
        
        // 准备向上滑入
        val slideIn = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f,  // 从下面开始
            TranslateAnimation.RELATIVE_TO_SELF, 0f   // 移动到原位
        ).apply {
            duration = ANIM_DURATION
            fillAfter = true
        }
        
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // 在这里改变 item 内容（通过滚动到新位置）
                recyclerView.layoutManager?.scrollToPosition(currentPosition)
                // 开始向上滑入动画
                recyclerView.startAnimation(slideIn)
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        
        // 开始向上滑出动画
        recyclerView.startAnimation(slideOut)
    }
}
