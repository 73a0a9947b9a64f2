/*
 * Binds each grade task to a row showing the task description, action button text and level text.
 * Taps on the action button go to the adapter's child-click listener rather than being handled
 * here.
 */
package com.bradevik.vipcenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.entity.VipCenterResp;

public class VipCenterGradeAdapter extends BaseQuickAdapter<VipCenterResp.Grade, BaseViewHolder> {

    public VipCenterGradeAdapter() {
        super(R.layout.recycle_item_vip_center_grade);
    }

    @Override
    public void convert(BaseViewHolder helper, VipCenterResp.Grade item) {
        helper.setText(R.id.tvText,item.getTask_desc())
                .setText(R.id.bltTvAction,item.getAction_title())
                .setText(R.id.bltTvContent,item.getLevel_desc())
                .addOnClickListener(R.id.bltTvAction);
    }
}
