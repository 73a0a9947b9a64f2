/*
 * Draws a bar chart: a horizontal axis near the bottom, a vertical line at the left edge, one bar
 * per column with optional text labels underneath, and a bitmap marker floating above one chosen
 * bar. setValues, setXAxis and setYAxis only store data, and onDraw reads those fields every time
 * it runs. Each bar is scaled against the largest value handed to setValues. The column count
 * given to setXAxis must not exceed the length of the values array, or of the labels list when
 * labels are shown, because onDraw indexes both by column.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChartView extends View {

    private Paint axisPaint;
    private Paint barPaint;
    private Paint xLabelPaint;
    private Paint yLabelPaint;
    private Paint logoPaint;
    /**
     * Divisor for every bar height. setValues overwrites it only when the new maximum is positive,
     * so an all-zero array keeps the previous maximum, and a fresh view starts at 0.
     */
    private float maxValue;

    private int axisColor = Color.rgb(230, 230, 230);
    private int labelColor = Color.rgb(51, 51, 51);
    private int barColor = Color.rgb(137, 205, 247);
    /**
     * Column the marker bitmap sits over. It stays 0 until setValues receives a parsable
     * highlight.
     */
    private int highlightIndex;

    private Bitmap logoBitmap;
    private RectF logoRect;

    /**
     * Twelve zero bars by default, one per column drawn.
     */
    private Float[] values = new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
    private String defaultLabel = "1月";
    private boolean showXLabels = true;
    private boolean showYLabels = true;
    private List<String> xLabels = new ArrayList<>();
    private List<String> yLabels = new ArrayList<>();
    private int xCount = 0;
    private int yCount = 0;

    public ChartView(Context context) {
        super(context);
    }

    /**
     * Converts density-independent pixels to screen pixels and truncates the result. For example,
     * 15 dp at density 2.0 gives 30 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Builds the paints. Axis and bar paints fill with solid colours, and both label paints use 12
     * dp anti-aliased text, centred for x labels and right-aligned for y labels. It then decodes
     * the marker bitmap; decodeResource returns null when the resource can't be decoded, and
     * onDraw checks for that null.
     */
    public void init(Context context, AttributeSet attrs) {
        axisPaint = new Paint();
        axisPaint.setColor(axisColor);
        barPaint = new Paint();
        barPaint.setColor(barColor);
        xLabelPaint = new Paint();
        xLabelPaint.setColor(labelColor);
        xLabelPaint.setTextSize(dpToPx(12));
        xLabelPaint.setAntiAlias(true);
        xLabelPaint.setTextAlign(Paint.Align.CENTER);
        yLabelPaint = new Paint();
        yLabelPaint.setColor(labelColor);
        yLabelPaint.setTextSize(dpToPx(12));
        yLabelPaint.setAntiAlias(true);
        yLabelPaint.setTextAlign(Paint.Align.RIGHT);
        logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        logoPaint.setStrokeWidth(1f);
        logoPaint.setStyle(Paint.Style.STROKE);
        logoBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_yellow_location);
    }

    /**
     * Stores the caller's array reference as it is. highlight is parsed as a decimal column index
     * only when AppUtils accepts it, so "3" puts the marker over the fourth bar. Collections.max
     * throws on an empty array or on null elements.
     */
    public void setValues(Float[] values, String highlight) {
        this.values = values;
        if (AppUtils.isStringValid(highlight)) {
            this.highlightIndex = Integer.parseInt(highlight);
        }
        float max = Collections.max(Arrays.asList(values));
        if (max > 0) {
            this.maxValue = max;
        }
    }

    /**
     * The count drives spacing: column i is centred at (i+1)*width/(count+1), so the columns share
     * the width evenly with one empty slot at each end.
     */
    public void setXAxis(int x, boolean isShowLabel, List<String> labels) {
        this.xCount = x;
        this.showXLabels = isShowLabel;
        this.xLabels = labels;
    }

    public void setYAxis(int y, boolean isShowLabel, List<String> labels) {
        this.yCount = y;
        this.showYLabels = isShowLabel;
        this.yLabels = labels;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        Paint.FontMetrics fontMetrics = xLabelPaint.getFontMetrics();
        float labelHeight = fontMetrics.bottom - fontMetrics.top;
        // contentHeight is the height of the tallest possible bar, and axis is the baseline 4 px
        // above the label band. For example, height 300, labelHeight 16 and 30 dp equal to 60 px
        // give contentHeight 224 and axis 280.
        int contentHeight = (int) (height - labelHeight - dpToPx(30));
        int axis = (int) (height - labelHeight - 4);
        int barWidth = dpToPx(15);

        //x轴
        canvas.drawLine(0, axis, width, axis, axisPaint);

        // y轴
        canvas.drawLine(0, axis, 0, dpToPx(10), axisPaint);

        //画柱形图&标题
        for (int i = 0; i < xCount; i++) {
            if (showXLabels && AppUtils.isCollectionNotEmpty(xLabels)) {
                // The label baseline sits 10 px above the bottom edge. The centre is computed in
                // int arithmetic: width 1000 with 12 columns gives column 0 at 1000/13 = 76.
                canvas.drawText(xLabels.get(i), (i + 1) * width / (xCount + 1), height - 10, xLabelPaint);
            }
            // The bar top is axis minus contentHeight scaled by value/maxValue, so the largest
            // value reaches the full contentHeight. barWidth/2 is integer division, so 30 px gives
            // ±15.
            canvas.drawRect(((i + 1) * width / (xCount + 1) - barWidth / 2),
                    axis - contentHeight * (values[i] / maxValue),
                    ((i + 1) * width / (xCount + 1) + barWidth / 2),
                    axis, barPaint);
        }

        if (logoBitmap != null) {
            int logoWidth = logoBitmap.getWidth();
            int logoHeight = logoBitmap.getHeight();

            // Allocated on the first draw that has a bitmap, then repositioned on every draw so it
            // follows changes to values, size or highlight.
            if (logoRect == null) {
                logoRect = new RectF();
            }
            // Centres the bitmap horizontally on the highlighted column, at its own pixel size,
            // with its bottom edge 20 px above that bar's top.
            logoRect.set((highlightIndex + 1) * width / (xCount + 1) - logoWidth / 2, axis - contentHeight * (values[highlightIndex] / maxValue) - logoHeight - 20
                    , (highlightIndex + 1) * width / (xCount + 1) + logoWidth / 2, axis - contentHeight * (values[highlightIndex] / maxValue) - 20);
            canvas.drawBitmap(logoBitmap, null, logoRect, logoPaint);
        }
    }

}
