/*
 * Holds one reading-comprehension question: its text and audio, answer options, the index of the
 * right option, and an explanation, all set and read through plain accessors.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 阅读理解题。investigateType 为 "choise" 时是选择题；answerIndex 为正确答案序号。
 */
public class QuestionBean {
    private int id;
    private int articleId;
    private String question;
    private String questionRadio;
    /**
     * The getters and setters pass the list reference straight through, with no copy, so a caller
     * that edits a returned list changes this bean.
     */
    private List<String> answerList;
    private List<String> answerRadioList;
    /**
     * Defaults to 0 when unset, which is the same as a real first position, so an absent value
     * cannot be told apart from index 0. Nothing here checks it against answerList's size.
     */
    private int answerIndex;
    private String investigate;
    /**
     * Compared as text, so a check against it must use equals on the String, and a null value
     * matches no type.
     */
    private String investigateType;
    private String articleExplain;
    private String explainRadio;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionRadio() {
        return questionRadio;
    }

    public void setQuestionRadio(String questionRadio) {
        this.questionRadio = questionRadio;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList;
    }

    public List<String> getAnswerRadioList() {
        return answerRadioList;
    }

    public void setAnswerRadioList(List<String> answerRadioList) {
        this.answerRadioList = answerRadioList;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    public String getInvestigate() {
        return investigate;
    }

    public void setInvestigate(String investigate) {
        this.investigate = investigate;
    }

    public String getInvestigateType() {
        return investigateType;
    }

    public void setInvestigateType(String investigateType) {
        this.investigateType = investigateType;
    }

    public String getArticleExplain() {
        return articleExplain;
    }

    public void setArticleExplain(String articleExplain) {
        this.articleExplain = articleExplain;
    }

    public String getExplainRadio() {
        return explainRadio;
    }

    public void setExplainRadio(String explainRadio) {
        this.explainRadio = explainRadio;
    }

}
