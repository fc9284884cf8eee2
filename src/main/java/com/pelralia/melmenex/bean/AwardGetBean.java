/*
 * Carries a group flag, false until set, and a string named for a group QR code, both through
 * plain accessors with no checks.
 */
package com.pelralia.melmenex.bean;

public class AwardGetBean {
    private boolean isGroup;
    private String userVipGroupQrCode;

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getUserVipGroupQrCode() {
        return userVipGroupQrCode;
    }

    public void setUserVipGroupQrCode(String userVipGroupQrCode) {
        this.userVipGroupQrCode = userVipGroupQrCode;
    }
}
