/*
 * Pairs an int named imageName with a banner name string. The int reads 0 and the name reads null
 * until each is set.
 */
package com.pelralia.melmenex.bean;

public class BannerBean {
    private int imageName;
    private String bannerName;

    public int getImageName() {
        return imageName;
    }

    public void setImageName(int imageName) {
        this.imageName = imageName;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }
}
