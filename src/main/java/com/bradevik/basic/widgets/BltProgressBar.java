/*
 * Draws a circular progress ring: a full gray track circle, a blue arc that starts at the top and
 * sweeps clockwise in proportion to the progress, and the percentage text centered inside. Paints
 * are built once in the constructor, and onDraw reads currentProgress on each pass.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bradevik.basic.utils.AppUtils;

public class BltProgressBar extends View {

    private int currentProgress;
    private int trackColor = 0xffd8d8d8;
    private int progressColor = 0xff4e8cee;
    private Paint arcPaint;
    private Paint textPaint;
    /**
     * Arc stroke width in pixels, 3 dp converted for the screen density.
     */
    private int strokeWidth;
    private RectF arcRect = new RectF();

    public BltProgressBar(Context context) {
        this(context, null);
    }

    public BltProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BltProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeWidth = AppUtils.dp2px(context, 3.0f);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(progressColor);
        textPaint.setTextSize(AppUtils.dp2px(context, 20.0f));
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 宽高
        float width = getWidth(), height = getHeight();
        float x = width * 0.5f, y = height * 0.5f;
        // Leaves two stroke widths of margin inside the smaller half-size; for example, a 100 x 80
        // px view with a 6 px stroke gives radius 40 - 12 = 28.
        float radius = Math.min(y, x) - arcPaint.getStrokeWidth() * 2;
        // 画背景
        arcPaint.setColor(trackColor);
        canvas.drawCircle(x, y, radius, arcPaint);
        // 画进度
        arcPaint.setColor(progressColor);
        arcRect.set(x - radius, y - radius, x + radius, y + radius);
        // Progress is taken as a percentage: 25 maps to 90 degrees, drawn from -90, which is
        // twelve o'clock.
        float angle = ((float) currentProgress) * 0.01f * 360;
        canvas.drawArc(arcRect, -90, angle, false, arcPaint);
        // 绘制文字
        String progressText = currentProgress + "%";
        float confirmedWidth = textPaint.measureText(progressText);
        float measuredHeight = textPaint.getTextSize();
        // Shifting the baseline down by a third of the text size puts the digits roughly on the
        // vertical center.
        canvas.drawText(progressText, x - confirmedWidth * 0.5f, y + measuredHeight / 3.0f, textPaint);
    }

    public void setCurrentProgress(int progress) {
        // Unchanged values return early; a new value appears on the next draw pass.
        if (currentProgress == progress) {
            return;
        }
        currentProgress = progress;
    }
}
