/*
 * Lists refund ways with a single-choice check mark: an item click stores its position through
 * setSelectedPosition, which rebinds only the rows whose checked state changes. A position of -1
 * means nothing is chosen, and the last row hides its divider.
 */
package com.bradevik.zaltanor.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.entity.ZaltaNorDiscountInfoResp;

/**
 * 描述：选择退款方式的列表
 */
public class RentWayBenefitChooseRefundWayAdapter extends BaseQuickAdapter<ZaltaNorDiscountInfoResp.DiscountWayResp, BaseViewHolder> {

    private int selectedPosition = -1;

    public RentWayBenefitChooseRefundWayAdapter() {
        super(R.layout.recycle_item_benefit_choose_refund_way);
        setOnItemClickListener(this::onItemClick);
    }

    private boolean isLastPosition(int position) {
        // getItemCount() counts every row the adapter shows, so with three items and no extra rows
        // only position 2 counts as last.
        return position == getItemCount() - 1;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        setSelectedPosition(position);
    }

    @Override
    public void convert(BaseViewHolder helper, ZaltaNorDiscountInfoResp.DiscountWayResp item) {
        // The check mark comes from comparing this row's adapter position with selectedPosition;
        // setGone shows a view when its flag is true, so the divider stays visible on every row
        // except the last.
        helper.setChecked(R.id.checkedView, helper.getAdapterPosition() == selectedPosition)
                .setText(R.id.tvTitle, item.getDepositWayName())
                .setText(R.id.tvTips, item.getDepositWayDesc())
                .setGone(R.id.viewDivider, !isLastPosition(helper.getAdapterPosition()));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Re-selecting the same position does nothing; otherwise both rows are rebound, e.g.
        // moving from 2 to 0 refreshes row 2 (now unchecked) and then row 0 (now checked), while
        // passing -1 only clears the old row.
        int oldSelectedPosition = this.selectedPosition;
        if (oldSelectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            if (oldSelectedPosition > -1) {
                notifyItemChanged(oldSelectedPosition, true);
            }
            if (selectedPosition > -1) {
                notifyItemChanged(selectedPosition, true);
            }
        }
    }
}
