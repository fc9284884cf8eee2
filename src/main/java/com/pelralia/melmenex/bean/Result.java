/*
 * Wraps a single int result returned by the server, which defaults to 0 when the field is absent.
 */
package com.pelralia.melmenex.bean;

/**
 * 提交录音的返回：data 为报告 id。
 */
public class Result {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

}
