/*
 * Shows two wheel pickers side by side in a bottom sheet that cannot be swiped away, with confirm
 * and cancel views. The setters store the lists, preselected strings and wheel listeners, and
 * setupContent applies them once when onCreateDialog builds the dialog, so they must be set before
 * show. setRightItems and the listener setters also update a picker that already exists, so the
 * right list can change while the sheet is open. Confirm passes the two current wheel indexes to
 * OnConfirmListener and leaves dismissing to it, while cancel dismisses the sheet.
 */
package com.bradevik.basic.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.datepicker.WheelPicker;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;

import java.util.List;
import java.util.Objects;

public class BottomDoubleListDialogFragment extends DialogFragment {

    private static final String TAG = "DoubleListDialog";
    public DataPicker leftPicker;
    public DataPicker rightPicker;
    public BltTextView titleText, confirmView, cancelView;
    public View contentView;
    private Unbinder unbinder;

    private List<String> leftItems;
    private List<String> rightItems;
    private OnConfirmListener confirmListener;

    private String leftSelected, rightSelected;
    private WheelPicker.OnWheelChangeListener<String> leftWheelChangeListener, rightWheelChangeListener;

    /**
     * Returns the first of the longest strings, or an empty string for a null or empty list. For
     * ["1", "12", "10"] it returns "12", because only a strictly longer string replaces the
     * current one.
     */
    private String findLongestItem(List<String> items) {
        String longestItem = "";
        if (AppUtils.isCollectionNotEmpty(items)) {
            longestItem = items.get(0);
            for (int i = 1; i < items.size(); i++) {
                if (items.get(i).length() > longestItem.length()) {
                    longestItem = items.get(i);
                }
            }
        }
        return longestItem;
    }

    private void setupBottomSheet(Dialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        //禁止下滑隐藏弹窗
        bottomSheetBehavior.setHideable(false);
        // Clears the sheet container's default background so that only the content layout's own
        // background is drawn.
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }

    private void setupContent(Dialog dialog) {
        dialog.setContentView(R.layout.dialog_bottom_double_list);
        setupBottomSheet(dialog);
        // Binding must follow setContentView, since the bound views come from the dialog's layout;
        // every picker call below depends on it.
        unbinder = ButterKnife.bind(this, dialog);
        // Each list's longest string is passed to its picker as the maximum-width text.
        String leftLongest = findLongestItem(leftItems);
        String rightLongest = findLongestItem(rightItems);
        leftPicker.setDataList(leftItems);
        rightPicker.setDataList(rightItems);
        leftPicker.setItemMaximumWidthText(leftLongest);
        rightPicker.setItemMaximumWidthText(rightLongest);
        // A preselected string is applied only when it is non-empty and present in its list;
        // otherwise no selection call is made.
        if (!TextUtils.isEmpty(leftSelected)) {
            int index = leftItems.indexOf(leftSelected);
            if (index > -1) {
                leftPicker.selectItem(index, false);
            }
        }
        if (!TextUtils.isEmpty(rightSelected)) {
            int index = rightItems.indexOf(rightSelected);
            if (index > -1) {
                rightPicker.selectItem(index, false);
            }
        }
        // Listeners set before the dialog existed are attached here; listeners set afterwards are
        // attached directly by their setters.
        if (leftWheelChangeListener != null)
            leftPicker.addOnWheelChangeListener(leftWheelChangeListener);
        if (rightWheelChangeListener != null)
            rightPicker.addOnWheelChangeListener(rightWheelChangeListener);
    }

    /**
     * The Options getters and setters are aliases for the matching Items methods.
     */
    public List<String> getLeftOptions() {
        return getLeftItems();
    }

    public List<String> getRightOptions() {
        return getRightItems();
    }

    public List<String> getLeftItems() {
        return leftItems;
    }

    public List<String> getRightItems() {
        return rightItems;
    }

    public OnConfirmListener getConfirmListener() {
        return confirmListener;
    }

    /**
     * Compares the clicked view with confirmView and cancelView; confirm with no listener does
     * nothing and does not dismiss.
     */
    public void onClick(View v) {
        if (v == confirmView) {
            if (confirmListener != null) {
                int leftIndex = leftPicker.getCurrentIndex();
                int rightIndex = rightPicker.getCurrentIndex();
                confirmListener.onConfirm(this, leftIndex, rightIndex);
            }
        } else if (v == cancelView) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
        setupContent(dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in setupContent.
        unbinder.unbind();
    }

    public void setLeftOptions(List<String> leftItems) {
        setLeftItems(leftItems);
    }

    public void setRightOptions(List<String> rightItems) {
        setRightItems(rightItems);
    }

    /**
     * Only stores the list; unlike setRightItems, it does not update a picker that is already
     * built.
     */
    public void setLeftItems(List<String> leftItems) {
        this.leftItems = leftItems;
    }

    public void setRightItems(List<String> rightItems) {
        this.rightItems = rightItems;
        // When the sheet is already built, the right picker is sent to position 0 before its data
        // is replaced; before that point, setupContent applies the stored list.
        if (rightPicker != null) {
            rightPicker.setSelectedPosition(0, false, true);
            rightPicker.setDataList(rightItems);
        }
    }

    public void setLeftWheelChangeListener(WheelPicker.OnWheelChangeListener<String> leftWheelChangeListener) {
        this.leftWheelChangeListener = leftWheelChangeListener;
        if (leftPicker != null) {
            leftPicker.addOnWheelChangeListener(leftWheelChangeListener);
        }
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setRightWheelChangeListener(WheelPicker.OnWheelChangeListener<String> rightWheelChangeListener) {
        this.rightWheelChangeListener = rightWheelChangeListener;
        if (rightPicker != null) {
            rightPicker.addOnWheelChangeListener(rightWheelChangeListener);
        }
    }

    /**
     * Any exception from show is discarded, and the sheet is not shown.
     */
    public void show(FragmentManager fragmentManager) {
        try {
            super.show(fragmentManager, TAG);
        } catch (Exception e) {
        }
    }

    /**
     * Preselections are matched by string with indexOf and are read only in setupContent.
     */
    public void setLeftSelected(String leftSelected) {
        this.leftSelected = leftSelected;
    }

    public void setRightSelected(String rightSelected) {
        this.rightSelected = rightSelected;
    }

    public interface OnConfirmListener {
        void onConfirm(BottomDoubleListDialogFragment dialogFragment, int leftIndex, int rightIndex);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each of these lifecycle overrides calls super and then reports the event to the Sensors
        // Data fragment tracker.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
