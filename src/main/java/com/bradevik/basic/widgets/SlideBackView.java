/*
 * Edge indicator for a back gesture: a filled dark bulge along the left edge whose width follows
 * slideOffset, with a white chevron pointing left at its middle. setSlideOffset stores the offset
 * and redraws. onDraw rebuilds both paths from the offset and sets the view's alpha to slideOffset
 * over a sixth of the screen width. The view therefore starts transparent and is fully opaque at
 * that offset.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class SlideBackView extends View {

    /**
     * Display width in pixels, read once. A sixth of it, by integer division, is the offset at
     * which alpha reaches 1.
     */
    private int screenWidth;
    public Paint shadowPaint;
    public Paint arrowPaint;
    public Path curvePath;
    public Path arrowPath;
    public String tag = "SlideBackView";
    public float slideOffset = 0;
    public static float maxSlideWidth = 40;
    public static float defaultBackWidth = 260;
    public final int shadowColor = 0xB3000000;
    public float slideHeight = 0;

    public SlideBackView(Context context) {
        this(context, null);
    }

    public SlideBackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 260 dp in pixels, e.g. 780.5 at density 3.
        slideHeight = dpToPx(260);
        curvePath = new Path();
        arrowPath = new Path();

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        shadowPaint.setColor(shadowColor);
        shadowPaint.setStrokeWidth(1);

        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arrowPaint.setColor(Color.WHITE);
        arrowPaint.setStrokeWidth(8);
        // Starts fully transparent, so nothing shows before the first offset arrives.
        setAlpha(0f);

    }

    public float dpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Returns a float, so the + 0.5 is kept rather than rounded away; 5 dp at density 3 gives
        // 15.5.
        return (dp * scale + 0.5f);
    }

    /**
     * Sets the slide offset and redraws.
     */
    public void setSlideOffset(float slideOffset) {
        this.slideOffset = slideOffset;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        curvePath.reset();
        curvePath.moveTo(0, 0);
        // Three quadratic segments from (0, 0) to (0, slideHeight): out to slideOffset / 3 at 3/8
        // height, around a control point at 5/8 of the offset at mid-height, back to slideOffset /
        // 3 at 5/8 height, then into the left edge. Filling closes the shape along x = 0.
        curvePath.quadTo(0, slideHeight / 4, slideOffset / 3, 3 * slideHeight / 8);
        curvePath.quadTo(5 * slideOffset / 8, slideHeight / 2, slideOffset / 3, 5 * slideHeight / 8);
        curvePath.quadTo(0, 6 * slideHeight / 8, 0, slideHeight);
        canvas.drawPath(curvePath, shadowPaint);
        arrowPath.reset();
        // The chevron tip is at slideOffset / 6 near mid-height, with arms reaching right by 5 dp
        // scaled by the alpha ratio. E.g. screen 1080 (a sixth is 180), offset 90 and density 3
        // put the tip at x 15 and the arm ends at 15 + 15.5 × 0.5 = 22.75.
        arrowPath.moveTo((slideOffset / 6) + dpToPx(5) * (slideOffset / (screenWidth / 6)), slideHeight * 15 / 32);
        arrowPath.lineTo(slideOffset / 6, slideHeight * 16.1f / 32);
        arrowPath.moveTo(slideOffset / 6, slideHeight * 15.9f / 32);
        arrowPath.lineTo((slideOffset / 6) + dpToPx(5) * (slideOffset / (screenWidth / 6)), slideHeight * 17 / 32);
        canvas.drawPath(arrowPath, arrowPaint);
        // E.g. an offset of 90 against a sixth of 180 gives alpha 0.5.
        setAlpha(slideOffset / (screenWidth / 6));
    }
}
