/*
 * Holds one shipment's source and target places, its waybill number and its route info list, with
 * plain getters and setters; this class does not order the route entries.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

public class LogisticsData {
    private String sourcePlace;
    private String targetPlace;

    private String mailNo;//运单号
    private List<LogisticsBean> routeInfoList;//物流信息

    public String getSourcePlace() {
        return sourcePlace;
    }

    public void setSourcePlace(String sourcePlace) {
        this.sourcePlace = sourcePlace;
    }

    public String getTargetPlace() {
        return targetPlace;
    }

    public void setTargetPlace(String targetPlace) {
        this.targetPlace = targetPlace;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    /**
     * Returns the held list itself, or null if it was never set.
     */
    public List<LogisticsBean> getRouteInfoList() {
        return routeInfoList;
    }

    public void setRouteInfoList(List<LogisticsBean> routeInfoList) {
        this.routeInfoList = routeInfoList;
    }
}
