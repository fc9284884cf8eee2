// Working replacement for azhon AppUpdate (not served): view visibility helpers.
package com.azhon.appupdate.ext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
