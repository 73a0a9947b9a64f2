package com.bradevik.basic.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose subclasses override only the hooks they need; the String hooks get the
 * text as it is after the change.
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(s == null ? null : s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s == null ? null : s.toString();
        onTextChange(text);
        afterTextChanged(text);
    }

    public void onTextChanged(String text) {
    }

    public void onTextChange(String text) {
    }

    public void afterTextChanged(String text) {
    }
}
