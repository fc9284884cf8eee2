/*
 * Builds one equal-width tab per CustomTabEntity. Each tab is a FrameLayout holding a title, an
 * icon and a hidden red dot, always in that child order. Clicks and setCurrentTab move currentTab,
 * and updateTabStyles then restyles every tab. dispatchDraw paints the orange indicator under the
 * selected tab after the children are drawn. setTabData and notifyDataSetChanged rebuild every
 * child view, while the style setters only restyle the existing ones.
 */
package com.pelralia.melmenex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 通用标签栏：每个 CustomTabEntity 一个等宽标签，选中的标签文字加粗变色并在下方画指示条；
 * 有图标且未设置只显示文字时，用选中 / 未选中图标代替文字。标签右上角可显示小红点。
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Holds a copy of the caller's list, so later changes to that list show only after another
     * setTabData.
     */
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the selected tab; notifyDataSetChanged resets it to 0 when the list shrinks below
     * it.
     */
    private int currentTab = 0;
    private boolean iconVisible = true;
    private boolean textOnly = false;
    private boolean tabEnable = true;
    private OnTabSelectListener listener;
    private final int selectColor = Color.parseColor("#333333");
    private final int unselectColor = Color.parseColor("#999999");

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.parseColor("#FF8251"));
    }

    /**
     * The result is truncated: 6dp at density 2.75 is 16.5 pixels, which becomes 16.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        tabEntities.clear();
        if (tabEntitys != null) {
            tabEntities.addAll(tabEntitys);
        }
        notifyDataSetChanged();
    }

    /**
     * 按当前数据重新生成标签。
     */
    public void notifyDataSetChanged() {
        // All tabs are recreated, so any red dot shown before is hidden again.
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // A final copy of the index is captured by the click lambda below.
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());

            // Title, icon and dot must be added in this order, because updateTabStyles and dotAt
            // reach them by child index 0, 1 and 2.
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tab.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            View dot = new View(getContext());
            GradientDrawable dotBg = new GradientDrawable();
            dotBg.setShape(GradientDrawable.OVAL);
            dotBg.setColor(Color.RED);
            dot.setBackground(dotBg);
            dot.setVisibility(GONE);
            FrameLayout.LayoutParams dotLp = new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.END);
            dotLp.topMargin = dp(6);
            dotLp.rightMargin = dp(6);
            tab.addView(dot, dotLp);

            // A click on another tab selects it and then calls onTabSelect; a click on the
            // selected tab only calls onTabReselect. Nothing happens while tabs are disabled.
            tab.setOnClickListener(v -> {
                if (!tabEnable) {
                    return;
                }
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            // Zero width with weight 1 gives every tab the same share of the width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Example: with tab 3 selected and new data of two tabs, selection falls back to 0. With
        // no tabs, dispatchDraw draws no indicator.
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            FrameLayout tab = (FrameLayout) getChildAt(i);
            TextView title = (TextView) tab.getChildAt(0);
            ImageView icon = (ImageView) tab.getChildAt(1);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // The icon replaces the title only if icons are visible, textOnly is off and the
            // entity returns a resource id above 0. An entity returning 0 for the current state
            // shows its title instead.
            boolean showIcon = iconVisible && !textOnly && iconRes > 0;
            if (showIcon) {
                icon.setImageResource(iconRes);
            }
            icon.setVisibility(showIcon ? VISIBLE : GONE);
            title.setVisibility(showIcon ? INVISIBLE : VISIBLE);
            title.setTextColor(selected ? selectColor : unselectColor);
            // Fake bold thickens the selected title without needing a bold typeface.
            title.getPaint().setFakeBoldText(selected);
            title.invalidate();
        }
        // The whole layout is redrawn so the indicator moves under the new selection.
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // An out-of-range index is ignored and leaves the selection unchanged. This method never
        // notifies the listener; only a click does.
        if (currentTab < 0 || currentTab >= tabEntities.size()) {
            return;
        }
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
        updateTabStyles();
    }

    /**
     * 只显示文字（不显示图标）。
     */
    public void setTextOnly(boolean textOnly) {
        this.textOnly = textOnly;
        updateTabStyles();
    }

    /**
     * false 时点击标签不切换。
     */
    public void setTabEnable(boolean enable) {
        // This blocks only clicks; setCurrentTab still changes the selection.
        this.tabEnable = enable;
    }

    /**
     * 显示第 position 个标签的小红点。
     */
    public void showDot(int position) {
        View dot = dotAt(position);
        if (dot != null) {
            dot.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏第 position 个标签的小红点。
     */
    public void hideMsg(int position) {
        View dot = dotAt(position);
        if (dot != null) {
            dot.setVisibility(GONE);
        }
    }

    private View dotAt(int position) {
        // A position outside the tabs is ignored, so the dot methods are safe to call before
        // setTabData.
        if (position < 0 || position >= getChildCount()) {
            return null;
        }
        // Child 2 is the red dot added in notifyDataSetChanged.
        return ((FrameLayout) getChildAt(position)).getChildAt(2);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentTab < getChildCount()) {
            View tab = getChildAt(currentTab);
            float cx = (tab.getLeft() + tab.getRight()) / 2f;
            float w = dp(16);
            float h = dp(3);
            // Draws a 16dp by 3dp pill centred under the selected tab, with its bottom edge 2dp
            // above the view's bottom. Example: a tab from 0 to 360px at density 3 gives cx 180
            // and a bar from 156 to 204.
            canvas.drawRoundRect(cx - w / 2, getHeight() - h - dp(2), cx + w / 2, getHeight() - dp(2), h / 2, h / 2, indicatorPaint);
        }
    }
}
