/*
 * Report periods, each paired with an integer code: daily 1, weekly 2, final 3.
 */
package com.pelralia.melmenex.viewmodel

enum class ReportType(val value: Int) {
    DAILY(1),
    WEEKLY(2),
    FINAL(3)
}
