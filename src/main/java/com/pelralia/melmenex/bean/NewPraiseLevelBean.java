/*
 * Pairs a level label with two int counts, one for recordings and one for recording praises. Both
 * read 0 when unset, so an unset entry and a real zero look the same.
 */
package com.pelralia.melmenex.bean;

/**
 * 称号等级总列表的一项。
 */
public class NewPraiseLevelBean {
    private String levelStr;
    private int soundRecordNum;
    private int soundRecordPraiseNum;

    public String getLevelStr() {
        return levelStr;
    }

    public void setLevelStr(String levelStr) {
        this.levelStr = levelStr;
    }

    public int getSoundRecordNum() {
        return soundRecordNum;
    }

    public void setSoundRecordNum(int soundRecordNum) {
        this.soundRecordNum = soundRecordNum;
    }

    public int getSoundRecordPraiseNum() {
        return soundRecordPraiseNum;
    }

    public void setSoundRecordPraiseNum(int soundRecordPraiseNum) {
        this.soundRecordPraiseNum = soundRecordPraiseNum;
    }

}
