/*
 * Turns a queued update entry into an update run by the DownloadManager builder. The APK URL,
 * version name and code, and description come from updateData, and build() then download() start
 * the update. Any button press in the update dialog notifies the fragment's dialog queue.
 */
package com.pelralia.melmenex.main

import android.graphics.Color
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.util.ApkUtil
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.dialog.DialogType

internal class UpdateDialogAction(
    private val dialogType: DialogType.UpdateDialog,
    private val fragment: NewReadFragment
) : () -> Unit {

    override fun invoke() {
        val updateData = dialogType.updateData
        // The APK name joins a fixed prefix with appVersion, so "1.2.3" gives a name ending in
        // "v1.2.3.apk". The upgrade is forced when forceUpdate equals 1 or the installed version
        // code is below minAppVersion. For example, installed 40 against minAppVersion 42 forces
        // it even with forceUpdate 0.
        DownloadManager.Builder(fragment.requireActivity()).apkUrl(updateData.updateAppUrl)
            .apkName("适趣AI中文v" + updateData.appVersion + ".apk")
            .smallIcon(R.mipmap.ic_launcher)
            .showNewerToast(true)
            .apkVersionCode(updateData.versionCode)
            .apkVersionName(updateData.appVersion)
            .apkDescription(updateData.updateInfo)
            .enableLog(true)
            .jumpInstallPage(true)
            .dialogButtonTextColor(Color.WHITE)
            .showNotification(true)
            .showBgdToast(true)
            .dialogProgressBarColor(
                fragment.requireContext().resources.getColor(
                    R.color.app_update_progress
                )
            ).forcedUpgrade(
                updateData.forceUpdate == 1 || ApkUtil.getVersionCode(QDApplication.getContext()) < updateData.minAppVersion
            ).onButtonClickListener(object : OnButtonClickListener {
                // Every button id is handled the same way, so the queue is notified whichever
                // button was pressed.
                override fun onButtonClick(id: Int) = fragment.dialogQueueDismissed()
            }).build().download()
    }

}
