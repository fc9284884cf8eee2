/*
 * Holds one class-upgrade activity: an id, an int flag, content text, and start and end times kept
 * as strings, all with plain getters and setters and no checks.
 */
package com.pelralia.melmenex.bean;

/**
 * 升班活动信息。isUpgrades 为 1 表示已升班。
 */
public class VipGroupUpgradesInfoBean {
    private int id;
    /**
     * Only 1 has a stated meaning. An unset field reads 0, the same as any other non-1 value, so
     * test with == 1.
     */
    private int isUpgrades;
    private String content;
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsUpgrades() {
        return isUpgrades;
    }

    public void setIsUpgrades(int isUpgrades) {
        this.isUpgrades = isUpgrades;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
