/*
 * Pairs a tab's display title with the ReportType it stands for.
 */
package com.pelralia.melmenex.viewmodel

data class TabItem(
    val title: String,
    val reportType: ReportType
)
