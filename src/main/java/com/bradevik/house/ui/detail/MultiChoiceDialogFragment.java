/*
 * Shows a titled dialog that lists items in a two-column grid of checkboxes, each labelled with
 * the item's toString, and lets the caller read back which ones are checked. Selection lives in
 * selectedPositions, a set of adapter positions shared by the checkbox listeners, setSelectedNames
 * and getSelectedItems. setItems must come before setSelectedNames, because preselection matches
 * names against the adapter's current data. getSelectedItems returns null until initContent has
 * bound the grid.
 */
package com.bradevik.house.ui.detail;

import android.app.Dialog;
import android.util.SparseArray;
import android.widget.CheckBox;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.SimpleCheckedChangeListener;
import com.bradevik.componentservice.dialog.CommonDialogFragment;
import com.bradevik.house.R;

import java.util.List;
import java.util.Set;

public class MultiChoiceDialogFragment<T> extends CommonDialogFragment {

    private RecyclerView recyclerView;
    private List<T> items;
    private String title;
    private List<String> selectedNames;
    /**
     * Positions rather than items are stored, so the set only stays meaningful while the item list
     * is unchanged; adding the same position twice keeps one entry.
     */
    private final Set<Integer> selectedPositions = new ArraySet<>();
    private BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_dialog_multi_choice) {
        @Override
        public void convert(BaseViewHolder holder, T item) {

            holder.setText(R.id.cb_choice, item.toString());
            int position = holder.getAdapterPosition();
            // The checked state comes from selectedPositions on every bind because list rows are
            // reused.
            holder.setChecked(R.id.cb_choice, selectedPositions.contains(position));


            CheckBox cb_choice = (CheckBox) holder.getView(R.id.cb_choice);
            cb_choice.setOnCheckedChangeListener(new SimpleCheckedChangeListener() {
                @Override
                public void onCheckChanged(boolean isChecked) {
                    if (isChecked) {
                        // The position is read when the box changes, not when the row was bound.
                        selectedPositions.add(holder.getAdapterPosition());
                    } else {
                        selectedPositions.remove(holder.getAdapterPosition());
                    }
                }
            });


        }
    };

    @Override
    public void setTitle(String title) {
        this.title = title;
        // If the dialog view is not built yet, the title is kept and applied in initContent.
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    public SparseArray<T> getSelectedItems() {

        if (recyclerView == null) {
            return null;
        }
        // Keys are positions: checked positions 0 and 3 give entries 0 and 3 holding those items.
        SparseArray<T> selectedItems = new SparseArray<>();
        for (Integer selectedPosition : selectedPositions) {
            selectedItems.put(selectedPosition, adapter.getItem(selectedPosition));
        }

        return selectedItems;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        adapter.setNewData(items);
    }

    public void setSelectedNames(List<String> selectedNames) {
        this.selectedNames = selectedNames;
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            // Matching uses toString, so every item with matching text is preselected. Earlier
            // selections are never cleared here, and the payload asks the adapter for a partial
            // rebind.
            if (selectedNames.contains(adapter.getData().get(i).toString())) {
                selectedPositions.add(i);
                adapter.notifyItemChanged(i, 1);
            }
        }
    }

    @Override
    public void initContent(Dialog dialog) {
        if (title != null) {
            titleView.setText(title);
        }
        recyclerView = dialog.findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        adapter.bindToRecyclerView(recyclerView);


    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_multi_choice;
    }


}
