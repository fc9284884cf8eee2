/*
 * Third level of a textbook tree: a name plus an ArrayList of FourChildren nodes, which is stored
 * by reference and may be null.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材目录第三级。
 */
public class ThirdChildren {
    private String textbookName;
    private ArrayList<FourChildren> children;

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public ArrayList<FourChildren> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<FourChildren> children) {
        this.children = children;
    }

}
