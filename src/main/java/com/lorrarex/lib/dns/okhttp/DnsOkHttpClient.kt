/*
 * Lazily creates one shared OkHttpClient that resolves hosts through sqDns, with 30-second read
 * and connect timeouts.
 */
package com.lorrarex.lib.dns.okhttp

import android.content.Context
import com.lorrarex.lib.dns.ext.sqDns
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient

object DnsOkHttpClient {
  private const val TAG = "DNSOkHttpClient"
  @Volatile private var client: OkHttpClient? = null

  @JvmStatic
  fun get(context: Context): OkHttpClient {
    // Double-checked locking: rereading under the lock stops racing threads from each building a
    // client.
    var c = client
    if (c == null) {
      synchronized(this) {
        c = client
        if (c == null) {
          // Only the first caller's context reaches build; later contexts are ignored.
          c = build(context)
          client = c
        }
      }
    }
    return c!!
  }

  private fun build(app: Context): OkHttpClient {
    return OkHttpClient.Builder()
      .sqDns(app)
      .readTimeout(30, TimeUnit.SECONDS)
      .connectTimeout(30, TimeUnit.SECONDS)
      .build()
  }

  @JvmStatic
  fun callFactory(context: Context): Call.Factory = get(context)
}
