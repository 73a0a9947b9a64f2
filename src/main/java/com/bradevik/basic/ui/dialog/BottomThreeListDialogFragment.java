/*
 * Shows a bottom sheet with three wheel pickers of strings, filled from a parcelable value object
 * passed in through newInstance. onCreateDialog creates an empty BottomSheetDialog, and
 * onCreateView inflates the layout that DialogFragment places into it. onViewCreated binds the
 * views through ButterKnife, reads the value object and fills each picker and its checked item.
 * onActivityCreated then styles the sheet container. Confirm hands the three current strings to
 * the listener.
 */
package com.bradevik.basic.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.entity.BottomThreeListDialogVO;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;

import java.util.List;
import java.util.Objects;

public class BottomThreeListDialogFragment extends DialogFragment {


    private static final String TAG = "BottomThreeList";
    /**
     * Key under which newInstance stores the value object and onViewCreated reads it back.
     * Arguments are kept when the framework recreates the fragment.
     */
    private static final String ARG_DATA = "BTLDATA";


    public BltTextView backgroundTopView;

    public BltTextView cancelButton;

    public BltTextView confirmButton;

    public View backgroundBottomView;

    public DataPicker firstPicker;

    public DataPicker secondPicker;

    public DataPicker thirdPicker;

    /**
     * Null until onViewCreated reads it from the arguments.
     */
    private BottomThreeListDialogVO data;

    private OnConfirmListener confirmListener;

    /**
     * Makes the sheet impossible to swipe away and clears its container background. It needs the
     * dialog's content to be in place already.
     */
    private void setupBottomSheet(Dialog dialog) {
        FrameLayout sheetView = dialog.findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheetView);
        behavior.setHideable(false);

        sheetView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Data reaches this fragment only through its arguments, so build instances here rather than
     * through the constructor.
     */
    public static BottomThreeListDialogFragment newInstance(BottomThreeListDialogVO vo) {
        BottomThreeListDialogFragment fragment = new BottomThreeListDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_DATA, vo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after the view has been set into the dialog, so the sheet container can be found. The
     * null check covers a fragment that has no dialog.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getDialog() == null) {
            return;
        }
        setupBottomSheet(getDialog());
    }

    /**
     * Called by the binding's click listeners. Cancel dismisses. Confirm passes each picker's
     * current string and leaves dismissal to the listener.
     */
    public void onClick(View view) {
        if (view == this.cancelButton) {
            dismiss();
        } else if (view == this.confirmButton) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this
                        , firstPicker.getCurrentData()
                        , secondPicker.getCurrentData()
                        , thirdPicker.getCurrentData());
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws NullPointerException if the fragment is not attached to an activity.
        Context context = Objects.requireNonNull(getActivity());
        return new BottomSheetDialog(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottom_three_list, container, false);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the public view fields and click wiring; the pickers below are null until this
        // runs.
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        // If the arguments or the value object are missing, the pickers stay empty. Both early
        // exits still report view creation to the tracker, as the normal path does.
        if (arguments == null) {
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }

        data = arguments.getParcelable(ARG_DATA);
        if (data == null) {
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }

        List<String> firstList = data.getFirstData();
        List<String> secondList = data.getSecondData();
        List<String> thirdList = data.getThirdData();

        // A checked value that is absent from its list gives -1, which is passed to selectItem
        // unchanged.
        int chosenIndexFirst = firstList.indexOf(data.getCheckedFirst());
        int chosenIndexSecond = secondList.indexOf(data.getCheckedSecond());
        int chosenIndexThird = thirdList.indexOf(data.getCheckedThird());

        // Lists are set before selectItem so the indices refer to the new data.
        firstPicker.setDataList(firstList);
        secondPicker.setDataList(secondList);
        thirdPicker.setDataList(thirdList);

        firstPicker.selectItem(chosenIndexFirst, false);
        secondPicker.selectItem(chosenIndexSecond, false);
        thirdPicker.selectItem(chosenIndexThird, false);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Exceptions from super.show are printed and swallowed, so a failed show returns normally.
     */
    public void show(FragmentManager manager) {
        try {
            super.show(manager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls super first and then forwards the event to the tracker; the overrides below do the
     * same.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Values arrive in picker order: first, second, third.
     */
    public interface OnConfirmListener {
        void onConfirm(BottomThreeListDialogFragment dialog
                , String firstCheckedValue
                , String secondCheckedValue
                , String thirdCheckedValue);
    }
}
