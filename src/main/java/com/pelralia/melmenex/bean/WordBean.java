/*
 * Holds one character from a picture book, with its id, text, pinyin and tone, using plain getters
 * and setters; the text fields are null until set.
 */
package com.pelralia.melmenex.bean;

/**
 * 绘本生字。
 */
public class WordBean {
    private int id;
    private String word;
    private String pinyin;
    private String tone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getTone() {
        return tone;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

}
