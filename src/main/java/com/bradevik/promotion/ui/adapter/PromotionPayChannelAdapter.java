/*
 * Lists payment channels and checks those whose isDefault is 1. getDefaultChannel returns the
 * first such channel or null. setDefaultChannel makes the chosen position the only default and
 * redraws every row.
 */
package com.bradevik.promotion.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.promotion.R;
import com.bradevik.promotion.entity.PromotionBuyPayChannelResp;

public class PromotionPayChannelAdapter extends BaseQuickAdapter<PromotionBuyPayChannelResp.PayChannelListResp, BaseViewHolder> {

    public PromotionPayChannelAdapter() {
        super(R.layout.recycle_item_promotion_pay_channel_list);
    }

    @Override
    public void convert(BaseViewHolder helper, PromotionBuyPayChannelResp.PayChannelListResp item) {
        helper.setText(R.id.tvPayChannelName, item.getChannelName())
                .setChecked(R.id.checkView, item.getIsDefault() == 1);
        ImageView ivPayChannelImg = helper.getView(R.id.ivIcon);
        Glide.with(mContext).load(item.getIcon()).into(ivPayChannelImg);
    }

    @Nullable
    public PromotionBuyPayChannelResp.PayChannelListResp getDefaultChannel() {
        // When several channels are marked default, the first in list order is returned.
        for (PromotionBuyPayChannelResp.PayChannelListResp channel : mData) {
            if (channel.getIsDefault() == 1) return channel;
        }
        return null;
    }

    public void setDefaultChannel(int position) {
        // A position out of range is ignored, and the current default stays.
        if (position >= 0 && mData.size() > position) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setIsDefault(i == position ? 1 : 0);
                // Every row is notified, because the previous default must be unchecked as well as
                // the new one checked.
                notifyItemChanged(i, true);
            }
        }
    }
}
