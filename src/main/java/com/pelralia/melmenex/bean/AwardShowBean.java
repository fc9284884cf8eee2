/*
 * Holds a single show flag, which stays false until setShow is called.
 */
package com.pelralia.melmenex.bean;

public class AwardShowBean {

    private boolean isShow;

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }
}
