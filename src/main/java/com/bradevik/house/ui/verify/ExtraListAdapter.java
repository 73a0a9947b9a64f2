/*
 * Fills one row per extra-facility entry with its name, date, a formatted count and a formatted
 * remarks line; the remarks line is shown or hidden depending on whether the remarks are empty.
 */
package com.bradevik.house.ui.verify;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseVerifyResp;

class ExtraListAdapter extends BaseQuickAdapter<HouseVerifyResp.ExtraListResp, BaseViewHolder> {
    public ExtraListAdapter() {
        super(R.layout.recycle_item_extra_list_house_verify);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseVerifyResp.ExtraListResp item) {
        // Each formatted line puts a fixed label before the value, so an empty remarks value still
        // leaves the label in the view.
        helper.setText(R.id.tvFacilityName, item.getName())
                .setText(R.id.tvConfigureTime, item.getDate())
                .setText(R.id.rvFacilitiesNumber, String.format("数量：%s", item.getNumber()))
                .setGone(R.id.tvRemarks, !TextUtils.isEmpty(item.getRemarks()))
                .setText(R.id.tvRemarks, String.format("备注：%s", item.getRemarks()));
    }
}
