/*
 * Shows each score-standard entry as a row, with its key in the range view and its value in the
 * score view.
 */
package com.bradevik.house.ui.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.house.R;
import com.bradevik.house.entity.UpdateHouseInfoEntity;

public class ScoreStandardAdapter extends BaseQuickAdapter<UpdateHouseInfoEntity.ScoreStandardEntity, BaseViewHolder> {

    public ScoreStandardAdapter() {
        super(R.layout.item_score_standard);
    }

    @Override
    public void convert(BaseViewHolder helper, UpdateHouseInfoEntity.ScoreStandardEntity item) {
        helper.setText(R.id.tv_range, item.getKey())
                .setText(R.id.tv_score, item.getValue());

    }
}
