/*
 * ViewGroup holding one ImageView, created in the constructor and centred within the group's
 * bounds. A filled circle is painted behind the image, with a radius of half the image's laid-out
 * width plus ringPadding. onMeasure measures the child with the group's own specs, onLayout
 * centres it, and onDraw derives the circle from the child's current size.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class RingImageView extends ViewGroup {
    private ImageView imageView;
    private Paint ringPaint;
    /**
     * Pixels added to the circle's radius beyond half the image's width.
     */
    private int ringPadding = 10;

    public RingImageView(Context context) {
        super(context);
        initView(null,0);
    }


    public RingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public RingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    private void initView( AttributeSet attrs, int defStyle) {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(Color.BLUE);
        // ViewGroups skip onDraw by default. Clearing this flag lets the ring be painted before
        // the child is drawn over it.
        setWillNotDraw(false);
        imageView = new ImageView(getContext());
        addView(imageView);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Recomputes the same centred box as onLayout. E.g. a 200×200 group with a 100×100 image
        // gives centre 100,100 and radius 50 + 10 = 60. Only the width feeds the radius.
        int left = (width - imageView.getWidth()) / 2;
        int top = (height - imageView.getHeight()) / 2;
        int right = left + imageView.getWidth();
        int bottom = top + imageView.getHeight();
        canvas.drawCircle((left + right) / 2, (top + bottom) / 2, (right - left) / 2+ringPadding, ringPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight();
        // right - left and bottom - top are the group's own size, so the child is centred in local
        // coordinates wherever the group sits in its parent.
        imageView.layout((right - left - width) / 2, (bottom - top - height) / 2, (right - left + width) / 2, (bottom - top + height) / 2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The child gets the group's unmodified specs, so it can measure as large as the group
        // itself.
        imageView.measure(widthMeasureSpec, heightMeasureSpec);
    }



}
