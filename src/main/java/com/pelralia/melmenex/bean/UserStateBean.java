/*
 * Holds a user's state as one String time and eight ints, each with a getter and setter and no
 * logic between them. An unset int reads as 0, so an absent value and an explicit 0 look the same
 * to callers.
 */
package com.pelralia.melmenex.bean;

public class UserStateBean {

    /**
     * The int flags and counts below all default to 0 and accept any int; nothing restricts them
     * to 0 or 1.
     */
    private int poetryExpansion;


    private int uselableState;
    /**
     * Kept as raw text with no parsing or format check.
     */
    private String updateTime;
    private int userId;
    private int lableState;
    /**
     * Plain int count with no check against negatives.
     */
    private int knownWordNum;
    private int chineseClassic;
    private int recomState;
    private int readingExpansion;

    public int getPoetryExpansion() {
        return poetryExpansion;
    }

    public void setPoetryExpansion(int poetryExpansion) {
        this.poetryExpansion = poetryExpansion;
    }




    public int getKnownWordNum() {
        return knownWordNum;
    }

    public void setKnownWordNum(int knownWordNum) {
        this.knownWordNum = knownWordNum;
    }



    public int getLableState() {
        return lableState;
    }

    public void setLableState(int lableState) {
        this.lableState = lableState;
    }

    public int getRecomState() {
        return recomState;
    }

    public void setRecomState(int recomState) {
        this.recomState = recomState;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUselableState() {
        return uselableState;
    }

    public void setUselableState(int uselableState) {
        this.uselableState = uselableState;
    }


    public int getChineseClassic() {
        return chineseClassic;
    }

    public void setChineseClassic(int chineseClassic) {
        this.chineseClassic = chineseClassic;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getReadingExpansion() {
        return readingExpansion;
    }

    public void setReadingExpansion(int readingExpansion) {
        this.readingExpansion = readingExpansion;
    }

}
