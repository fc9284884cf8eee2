/*
 * Stores one account's identity and display data plus a LoginType; every field is a nullable
 * reference set through its own setter.
 */
package com.pelralia.melmenex.bean;

/**
 * 本机登录过的账号（账号切换列表用）
 */
public class LoginAccount {

    /**
     * 登录方式
     */
    public enum LoginType {
        /**
         * Four constants; a switch over getLoginType() must handle each, and a null loginType (the
         * default) makes such a switch throw NullPointerException.
         */
        PHONE, WX, SCHOOL, KINDERGARTEN
    }

    /**
     * Ids are kept as Strings, so compare them with equals rather than ==.
     */
    private String userId;
    private String accountId;
    private String phone;
    private String nickname;
    private String headImgUrl;
    private String schoolAccount;
    private LoginType loginType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getSchoolAccount() {
        return schoolAccount;
    }

    public void setSchoolAccount(String schoolAccount) {
        this.schoolAccount = schoolAccount;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }
}
