/*
 * A plain data holder for one bound account: phone, role, binding status and bind code, each a
 * String with a getter and a setter.
 */
package com.pelralia.melmenex.bean;

/**
 * 家长绑定的账号。bindStatus 为 "2" 表示已绑定。
 */
public class AccountBean {
    private String phone;
    private String role;
    /**
     * Compared as text; an unset value stays null rather than taking a default.
     */
    private String bindStatus;
    private String bindCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

}
