/*
 * Passes each tab setting to one QMUI builder, taken from MyQMUITabSegment.tabBuilder, and returns
 * itself so calls can be chained. build wraps the resulting QMUI tab in a MyQMUITab, which is the
 * form MyQMUITabSegment.addTab takes. The constructor is package-private, so builders can only be
 * obtained from a tab bar.
 */
package com.pelralia.melmenex.view.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * 生成 {@link MyQMUITab}，各项设置交给 QMUI 的 QMUITabBuilder
 */
public class QMUITabBuilder {

    private final com.qmuiteam.qmui.widget.tab.QMUITabBuilder builder;

    QMUITabBuilder(com.qmuiteam.qmui.widget.tab.QMUITabBuilder builder) {
        this.builder = builder;
    }

    /**
     * Both sizes are passed to QMUI unchanged; no unit conversion happens here, so callers must
     * supply the unit QMUI expects.
     */
    public QMUITabBuilder setTextSize(int normalTextSize, int selectedTextSize) {
        builder.setTextSize(normalTextSize, selectedTextSize);
        return this;
    }

    public QMUITabBuilder setDynamicChangeIconColor(boolean dynamicChangeIconColor) {
        builder.setDynamicChangeIconColor(dynamicChangeIconColor);
        return this;
    }

    public QMUITabBuilder skinChangeWithTintColor(boolean skinChangeWithTintColor) {
        builder.skinChangeWithTintColor(skinChangeWithTintColor);
        return this;
    }

    public QMUITabBuilder setNormalDrawable(Drawable normalDrawable) {
        builder.setNormalDrawable(normalDrawable);
        return this;
    }

    public QMUITabBuilder setSelectedDrawable(Drawable selectedDrawable) {
        builder.setSelectedDrawable(selectedDrawable);
        return this;
    }

    public QMUITabBuilder setText(CharSequence text) {
        builder.setText(text);
        return this;
    }

    public QMUITabBuilder setTypeface(Typeface normalTypeface, Typeface selectedTypeface) {
        builder.setTypeface(normalTypeface, selectedTypeface);
        return this;
    }

    public QMUITabBuilder setSignCountMarginInfo(int digits, int horizontalOffset, int verticalOffset) {
        builder.setSignCountMarginInfo(digits, horizontalOffset, verticalOffset);
        return this;
    }

    /**
     * The context is used only by QMUI's build; the wrapper itself does not keep it.
     */
    public MyQMUITab build(Context context) {
        return new MyQMUITab(builder.build(context));
    }
}
