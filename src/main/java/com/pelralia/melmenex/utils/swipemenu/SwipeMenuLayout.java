/*
 * Reveals a right-hand menu by scrolling the whole row left, with scrollX running from 0 up to the
 * menu's measured width. onMeasure sizes the menu to its own content width and the row's height,
 * and onLayout places it just past the content's right edge, outside the visible bounds. The touch
 * methods turn a horizontal drag beyond the touch slop into scrollTo calls clamped to that range.
 * On release the row snaps open or shut through the Scroller, which computeScroll advances frame
 * by frame. downX, lastX and dragging are shared by the intercept and touch handlers, so both must
 * reset them on ACTION_DOWN.
 */
package com.pelralia.melmenex.utils.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.pelralia.melmenex.R;

/**
 * 左滑出菜单的条目布局：内容视图 (id srv_smContentView) 占满宽度，菜单视图 (id srv_smMenuView)
 * 排在内容右侧；向左拖动露出菜单，松手时超过一半则展开，否则收起。
 */
public class SwipeMenuLayout extends FrameLayout {

    /**
     * Looked up by id in onFinishInflate; stays null when the inflated children lack that id.
     */
    private View contentView;
    private View menuView;
    private final Scroller scroller;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.srv_smContentView);
        menuView = findViewById(R.id.srv_smMenuView);
    }

    private int menuWidth() {
        // A missing menu, a menu that is not a direct child, or a menu not yet measured all yield
        // 0, which disables both the extra menu layout and every swipe path.
        return menuView == null || menuView.getParent() != this ? 0 : menuView.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so getMeasuredHeight() already holds the row's final height,
        // which the menu then copies exactly.
        if (menuView != null && menuView.getParent() == this && menuView.getVisibility() != GONE) {
            // 菜单按自身内容宽度测量，高度与条目一致
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (menuWidth() > 0) {
            // Without a direct content child, the menu starts at the inner right edge instead.
            int contentRight = getWidth() - getPaddingRight();
            if (contentView != null && contentView.getParent() == this) {
                contentRight = contentView.getRight();
            }
            // At scrollX 0 the menu lies fully off-screen to the right; at scrollX == menuWidth it
            // fills the rightmost menuWidth pixels.
            menuView.layout(contentRight, getPaddingTop(), contentRight + menuView.getMeasuredWidth(),
                    getPaddingTop() + menuView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press clears the previous gesture; aborting a running snap leaves the row
                // wherever the animation had reached.
                downX = lastX = ev.getX();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel counts. Returning true sends CANCEL to the touched child
                // and routes the rest of the gesture to onTouchEvent, while the disallow request
                // stops the enclosing list from taking it.
                if (menuWidth() > 0 && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单展开时点击内容区域先收起菜单
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothScrollTo(0);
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
        int menuWidth = menuWidth();
        // Without a measurable menu the row behaves like a plain FrameLayout.
        if (menuWidth <= 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN keeps the gesture coming here when no child consumed the press.
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger left raises scrollX: scrollX 50, lastX 300, current x 280
                    // gives target 70, then clamped into 0..menuWidth.
                    int target = (int) (getScrollX() + (lastX - ev.getX()));
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                }
                // lastX follows every move, even before dragging starts, so crossing the slop does
                // not make the row jump by the slop distance.
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens only past strictly more than half the menu: with menuWidth 240, scrollX
                // 121 opens and 120 closes. CANCEL snaps the same way as UP.
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int x) {
        // Starts a 200 ms animation from the current offset; invalidate schedules the draw that
        // calls computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends; until then each frame applies
        // the new x and invalidates again to request the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
