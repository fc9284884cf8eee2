/*
 * Lazily creates one shared OkHttpClient that uses the system resolver, with 30-second read and
 * connect timeouts.
 */
package com.lorrarex.lib.dns.okhttp

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient

object PlainOkHttpClient {
  @Volatile private var client: OkHttpClient? = null

  @JvmStatic
  fun get(context: Context): OkHttpClient {
    // The volatile read outside the lock lets calls skip synchronization once the client exists.
    var c = client
    if (c == null) {
      synchronized(this) {
        c = client
        if (c == null) {
          c = build()
          client = c
        }
      }
    }
    // c is set on every path by here, so the non-null assertion holds.
    return c!!
  }

  private fun build(): OkHttpClient {
    return OkHttpClient.Builder()
      .readTimeout(30, TimeUnit.SECONDS)
      .connectTimeout(30, TimeUnit.SECONDS)
      .build()
  }

  @JvmStatic
  fun callFactory(context: Context): Call.Factory = get(context)
}
