/*
 * Shows a bottom sheet with a wheel of date strings and reports which position the user confirms.
 * Callers set the list, the preselected date and the listeners before showing it; onCreateDialog
 * then fills the layout, binds views through ButterKnife, loads the picker and selects the
 * matching date. Confirm passes the picker's current index to the listener without dismissing;
 * cancel dismisses. setDateList and setRightWheelChangeListener also update the picker directly
 * when the views are already bound.
 */
package com.bradevik.landlord.contract.detail.view;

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
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.datepicker.WheelPicker;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;
import com.bradevik.landlord.R;

import java.util.List;
import java.util.Objects;

public class BottomRentDateDialogFragment extends DialogFragment {

    private static final String TAG = "RentDateDialog";

    public BltTextView viewBackgroundTop;
    public BltTextView cancelText;
    public BltTextView confirmText;
    public View viewBackgroundBottom;
    public DataPicker dataPicker;
    private Unbinder unbinder;

    private List<String> dateList;
    private String selectedDate;

    private OnConfirmListener confirmListener;
    private WheelPicker.OnWheelChangeListener<String> wheelChangeListener;

    /**
     * Picks the string with the most characters, the first one winning ties: ["1日", "10日", "12日"]
     * gives "10日". A null or empty list gives "".
     */
    private String getLongestItem(List<String> list) {
        if (!AppUtils.isCollectionNotEmpty(list)) {
            return "";
        }
        String longestItem = list.get(0);
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).length() > longestItem.length()) {
                longestItem = list.get(i);
            }
        }
        return longestItem;
    }

    private void configureBottomSheet(Dialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // The dialog must contain the material design_bottom_sheet container; with hiding off,
        // dragging down cannot hide the sheet.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(false);

        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initDialog(Dialog dialog) {
        // The content view must be set first: configureBottomSheet and ButterKnife.bind both look
        // up views inside the dialog.
        dialog.setContentView(R.layout.dialog_bottom_rent_date);
        configureBottomSheet(dialog);
        unbinder = ButterKnife.bind(this, dialog);

        // The longest entry sets the picker's item width, so every date fits without truncation.
        String itemMaximumWidthText = getLongestItem(dateList);

        dataPicker.setDataList(dateList);
        dataPicker.setItemMaximumWidthText(itemMaximumWidthText);

        if (!TextUtils.isEmpty(selectedDate)) {
            // The match uses equals; a date not in the list leaves the picker at its default
            // position.
            int index = dateList.indexOf(selectedDate);
            if (index > -1) {
                dataPicker.selectItem(index, false);
            }
        }

        // Attaches a listener stored before the dialog existed; one set afterwards is attached
        // directly by the setter.
        if (wheelChangeListener != null) {
            dataPicker.addOnWheelChangeListener(wheelChangeListener);
        }

    }


    /**
     * 获取日期列表
     */
    public List<String> getDateList() {
        return dateList;
    }

    /**
     * 获取确认监听器
     */
    public OnConfirmListener getConfirmListener() {
        return confirmListener;
    }

    /**
     * Both buttons are wired here by the binding class; the confirm listener receives the dialog
     * so it can dismiss it itself.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blt_tv_cancel:
                dismiss();
                break;
            case R.id.blt_tv_confirm:
                if (confirmListener != null) {
                    int index = dataPicker.getCurrentIndex();
                    confirmListener.onConfirm(this, index);
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws if the fragment is not attached to a context.
        BottomSheetDialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
        initDialog(dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbinding, dataPicker is null again, so later setter calls only store their
        // values.
        unbinder.unbind();
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
        if (dataPicker != null) {
            // Moves the wheel back to index 0 before the new list is installed.
            dataPicker.selectItem(0, false, true);
            dataPicker.setDataList(dateList);
            dataPicker.setItemMaximumWidthText(getLongestItem(dateList));
        }
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setRightWheelChangeListener(WheelPicker.OnWheelChangeListener<String> wheelChangeListener) {
        this.wheelChangeListener = wheelChangeListener;

        if (dataPicker != null) {
            dataPicker.addOnWheelChangeListener(wheelChangeListener);
        }
    }

    public void show(FragmentManager manager) {
        try {
            // Any exception, such as the IllegalStateException thrown after state is saved, is
            // swallowed and the dialog is simply not shown.
            super.show(manager, TAG);
        } catch (Exception e) {

        }
    }

    public interface OnConfirmListener {
        /**
         * index is the wheel's current position in the date list.
         */
        void onConfirm(BottomRentDateDialogFragment rentDateDialogFragment, int index);
    }
}
