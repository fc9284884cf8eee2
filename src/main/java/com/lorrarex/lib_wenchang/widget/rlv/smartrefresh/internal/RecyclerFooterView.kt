package com.lorrarex.lib_wenchang.widget.rlv.smartrefresh.internal

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 列表底部“加载更多”视图，放在 SmartRefreshLayout 里作 footer（SmartRefresh 的 ClassicsFooter）。
 */
open class RecyclerFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ClassicsFooter(context, attrs)
