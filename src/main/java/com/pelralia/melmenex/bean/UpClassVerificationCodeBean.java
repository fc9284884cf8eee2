/*
 * Carries two strings, qrCode and smallPostUrl, set through the two-argument constructor or the
 * setters; neither field is checked or changed on the way in or out.
 */
package com.pelralia.melmenex.bean;

public class UpClassVerificationCodeBean {
    private String qrCode;

    public UpClassVerificationCodeBean() {
    }

    @Override
    public String toString() {
        // Both fields are printed inside quotes, so a field that was never set shows as 'null'
        // rather than throwing.
        return "UpClassVerificationCodeBean{" +
                "qrCode='" + qrCode + '\'' +
                ", smallPostUrl='" + smallPostUrl + '\'' +
                '}';
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSmallPostUrl() {
        return smallPostUrl;
    }

    public void setSmallPostUrl(String smallPostUrl) {
        this.smallPostUrl = smallPostUrl;
    }

    private String smallPostUrl;

    public UpClassVerificationCodeBean(String qrCode, String smallPostUrl) {
        this.qrCode = qrCode;
        this.smallPostUrl = smallPostUrl;
    }
}
