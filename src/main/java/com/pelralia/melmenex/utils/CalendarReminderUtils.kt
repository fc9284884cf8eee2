/*
 * Adds events, each with an alert reminder, to the device calendar through the CalendarContract
 * provider. addReminderWithDateTime and add118LoginReminder work out start and end times in the
 * device time zone. They pass these to addCalendarEvent, which checks both calendar permissions
 * and picks a writable calendar with getCalendarId. It then inserts the event row and, once it has
 * the new event id, a reminder row. Failures along the insert path are logged and returned as
 * false. Requesting the permissions from getCalendarPermissions is left to the caller.
 */
package com.pelralia.melmenex.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.util.Log
import androidx.core.content.ContextCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * 日历提醒工具类
 * 用于添加日历提醒功能
 */
object CalendarReminderUtils {

    /**
     * 检查设备是否有日历权限
     * @param context 上下文
     * @return true 表示有权限，false 表示没有权限
     */
    fun checkCalendarPermission(context: Context): Boolean {
        val readResult = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
        
        val writeResult = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
        
        Log.d("CalendarReminderUtils", "checkCalendarPermission: READ=$readResult, WRITE=$writeResult")
        
        // Both READ and WRITE must be granted; either one alone makes the check fail.
        return readResult && writeResult
    }

