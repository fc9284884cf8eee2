/*
 * Holds one poem entry: text and audio addresses, author, dynasty, cover, title, poetry type, hot
 * and lock flags, and an optional nested classification with a name and an image. Each accessor
 * reads or writes one field directly. The New and original variants of addressUrl and titleAudio
 * are independent fields, so setting one leaves the other unchanged.
 */
package com.pelralia.melmenex.bean;

public class PoemBean {
    private String addressUrl;
    private String addressUrlNew;
    private String author;
    private String cover;
    private String dynasty;
    /**
     * Boxed, so hot can be null. Boolean.TRUE.equals(getHot()) treats null as false, while
     * unboxing it to a boolean throws.
     */
    private Boolean hot;
    private int id;
    /**
     * Same three-state rule as hot: an unset lock reads null, not false.
     */
    private Boolean lock;
    private String title;
    private String poetryType;//诗词类型
    private String titleAudio;
    private String titleAudioNew;

    public String getAddressUrlNew() {
        return addressUrlNew;
    }

    public void setAddressUrlNew(String addressUrlNew) {
        this.addressUrlNew = addressUrlNew;
    }

    public String getTitleAudioNew() {
        return titleAudioNew;
    }

    public void setTitleAudioNew(String titleAudioNew) {
        this.titleAudioNew = titleAudioNew;
    }

    public void setTitleAudio(String titleAudio) {
        this.titleAudio = titleAudio;
    }

    public String getTitleAudio() {
        return titleAudio;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDynasty() {
        return dynasty;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public Boolean getHot() {
        return hot;
    }

    public void setHot(Boolean hot) {
        this.hot = hot;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getLock() {
        return lock;
    }

    public void setLock(Boolean lock) {
        this.lock = lock;
    }

    public String getPoetryType() {
        return poetryType;
    }

    public void setPoetryType(String poetryType) {
        this.poetryType = poetryType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Classification the poem belongs to; null when the server sends none.
     */
    private PoemClassify poemClassify;

    public PoemClassify getPoemClassify() {
        return poemClassify;
    }

    public void setPoemClassify(PoemClassify poemClassify) {
        this.poemClassify = poemClassify;
    }

    /**
     * 诗词分类：资源页卡片显示分类名称和分类图片。
     */
    public static class PoemClassify {
        /**
         * The class is static, so it can be built without a PoemBean instance. name and image stay
         * null until set.
         */
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
