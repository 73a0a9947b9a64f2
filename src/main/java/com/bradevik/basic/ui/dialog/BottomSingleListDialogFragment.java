/*
 * Shows a bottom sheet with one wheel picker of strings and reports the picked index through a
 * confirm callback. Callers set the list, an optional preselected value and listeners before
 * showing. onCreateDialog then builds a BottomSheetDialog and fills it in setupContent from those
 * stored fields. The list and wheel setters also push their values straight to the picker once it
 * exists. The lifecycle overrides call super first and then report the event to the analytics
 * fragment tracker.
 */
package com.bradevik.basic.ui.dialog;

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
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.datepicker.WheelPicker;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;

import java.util.List;
import java.util.Objects;

public class BottomSingleListDialogFragment extends DialogFragment implements View.OnClickListener {


    /**
     * Tag under which show(manager) adds this fragment to the FragmentManager.
     */
    private static final String TAG = "SingleListDialog";

    /**
     * 回调接口
     */
    public interface OnConfirmListener {
        void onConfirm(BottomSingleListDialogFragment dialog, int position);
    }

    //可点击的选项列表
    private List<String> dataList;

    //默认选中的对象
    private String selectedValue;

    //取消按钮
    public BltTextView cancelButton;

    //确定按钮
    public BltTextView confirmButton;

    //选中的界面
    public DataPicker dataPicker;

    //选中回调
    private OnConfirmListener confirmListener;
    /**
     * Stored so setupContent can attach it when the picker is created, in case it is set before
     * the dialog exists.
     */
    private WheelPicker.OnWheelChangeListener<String> wheelChangeListener;

    /**
     * Linear scan that keeps the first string of greatest length, so ties stay with the earlier
     * item. For example, ["ab", "cd", "e"] gives "ab". When the collection check fails it returns
     * "".
     */
    private String findLongestItem(List<String> dataList) {
        String longestItem = "";
        if (AppUtils.isCollectionNotEmpty(dataList)) {
            longestItem = dataList.get(0);
            for (int i = 1; i < dataList.size(); i++) {
                String item = dataList.get(i);
                if (item.length() > longestItem.length()) {
                    longestItem = item;
                }
            }
        }
        return longestItem;
    }

    /**
     * Turning hiding off stops the sheet being swiped away, so the sheet is closed through
     * dismiss. The container's background is cleared so that only what the inflated layout draws
     * is visible.
     */
    private void setupBottomSheet(Dialog dialog) {
        // This container only exists after the dialog has content, which is why setupContent calls
        // this after setContentView.
        FrameLayout sheetView = dialog.findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheetView);
        behavior.setHideable(false);

        sheetView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void setupContent(Dialog dialog) {
        // Content must be set before the findViewById calls below, otherwise they return null.
        dialog.setContentView(R.layout.dialog_bottom_single_list);

        this.cancelButton = dialog.findViewById(R.id.blt_tv_cancel);
        this.confirmButton = dialog.findViewById(R.id.blt_tv_confirm);
        this.dataPicker = dialog.findViewById(R.id.data_picker);

        // Both buttons go to onClick, which tells them apart by comparing the clicked view with
        // these fields.
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);

        setupBottomSheet(dialog);

        //寻找最长的那一项
        String mayItemMax = findLongestItem(dataList);
        dataPicker.setDataList(dataList);
        dataPicker.setItemMaximumWidthText(mayItemMax);

        // Preselection needs a non-empty value that is found in the list. indexOf matches with
        // equals and takes the first duplicate, and a missing value (-1) leaves the picker's
        // default.
        if (!TextUtils.isEmpty(selectedValue)) {
            int previousDataIndex = this.dataList.indexOf(selectedValue);
            if (previousDataIndex > -1) {
                dataPicker.selectItem(previousDataIndex, false);
            }
        }

        // Attaches a listener that was set before the dialog was built; later calls to
        // setOnWheelChangeListener attach directly.
        if (wheelChangeListener != null) {
            dataPicker.addOnWheelChangeListener(wheelChangeListener);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws NullPointerException if the fragment is not attached to a context.
        Context context = Objects.requireNonNull(getContext());
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        setupContent(dialog);

        return dialog;
    }

    /**
     * 初始化选择项列表
     */
    public void setDataList(List<String> dataList) {
        // The list is always stored for the next time the dialog is built. If a picker is already
        // shown, it first scrolls to position 0 and then its data is replaced.
        this.dataList = dataList;

        if (this.dataPicker != null) {
            this.dataPicker.scrollToPosition(0, false, true);
            this.dataPicker.setDataList(dataList);
        }
    }

    /**
     * 初始化选择项
     *
     * @param selectedValue 要选中的值
     */
    public void setSelectedValue(String selectedValue) {
        // Only stored. It is read in setupContent, so it affects the next dialog built, not a
        // picker that is already on screen.
        this.selectedValue = selectedValue;
    }

    /**
     * 选择确定监听回调
     *
     * @param confirmListener 回调函数
     */
    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 选择改变监听回调
     *
     * @param wheelChangeListener 监听回调函数
     */
    public void setOnWheelChangeListener(WheelPicker.OnWheelChangeListener<String> wheelChangeListener) {
        this.wheelChangeListener = wheelChangeListener;

        if (this.dataPicker != null) {
            this.dataPicker.addOnWheelChangeListener(wheelChangeListener);
        }
    }

    /**
     * 点击回调
     *
     * @param v 点击的控件
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Confirm only reports the picker's current index, and the listener receives this fragment
        // to act on. Without a listener the tap does nothing. Cancel dismisses.
        if (v == confirmButton) {
            //确定按钮
            if (confirmListener != null) {
                int index = dataPicker.getCurrentIndex();
                confirmListener.onConfirm(this, index);
            }
        } else if (v == cancelButton) {
            //取消按钮
            dismiss();
        }
        // Runs for every click, including views that match neither button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void show(FragmentManager manager) {
        // Any exception from super.show is caught, and the call returns without showing anything.
        try {
            super.show(manager, TAG);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Returns the stored reference itself, so changing the returned list changes the list
     * setupContent will use.
     */
    public List<String> getDataList() {
        return this.dataList;
    }

    public OnConfirmListener getOnConfirmListener() {
        return this.confirmListener;
    }

    /**
     * This override and the ones after it call super first and then forward the event to the
     * analytics fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
