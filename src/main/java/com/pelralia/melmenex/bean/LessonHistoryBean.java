/*
 * A plain record of one lesson history entry: numeric ids for the entry, school category, school,
 * textbook and user, plus text fields for review time, textbook names, remark, new words, their
 * ids and create and update times. Every accessor reads or replaces one field without checks; ints
 * start at 0 and strings at null.
 */
package com.pelralia.melmenex.bean;

public class LessonHistoryBean {
    private int id;
    private int schoolCaId;
    private int schoolId;
    private int textbookId;
    private int userId;
    private String reviewTimeStr;
    private String textBookPnames;
    private String remark;
    /**
     * newWord and newWordIds are each a single string. No splitting or matching between them
     * happens here, so any pairing of words to ids is up to the caller.
     */
    private String newWord;
    private String newWordIds;
    /**
     * createTime and updateTime are stored as text and are never compared or parsed in this class.
     */
    private String createTime;
    private String updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSchoolCaId() {
        return schoolCaId;
    }

    public void setSchoolCaId(int schoolCaId) {
        this.schoolCaId = schoolCaId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(int textbookId) {
        this.textbookId = textbookId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getReviewTimeStr() {
        return reviewTimeStr;
    }

    public void setReviewTimeStr(String reviewTimeStr) {
        this.reviewTimeStr = reviewTimeStr;
    }

    public String getTextBookPnames() {
        return textBookPnames;
    }

    public void setTextBookPnames(String textBookPnames) {
        this.textBookPnames = textBookPnames;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNewWord() {
        return newWord;
    }

    public void setNewWord(String newWord) {
        this.newWord = newWord;
    }

    public String getNewWordIds() {
        return newWordIds;
    }

    public void setNewWordIds(String newWordIds) {
        this.newWordIds = newWordIds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
