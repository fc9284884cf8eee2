// Working replacement for zhpan BannerViewPager (not served): a banner over ViewPager2. Configure it
// (adapter, reveal width, page margin, transformer, looping, auto play), call create(), then give it
// items with refreshData. Auto play pages on every interval while the host is resumed. This
// replacement draws no page indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private boolean mCanLoop = true;
    private boolean mAutoPlay = true;
    private int mInterval = 3000;
    private int mRevealLeft;
    private int mRevealRight;
    private int mPageMargin;
    private ViewPager2.PageTransformer mPageTransformer;
    private boolean mLooping;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getItemCount() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next < mAdapter.getItemCount() ? next : 0, next < mAdapter.getItemCount());
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    /** Plays while the owner is resumed and stops when it pauses. */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    /** There is no indicator in this replacement, so there is nothing to show or hide. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    /** Lets this much of the previous and next page show beside the current one. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        return setRevealWidth(revealWidth, revealWidth);
    }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        mRevealLeft = leftRevealWidth;
        mRevealRight = rightRevealWidth;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setPageTransformer(ViewPager2.PageTransformer transformer) {
        mPageTransformer = transformer;
        return this;
    }

    public BannerViewPager<T> setUserInputEnabled(boolean userInputEnabled) {
        mViewPager.setUserInputEnabled(userInputEnabled);
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
    }

    /** Applies the settings made so far; call it once, after them and before refreshData. */
    public void create() {
        if (mAdapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        mAdapter.setCanLoop(mCanLoop);
        View child = mViewPager.getChildAt(0);
        if (child instanceof RecyclerView && (mRevealLeft > 0 || mRevealRight > 0)) {
            child.setPadding(mRevealLeft + mPageMargin, 0, mRevealRight + mPageMargin, 0);
            ((RecyclerView) child).setClipToPadding(false);
            mViewPager.setOffscreenPageLimit(1);
        }
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (mPageMargin > 0) transformer.addTransformer(new MarginPageTransformer(mPageMargin));
        if (mPageTransformer != null) transformer.addTransformer(mPageTransformer);
        mViewPager.setPageTransformer(transformer);
        mViewPager.setAdapter(mAdapter);
    }

    /** Shows these items from the first one. */
    @SuppressWarnings("NotifyDataSetChanged")
    public void refreshData(List<T> list) {
        if (mAdapter == null) return;
        stopLoop();
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
        int start = 0;
        if (mAdapter.isLooping()) {
            // Start in the middle, on the first item, so the banner can page either way.
            int middle = mAdapter.getItemCount() / 2;
            start = middle - mAdapter.getRealPosition(middle);
        }
        mViewPager.setCurrentItem(start, false);
        startLoop();
    }

    private void startLoop() {
        if (!mLooping && mAutoPlay && mAdapter != null && mAdapter.getItemCount() > 1) {
            mLooping = true;
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    private void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
