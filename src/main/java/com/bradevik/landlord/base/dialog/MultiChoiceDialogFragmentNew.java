/*
 * Offers a multi-select list in a bottom sheet. setItems copies the caller's list into the
 * adapter, but the item objects themselves are shared, and each one holds its own checked state.
 * Tapping a row toggles that item in place and redraws only that row, so the caller's objects
 * change too. Confirm hands the currently checked items to the listener without dismissing, and
 * cancel dismisses.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultiChoiceDialogFragmentNew extends DialogFragment {
    private final static String TAG = "MultiChoiceDialog";
    public BltTextView viewBackgroundTop;
    public BltTextView cancelButton;
    public BltTextView confirmButton;
    public RecyclerView recyclerView;
    private OnConfirmListener confirmListener;

    /**
     * Created with the fragment, so setItems may be called before the dialog exists; setupContent
     * attaches it to the list later.
     */
    private BaseQuickAdapter<MultiChoice, BaseViewHolder> adapter = new BaseQuickAdapter<MultiChoice, BaseViewHolder>(R.layout.recycle_item_multi_dialog) {
        @Override
        public void convert(BaseViewHolder helper, MultiChoice item) {
            // Each row is a single checkable text view showing the item's text and checked state.
            helper.setText(R.id.ctv_text, item.getItemText()).setChecked(R.id.ctv_text, item.isChecked());

        }
    };

    /**
     * design_bottom_sheet is the container inside the Material BottomSheetDialog. Making it
     * non-hideable stops swipe-down dismissal, and the transparent background lets the layout's
     * own background show.
     */
    private void setupBottomSheet(Dialog dialog) {
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(false);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }

    private void setupContent(Dialog dialog) {
        // Binding must come first because recyclerView is null until ButterKnife fills it.
        ButterKnife.bind(this, dialog);
        setupBottomSheet(dialog);

        recyclerView.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
        adapter.bindToRecyclerView(recyclerView);
        // The lambda's adapter parameter shadows the field; toggleItem works on the field instead.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toggleItem(adapter, view, position);
        });
    }

    private void toggleItem(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the click listener and indexes straight into the adapter's data.
        MultiChoice item = this.adapter.getData().get(position);
        item.toggle();
        this.adapter.notifyItemChanged(position);
    }

    /**
     * 获取已选择的项
     */
    public <T extends MultiChoice> List<T> getCheckedItems() {
        List<T> result = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(adapter.getData())) {
            for (MultiChoice item : adapter.getData()) {
                if (item.isChecked()) {
                    result.add((T) item);
                }
            }
        }
        return result;
    }

    public OnConfirmListener getOnConfirmListener() {
        return confirmListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
        dialog.setContentView(R.layout.dialog_multi_choice_new);
        setupContent(dialog);
        return dialog;
    }

    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.blt_tv_cancel:
                dismiss();
                break;
            case R.id.blt_tv_confirm:
                if (confirmListener != null) {
                    // The dialog stays open here; the listener receives this fragment and can
                    // dismiss it itself.
                    confirmListener.onConfirm(this, getCheckedItems());
                }
                break;
            default:
                break;
        }

    }

    public <T extends MultiChoice> void setItems(List<T> items) {
        if (AppUtils.isCollectionNotEmpty(items)) {
            // The list is copied, so later changes to the caller's list do not reach the adapter,
            // but the item objects are shared.
            adapter.setNewData(new ArrayList<>(items));
        } else {
            // An empty or null list passes null to the adapter rather than an empty list.
            adapter.setNewData(null);
        }
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Uses a fixed tag, and any exception thrown by show is reported to BugManager instead of
     * propagating to the caller.
     */
    public void show(FragmentManager manager) {
        try {
            super.show(manager, TAG);
        } catch (Exception e) {
            BugManager.getInstance().reportException(e);
        }
    }

    /**
     * Checkable supplies the isChecked and toggle methods used by the adapter and by
     * getCheckedItems.
     */
    public interface MultiChoice extends Checkable {
        String getItemText();
    }

    public interface OnConfirmListener<T extends MultiChoice> {
        void onConfirm(MultiChoiceDialogFragmentNew dialog, List<T> checkedItems);
    }


}
