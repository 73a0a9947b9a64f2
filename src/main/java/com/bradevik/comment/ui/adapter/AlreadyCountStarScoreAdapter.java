/*
 * Draws one star per item in the already-evaluated score row, picking the image from the item's
 * value string.
 */
package com.bradevik.comment.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.HouseStarScoreEntity;

/**
 * Desc:已评价显示星星的适配器
 */
public class AlreadyCountStarScoreAdapter extends BaseQuickAdapter<HouseStarScoreEntity, BaseViewHolder> {
    public AlreadyCountStarScoreAdapter() {
        super(R.layout.item_count_star_already);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseStarScoreEntity item) {
        // Only exact strings match: 1 gives a full yellow star, 0.5 a half star, and any other
        // value, null included, a gray star.
        if ("1".equals(item.getValue())) {
            helper.setBackgroundRes(R.id.iv_star_score, R.drawable.ic_already_yellow);
        } else if ("0.5".equals(item.getValue())) {
            helper.setBackgroundRes(R.id.iv_star_score, R.drawable.ic_already_yellow_half);
        } else {
            helper.setBackgroundRes(R.id.iv_star_score, R.drawable.ic_already_gray);
        }
    }
}
