package com.pelralia.melmenex.share

import com.lorrarex.lib_wenchang.http.httpbase.getAppContext
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xingin.xhssharesdk.XhsShareSdkTools
import com.pelralia.melmenex.share.model.ShareImageContent
import com.pelralia.melmenex.share.model.ShareVideoContent
import com.pelralia.melmenex.share.platform.SqDouYiShare
import com.pelralia.melmenex.share.platform.SqXhsShare
import java.io.File

/**
 * 统一分享入口
 * 对外提供单一的分享接口，内部根据平台类型路由到对应实现
 *
 * 使用示例:
 * ```
 * // 分享图片到抖音
 * SqShare.shareImage(SharePlatform.DouYin, ShareType.GROWTH_RECORD, imageFile, "标题", "描述内容")
 * // 分享图片到小红书
 * SqShare.shareImage(SharePlatform.XHS, ShareType.GROWTH_RECORD, imageFile, "标题", "描述内容")
 *
 * ```
 */
object SqShare {

    // ==================== 分享场景常量 ====================
    
    /** 分享到微信好友 */
    const val WX_FRIEND_SCENE = 0
    /** 分享到微信朋友圈 */
    const val WX_CIRCLE_SCENE = 1
    /** 分享到本地 */
    const val LOCAL_SCENE = 2
    /** 分享到小红书 */
    const val XHS_SCENE = 3

    /**
     * 根据SharePlatform选择使用哪个分享库
     */
    private fun createShare(platform: SharePlatform): BaseShareInstance {
        // A new instance is built on every call. The when is exhaustive over the sealed class, so
        // it needs no else.
        return when (platform) {
            is SharePlatform.DouYin -> SqDouYiShare()
            is SharePlatform.XHS -> SqXhsShare()
        }
    }

    // ==================== 统一分享接口 ====================

    /**
     * 统一分享图片
     *
     * @param platform 目标平台（抖音 或 小红书）
     * @param shareType 类型常量（如 ShareType.WORD_TEST_ACHIEVEMENT）
     * @param imageFile 图片文件
     * @param title 图片标题
     * @param content 描述内容
     */
    fun shareImage(
        platform: SharePlatform,
        shareType: String,
        imageFile: File,
        title: String?,
        content: String?
    ) {
        // fromFile takes content before title, the reverse of this method's parameters.
        val imageContent = ShareImageContent.fromFile(imageFile, content, title)
        createShare(platform).shareImage(imageContent, shareType)
    }

    /**
     * 统一分享图片（使用 ShareImageContent）
     *
     * @param platform 目标平台（抖音 或 小红书）
     * @param shareType 分享图片类型
     * @param imageContent 分享图片内容
     */
    fun shareImage(
        platform: SharePlatform,
        shareType: String,
        imageContent: ShareImageContent
    ) {
        createShare(platform).shareImage(imageContent, shareType)
    }

    /**
     * 统一分享视频
     *
     * @param platform 目标平台（抖音 或 小红书）
     * @param shareType 类型常量（如 ShareType.WORD_TEST_ACHIEVEMENT）
     * @param videoUrl 视频链接
     * @param title 视频标题
     * @param content 描述内容
     */
    fun shareVideo(
        platform: SharePlatform,
        shareType: String,
        videoUrl: String,
        title: String?,
        content: String?
    ) {
        // fromUrl also takes content before title.
        val videoContent = ShareVideoContent.fromUrl(videoUrl, content, title)
        createShare(platform).shareVideo(videoContent, shareType)
    }

    /**
     * 检查微信是否安装
     *
     * @return true 表示已安装微信
     */
    fun isWXAppInstalled(): Boolean {
        // A fresh API object is built on each check.
        val wxApi = WXAPIFactory.createWXAPI(
            getAppContext(),
            "YOUR_WECHAT_APP_ID"
        )
        return wxApi.isWXAppInstalled
    }

    /**
     * 检查小红书是否安装
     *
     * @return true 表示已安装小红书
     */
    fun isXhsInstalled(): Boolean = XhsShareSdkTools.isXhsInstalled(getAppContext())

}
