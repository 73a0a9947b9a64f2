package com.bradevik.vipcenter.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.entity.VipCenterLevelResp;

public class VipCenterLevelAdapter extends BaseQuickAdapter<VipCenterLevelResp.HistoryLevelListResp, BaseViewHolder> {
    public VipCenterLevelAdapter() {
        super(R.layout.recycle_item_vip_center_level);
    }

    /**
     * getItemCount includes the header view. With one header and 3 data rows the count is 4, the
     * rows sit at positions 1 to 3, and only position 3 equals 4 − 1.
     */
    private boolean isNotLastPosition(int position) {
        return position != getItemCount() - 1;
    }

    @Override
    public void convert(BaseViewHolder helper, VipCenterLevelResp.HistoryLevelListResp item) {
        // Shows the divider under every row except the last; setGone's boolean here means visible.
        helper.setText(R.id.tvLevel, item.getLevelDesc())
                .setText(R.id.tvDate, item.getDate())
                .setGone(R.id.viewDivider,
                        isNotLastPosition(helper.getAdapterPosition()));
    }

    /**
     * Runs the base binding first, then replaces any existing header with one inflated from the
     * row layout. Calling it again does not stack a second header.
     */
    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // The context is taken from the RecyclerView so inflation has one before any row has been
        // bound.
        mContext = recyclerView.getContext();
        View header = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_vip_center_level,
                recyclerView, false);
        // The grey background is the only thing that sets the header apart from a data row; its
        // text comes from the layout's defaults.
        header.setBackgroundColor(0xFFE6E6E6);
        removeAllHeaderView();
        addHeaderView(header);
    }
}
