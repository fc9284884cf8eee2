/*
 * Shows a title, an optional description and an image loaded from a URL, and saves what the image
 * view currently shows to the gallery. An empty title falls back to a fixed heading, an empty
 * description keeps the layout's text, and an empty URL leaves the image as laid out. The save
 * button captures the view on screen and does not download the URL again.
 */
package com.pelralia.melmenex.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.R;

import cn.drarolix.httpframe.okhttp.utils.ImageUtils;

/**
 * 联系我们：显示标题、说明和二维码图片（extras "title"、"desc"、"imgUrl"，都可不传），
 * 右上角“保存”把二维码存到相册。
 */
public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        TextView titleTv = findViewById(R.id.tv_title);
        TextView descTv = findViewById(R.id.tv_desc);
        final ImageView qrCodeIv = findViewById(R.id.iv_qr_code);

        String title = getIntent().getStringExtra("title");
        String desc = getIntent().getStringExtra("desc");
        String imgUrl = getIntent().getStringExtra("imgUrl");

        titleTv.setText(TextUtils.isEmpty(title) ? "联系我们" : title);
        if (!TextUtils.isEmpty(desc)) {
            descTv.setText(desc);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            // Glide loads the image asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(imgUrl).into(qrCodeIv);
        }

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves what the image view shows; before the image has loaded there is nothing
                // to save, and ImageUtils reports the failure.
                Bitmap bitmap = null;
                // A view that has not been laid out has zero size, and createBitmap rejects a zero
                // width or height, so both are checked before drawing.
                if (qrCodeIv.getDrawable() != null && qrCodeIv.getWidth() > 0 && qrCodeIv.getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(qrCodeIv.getWidth(), qrCodeIv.getHeight(), Bitmap.Config.ARGB_8888);
                    // Drawing the view into the canvas copies it as displayed, with its scaling
                    // and padding, into the bitmap.
                    qrCodeIv.draw(new Canvas(bitmap));
                }
                ImageUtils.saveImage(ContactUsActivity.this, bitmap);
            }
        });
    }
}
