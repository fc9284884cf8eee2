/*
 * Builds one row for each entry in RIGHTS, showing the permission's name and use, and every row
 * opens this app's page in the system settings. onCreate inflates the rows and keeps each state
 * label by index. onResume then checks each permission and writes the label, so the labels show
 * the current grant each time the screen comes back into view.
 */
package com.pelralia.melmenex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.R;

/**
 * 隐私权限：列出 App 使用的系统权限、用途和当前是否已开启，点一行进入系统的应用设置页去开关。
 */
public class PrivateRightActivity extends AppCompatActivity {
    /**
     * 每组：名称、用途、检查的权限
     */
    private static final String[][] RIGHTS = {
            {"麦克风", "用于录制音频以发布作品、回复消息", Manifest.permission.RECORD_AUDIO},
            {"相机", "用于拍照上传头像和反馈图片", Manifest.permission.CAMERA},
            {"存储", "用于上传图片、保存视频到相册", Manifest.permission.WRITE_EXTERNAL_STORAGE},
            {"日历", "用于添加阅读打卡提醒", Manifest.permission.WRITE_CALENDAR},
    };

    /**
     * Indexed like RIGHTS and filled in onCreate, which runs before every onResume, so the loop
     * there finds no null entry.
     */
    private final TextView[] stateViews = new TextView[RIGHTS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_right);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        ((TextView) findViewById(R.id.tv_title)).setText("隐私权限");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        LinearLayout container = findViewById(R.id.ll_private_right);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < RIGHTS.length; i++) {
            // attachToRoot is false, so the row takes the container's layout params without being
            // added yet; addView at the end of the loop attaches it once.
            View row = inflater.inflate(R.layout.item_private_right, container, false);
            ((TextView) row.findViewById(R.id.tv_right_name)).setText(RIGHTS[i][0]);
            ((TextView) row.findViewById(R.id.tv_right_desc)).setText(RIGHTS[i][1]);
            stateViews[i] = row.findViewById(R.id.tv_right_state);
            // The listener ignores which row was tapped; every row opens the same app details page
            // for this package.
            row.setOnClickListener(v -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a URI of the form package:<this app's package name>, which selects this
                // app on the settings page.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            });
            container.addView(row);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置返回时刷新开关状态
        for (int i = 0; i < RIGHTS.length; i++) {
            // Checks column 2 of the entry; a grant shows the enabled label, and anything else
            // shows the go-to-settings label.
            boolean granted = ContextCompat.checkSelfPermission(this, RIGHTS[i][2]) == PackageManager.PERMISSION_GRANTED;
            stateViews[i].setText(granted ? "已开启" : "去设置");
        }
    }
}
