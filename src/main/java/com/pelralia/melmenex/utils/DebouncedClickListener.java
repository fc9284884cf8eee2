/*
 * Wraps a click listener so that a second click within 500ms of the last accepted one is dropped.
 */
package com.pelralia.melmenex.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连点的点击监听：间隔 500ms 内的再次点击忽略
 */
public class DebouncedClickListener implements View.OnClickListener {

    private static final long INTERVAL = 500;

    private final View.OnClickListener listener;
    /**
     * Kept per wrapper, so each view debounces on its own.
     */
    private long lastClickTime;

    private DebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 给 view 设置防连点的点击监听
     */
    public static void create(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new DebouncedClickListener(listener));
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime does not jump when the wall clock changes. Example: clicks at 1000, 1300
        // and 1550 ms run, skip, and run, because a skipped click does not restart the window.
        if (now - lastClickTime < INTERVAL) {
            return;
        }
        lastClickTime = now;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
