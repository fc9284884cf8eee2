// Working replacement for azhon AppUpdate (not served): the installed app's version code.
package com.azhon.appupdate.util

import android.content.Context
import android.os.Build

class ApkUtil {
    companion object {
        fun getVersionCode(context: Context): Long {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        }
    }
}
