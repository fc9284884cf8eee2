/*
 * Describes one styled stretch of text: the words, their page, the positions of their characters,
 * a FontInfoBean with family, color and size, a record id and a class name used for a unique id.
 * Values only pass through accessors; nothing is derived or checked.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

public class FontStyleBean {
    /**
     * 用于生成唯一id的classname:
     */
    private String wordClass;

    /**
     * 页数
     */
    private int page;

    /**
     * 文字内容
     */
    private String word;

    /**
     * 字体样式
     */
    private FontInfoBean fontStyle;

    /**
     *当前位于第几个文字
     */
    private List<Integer> wordIndex;


    /**
     * 数据的id
     */
    private int articleFontStyleId;

    public String getWordClass() {
        return wordClass;
    }

    public void setWordClass(String wordClass) {
        this.wordClass = wordClass;
    }

    /**
     * page and articleFontStyleId are ints, so an unset value reads 0, not null.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public FontInfoBean getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(FontInfoBean fontStyle) {
        this.fontStyle = fontStyle;
    }

    public List<Integer> getWordIndex() {
        return wordIndex;
    }

    /**
     * Keeps the caller's list, so later edits to it show in getWordIndex.
     */
    public void setWordIndex(List<Integer> wordIndex) {
        this.wordIndex = wordIndex;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getArticleFontStyleId() {
        return articleFontStyleId;
    }

    public void setArticleFontStyleId(int articleFontStyleId) {
        this.articleFontStyleId = articleFontStyleId;
    }
}
