/*
 * Binds each top statistic to a row by writing its number value and its number mark into two text
 * views; the adapter keeps no state of its own.
 */
package com.bradevik.vipcenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.entity.VipCenterResp;

public class VipTopStatisticalAdapter extends BaseQuickAdapter<VipCenterResp.TopStatisticalInfo, BaseViewHolder> {

    public VipTopStatisticalAdapter() {
        super(R.layout.recycle_item_vip_top_statistical);
    }

    @Override
    public void convert(BaseViewHolder holder, VipCenterResp.TopStatisticalInfo item) {
        holder.setText(R.id.tvValue, item.getNumberValue());
        holder.setText(R.id.tvMark, item.getNumberMark());
    }
}
