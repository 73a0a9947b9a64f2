/*
 * Shows one star image per HouseStarScoreEntity, with the image chosen by an exact string match on
 * the entity's value.
 */
package com.bradevik.landlord.main.fragment.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.comment.entity.HouseStarScoreEntity;
import com.bradevik.landlord.R;

public class CountStarScoreAdapter extends BaseQuickAdapter<HouseStarScoreEntity, BaseViewHolder> {

    public CountStarScoreAdapter() {
        super(R.layout.item_count_star_scord);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseStarScoreEntity item) {
        // "1" gives a full yellow star and "0.5" a half star. Any other value, including null,
        // "1.0" or "0", falls through to the gray star.
        if ("1".equals(item.getValue())) {
            holder.setBackgroundRes(R.id.iv_star_score, R.drawable.ic_yellow_star_count);
        } else if ("0.5".equals(item.getValue())) {
            holder.setBackgroundRes(R.id.iv_star_score, R.drawable.ic_half_star_count);
        } else {
            holder.setBackgroundRes(R.id.iv_star_score, R.drawable.ic_gray_star_count);
        }
    }
}
