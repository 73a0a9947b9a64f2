/*
 * Binds rule rows that pair a contract number with the value from getRadio, both shown as plain
 * text.
 */
package com.bradevik.zaltanor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.entity.RentBetterIsStartResp;

/**
 * 描述：权益规则的adapter
 */
public class ZaltaNorInfoBenefitRuleAdapter extends BaseQuickAdapter<RentBetterIsStartResp.RulesResp, BaseViewHolder> {

    public ZaltaNorInfoBenefitRuleAdapter() {
        super(R.layout.recycle_item_rent_well_info_benefit_rule);
    }

    @Override
    public void convert(BaseViewHolder helper, RentBetterIsStartResp.RulesResp item) {
        helper.setText(R.id.tvRetainedContractNumber, item.getContractNumber())
                .setText(R.id.tvRadio, item.getRadio());
    }
}
