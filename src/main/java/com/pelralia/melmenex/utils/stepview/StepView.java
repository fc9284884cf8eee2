package com.pelralia.melmenex.utils.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 步骤条：一排编号圆点用线连起来，当前步骤及之前的步骤高亮；done(true) 后全部完成。
 * 引导视频页和 IP 视频弹窗用 go(step, animate) 切换步骤。
 */
public class StepView extends View {

    private static final int STEP_COUNT = 4;

    private int currentStep = 0;
    private boolean done = false;
    /** 连线动画进度 0~1（从上一个步骤画到当前步骤） */
    private float animProgress = 1f;
    private ValueAnimator animator;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor = Color.rgb(255, 152, 0);
    private final int normalColor = Color.rgb(221, 221, 221);
    private final float radius;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = dp(10);
        linePaint.setStrokeWidth(dp(2));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * 切到第 step 步（从 0 开始，超出范围的忽略）。
     */
    public void go(int step, boolean animate) {
        if (step < 0 || step >= STEP_COUNT) {
            return;
        }
        int from = currentStep;
        currentStep = step;
        done = false;
        if (animator != null) {
            animator.cancel();
        }
        if (animate && step > from) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                animProgress = (float) a.getAnimatedValue();
                invalidate();
            });
            animProgress = 0f;
            animator.start();
        } else {
            animProgress = 1f;
        }
        invalidate();
    }

    /**
     * 标记全部完成 / 取消完成。
     */
    public void done(boolean isDone) {
        done = isDone;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float gap = STEP_COUNT > 1 ? (right - left) / (STEP_COUNT - 1) : 0;
        int lastDone = done ? STEP_COUNT - 1 : currentStep;

        for (int i = 0; i < STEP_COUNT - 1; i++) {
            float x1 = left + gap * i;
            float x2 = x1 + gap;
            linePaint.setColor(normalColor);
            canvas.drawLine(x1, cy, x2, cy, linePaint);
            if (i < lastDone) {
                float end = (i == lastDone - 1 && !done) ? x1 + gap * animProgress : x2;
                linePaint.setColor(selectedColor);
                canvas.drawLine(x1, cy, end, cy, linePaint);
            }
        }
        for (int i = 0; i < STEP_COUNT; i++) {
            float cx = left + gap * i;
            circlePaint.setColor(i <= lastDone ? selectedColor : normalColor);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            String text = (done || i < currentStep) ? "✓" : String.valueOf(i + 1);
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
