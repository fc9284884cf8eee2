/*
 * Holds one report type's code, display name and a report list that may be null.
 */
package com.pelralia.melmenex.bean

data class UserReportHistory(
    val reportType: Int,
    val reportTypeName: String,
    val reports: List<ReportItemVO>?
)
