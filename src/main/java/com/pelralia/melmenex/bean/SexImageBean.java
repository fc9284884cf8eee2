/*
 * One avatar choice: an image string, an int sex code, and a click flag exposed as getClick()
 * rather than isClick().
 */
package com.pelralia.melmenex.bean;

/**
 * 注册时可选的性别头像。
 */
public class SexImageBean {
    private String img;
    private int sex;
    private boolean click;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean getClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

}
