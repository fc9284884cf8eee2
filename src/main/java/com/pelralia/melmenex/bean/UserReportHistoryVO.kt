/*
 * Wraps the list of per-type report histories as one response object.
 */
package com.pelralia.melmenex.bean

data class UserReportHistoryVO(
    val list: List<UserReportHistory>
)
