// Working replacement for azhon AppUpdate (not served): when the given version is newer than the
// installed one, asks the user in a dialog (no cancel button when the upgrade is forced) and hands
// the APK download to the system DownloadManager; when it completes, the install page opens if
// asked for. An older or equal version only shows the "already newest" toast if asked for.
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.util.ApkUtil

class DownloadManager private constructor(private val builder: Builder) {

    fun download() {
        val activity = builder.activity
        if (builder.apkVersionCode <= ApkUtil.getVersionCode(activity)) {
            if (builder.showNewerToast) Toast.makeText(activity, "当前已是最新版本!", Toast.LENGTH_SHORT).show()
            return
        }
        // Unlike AppUpdate, whose own dialog stays up during a forced upgrade and shows the
        // download progress, this is a plain system AlertDialog. Tapping its positive button
        // dismisses it, even when the upgrade is forced.
        val dialog = AlertDialog.Builder(activity)
            .setTitle("发现新版本 v" + builder.apkVersionName)
            .setMessage(builder.apkDescription)
            .setCancelable(!builder.forcedUpgrade)
            .setPositiveButton("升级") { _, _ -> builder.onButtonClickListener?.onButtonClick(OnButtonClickListener.UPDATE); enqueue() }
            .setOnCancelListener { builder.onButtonClickListener?.onButtonClick(OnButtonClickListener.CANCEL) }
        if (!builder.forcedUpgrade) dialog.setNegativeButton("取消") { _, _ -> builder.onButtonClickListener?.onButtonClick(OnButtonClickListener.CANCEL) }
        dialog.show()
    }

    /**
     * AppUpdate downloads the APK with its own download service. This stub instead queues the file
     * with the system DownloadManager, so download progress shows only in the system notification.
     */
    private fun enqueue() {
        val activity = builder.activity
        val context = activity.applicationContext
        val system = context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        try {
            val request = android.app.DownloadManager.Request(Uri.parse(builder.apkUrl))
                .setTitle(builder.apkName)
                .setMimeType(APK_MIME)
                .setNotificationVisibility(
                    if (builder.showNotification) android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    else android.app.DownloadManager.Request.VISIBILITY_HIDDEN
                )
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, builder.apkName)
            val id = system.enqueue(request)
            if (builder.enableLog) Log.d(TAG, "download ${builder.apkUrl} as ${builder.apkName}, id $id")
            if (builder.showBgdToast) Toast.makeText(activity, "正在后台下载新版本…", Toast.LENGTH_SHORT).show()
            if (builder.jumpInstallPage) watchCompletion(context, system, id)
        } catch (e: Exception) {
            if (builder.enableLog) Log.e(TAG, "download failed", e)
            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun watchCompletion(context: Context, system: android.app.DownloadManager, id: Long) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                if (intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return
                context.unregisterReceiver(this)
                val uri = system.getUriForDownloadedFile(id) ?: return
                val install = Intent(Intent.ACTION_VIEW).setDataAndType(uri, APK_MIME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    context.startActivity(install)
                } catch (e: Exception) {
                    if (builder.enableLog) Log.e(TAG, "cannot open the install page", e)
                }
            }
        }
        val filter = IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }

    class Builder(val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = ""
        internal var apkVersionCode = Int.MIN_VALUE
        internal var apkVersionName = ""
        internal var apkDescription = ""
        internal var smallIcon = -1
        internal var showNewerToast = false
        internal var showNotification = true
        internal var jumpInstallPage = true
        internal var showBgdToast = true
        internal var forcedUpgrade = false
        internal var enableLog = false
        internal var dialogButtonTextColor = -1
        internal var dialogProgressBarColor = -1
        internal var onButtonClickListener: OnButtonClickListener? = null

        fun apkUrl(apkUrl: String): Builder = apply { this.apkUrl = apkUrl }
        fun apkName(apkName: String): Builder = apply { this.apkName = apkName }
        fun apkVersionCode(apkVersionCode: Int): Builder = apply { this.apkVersionCode = apkVersionCode }
        fun apkVersionName(apkVersionName: String): Builder = apply { this.apkVersionName = apkVersionName }
        fun apkDescription(apkDescription: String): Builder = apply { this.apkDescription = apkDescription }
        /** Kept for the notification; the system DownloadManager uses its own icon. */
        fun smallIcon(smallIcon: Int): Builder = apply { this.smallIcon = smallIcon }
        fun showNewerToast(showNewerToast: Boolean): Builder = apply { this.showNewerToast = showNewerToast }
        fun showNotification(showNotification: Boolean): Builder = apply { this.showNotification = showNotification }
        fun jumpInstallPage(jumpInstallPage: Boolean): Builder = apply { this.jumpInstallPage = jumpInstallPage }
        fun showBgdToast(showBgdToast: Boolean): Builder = apply { this.showBgdToast = showBgdToast }
        fun forcedUpgrade(forcedUpgrade: Boolean): Builder = apply { this.forcedUpgrade = forcedUpgrade }
        fun enableLog(enable: Boolean): Builder = apply { this.enableLog = enable }
        /** Kept; the plain system dialog keeps its own colours. */
        fun dialogButtonTextColor(color: Int): Builder = apply { this.dialogButtonTextColor = color }
        /** Kept; progress shows in the system download notification. */
        fun dialogProgressBarColor(color: Int): Builder = apply { this.dialogProgressBarColor = color }

        fun onButtonClickListener(listener: OnButtonClickListener): Builder = apply { this.onButtonClickListener = listener }

        fun build(): DownloadManager = DownloadManager(this)
    }

    companion object {
        private const val TAG = "AppUpdate"
        private const val APK_MIME = "application/vnd.android.package-archive"
    }
}
