/*
 * Image span that shifts its drawable by offsetX horizontally and by offsetY vertically when
 * drawn, and widens its reported size by offsetX plus extraWidth.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * 该类为实现ImageSpan,实现了两侧位移
 */
public class OffsetImageSpan extends CustomAlignImageSpan {

    private int offsetX = 0;

    private int extraWidth = 0;
    
    private int offsetY = 0;

    public OffsetImageSpan(Drawable b, int verticalAlignment, int offsetX, int extraWidth) {
        super(b, verticalAlignment);
        this.offsetX = offsetX;
        this.extraWidth = extraWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int textScaleY, int bottom,
                     @NonNull Paint paint) {
    	canvas.save();
    	// Saving and restoring the canvas keeps the vertical shift from affecting later drawing.
    	canvas.translate(0, offsetY);
        super.draw(canvas, text, start, end, x + this.offsetX, top, textScaleY, bottom, paint);
        canvas.restore();
    }
    
    public OffsetImageSpan(Drawable b, int verticalAlignment, int offsetX, int extraWidth, int offsetY) {
        this(b, verticalAlignment, offsetX, extraWidth);
        this.offsetY = offsetY;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        // With no offset and no extra width, the parent's width is kept; offsetY never affects the
        // width.
        if (this.offsetX == 0 && this.extraWidth == 0) {
            return super.getSize(paint, text, start, end, fm);
        }
        // Called so the parent's measuring still runs, but its width is replaced by the intrinsic
        // width plus the offsets: for example, 24 + offsetX 4 + extraWidth 6 = 34.
        super.getSize(paint, text, start, end, fm);
        return getDrawable().getIntrinsicWidth() + this.offsetX + this.extraWidth;
    }
}
