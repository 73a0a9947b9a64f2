/*
 * A DatePicker that sets setShowNoDay(true) as soon as it is built, whichever constructor is used.
 */
package com.bradevik.basic.widgets.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Year and month wheels only.
 */
public class YearMonthPicker extends DatePicker {

    public YearMonthPicker(Context context) {
        // Goes through the two-argument constructor, so setShowNoDay(true) runs here too.
        this(context, null);
    }

    public YearMonthPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setShowNoDay(true);
    }
}
