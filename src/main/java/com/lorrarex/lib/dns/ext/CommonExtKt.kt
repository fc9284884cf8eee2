/*
 * Adds a builder extension that installs SQDns as the client's DNS resolver.
 */
package com.lorrarex.lib.dns.ext

import android.content.Context

import com.lorrarex.lib.dns.okhttp.SQDns

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.sqDns(context: Context) = dns(SQDns(context))
