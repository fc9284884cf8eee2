/*
 * Holds a record linking a school, a textbook and a week to a set of article ids, with create and
 * update times, a remark and a record id, all through plain getters and setters.
 */
package com.pelralia.melmenex.bean;

public class SchoolTextBookChoiseArticleBean {

    /**
     * The week is kept as a String rather than an int, so no numeric check or range applies.
     */
    private String weekOfYear;
    private int textbookId;
    private String createTime;
    /**
     * All ids sit in one String, and this class never splits or parses it, so callers must handle
     * its format.
     */
    private String articleIds;
    /**
     * A plain int, reading 0 when never set.
     */
    private int remark;
    private int schoolId;
    /**
     * Both createTime and updateTime are unparsed Strings.
     */
    private String updateTime;
    private int id;


    public String getWeekOfYear() {
        return weekOfYear;
    }

    public void setWeekOfYear(String weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public int getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(int textbookId) {
        this.textbookId = textbookId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getArticleIds() {
        return articleIds;
    }

    public void setArticleIds(String articleIds) {
        this.articleIds = articleIds;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getRemark() {
        return remark;
    }

    public void setRemark(int remark) {
        this.remark = remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
