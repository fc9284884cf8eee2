/*
 * Wraps one raw String value; any conversion to a number or colour is left to the caller.
 */
package com.pelralia.melmenex.bean;

/**
 * 字体样式的一项：fontStyleValue 为字体名、颜色值或字号倍数。
 */
public class FontBean {
    private String fontStyleValue;

    public String getFontStyleValue() {
        return fontStyleValue;
    }

    public void setFontStyleValue(String fontStyleValue) {
        this.fontStyleValue = fontStyleValue;
    }

}
