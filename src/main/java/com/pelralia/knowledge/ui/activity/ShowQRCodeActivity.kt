/*
 * Renders the "url" extra as a QR code bitmap in ivImg once, in onCreate; tapping ivClose finishes
 * the activity.
 */
package com.pelralia.knowledge.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.pelralia.knowledge.R
import com.pelralia.knowledge.utils.ZXingUtils

/**
 * 展示二维码页面：未安装微信时，把要分享的链接 (extra "url") 显示成二维码
 */
class ShowQRCodeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_qr_code)

        ZKStatusBarUtil.setDarkMode(this)
        ZKStatusBarUtil.setColor(this, resources.getColor(R.color.white))

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { finish() }

        // Asks for a 162 by 162 bitmap in UTF-8, with error correction "H", margin "1" and black
        // on white. These strings go straight to ZXingUtils.
        val codeBitmap = ZXingUtils.createQRCodeBitmap(
            intent.getStringExtra("url"), 162, 162, "UTF-8",
            "H", "1", Color.BLACK, Color.WHITE
        )
        findViewById<ImageView>(R.id.ivImg).setImageBitmap(codeBitmap)
    }
}
