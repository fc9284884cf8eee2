package com.pelralia.melmenex.bean

/**
 * 云阅读头像列表 (item_avatar_cloud) 的一项。目前没有调用方读取其中的字段。
 */
class CloudReadListItemBean
