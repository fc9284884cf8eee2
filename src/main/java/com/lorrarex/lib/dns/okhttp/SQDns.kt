/*
 * Resolves hostnames for OkHttp through the configured HttpDns service, asking for both IPv4 and
 * IPv6 addresses, and falls back to the system resolver when lookups are disabled or yield no
 * address.
 */
package com.lorrarex.lib.dns.okhttp

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.httpdns.RequestIpType
import com.lorrarex.lib.dns.SQDnsConfig
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/** 使用 HttpDns 解析，关闭（evenWhenDisabled 除外）或未解析到地址时回退到系统 dns */
class SQDns @JvmOverloads constructor(private val context: Context, private val evenWhenDisabled: Boolean = false) : Dns {

  @Throws(UnknownHostException::class)
  override fun lookup(hostname: String): List<InetAddress> {
    if (SQDnsConfig.isDisabled() && !evenWhenDisabled) {
      return Dns.SYSTEM.lookup(hostname)
    }
    val httpDns = SQDnsConfig.httpDns(context)
    // This is a synchronous query, so lookup blocks the calling thread until HttpDns answers.
    val result = httpDns.getHttpDnsResultForHostSync(hostname, RequestIpType.both)
    val ips = ArrayList<InetAddress>()
    try {
      result.ips?.forEach { ips.add(InetAddress.getByName(it)) }
      result.ipv6s?.forEach { ips.add(InetAddress.getByName(it)) }
      for (ip in ips) {
        Log.d("OkHttpDns", "lookup: $hostname --> ${ip.hostAddress}")
      }
    } catch (_: UnknownHostException) {
    }
    return if (ips.isEmpty()) Dns.SYSTEM.lookup(hostname) else ips
  }
}
