/*
 * Shows one wheel of the items' texts and, on confirm, passes the wheel's position and the item at
 * that position to the listener, when both are present.
 */
package com.bradevik.basic.widgets.singlepicker.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one item of a list; the item's text is what toString gives.
 */
public class SinglePicker<T> extends WheelDialog {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        // The given list is kept as it is, so changes to it before show appear on the wheel; null
        // becomes an empty list.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // String.valueOf turns a null item into the text "null" rather than failing.
            texts.add(String.valueOf(item));
        }
        wheel(0).setDataList(texts);
        super.show();
    }

    @Override
    protected void onConfirm() {
        // The wheel's positions match the list's indexes because show builds the texts in list
        // order.
        int index = wheel(0).getCurrentPosition();
        // Checks the index against the list so an empty list or an out-of-range position does not
        // reach the listener.
        if (listener != null && index >= 0 && index < items.size()) {
            listener.onItemPicked(index, items.get(index));
        }
    }
}
