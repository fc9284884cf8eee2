/*
 * Assembles one styled sentence through the spannable DSL builder by appending three runs in
 * order, so that only the middle time run gets highlight styling.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.bean.cloud.NoticeInfoBean
import com.pelralia.melmenex.utils.spannable.DslSpannableStringBuilder

import kotlin.jvm.internal.Lambda

internal class CloudReadStartTimeText(private val dayStr: String, private val noticeInfoBean: NoticeInfoBean) : Lambda<Unit>(1), Function1<DslSpannableStringBuilder, Unit> {
            override fun invoke(builder: DslSpannableStringBuilder) {
                builder.addText("阅读室将于")
                // dayStr and startTime are joined with no separator between them.
                builder.addText(dayStr + noticeInfoBean.startTime,
                    CloudReadTimeHighlight
                )
                builder.addText("开始")
            }
        }
