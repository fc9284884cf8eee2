/*
 * Wraps a single word String, which is null until setWord is called.
 */
package com.pelralia.melmenex.bean;

/**
 * 作业生字。
 */
public class NewWord {
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
