/*
 * Draws a shade over the lower part of the view that shrinks as progress rises, with the clamped
 * percent centred on top; setProgress stores the value and asks for a redraw, and onDraw reads it
 * on the next frame.
 */
package com.elvalio.baseui.widget.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The upload progress over a photo: the part still to go is shaded, with the percent in the middle.
 */
public class PhotoItemProgressView extends View {

    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public PhotoItemProgressView(Context context) {
        this(context, null);
    }

    public PhotoItemProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(ContextCompat.getColor(context, PhotoColorsKt.getBackgroundColor()));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Sized in scaled pixels, so the text follows the user's font scale.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * @param progress 0..100
     */
    public void setProgress(int progress) {
        // Clamps to 0..100: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height 200 and progress 30 give top 60, so rows 60..200 stay shaded; at 100 nothing is.
        float top = getHeight() * progress / 100f;
        canvas.drawRect(0, top, getWidth(), getHeight(), shadePaint);
        // Ascent is negative, so this shifts the baseline until the glyphs sit centred.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
