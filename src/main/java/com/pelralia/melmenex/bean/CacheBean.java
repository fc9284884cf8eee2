/*
 * A holder for preload data: a list of image address strings and a list of WordBean entries, both
 * null until set.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘本预加载缓存：imageArray 为插图地址，wordArray 为生字。
 */
public class CacheBean {
    /**
     * Declared as ArrayList rather than List, so the setters take that concrete type.
     */
    private ArrayList<String> imageArray;
    private ArrayList<WordBean> wordArray;

    public ArrayList<String> getImageArray() {
        return imageArray;
    }

    public void setImageArray(ArrayList<String> imageArray) {
        this.imageArray = imageArray;
    }

    public ArrayList<WordBean> getWordArray() {
        return wordArray;
    }

    public void setWordArray(ArrayList<WordBean> wordArray) {
        this.wordArray = wordArray;
    }

}
