/*
 * Wraps a list of CheckinEntry items under one data field, with a plain getter and setter.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

public class TaskCheckInDetailBean {

    private List<CheckinEntry> data;

    public List<CheckinEntry> getData() {
        return data;
    }

    public void setData(List<CheckinEntry> data) {
        this.data = data;
    }
}
