/*
 * Shows coupon tickets and lets the user tick any ticket whose status is 0, storing the ticks as a
 * set of row positions. A click toggles a position and redraws that row, and convert reads the set
 * to set each checkbox. An ID passed to setPendingTicketId becomes a tick the first time a row
 * with that ID is bound. getSelectedTicketIds returns the ticked rows' IDs, plus the pending ID if
 * no row has taken it yet.
 */
package com.bradevik.vipcenter.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.entity.VipCenterCoupsResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VipCenterUseCouponsAdapter extends BaseQuickAdapter<VipCenterCoupsResp.TicketListResp, BaseViewHolder> {
    /**
     * Positions, not tickets, so setNewData must clear them before a new list reuses the same
     * slots.
     */
    private final Set<Integer> checkedPositions = new ArraySet<>();
    /**
     * Ticket ID to pre-select; reset to null once a bound row has taken it.
     */
    private String pendingTicketId;

    public VipCenterUseCouponsAdapter() {
        super(R.layout.recycle_item_vip_center_use_coupons);

        setOnItemClickListener((adapter, view, position) -> toggleSelection(adapter, view, position));
    }

    private void toggleSelection(BaseQuickAdapter adapter, View view, int position) {
        VipCenterCoupsResp.TicketListResp ticketListResp = getItem(position);
        // Clicks on rows with any non-zero status are ignored, so only status 0 tickets can be
        // ticked.
        if (ticketListResp == null || ticketListResp.getStatus() != 0) return;

        if (checkedPositions.contains(position)) {
            checkedPositions.remove(position);
        } else {
            checkedPositions.add(position);
        }

        notifyItemChanged(position, true);
    }

    @Override
    public void convert(BaseViewHolder holder, VipCenterCoupsResp.TicketListResp item) {
        // Applied once: the first bound row whose ID matches is ticked and the pending ID is
        // cleared, so later matches are not ticked.
        if (pendingTicketId != null && TextUtils.equals(item.getTicketId(), pendingTicketId)) {
            checkedPositions.add(holder.getAdapterPosition());
            pendingTicketId = null;
        }

        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvValidTime, item.getValidDate())
                .setText(R.id.tvLevel, item.getLevel())
                .setText(R.id.tvTips, item.getDesc())
                .setGone(R.id.checkView, item.getStatus() == 0)
                .setGone(R.id.viewCover, item.getStatus() != 0)
                .setGone(R.id.ivStatus, item.getStatus() != 0)
                .setImageResource(R.id.ivStatus, item.getStatus() == 1 ? R.drawable.ic_vip_center_coupons_has_used : R.drawable.ic_vip_center_coupons_overdue)
                .setChecked(R.id.checkView, checkedPositions.contains(holder.getAdapterPosition()));
    }

    public List<String> getSelectedTicketIds() {
        List<String> ticketIds = new ArrayList<>(checkedPositions.size());
        for (Integer position : checkedPositions) {
            // Positions index mData directly, so they must still point into the current list.
            ticketIds.add(mData.get(position).getTicketId());
        }
        // A pending ID that no bound row has matched is still returned, so a preset ticket counts
        // before its row is bound.
        if (pendingTicketId != null) ticketIds.add(pendingTicketId);
        return ticketIds;
    }

    public void setPendingTicketId(String ticketId) {
        pendingTicketId = ticketId;
    }

    @Override
    public void setNewData(@Nullable List<VipCenterCoupsResp.TicketListResp> data) {
        // Cleared before the new list is set so old positions do not tick unrelated rows; the
        // pending ID is kept and can still match a row in the new data.
        checkedPositions.clear();
        super.setNewData(data);
    }
}
