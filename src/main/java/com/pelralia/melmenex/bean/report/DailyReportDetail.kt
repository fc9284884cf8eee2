/*
 * Bundles one daily report's date, reading overview, per-article performance, recorded works,
 * suggestions and total read days; every field is nullable.
 */
package com.pelralia.melmenex.bean.report

data class DailyReportDetail(
    val reportDate: String?,
    val latestTitleIcon: String?,
    val newKnownWords: String?,
    val nickName: String?,
    val readOverview: ReadOverview?,
    val readPerformanceList: List<ReadPerformance>?,
    val recordWorks: List<RecordWork>?,
    val suggest: Suggest?,
    val totalReadDays: Int?
)
