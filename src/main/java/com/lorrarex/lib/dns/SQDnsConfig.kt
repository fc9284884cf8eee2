/*
 * Holds a process-wide flag for whether HttpDns is used. Only this object can change the flag,
 * through enableHttpDns and disableHttpDns.
 */
package com.lorrarex.lib.dns

import android.content.Context
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService

/** HttpDns 开关：默认关闭，设置页（AccountActivity）可开启或关闭 */
object SQDnsConfig {
    var enabled = false
        private set

    fun isDisabled() = !enabled

    fun enableHttpDns(context: Context) {
        // The service is fetched before the flag is set, so if getService throws, the flag stays
        // off.
        httpDns(context)
        enabled = true
    }

    fun disableHttpDns() {
        enabled = false
    }

    // 未配置 HttpDNS 账号
    fun httpDns(context: Context): HttpDnsService = HttpDns.getService(context.applicationContext, "")
}
