/*
 * One tracking step with a time, a remark and a route status, all Strings kept exactly as set;
 * ordering several steps by acceptTime requires parsing it first.
 */
package com.pelralia.melmenex.bean;

/**
 * 物流轨迹的一条。
 */
public class LogisticsBean {
    private String acceptTime;
    private String remark;
    private String routeStatus;

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRouteStatus() {
        return routeStatus;
    }

    public void setRouteStatus(String routeStatus) {
        this.routeStatus = routeStatus;
    }

}
