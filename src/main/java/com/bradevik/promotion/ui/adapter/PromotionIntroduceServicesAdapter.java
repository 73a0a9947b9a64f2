/*
 * Binds each promotion service's name, per-room daily price and introduction, and uses its icon as
 * the card background. Only icon strings starting with "http" are loaded through Glide. Anything
 * else, including null, clears the view's Glide request and shows a solid colour.
 */
package com.bradevik.promotion.ui.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.promotion.R;
import com.bradevik.promotion.entity.PromotionIntroduceResp;

public class PromotionIntroduceServicesAdapter extends BaseQuickAdapter<PromotionIntroduceResp.PromotionServiceListResp, BaseViewHolder> {
    public PromotionIntroduceServicesAdapter() {
        super(R.layout.recycle_item_promotion_introduce_services);
    }

    @Override
    public void convert(BaseViewHolder helper, PromotionIntroduceResp.PromotionServiceListResp item) {
        helper.setText(R.id.tvServiceName, item.getServiceName())
                .setText(R.id.tvPrice, String.format("一间房%s元/天", item.getServiceUnitPrice()))
                .setText(R.id.tvIntroduce, item.getServiceIntroduce());
        ImageView ivBackground = helper.getView(R.id.ivBackground);
        if (item.getServiceIcon() != null && item.getServiceIcon().startsWith("http")) {
            Glide.with(mContext).load(item.getServiceIcon()).into(ivBackground);
        } else {
            // Clearing keeps an image loaded for an earlier row from appearing in this recycled
            // view.
            Glide.with(mContext).clear(ivBackground);
            ivBackground.setBackgroundColor(ContextCompat.getColor(mContext, R.color.e4e6f0));
        }
    }
}
