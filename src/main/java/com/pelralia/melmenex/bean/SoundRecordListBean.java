/*
 * Pairs a list of sound-record entries with one article object, through plain getters and setters.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance succeeds only if NameSoundRecordListBean and NameArticleBean,
 * which sit inside the list and field, are themselves Serializable.
 */
public class SoundRecordListBean implements Serializable {
    private ArrayList<NameSoundRecordListBean> soundRecordList;
    private NameArticleBean article;

    public ArrayList<NameSoundRecordListBean> getSoundRecordList() {
        return soundRecordList;
    }

    public void setSoundRecordList(ArrayList<NameSoundRecordListBean> soundRecordList) {
        this.soundRecordList = soundRecordList;
    }

    public NameArticleBean getArticle() {
        return article;
    }

    public void setArticle(NameArticleBean article) {
        this.article = article;
    }
}
