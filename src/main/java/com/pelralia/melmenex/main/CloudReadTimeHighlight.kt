/*
 * Shared stateless span callback that applies one fixed hex text color to whatever span it
 * receives.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.utils.spannable.DslSpanBuilder

import kotlin.jvm.internal.Lambda

internal object CloudReadTimeHighlight : Lambda<Unit>(1), Function1<DslSpanBuilder, Unit> {
            override fun invoke(span: DslSpanBuilder) {
                span.setColor("#FF587A")
            }
        }
