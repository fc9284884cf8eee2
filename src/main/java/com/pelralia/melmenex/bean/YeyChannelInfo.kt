/*
 * Holds a channel's name, description and optional image URLs and class name; implements
 * java.io.Serializable so it can be Java-serialized.
 */
package com.pelralia.melmenex.bean

import java.io.Serializable

data class YeyChannelInfo(
    val channelName: String = "",
    val channelDesc: String = "",
    val bannerUrl: String? = null,
    val headUrl: String? = null,
    val className: String? = null,
) : Serializable
