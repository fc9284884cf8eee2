/*
 * Describes one entry in an album listing: an id, display text, cover and title-audio strings,
 * size and level data, and per-user reading flags. All values pass through plain accessors with no
 * validation. Int fields start at 0 and object fields at null, so for the int fields a missing
 * value cannot be told from a real zero.
 */
package com.pelralia.melmenex.bean;

public class AlbumContentBean {

    private String titleAudio;
    private int id;
    private String cover;
    private String title;
    private String author;
    private String type;
    private int wordNum;
    /**
     * cognitionRate and sortIndex are strings, so arithmetic needs parsing first. If sortIndex is
     * compared as text, "10" sorts before "9".
     */
    private String cognitionRate;
    private String typeText;
    private String articleLevel;
    private String sortIndex;
    private int readStatus;
    private int newWord;
    private int readFlag;
    private int fascinate;
    private String createTime;
    /**
     * A boxed Boolean has three states: true, false, or null when never set. Unboxing a null into
     * a boolean throws NullPointerException.
     */
    private Boolean isNew;

    public void setTitleAudio(String titleAudio) {
        this.titleAudio = titleAudio;
    }

    public String getTitleAudio() {
        return titleAudio;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public String getCognitionRate() {
        return cognitionRate;
    }

    public void setCognitionRate(String cognitionRate) {
        this.cognitionRate = cognitionRate;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getArticleLevel() {
        return articleLevel;
    }

    public void setArticleLevel(String articleLevel) {
        this.articleLevel = articleLevel;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getNewWord() {
        return newWord;
    }

    public void setNewWord(int newWord) {
        this.newWord = newWord;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public int getFascinate() {
        return fascinate;
    }

    public void setFascinate(int fascinate) {
        this.fascinate = fascinate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The accessor pair is named getNew and setNew, not after the field name isNew.
     */
    public Boolean getNew() {
        return isNew;
    }

    /**
     * Assigns the argument as given, so passing null clears the flag back to its unset state.
     */
    public void setNew(Boolean aNew) {
        isNew = aNew;
    }
}
