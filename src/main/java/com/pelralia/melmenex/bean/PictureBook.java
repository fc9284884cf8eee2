/*
 * Holds picture-book entries already split into six lists, plus a type code and a completion flag.
 * The class does no grouping itself: each list is filled by its own setter. Nothing stops one
 * PictureListBean from appearing in several lists, and nothing ties the lists to type. Every list
 * stays null until set.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

public class PictureBook {
    private List<PictureListBean> oneStarList;
    private List<PictureListBean> twoStarList;
    private List<PictureListBean> threeStarList;
    private List<PictureListBean> oneToTenList;
    private List<PictureListBean> zeroList;
    private List<PictureListBean> tenList;
    private int type;
    /**
     * Boxed Boolean, so it may be null. A check such as if (getHasCompleted()) unboxes it and
     * throws NullPointerException in that case.
     */
    private Boolean hasCompleted;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PictureListBean> getOneToTenList() {
        return oneToTenList;
    }

    public void setOneToTenList(List<PictureListBean> oneToTenList) {
        this.oneToTenList = oneToTenList;
    }

    public List<PictureListBean> getZeroList() {
        return zeroList;
    }

    public void setZeroList(List<PictureListBean> zeroList) {
        this.zeroList = zeroList;
    }

    public List<PictureListBean> getTenList() {
        return tenList;
    }

    public void setTenList(List<PictureListBean> tenList) {
        this.tenList = tenList;
    }

    public List<PictureListBean> getOneStarList() {
        return oneStarList;
    }

    public void setOneStarList(List<PictureListBean> oneStarList) {
        this.oneStarList = oneStarList;
    }

    public List<PictureListBean> getTwoStarList() {
        return twoStarList;
    }

    public void setTwoStarList(List<PictureListBean> twoStarList) {
        this.twoStarList = twoStarList;
    }

    public List<PictureListBean> getThreeStarList() {
        return threeStarList;
    }

    public void setThreeStarList(List<PictureListBean> threeStarList) {
        this.threeStarList = threeStarList;
    }

    public Boolean getHasCompleted() {
        return hasCompleted;
    }

    public void setHasCompleted(Boolean hasCompleted) {
        this.hasCompleted = hasCompleted;
    }
}
