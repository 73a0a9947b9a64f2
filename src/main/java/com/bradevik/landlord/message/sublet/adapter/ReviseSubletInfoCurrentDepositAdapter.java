/*
 * Lists deposit entries read-only in a RecyclerView, putting each entry's fee name and amount into
 * two text views of the row layout.
 */
package com.bradevik.landlord.message.sublet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.landlord.R;

public class ReviseSubletInfoCurrentDepositAdapter extends BaseQuickAdapter<DepositDicResp, BaseViewHolder> {

    public ReviseSubletInfoCurrentDepositAdapter() {
        super(R.layout.recycle_item_revise_sublet_info_deposit);
    }

    @Override
    public void convert(BaseViewHolder helper, DepositDicResp item) {
        // Both values go into setText exactly as returned, with no formatting or empty check.
        helper.setText(R.id.tvDepositName, item.getFeeName())
                .setText(R.id.tvDepositValue, item.getAmount());
    }
}
