/*
 * Pairs a report entry's numeric ID with its text; both fields are var, so they can be reassigned.
 */
package com.pelralia.melmenex.bean

data class ReportItemVO(
    // 问题ID
    var reportId: Long,
    //文案
    var title: String
)
