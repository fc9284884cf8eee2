/*
 * Serializable wrapper around one ArrayList of BackgroundVideoBean items. The list is kept by
 * reference and serializes only if its elements are serializable too.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BackgroundStoryVoice implements Serializable{

    private ArrayList<BackgroundVideoBean> backgroundStoryVoice;

    public ArrayList<BackgroundVideoBean> getBackgroundStoryVoice() {
        return backgroundStoryVoice;
    }

    public void setBackgroundStoryVoice(ArrayList<BackgroundVideoBean> backgroundStoryVoice) {
        this.backgroundStoryVoice = backgroundStoryVoice;
    }
}
