/*
 * Shows an about screen with a background image and a video poster. In onCreate each image is
 * resized to the full screen width, with a height in the same proportion as the image's displayed
 * size; the poster is cut to 77% of that height. The back button finishes the activity. The play
 * overlay opens NewVideoPlayActivity with the extras type and isTest, and isTest is set to "false"
 * so that screen never calls its guided report. The static helpers for screen width and the scaled
 * drawable rect supply the numbers used for resizing.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.R;

public class NewAboutActivity extends AppCompatActivity {
    @BindView(R.id.new_image_bg)
    ImageView imageBg;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.new_video_bg)
    ImageView newVideobg;
    @BindView(R.id.new_video_play_bg)
    ImageView newVideoPlayBg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_about);
        // Must follow setContentView, because binding fills the four @BindView fields from the
        // inflated layout and every use below relies on them.
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A load failure is swallowed, and onCreate continues with the sizing below.
        try {
            imageBg.setImageResource(R.drawable.about_bg);
        } catch (Exception e) {
        }

        // Worked example: a displayed rect of 500 x 250 gives rate 0.5, so on a 1080 px wide
        // screen the view becomes 1080 x 540.
        Rect rect = getImageDisplayRect(imageBg);
        int screenWith = getScreenWidth(this);
        float rate = (float) rect.height() / (float) rect.width();
        float calHeight = (float) screenWith * rate;
        // The cast requires the view's parent to be a RelativeLayout; setLayoutParams applies the
        // new size on the next layout pass.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageBg.getLayoutParams();
        lp.width = screenWith;
        lp.height = Math.round(calHeight);
        imageBg.setLayoutParams(lp);

        newVideobg.setImageResource(R.drawable.about_video_bg);

        Rect videoRect = getImageDisplayRect(newVideobg);
        int videoWith = getScreenWidth(this);
        float videoRate = (float) videoRect.height() / (float) videoRect.width();
        // Same proportion as above, then scaled by 0.77. With rate 0.5 and width 1080 the height
        // is 1080 * 0.5 * 0.77 = 415.8, which rounds to 416.
        float videoCalHeight = (float) ((float) videoWith * videoRate * 0.77);
        RelativeLayout.LayoutParams videoLP = (RelativeLayout.LayoutParams) newVideobg.getLayoutParams();
        videoLP.width = videoWith;
        videoLP.height = Math.round(videoCalHeight);
        newVideobg.setLayoutParams(videoLP);
        // Runs after QMUIStatusBarHelper.translucent. setSystemUiVisibility replaces the whole
        // flag value, so the flags set here are the ones left in effect.
        setStatusBarTextColor(true);
        newVideoPlayBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewAboutActivity.this, NewVideoPlayActivity.class).putExtra("type", "产品介绍").putExtra("isTest", "false"));
            }
        });
    }
    /**
     * true asks for a light status bar (dark icons) and false does not; both branches keep the
     * layout extending under the status bar. Below Android 6.0 (API 23) nothing changes.
     */
    public void setStatusBarTextColor(boolean isDarkColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                decorView.getSystemUiVisibility();
                if (isDarkColor) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        }
    }
    public static boolean isPad(Context context) {
        // Masks out the size bits of screenLayout. Large and xlarge screens compare at or above
        // SCREENLAYOUT_SIZE_LARGE and return true; normal and small screens return false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the pixel width of the default display in its current orientation, so the value
     * changes when the device is rotated.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Multiplies the drawable's intrinsic size by the matrix's x and y scale entries (indexes 0
     * and 4) and centres the result on the intrinsic size. For example, a 1000 x 500 drawable at
     * scale 0.5 gives 500 x 250 at left 250, top 125. onCreate uses only the width and height. The
     * view must hold a drawable.
     */
    public static Rect getImageDisplayRect(ImageView imageView) {
        Matrix matrix = imageView.getImageMatrix();
        float[] f = new float[10];
        matrix.getValues(f);
        Drawable d = imageView.getDrawable();
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        int scaleX = (int) (dw * f[0]);
        int scaleY = (int) (dh * f[4]);
        Rect rect = new Rect();
        rect.left = (int) ((dw - scaleX) / 2);
        rect.top = (int) ((dh - scaleY) / 2);
        rect.right = rect.left + scaleX;
        rect.bottom = rect.top + scaleY;
        return rect;
    }
}
