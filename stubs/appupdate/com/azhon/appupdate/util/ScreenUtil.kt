// Working replacement for azhon AppUpdate (not served): whether the device is a tablet.
package com.azhon.appupdate.util

import android.content.Context
import android.content.res.Configuration

/** True for large and xlarge screens. */
fun isPad(context: Context): Boolean =
    (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
