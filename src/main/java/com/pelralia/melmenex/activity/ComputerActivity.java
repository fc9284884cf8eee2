/*
 * Shows a fixed page with a title and a back button, and copies one fixed web address to the
 * clipboard. A long press on the text or a tap on the image does the copy and shows a confirmation
 * toast. The back key also closes the screen.
 */
package com.pelralia.melmenex.activity;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.CustomToast;

public class ComputerActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.copy_text)
    TextView copyText;
    @BindView(R.id.copy_image)
    ImageView copyImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_computer);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvTitle.setText("适趣AI中文");
        // Tapping the back icon just closes this activity.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        copyText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The clipboard service is taken from the application context, and the copied text
                // replaces the current clipboard content.
                ClipboardManager clipboard = (ClipboardManager) QDApplication.getContext().getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText("http://site.example/pc");
                CustomToast.showToast(QDApplication.getContext(), "复制成功", 2000);
                // Returning false leaves the long press unconsumed, so the view's default
                // long-press handling can still follow the copy.
                return false;
            }
        });

        // A tap on the image copies the same address and shows the same toast as a long press on
        // the text.
        copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) QDApplication.getContext().getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText("http://site.example/pc");
                CustomToast.showToast(QDApplication.getContext(), "复制成功", 2000);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and reports it handled; every other key returns false
        // without calling super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return false;
    }
}
