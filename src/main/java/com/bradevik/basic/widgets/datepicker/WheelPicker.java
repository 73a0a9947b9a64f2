/*
 * Keeps the position as one pixel offset, scrollOffset, and derives currentPosition from it by
 * rounding to the nearest row. While the user drags, touch events move that offset directly; on
 * release they hand it to an OverScroller. computeScroll then copies the scroller's position on
 * each frame. Once the scroller stops with a notice pending, it reports the settled item. Animated
 * selectItem calls use the same scroller, so programmatic and touch moves reach the listener by
 * one path.
 */
package com.bradevik.basic.widgets.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items: the one in the middle row is the selected one. Dragging and flinging scroll
 * it, and it comes to rest on an item, which the listener then hears of.
 */
public class WheelPicker<T> extends View {

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private List<T> dataList = new ArrayList<>();
    private String itemMaximumWidthText;
    private OnWheelChangeListener<T> onWheelChangeListener;
    private int itemHeight;
    /** Scroll offset in px; item i is centred at offset i * itemHeight. */
    private int scrollOffset;
    private int currentPosition;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#999999"));
        selectedPaint.set(textPaint);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.parseColor("#E4E6F0"));
        linePaint.setStrokeWidth(density);
        itemHeight = (int) (40 * density);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setDataList(List<T> dataList) {
        // The list is copied so later changes to the caller's list do not shift the wheel; an
        // empty list leaves position 0.
        this.dataList = dataList == null ? new ArrayList<>() : new ArrayList<>(dataList);
        if (currentPosition >= this.dataList.size()) {
            currentPosition = Math.max(0, this.dataList.size() - 1);
        }
        // The offset is realigned to the kept position, and the layout is redone because the width
        // depends on the item texts.
        scrollOffset = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * The text whose width the wheel is measured for (the longest item).
     */
    public void setItemMaximumWidthText(String itemMaximumWidthText) {
        this.itemMaximumWidthText = itemMaximumWidthText;
        requestLayout();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> onWheelChangeListener) {
        this.onWheelChangeListener = onWheelChangeListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void selectItem(int position, boolean animated) {
        selectItem(position, animated, false);
    }

    /**
     * Moves the wheel to the item; with notify the listener hears of it at once.
     */
    public void selectItem(int position, boolean animated, boolean notify) {
        if (position < 0) {
            return;
        }
        // Negative positions were ignored above; any running fling or scroll is stopped first so
        // it cannot overwrite the new target.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        // For example, with 120px rows (40dp at density 3), position 3 targets offset 360.
        int target = position * itemHeight;
        if (animated) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset);
            // An animated move defers the listener until computeScroll sees the scroller finish. A
            // jump clears any pending notice and, with notify, calls the listener at once below.
            pendingNotify = notify;
        } else {
            pendingNotify = false;
            scrollOffset = target;
        }
        currentPosition = position;
        invalidate();
        if (notify && !animated) {
            notifySelected();
        }
    }

    public void scrollToPosition(int position, boolean animated, boolean notify) {
        selectItem(position, animated, notify);
    }

    public void setSelectedPosition(int position, boolean animated, boolean notify) {
        selectItem(position, animated, notify);
    }

    /**
     * Set when a move should end with a listener call; computeScroll clears it and notifies once
     * the scroller has stopped.
     */
    private boolean pendingNotify;

    private void notifySelected() {
        // Nothing is reported for an empty list or for a position outside it.
        if (onWheelChangeListener != null && currentPosition >= 0 && currentPosition < dataList.size()) {
            onWheelChangeListener.onWheelSelected(dataList.get(currentPosition), currentPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a set text, the longest item by character count is used, measured with the
        // larger selected paint so the highlighted row fits.
        String widest = itemMaximumWidthText;
        if (widest == null) {
            widest = "";
            for (T item : dataList) {
                String text = String.valueOf(item);
                if (text.length() > widest.length()) {
                    widest = text;
                }
            }
        }
        int width = (int) selectedPaint.measureText(widest) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The two lines, one row apart, mark the middle band where the selected row sits.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Only rows near the visible window are drawn; with offset 360 and 120px rows, 360 / 120 =
        // 3, so rows 0 to 6 are drawn, cut off at the list end.
        int first = Math.max(0, scrollOffset / itemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(dataList.size() - 1, scrollOffset / itemHeight + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            // Row i sits at the middle when the offset equals i * itemHeight.
            float y = centerY + i * itemHeight - scrollOffset;
            Paint paint = i == currentPosition ? selectedPaint : textPaint;
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on
            // y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(dataList.get(i)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || dataList.isEmpty()) {
            // Returning false lets the touch go to the parent when the wheel is disabled or has
            // nothing to scroll.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling so the finger catches the wheel where it is, and
                // the parent is kept from taking over the vertical drag.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                lastY = downY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop counts as a tap, not a drag.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up by d pixels raises the offset by d, bringing later
                    // items to the middle; the clamp stops at the first and last item.
                    scrollOffset = clamp(scrollOffset + (int) (lastY - event.getY()));
                    currentPosition = Math.round(scrollOffset / (float) itemHeight);
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // The fling takes the negated velocity because a downward swipe lowers the
                    // offset, and it is bounded to the first and last item.
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, (dataList.size() - 1) * itemHeight);
                    // The end point is snapped to a whole row; a final Y of 500 with 120px rows
                    // rounds to 4 rows, which is 480.
                    int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                    scroller.setFinalY(clamp(end));
                } else {
                    if (!dragging) {
                        // A tap selects the row that was tapped.
                        int offsetRows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                        // For example, a tap 130px below the middle with 120px rows rounds to +1,
                        // the next item; the result is clamped to the list.
                        currentPosition = Math.max(0, Math.min(dataList.size() - 1, currentPosition + offsetRows));
                    } else {
                        currentPosition = Math.round(scrollOffset / (float) itemHeight);
                    }
                    scroller.startScroll(0, scrollOffset, 0, currentPosition * itemHeight - scrollOffset);
                }
                // Every release, cancel included, ends with a listener call once the scroller
                // stops, since cancel is handled like up.
                pendingNotify = true;
                velocityTracker.recycle();
                velocityTracker = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private int clamp(int offset) {
        // The inner max keeps the upper bound at 0 for an empty list, where (size - 1) *
        // itemHeight would be negative.
        return Math.max(0, Math.min(offset, Math.max(0, (dataList.size() - 1) * itemHeight)));
    }

    @Override
    public void computeScroll() {
        // Runs as part of each draw; invalidating while the scroller is active keeps frames coming
        // until it stops.
        if (scroller.computeScrollOffset()) {
            scrollOffset = clamp(scroller.getCurrY());
            currentPosition = Math.round(scrollOffset / (float) itemHeight);
            invalidate();
        } else if (pendingNotify) {
            pendingNotify = false;
            currentPosition = Math.round(scrollOffset / (float) itemHeight);
            notifySelected();
        }
    }
}
