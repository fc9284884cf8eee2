@file:JvmName("AppContextKt")

package com.lorrarex.lib_wenchang.http.httpbase

import android.content.Context
import com.lorrarex.lib_wenchang.application.ZKBaseApplication

/** 全局 Application Context */
fun getAppContext(): Context = ZKBaseApplication.getInstance()
