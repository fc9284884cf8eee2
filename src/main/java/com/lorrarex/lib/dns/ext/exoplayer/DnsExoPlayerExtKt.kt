package com.lorrarex.lib.dns.ext.exoplayer

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * ExoPlayer 远程播放用的数据源工厂（http/https 走 DefaultHttpDataSource，带 userAgent，允许跨协议重定向）。
 * ExoPlayer 的 OkHttp 扩展未提供，域名解析用系统 DNS。
 */
fun getDnsExoPlayerDataSource(context: Context, userAgent: String): DataSource.Factory =
    DefaultDataSourceFactory(
        context,
        DefaultHttpDataSource.Factory().setUserAgent(userAgent).setAllowCrossProtocolRedirects(true)
    )
