/*
 * Binds each member right to a row with its title and an icon that Glide loads from the item's URL
 * into the row's ImageView.
 */
package com.bradevik.vipcenter.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.entity.VipCenterResp;

public class VipCenterRightAdapter extends BaseQuickAdapter<VipCenterResp.MemberRightListResp, BaseViewHolder> {

    public VipCenterRightAdapter() {
        super(R.layout.recycle_item_vip_center_right);
    }

    @Override
    public void convert(BaseViewHolder helper, VipCenterResp.MemberRightListResp item) {
        helper.setText(R.id.tvText, item.getTitle());
        ImageView ivIcon = (ImageView) helper.getView(R.id.ivIcon);
        // Loading straight into the ImageView lets Glide cancel that view's previous request when
        // the row is rebound, so recycled rows do not show stale icons.
        Glide.with(ivIcon.getContext()).load(item.getIconUrl()).into(ivIcon);
    }
}
