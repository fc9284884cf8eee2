/*
 * Holds one time-zone choice with an int id and three strings: country, city and zone code. All
 * are set and read through plain accessors with no parsing or validation.
 */
package com.pelralia.melmenex.bean;

/**
 * 时区(城市)。
 */
public class TimeZoneBean {
    private int id;
    private String zoneCountry;
    private String zoneCity;
    private String zoneCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZoneCountry() {
        return zoneCountry;
    }

    public void setZoneCountry(String zoneCountry) {
        this.zoneCountry = zoneCountry;
    }

    public String getZoneCity() {
        return zoneCity;
    }

    public void setZoneCity(String zoneCity) {
        this.zoneCity = zoneCity;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

}
