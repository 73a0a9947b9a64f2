/*
 * Shows a list of contract fees, one row per ContractDetailEntity.Fee, with the fee's name, a
 * reminder line built from that name, and its amount; the initial list may be null and is handed
 * straight to the base adapter.
 */
package com.bradevik.landlord.contract.change.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;

import java.util.List;

public class ContractChangeFeeDetailAdapter extends BaseQuickAdapter<ContractDetailEntity.Fee, BaseViewHolder> {

    public ContractChangeFeeDetailAdapter(@Nullable List<ContractDetailEntity.Fee> data) {
        super(R.layout.recycle_item_fee_detail, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ContractDetailEntity.Fee item) {
        // The tip wraps the fee name in a fixed sentence, so a fee named "租金" reads "（请核对租金是否正确）";
        // a null name is formatted as "null".
        helper.setText(R.id.tv_fee_name, item.getFeeName())
                .setText(R.id.tv_fee_tip, String.format("（请核对%s是否正确）", item.getFeeName()))
                .setText(R.id.tv_fee_amount, item.getAmount());
    }
}
