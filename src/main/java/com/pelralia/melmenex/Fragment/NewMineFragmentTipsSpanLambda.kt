/*
 * Builds the dial dialog's tip line from three segments in order, and only the middle segment is
 * styled by NewMineFragmentRedTextLambda.
 */
package com.pelralia.melmenex.Fragment

import com.pelralia.melmenex.utils.spannable.DslSpannableStringBuilder

internal object NewMineFragmentTipsSpanLambda : Function1<DslSpannableStringBuilder, Unit> {
    override fun invoke(builder: DslSpannableStringBuilder) {
        builder.addText("提示:")
        builder.addText("投诉", NewMineFragmentRedTextLambda)
        builder.addText("可拨打官方客服电话，其他问题可联系老师")
    }
}
