/*
 * Image view that rounds its four corners by erasing everything outside a rounded rectangle. Radii
 * come from the android radius attributes or the setters; a cached Path is rebuilt by
 * updateClipPath only when the view size changes or a setter marks it dirty. Each draw renders the
 * image into an offscreen layer, fills the inverse of that path with an erasing paint, then
 * restores the layer.
 */
package com.elvalio.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvalio.baseui.R;

/**
 * 裁剪圆角  图片
 */
public class RoundedImageView extends AppCompatImageView {

    private static final boolean IS_DEBUG = false;
    private static final String TAG = "RoundedImageView";
    /**
     * Erasing paint and the shape it fills; both are built once in the constructor and reused on
     * every draw.
     */
    private final Paint clipPaint;
    private final Path clipPath;

    /**
     * Reused on each draw to bound the offscreen layer, so no new RectF is made per frame.
     */
    private RectF bounds = new RectF();
    private static final String RADIUS_TOP_LEFT_KEY = "radiusTopLeft";
    private static final String RADIUS_TOP_RIGHT_KEY = "radiusTopRight";
    private static final String RADIUS_BOTTOM_LEFT_KEY = "radiusBottomLeft";
    private static final String RADIUS_BOTTOM_RIGHT_KEY = "radiusBottomRight";


    private int radiusTopLeft;
    private int radiusTopRight;
    private int radiusBottomLeft;
    private int radiusBottomRight;


    public RoundedImageView(Context context) {
        this(context, null);

    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read before the path is first built so the radii are known; at zero size
        // updateClipPath returns early here and the real path is made at layout.
        readAttributes(context, attrs);
        this.clipPaint = createClipPaint();
        this.clipPath = new Path();
        // Inverse fill makes the path cover everything outside the rounded rectangle, which is the
        // area to erase.
        this.clipPath.setFillType(Path.FillType.INVERSE_WINDING);
        updateClipPath();
    }

    private Paint createClipPaint() {
        // DST_OUT removes destination pixels wherever this paint draws instead of adding color.
        final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setXfermode(clearMode);
        return paint;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);

        radiusTopLeft = a.getDimensionPixelSize(R.styleable.RoundedImageView_android_topLeftRadius, 0);
        radiusTopRight = a.getDimensionPixelSize(R.styleable.RoundedImageView_android_topRightRadius, 0);
        radiusBottomLeft = a.getDimensionPixelSize(R.styleable.RoundedImageView_android_bottomLeftRadius, 0);
        radiusBottomRight = a.getDimensionPixelSize(R.styleable.RoundedImageView_android_bottomRightRadius, 0);

        // A default of -1 separates a missing radius attribute from an explicit 0; when present,
        // even as 0, it overrides all four corner values.
        int universalRadiusInPx = a.getDimensionPixelSize(R.styleable.RoundedImageView_android_radius, -1);
        if (universalRadiusInPx >= 0) {
            radiusTopLeft = universalRadiusInPx;
            radiusTopRight = universalRadiusInPx;
            radiusBottomLeft = universalRadiusInPx;
            radiusBottomRight = universalRadiusInPx;
        }

        a.recycle();
    }

    /**
     * if view size changes or radius changes, we need to recalc.
     */
    private boolean pathDirty = false;
    private int lastWidth = 0;
    private int lastHeight = 0;

    private void updateClipPath() {
        // find out if we need to recalc
        if (getWidth() == lastWidth && getHeight() == lastHeight && !pathDirty) {
            return;
        }
        lastWidth = getWidth();
        lastHeight = getHeight();
        this.clipPath.reset();
        // The rounded rectangle sits inside the padding, so padding areas are erased too. For
        // example, a 100 by 60 view with 10 px padding and radius 8 gives the rectangle from 10,10
        // to 90,50 with every corner 8 by 8.
        RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Path takes an x and y radius per corner in the order top-left, top-right, bottom-right,
        // bottom-left, so each radius appears twice.
        float[] rectArray = new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,
                radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};
        clipPath.addRoundRect(rectF, rectArray, Path.Direction.CW);

        pathDirty = false;
    }

    public int getRadiusBottomLeft() {
        return radiusBottomLeft;
    }


    public int getRadiusBottomRight() {
        return radiusBottomRight;
    }

    public int getRadiusTopLeft() {
        return radiusTopLeft;
    }

    public int getRadiusTopRight() {
        return radiusTopRight;
    }

    private void debugLog(String string) {
    }


    @Override
    public void onDraw(Canvas canvas) {
        int saveCount = 0;
        // Layer and erase only happen once a nonzero size has been recorded; before that the image
        // is drawn without rounding.
        if (lastHeight > 0 && lastWidth > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            // The offscreen layer limits the erase to the image's own pixels instead of clearing
            // whatever lies beneath the view.
            saveCount = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        }
        super.onDraw(canvas);
        // Rebuilds the path if a setter marked it dirty or the size changed since it was last
        // built.
        updateClipPath();
        if (lastHeight > 0 && lastWidth > 0) {
            canvas.drawPath(this.clipPath, this.clipPaint);
            canvas.restoreToCount(saveCount);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateClipPath();
    }

    public void setRadiusBottomLeft(int radiusBottomLeft) {
        this.radiusBottomLeft = radiusBottomLeft;
        // The path is not rebuilt here; the flag makes the next draw or layout rebuild it.
        pathDirty = true;
    }

    public void setRadiusBottomRight(int radiusBottomRight) {
        this.radiusBottomRight = radiusBottomRight;
        pathDirty = true;
    }

    public void setRadiusTopLeft(int radiusTopLeft) {
        this.radiusTopLeft = radiusTopLeft;
        pathDirty = true;
    }

    public void setRadiusTopRight(int radiusTopRight) {
        this.radiusTopRight = radiusTopRight;
        pathDirty = true;
    }
}
