/*
 * Shows a review screen with a title and a voice icon, and plays a fixed sound clip through the
 * shared SoundUtils player when the screen is created. Tapping the icon replays the clip. Both the
 * on-screen back button and the hardware back key finish the activity and stop the player if it is
 * still playing.
 */
package com.pelralia.melmenex.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.util.SoundUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.R;

public class ReviewActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.voice_image)
    ImageView voiceImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvTitle.setText("我的复习");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // getPlayer may return null, for example before anything has played, so it is
                // checked before isPlaying is called.
                if (SoundUtils.getInstance().getPlayer() != null && SoundUtils.getInstance().getPlayer().isPlaying()) {
                    SoundUtils.getInstance().stop();
                }
            }
        });
        // The clip plays on every onCreate, so it also plays again when the activity is recreated.
        SoundUtils.getInstance().playMp3(R.raw.new_review);
        voiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundUtils.getInstance().playMp3(R.raw.new_review);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed with true after the same finish-and-stop steps as the back button;
        // every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            if (SoundUtils.getInstance().getPlayer() != null && SoundUtils.getInstance().getPlayer().isPlaying()) {
                SoundUtils.getInstance().stop();
            }
            return true;
        } else {
            return false;
        }
    }
}
