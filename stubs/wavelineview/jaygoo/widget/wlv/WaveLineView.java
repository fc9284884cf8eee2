// Working replacement for WaveLineView (jaygoo, not served): a few sine lines that move while the
// animation runs; their height follows the volume (0-100) set by the recorder.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn on the UI thread as a plain View, unlike the library's surface-based view with its own
 * render thread: each onDraw advances the phase by 0.2 and schedules another frame only while
 * started and not paused, and release just clears the running flag.
 */
public class WaveLineView extends View {
    private static final int LINES = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mRunning;
    private boolean mPaused;
    private int mVolume = 10;
    private float mPhase;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#2ED184"));
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (200 * density), widthMeasureSpec), resolveSize((int) (60 * density), heightMeasureSpec));
    }

    public void startAnim() {
        mRunning = true;
        invalidate();
    }

    public void stopAnim() {
        mRunning = false;
        invalidate();
    }

    /** Loudness from 0 to 100. */
    public void setVolume(int volume) {
        mVolume = Math.max(0, Math.min(100, volume));
    }

    public void onPause() {
        mPaused = true;
    }

    public void onResume() {
        mPaused = false;
        invalidate();
    }

    public void release() {
        mRunning = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), mid = getHeight() / 2f;
        float amplitude = mRunning ? mid * (0.1f + 0.9f * mVolume / 100f) : 0f;
        for (int line = 0; line < LINES; line++) {
            mPath.reset();
            float scale = 1f - line * 0.3f;
            for (int x = 0; x <= w; x += 4) {
                // The ends stay on the middle line; the wave is highest in the centre.
                double envelope = Math.sin(Math.PI * x / w);
                float y = (float) (mid + amplitude * scale * envelope * Math.sin(x / w * 4 * Math.PI + mPhase + line));
                if (x == 0) mPath.moveTo(x, y);
                else mPath.lineTo(x, y);
            }
            mPaint.setAlpha(255 - line * 70);
            canvas.drawPath(mPath, mPaint);
        }
        if (mRunning && !mPaused) {
            mPhase += 0.2f;
            postInvalidateOnAnimation();
        }
    }
}
