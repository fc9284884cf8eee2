/*
 * Carries a recipient's name, phone and an address split into province, city, area and detail,
 * with no validation. It implements Serializable, and every field is a String, so instances
 * serialize as they are; adding a field of a non-serializable type would make serialization throw
 * NotSerializableException.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;

/**
 * 礼品收货信息。
 */
public class GiftContactBean implements Serializable {
    private String userName;
    /**
     * Stored as a String, so formatting such as leading zeros is kept exactly as set.
     */
    private String telNumber;
    private String province;
    private String city;
    private String area;
    private String detailAddress;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

}
