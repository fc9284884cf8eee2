/*
 * Holds a segment number, a list of image URLs, background and user image URL strings and a
 * remaining count. It can be built empty and filled through setters, or read in one step from a
 * fastjson JSONObject.
 */
package com.pelralia.melmenex.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class Decorate {
    private int segment;
    private List<String> imageUrls;
    private String backImageUrl;
    private String userImageUrl;
    private int surplusCount;

    public Decorate() {
    }

    /**
     * Calling this with a null jsonObject throws NullPointerException at the first read.
     */
    public Decorate(JSONObject jsonObject) {
        // getIntValue yields 0 for a missing or null key, so absent segment and surplusCount
        // values read as 0.
        segment = jsonObject.getIntValue("segment");
        // Turns the JSONArray into a List<String> by writing it to JSON text and parsing that text
        // back with String as the element type.
        imageUrls = JSONObject.parseArray(JSONObject.toJSONString(jsonObject.getJSONArray("imageUrls")), String.class);
        // getString returns null when a key is absent, so either URL field may be null.
        backImageUrl = jsonObject.getString("backImageUrl");
        userImageUrl = jsonObject.getString("userImageUrl");
        surplusCount = jsonObject.getIntValue("surplusCount");
    }

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }
}
