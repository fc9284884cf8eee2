package com.pelralia.melmenex.activity

/**
 * 空白默认回调。
 */
val EmptyDogCallback = { }
