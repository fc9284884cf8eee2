/*
 * Holds details of a registration teacher, namely a QR code string, a teacher name, a trial class
 * day count and an account string, through plain getters and setters.
 */
package com.pelralia.melmenex.bean;

public class RegTeacherBean {

    private String qrCode;
    private String teacherName;
    /**
     * An int that reads 0 when never set, so 0 cannot tell an unset value from a real zero days.
     */
    private int trialClassDays;
    private String wechatAccount;

    public String getWechatAccount() {
        return wechatAccount;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getTrialClassDays() {
        return trialClassDays;
    }

    public void setTrialClassDays(int trialClassDays) {
        this.trialClassDays = trialClassDays;
    }
}
