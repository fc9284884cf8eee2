/*
 * Holds only a school name, as a String that stays null until set.
 */
package com.pelralia.melmenex.bean;

/**
 * 分科(学校)信息。
 */
public class SchoolBean {
    private String schoolName;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

}
