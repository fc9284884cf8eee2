/*
 * Draws the image, then, when textContent is non-empty, a diagonal band across the top-right
 * corner with the text rotated 45 degrees along it. The band's position scales with the shorter
 * side of the view, while its thickness is a fixed 16 dp. setTextContent and
 * setLabelBackGroundColor both trigger a redraw.
 */
package com.pelralia.melmenex.view.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 右上角带斜角标签的图片（如 "未读" / "已读" / "阅读中"）。
 */
public class LabelImageView extends AppCompatImageView {

    private String textContent;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float labelWidth;

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        labelPaint.setColor(Color.parseColor("#FEA41E"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
        invalidate();
    }

    public void setLabelBackGroundColor(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textContent == null || textContent.isEmpty()) {
            return;
        }
        float w = getWidth();
        // d is half the shorter side. For a 200x300 view it is 100, so the band's edge nearer the
        // corner runs from (100, 0) to (200, 100).
        float d = Math.min(w, getHeight()) / 2f;
        // 右上角的斜带：从顶边 (w - d - labelWidth) 到右边 d + labelWidth 之间
        path.reset();
        path.moveTo(w - d - labelWidth, 0);
        path.lineTo(w - d, 0);
        path.lineTo(w, d);
        path.lineTo(w, d + labelWidth);
        path.close();
        canvas.drawPath(path, labelPaint);

        // The text centre is the midpoint of the band's centre line. With w 200, d 100 and
        // labelWidth 32 px, cx = 200 - 58 = 142 and cy = 58.
        float cx = w - (d + labelWidth / 2f) / 2f;
        float cy = (d + labelWidth / 2f) / 2f;
        canvas.save();
        // Rotating 45 degrees about that centre lines the text up with the band, which runs down
        // and right at 45 degrees.
        canvas.rotate(45, cx, cy);
        // Subtracting half of descent plus ascent from cy centres the text vertically on cy.
        canvas.drawText(textContent, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
