/*
 * Renders a row of tab titles with one selected tab and a badge count per tab. Selection and
 * counts are held here, keyed by adapter position. Each change refreshes only the affected rows,
 * so convert redraws the indicator, the title colour and the badge.
 */
package com.bradevik.landlord.message.adapter;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;

import java.util.List;

public class ConfirmMessageTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;
    /**
     * Keyed by adapter position. SparseIntArray returns 0 for positions never set, which hides the
     * badge.
     */
    private final SparseIntArray counts = new SparseIntArray();

    public ConfirmMessageTabAdapter() {
        super(R.layout.recycle_item_confirm_message_tab);
    }

    private boolean isSelected(BaseViewHolder helper) {
        return selectedPosition == helper.getAdapterPosition();
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        int count = counts.get(helper.getAdapterPosition());

        // The second argument to setGone shows the view when true, so the indicator appears only
        // on the selected tab and the badge only when the count is positive.
        helper.setText(R.id.tvMessageName, item)
                .setGone(R.id.viewIndicator, isSelected(helper))
                .setGone(R.id.bltTvMessageCount, count > 0)
                .setTextColor(R.id.tvMessageName, isSelected(helper) ? 0xFF4E8CEE : 0xFF999999)
                .setText(R.id.bltTvMessageCount, String.valueOf(count));
    }

    public int getCount(int position) {
        if (position > -1) {
            return counts.get(position);
        }
        return 0;
    }

    /**
     * -1 means no selection. Moving from 0 to 2 refreshes rows 0 and 2 so both redraw.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            if (oldPosition > -1) {
                notifyItemChanged(oldPosition, true);
            }
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition, true);
            }
        }
    }

    public void setCount(int position, int count) {
        if (position > -1) {
            counts.put(position, count);
            notifyItemChanged(position, true);
        }
    }

    @Override
    public void setNewData(@Nullable List<String> data) {
        // Counts are tied to positions, so they are cleared before new titles arrive; otherwise
        // old badges would land on the new tabs.
        counts.clear();
        super.setNewData(data);
    }
}
