package com.lorrarex.lib_wenchang.widget.rlv.smartrefresh

import android.content.Context
import android.util.AttributeSet

/**
 * 下拉刷新/上拉加载布局：交给 SmartRefresh（com.scwang.smart.refresh.layout.SmartRefreshLayout）实现。
 */
open class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs)
