/*
 * Lists each extra fee as its name plus an amount prefixed with ¥, with ".00" removed so whole
 * amounts show without decimals.
 */
package com.bradevik.landlord.contract.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.landlord.R;

public class ContractDetailOtherFeeAdapter extends BaseQuickAdapter<DepositDicResp,BaseViewHolder> {
    public ContractDetailOtherFeeAdapter() {
        super(R.layout.recycle_item_contract_detail_deposit);
    }

    @Override
    public void convert(BaseViewHolder helper, DepositDicResp item) {

        String amount=item.getAmount();
        if(item.getAmount()!=null){
            // Example: "1200.00" shows as ¥1200; a null amount leaves the amount text empty.
            amount=item.getAmount().replace(".00","");
        }
        helper.setText(R.id.tvDepositName,item.getFeeName())
                .setText(R.id.tvDepositAmount,amount==null?"":String.format("¥%s",amount));
    }
}
