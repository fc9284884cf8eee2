/*
 * Holds one reading-growth record: reading time as whole seconds and two word figures kept as
 * strings.
 */
package com.pelralia.melmenex.bean;

public class GrowRecordBean {
    private int readTime;//秒数

    /**
     * Strings, not numbers, so callers parse them before arithmetic; both are null until set.
     */
    private String readWordNum;

    private String allKnownWord;

    public int getReadTime() {
        return readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public String getReadWordNum() {
        return readWordNum;
    }

    public void setReadWordNum(String readWordNum) {
        this.readWordNum = readWordNum;
    }

    public String getAllKnownWord() {
        return allKnownWord;
    }

    public void setAllKnownWord(String allKnownWord) {
        this.allKnownWord = allKnownWord;
    }


}
