/*
 * Makes a short Snackbar on the activity's content view, sets its background to the prompt's
 * colour and its text to white, and shows it; the other static methods only forward to show.
 */
package com.bradevik.basic.widgets.snackbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short message at the bottom of the activity's content, coloured by its Prompt.
 */
public final class SnackbarHelper {

    /**
     * Static helpers only; no instance is ever made.
     */
    private SnackbarHelper() {
    }

    public static void show(Activity activity, CharSequence message, Prompt prompt) {
        // Returns without showing when there is no activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The activity's content view is the anchor Snackbar searches upward from for its
        // container.
        View parent = activity.findViewById(android.R.id.content);
        if (parent == null) {
            return;
        }
        // A null message is shown as empty text instead of being passed on.
        Snackbar snackbar = Snackbar.make(parent, message == null ? "" : message, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        // A null prompt uses the WARNING colour.
        view.setBackgroundColor(prompt == null ? Prompt.WARNING.getBackgroundColor() : prompt.getBackgroundColor());
        TextView text = view.findViewById(com.google.android.material.R.id.snackbar_text);
        // The text view is looked up by the Material library's id; if it is not found the default
        // text colour stays.
        if (text != null) {
            text.setTextColor(Color.WHITE);
        }
        snackbar.show();
    }

    public static void showPrompt(Activity activity, CharSequence message, Prompt prompt) {
        show(activity, message, prompt);
    }

    public static void showSnackbar(Activity activity, CharSequence message, Prompt prompt) {
        show(activity, message, prompt);
    }

    public static void showMessage(Activity activity, CharSequence message, Prompt prompt) {
        show(activity, message, prompt);
    }
}
