/*
 * Holds two int counts for the user's current title level, recordings and the praises they
 * received, each reading 0 until set, with plain getters and setters.
 */
package com.pelralia.melmenex.bean;

/**
 * 用户当前称号等级的录音数与点赞数。
 */
public class UserPraiseLevelBean {
    private int soundRecordNum;
    private int soundRecordPraiseNum;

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
