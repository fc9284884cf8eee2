/*
 * Describes one purchasable item with an id, texts, a type, a current and a previous price and a
 * month count. Every field is a primitive or a String, which keeps the Serializable contract
 * satisfied.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;

/**
 * 商品。price / oldPrice 单位为元，useMonth 为会员月数。
 */
public class Goods implements Serializable {
    private int id;
    private String goodsTitle;
    private String goodsDetails;
    /**
     * A free-form String; no constants restrict its values here.
     */
    private String goodsType;
    /**
     * A float, so a price such as 19.9 is held as the nearest float value; round when displaying
     * or comparing.
     */
    private float price;
    private float oldPrice;
    /**
     * Reads 0 when never set.
     */
    private int useMonth;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getUseMonth() {
        return useMonth;
    }

    public void setUseMonth(int useMonth) {
        this.useMonth = useMonth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
