/*
 * Creates three notification channels and posts notifications to them after checking permission,
 * turning an optional Intent into a PendingIntent and building a big-text notification. The public
 * show methods each pick a channel, and the message and report variants also set a priority and
 * category, before all of them delegate to one private builder. createNotificationChannels must
 * run before posting on Android 8.0+, because a notification for a channel that does not exist is
 * not shown there. NotificationId supplies the ids that decide which notifications replace one
 * another.
 */
package com.pelralia.melmenex.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.pelralia.melmenex.R

/**
 * 通知帮助类
 * 用于显示各种类型的推送通知
 */
object NotificationHelper {

    // 通知渠道ID
    private const val CHANNEL_ID_DEFAULT = "sq_default_channel"
    /**
     * Channel ids are the keys the system stores user settings under, so renaming one creates a
     * new channel instead of editing the old one.
     */
    private const val CHANNEL_ID_MESSAGE = "sq_message_channel"
    private const val CHANNEL_ID_REPORT = "sq_report_channel"

    // 通知渠道名称
    private const val CHANNEL_NAME_DEFAULT = "默认通知"
    private const val CHANNEL_NAME_MESSAGE = "消息通知"
    private const val CHANNEL_NAME_REPORT = "报告通知"

    /**
     * 创建通知渠道
     * Android 8.0+ 需要创建通知渠道
     */
    fun createNotificationChannels(context: Context) {
        // Channels exist only from API 26, so on older devices this method does nothing and
        // priority, vibration and lights come from the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // 默认通知渠道
            val defaultChannel = NotificationChannel(
                CHANNEL_ID_DEFAULT,
                CHANNEL_NAME_DEFAULT,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "默认通知渠道"
                enableLights(true)
                enableVibration(true)
            }

            // 消息通知渠道
            val messageChannel = NotificationChannel(
                CHANNEL_ID_MESSAGE,
                CHANNEL_NAME_MESSAGE,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                // 渠道描述
                description = "消息推送通知"
                // 启用指示灯（蓝色）
                enableLights(true)
                lightColor = Color.BLUE
                // 启用振动
                enableVibration(true)
                // The pattern is wait 0 ms, vibrate 250 ms, pause 250 ms, then vibrate 250 ms.
                vibrationPattern = longArrayOf(0, 250, 250, 250)
                // 显示通知徽章
                setShowBadge(true)
            }

            // 报告通知渠道
            val reportChannel = NotificationChannel(
                CHANNEL_ID_REPORT,
                CHANNEL_NAME_REPORT,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "阅读报告通知"
                enableLights(true)
                lightColor = Color.GREEN
                enableVibration(true)
                vibrationPattern = longArrayOf(0, 250, 250, 250)
                setShowBadge(true)
            }

            // A repeated call with existing ids can update names and descriptions, but it does not
            // change importance, lights or vibration on a channel that already exists.
            notificationManager.createNotificationChannels(
                listOf(defaultChannel, messageChannel, reportChannel)
            )
        }
    }

    /**
     * 检查是否有通知权限
     */
    fun hasNotificationPermission(context: Context): Boolean {
        // On API 33+ the runtime permission decides. From API 24 to 32 the user's app-level toggle
        // decides. Below API 24, true is assumed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 需要 POST_NOTIFICATIONS 权限
            try {
                androidx.core.app.ActivityCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            } catch (e: Exception) {
                // 检查失败时使用 NotificationManagerCompat 作为备选
                androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7-12 需要检查通知是否被系统屏蔽
            androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            // Android 7 以下默认有权限
            true
        }
    }

    /**
     * 显示默认通知
     */
    fun showNotification(
        context: Context,
        notificationId: Int,
        title: String,
        content: String,
        intent: Intent? = null,
        autoCancel: Boolean = true
    ) {
        // The default variant uses the default channel and PRIORITY_DEFAULT, so the vibration and
        // light block in the core method is skipped.
        showNotification(
            context,
            notificationId,
            CHANNEL_ID_DEFAULT,
            title,
            content,
            intent,
            autoCancel = autoCancel
        )
    }

    /**
     * 显示消息通知
     */
    fun showMessageNotification(
        context: Context,
        notificationId: Int,
        title: String,
        content: String,
        intent: Intent? = null
    ) {
        // PRIORITY_MAX is at least PRIORITY_HIGH, so message notifications also get the explicit
        // vibration and blue light.
        showNotification(
            context,
            notificationId,
            CHANNEL_ID_MESSAGE,
            title,
            content,
            intent,
            priority = NotificationCompat.PRIORITY_MAX,
            category = NotificationCompat.CATEGORY_MESSAGE
        )
    }

    /**
     * 显示报告通知
     */
    fun showReportNotification(
        context: Context,
        notificationId: Int,
        title: String,
        content: String,
        intent: Intent? = null
    ) {
        showNotification(
            context,
            notificationId,
            CHANNEL_ID_REPORT,
            title,
            content,
            intent,
            priority = NotificationCompat.PRIORITY_HIGH,
            category = NotificationCompat.CATEGORY_RECOMMENDATION
        )
    }

    /**
     * 显示通知的核心方法
     */
    private fun showNotification(
        context: Context,
        notificationId: Int,
        channelId: String,
        title: String,
        content: String,
        intent: Intent? = null,
        priority: Int = NotificationCompat.PRIORITY_DEFAULT,
        autoCancel: Boolean = true,
        category: String? = null
    ) {
        // Returning here means a missing permission is only logged. The caller gets no signal that
        // nothing was shown.
        if (!hasNotificationPermission(context)) {
            // 没有权限，不显示通知
            Log.w("PushHelper","无通知权限，无法显示通知")
            return
        }

        Log.w("PushHelper","构建通知")

        // 创建 PendingIntent
        val pendingIntent = if (intent != null) {
            // The notification id doubles as the request code, so each id gets its own
            // PendingIntent. FLAG_UPDATE_CURRENT makes a repeat post with the same id carry the
            // new intent's extras.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        0
                    }
            PendingIntent.getActivity(context, notificationId, intent, flags)
        } else {
            null
        }

        // 构建通知
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)  // 小图标
            .setContentTitle(title)               // 标题
            .setContentText(content)              // 内容
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))  // 长文本样式
            .setPriority(priority)                // 优先级
            .setAutoCancel(autoCancel)            // 点击后自动取消
            .setDefaults(NotificationCompat.DEFAULT_ALL)  // 使用默认声音、震动、指示灯
            .setContentIntent(pendingIntent)      // 点击意图
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)  // 在锁屏显示
            .setShowWhen(true)                    // 显示时间
            .setWhen(System.currentTimeMillis())  // 设置时间戳

        // 设置分类
        if (category != null) {
            builder.setCategory(category)
        }

        // 设置震动和指示灯
        if (priority >= NotificationCompat.PRIORITY_HIGH) {
            // Example: PRIORITY_HIGH is 1 and PRIORITY_MAX is 2, so report and message
            // notifications pass this check, while PRIORITY_DEFAULT (0) does not. These setters
            // only take effect below API 26, where no channel exists.
            builder.setVibrate(longArrayOf(0, 250, 250, 250))
                .setLights(Color.BLUE, 1000, 1000)
        }

        val notification = builder.build()

        // 显示通知
        try {
            // Posting again with an id that is already shown replaces that notification instead of
            // adding a second one.
            NotificationManagerCompat.from(context).notify(notificationId, notification)
        } catch (e: SecurityException) {
            // 权限异常处理
            android.util.Log.e("NotificationHelper", "显示通知失败：权限异常", e)
        } catch (e: Exception) {
            // 其他异常处理
            android.util.Log.e("NotificationHelper", "显示通知失败", e)
        }
    }

    /**
     * 取消通知
     */
    fun cancelNotification(context: Context, notificationId: Int) {
        // This removes only the notification posted with this id. Ids that are not showing are
        // ignored.
        NotificationManagerCompat.from(context).cancel(notificationId)
    }

    /**
     * 取消所有通知
     */
    fun cancelAllNotifications(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }

    /**
     * 通知ID常量类
     */
    object NotificationId {
        /**
         * Each constant is one replaceable slot. For example, the three report ids (3001 to 3003)
         * let daily, weekly and final reports be shown side by side, while two daily reports
         * replace each other.
         */
        const val DEFAULT = 1000
        const val MESSAGE = 2000
        const val REPORT_DAILY = 3001
        const val REPORT_WEEKLY = 3002
        const val REPORT_FINAL = 3003
        const val INVITE = 4000
        const val DESKMATE = 5000
    }
}
