/*
 * Keeps animation URLs for each clothing and action in memory and downloads them ahead of use into
 * Glide's disk cache. cacheAnimationResources fills a two-level map from clothing ID to action to
 * URL list. preloadClothingAnimations reads that map, while preloadAllAnimations takes a list
 * directly, and both download each distinct URL in parallel and record the outcome per URL in
 * preloadStatus. The lookup and preload-check methods read these two maps, either for a given
 * clothing or for currentClothingId. The clear methods and release empty the maps, and release
 * also cancels the download scope.
 */
package com.pelralia.melmenex.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 动画资源预加载管理器
 * 负责预加载和缓存动画资源
 */
class DogAnimationResourceManager private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: DogAnimationResourceManager? = null

        fun getInstance(): DogAnimationResourceManager {
            return INSTANCE ?: synchronized(this) {
                // The volatile field plus a second null check inside the lock means only one
                // instance is created even when threads race on the first call.
                INSTANCE ?: DogAnimationResourceManager().also { INSTANCE = it }
            }
        }
    }

    // 存储所有衣服和动作的动画URL
    private val resourceCache = ConcurrentHashMap<Int, ConcurrentHashMap<Int, List<String>>>()

    // 存储预加载状态
    private val preloadStatus = ConcurrentHashMap<String, Boolean>()

    // 协程作用域
    private val preloadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 当前使用的衣服ID
    var currentClothingId: Int = 0

    /**
     * 缓存动画资源信息
     */
    fun cacheAnimationResources(resources: List<HaplessdogPageInitDataDTO.AnimationInfo>) {
        // Entries with an empty URL list are skipped, so they leave any earlier list for that
        // clothing and action untouched, while a non-empty list replaces it. Example: infos
        // (clothing 3, action 1, [a, b]) and (3, 2, [b, c]) give resourceCache[3] = {1: [a, b], 2:
        // [b, c]}, and a later clothing 3 preload downloads a, b and c once each.
        for (animationInfo in resources) {
            try {
                val resourceData = animationInfo
                val urls = resourceData.urls

                if (urls.isNotEmpty()) {
                    val clothingId = resourceData.clothingId
                    val actionId = resourceData.action

                    val clothingMap = resourceCache.getOrPut(clothingId) { ConcurrentHashMap() }
                    clothingMap[actionId] = urls
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 预加载指定衣服的所有动画资源
     * @param context Context
     * @param clothingId 衣服ID
     * @param onComplete 完成回调
     */
    fun preloadClothingAnimations(
        context: Context,
        clothingId: Int,
        onComplete: (() -> Unit)? = null
    ) {
        // With nothing cached for this clothing, the callback runs at once on the calling thread
        // rather than on the main thread as it does after downloads.
        val clothingMap = resourceCache[clothingId] ?: run {
            onComplete?.invoke()
            return
        }

        // 收集所有需要预加载的URL（去重）
        val allUrls = clothingMap.values.flatten().distinct()

        if (allUrls.isEmpty()) {
            onComplete?.invoke()
            return
        }

        // Each URL gets its own child coroutine on the IO dispatcher and catches its own
        // exception, so one failed download does not stop the others and joinAll still returns.
        preloadScope.launch {
            val preloadJobs = allUrls.map { url ->
                launch {
                    try {
                        // 检查是否已经预加载过
                        if (preloadStatus[url] == true) return@launch

                        // 使用Glide预加载到磁盘缓存
                        preloadSingleAnimation(context, url)

                        // 标记为已预加载
                        preloadStatus[url] = true

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Only a true status skips a URL, so a false entry lets a later preload
                        // retry it, while isAnimationPreloaded still reports false for it.
                        preloadStatus[url] = false
                    }
                }
            }

            // 等待所有预加载完成
            preloadJobs.joinAll()

            // 在主线程回调
            withContext(Dispatchers.Main) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * 预加载所有衣服的所有动画资源
     * @param context Context
     * @param animationList 预加载的动画数据列表
     * @param onComplete 完成回调
     */
    fun preloadAllAnimations(
        context: Context,
        animationList: List<HaplessdogPageInitDataDTO.AnimationInfo>,
        onComplete: (() -> Unit)? = null
    ) {
        // This path neither reads nor fills resourceCache, so it can run before
        // cacheAnimationResources; only preloadStatus records its results.
        if (animationList.isEmpty()) {
            onComplete?.invoke()
            return
        }

        // 收集所有URL
        val allUrls = animationList.flatMap { it.urls }.distinct()

        if (allUrls.isEmpty()) {
            onComplete?.invoke()
            return
        }

        preloadScope.launch {
            val preloadJobs = allUrls.map { url ->
                launch {
                    try {
                        // 检查是否已经预加载过
                        if (preloadStatus[url] == true) return@launch

                        // 使用Glide预加载
                        preloadSingleAnimation(context, url)

                        // 标记为已预加载
                        preloadStatus[url] = true

                    } catch (e: Exception) {
                        e.printStackTrace()
                        preloadStatus[url] = false
                    }
                }
            }

            // 等待所有预加载完成
            preloadJobs.joinAll()

            withContext(Dispatchers.Main) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * 预加载单个动画资源
     */
    private suspend fun preloadSingleAnimation(context: Context, url: String) {
        // A failed download resumes with an exception, so the caller marks the URL as not
        // preloaded and a later call can retry it.
        suspendCancellableCoroutine<Unit> { continuation ->
            // 使用Glide预加载到磁盘缓存
            Glide.with(context.applicationContext)
                .downloadOnly()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        // The isActive guard stops a late or repeated callback from resuming the
                        // continuation a second time, which would throw.
                        if (continuation.isActive) {
                            continuation.resume(Unit) {}
                        }
                    }

                    // A cleared load also resumes normally, so the caller then marks that URL as
                    // preloaded.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (continuation.isActive) {
                            continuation.resume(Unit) {}
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // 即使失败也继续，不阻塞流程
                        if (continuation.isActive) {
                            continuation.resumeWithException(Exception("Preload failed: $url"))
                        }
                    }
                })
        }
    }

    /**
     * 获取指定衣服和动作的动画URL列表
     */
    fun getAnimationUrls(clothingId: Int, action: Int): List<String>? {
        // Returns null when either the clothing or the action has no cached entry.
        return resourceCache[clothingId]?.get(action)
    }

    /**
     * 获取当前衣服的指定动作URL列表
     */
    fun getCurrentAnimationUrls(action: Int): List<String>? {
        // Uses clothing 0 until currentClothingId is assigned.
        return getAnimationUrls(currentClothingId, action)
    }

    /**
     * 检查资源是否已预加载
     */
    fun isAnimationPreloaded(clothingId: Int, action: Int): Boolean {
        // A pair with no cached URLs counts as preloaded. Otherwise every URL needs a true status,
        // so a missing or false entry gives false. Example: URLs [a, b] with status {a: true}
        // returns false.
        val urls = resourceCache[clothingId]?.get(action) ?: return true
        return urls.all { preloadStatus[it] == true }
    }

    /**
     * 检查当前衣服的动作是否已预加载
     */
    fun isCurrentAnimationPreloaded(action: Int): Boolean {
        return isAnimationPreloaded(currentClothingId, action)
    }

    /**
     * 清除指定衣服的缓存
     */
    fun clearClothingCache(clothingId: Int) {
        // Drops the status of each URL that was listed under this clothing, so later checks treat
        // those URLs as not yet downloaded and later preloads fetch them again.
        val clothingMap = resourceCache.remove(clothingId)

        // 清除预加载状态
        clothingMap?.values?.flatten()?.forEach { url ->
            preloadStatus.remove(url)
        }
    }

    /**
     * 清除所有缓存
     */
    fun clearAllCache() {
        resourceCache.clear()
        preloadStatus.clear()
    }

    /**
     * 释放资源
     */
    fun release() {
        // Cancelling first stops downloads in flight, so their completion callbacks are not
        // invoked, and then both maps are emptied.
        preloadScope.cancel()
        clearAllCache()
    }
}
