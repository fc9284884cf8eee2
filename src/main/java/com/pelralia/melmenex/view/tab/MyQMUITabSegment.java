/*
 * Fills this FrameLayout with one QMUITabSegment in fixed mode and keeps a list of wrapper tabs in
 * the same order as the segment's tabs. Tabs are made through tabBuilder and are added or replaced
 * here so the two lists stay aligned. Selection, ViewPager paging, data refresh and listeners are
 * passed straight to the segment.
 */
package com.pelralia.melmenex.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部 tab 栏：内部是 QMUI 的 QMUITabSegment（负责绘制、选中与 ViewPager 联动），
 * tab 用 {@link MyQMUITab}（可带文字角标）
 */
public class MyQMUITabSegment extends FrameLayout {

    private final QMUITabSegment segment;
    /**
     * Index i in this list matches index i in the segment only while tabs change through addTab
     * and replaceTab alone.
     */
    private final List<MyQMUITab> tabs = new ArrayList<>();

    /**
     * Declares no methods of its own, so any implementation of it is also the QMUI listener type
     * the segment accepts.
     */
    public interface OnTabSelectedListener extends QMUIBasicTabSegment.OnTabSelectedListener {
    }

    public MyQMUITabSegment(Context context) {
        this(context, null);
    }

    public MyQMUITabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyQMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        segment = new QMUITabSegment(context);
        segment.setMode(QMUIBasicTabSegment.MODE_FIXED);
        addView(segment, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 以本 tab 栏的默认设置新建 builder
     */
    public QMUITabBuilder tabBuilder() {
        return new QMUITabBuilder(segment.tabBuilder());
    }

    public MyQMUITabSegment addTab(MyQMUITab tab) {
        tabs.add(tab);
        segment.addTab(tab.tab);
        return this;
    }

    public MyQMUITab getTab(int index) {
        // An out-of-range index, for example -1 or getTabCount(), returns null instead of
        // throwing.
        if (index < 0 || index >= tabs.size()) {
            return null;
        }
        return tabs.get(index);
    }

    public void replaceTab(int index, MyQMUITab tab) {
        // A bad index or a null tab leaves both lists untouched. Otherwise the wrapper list and
        // the segment both receive the new tab at the same index.
        if (index < 0 || index >= tabs.size() || tab == null) {
            return;
        }
        tabs.set(index, tab);
        segment.replaceTab(index, tab.tab);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void notifyDataChanged() {
        segment.notifyDataChanged();
    }

    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        segment.setupWithViewPager(viewPager, useAdapterTitle);
    }

    public void selectTab(int index) {
        segment.selectTab(index);
    }

    public int getSelectedIndex() {
        return segment.getSelectedIndex();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        segment.addOnTabSelectedListener(listener);
    }

    public void clearOnTabSelectedListeners() {
        segment.clearOnTabSelectedListeners();
    }
}
