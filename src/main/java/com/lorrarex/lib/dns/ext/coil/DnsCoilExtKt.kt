/*
 * Replaces Coil's global image loader with one that uses the DNS-aware OkHttp client from
 * DnsOkHttpClient, unless SQDnsConfig reports DNS disabled, and lets callers configure the builder
 * further.
 */
@file:JvmName("DnsCoilExtKt")

package com.lorrarex.lib.dns.ext.coil

import android.content.Context

import coil.Coil
import coil.ImageLoader

import com.lorrarex.lib.dns.okhttp.DnsOkHttpClient

import com.lorrarex.lib.dns.SQDnsConfig

fun extendDNSCoil(context: Context, call: (ImageLoader.Builder.() -> ImageLoader.Builder)? = { this }) {
    if (SQDnsConfig.isDisabled()) {
        return
    }
    val applicationContext = context.applicationContext
    val client = DnsOkHttpClient.get(applicationContext)
    // A null call leaves the builder configured with only the shared client.
    Coil.setImageLoader {
        val builder = ImageLoader.Builder(applicationContext)
            .okHttpClient { client }

        (call?.invoke(builder) ?: builder).build()
    }
}
