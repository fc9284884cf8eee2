/*
 * Forwards straight to RegisterTestActivity, copying every incoming extra, then finishes without
 * setting any content of its own.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 千字识字测试入口：测字页现在是 RegisterTestActivity（同一套测字、进度存于"测字数据"），
 * 这里把调用方带来的参数原样交给它并关闭自己。
 */
public class TestThousandsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, RegisterTestActivity.class);
        // When the activity is started with no extras, there is nothing to copy.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
