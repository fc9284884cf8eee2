/*
 * Plain holder of three strings, named for a QR code, a teacher name and a chat account. None of
 * them is checked, so each reads null until its setter runs.
 */
package com.pelralia.melmenex.bean;

public class ClassPerson {

    private String qrCode;
    private String teacherName;
    private String wechatAccount;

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

    public String getWechatAccount() {
        return wechatAccount;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }
}
