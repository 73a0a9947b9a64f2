/*
 * Draws a solid triangle inside the padded content box, with its base along the top edge and its
 * apex at the bottom center. The fill color and an orientation code come from XML attributes and
 * default to white and 3. At draw time the canvas is rotated about the view center by 90, 180 or
 * -90 degrees for codes 0, 1 and 2. Code 3 and any other value leave it unrotated. The same Path
 * object is reset and rebuilt on every draw.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bradevik.basic.R;

public class TriangleView extends View {

    private Paint paint;
    /**
     * Reused on every frame and reset before drawing, so onDraw allocates no new path.
     */
    private Path path = new Path();

    private int orientation = 3;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    /**
     * Returns the color to the caller but writes orientation straight into its field. recycle runs
     * in finally whenever the array was obtained.
     */
    private int readAttributes(Context context, @Nullable AttributeSet attrs) {
        int color = Color.WHITE;
        if (attrs != null) {
            TypedArray styledAttributes = null;
            try {
                styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
                color = styledAttributes.getColor(R.styleable.TriangleView_blt_triangle_color, color);
                orientation = styledAttributes.getInt(R.styleable.TriangleView_blt_triangle_orientation, orientation);
            } finally {
                if (styledAttributes != null) {
                    styledAttributes.recycle();
                }
            }
        }
        return color;
    }

    private void initPaint(Context context, @Nullable AttributeSet attrs) {
        int color = readAttributes(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private void rotateCanvas(Canvas canvas) {
        switch (orientation) {
            case 0: {
                // On an Android canvas a positive angle turns clockwise.
                canvas.rotate(90, getWidth() * 0.5f, getHeight() * 0.5f);
                break;
            }
            case 1: {
                canvas.rotate(180, getWidth() * 0.5f, getHeight() * 0.5f);
                break;
            }
            case 2: {
                canvas.rotate(-90, getWidth() * 0.5f, getHeight() * 0.5f);
                break;
            }
            case 3: {
                canvas.rotate(0, getWidth() * 0.5f, getHeight() * 0.5f);
                break;
            }
            default: {
                canvas.rotate(0, getWidth() * 0.5f, getHeight() * 0.5f);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // save and restore keep the rotation from affecting later drawing on the same canvas.
        canvas.save();
        rotateCanvas(canvas);
        path.reset();
        path.moveTo(getPaddingLeft(), getPaddingTop());
        path.lineTo(getWidth() - getPaddingRight(), getPaddingTop());
        // Example: width 100 with padding 10 on each side puts the apex at x = 10 + 80 × 0.5 = 50,
        // the horizontal center.
        path.lineTo(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * 0.5f, getHeight() - getPaddingBottom());
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
