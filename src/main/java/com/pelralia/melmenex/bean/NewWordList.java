/*
 * Groups a list of words with two String-keyed maps of videoInfo. All three collections start
 * empty rather than null, so a fresh instance can be iterated or searched without null checks.
 * Each setter replaces the whole collection, and passing null to it brings null back.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewWordList {
    private List<Word> wordSimpleDomains = new ArrayList<>();

    public List<Word> getWordSimpleDomains() {
        return wordSimpleDomains;
    }

    public void setWordSimpleDomains(List<Word> wordSimpleDomains) {
        this.wordSimpleDomains = wordSimpleDomains;
    }

    public Map<String, videoInfo> getWordVideoMap() {
        return wordVideoMap;
    }

    public void setWordVideoMap(Map<String, videoInfo> wordVideoMap) {
        this.wordVideoMap = wordVideoMap;
    }

    private Map<String, videoInfo> wordVideoMap = new HashMap<>();
    private Map<String, videoInfo> meWordVideoMap = new HashMap<>();

    public Map<String, videoInfo> getMeWordVideoMap() {
        return meWordVideoMap;
    }

    public void setMeWordVideoMap(Map<String, videoInfo> meWordVideoMap) {
        this.meWordVideoMap = meWordVideoMap;
    }
}
