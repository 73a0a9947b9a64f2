/*
 * Binds each lease-term record to a list row, with the house address as title and the contract
 * term as date. The content view first gets the highlight text as plain text. That view is then
 * passed to RichTextHelper with the full status text and that same highlight. The highlight colour
 * depends on the record's flag.
 */
package com.bradevik.house.ui.score.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.house.R;
import com.bradevik.house.entity.AverageLeaseTermEntity;

public class AverageLeaseTermAdapter extends BaseQuickAdapter<AverageLeaseTermEntity.AverageLeaseTermInfo, BaseViewHolder> {

    public AverageLeaseTermAdapter() {
        super(R.layout.item_average_lease_term);
    }

    @Override
    public void convert(BaseViewHolder helper, AverageLeaseTermEntity.AverageLeaseTermInfo item) {
        helper.setText(R.id.tv_title, item.getHouseAddress())
                .setText(R.id.tv_content, item.getContractStatusHighlight())
              .setText(R.id.tv_date, item.getContractTermInfo());

        TextView textView = helper.getView(R.id.tv_content);
        // Only a flag of exactly "0" picks green. Any other value, including null, falls to the
        // red branch, because the literal is on the left and so no null check is needed.
        if ("0".equals(item.getFlag())) {
            RichTextHelper.from(mContext, item.getContractStatusInfo())
                    .highlight(item.getContractStatusHighlight())
                    .color(R.color.green_3bc48b)
                    .into(textView);
        } else {
            RichTextHelper.from(mContext, item.getContractStatusInfo())
                    .highlight(item.getContractStatusHighlight())
                    .color(R.color.color_f7323f)
                    .into(textView);

        }
    }
}
