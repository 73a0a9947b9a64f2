/*
 * Debounces text edits: each afterTextChanged reposts this Runnable 300 ms later on the main
 * looper, cancelling any earlier one. onDebouncedTextChanged therefore fires once after typing
 * pauses, with the most recently stored Editable; the other two TextWatcher hooks do nothing.
 */
package com.bradevik.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

public abstract class DebouncedTextWatcher implements TextWatcher, Runnable {
    private Editable editable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final int DELAY_MS = 300;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要实现
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 不需要实现
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, DELAY_MS);
        editable = s;
    }

    /**
     * 回调
     */
    public abstract void onDebouncedTextChanged(Editable s);

    @Override
    public void run() {
        // Nothing is delivered if no text change has been recorded yet.
        if (editable != null) {
            onDebouncedTextChanged(editable);
        }
    }
}
