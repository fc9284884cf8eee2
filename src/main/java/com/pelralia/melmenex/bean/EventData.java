/*
 * Carries an event response: an unread count and a list of EventBean entries, passed through plain
 * accessors.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 事件返回的data
 */

public class EventData {

    /**
     * 未读数量
     */
    private int unreadCount;

    /**
     * 事件数据列表
     */
    private List<EventBean> userActivity;

    /**
     * An int, so it reads 0 rather than null when never set.
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUserActivity(List<EventBean> userActivity) {
        this.userActivity = userActivity;
    }

    public List<EventBean> getUserActivity() {
        return userActivity;
    }
}
