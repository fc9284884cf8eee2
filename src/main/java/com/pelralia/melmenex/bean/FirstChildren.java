/*
 * Pairs a textbook name with the SecondChildren entries nested under it; the children getter
 * returns the stored list, which is null until set.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材目录第一级。
 */
public class FirstChildren {
    private String textbookName;
    /**
     * Concrete ArrayList type, so callers must pass an ArrayList.
     */
    private ArrayList<SecondChildren> children;

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public ArrayList<SecondChildren> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<SecondChildren> children) {
        this.children = children;
    }

}
