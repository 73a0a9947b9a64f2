/*
 * Draws a score bar split into levelCount equal segments with small gaps between them. It shows a
 * level name above each segment, highlighting the current one, and scale numbers below. onLayout
 * derives the bar's x range, gradient, dash pattern, round-end mask and tip shape from the width.
 * onDraw then paints the bar, the level labels and the scale labels in that order. setProgress and
 * setProgressAnimated change currentProgress, and the animator reaches setProgress through the
 * "progress" property.
 */
package com.bradevik.house.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.house.R;

public class HouseScoreProgressView extends View {

    /**
     * 进度条分段数
     */
    private int levelCount = 4;

    /**
     * 进度条颜色
     */
    private int gradientStartColor = 0xFFFAD961;
    private int gradientEndColor = 0xFFF76B1C;
    private int trackColor = 0xFFD8D8D8;
    private int textColor = 0xFF666666;

    /**
     * 最大进度
     */
    private int maxProgress = 100;

    /**
     * 当前进度
     */
    private int currentProgress = 0;

    /**
     * 每一段的等级名称
     */
    private String[] levelLabels = new String[]{"较差", "中等", "优秀", "极好"};

    /**
     * 进度条下方刻度的底部标签，最后一个标签不显示，仅仅起到辅助计算的作用
     */
    private String[] scaleLabels = new String[]{"1", "249", "499", "749", ""};
    /**
     * Pixel gap between segments. It is used as the dash gap and is added once for each segment
     * boundary the progress has passed.
     */
    private int segmentGap;

    private int barHeight;
    private LinearGradient progressShader;
    /**
     * Width the geometry was last built for; onLayout rebuilds only when the width changes.
     */
    private int lastWidth;
    /**
     * Bar inset of 9dp from the left; progressEndX uses the same inset from the right.
     */
    private int progressStartX;
    private int progressEndX;

    private final Paint textPaint;
    /**
     * Uses DST_OUT, so filling maskPath erases pixels instead of painting them.
     */
    private final Paint clearPaint;
    private final Paint pointerPaint;
    private final Path maskPath;
    /**
     * Shape drawn at the end of the filled bar: the two corners of the right half of a barHeight
     * square that lie outside a half-disc. Painted in trackColor, these corners round the tip of
     * the coloured line against the grey track.
     */
    private final Path pointerPath;
    private final RectF clipRect;
    private final Bitmap labelBitmap;
    private final ObjectAnimator progressAnimator;

    public HouseScoreProgressView(Context context) {
        this(context, null);
    }

    public HouseScoreProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HouseScoreProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Gives the view its own software layer, so the DST_OUT erase removes only this view's
        // pixels and not what lies behind it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        segmentGap = AppUtils.dp2px(getContext(), 2);
        barHeight = AppUtils.dp2px(getContext(), 4);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        PorterDuffXfermode dstOut = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(dstOut);
        clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        PorterDuffXfermode srcOver = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setXfermode(srcOver);
        pointerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointerPaint.setColor(trackColor);

        maskPath = new Path();
        // Inverse fill turns the rounded rectangle into everything outside it, which is the area
        // the mask erases.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
        pointerPath = new Path();
        clipRect = new RectF();

        labelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_house_score_progressbar_view_label);
        // Animates the "progress" property, so each frame calls setProgress by reflection; the
        // @Keep annotation stops shrinkers from removing or renaming that method.
        progressAnimator = ObjectAnimator.ofInt(this, "progress", 0, 100);
    }

    private void drawLevelLabels(Canvas canvas) {
        float longerIntervalWidth = getLongerIntervalWidth();
        textPaint.setShader(progressShader);
        textPaint.setTextSize(AppUtils.dp2px(getContext(), 11));
        textPaint.setStrokeWidth(0);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Current segment index. For example, 60 of 100 with 4 levels gives floor(0.6*4) = 2, the
        // third label. 100 gives 4, which is clamped to 3. Progress above max is capped at 1
        // first.
        int index = (int) Math.floor(Math.min(currentProgress * 1f / maxProgress, 1) * levelCount);
        index = Math.min(index, levelCount - 1);
        for (int i = 0; i < levelLabels.length; i++) {
            String levelName = levelLabels[i];
            // Centre of segment i: start + i*(width+gap) + width/2. With a 200px width and a 6px
            // gap, segment 1 centres at start+306.
            float x = progressStartX + (longerIntervalWidth * i) + longerIntervalWidth * 0.5F + (segmentGap * i);
            if (i == index) {
                float labelHorizontalOffset = labelBitmap.getWidth() * 0.5F;
                // The shader overrides paint colour, so it is cleared to draw the highlighted name
                // in white, then restored for the labels that follow.
                textPaint.setShader(null);
                canvas.drawBitmap(labelBitmap, x - labelHorizontalOffset, 0, textPaint);
                textPaint.setColor(Color.WHITE);
                // A baseline at -top places the top of the text at y 0, level with the top of the
                // label bitmap.
                canvas.drawText(levelName, x, -fontMetrics.top, textPaint);
                textPaint.setShader(progressShader);
            } else {
                canvas.drawText(levelName, x, -fontMetrics.top, textPaint);
            }
        }
    }

    private void drawProgressBar(Canvas canvas) {
        canvas.save();
        // The bar sits 24dp down and the scale labels 34dp down; onMeasure adds the text height
        // below that 34dp.
        canvas.translate(0, AppUtils.dp2px(getContext(), 24));
        float progressbarFinishedWidth = getCurrentProgressWidth();
        textPaint.setStrokeWidth(barHeight);
        // The grey track is clipped to the part right of the finished width. Both lines use the
        // dash effect set in onLayout, so the segment gaps stay empty.
        if (currentProgress < maxProgress) {
            // 绘制灰色的直线
            canvas.save();
            clipRect.set(progressStartX + progressbarFinishedWidth, 0, progressEndX, barHeight);
            canvas.clipRect(clipRect);
            textPaint.setShader(null);
            textPaint.setColor(trackColor);
            canvas.drawLine(progressStartX, barHeight * 0.5F, progressEndX, barHeight * 0.5F, textPaint);
            canvas.restore();
        }

        // 绘制当前进度
        textPaint.setShader(progressShader);
        canvas.drawLine(progressStartX, barHeight * 0.5F, progressStartX + progressbarFinishedWidth, barHeight * 0.5F, textPaint);

        // At full progress there is no grey track left, so the tip shape is skipped.
        if (currentProgress < maxProgress) {
            // 绘制尖头
            canvas.save();
            canvas.translate(progressStartX + progressbarFinishedWidth - barHeight, 0);
            canvas.drawPath(pointerPath, pointerPaint);
            canvas.restore();
        }

        // 裁剪两端为圆形
        canvas.drawPath(maskPath, clearPaint);
        canvas.restore();
    }

    private void drawScaleLabels(Canvas canvas) {
        canvas.save();
        canvas.translate(0, AppUtils.dp2px(getContext(), 34));

        float margin = AppUtils.dp2px(getContext(), 4);
        textPaint.setShader(null);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(0);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The first label is left-aligned at the margin and the last is right-aligned at width
        // minus margin. Middle labels centre on the start of segments 1 to levelCount-1. The last
        // default label is empty, so nothing shows at the right edge.
        if (scaleLabels.length > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(scaleLabels[0], margin, -fontMetrics.top, textPaint);
        }

        if (scaleLabels.length > 2) {
            float longerIntervalWidth = getLongerIntervalWidth();
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 1; i < scaleLabels.length - 1; i++) {
                float x = progressStartX + longerIntervalWidth * i + segmentGap * i;
                canvas.drawText(scaleLabels[i], x, -fontMetrics.top, textPaint);
            }
        }

        if (scaleLabels.length > 1) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(scaleLabels[scaleLabels.length - 1], getWidth() - margin, -fontMetrics.top, textPaint);
        }
        canvas.restore();
    }

    private float getCurrentProgressWidth() {
        int progressbarTotalWidth = getProgressbarTotalWidth();
        int sub = segmentGap * (levelCount - 1);  // 多少段减多少个空隙

        // The -0.1 makes an exact boundary count as not yet crossed. For example, 25 of 100 gives
        // floor(0.996) = 0 gaps. For 60 with an 818px bar and a 6px gap: 0.6*800 = 480, plus 2
        // gaps, gives 492, which is 80px into the third segment that starts at 412.
        int index = (int) Math.floor((currentProgress - 0.1F) / maxProgress * levelCount);
        return currentProgress * 1f / maxProgress * (progressbarTotalWidth - sub) + index * segmentGap;
    }

    // 计算进度条下较长的间隔的宽度
    private float getLongerIntervalWidth() {
        int progressbarTotalWidth = getProgressbarTotalWidth();
        int sub = segmentGap * (levelCount - 1);    // 多少段要处理
        // Usable width split evenly, for example (818 - 3*6) / 4 = 200px per segment.
        return (progressbarTotalWidth - sub) / (float) levelCount;
    }

    private int getProgressbarTotalWidth() {
        return progressEndX - progressStartX;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry depends only on width, so a zero size or an unchanged width skips the rebuild.
        if (getWidth() == 0 || getHeight() == 0 || lastWidth == getWidth()) return;
        lastWidth = getWidth();
        progressStartX = AppUtils.dp2px(getContext(), 9);
        progressEndX = lastWidth - progressStartX;
        // Also used as the label shader, so each level name takes the bar colour at its x
        // position.
        progressShader = new LinearGradient(progressStartX, barHeight * 0.5F, progressEndX, barHeight * 0.5F,
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        // Dash length equals one segment and the dash gap equals segmentGap, starting at
        // progressStartX, so lines drawn with textPaint split into levelCount segments.
        DashPathEffect longerIntervalEffect = new DashPathEffect(new float[]{getLongerIntervalWidth(), segmentGap}, 0);
        textPaint.setPathEffect(longerIntervalEffect);

        maskPath.reset();
        RectF rectF = new RectF(progressStartX, 0, progressEndX, barHeight);
        maskPath.addRoundRect(rectF, barHeight * 0.5F, barHeight * 0.5F, Path.Direction.CW);

        rectF.set(0, 0, barHeight, barHeight);
        pointerPath.reset();
        pointerPath.arcTo(rectF, -90, 180, true);
        pointerPath.lineTo(barHeight, barHeight);
        pointerPath.lineTo(barHeight, 0);
        pointerPath.close();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text size is set first because the font metrics that size the height depend on it. Width
        // is taken from the spec size whatever its mode.
        textPaint.setTextSize(AppUtils.dp2px(getContext(), 11));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                (int) (AppUtils.dp2px(getContext(), 34F) + fontMetrics.bottom - (fontMetrics.top)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar must come first: its mask erases everything outside the rounded bar, so labels
        // drawn after it survive.
        drawProgressBar(canvas);
        drawLevelLabels(canvas);
        drawScaleLabels(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator from calling setProgress on a detached view.
        progressAnimator.cancel();
    }

    @Keep
    public void setProgress(int progress) {
        setProgressAnimated(progress, false);
    }

    public void setProgressAnimated(int progress, boolean animate) {
        // Equal values are ignored, so repeating the current value starts no animation.
        if (currentProgress == progress) return;
        if (animate) {
            // The animation always runs from 0 to the target. Its duration is scaled by the
            // fraction of maxProgress, capped at 3000ms; for example, 50 of 100 takes 1500ms. Each
            // frame calls setProgress, which takes the non-animated branch.
            progressAnimator.setIntValues(0, progress);
            progressAnimator.setDuration((long) (3000 * Math.min(progress * 1f / maxProgress, 1)));
            progressAnimator.start();
        } else {
            currentProgress = progress;
            invalidate();
        }
    }
}
