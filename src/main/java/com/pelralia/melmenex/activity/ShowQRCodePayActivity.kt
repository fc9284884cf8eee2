/*
 * Shows a payment screen from intent extras: the product title, details and price in text views,
 * and the "url" extra encoded as a QR code bitmap by ZXingUtils. The close image only finishes the
 * activity.
 */
package com.pelralia.melmenex.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.ZXingUtils

class ShowQRCodePayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_pay_qr_code)
        // VIPActivity puts the goods' price as a float; a missing price shows as "0.0元".
        val amount = intent.getFloatExtra("price", 0f)
        val goodsTitle = intent.getStringExtra("goodsTitle")
        val goodsDetails = intent.getStringExtra("goodsDetails")
        // A fixed prefix is joined to goodsTitle to form the heading.
        this.findViewById<TextView>(R.id.tvTitle).text = "适趣中文畅读${goodsTitle}"
        this.findViewById<TextView>(R.id.tvDetail).text = goodsDetails
        // The price uses Float's default text form, for example 19.9f shows "19.9元" and 20f shows
        // "20.0元".
        this.findViewById<TextView>(R.id.tvPrice).text = "${amount}元"
        this.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.finish()
        }
        // The URL is encoded at 162 by 162 as UTF-8, in black on white.
        val qrCodeImg = ZXingUtils.createQRCodeBitmap(
            intent.getStringExtra("url"),
            162, 162,
            "UTF-8",
            "H",
            "1",
            Color.BLACK,
            Color.WHITE
        )
        this.findViewById<ImageView>(R.id.ivImg).setImageBitmap(qrCodeImg)
    }
}
