/*
 * Draws one star icon per item: "1" gives a full star, "0.5" a half star, and any other value,
 * including "0", a gray star.
 */
package com.bradevik.comment.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.HouseStarScoreEntity;

public class HistoryCountStarAdapter extends BaseQuickAdapter<HouseStarScoreEntity, BaseViewHolder> {
    public HistoryCountStarAdapter() {
        super(R.layout.item_count_star_already);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseStarScoreEntity item) {
        if ("1".equals(item.getValue())) {
            helper.setBackgroundRes(R.id.iv_star_score, R.drawable.ic_history_black);
        } else if ("0.5".equals(item.getValue())) {
            helper.setBackgroundRes(R.id.iv_star_score, R.drawable.ic_history_star_half);
        } else {
            helper.setBackgroundRes(R.id.iv_star_score, R.drawable.ic_already_gray);
        }
    }
}
