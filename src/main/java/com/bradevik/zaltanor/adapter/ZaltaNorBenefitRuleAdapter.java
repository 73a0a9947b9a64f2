/*
 * Lists rule strings, each row showing its text beside a one-based index.
 */
package com.bradevik.zaltanor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.zaltanor.R;

/**
 * 描述：权益规则列表
 */
public class ZaltaNorBenefitRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ZaltaNorBenefitRuleAdapter() {
        super(R.layout.recycle_item_rent_well_benefit_rule);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The index is the adapter position plus one, so the first rule reads 1 and the third
        // reads 3.
        helper.setText(R.id.tvRule, item)
                .setText(R.id.bltTvIndex, String.valueOf(helper.getAdapterPosition() + 1));
    }
}
