/*
 * Holds find-word practice data as a list of PageBean entries. Each entry pairs a target word with
 * its phonetic text, a list of other strings and an audio address.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 找字练习：page 为每页练习。
 */
public class FindWordBean {
    /**
     * Declared as ArrayList, so the setter needs that concrete type; the getter hands back the
     * same list, so edits to it change this bean.
     */
    private ArrayList<PageBean> page;

    public ArrayList<PageBean> getPage() {
        return page;
    }

    public void setPage(ArrayList<PageBean> page) {
        this.page = page;
    }


    /**
     * Static nested, so pages can be built without an enclosing FindWordBean; id reads 0 when
     * unset.
     */
    public static class PageBean {
        private int id;
        private String word;
        private String phonetic;
        private List<String> other;  // 干扰字
        private String promptAudioNew;  // 老师的音频讲解

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public List<String> getOther() {
            return other;
        }

        public void setOther(List<String> other) {
            this.other = other;
        }

        public String getPromptAudioNew() {
            return promptAudioNew;
        }

        public void setPromptAudioNew(String promptAudioNew) {
            this.promptAudioNew = promptAudioNew;
        }

    }
}
