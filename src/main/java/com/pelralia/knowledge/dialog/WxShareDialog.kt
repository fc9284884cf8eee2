/*
 * Shows a bottom dialog for sharing a knowledge article to a WeChat chat or to Moments, or for
 * cancelling. Each option closes the dialog. Sharing builds a page link from id. If WeChat is
 * unavailable, it opens a QR-code screen with that link. Otherwise it sends a web-page message
 * carrying the cover, a title with the user's nickname, and the reading counts.
 */
package com.pelralia.knowledge.dialog

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.lorrarex.lib_wenchang.utils.singleClick
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.pelralia.knowledge.R
import com.pelralia.knowledge.ui.activity.ShowQRCodeActivity
import com.pelralia.knowledge.utils.ShareToWxUtils

/**
 * id becomes the link's encryptId parameter, and knowledgeNum and readNum appear only in the share
 * description text.
 */
class WxShareDialog(context: Context, var id: String?, var cover: String?, var title: String?, private var knowledgeNum: Long?, private var readNum: Long?) :
        BaseFullPaddingBottomDialog(context) {

    override fun layoutId() = R.layout.dialog_wx_share

    override fun init() {

        // Tapping outside or pressing back closes the dialog without sharing anything.
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)

        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvCancel)?.singleClick {
            dismiss()
        }

        findViewById<TextView>(R.id.tvFriend)?.singleClick {
            // The scene constant picks the target: WXSceneSession sends to a chat, and
            // WXSceneTimeline posts to Moments.
            shareToWX(context, SendMessageToWX.Req.WXSceneSession)
        }
        findViewById<TextView>(R.id.tvMoment)?.singleClick {
            shareToWX(context, SendMessageToWX.Req.WXSceneTimeline)
        }
    }

    /**
     * Returns true when the message was handed to ShareToWxUtils, and false when the QR-code
     * screen was started instead.
     */
    private fun shareToWX(context: Context, req: Int): Boolean {
        dismiss()
        val webUrl = "https://share.example/knowledge/page/articleShare.html?encryptId=${id}"
        return if (!ShareToWxUtils.isWeixinAvilible(context)) {
            // WeChat is not installed: show the link as a QR code instead
            context.startActivity(Intent(context, ShowQRCodeActivity::class.java).putExtra("url", webUrl))
            false
        } else {
            // The title reads the nickname from the user bean held by ZKSpUtil.
            ShareToWxUtils.shareWebToWx(context,
                    req,
                    webUrl,
                    cover,
                    "今天${ZKSpUtil.getInstance().getUserBean().nickName}学习了文常知识《$title》，一起来看看吧！",
                    "我已经学习了${knowledgeNum}个文常知识了，累计阅读量$readNum"
            )
            true
        }
    }

}
