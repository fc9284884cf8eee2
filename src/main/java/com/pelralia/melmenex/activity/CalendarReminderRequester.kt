/*
 * Callback contract for adding a calendar reminder from a title, description and date string.
 */
package com.pelralia.melmenex.activity

/**
 * 日历提醒请求接口
 */
interface CalendarReminderRequester {
    fun requestAddCalendarReminder(
        title: String,
        description: String,
        dateStr: String,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    )
}
