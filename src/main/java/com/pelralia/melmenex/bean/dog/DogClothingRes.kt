package com.pelralia.melmenex.bean.dog

/**
 * Needs only clothingId, action and urls; the rest may be null, priority defaulting to 1,
 * isInteractive and isDefault to false.
 */
data class DogClothingRes(
    val clothingId: Int,           // 衣服ID
    val action: Int,               // 动作
    val urls: String,        // 资源URL
    val duration: Int? = null,     // 动画时长
    val loopCount: Int? = null,    // 循环次数
    val priority: Int? = 1,         // 资源优先级
    val fileSize: Long? = null,    // 文件大小
    val version: String? = null,   // 资源版本
    val description: String? = null, // 资源描述
    val isInteractive: Boolean? = false, // 是否可交互
    val previewImageUrl: String? = null, // 预览图
    val tags: List<String>? = null, // 标签
    val soundUrl: String? = null,   // 动画伴随声音
    val isDefault: Boolean? = false // 是否为默认衣服/动画
)
