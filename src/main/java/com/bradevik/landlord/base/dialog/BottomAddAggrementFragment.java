/*
 * Shows a bottom sheet listing supplementary agreements, each of which can be toggled on or off,
 * and returns the checked ones to a listener on confirm. setEntities feeds the list to a shared
 * adapter, and this can happen before or after the dialog exists. onCreateDialog then binds the
 * adapter to the sheet's RecyclerView. Item taps flip each entity's is_checked flag in place.
 * onClick collects the flagged entities from the same list for OnConfirmListener and then
 * dismisses. The lifecycle overrides only forward to the analytics tracker.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 合同补充协议底部选择
 */

public class BottomAddAggrementFragment extends DialogFragment {


    private OnConfirmListener confirmListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is not attached to a context.
        BottomSheetDialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
        init(dialog);
        return dialog;
    }

    private void init(Dialog dialog) {
        dialog.setContentView(R.layout.dialog_bottom_add_aggrement);
        // Binding wires cancelText, confirmText and their clicks to onClick. The returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this, dialog);

        RecyclerView recyclerView = dialog.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setEntities may already have created the adapter and filled it, so it is reused rather
        // than replaced.
        if (adapter == null) {
            adapter = new AddAggrementAdapter();
        }
        adapter.bindToRecyclerView(recyclerView);
        initBottomSheet(dialog);

        // The lambda's adapter parameter shadows the field. toggleItemChecked reads through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> toggleItemChecked(adapter, view, position));

    }

    /**
     * @desc 点击切换是否选择
     **/
    private void toggleItemChecked(BaseQuickAdapter adapter, View view, int position) {
        ContractDetailEntity.AddAggrementEntity entity = this.adapter.getItem(position);
        // Only "1" counts as checked. "1" becomes "0", and any other value, including null,
        // becomes "1".
        entity.setIs_checked("1".equals(entity.getIs_checked()) ? "0" : "1");
        this.adapter.notifyItemChanged(position);
    }

    /**
     * @desc 修改背景颜色
     **/
    private void initBottomSheet(Dialog dialog) {

        // design_bottom_sheet is the container inside the Material BottomSheetDialog. Making it
        // transparent lets the content layout's own background show.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // With hideable off, dragging the sheet down cannot hide it.
        behavior.setHideable(false);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }


    private static final String TAG = "AddAggrementDialog";

    public void setmOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Any exception thrown by show is dropped, and in that case the dialog simply does not appear.
     */
    public void show(FragmentManager manager) {
        try {
            super.show(manager, TAG);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private BaseQuickAdapter<ContractDetailEntity.AddAggrementEntity, BaseViewHolder> adapter;
    private List<ContractDetailEntity.AddAggrementEntity> entities;


    /**
     * The confirm path in onClick iterates this exact list, so it must be set before confirming.
     * The adapter is given the same list, so toggles made through the adapter are visible here.
     */
    public void setEntities(List<ContractDetailEntity.AddAggrementEntity> entities) {
        this.entities = entities;
        if (adapter == null) {
            adapter = new AddAggrementAdapter();
        }
        adapter.setNewData(entities);
    }

    private Unbinder unbinder;
    public BltTextView cancelText;
    public BltTextView confirmText;
    private List<ContractDetailEntity.AddAggrementEntity> selectedEntities = new ArrayList<>();


    /**
     * Bound by the generated binding to both the cancel and the confirm buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blt_tv_cancel:
                dismiss();
                break;
            case R.id.blt_tv_confirm:
                if (confirmListener != null) {
                    // Example: with entities A("1"), B("0") and C("1"), the listener receives [A,
                    // C] appended to selectedEntities.
                    for (ContractDetailEntity.AddAggrementEntity entity : entities) {
                        if ("1".equals(entity.getIs_checked())) {
                            selectedEntities.add(entity);
                        }
                    }
                    confirmListener.onConfirm(selectedEntities);
                }
                // The dialog dismisses on confirm whether or not a listener is set.
                dismiss();
                break;
        }
    }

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


    public interface OnConfirmListener {
        void onConfirm(List<ContractDetailEntity.AddAggrementEntity> entities);
    }

    /**
     * One row per entity, showing its name.
     */
    public static final class AddAggrementAdapter extends BaseQuickAdapter<ContractDetailEntity.AddAggrementEntity, BaseViewHolder> {
        public AddAggrementAdapter() {
            super(R.layout.recycle_item_bottom_add_aggrement);
        }

        @Override
        public void convert(BaseViewHolder helper, ContractDetailEntity.AddAggrementEntity item) {
            // The check icon is visible only when is_checked is "1".
            helper.setText(R.id.tv_content, item.getName())
                    .setVisible(R.id.iv, "1".equals(item.getIs_checked()));
        }
    }
}
