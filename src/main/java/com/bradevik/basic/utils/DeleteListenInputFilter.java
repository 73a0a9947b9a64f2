/*
 * An input filter that passes the full old text to the listener before each edit that removes or
 * replaces existing characters; it always returns null, so the edit goes through unchanged.
 */
package com.bradevik.basic.utils;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.NonNull;

public class DeleteListenInputFilter implements InputFilter {
    private Listener listener;
    public DeleteListenInputFilter(@NonNull Listener mListener) {
        this.listener = mListener;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        if (dstart<dend){
            listener.onDelete(dest != null ? dest.toString() : "");
        }
        return null;
    }
    public interface Listener {
        void onDelete(String oldText);
    }
}
