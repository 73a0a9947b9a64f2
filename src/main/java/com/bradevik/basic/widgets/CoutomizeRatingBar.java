/*
 * Fixes the platform's small rating bar style to five stars in steps of 0.1 that the user cannot
 * change; setSelectedNumber just sets the rating.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A read-only row of five stars showing a score.
 */
public class CoutomizeRatingBar extends AppCompatRatingBar {

    public CoutomizeRatingBar(Context context) {
        this(context, null);
    }

    public CoutomizeRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        // A step of 0.1 lets a score such as 4.3 show as given.
        setStepSize(0.1f);
        setIsIndicator(true);
    }

    public void setSelectedNumber(float number) {
        setRating(number);
    }
}
