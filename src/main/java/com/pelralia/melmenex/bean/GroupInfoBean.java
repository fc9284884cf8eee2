/*
 * Bundles a lower and an upper id with a label for each end. The two ids are set independently, so
 * their order is whatever the caller supplies.
 */
package com.pelralia.melmenex.bean;

/**
 * 称号等级分组。
 */
public class GroupInfoBean {
    private int minId;
    private int maxId;
    /**
     * Labels are Strings independent of the ids; setting one does not change the other.
     */
    private String minLevelStr;
    private String maxLevelStr;

    public int getMinId() {
        return minId;
    }

    public void setMinId(int minId) {
        this.minId = minId;
    }

    public int getMaxId() {
        return maxId;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public String getMinLevelStr() {
        return minLevelStr;
    }

    public void setMinLevelStr(String minLevelStr) {
        this.minLevelStr = minLevelStr;
    }

    public String getMaxLevelStr() {
        return maxLevelStr;
    }

    public void setMaxLevelStr(String maxLevelStr) {
        this.maxLevelStr = maxLevelStr;
    }

}
