/*
 * Resolves a URL's host through the HTTP DNS service asynchronously and hands back the URL with
 * the host replaced by the first resolved address. When DNS is disabled, the host is missing,
 * nothing resolves or parsing throws, onFinish receives the original URL unchanged.
 */
package com.lorrarex.lib.dns.ext.url

import android.content.Context
import android.net.Uri
import android.util.Log

import com.alibaba.sdk.android.httpdns.HTTPDNSResult
import com.alibaba.sdk.android.httpdns.HttpDnsCallback
import com.alibaba.sdk.android.httpdns.RequestIpType

import com.lorrarex.lib.dns.SQDnsConfig
import java.net.InetAddress

fun getDNSUrl(context: Context, urlStr: String, onFinish: (String) -> Unit) {
    if (SQDnsConfig.isDisabled()) {
        onFinish(urlStr)
        return
    }
    val uri = Uri.parse(urlStr)
    val host = uri.host
    if (host == null) {
        onFinish(urlStr)
        return
    }
    // RequestIpType.both asks for IPv4 and IPv6 results in one lookup.
    SQDnsConfig.httpDns(context).getHttpDnsResultForHostAsync(
        host, RequestIpType.both,
        object : HttpDnsCallback {
            override fun onHttpDnsCompleted(httpdnsResult: HTTPDNSResult?) {
                if (httpdnsResult == null) {
                    onFinish.invoke(urlStr)
                    return
                }
                val addrList = ArrayList<InetAddress>()
                try {
                    httpdnsResult.ips?.forEach {
                        addrList.add(InetAddress.getByName(it))
                    }
                    httpdnsResult.ipv6s?.forEach {
                        addrList.add(InetAddress.getByName(it))
                    }
                    if (addrList.isNotEmpty()) {
                        // IPv4 addresses are added first, so they take priority; an IPv6 literal
                        // is bracketed as URLs require, for example ::1 becomes [::1].
                        val dnsHost = addrList.first().hostAddress?.let { if (it.contains(':')) "[$it]" else it }
                        Log.d("DNSUrlExt", "getDNSUrl: $host --> $dnsHost")
                        // replaceFirst matches on the host text, so only its first occurrence in
                        // the URL is changed.
                        onFinish.invoke(urlStr.replaceFirst(host, dnsHost!!))
                        return
                    }
                    // No address resolved: fall back to the original URL
                    onFinish.invoke(urlStr)
                } catch (_: Exception) {
                    onFinish.invoke(urlStr)
                }
            }
        })
}
