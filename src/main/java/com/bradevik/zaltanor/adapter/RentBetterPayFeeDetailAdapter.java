/*
 * Renders fee detail lines as left and right label pairs, and colors the value red when the item
 * flags it and dark otherwise.
 */
package com.bradevik.zaltanor.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.entity.RentBetterPayInfoResp;

/**
 * 描述：费用明细的adapter
 */
public class RentBetterPayFeeDetailAdapter extends BaseQuickAdapter<RentBetterPayInfoResp.ContentResp, BaseViewHolder> {

    public RentBetterPayFeeDetailAdapter() {
        super(R.layout.recycle_item_rent_better_pay_info);
    }

    @Override
    public void convert(BaseViewHolder helper, RentBetterPayInfoResp.ContentResp item) {
        // Both colors are resolved from mContext, the context the base adapter holds, on every
        // bind.
        int blackColor = ContextCompat.getColor(mContext, R.color.black_333333);
        int redColor = ContextCompat.getColor(mContext, R.color.red_ff5363);

        // Only getIsRed() == 1 gives red_ff5363; 0 or any other value falls back to black_333333,
        // so a value of 2 also shows black.
        helper.setText(R.id.tvTextLeft, item.getTitle())
                .setText(R.id.tvTextRight, item.getValue())
                .setTextColor(R.id.tvTextRight, item.getIsRed() == 1 ? redColor : blackColor);
    }
}
