/*
 * Holds a growing list of string wheels and, on show, builds a new bottom dialog with a cancel and
 * confirm bar over those wheels in a row. Subclasses fill wheels through wheel, range and select
 * before calling show, and read the choice back with current in onConfirm. Confirm dismisses the
 * dialog and then calls onConfirm; cancel only dismisses.
 */
package com.bradevik.basic.widgets.singlepicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradevik.basic.widgets.datepicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog of wheels side by side with cancel and confirm; the pickers of this package
 * are built on it.
 */
abstract class WheelDialog {

    protected final Activity activity;
    /**
     * Wheels appear left to right in index order and are kept across shows, with their lists and
     * positions.
     */
    private final List<WheelPicker<String>> wheels = new ArrayList<>();
    /**
     * True gives each wheel an equal share of the width; false sizes each to its content.
     */
    protected boolean useWeight = true;

    WheelDialog(Activity activity) {
        this.activity = activity;
    }

    protected WheelPicker<String> wheel(int index) {
        // Creates every missing wheel up to the index, so wheel(4) on an empty list makes five.
        while (wheels.size() <= index) {
            wheels.add(new WheelPicker<>(activity));
        }
        return wheels.get(index);
    }

    /**
     * The numbers from..to as zero-padded texts ("01").
     */
    protected static List<String> range(int from, int to) {
        // For example range(8, 11) gives 08, 09, 10, 11; from greater than to gives an empty list.
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    protected static void select(WheelPicker<String> wheel, int value) {
        // Padded the same way as range so the text matches a list entry.
        String text = value < 10 ? "0" + value : String.valueOf(value);
        int index = wheel.getDataList().indexOf(text);
        // A value not in the list gives index -1, which falls back to the first item.
        wheel.selectItem(Math.max(index, 0), false);
    }

    protected static String current(WheelPicker<String> wheel) {
        List<String> list = wheel.getDataList();
        int position = wheel.getCurrentPosition();
        // Null when the wheel is empty or its position is out of range.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    protected abstract void onConfirm();

    public void show() {
        // A new dialog on each call, reusing the same wheel views.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 15 dp converted to pixels for the current screen density.
        int padding = (int) (15 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#4E8CEE"));
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> {
            // Dismissed first, then the subclass reads the wheels, which still hold their
            // positions.
            dialog.dismiss();
            onConfirm();
        });
        bar.addView(cancel);
        // A zero-width spacer with weight 1 pushes confirm to the right end of the bar.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (WheelPicker<String> wheel : wheels) {
            // A view can have only one parent, so a wheel shown in an earlier dialog is detached
            // before being added again.
            if (wheel.getParent() instanceof ViewGroup) {
                ((ViewGroup) wheel.getParent()).removeView(wheel);
            }
            row.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(row);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Sits at the bottom of the screen at full width, its height following the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
