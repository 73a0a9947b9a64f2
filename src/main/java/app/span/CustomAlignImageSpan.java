/*
 * Image span that can centre its drawable vertically on the text's font box and can report a
 * custom width. draw applies its own centring only for ALIGN_CUSTOM and leaves every other
 * alignment to ImageSpan. getSize takes the width from the drawable bounds, from the parent, or
 * from a scaled character width.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 该类为实现ImageSpan,实现了内容居中
 */
public class CustomAlignImageSpan extends ImageSpan {

    public static final int ALIGN_CUSTOM = -100;

    private int cachedWidth;

    /**
     * A negative value means unused. The constructor stores only values of 0 or more, and only
     * values above 0 change the width.
     */
    private float textScale = -1;

    private boolean useDrawableWidth = false;

    public void setUseDrawableWidth(boolean useDrawableWidth) {
        this.useDrawableWidth = useDrawableWidth;
    }

    public CustomAlignImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CustomAlignImageSpan(Drawable b, int verticalAlignment, float textScale) {
        this(b, verticalAlignment);
        if (textScale >= 0) {
            this.textScale = textScale;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int textScaleY, int bottom,
                     @NonNull Paint paint) {
        if (mVerticalAlignment == ALIGN_CUSTOM) {
            Drawable b = getDrawable();
            canvas.save();
            Paint.FontMetricsInt textScaleParams = paint.getFontMetricsInt();
            int reTop = textScaleParams.top;
            int reBottom = textScaleParams.bottom;
            int height = b.getBounds().bottom - b.getBounds().top;
            // Centres the drawable between the font's top and bottom around the baseline passed as
            // textScaleY. Example: top -30, bottom 8 and height 20 give y = baseline-21, so the
            // image covers baseline-21..baseline-1, centred in baseline-30..baseline+8.
            int y = textScaleY + reTop + (reBottom - reTop - height) / 2;
            canvas.translate(x, y);            
            b.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas, text, start, end, x, top, textScaleY, bottom, paint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        // This branch skips the parent, so fm is left unchanged.
        if (useDrawableWidth) {
            cachedWidth = getDrawable().getBounds().right;
        } else {
            cachedWidth = super.getSize(paint, text, start, end, fm);
        }
        if (textScale > 0) {
            // This overrides either width above: for example, scale 1.5 with a 20-pixel character
            // gives 30.
            cachedWidth = (int) (paint.measureText("子") * textScale);
        }

        return cachedWidth;
    }
}
