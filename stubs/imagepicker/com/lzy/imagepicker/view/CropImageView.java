// Working replacement for lzy ImagePicker's CropImageView (not served): shows an image that can be
// dragged and pinch-zoomed under a fixed focus frame (rectangle or circle, centred, the rest dimmed)
// and saves the framed part, scaled to the asked size, into a folder on a background thread; the
// listener hears the file on the main thread.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class CropImageView extends AppCompatImageView {
    public enum Style { RECTANGLE, CIRCLE }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    private Style mStyle = Style.RECTANGLE;
    private int mFocusWidth = 250;
    private int mFocusHeight = 250;
    private int mMaskColor = 0xAF000000;
    private int mBorderColor = 0xAA808080;
    private final RectF mFocusRect = new RectF();
    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX, mLastY;
    private OnBitmapSaveCompleteListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        // Only the image view's own attributes are taken from attrs. lzy's CropImageView also
        // reads its crop attributes (mask and border colour, frame size, style) from XML, but this
        // stub ignores them, so the defaults above hold until the setters run.
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    public Style getFocusStyle() {
        return mStyle;
    }

    public void setFocusStyle(Style style) {
        mStyle = style;
        invalidate();
    }

    public int getFocusWidth() {
        return mFocusWidth;
    }

    public void setFocusWidth(int width) {
        mFocusWidth = width;
        fitImage();
    }

    public int getFocusHeight() {
        return mFocusHeight;
    }

    public void setFocusHeight(int height) {
        mFocusHeight = height;
        fitImage();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** The image turned by degree (a new bitmap), or the same one for 0. */
    public Bitmap rotate(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private void fitImage() {
        int w = getWidth(), h = getHeight();
        mFocusRect.set((w - mFocusWidth) / 2f, (h - mFocusHeight) / 2f, (w + mFocusWidth) / 2f, (h + mFocusHeight) / 2f);
        Drawable d = getDrawable();
        if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // Covers the frame, centred on it.
        float scale = Math.max(mFocusRect.width() / d.getIntrinsicWidth(), mFocusRect.height() / d.getIntrinsicHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(mFocusRect.centerX() - d.getIntrinsicWidth() * scale / 2f, mFocusRect.centerY() - d.getIntrinsicHeight() * scale / 2f);
        setImageMatrix(mMatrix);
    }

    private RectF imageRect() {
        Drawable d = getDrawable();
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        return r;
    }

    /** Scales up and moves the image so that it always fills the frame. */
    private void keepFrameCovered() {
        if (getDrawable() == null) return;
        RectF r = imageRect();
        float need = Math.max(mFocusRect.width() / r.width(), mFocusRect.height() / r.height());
        if (need > 1f) {
            mMatrix.postScale(need, need, mFocusRect.centerX(), mFocusRect.centerY());
            r = imageRect();
        }
        float dx = r.left > mFocusRect.left ? mFocusRect.left - r.left : r.right < mFocusRect.right ? mFocusRect.right - r.right : 0;
        float dy = r.top > mFocusRect.top ? mFocusRect.top - r.top : r.bottom < mFocusRect.bottom ? mFocusRect.bottom - r.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return super.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepFrameCovered();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The next move is measured from the finger that stays.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(keep);
                mLastY = event.getY(keep);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path frame = new Path();
        if (mStyle == Style.CIRCLE) {
            frame.addCircle(mFocusRect.centerX(), mFocusRect.centerY(), Math.min(mFocusRect.width(), mFocusRect.height()) / 2f, Path.Direction.CCW);
        } else {
            frame.addRect(mFocusRect, Path.Direction.CCW);
        }
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addPath(frame);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaskColor);
        canvas.drawPath(mask, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mPaint.setColor(mBorderColor);
        canvas.drawPath(frame, mPaint);
    }

    /** The part of the image inside the frame, at expectWidth x expectHeight. */
    private Bitmap cropped(int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null) return null;
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF r = new RectF(mFocusRect);
        inverse.mapRect(r);
        int left = Math.max(0, Math.round(r.left)), top = Math.max(0, Math.round(r.top));
        int width = Math.min(source.getWidth() - left, Math.round(r.width()));
        int height = Math.min(source.getHeight() - top, Math.round(r.height()));
        if (width <= 0 || height <= 0) return null;
        Bitmap out = Bitmap.createBitmap(source, left, top, width, height);
        if (expectWidth > 0 && expectHeight > 0 && (expectWidth != width || expectHeight != height)) {
            out = Bitmap.createScaledBitmap(out, expectWidth, expectHeight, true);
        }
        if (mStyle == Style.CIRCLE && !isSaveRectangle) {
            int size = Math.min(out.getWidth(), out.getHeight());
            Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(out, (size - out.getWidth()) / 2f, (size - out.getHeight()) / 2f, paint);
            out = circle;
        }
        return out;
    }

    /**
     * Saves the framed part as a new file in folder (PNG for a circle, else JPEG) and reports it to
     * the listener.
     */
    public void saveBitmapToFile(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Bitmap bitmap = cropped(expectWidth, expectHeight, isSaveRectangle);
        boolean png = mStyle == Style.CIRCLE && !isSaveRectangle;
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        new Thread(() -> {
            boolean ok = false;
            if (bitmap != null) {
                folder.mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    ok = bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    ok = false;
                }
            }
            boolean success = ok;
            mMainHandler.post(() -> {
                if (mListener == null) return;
                if (success) mListener.onBitmapSaveSuccess(file);
                else mListener.onBitmapSaveError(file);
            });
        }).start();
    }
}
