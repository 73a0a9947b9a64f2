/*
 * Renders each contract change record as a row with the house description, the renter name and the
 * change name. A status line below them takes its text, color and visibility from the record's
 * change status code: codes 1 through 4 show the line, and every other value hides it.
 */
package com.bradevik.landlord.contract.change.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ContractChangeListResp;

/**
 * 合同变更列表adapter
 */
public class ContractChangeListAdapter extends BaseQuickAdapter<ContractChangeListResp, BaseViewHolder> {

    public ContractChangeListAdapter() {
        super(R.layout.recycle_item_contract_change_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ContractChangeListResp item) {
        // The renter label is built by string concatenation, so a null name shows as "姓名：null".
        helper.setText(R.id.tvHouseName, item.getHouseDesc())
                .setText(R.id.tvRenterName, "姓名：" + item.getRenterName())
                .setText(R.id.tvChangeItem, item.getChangeName());

        TextView tvTips = helper.getView(R.id.tvValidTimeTips);
        // Each visible branch sets color, visibility and text together because rows are recycled
        // and may still carry the previous record's state.
        switch (item.getContractChangeStatus()) {
            // Codes 1 and 2 share a red line that shows the raw result remarks.
            case 1:
            case 2:
                tvTips.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff5363));
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(item.getResultRemarks());
                break;
            case 3:
                tvTips.setTextColor(ContextCompat.getColor(mContext, R.color.green_6edbc3));
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("变更成功");
                break;
            // Code 4 prefixes the remarks, so remarks of "资料不全" yield "变更失败：资料不全".
            case 4:
                tvTips.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff5363));
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(String.format("变更失败：%s", item.getResultRemarks()));
                break;
            // Only visibility is reset here; the stale color and text remain but are hidden.
            default:
                tvTips.setVisibility(View.GONE);
        }
    }
}
