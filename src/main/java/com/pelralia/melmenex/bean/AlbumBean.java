/*
 * A serializable data holder for one album: id, title, title audio, image and completion flag,
 * read and written through getters and setters.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;

/**
 * 国学经典专辑。isFinish 为 0 表示未完结。
 */
public class AlbumBean implements Serializable {
    /**
     * Primitive ints default to 0 when not set.
     */
    private int id;
    private String title;
    private String titleAudio;
    private String image;
    /**
     * An int here, so the unfinished value is the number 0, and a missing value also reads as 0.
     */
    private int isFinish;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleAudio() {
        return titleAudio;
    }

    public void setTitleAudio(String titleAudio) {
        this.titleAudio = titleAudio;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

}
