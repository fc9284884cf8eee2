/*
 * Shares image and video notes through XhsShareSdk. Each public share call first requests SDK
 * registration, then share() runs on a background coroutine scope. There it loads the server share
 * settings for the given share type, builds an XhsNote from those settings and the caller's
 * content, installs a result callback and hands the note to the SDK. Settings are cached per share
 * type in shareDataCache, so a type that loaded once is not requested again; failed lookups are
 * not cached and are retried on the next share.
 */
package com.pelralia.melmenex.share.platform

import android.util.Log
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.xingin.xhssharesdk.callback.XhsShareCallback
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback
import com.xingin.xhssharesdk.core.XhsShareSdk
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean
import com.xingin.xhssharesdk.model.sharedata.XhsNote
import com.xingin.xhssharesdk.model.sharedata.XhsVideoInfo
import com.xingin.xhssharesdk.model.sharedata.XhsVideoResourceBean
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.bean.XhsShareData
import com.pelralia.melmenex.share.BaseShareInstance
import com.pelralia.melmenex.share.model.ShareImageContent
import com.pelralia.melmenex.share.model.ShareVideoContent
import com.pelralia.melmenex.share.util.getVideoCoverUri
import com.pelralia.melmenex.utils.tips
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SqXhsShare : BaseShareInstance() {
    private val KEY = "YOUR_XHS_APP_KEY"
    /**
     * Share settings keyed by share type. Only successful lookups are stored, and entries are
     * never removed here.
     */
    private val shareDataCache = mutableMapOf<String, XhsShareData>()
    /**
     * Background scope for both the share flow and the settings request, so neither runs on the
     * caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Registers with the application context and KEY, with SDK logging on and its cache cleared
     * after each share. Registration is skipped while XhsShareSdk.a_4 is non-null. Both callbacks
     * only log, so a failed registration is not reported to the caller.
     */
    fun init() {
        // Register the SDK only once
        if (XhsShareSdk.a_4 == null) {
            XhsShareSdk.registerApp(
                QDApplication.getContext(),
                KEY,
                XhsShareGlobalConfig()
                    .setEnableLog(true)
                    .setClearCacheWhenShareComplete(true),
                object : XhsShareRegisterCallback {
                    override fun onSuccess() {
                        Log.i("xhs", "onSuccess: 注册成功！")
                    }

                    override fun onError(errorCode: Int, errorMessage: String, exception: Exception?) {
                        Log.i(
                            "xhs",
                            "onError: 注册失败！errorCode: $errorCode errorMessage: $errorMessage exception: $exception"
                        )
                    }
                },
            )
        }
    }

    override fun shareImage(
        imageContent: ShareImageContent,
        shareType: String
    ) {
        // init() runs before share() so registration is requested before any note is sent.
        init()
        share(shareType) { shareData ->
            createImageNote(shareData, imageContent)
        }
    }

    override fun shareVideo(
        videoContent: ShareVideoContent,
        shareType: String
    ) {
        init()
        share(shareType) { shareData ->
            createVideoNote(shareData, videoContent)
        }
    }

    /**
     * Only the URL is read from the video content; a content built with fromFile has a null
     * videoUrl here.
     */
    private fun createVideoNote(shareData: XhsShareData, videoUrl: ShareVideoContent): XhsNote {
        return createVideoNote(
            shareData,
            videoUrl.videoUrl,
            videoUrl.content,
            videoUrl.title
        )
    }

    private fun createVideoNote(
        shareData: XhsShareData,
        videoUrl: String?,
        content: String?,
        title: String?
    ): XhsNote {
        // The cover comes from the server cover URL when present; for example, cover = null falls
        // back to XhsImageResourceBean(getVideoCoverUri()).
        val coverImage = if (shareData.cover != null)
            XhsImageResourceBean.fromUrl(shareData.cover)
        else XhsImageResourceBean(getVideoCoverUri())

        return XhsNote().apply {
            // Caller values win over server defaults; for example, title = null takes
            // shareData.title.
            this.title = title ?: shareData.title
            this.content = content ?: shareData.description
            this.videoInfo = XhsVideoInfo(
                XhsVideoResourceBean.fromUrl(videoUrl),
                coverImage,
            )
        }
    }

    private fun createImageNote(
        shareData: XhsShareData,
        imageContent: ShareImageContent
    ): XhsNote {
        // A file takes precedence over a URI. Because the factories always set one of them, the
        // null branch is reached only if neither is set.
        val bean = if (imageContent.imageFile != null) {
            XhsImageResourceBean(imageContent.imageFile)
        } else if (imageContent.imageUri != null) {
            XhsImageResourceBean(imageContent.imageUri)
        } else null

        // With no image, the note is returned empty, with no title or text.
        if (bean == null) return XhsNote()

        return XhsNote().apply {
            // Title and text come only from the server settings; imageContent.title and content
            // are not used.
            this.title = shareData.title
            this.content = shareData.description
            this.imageInfo = XhsImageInfo(listOf(bean))
        }
    }

    /**
     * Returns at once and does the work asynchronously. noteBlock runs only after the settings
     * have loaded, so note builders always receive non-null shareData.
     */
    private fun share(
        shareType: String,
        noteBlock: (XhsShareData) -> XhsNote
    ) {
        scope.launch {
            val shareData = getXhsShareInfo(shareType).await()
            // A null result covers every lookup failure: HTTP error, non-zero code or exception.
            // The user gets a message and nothing is shared.
            if (shareData == null) {
                tips("分享失败")
                return@launch
            }

            val note = noteBlock(shareData)
            // Set before shareNote so that this share's result arrives here. onError only logs,
            // while onError2 also shows the failure message.
            XhsShareSdk.setShareCallback(object : XhsShareCallback {
                override fun onSuccess(sessionId: String?) {
                    Log.i("xhs", "onSuccess: 分享成功！！！")
                }

                override fun onError(
                    sessionId: String,
                    errorCode: Int,
                    errorMessage: String,
                    throwable: Throwable?
                ) {
                    Log.i("xhs", "onError: 分享失败!! $sessionId $errorCode $errorMessage $throwable")
                }

                override fun onError2(
                    sessionId: String,
                    newErrorCode: Int,
                    oldErrorCode: Int,
                    errorMessage: String,
                    throwable: Throwable?
                ) {
                    Log.i("xhs", "onError: 分享失败!! $sessionId $newErrorCode $oldErrorCode $errorMessage $throwable")
                    tips("分享失败")
                }
            })
            XhsShareSdk.shareNote(QDApplication.getContext(), note)
        }
    }

    /**
     * On a cache hit, the deferred is completed immediately with the cached settings. On a miss, a
     * background request completes it later, with the parsed settings on success or null on
     * failure.
     */
    private fun getXhsShareInfo(type: String): CompletableDeferred<XhsShareData?> {
        val deferred = CompletableDeferred<XhsShareData?>()
        if (shareDataCache[type] != null) {
            deferred.complete(shareDataCache[type])
        } else {
            scope.launch {
                val data = hashMapOf("type" to type)
                val result: Result<XhsShareData> = try {
                    val response = getCall(
                        false,
                        "share/getXhsShareInfo",
                        data
                    ).execute()
                    if (response.isSuccessful) {
                        // A null body throws here and is caught below, so it ends as a failure.
                        val body = response.body()!!
                        val code = body.getIntValue("code")
                        // Code 0 carries the settings in data; any other code becomes an
                        // AppException holding msg and that code.
                        if (code == 0) {
                            val node = body.getJSONObject("data")
                            Result.success(
                                JSON.parseObject(
                                    node?.toJSONString() ?: "",
                                    XhsShareData::class.java
                                )
                            )
                        } else {
                            Result.failure(AppException(body.getString("msg"), code))
                        }
                    } else {
                        Result.failure(Exception("网络请求失败!"))
                    }
                } catch (e: Exception) {
                    Result.failure(e)
                }
                // Only successes are cached. For example, after a timeout for type "x", the next
                // share for "x" requests again.
                result.onSuccess {
                    shareDataCache[type] = it
                    deferred.complete(it)
                }.onFailure {
                    deferred.complete(null)
                }
            }
        }
        return deferred
    }
}
