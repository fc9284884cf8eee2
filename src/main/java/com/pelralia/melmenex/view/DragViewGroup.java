/*
 * Lets the group be dragged by its translation. Once a press moves farther than the touch slop in
 * any direction, onInterceptTouchEvent takes the gesture from the children. onTouchEvent then
 * moves the view by the finger's raw-screen offset from where the press began. Raw coordinates are
 * used because the view itself moves during the drag, which would shift view-relative ones. While
 * stop is true both handlers fall through to FrameLayout, so children get every touch.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的浮层：按住拖动时跟随手指移动（限制在父布局内），setStop(true) 时不能拖动。
 * 没拖动的点击照常交给子 View。
 */
public class DragViewGroup extends FrameLayout {

    /**
     * Starts true, so dragging stays off until setStop(false) is called.
     */
    private boolean stop = true;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public DragViewGroup(Context context) {
        this(context, null);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (stop) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance counts both axes: a move of 6 px across and 8 px down is 10 px.
                if (Math.hypot(ev.getRawX() - downRawX, ev.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                    // Returning true cancels the child's touch, so a drag never ends as a child
                    // click; later moves arrive at onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (stop) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                // Claims the gesture when no child consumed the press, so the group can still be
                // dragged by its bare area.
                return true;
            case MotionEvent.ACTION_MOVE:
                // New translation is the starting translation plus the finger's displacement since
                // the press.
                moveTo(startTranslationX + ev.getRawX() - downRawX, startTranslationY + ev.getRawY() - downRawY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveTo(float tx, float ty) {
        View parent = (View) getParent();
        if (parent != null) {
            // Keeps the translated bounds inside the parent: with left 100, right 300 and parent
            // width 400, tx is held within -100..100.
            tx = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), tx));
            ty = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), ty));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }
}
