/*
 * A data holder for a full article detail. ContentBean gives one page an illustration string, a
 * lead-reading audio string and its sentence as a list of Word. articleFontStyle maps String keys
 * to lists of FontStyleBean, and MisReadDetailMap holds an index, word, link and time. Counts are
 * primitive ints that default to 0, while lists, maps and objects stay null until set.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文章(绘本)详情。content 为逐页内容；misreadDetailMap 为误读详情(fastjson 的 JSONObject 列表)。
 */
public class ArticleDetail {
    private int id;
    private String title;
    private String cover;
    private String babyName;
    private int age;
    /**
     * A single GrowRecordBean object, null when absent.
     */
    private GrowRecordBean growRecord;
    /**
     * Pages in list order; null until set, unlike the int counts below, which read 0.
     */
    private List<ContentBean> content;
    private String copyrightText;
    /**
     * Keyed by String; each value is an ArrayList of FontStyleBean, so one key can carry several
     * styles.
     */
    private Map<String, ArrayList<FontStyleBean>> articleFontStyle;
    /**
     * Typed as List<Object>, so elements must be cast before use; it is separate from the
     * MisReadDetailMap type declared below.
     */
    private List<Object> misreadDetailMap;
    private int wordNum;
    private int newWordNum;
    /**
     * wordNum, newWordNum and unKnowNum are independent ints; none is derived from the others
     * here.
     */
    private int unKnowNum;
    private String question;
    /**
     * showMode and soundEndPageUiType are plain int codes that read 0 when not set.
     */
    private int showMode;
    private int soundEndPageUiType;
    private String sourceVersion;
    /**
     * introduce1 and introduce2 are two separate Word lists, with the same element type as a
     * page's sentence.
     */
    private List<Word> introduce1;
    private List<Word> introduce2;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public GrowRecordBean getGrowRecord() {
        return growRecord;
    }

    public void setGrowRecord(GrowRecordBean growRecord) {
        this.growRecord = growRecord;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public String getCopyrightText() {
        return copyrightText;
    }

    public void setCopyrightText(String copyrightText) {
        this.copyrightText = copyrightText;
    }

    public Map<String, ArrayList<FontStyleBean>> getArticleFontStyle() {
        return articleFontStyle;
    }

    public void setArticleFontStyle(Map<String, ArrayList<FontStyleBean>> articleFontStyle) {
        this.articleFontStyle = articleFontStyle;
    }

    public List<Object> getMisreadDetailMap() {
        return misreadDetailMap;
    }

    public void setMisreadDetailMap(List<Object> misreadDetailMap) {
        this.misreadDetailMap = misreadDetailMap;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getNewWordNum() {
        return newWordNum;
    }

    public void setNewWordNum(int newWordNum) {
        this.newWordNum = newWordNum;
    }

    public int getUnKnowNum() {
        return unKnowNum;
    }

    public void setUnKnowNum(int unKnowNum) {
        this.unKnowNum = unKnowNum;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getShowMode() {
        return showMode;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public int getSoundEndPageUiType() {
        return soundEndPageUiType;
    }

    public void setSoundEndPageUiType(int soundEndPageUiType) {
        this.soundEndPageUiType = soundEndPageUiType;
    }

    public String getSourceVersion() {
        return sourceVersion;
    }

    public void setSourceVersion(String sourceVersion) {
        this.sourceVersion = sourceVersion;
    }

    public List<Word> getIntroduce1() {
        return introduce1;
    }

    public void setIntroduce1(List<Word> introduce1) {
        this.introduce1 = introduce1;
    }

    public List<Word> getIntroduce2() {
        return introduce2;
    }

    public void setIntroduce2(List<Word> introduce2) {
        this.introduce2 = introduce2;
    }


    /**
     * One page of content; its sentence uses Word elements, the same type as introduce1 and
     * introduce2.
     */
    public static class ContentBean {
        private String illustration;
        private String leadReadAudioNew;
        /**
         * The page's words in order; null until set.
         */
        private List<Word> sentence;

        public String getIllustration() {
            return illustration;
        }

        public void setIllustration(String illustration) {
            this.illustration = illustration;
        }

        public String getLeadReadAudioNew() {
            return leadReadAudioNew;
        }

        public void setLeadReadAudioNew(String leadReadAudioNew) {
            this.leadReadAudioNew = leadReadAudioNew;
        }

        public List<Word> getSentence() {
            return sentence;
        }

        public void setSentence(List<Word> sentence) {
            this.sentence = sentence;
        }


        /**
         * 一页中的一句(字列表)。
         */
        public static class SentenceBean {
        }
    }

    /**
     * One misreading entry: index is an int that defaults to 0, while word, link and time are
     * Strings.
     */
    public static class MisReadDetailMap {
        private int index;
        private String word;
        private String link;
        /**
         * time is kept as text and is not parsed into a number or date here.
         */
        private String time;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }
}
