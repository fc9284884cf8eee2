package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 找字练习：page 为每页练习。
 */
public class FindWordBean {
    private ArrayList<PageBean> page;

    public ArrayList<PageBean> getPage() {
        return page;
    }

    public void setPage(ArrayList<PageBean> page) {
        this.page = page;
    }


    public static class PageBean {
        private String promptAudioNew;  // 老师的音频讲解

        public String getPromptAudioNew() {
            return promptAudioNew;
        }

        public void setPromptAudioNew(String promptAudioNew) {
            this.promptAudioNew = promptAudioNew;
        }

    }
}
