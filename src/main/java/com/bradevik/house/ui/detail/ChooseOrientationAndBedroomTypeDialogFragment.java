/*
 * Shows a bottom-sheet dialog with two pickers, one for bedroom type and one for orientation, and
 * reports the chosen index and text of each to a listener. Values passed to the setters are kept
 * in fields, so they can be given before the dialog exists. bindViews then applies them to the
 * pickers once onCreateDialog has inflated the layout. The cancel and confirm views only call the
 * listener; neither click handler dismisses the dialog itself.
 */
package com.bradevik.house.ui.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;
import com.bradevik.house.R;

import java.util.List;

public class ChooseOrientationAndBedroomTypeDialogFragment extends DialogFragment {
    /**
     * Passed as the fragment tag by show(FragmentManager).
     */
    private static final String TAG = "coabt";
    private DataPicker orientationPicker, bedroomTypePicker;
    private View cancelView, confirmView;
    private OnClickListener listener;
    /**
     * These hold the last values given to the setters, not the pickers' live selection.
     * onConfirmClick reads the pickers directly and never updates these fields.
     */
    private String bedroomType, orientation;

    public static interface OnClickListener {
        void onCancel(ChooseOrientationAndBedroomTypeDialogFragment fragment);

        void onConfirm(ChooseOrientationAndBedroomTypeDialogFragment fragment, int bedroomTypeIndex,
                       String bedroomType, int orientationIndex, String orientation);
    }

    // Returns the position of item in itemList, or 0 when it is not found
    private int findItemIndex(List<String> itemList, String item) {
        // The first matching entry wins. Example: searching ["A", "B", "A"] for "A" returns 0, and
        // searching it for "C" also returns 0. A null item therefore selects the first entry.
        if (AppUtils.isNotEmpty(itemList) && item != null) {
            for (int i = 0; i < itemList.size(); i++) {
                if (item.equals(itemList.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Keeps the sheet from being swiped away by making it not hideable. It also clears the
     * container's background so that only the inflated layout's own background shows.
     */
    private void setupBottomSheet(Dialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setHideable(false);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Must run after setContentView, because every view is looked up inside the dialog's content.
     */
    private void bindViews(BottomSheetDialog dialog) {
        setupBottomSheet(dialog);
        bedroomTypePicker = dialog.findViewById(R.id.data_picker_bedroom_type);
        orientationPicker = dialog.findViewById(R.id.data_picker_orientation);
        confirmView = dialog.findViewById(R.id.blt_tv_confirm);
        cancelView = dialog.findViewById(R.id.blt_tv_cancel);

        // Applies values that were set before the pickers existed; at that earlier point the
        // setters could only store them.
        setBedroomType(bedroomType);
        setOrientation(orientation);

        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            // The index and the text are read from the pickers at click time, so they reflect the
            // scrolled position even if no setter was called.
            int orientationIndex = orientationPicker.getCurrentIndex();
            int bedroomTypeSelectIndex = bedroomTypePicker.getCurrentIndex();

            String orientation = orientationPicker.getCurrentData();
            String bedroomType = bedroomTypePicker.getCurrentData();
            // The listener receives the bedroom type before the orientation, which is the reverse
            // of the order they are read above.
            listener.onConfirm(ChooseOrientationAndBedroomTypeDialogFragment.this, bedroomTypeSelectIndex,
                    bedroomType, orientationIndex, orientation);
        }
    }

    /**
     * Returns the value last given to setBedroomType, which can differ from what the user picked.
     */
    public String getBedroomType() {
        return bedroomType;
    }

    public String getOrientation() {
        return orientation;
    }

    public OnClickListener getListener() {
        return listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built only when the fragment has a context. The layout must be set before
        // bindViews can find the pickers.
        Context context = getContext();
        if (context != null) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            bottomSheetDialog.setContentView(R.layout.dialog_choose_oriention_and_bedroom_type);
            bindViews(bottomSheetDialog);
            return bottomSheetDialog;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes the click lambdas and drops the view references, so the views no longer point
        // back at this fragment once it is destroyed.
        if (cancelView != null) {
            cancelView.setOnClickListener(null);
            cancelView = null;
        }
        if (confirmView != null) {
            confirmView.setOnClickListener(null);
            confirmView = null;
        }
        super.onDestroy();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        try {
            // Any exception thrown while showing the dialog is swallowed, so a call can silently
            // show nothing.
            super.show(manager, TAG);
        } catch (Exception ignored) {
        }
    }

    public void setBedroomType(String bedroomType) {
        this.bedroomType = bedroomType;
        // The value is always stored, but the picker moves only when it already exists and the
        // value is non-empty. An empty string is stored and leaves the picker where it is.
        if (bedroomTypePicker != null && !TextUtils.isEmpty(bedroomType)) {
            int bedroomTypeIndex = findItemIndex(bedroomTypePicker.getDataList(), bedroomType);
            bedroomTypePicker.selectItem(bedroomTypeIndex, false);
        }
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
        // The same rule as setBedroomType applies: store always, and select only when the picker
        // exists and the text is non-empty.
        if (orientationPicker != null && !TextUtils.isEmpty(orientation)) {
            int orientationIndex = findItemIndex(orientationPicker.getDataList(), orientation);
            orientationPicker.selectItem(orientationIndex, false);
        }
    }

}
