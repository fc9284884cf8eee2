// Working replacement for GoodView (not served): a "+1"-style text that floats up from a view and
// fades out, shown in a popup window.
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GoodView extends PopupWindow {
    private static final int DURATION = 800;
    private final TextView mText;

    public GoodView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setTextColor(Color.RED);
        mText.setText("+1");
        setContentView(mText);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(false);
        setTouchable(false);
    }

    /** Text, colour and size (sp). */
    public void setTextInfo(String text, int textColor, int textSize) {
        mText.setText(text);
        mText.setTextColor(textColor);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /** Floats the text up from the middle of v. */
    public void show(View v) {
        if (isShowing() || v.getWindowToken() == null) return;
        mText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int rise = mText.getMeasuredHeight() * 2;
        showAsDropDown(v, (v.getWidth() - mText.getMeasuredWidth()) / 2, -v.getHeight() - mText.getMeasuredHeight());
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, 0, -rise));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        set.setFillAfter(true);
        mText.startAnimation(set);
        mText.postDelayed(() -> {
            if (isShowing()) dismiss();
        }, DURATION);
    }
}
