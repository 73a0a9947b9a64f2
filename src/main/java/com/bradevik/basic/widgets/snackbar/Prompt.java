package com.bradevik.basic.widgets.snackbar;

import androidx.annotation.ColorInt;

/**
 * The kind of a snackbar message, which sets its colour.
 */
public enum Prompt {
    SUCCESS(0xFF5FC2AC),
    WARNING(0xFFF5A623),
    ERROR(0xFFFF3E33);

    @ColorInt
    private final int backgroundColor;

    Prompt(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @ColorInt
    public int getBackgroundColor() {
        return backgroundColor;
    }
}
