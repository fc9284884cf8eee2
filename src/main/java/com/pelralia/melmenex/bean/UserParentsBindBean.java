/*
 * Wraps one AccountBean under userParentsBind, read and written through a single getter and setter
 * with no checks.
 */
package com.pelralia.melmenex.bean;

public class UserParentsBindBean {

    private AccountBean userParentsBind;

    public AccountBean getUserParentsBind() {
        return userParentsBind;
    }

    public void setUserParentsBind(AccountBean userParentsBind) {
        this.userParentsBind = userParentsBind;
    }
}
