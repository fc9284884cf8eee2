package com.pelralia.melmenex.bean;

/**
 * 阅读报告里某类文章的阅读次数。
 */
public class ReadArticleBean {
    private int readNum;

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

}
