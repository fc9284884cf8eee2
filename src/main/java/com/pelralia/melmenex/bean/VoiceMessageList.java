/*
 * Holds a list of VoiceMessageListBean entries with a groupType, an sid, a total unread count, a
 * daomeigouDays list of Integers and an ifPopUpWindow int. Each is only stored and returned.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

public class VoiceMessageList {

    private String groupType;
    /**
     * Kept by reference: the getter returns the stored list itself, so caller changes to it show
     * up here.
     */
    private List<VoiceMessageListBean> userGet;

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupType() {
        return groupType;
    }

    public List<VoiceMessageListBean> getUserGet() {
        return userGet;
    }

    public void setUserGet(List<VoiceMessageListBean> userGet) {
        this.userGet = userGet;
    }

    private String sid;
    /**
     * Stored on its own, never summed from userGet, so it can differ from any count over those
     * entries.
     */
    private int unReadNumAll;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUnReadNumAll(int unReadNumAll) {
        this.unReadNumAll = unReadNumAll;
    }

    public int getUnReadNumAll() {
        return unReadNumAll;
    }


    /**
     * The list may hold null elements, since it is typed Integer, and unboxing one to int would
     * throw a NullPointerException.
     */
    private List<Integer> daomeigouDays;
    private int ifPopUpWindow;

    public List<Integer> getDaomeigouDays() {
        return daomeigouDays;
    }

    public void setDaomeigouDays(List<Integer> daomeigouDays) {
        this.daomeigouDays = daomeigouDays;
    }

    public int getIfPopUpWindow() {
        return ifPopUpWindow;
    }

    public void setIfPopUpWindow(int ifPopUpWindow) {
        this.ifPopUpWindow = ifPopUpWindow;
    }
}
