/*
 * An ImageView that implements Checkable and, while checked, strokes a rectangular frame over its
 * image after the normal draw; the frame colour defaults to white and can be changed.
 */
package com.elvalio.baseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A thumbnail of the album preview's gallery; the checked one gets a frame in the checked colour.
 */
public class AlbumGalleryPreviewImageView extends AppCompatImageView implements Checkable {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public AlbumGalleryPreviewImageView(Context context) {
        this(context, null);
    }

    public AlbumGalleryPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // Two dp converted to px; e.g. density 3 gives a 6 px stroke.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCheckedColor(@ColorInt int color) {
        framePaint.setColor(color);
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws only on a real change, so repeated calls with the same value cost nothing.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked) {
            // A stroke is centred on its path, so insetting by half its width keeps the whole
            // frame inside the view: with 6 px, the rect runs from 3 to width - 3.
            float half = framePaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, framePaint);
        }
    }
}
