/*
 * A bottom-sheet dialog that lists extra rules for the user to check or uncheck, then hands the
 * checked ones to a confirm listener. setRules fills a single adapter owned by the fragment, and
 * each tap flips isChecked on the item that adapter holds. onCreateDialog builds the sheet, binds
 * the views, sizes the sheet to three quarters of the screen height and attaches the adapter, so
 * the view fields exist only after it has run. Confirm does not dismiss the dialog; the listener
 * receives the dialog so it can close it. The lifecycle overrides only forward events to the
 * analytics SDK.
 */
package com.bradevik.landlord.contract.add;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.componentservice.entity.ExtraRulesResp;
import com.bradevik.landlord.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseExtraRulesDialog extends DialogFragment {
    private static final String TAG = "ChooseExtraRulesDialog";

    /**
     * These view fields are public so the view binder can assign them, which happens during
     * onCreateDialog.
     */
    public View topBgView;

    public TextView cancelView;

    public TextView confirmView;

    public RecyclerView rulesList;

    private OnConfirmListener confirmListener;

    private void setupBottomSheet(Dialog dialog) {
        // The sheet and the coordinator are looked up in the dialog, so this must run after
        // setContentView.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet is not hideable, so dragging it down cannot dismiss it; closing goes through
        // cancel or the container tap below.
        bottomSheetBehavior.setHideable(false);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        // For example, on a 2000-pixel-tall screen both the peek height and the coordinator height
        // become 1500 pixels, anchored to the bottom.
        int peekHeight = (int) (Objects.requireNonNull(getContext()).getResources().getDisplayMetrics().heightPixels * 0.75F);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.coordinator).getLayoutParams();
        params.height = peekHeight;
        params.gravity = Gravity.BOTTOM;
        // A tap on the container view dismisses the dialog.
        dialog.findViewById(R.id.container).setOnClickListener(this::onBackgroundClick);
    }

    @SensorsDataInstrumented
    private void onBackgroundClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Created with the fragment, before any dialog or list view exists.
     */
    private final ChooseExtraRulesAdapter adapter = new ChooseExtraRulesAdapter();
    /**
     * The parameter shadows the field: the item is read through the field and the change is
     * notified through the parameter, which here refer to the same adapter. A null item from
     * getItem is skipped.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExtraRulesResp item = this.adapter.getItem(position);
        if (item != null) {
            item.setChecked(!item.isChecked());
            adapter.notifyItemChanged(position,true);
        }
    }

    /**
     * Returns a new list of the checked items in adapter order, or an empty list when nothing is
     * checked.
     */
    public List<ExtraRulesResp> getCheckedRules(){
        List<ExtraRulesResp> head = new ArrayList<>();
        for (ExtraRulesResp datum : this.adapter.getData()) {
            if (datum.isChecked()){
                head.add(datum);
            }
        }
        return head;
    }

    /**
     * The view binder wires this to both buttons. Confirm leaves the dialog open, and does nothing
     * when no listener is set.
     */
    public void onClick(View v){
        if (v == cancelView){
            dismiss();
        }else if (v == confirmView) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this, getCheckedRules());
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws when the fragment is not attached to a context.
        Dialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
        dialog.setContentView(R.layout.dialog_choose_extra_rules);
        // Binding against the dialog fills the view fields used in the lines below.
        ButterKnife.bind(this,dialog);
        setupBottomSheet(dialog);
        // rulesList is set only by the bind above, so this order is required.
        this.adapter.bindToRecyclerView(rulesList);
        this.adapter.setOnItemClickListener(this::onItemClick);
        return dialog;
    }

    public void setRules(List<ExtraRulesResp> rules){
        this.adapter.setNewData(rules);
    }


    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Exceptions from show, such as when the fragment manager has already saved its state, are
     * printed and swallowed, so the dialog can fail to appear without any error reaching the
     * caller.
     */
    public void show(FragmentManager manager) {
        try {
            super.show(manager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnConfirmListener {
        void onConfirm(ChooseExtraRulesDialog dialog, List<ExtraRulesResp> checkedRules);
    }

    /**
     * This override and the ones below run the normal behavior first and then add analytics
     * tracking.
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
