package com.pelralia.melmenex.bean.dog

/**
 * 狗勾状态动画数据类
 *
 * @property status 状态码
 * @property primaryAnimationUrl 主要动画URL
 * @property placeholderUrl 占位图片URL
 */
data class DogStatusAnimation(
    val status: Int,
    val primaryAnimationUrl: String,
    val placeholderUrl: String? = null,
    val secondaryAnimationUrl: String? = null,
    val tertiaryAnimationUrl: String? = null,
    val secondaryPlaceholderUrl: String? = null,
    val tertiaryPlaceholderUrl: String? = null,
)
