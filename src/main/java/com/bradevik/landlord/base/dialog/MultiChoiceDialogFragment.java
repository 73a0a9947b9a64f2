/*
 * Shows the list passed to setData as a two-column grid of check boxes inside the dialog that
 * CommonDialogFragment builds, and reports which items are ticked. An item starts ticked when its
 * toString equals one of the strings from setSelectedValues. Once the user toggles a box, the
 * state stored in checkedStates under that item's position overrides the match. convert and
 * getCheckedItems apply the same rule, so the grid and the returned result agree. setData must be
 * called before setupDialog runs, because the list is handed to the adapter only there.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.utils.CommonUtils;

import java.util.List;

/**
 * 多选对话框
 */
public class MultiChoiceDialogFragment<T> extends CommonDialogFragment {

    private RecyclerView recyclerView;
    private List<String> selectedValues;
    /**
     * Holds the user's explicit choices keyed by item position; a missing key means the item falls
     * back to the selectedValues match.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    private BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_dialog_multi_choice) {
        @Override
        protected void convert(BaseViewHolder holder, T item) {
            holder.setText(R.id.cb_choice, item.toString());
            boolean check = false;
            if (CommonUtils.isNotEmpty(selectedValues)) {
                for (String selectedItem : selectedValues) {
                    if (item.toString().equals(selectedItem)) {
                        check = true;
                        break;
                    }
                }
            }
            // Subtracting the header count turns the row's layout position into an index into the
            // data list, the same index getCheckedItems loops over; with one header, layout
            // position 3 maps to key 2.
            final int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (checkedStates.indexOfKey(position) >= 0) {
                check = checkedStates.get(position);
            }
            CheckBox cbChoice = holder.getView(R.id.cb_choice);
            // Holders are recycled, so the old listener is removed first; otherwise setting the
            // state below would be recorded under the position of the row this holder showed
            // before.
            cbChoice.setOnCheckedChangeListener(null);
            holder.setChecked(R.id.cb_choice, check);
            cbChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkedStates.put(position, isChecked);
                }
            });
        }
    };

    /**
     * Uses the same match as convert: true when the item's toString equals any selected string,
     * false when CommonUtils.isNotEmpty rejects the list.
     */
    private boolean isSelectedValue(T item) {
        if (CommonUtils.isNotEmpty(selectedValues)) {
            for (String selectedItem : selectedValues) {
                if (item.toString().equals(selectedItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<T> data;
    private String title;

    @Override
    protected void setupDialog(Dialog dialog) {
        if (title != null) {
            titleView.setText(title);
        }

        recyclerView = dialog.findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_multi_choice;
    }

    /**
     * @return 选中项的集合，key 为位置
     */
    public SparseArray<T> getCheckedItems() {

        // Returns null before setupDialog has run, which callers must tell apart from an empty
        // result when nothing is ticked.
        if (recyclerView == null) {
            return null;
        }
        SparseArray<T> result = new SparseArray<>();
        List<T> items = adapter.getData();
        // For items A, B, C with selectedValues [B], if the user unticks B and ticks C,
        // checkedStates holds {1:false, 2:true} and the result is {2:C}.
        for (int i = 0; i < items.size(); i++) {
            // The checked state is kept per adapter position, which also serves as the result key.
            boolean checked = checkedStates.indexOfKey(i) >= 0 ? checkedStates.get(i) : isSelectedValue(items.get(i));
            if (checked) {
                result.put(i, items.get(i));
            }
        }

        return result;
    }

    public void setSelectedValues(List<String> selectedValues) {
        this.selectedValues = selectedValues;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Stores the title for setupDialog and, if the title view already exists, updates it at once.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
