/*
 * Shows a checkable list of ChoiceItem rows with a title, an optional subtitle and a check image,
 * working in either single or multiple choice mode. A tap calls toggleSelection or selectSingle,
 * depending on choiceMode. Both change the checked flag on the item objects themselves, which
 * belong to the caller's list, then ask RecyclerView to rebind the changed rows. getCheckedItems
 * reads those same flags back and returns them keyed by position.
 */
package com.elvalio.baseui.dialog.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.elvalio.baseui.entity.ChoiceItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BltChoiceAdapter extends RecyclerView.Adapter<BltChoiceAdapter.BltChoiceViewHolder> {
    /**
     * Items are changed in place. After a tap, the caller's own list shows the new checked state.
     */
    private List<ChoiceItem> items;
    // 0: single choice, any other value: multiple choice
    private int choiceMode = 1;

    public BltChoiceAdapter() {
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return items != null ? items.size() : 0;
    }


    public void setNewData(List<ChoiceItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Changing the mode does not rebind or clear existing checks. Switching to single mode while
     * several items are checked leaves them all checked.
     */
    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    @NonNull
    @Override
    public BltChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.baseui_recycle_item_choice, parent, false);
        return new BltChoiceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BltChoiceViewHolder holder, int position) {
        ChoiceItem item = items.get(position);
        holder.checkbox.setImageResource(
                item.isChecked() ? R.drawable.baseui_dialog_item_checked : R.drawable.baseui_dialog_item_unchecked);
        holder.titleView.setText(item.getTitle());
        holder.subtitleView.setText(item.getSubtitle());
        // The subtitle is hidden when it is null or empty, so the title row takes its space.
        holder.subtitleView.setVisibility(TextUtils.isEmpty(item.getSubtitle())?View.GONE:View.VISIBLE);
        // Disabled rows are only dimmed to half alpha and still receive clicks. Both selection
        // methods ignore clicks on them.
        holder.itemView.setAlpha(item.isDisabled() ? 0.5f : 1.0f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position is read at click time, because the holder may have moved since it
                // was bound.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    if (choiceMode == 0) {
                        selectSingle(position);
                    } else {
                        toggleSelection(position);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Multiple choice mode flips the item's flag. The true payload still leads to a full bind,
     * because only the two-argument onBindViewHolder is overridden.
     */
    private void toggleSelection(int position) {
        ChoiceItem item = items.get(position);
        if (item.isDisabled()) {
            return;
        }
        item.setChecked(!item.isChecked());
        notifyItemChanged(position,true);
    }

    /**
     * Tapping the item that is already checked does nothing, so single mode never leaves zero
     * items checked through a tap.
     */
    private void selectSingle(int position) {
        ChoiceItem newItem = items.get(position);
        if (newItem.isDisabled()||newItem.isChecked()) {
            return;
        }

        // Clears only the first checked item found, then stops. This relies on at most one item
        // being checked in single mode. Example: A is checked, B and C are not, and C is tapped.
        // At i=0, A is cleared and row 0 is notified, then C is checked.
        for (int i = 0; i < items.size(); i++) {
            ChoiceItem checkedItem = items.get(i);
            // If the checked item is disabled, the whole tap is cancelled and nothing changes. A
            // disabled preselection locks the choice.
            if(checkedItem.isDisabled()&&checkedItem.isChecked()){
                return;
            }
            if (checkedItem.isChecked()) {
                checkedItem.setChecked(false);
                notifyItemChanged(i,true);
                break;
            }
        }

        newItem.setChecked(true);
        notifyItemChanged(position,true);
    }

    /**
     * Keys are list positions and values are the item objects themselves. In single mode the scan
     * stops at the first checked item, so at most one entry is returned. The list must already be
     * set, because items.size() is called directly.
     */
    public SparseArray<ChoiceItem> getCheckedItems() {
        SparseArray<ChoiceItem> result = new SparseArray<>();
        for (int i = 0; i < items.size(); i++) {
            ChoiceItem item = items.get(i);
            if (item.isChecked()) {
                // append is enough because positions are visited in ascending order.
                result.append(i, item);
                if (choiceMode == 0) {
                    break;
                }
            }
        }
        return result;
    }
    public static class BltChoiceViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkbox;
        public TextView titleView;
        public TextView subtitleView;

        public BltChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.baseui_dialog_iv_checkbox);
            titleView = itemView.findViewById(R.id.baseui_dialog_tv_title);
            subtitleView = itemView.findViewById(R.id.baseui_dialog_tv_subtitle);
        }
    }
}
