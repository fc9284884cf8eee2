/*
 * Groups three non-null string identifiers; none has a default, so each must be supplied.
 */
package com.pelralia.melmenex.bean.cloud

data class TopicBean(
    val webId: String,
    val appId: String,
    val serverId: String
)
