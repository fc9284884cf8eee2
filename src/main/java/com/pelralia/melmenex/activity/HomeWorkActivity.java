/*
 * Shows the class name and child nickname passed in the intent and closes when the back button is
 * tapped. Missing extras show as empty text instead of null.
 */
package com.pelralia.melmenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralia.melmenex.R;

/**
 * 我的作业：显示绑定的班级和孩子昵称。extras 都是字符串："className"、"id"（班级 id）、"nickName"。
 */
public class HomeWorkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);

        String className = getIntent().getStringExtra("className");
        String nickName = getIntent().getStringExtra("nickName");

        ((TextView) findViewById(R.id.tv_class_name)).setText(className == null ? "" : className);
        ((TextView) findViewById(R.id.tv_nick_name)).setText(nickName == null ? "" : nickName);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
