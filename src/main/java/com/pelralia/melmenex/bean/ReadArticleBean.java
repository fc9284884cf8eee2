/*
 * Holds one per-type tally for a reading report: articleType labels the group, and readNum and
 * readTime are plain ints that default to 0 and are stored without checks.
 */
package com.pelralia.melmenex.bean;

/**
 * 阅读报告里某类文章的阅读次数。
 */
public class ReadArticleBean {
    private String articleType;
    private int readNum;
    private int readTime;

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getReadTime() {
        return readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

}
