/*
 * Cell renderer for the calendar library's MonthView. Scheme days get a rounded rect in the scheme
 * color, and today without a scheme gets one in TODAY_COLOR. On both, the day number is drawn
 * through y, and a white second line holds the scheme text or the label 今天 (today). Other days get
 * just the number, drawn with o or p. y's color is not changed here, while q is set to white
 * before each second line.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.bradevik.basic.utils.AppUtils;

public class SingleMonthView extends MonthView {

    private Paint mSchemePaint = new Paint();
    private RectF mSchemeRect = new RectF();
    private int radius;
    private int horizontalPadding;
    private static final int TODAY_COLOR = 0xFF5FC2AC;

    public SingleMonthView(Context context) {
        super(context);
        mSchemePaint.setStyle(Paint.Style.FILL);
        // Corner radius of 2 dp and side inset of 5 dp, converted to pixels once.
        radius = AppUtils.dp2px(context, 2.0f);
        horizontalPadding = AppUtils.dp2px(context, 5.0f);
    }

    @Override
    public void h() {
        // Turns off fake bold on o and p, the two paints chosen between in the plain-day branch of
        // p().
        o.setFakeBoldText(false);
        p.setFakeBoldText(false);
    }

    @Override
    public void n(Canvas canvas, Calendar calendar, int left, int top) {
        final int cx = left + D / 2;
        // E.g. top 200 and C 90 give cy 180. The number goes at cy + E, and the scheme text below
        // it at top + E + C / 6.
        final int cy = (int) (top - C / 4.5f);
        mSchemePaint.setColor(calendar.getSchemeColor());
        // Inset by horizontalPadding on both sides; e.g. left 100, D 80 and padding 10 span x 110
        // to 170.
        mSchemeRect.set(left + horizontalPadding, top, left + D - horizontalPadding, top + C);
        canvas.drawRoundRect(mSchemeRect, radius, radius, mSchemePaint);
        canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + E, y);
        q.setColor(Color.WHITE);
        canvas.drawText(calendar.getScheme(), cx, top + E + C / 6, q);
    }

    @Override
    public void p(Canvas canvas, Calendar calendar, int left, int top, boolean hasScheme, boolean isSelected) {
        // Cells with a scheme get nothing from this method.
        if (hasScheme){
            return;
        }

        // Plain days draw one line, shifted up 1 dp from E + top.
        final float baseline = E + top - AppUtils.dp2px(getContext(), 1.0f);
        final int cx = left + D / 2;
        final int cy = (int) (top - C / 4.5f);

        if (calendar.isCurrentDay()){
            mSchemePaint.setColor(TODAY_COLOR);
            mSchemeRect.set(left + horizontalPadding, top, left + D - horizontalPadding, top + C);
            canvas.drawRoundRect(mSchemeRect, radius, radius, mSchemePaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    cy + E, y);
            q.setColor(Color.WHITE);
            canvas.drawText("今天", cx, top + E + C / 6, q);
        }else
        {

            // Picks o only when d(calendar) is true and the day is in the current month, otherwise
            // p.
            Paint mCurMonthTextPaint = d(calendar) && calendar.isCurrentMonth() ? o : p;
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, mCurMonthTextPaint);
        }

    }

    @Override
    public boolean o(Canvas canvas, Calendar calendar, int left, int top, boolean hasScheme) {
        // Returns true without drawing anything.
        return true;
    }
}
