/*
 * Second level of a textbook tree: a name plus an ArrayList of ThirdChildren nodes, which is
 * stored by reference and may be null.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材目录第二级。
 */
public class SecondChildren {
    private String textbookName;
    private ArrayList<ThirdChildren> children;

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public ArrayList<ThirdChildren> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ThirdChildren> children) {
        this.children = children;
    }

}
