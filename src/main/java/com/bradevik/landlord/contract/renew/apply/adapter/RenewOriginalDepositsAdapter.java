/*
 * Renders each deposit entry in a list row, showing the fee name behind a fixed prefix and the
 * amount as a currency string; the prefix is set once at construction and applies to every row.
 */
package com.bradevik.landlord.contract.renew.apply.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.landlord.R;

public class RenewOriginalDepositsAdapter extends BaseQuickAdapter<DepositDicResp, BaseViewHolder> {
    private String prefix = "";

    public RenewOriginalDepositsAdapter(String prefix) {
        super(R.layout.recycle_item_original_deposit_renew);

        this.prefix = prefix;
    }

    @Override
    public void convert(BaseViewHolder helper, DepositDicResp item) {
        DepositDicResp depositDicResp = item;
        // A null amount shows as ¥0; otherwise every ".00" is removed, so "1500.00" shows as ¥1500
        // while "1500.50" stays ¥1500.50.
        helper.setText(R.id.tvDepositName, prefix + depositDicResp.getFeeName())
                .setText(com.bradevik.house.R.id.tvAmount, String.format(
                        "\u00a5%s", depositDicResp.getAmount() != null ? depositDicResp.getAmount().replace(".00", "") : "0"
                ));
    }
}
