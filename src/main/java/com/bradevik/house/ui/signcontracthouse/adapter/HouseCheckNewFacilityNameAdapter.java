/*
 * Same selectable list of names as HouseCheckFacilityNameAdapter, but for FacilityUseEntity items
 * and with no group headers. The mark icon follows is_must_upload_photo. setSelectedPosition
 * stores the index and rebinds every row, so only one row is styled as selected at a time.
 */
package com.bradevik.house.ui.signcontracthouse.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.house.R;
import com.bradevik.house.ui.signcontracthouse.bean.FacilityUseEntityList;

public class HouseCheckNewFacilityNameAdapter extends BaseQuickAdapter<FacilityUseEntityList.FacilityUseEntity, BaseViewHolder> {

    private int extraIndex;

    private int selectedPosition = -1;

    public HouseCheckNewFacilityNameAdapter(int extraIndex) {
        super(R.layout.item_facility_name);
        this.extraIndex = extraIndex;
    }

    @Override

    public void convert(BaseViewHolder helper, FacilityUseEntityList.FacilityUseEntity item) {
        int position = helper.getBindingAdapterPosition();

        // 隐藏类型栏
        helper.setVisible(R.id.tv_facility_type, false);

        // Here the mark appears only when is_must_upload_photo is "1"; null counts as not "1".
        helper.setGone(R.id.iv_has_check, "1".equals(item.getIs_must_upload_photo()));

        // 设置项名称
        TextView name = helper.getView(R.id.tv_facility_name);
        name.setText(item.getName());

        // 点击时，设置为选中状态
        if (position == selectedPosition) {
            name.setTypeface(name.getTypeface(), Typeface.BOLD);// 设置为粗体
            name.setTextScaleX(1.1f);  // 横向放大为1.1倍
            name.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            name.setTypeface(null); // 恢复
            name.setTextScaleX(1.0f);// 横向缩放恢复默认
            name.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
    }

    public void setSelectedPosition(int position) {
        // Rebinds every row. Passing -1 matches no row, which clears the selection.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
