/*
 * Groups three FontBean values, for font family, color and size, into one style; FontStyleBean
 * keeps one as its fontStyle.
 */
package com.pelralia.melmenex.bean;

public class FontInfoBean {
    /**
     *字体样式
     */
    private FontBean fontFamily;

    /**
     * 字体颜色
     */
    private FontBean color;

    /**
     * 字体大小
     */
    private FontBean fontSize;

    /**
     * Each field stays null until its setter runs, so readers must check before use.
     */
    public FontBean getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(FontBean fontFamily) {
        this.fontFamily = fontFamily;
    }

    public FontBean getColor() {
        return color;
    }

    public void setColor(FontBean color) {
        this.color = color;
    }

    public FontBean getFontSize() {
        return fontSize;
    }

    public void setFontSize(FontBean fontSize) {
        this.fontSize = fontSize;
    }
}
