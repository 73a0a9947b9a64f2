/*
 * Bottom-sheet dialog that lets the user step through the offered levels, starting from the one
 * the server marks selected and never going below it. The chosen level goes back through
 * OnConfirmClickListener. The level list arrives as a Parcelable argument and is read in
 * onViewCreated, which sets initialIndex and currentIndex. refreshLevel redraws the chosen level's
 * label and amounts after each step, and confirm hands levels[currentIndex] to the listener before
 * dismissing.
 */
package com.bradevik.landlord.contract.promise;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.toast.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ContractPromiseLevelListResult;

import java.util.List;

public class ContractPromiseUpdateDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private ContractPromiseLevelListResult result;
    private List<ContractPromiseLevelListResult.LevelResult> levels;
    private TextView levelView, descView, checkLevelView, beforeAmountView, afterAmountView, confirmView;
    private ImageView reduceView, addView;
    /**
     * Index of the server-selected level, which is also the floor for reducing. It stays -1 when
     * no level is flagged.
     */
    private int initialIndex = -1;
    /**
     * Level currently shown and returned on confirm. While it is -1, confirm, add and refreshLevel
     * do nothing.
     */
    private int currentIndex = -1;
    private OnConfirmClickListener confirmListener;

    /**
     * The result travels in the arguments bundle, which the framework keeps when the fragment is
     * recreated. The listener is a plain field set separately through setOnConfirmClickListener.
     */
    public static ContractPromiseUpdateDialog newInstance(ContractPromiseLevelListResult result) {
        ContractPromiseUpdateDialog dialog = new ContractPromiseUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", result);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The label joins the level description and the contract count, and only the description is
     * enlarged to 18.
     */
    private void refreshLevel() {
        if (currentIndex != -1) {
            ContractPromiseLevelListResult.LevelResult levelResult = levels.get(currentIndex);
            RichTextHelper.create(getContext(), levelResult.getLevelDesc() + " " + levelResult.getPromiseContractNum()).select(levelResult.getLevelDesc()).textSize(18).into(checkLevelView);
            afterAmountView.setText(levelResult.getDiscountAfterAmount());
            beforeAmountView.setText(levelResult.getDiscountBeforeAmount());
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // Confirm acts only when a listener is set and a level is selected; otherwise the
            // dialog stays open.
            if (confirmListener != null && currentIndex != -1 && levels != null) {
                confirmListener.onConfirm(levels.get(currentIndex));
                dismiss();
            }
        } else if (v.getId() == R.id.ivReduce) {
            // The floor is the initial level, so with initialIndex 2 a press moves 3 to 2, and at
            // 2 shows the error toast. With no selection both indexes are -1, so the toast shows.
            if (currentIndex > initialIndex) {
                currentIndex--;
                refreshLevel();
            } else {
                ToastUtils.showError("最低不能低于初始定级~");
            }
        } else if (v.getId() == R.id.ivAdd && currentIndex != -1) {
            if (currentIndex < levels.size() - 1) {
                currentIndex++;
                refreshLevel();
            } else {
                ToastUtils.showError("已经是最高等级了~");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_contract_promise_update, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the Material bottom-sheet container's background so the inflated layout's own
        // background shows through.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm(ContractPromiseLevelListResult.LevelResult levelResult);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // result and levels come only from the arguments that newInstance writes, and the binding
        // below reads both.
        if (getArguments() != null) {
            result = getArguments().getParcelable("result");
            levels = result.getLevelList();
        }
        levelView = view.findViewById(R.id.tvLevel);
        descView = view.findViewById(R.id.tvDesc);
        checkLevelView = view.findViewById(R.id.tvCheckLevel);
        reduceView = view.findViewById(R.id.ivReduce);
        addView = view.findViewById(R.id.ivAdd);
        afterAmountView = view.findViewById(R.id.tvAfterAmount);
        beforeAmountView = view.findViewById(R.id.tvBeforeAmount);
        beforeAmountView.setPaintFlags(beforeAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        confirmView = view.findViewById(R.id.tvConfirm);
        confirmView.setOnClickListener(this);
        reduceView.setOnClickListener(this);
        addView.setOnClickListener(this);
        // The header shows the current level with its contract count, the level text at 22. The
        // description colours its highlight substring with color_FF404B.
        RichTextHelper.create(getContext(), result.getCurrentLevelDesc() + " " + result.getPromiseContractNum()).select(result.getCurrentLevelDesc()).textSize(22).into(levelView);
        RichTextHelper.create(getContext(), result.getDiscountContent()).select(result.getDiscountContentHighlight()).textColorRes(R.color.color_FF404B).into(descView);
        // The first level flagged "1" becomes both the floor and the starting choice. If none is
        // flagged, both stay -1: confirm and add do nothing, and reduce only shows its toast.
        for (int i = 0; i < levels.size(); i++) {
            if ("1".equals(levels.get(i).getIsSelect())) {
                initialIndex = i;
                currentIndex = i;
                break;
            }
        }
        refreshLevel();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle override calls the framework first and then reports the change to the
        // analytics helper.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
