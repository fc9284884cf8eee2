/*
 * Holds reminder data (banner and alert texts, a QR code, user type, VIP group id and link,
 * remaining days and a customer link) through plain getters and setters. isVip derives VIP status
 * from the userType string.
 */
package com.pelralia.melmenex.bean;

public class RemindBean {
    private String qrCode;
    private String bannerText;
    private String alertText;
    /**
     * Stored as a String and compared by exact text in isVip.
     */
    private String userType;
    private int userVipGroupId;//VIP用户群ID
    private String userVipGroupQrCode;//VIP用户群链接
    /**
     * Starts at -1, so a bean whose value was never set reads -1 instead of 0. This lets callers
     * tell an unset value apart from zero remaining days.
     */
    private int restTime = -1;//VIP用户剩余天数
    private String customerLink;

    public String getCustomerLink() {
        return customerLink;
    }

    public void setCustomerLink(String customerLink) {
        this.customerLink = customerLink;
    }

    public int getUserVipGroupId() {
        return userVipGroupId;
    }

    public void setUserVipGroupId(int userVipGroupId) {
        this.userVipGroupId = userVipGroupId;
    }

    public String getUserVipGroupQrCode() {
        return userVipGroupQrCode;
    }

    public void setUserVipGroupQrCode(String userVipGroupQrCode) {
        this.userVipGroupQrCode = userVipGroupQrCode;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * "2".equals(userType) returns false for a null userType without throwing. The match is exact:
     * "2" gives true, while "02" or " 2" give false.
     */
    public boolean isVip() {
        return "2".equals(userType);
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getBannerText() {
        return bannerText;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getAlertText() {
        return alertText;
    }

    public void setAlertText(String alertText) {
        this.alertText = alertText;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }
}
