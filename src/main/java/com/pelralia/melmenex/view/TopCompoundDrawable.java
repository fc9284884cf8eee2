/*
 * Wraps another Drawable and draws it shifted upward, so a TextView's left compound icon lines up
 * with the top of the text instead of its middle. Size queries, alpha and colour filter pass
 * straight through to the wrapped drawable. Only draw adds the offset, using the content height of
 * the TextView it finds as its callback.
 */
package com.pelralia.melmenex.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 包一层的 TextView 左侧图标：TextView 默认把左侧图标竖直居中，这里把它移到文字顶部（与第一行对齐）。
 * 被包的图标和本 Drawable 都要 setBounds。
 */
public class TopCompoundDrawable extends Drawable {

    private final Drawable drawable;

    public TopCompoundDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // TextView 已把画布移到 (内容高度 - 图标高度) / 2 处，这里再往上移回去
        int contentHeight = canvas.getHeight();
        // Without a TextView as callback, the canvas height serves as the content height.
        Callback callback = getCallback();
        if (callback instanceof TextView) {
            TextView textView = (TextView) callback;
            contentHeight = textView.getHeight() - textView.getCompoundPaddingTop()
                    - textView.getCompoundPaddingBottom();
        }
        // The shift is half the icon height minus half the content height. For content 120 and
        // icon 40 that is -60 + 20 = -40, which moves the icon from y 40 to y 0.
        int halfCanvas = contentHeight / 2;
        int halfDrawable = drawable.getIntrinsicHeight() / 2;
        // save and restore keep the translation from affecting whatever the TextView draws after
        // the icon.
        canvas.save();
        canvas.translate(0, -halfCanvas + halfDrawable);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT is reported whatever the wrapped drawable holds; it is the most general of
        // the opaque-or-not formats.
        return PixelFormat.TRANSLUCENT;
    }
}
