/*
 * Holds only a textbook name and, unlike FirstChildren, has no child list.
 */
package com.pelralia.melmenex.bean;

/**
 * 教材目录第四级。
 */
public class FourChildren {
    private String textbookName;

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

}
