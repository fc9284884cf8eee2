/*
 * Holds a comprehension report header: report date, avatar, baby name and age, and an ArrayList of
 * AbilityExplainBean entries.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读理解报告。
 */
public class UnderStandBean {
    private String reportDate;
    private String headImg;
    private String babyName;
    private int babyAge;
    /**
     * Passed by reference through its accessors with no copy. It stays null when never set, so
     * callers iterate only after a null check.
     */
    private ArrayList<AbilityExplainBean> abilityExplain;

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getBabyAge() {
        return babyAge;
    }

    public void setBabyAge(int babyAge) {
        this.babyAge = babyAge;
    }

    public ArrayList<AbilityExplainBean> getAbilityExplain() {
        return abilityExplain;
    }

    public void setAbilityExplain(ArrayList<AbilityExplainBean> abilityExplain) {
        this.abilityExplain = abilityExplain;
    }

}
