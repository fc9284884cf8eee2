/*
 * Holds parent-class data: a date and day counter, a last-watch value, group and teacher contact
 * fields, a list of ParentClassBean links, market flags and popup text. Accessors read and write
 * single fields with no checks. toString builds a one-line summary from some of the fields. Ints
 * read 0 and objects read null until set.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

public class ParentClassData {
    private String date;
    private int day;
    private int lastWatch;
    private int groupType;
    private int isAddTeacher;
    private String teacherQrCode;
    private String customerLink;
    /**
     * Stored by reference; toString prints it through the list's own toString, which prints each
     * ParentClassBean in turn.
     */
    private List<ParentClassBean> link;
    private int isMarketUser;
    private int isMarketOrder;
    private String popupText;

    public String getPopupText() {
        return popupText;
    }

    public void setPopupText(String popupText) {
        this.popupText = popupText;
    }

    public int getIsMarketOrder() {
        return isMarketOrder;
    }

    public void setIsMarketOrder(int isMarketOrder) {
        this.isMarketOrder = isMarketOrder;
    }

    public int getIsMarketUser() {
        return isMarketUser;
    }

    public void setIsMarketUser(int isMarketUser) {
        this.isMarketUser = isMarketUser;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setTeacherQrCode(String teacherQrCode) {
        this.teacherQrCode = teacherQrCode;
    }

    public String getTeacherQrCode() {
        return teacherQrCode;
    }

    public void setLastWatch(int lastWatch) {
        this.lastWatch = lastWatch;
    }

    public int getLastWatch() {
        return lastWatch;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<ParentClassBean> getLink() {
        return link;
    }

    public void setLink(List<ParentClassBean> link) {
        this.link = link;
    }

    public String getCustomerLink() {
        return customerLink;
    }

    public void setCustomerLink(String customerLink) {
        this.customerLink = customerLink;
    }

    public int getIsAddTeacher() {
        return isAddTeacher;
    }

    /**
     * Stores the argument as given under the field isAddTeacher, even though the parameter is
     * named addTeacher.
     */
    public void setIsAddTeacher(int addTeacher) {
        isAddTeacher = addTeacher;
    }

    /**
     * Lists only date, day, link, lastWatch, groupType, teacherQrCode and customerLink.
     * isAddTeacher, isMarketUser, isMarketOrder and popupText do not appear in the output. String
     * fields are wrapped in single quotes and a null prints as the word null, so an unset date
     * gives date='null'.
     */
    @Override
    public String toString() {
        return "ParentClassData{" +
                "date='" + date + '\'' +
                ", day=" + day +
                ", link=" + link +
                ", lastWatch=" + lastWatch +
                ", groupType=" + groupType +
                ", teacherQrCode='" + teacherQrCode + '\'' +
                ", customerLink='" + customerLink + '\'' +
                '}';
    }
}
