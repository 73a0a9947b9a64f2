/*
 * Lists score entries as a title, plus a value and an arrow image coloured by the entry's rise
 * flag when that flag is present.
 */
package com.bradevik.landlord.main.fragment.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.comment.entity.HouseStarScoreEntity;
import com.bradevik.landlord.R;

public class HouseStarScoreAdapter extends BaseQuickAdapter<HouseStarScoreEntity, BaseViewHolder> {

    public HouseStarScoreAdapter() {
        super(R.layout.item_house_star_scord);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseStarScoreEntity item) {
        holder.setText(R.id.tv_house_star_name, item.getTitle());
        String rise = item.getRise();
        // When rise is null or empty, only the title is set, and the value text and arrow image
        // are not touched.
        if (!TextUtils.isEmpty(rise)) {
            TextView tv_house_star_value = holder.getView(R.id.tv_house_star_value);
            tv_house_star_value.setText(item.getValue());
            // A rise of "-1" shows the down image with color_5fc2ac, "0" the level image with
            // color_737688, and "1" the up image with color_text_red. Any other non-empty rise
            // sets the value text but no image or colour.
            if ("-1".equals(rise)) {
                holder.setBackgroundRes(R.id.iv_house_star_img, R.drawable.ic_star_score_down);
                tv_house_star_value.setTextColor(ContextCompat.getColor(mContext, R.color.color_5fc2ac));
            } else if ("0".equals(rise)) {
                holder.setBackgroundRes(R.id.iv_house_star_img, R.drawable.ic_star_score_level);
                tv_house_star_value.setTextColor(ContextCompat.getColor(mContext, R.color.color_737688));
            } else if ("1".equals(rise)) {
                holder.setBackgroundRes(R.id.iv_house_star_img, R.drawable.ic_star_score_up);
                tv_house_star_value.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_red));
            }
        }
    }
}
