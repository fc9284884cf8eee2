// Working replacement for Android-PickerView's WheelView (not served): a vertical wheel drawn with
// Canvas. The selected item sits in the middle between two divider lines; dragging scrolls the
// items and releasing settles on the nearest one and reports it. Sizes are set in code (no XML
// attributes are read).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private float mTextSize;
    private float mLineSpacingMultiplier = 1.6f;
    private DividerType mDividerType = DividerType.FILL;
    private int mDividerColor = 0xFFd5d5d5;
    private int mTextColorCenter = 0xFF2a2a2a;
    private int mTextColorOut = 0xFFa8a8a8;
    private boolean mAlphaGradient = false;
    private String mLabel;
    private boolean mCenterLabel = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Scroll position in px: item i is centred when it equals i * item height. */
    private float mScrollY;
    private float mLastY, mDownY;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(0);
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int currentItem) {
        int count = getCount();
        mCurrentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, currentItem));
        mScrollY = mCurrentItem * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Reports the current item to the listener, as if the wheel had just settled on it. */
    public final void onItemSelected() {
        // Calls the listener straight away, while the library's WheelView posts this call to run
        // after a short delay.
        if (mListener != null) mListener.onItemSelected(mCurrentItem);
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            mScrollY = mCurrentItem * itemHeight();
            requestLayout();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            mLineSpacingMultiplier = multiplier;
            mScrollY = mCurrentItem * itemHeight();
            requestLayout();
        }
    }

    public void setDividerType(DividerType type) {
        mDividerType = type;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    /** Items fade out the further they are from the middle. */
    public void setAlphaGradient(boolean alphaGradient) {
        mAlphaGradient = alphaGradient;
        invalidate();
    }

    /** Text put after each item (after the middle one only when centre label is on). */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
        invalidate();
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * mLineSpacingMultiplier;
    }

    private String textOf(int index) {
        Object item = mAdapter.getItem(index);
        if (item == null) return "";
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int first = (int) Math.floor(mScrollY / h);
        int half = (int) Math.ceil(getHeight() / h / 2f) + 1;
        int centerIndex = Math.round(mScrollY / h);
        float widest = 0f;
        for (int k = -half; k <= half; k++) {
            int i = first + k;
            int index = mCyclic ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) continue;
            float y = centerY + i * h - mScrollY;
            String text = textOf(index);
            if (mLabel != null && (!mCenterLabel || i == centerIndex)) text += mLabel;
            boolean center = i == centerIndex;
            mPaint.setColor(center ? mTextColorCenter : mTextColorOut);
            if (mAlphaGradient && !center) {
                float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
                mPaint.setAlpha((int) (Color.alpha(mTextColorOut) * (1f - distance * 0.8f)));
            }
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, mPaint);
            if (center) widest = mPaint.measureText(text);
        }
        mPaint.setColor(mDividerColor);
        mPaint.setStrokeWidth(1f);
        float top = centerY - h / 2f, bottom = centerY + h / 2f;
        if (mDividerType == DividerType.CIRCLE) {
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, Math.max(widest, h) / 2f + h * 0.1f, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            float left = mDividerType == DividerType.WRAP ? (getWidth() - widest) / 2f - h * 0.3f : 0f;
            float right = mDividerType == DividerType.WRAP ? (getWidth() + widest) / 2f + h * 0.3f : getWidth();
            canvas.drawLine(left, top, right, top, mPaint);
            canvas.drawLine(left, bottom, right, bottom, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getCount();
        if (count == 0) return super.onTouchEvent(event);
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) mDragging = true;
                if (mDragging) {
                    mScrollY -= event.getY() - mLastY;
                    if (!mCyclic) mScrollY = Math.max(0f, Math.min((count - 1) * h, mScrollY));
                    invalidate();
                }
                mLastY = event.getY();
                return true;
            // There is no fling here: on release the wheel jumps straight to the nearest item. The
            // library's WheelView keeps scrolling at the release speed and animates the settle.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on an item above or below the middle brings it to the middle.
                    mScrollY += Math.round((event.getY() - getHeight() / 2f) / h) * h;
                    if (!mCyclic) mScrollY = Math.max(0f, Math.min((count - 1) * h, mScrollY));
                    performClick();
                }
                int i = Math.round(mScrollY / h);
                int index = ((i % count) + count) % count;
                mScrollY = index * h;
                boolean changed = index != mCurrentItem;
                mCurrentItem = index;
                invalidate();
                if (changed && mListener != null) mListener.onItemSelected(index);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
