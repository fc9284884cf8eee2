/*
 * Span style that colours a text segment red (#FD5555) through DslSpanBuilder.setColor.
 */
package com.pelralia.melmenex.Fragment

import com.pelralia.melmenex.utils.spannable.DslSpanBuilder

internal object NewMineFragmentRedTextLambda : Function1<DslSpanBuilder, Unit> {
    override fun invoke(builder: DslSpanBuilder) {
        builder.setColor("#FD5555")
    }
}
