/*
 * Wraps an ArrayList of AccountBean; the setter stores the caller's list itself and the getter
 * returns that same list, so later changes are shared.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;

public class UserParentsBindListBean {


    private ArrayList<AccountBean> userParentsBindList;

    public ArrayList<AccountBean> getUserParentsBindList() {
        return userParentsBindList;
    }

    public void setUserParentsBindList(ArrayList<AccountBean> userParentsBindList) {
        this.userParentsBindList = userParentsBindList;
    }
}
