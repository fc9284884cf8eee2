/*
 * Two row binders for BRV lists: each reads the row's model with getModel and writes its strings
 * into text views found by id in that row's layout.
 */
package com.pelralia.melmenex.Fragment.test

import com.drake.brv.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.FAQItem
import com.pelralia.melmenex.bean.RecentPurchase

/**
 * “别人也在买”名单的条目绑定：显示购买人的昵称。
 *
 * 可见范围：供 NewRegisterWordsReportFragment 的购买名单列表使用
 */
internal class BuyerBindAction(private val fragment: NewRegisterWordsReportFragment) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<RecentPurchase>()
        // Only nickName is shown; the row layout must contain R.id.tvName as a MaterialTextView.
        holder.findView<MaterialTextView>(R.id.tvName).text = item.nickName
    }
}

/**
 * 常见问题列表的条目绑定：显示问题和回答。
 *
 * 可见范围：供 NewRegisterWordsReportFragment 的 FAQ 列表使用
 */
internal class FaqBindAction(private val fragment: NewRegisterWordsReportFragment) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<FAQItem>()
        // Both views are set on every bind, so a reused holder never keeps an earlier FAQ's
        // answer.
        holder.findView<QMUIAlphaTextView>(R.id.tvQuestion).text = model.question
        holder.findView<QMUIAlphaTextView>(R.id.tvAnswer).text = model.answer
    }
}
