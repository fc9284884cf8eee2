/*
 * Wraps one QMUI tab and stores a text badge next to it that the QMUI tab cannot draw. Every badge
 * change is passed to the wrapped tab. Each setter except setSignText clears the stored text, so
 * getSignText returns non-null only while the most recent badge call was setSignText with a
 * non-null text.
 */
package com.pelralia.melmenex.view.tab;

import com.qmuiteam.qmui.widget.tab.QMUITab;

/**
 * 首页底部的一个 tab：包装 QMUI 的 QMUITab，角标可以是红点、数字或文字。
 * QMUI 的 tab 只能画红点和数字，文字角标以红点显示，文字可由 getSignText 取得。
 */
public class MyQMUITab {

    final QMUITab tab;
    private String signText;

    MyQMUITab(QMUITab tab) {
        this.tab = tab;
    }

    public CharSequence getText() {
        return tab.getText();
    }

    public void setRedPoint() {
        signText = null;
        tab.setRedPoint();
    }

    public void setSignCount(int count) {
        signText = null;
        tab.setSignCount(count);
    }

    public int getSignCount() {
        return tab.getSignCount();
    }

    public void setSignText(String text) {
        signText = text;
        tab.setRedPoint();
    }

    public String getSignText() {
        return signText;
    }

    public boolean isRedPointShowing() {
        return tab.isRedPointShowing();
    }

    public void clearSignCountOrRedPoint() {
        signText = null;
        tab.clearSignCountOrRedPoint();
    }
}