    /**
     * 获取日历权限列表
     * @return 权限字符串数组
     */
    fun getCalendarPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    }

    /**
     * 添加日历事件
     * @param context 上下文
     * @param title 事件标题
     * @param description 事件描述
     * @param startTime 开始时间（时间戳）
     * @param endTime 结束时间（时间戳）
     * @return true 表示添加成功，false 表示添加失败
     */
    fun addCalendarEvent(
        context: Context,
        title: String,
        description: String,
        startTime: Long,
        endTime: Long
    ): Boolean {
        return try {
            // The check is repeated here so that direct callers also get false, rather than a
            // SecurityException from the provider.
            if (!checkCalendarPermission(context)) {
                Log.w("CalendarReminderUtils", "没有日历权限")
                return false
            }

            // 获取可用的日历ID
            val calendarId = getCalendarId(context)
            // -1 is the getCalendarId result for no writable calendar or for a failed query.
            if (calendarId == -1L) {
                Log.w("CalendarReminderUtils", "没有找到可用的日历")
                return false
            }

            // 创建事件
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, startTime)
                put(CalendarContract.Events.DTEND, endTime)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                // HAS_ALARM is set up front because the reminder row can only be inserted after
                // the event exists. DTSTART and DTEND are epoch milliseconds.
                put(CalendarContract.Events.HAS_ALARM, 1)
            }

            val uri = context.contentResolver.insert(
                CalendarContract.Events.CONTENT_URI,
                event
            )

            if (uri == null) {
                Log.w("CalendarReminderUtils", "日历事件添加失败")
                return false
            }

            // The new row id is the URI's last path segment; for example, a URI ending in 42 gives
            // 42. A missing or non-numeric segment counts as failure.
            val eventId = uri.lastPathSegment?.toLongOrNull()
            if (eventId == null) {
                Log.w("CalendarReminderUtils", "日历事件添加失败")
                return false
            }

            // 添加提醒（提前5分钟）
            addEventReminder(context, eventId, 5)

            // True is returned even if the reminder insert failed, because addEventReminder only
            // logs its own errors. In that case the event exists without an alert row.
            Log.d("CalendarReminderUtils", "日历事件添加成功，eventId: $eventId")
            true
        } catch (e: Exception) {
            Log.e("CalendarReminderUtils", "添加日历事件异常", e)
            false
        }
    }

    /**
     * 通过日期时间字符串添加日历事件
     * @param context 上下文
     * @param title 事件标题
     * @param description 事件描述
     * @param dateTimeStr 日期时间字符串，格式可为：
     *                    - yyyy-MM-dd HH:mm:ss (例如: 2023-10-27 14:30:00)
     * @return true 表示添加成功，false 表示添加失败
     */
    fun addReminderWithDateTime(
        context: Context,
        title: String,
        description: String,
        dateTimeStr: String
    ): Boolean {
        // Only the yyyy-MM-dd HH:mm:ss pattern is accepted; anything else yields null here and
        // false overall.
        val timestamp = parseStandardDateTime(dateTimeStr)
        
        // The end is 3600000 ms, or one hour, after the start; for example, a 14:30:00 start ends
        // at 15:30:00.
        return if (timestamp != null) {
            // 默认持续1小时
            addCalendarEvent(
                context,
                title,
                description,
                timestamp,
                timestamp + 3600000
            )
        } else {
            Log.w("CalendarReminderUtils", "addReminderWithDateTime: 无法解析时间 $dateTimeStr")
            false
        }
    }

    /**
     * 解析标准日期时间格式
     * @param dateTimeStr 日期时间字符串，格式：yyyy-MM-dd HH:mm:ss
     * @return 时间戳，解析失败返回 null
     */
    fun parseStandardDateTime(dateTimeStr: String?): Long? {
        // Null and empty input return null before parsing. Blank strings reach the parser and fail
        // there.
        if (dateTimeStr.isNullOrEmpty()) {
            return null
        }
        
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over.
            // parse(String) stops once the pattern is matched, so trailing text is ignored. The
            // result is epoch milliseconds in the device time zone.
            sdf.parse(dateTimeStr)?.time
        } catch (e: ParseException) {
            Log.e("CalendarReminderUtils", "parseStandardDateTime error", e)
            null
        }
    }

    /**
     * 添加118登录提醒
     * @param context 上下文
     * @return true 表示添加成功，false 表示添加失败
     */
    fun add118LoginReminder(context: Context): Boolean {
        if (!checkCalendarPermission(context)) {
            Log.e("CalendarReminderUtils", "add118LoginReminder: No calendar permission")
            return false
        }

        // 获取第二天的中午12:00
        val calendar = Calendar.getInstance()
        // One day is added to the current time, then the clock is set to 12:00:00.000. A call at
        // 23:50 and one at 00:05 both target noon of the following day. Month and year ends roll
        // over through add.
        calendar.add(Calendar.DAY_OF_MONTH, 1) // 加一天
        calendar.set(Calendar.HOUR_OF_DAY, 12) // 12点
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val startTime = calendar.timeInMillis
        // Only the hour changes after startTime is read. The end stays on the same day at
        // 13:00:00.000, one hour after the start.
        calendar.set(Calendar.HOUR_OF_DAY, 13)
        val endTime = calendar.timeInMillis // 持续1小时 (12:00 - 13:00)

        val title = "[示例应用]今日登录可获得试读机会!"
        val description = "今日打开示例应用app，可领取新试读机会赶紧来看看!"

        Log.d("CalendarReminderUtils", "Attempting to add calendar event: $title, startTime=$startTime, endTime=$endTime")
        val result = addCalendarEvent(context, title, description, startTime, endTime)
        Log.d("CalendarReminderUtils", "add118LoginReminder result: $result")
        return result
    }

    /**
     * 获取可用的日历ID
     * @param context 上下文
     * @return 日历ID，如果没有找到则返回 -1
     */
    @JvmStatic
    fun getCalendarId(context: Context): Long {
        return try {
            Log.d("CalendarReminderUtils", "getCalendarId: Querying calendars...")
            
            val projection = arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
            )
            
            // 只查可写入事件的日历（贡献者及以上权限），取第一个
            val cursor = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                projection,
                "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
                arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
                null
            )

            // With no sort order, the first row is whichever the provider returns first. Returning
            // its id from inside use still closes the cursor.
            cursor?.use {
                if (it.moveToFirst()) {
                    val idIdx = it.getColumnIndex(CalendarContract.Calendars._ID)
                    val accIdx = it.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME)
                    val nameIdx = it.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)
                    
                    val id = it.getLong(idIdx)
                    // Account and display name are read only for the log; a missing column falls
                    // back to "unknown".
                    val account = if (accIdx >= 0) it.getString(accIdx) else "unknown"
                    val name = if (nameIdx >= 0) it.getString(nameIdx) else "unknown"
                    
                    Log.d("CalendarReminderUtils", "Found calendar: id=$id, account=$account, name=$name")
                    return id
                } else {
                    Log.w("CalendarReminderUtils", "No calendars found on device")
                }
            } ?: run {
                 Log.w("CalendarReminderUtils", "Query returned null cursor")
            }

            -1
        } catch (e: Exception) {
            // Query errors, for example from missing READ_CALENDAR permission, also end here and
            // return -1.
            Log.e("CalendarReminderUtils", "获取日历ID异常", e)
            -1
        }
    }

    /**
     * 添加事件提醒
     * @param context 上下文
     * @param eventId 事件ID
     * @param minutes 提前分钟数
     */
    private fun addEventReminder(
        context: Context,
        eventId: Long,
        minutes: Int
    ) {
        // Errors are logged and not rethrown, so addCalendarEvent cannot tell whether the reminder
        // row was created.
        try {
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, minutes)
                // MINUTES counts back from DTSTART, so a value of 5 with a 12:00 start alerts at
                // 11:55.
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }

            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
            Log.d("CalendarReminderUtils", "提醒添加成功，提前 $minutes 分钟")
        } catch (e: Exception) {
            Log.e("CalendarReminderUtils", "添加提醒异常", e)
        }
    }
}
