/*
 * Shows a QR code image loaded from the URL in the launching intent's "qrCodeImage" extra. A
 * confirm button calls MobConstants.pushWithDefault with an event name and then opens a fixed
 * link. The back button and the system back gesture both post an empty fragment result under
 * "REFRESH_REQUEST_KEY" before finishing, so either way of leaving sends the same signal.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.pelralia.melmenex.R
import com.pelralia.melmenex.constant.MobConstants

class CloudReadContactTeacherActivity : AppCompatActivity() {
    private lateinit var ivQrCode: ImageView
    private lateinit var btnAddTeacherLink: Button
    private lateinit var btnBack: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_read_contact_teacher)

        ivQrCode = findViewById(R.id.ivQrCode)
        // If the extra is absent, the value is null, and that null is passed straight to Glide as
        // the load source.
        val qrCodeUrl = intent.getStringExtra("qrCodeImage")
        Glide.with(this).load(qrCodeUrl).into(ivQrCode)

        btnAddTeacherLink = findViewById(R.id.btnConfirm)
        btnBack=findViewById(R.id.btnBack)

        btnAddTeacherLink.setOnClickListener {
            MobConstants.pushWithDefault(this, "cloudreading_addteacherlick", null)
            val link = "https://work.weixin.qq.com/ca/YOUR_CONTACT_ID"
            // The action string equals Intent.ACTION_VIEW, so the system picks an app that can
            // open the link.
            val intent = Intent("android.intent.action.VIEW", Uri.parse(link))
            startActivity(intent)
        }

        btnBack.setOnClickListener {
            // The result is set on this activity's own supportFragmentManager, so it reaches only
            // listeners registered on that same manager.
            supportFragmentManager.setFragmentResult("REFRESH_REQUEST_KEY", Bundle())
            finish()
        }
        
        // 处理系统返回键
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                supportFragmentManager.setFragmentResult("REFRESH_REQUEST_KEY", Bundle())
                finish()
            }
        })
    }
}
