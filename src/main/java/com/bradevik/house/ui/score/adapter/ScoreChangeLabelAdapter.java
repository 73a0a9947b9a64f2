/*
 * Shows score-change labels and draws the one at selectedPosition with the selected background.
 * Moving the selection redraws only the old and new rows.
 */
package com.bradevik.house.ui.score.adapter;

import com.elvalio.baseui.widget.CheckedTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.house.R;
import com.bradevik.house.entity.ScoreChangeLableEntity;

public class ScoreChangeLabelAdapter extends BaseQuickAdapter<ScoreChangeLableEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first label shows as selected before any call to setSelectedPosition.
     */
    public int selectedPosition = 0;

    public ScoreChangeLabelAdapter() {
        super(R.layout.item_score_change_label);
    }


    @Override
    public void convert(BaseViewHolder helper, ScoreChangeLableEntity item) {
        helper.setText(R.id.tv_label, item.getScoreTitle());
        CheckedTextView textView = helper.getView(R.id.tv_label);
        // Compared with the holder's adapter position, not the item, so the selection follows the
        // position if the data changes.
        if (selectedPosition == helper.getAdapterPosition()) {
            textView.setBackgroundResource(R.drawable.bg_label_sel);
        } else{
            textView.setBackgroundResource(R.drawable.bg_label_nor);
        }
    }

    /**
     * Both the previously selected position and the new position are redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        int previousPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // For example, going from 0 to 3 redraws rows 0 and 3. Choosing the same position redraws
        // that row twice.
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }
}
