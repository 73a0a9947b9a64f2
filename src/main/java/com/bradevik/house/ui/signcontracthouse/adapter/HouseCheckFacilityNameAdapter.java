/*
 * Lists facility names in two groups, required then optional, split at typeBoundary, with a group
 * header on the first row of each group. The selected row is bold, stretched sideways and in the
 * theme colour. setSelectedPosition stores the index and rebinds every row, so the old selection
 * goes back to the plain style.
 */
package com.bradevik.house.ui.signcontracthouse.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.house.R;
import com.bradevik.house.ui.signcontracthouse.bean.HouseCheckFacilityEntity;

public class HouseCheckFacilityNameAdapter extends BaseQuickAdapter<HouseCheckFacilityEntity, BaseViewHolder> {

    /**
     * Index of the first optional item. A value of 0 means there are no required items.
     */
    private int typeBoundary;

    private int selectedPosition = -1;

    public HouseCheckFacilityNameAdapter(int typeBoundary) {
        super(R.layout.item_facility_name);
        this.typeBoundary = typeBoundary;
    }

    @Override

    public void convert(BaseViewHolder helper, HouseCheckFacilityEntity item) {
        // For example, with typeBoundary 3, rows 0 and 3 show headers: row 0 is labelled required
        // and row 3 optional. With typeBoundary 0, only row 0 has a header, and it is labelled
        // optional.
        int position = helper.getBindingAdapterPosition();

        // 是否显示 类型栏
        helper.setGone(R.id.tv_facility_type, position == 0 ||
                position == typeBoundary
        );

        // The check mark shows only when facility_has_check is "1"; calling "1".equals also copes
        // with null.
        helper.setGone(R.id.iv_has_check, "1".equals(item.getFacility_has_check()));

        // 设置类型是 必验还是选验
        if (typeBoundary == 0 && position == 0) {
            helper.setText(R.id.tv_facility_type, "选验项目");
        } else if (position == 0) {
            helper.setText(R.id.tv_facility_type, "必验项目");
        } else {
            helper.setText(R.id.tv_facility_type, "选验项目");
        }

        // 设置项名称
        TextView name = helper.getView(R.id.tv_facility_name);
        name.setText(item.getName());

        // 点击时，设置为选中状态
        if (position == selectedPosition) {
            name.setTypeface(name.getTypeface(), Typeface.BOLD);// 设置为粗体
            name.setTextScaleX(1.1f);  // 横向放大为1.1倍
            name.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            // Passing null resets the typeface, undoing bold left over from a recycled view that
            // was showing the selected row.
            name.setTypeface(null); // 恢复
            name.setTextScaleX(1.0f);// 横向缩放恢复默认
            name.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
