/*
 * Ties one date string to a list of integer check-in values. The list is kept by reference, and
 * its boxed elements may be null.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

public class CheckinEntry {
    private String checkinDataDate;
    private List<Integer> checkinData;

    public String getCheckinDataDate() {
        return checkinDataDate;
    }

    public void setCheckinDataDate(String checkinDataDate) {
        this.checkinDataDate = checkinDataDate;
    }

    public List<Integer> getCheckinData() {
        return checkinData;
    }

    public void setCheckinData(List<Integer> checkinData) {
        this.checkinData = checkinData;
    }
}
