/*
 * Horizontal progress bar with a rocket bitmap riding on it. onSizeChanged builds a straight track
 * path near the bottom of the view and hands it to a PathMeasure. Each onDraw then paints the full
 * track in the track color, the leading segment in the progress color, and the rocket centred on
 * the point at the same distance. progress is a fraction from 0 to 1 shared by both drawing steps.
 * setProgress stores it with a percentage label, and setProgressWithAnim drives setProgress
 * through an ObjectAnimator.
 */
package com.bradevik.basic.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.bradevik.basic.R;

/**
 * 文件描述：火箭发射进度条<p>
 */
public class ProcessBarView extends View {

    private Path scratchPath;
    private Path progressPath; // 缓存进度
    private Path trackPath; // 轨道path
    /**
     * Measures trackPath once per size change; both drawing steps turn progress into a distance
     * along it.
     */
    private PathMeasure pathMeasure;

    /**
     * Fraction of the track from 0 to 1; 0.5 places the rocket halfway.
     */
    private float progress; // 进度
    private int trackColor; // 轨道颜色
    /**
     * Percentage label derived in setProgress by truncation, e.g. 0.456 becomes 45%.
     */
    private String progressText; // 进度
    private int progressColor; // 进度颜色

    private Paint strokePaint; // 描边画笔
    private Paint fillPaint; // 填充画笔

    private Paint textPaint;
    private int textColor;
    private float strokeWidth; // 线的宽度
    private Bitmap rocketBitmap;

    private float marginStart;
    private float marginEnd;
    private float textSize;

    private float textOffset;

    private Paint.FontMetricsInt fontMetrics;

    public ProcessBarView(Context context) {
        this(context, null);
    }

    public ProcessBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColor = Color.WHITE;
        // 10 dp converted and truncated to whole pixels, e.g. 30 px at density 3. It also sets the
        // track's distance from the bottom in onSizeChanged.
        strokeWidth = dpToPx(10);
        progress = 0.0f;
        marginStart = 5;
        marginEnd = 5;
        progressText = "0%";
        textSize = 20;
        textOffset = 15;
        initPaints();
    }

    private int dpToPx(int dpValue) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
        return (int) px;
    }

    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置绘制线的一头一尾为圆角
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth); // 轨道宽度

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 进度填充矩形画笔
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        trackPath = new Path();
        progressPath = new Path();
        scratchPath = new Path();
        pathMeasure = new PathMeasure();

        trackColor = Color.parseColor("#EEEEEE"); // 轨道颜色
        progressColor = Color.parseColor("#FBCC55"); // 进度条颜色
        fillPaint.setColor(Color.parseColor("#FBCC55"));

        // Captured once, after the text size above is applied.
        fontMetrics = textPaint.getFontMetricsInt();
        // Decoded once. decodeResource returns null if the resource cannot be decoded, and
        // drawRocket then draws nothing.
        rocketBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_rocket);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawRocket(canvas);
    }

    private void drawRocket(Canvas canvas) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(progressText, 0, progressText.length(), bounds);

        // 小火箭
        scratchPath.reset();
        float[] pos = new float[2];
        float[] tan = new float[2];
        // Same distance formula as drawProgress, so the rocket sits at the tip of the filled
        // segment; e.g. a 900 px track at progress 0.5 gives 450.
        float distance = pathMeasure.getLength() * progress;
        pathMeasure.getPosTan(distance, pos, tan);
        if (rocketBitmap != null) {
            int w = rocketBitmap.getWidth();
            int h = rocketBitmap.getHeight();
            // w / 2 and h / 2 are integer halves, so an odd-sized bitmap is drawn one pixel
            // narrower or shorter, centred on the path point.
            canvas.drawBitmap(rocketBitmap, null, new RectF(pos[0] - w / 2, pos[1] - h / 2, pos[0] + w / 2, pos[1] + h / 2), textPaint);
        }
    }

    /**
     * 绘制进度条
     */
    private void drawProgress(Canvas canvas) {
        // getSegment appends to its destination, so the reset keeps earlier frames' segments from
        // accumulating.
        progressPath.reset();
        strokePaint.setColor(trackColor); // 背景
        canvas.drawPath(trackPath, strokePaint); // 绘制轨道
        float distance = pathMeasure.getLength() * progress; // 当前进度的长度
        // startWithMoveTo true begins the segment at the track's start. At progress 0 the segment
        // is zero-length, so only the track shows.
        pathMeasure.getSegment(0, distance, progressPath, true);
        strokePaint.setColor(progressColor); // 进度条颜色
        canvas.drawPath(progressPath, strokePaint); // 绘制进度
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        trackPath.reset();
        // The track runs from x 30 to w - 30 - 20 dp at y = h - 2 × strokeWidth. E.g. w 1000 at
        // density 2 gives x 30 to 930, a 900 px length, 40 px above the bottom.
        trackPath.moveTo(30.0f, h - strokeWidth * 2);
        trackPath.lineTo(w - 30 - dpToPx(20), h - strokeWidth * 2);
        // forceClosed false keeps the measured length to the single open segment.
        pathMeasure.setPath(trackPath, false);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Each call, including every animator frame, recomputes the label and schedules a redraw.
        progressText = ((int) (progress * 100)) + "%";
        invalidate();
    }

    /**
     * @param num 进度百分比（0-100）
     */
    public void setProgressWithAnim(float num) {
        // ObjectAnimator finds setProgress through the property name "progress", so renaming that
        // setter breaks the animation. The run always starts from 0; e.g. num 80 animates 0 to 0.8
        // over 2000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", new float[]{0, num / 100});// 得到ObjectAnimator对象
        animator.setDuration(2000).start();
    }
}
