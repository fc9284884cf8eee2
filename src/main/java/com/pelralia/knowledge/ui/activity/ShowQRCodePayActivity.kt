/*
 * Shows a payment page built from intent extras: a title, details, a price and a QR code made from
 * the "url" extra. Its only control, close, just finishes the page.
 */
package com.pelralia.knowledge.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.pelralia.knowledge.R
import com.pelralia.knowledge.utils.ZXingUtils

/**
 * 展示二维码 支付页面
 */
class ShowQRCodePayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_pay_qr_code)

        ZKStatusBarUtil.setDarkMode(this)
        ZKStatusBarUtil.setColor(this,resources.getColor(R.color.white))

        // A missing price reads 0.0, which shows as "0.0元", and 19.9 shows as "19.9元".
        val price = intent.getDoubleExtra("price",0.0)
        val goodsTitle = intent.getStringExtra("goodsTitle")
        val goodsDetails = intent.getStringExtra("goodsDetails")

        (findViewById(R.id.tvTitle) as TextView).text = goodsTitle
        (findViewById(R.id.tvDetail) as TextView).text = goodsDetails
        (findViewById(R.id.tvPrice) as TextView).text = "$price"+"元"
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { finish() }

        // The QR bitmap is 162 by 162, drawn black on white, and its content is the "url" extra
        // passed unchanged.
        val codeBitmap = ZXingUtils.createQRCodeBitmap(
            intent.getStringExtra("url"), 162, 162, "UTF-8",
            "H", "1", Color.BLACK, Color.WHITE
        )
        findViewById<ImageView>(R.id.ivImg).setImageBitmap(codeBitmap)

    }
}
