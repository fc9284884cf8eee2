/*
 * Describes one character as it is shown and tested. It combines server-given data (text, pinyin,
 * tone, phonetic forms, audio, timing and status) with boolean UI flags that callers toggle on
 * screen. emptyWord builds a filler instance for padding a row. Every field is a primitive or
 * String, so the class can go through Java serialization as a Serializable.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;

/**
 * 一个字。status: 1 已掌握, -1 占位；test 为 1 表示测试中认识；wb 为在朗读音频中开始的毫秒数(文本)。
 */
public class Word implements Serializable {
    private int id;
    private String word;
    private String pinyin;
    private String tone;
    private String phonetic;
    private String phoneticForSymbols;
    private String audioNew;
    private String promptAudioNew;
    /**
     * The start offset is text, not a number. Parse it before seeking in the audio, and expect
     * null on words that never had it set.
     */
    private String wb;
    /**
     * Two values have stated meanings: 1 and -1, the filler value that emptyWord sets. An unset
     * field reads 0, which is neither.
     */
    private int status;
    private int test;
    /**
     * These booleans are UI state rather than server data; each one starts false and changes only
     * through its setter.
     */
    private boolean knowWord;
    private boolean unKnowWord;
    private boolean isNew;
    private boolean click;
    private boolean select;
    private boolean check;
    private boolean highlighted;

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

    public String getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public String getPhoneticForSymbols() {
        return phoneticForSymbols;
    }

    public void setPhoneticForSymbols(String phoneticForSymbols) {
        this.phoneticForSymbols = phoneticForSymbols;
    }

    public String getAudioNew() {
        return audioNew;
    }

    public void setAudioNew(String audioNew) {
        this.audioNew = audioNew;
    }

    public String getPromptAudioNew() {
        return promptAudioNew;
    }

    public void setPromptAudioNew(String promptAudioNew) {
        this.promptAudioNew = promptAudioNew;
    }

    public String getWb() {
        return wb;
    }

    public void setWb(String wb) {
        this.wb = wb;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }

    public boolean isKnowWord() {
        return knowWord;
    }

    public void setKnowWord(boolean knowWord) {
        this.knowWord = knowWord;
    }

    public boolean isUnKnowWord() {
        return unKnowWord;
    }

    public void setUnKnowWord(boolean unKnowWord) {
        this.unKnowWord = unKnowWord;
    }

    /**
     * The boolean isNew gets the accessors isNew and setNew, so a bean-style name lookup sees the
     * property as "new".
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * This flag uses a "get" getter, unlike the other booleans, so it is read as getCheck rather
     * than isCheck.
     */
    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }


    /**
     * 空白占位字：补齐一行时使用，id 和 status 为 -1。
     */
    public static Word emptyWord() {
        // Returns a fresh instance on each call, so a caller may change one filler without
        // affecting the others.
        Word word = new Word();
        word.setId(-1);
        word.setStatus(-1);
        // Text and phonetic are set to empty strings rather than left null. The other String
        // fields, such as pinyin and audio, stay null on a filler.
        word.setWord("");
        word.setPhonetic("");
        return word;
    }
}
