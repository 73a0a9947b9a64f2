// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: MonthView draws one month as a grid
// of days and reports taps. Subclasses draw the cells through the one-letter hooks that the app's month views
// override: h (before drawing), o (a selected day; true lets the mark be drawn too), n (a marked day) and p (the
// day's text). The one-letter fields are the paints and sizes those hooks use.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class MonthView extends View {
    /** Paint of the days of the month shown. */
    protected Paint o = new Paint();
    /** Paint of the days of the months before and after. */
    protected Paint p = new Paint();
    /** Paint of the small text under the day (the mark's text). */
    protected Paint q = new Paint();
    /** Paint of the day of a marked cell. */
    protected Paint y = new Paint();
    /** Paint of the selected day's background. */
    protected Paint z = new Paint();
    /** Cell height. */
    protected int C;
    /** Cell width. */
    protected int D;
    /** Text baseline from the cell's top. */
    protected float E;

    private CalendarView calendarView;
    private List<Calendar> items;
    private int rows;
    private float downX;
    private float downY;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{o, p, q, y}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * density);
        }
        q.setTextSize(10 * density);
        o.setColor(0xFF111111);
        p.setColor(0xFFBBBBBB);
        q.setColor(0xFF666666);
        y.setColor(0xFFFFFFFF);
        z.setAntiAlias(true);
        z.setStyle(Paint.Style.FILL);
        z.setColor(0x50CFCFCF);
        C = Math.round(56 * context.getResources().getDisplayMetrics().density);
    }

    void setup(CalendarView calendarView, List<Calendar> items) {
        this.calendarView = calendarView;
        this.items = items;
        this.rows = items.size() / 7;
        requestLayout();
        invalidate();
    }

    /** Whether the day lies in the range the calendar allows. */
    protected boolean d(Calendar calendar) {
        return calendarView == null || calendarView.isInRange(calendar);
    }

    /** Called before the cells are drawn. */
    protected void h() {
    }

    /** Draws a selected day's background; true lets its mark be drawn over it. */
    protected abstract boolean o(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a marked day's mark. */
    protected abstract void n(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day's text. */
    protected abstract void p(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, rows * C);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        D = w / 7;
        Paint.FontMetrics metrics = o.getFontMetrics();
        E = C / 2f - (metrics.descent + metrics.ascent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || D == 0) {
            return;
        }
        h();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = (i % 7) * D;
            int top = (i / 7) * C;
            Calendar scheme = calendarView.findScheme(calendar);
            boolean hasScheme = scheme != null;
            if (hasScheme) {
                calendar.setScheme(scheme.getScheme());
                calendar.setSchemeColor(scheme.getSchemeColor());
            }
            boolean isSelected = calendar.equals(calendarView.getSelectedCalendar());
            if (hasScheme) {
                boolean drawScheme = !isSelected || o(canvas, calendar, x, top, true);
                if (drawScheme) {
                    n(canvas, calendar, x, top);
                }
            } else if (isSelected) {
                o(canvas, calendar, x, top, false);
            }
            p(canvas, calendar, x, top, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = 10 * getResources().getDisplayMetrics().density;
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop && D > 0 && C > 0) {
                    int column = Math.min(6, (int) (event.getX() / D));
                    int row = (int) (event.getY() / C);
                    int index = row * 7 + column;
                    if (items != null && index >= 0 && index < items.size()) {
                        calendarView.onDayClicked(items.get(index));
                        performClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The month view used when the layout names none: a circle behind the selected day, marks as coloured blocks. */
    static final class DefaultMonthView extends MonthView {
        private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean o(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + D / 2f, y + C / 2f, Math.min(D, C) / 2f - 4, z);
            return true;
        }

        @Override
        protected void n(Canvas canvas, Calendar calendar, int x, int top) {
            schemePaint.setColor(calendar.getSchemeColor());
            canvas.drawRect(x + 4, top + 4, x + D - 4, top + C - 4, schemePaint);
            canvas.drawText(calendar.getScheme(), x + D / 2f, top + C - 8, q);
        }

        @Override
        protected void p(Canvas canvas, Calendar calendar, int x, int top, boolean hasScheme, boolean isSelected) {
            Paint paint = hasScheme ? y : calendar.isCurrentMonth() && d(calendar) ? o : p;
            canvas.drawText(String.valueOf(calendar.getDay()), x + D / 2f, top + E, paint);
        }
    }
}
