/*
 * Shows four options, each a LinearLayout with a TextView label, that the user turns on and off by
 * tapping. Each option keeps its selected state in one of four Boolean fields. Every tap flips
 * that field and repaints the option, so the field and the look stay in step. The underlined
 * select text clears all four at once, and only the first option also opens UnitActivity. The top
 * bar's left button and the back key both close the screen.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.R;

public class CourseBookActivity extends AppCompatActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.zan_nan_layout)
    LinearLayout zanNanLayout;
    @BindView(R.id.ma_li_layout)
    LinearLayout maLiLayout;
    @BindView(R.id.bu_bian_layout)
    LinearLayout buBianLayout;
    @BindView(R.id.zi_bian_layout)
    LinearLayout ziBianLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.zan_nan_text)
    TextView zanNanText;
    @BindView(R.id.ma_li_text)
    TextView maLiText;
    @BindView(R.id.bu_bian_text)
    TextView buBianText;
    @BindView(R.id.zi_bian_text)
    TextView ziBianText;
    @BindView(R.id.select_text)
    TextView selectText;

    /**
     * Selection flags, one per option, read and written only by the click listeners below. They
     * start false, so the first tap on any option turns it blue. Being boxed Booleans, they must
     * never be set to null, because the if tests unbox them.
     */
    private Boolean isZanNan = false;
    private Boolean isMaLi = false;
    private Boolean isBuBian = false;
    private Boolean isZiBian = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_book);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The top bar's back arrow finishes the activity, just as the back key does in onKeyDown.
        topbar.addLeftImageButton(R.mipmap.back, R.layout.activity_pay_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The underline flag is added to the existing paint flags.
        selectText.getPaint().setFlags(selectText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A tap toggles the option: selected shows the blue background with white text, and
        // unselected shows the grey background with #4d4d4d text.
        zanNanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isZanNan) {
                    zanNanLayout.setBackgroundResource(R.drawable.corner41_grey);
                    zanNanText.setTextColor(Color.parseColor("#4d4d4d"));
                    isZanNan = false;
                }else {
                    zanNanLayout.setBackgroundResource(R.drawable.corner41_blue);
                    zanNanText.setTextColor(Color.parseColor("#FFFFFF"));
                    isZanNan = true;
                }
                // UnitActivity starts after every tap, whether that tap selected or unselected the
                // option. For example, two taps with a return in between open it twice and leave
                // the option grey.
                startActivity(new Intent(CourseBookActivity.this, UnitActivity.class));
            }
        });

        // The other three options toggle the same way but open nothing, so only their flag and
        // look change.
        maLiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMaLi) {
                    maLiLayout.setBackgroundResource(R.drawable.corner41_grey);
                    maLiText.setTextColor(Color.parseColor("#4d4d4d"));
                    isMaLi = false;
                }else {
                    maLiLayout.setBackgroundResource(R.drawable.corner41_blue);
                    maLiText.setTextColor(Color.parseColor("#FFFFFF"));
                    isMaLi = true;
                }
            }
        });

        buBianLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBuBian) {
                    buBianLayout.setBackgroundResource(R.drawable.corner41_grey);
                    buBianText.setTextColor(Color.parseColor("#4d4d4d"));
                    isBuBian = false;
                }else {
                    buBianLayout.setBackgroundResource(R.drawable.corner41_blue);
                    buBianText.setTextColor(Color.parseColor("#FFFFFF"));
                    isBuBian = true;
                }
            }
        });

        ziBianLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isZiBian) {
                    ziBianLayout.setBackgroundResource(R.drawable.corner41_grey);
                    ziBianText.setTextColor(Color.parseColor("#4d4d4d"));
                    isZiBian = false;
                }else {
                    ziBianLayout.setBackgroundResource(R.drawable.corner41_blue);
                    ziBianText.setTextColor(Color.parseColor("#FFFFFF"));
                    isZiBian = true;
                }
            }
        });

        // Resets every option at once. Flags and looks are set together, so the next tap on any
        // option starts from unselected and turns it blue.
        selectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isZanNan = false;
                isMaLi = false;
                isBuBian = false;
                isZiBian = false;
                zanNanLayout.setBackgroundResource(R.drawable.corner41_grey);
                zanNanText.setTextColor(Color.parseColor("#4d4d4d"));
                maLiLayout.setBackgroundResource(R.drawable.corner41_grey);
                maLiText.setTextColor(Color.parseColor("#4d4d4d"));
                buBianLayout.setBackgroundResource(R.drawable.corner41_grey);
                buBianText.setTextColor(Color.parseColor("#4d4d4d"));
                ziBianLayout.setBackgroundResource(R.drawable.corner41_grey);
                ziBianText.setTextColor(Color.parseColor("#4d4d4d"));
            }
        });
    }

    /**
     * The back key closes the screen and reports the event as handled. Every other key returns
     * false without reaching super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
