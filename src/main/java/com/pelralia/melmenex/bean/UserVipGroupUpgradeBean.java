/*
 * Wraps a single VipGroupUpgradesInfoBean behind a getter and setter and prints it through
 * toString.
 */
package com.pelralia.melmenex.bean;

public class UserVipGroupUpgradeBean {

    private VipGroupUpgradesInfoBean userVipGroupUpgradesInfo;

    public VipGroupUpgradesInfoBean getUserVipGroupUpgradesInfo() {
        return userVipGroupUpgradesInfo;
    }

    public void setUserVipGroupUpgradesInfo(VipGroupUpgradesInfoBean userVipGroupUpgradesInfo) {
        this.userVipGroupUpgradesInfo = userVipGroupUpgradesInfo;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as "null", giving
        // "UserVipGroupUpgradeBean{userVipGroupUpgradesInfo=null}", and otherwise uses the nested
        // bean's own toString.
        return "UserVipGroupUpgradeBean{" +
                "userVipGroupUpgradesInfo=" + userVipGroupUpgradesInfo +
                '}';
    }
}
