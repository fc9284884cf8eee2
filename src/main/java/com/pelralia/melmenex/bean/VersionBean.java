/*
 * Holds one version record: version, platform, brand and system-version bounds as Strings, an
 * update text, and three int update settings. Nothing here compares versions or decides whether an
 * update applies; it only stores what it is given.
 */
package com.pelralia.melmenex.bean;

public class VersionBean {
    /**
     * Versions are text, so comparing them with String.compareTo would put "1.10" before "1.9";
     * nothing here parses them into numbers.
     */
    private String appVersion;  //版本号
    private String platform;//平台
    private String brand;//品牌
    private String minSystemVersion;//远系统最小版本
    private String maxSystemVersion;//远系统最大版本
    /**
     * These three ints default to 0 when unset, and nothing here limits them to 0 or 1.
     */
    private int redPointUpdate;//是否显示红点
    /**
     * Stored as given, with no length limit or formatting.
     */
    private String updateInfo;
    private int forceUpdate;
    private int alertUpdate;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMinSystemVersion() {
        return minSystemVersion;
    }

    public void setMinSystemVersion(String minSystemVersion) {
        this.minSystemVersion = minSystemVersion;
    }

    public String getMaxSystemVersion() {
        return maxSystemVersion;
    }

    public void setMaxSystemVersion(String maxSystemVersion) {
        this.maxSystemVersion = maxSystemVersion;
    }

    public int getRedPointUpdate() {
        return redPointUpdate;
    }

    public void setRedPointUpdate(int redPointUpdate) {
        this.redPointUpdate = redPointUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * The setter comes before its getter here; both work on alertUpdate only.
     */
    public void setAlertUpdate(int alertUpdate) {
        this.alertUpdate = alertUpdate;
    }

    public int getAlertUpdate() {
        return alertUpdate;
    }
}
