/*
 * A holder that pairs a question title with its ordered list of CommonDetailBean segments.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题：question 为标题，contentObj 为详情段落。
 */
public class CommonQuestionData {
    private String question;
    /**
     * An ArrayList, null until set; each element decides for itself whether it is text or an
     * image.
     */
    private ArrayList<CommonDetailBean> contentObj;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public ArrayList<CommonDetailBean> getContentObj() {
        return contentObj;
    }

    public void setContentObj(ArrayList<CommonDetailBean> contentObj) {
        this.contentObj = contentObj;
    }

}
