/*
 * Holds one school class with its id, school and class names, and the student's status in it.
 */
package com.pelralia.melmenex.bean;

/**
 * 学校班级。schoolClassStudentStatus 为 "1" 表示已通过。
 */
public class SchoolClass {
    private int id;
    private String schoolName;
    private String className;
    /**
     * Kept as a String, so it has to be compared as text, for example "1".equals(status). A null
     * or other text is not equal to it.
     */
    private String schoolClassStudentStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSchoolClassStudentStatus() {
        return schoolClassStudentStatus;
    }

    public void setSchoolClassStudentStatus(String schoolClassStudentStatus) {
        this.schoolClassStudentStatus = schoolClassStudentStatus;
    }

}
