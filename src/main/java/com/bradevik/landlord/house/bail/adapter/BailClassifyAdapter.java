/*
 * Fills the three-column deposit-type grid, turning a trailing blank entry into a spacer cell and
 * hiding the divider on the last cell of each row.
 */
package com.bradevik.landlord.house.bail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GlideRequestOptionHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.BailInfoEntity;

public class BailClassifyAdapter extends BaseQuickAdapter<BailInfoEntity.ClassifyInfo, BaseViewHolder> {
    public BailClassifyAdapter() {
        super(R.layout.item_bail_classify);
    }

    @Override
    public void convert(BaseViewHolder helper, BailInfoEntity.ClassifyInfo item) {
        // Only the last cell with neither a name nor an amount is treated as the placeholder added
        // by MyBailActivity, and it hides the data block and shows the spacer.
        if (helper.getLayoutPosition() + 1 == getData().size() && TextUtils.isEmpty(item.getMarginName()) && TextUtils.isEmpty(item.getMarginAmount())) {
            helper.setGone(R.id.ll_data, false);
            helper.setVisible(R.id.iv_space, true);
        } else {
            helper.setGone(R.id.iv_space, false);
            helper.setVisible(R.id.ll_data, true);
            helper.setText(R.id.tv_title, item.getMarginName());
            helper.setText(R.id.tv_amount, AppUtils.formatMoney(item.getMarginAmount()));
            // The logo is loaded only when a URL is present.
            if (AppUtils.isStringValid(item.getMarginImg())) {
                ImageView imageView = (ImageView) helper.getView(R.id.iv_type_logo);
                Glide.with(helper.itemView.getContext()).load(item.getMarginImg())
                        .apply(GlideRequestOptionHolder.pictureErrorOptions())
                        .into(imageView);
            }
        }
        // Positions 2, 5, 8 and so on form the right-hand column, so their divider is hidden and
        // every other cell shows it. With 6 cells, positions 2 and 5 lose the line.
        if ((helper.getLayoutPosition() + 1) % 3 == 0) {
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }
    }
}
