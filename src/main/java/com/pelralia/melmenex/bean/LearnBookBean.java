/*
 * Holds four String fields, including two id fields, with no parsing. Splitting, for example
 * "3,7,12" into the ids 3, 7 and 12, is left to callers, and null means the value was never set.
 */
package com.pelralia.melmenex.bean;

/**
 * 教材课时：生字和已认识/不认识的字 id，均为逗号分隔的字符串。
 */
public class LearnBookBean {
    private String pnames;
    private String newWord;
    private String newWordIds;
    private String unKnowWordIds;

    public String getPnames() {
        return pnames;
    }

    public void setPnames(String pnames) {
        this.pnames = pnames;
    }

    public String getNewWord() {
        return newWord;
    }

    public void setNewWord(String newWord) {
        this.newWord = newWord;
    }

    public String getNewWordIds() {
        return newWordIds;
    }

    public void setNewWordIds(String newWordIds) {
        this.newWordIds = newWordIds;
    }

    public String getUnKnowWordIds() {
        return unKnowWordIds;
    }

    public void setUnKnowWordIds(String unKnowWordIds) {
        this.unKnowWordIds = unKnowWordIds;
    }

}
