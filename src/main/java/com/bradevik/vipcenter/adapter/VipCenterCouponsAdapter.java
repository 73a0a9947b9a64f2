/*
 * Binds each member coupon to a row of the coupon list layout, copying its title, validity text
 * and level into three text views. Rows register no click handling here.
 */
package com.bradevik.vipcenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.entity.VipCenterResp;

public class VipCenterCouponsAdapter extends BaseQuickAdapter<VipCenterResp.MemberTicketListResp, BaseViewHolder>  {
    public VipCenterCouponsAdapter() {
        super(R.layout.recycle_item_vip_center_coups);
    }

    @Override
    public void convert(BaseViewHolder helper, VipCenterResp.MemberTicketListResp item) {
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvValidTime,item.getValidDateDesc())
                .setText(R.id.tvLevel,item.getLevel());
    }
}
