/*
 * Renders house title chips for a meter screen and highlights the one whose house ID matches the
 * stored selection. The selection comes in through the constructor and can be changed later with
 * setSelectedHouseId, which rebinds every row so the old highlight clears and the new one appears.
 */
package com.bradevik.landlord.device.meter.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterDetailBean;

public class MeterTitleAdapter extends BaseQuickAdapter<MeterDetailBean.HousesBean, BaseViewHolder> {

    /**
     * Compared with TextUtils.equals, so a null selection highlights only items whose house ID is
     * also null.
     */
    private String selectedHouseId;

    public MeterTitleAdapter(String selectedHouseId) {
        super(R.layout.adapter_meter_title);
        this.selectedHouseId = selectedHouseId;
    }

    @Override
    public void convert(BaseViewHolder helper, MeterDetailBean.HousesBean item) {

        if (helper.getView(R.id.tv_blt_title) instanceof TextView) {
            BltTextView view = helper.getView(R.id.tv_blt_title);
            if(TextUtils.equals(selectedHouseId,item.getHouseId())){
                view.setSolidColor( Color.parseColor("#334e8cee"));
                view.setTextColor(Color.parseColor("#4e8cee"));
            }else {
                view.setSolidColor(Color.parseColor("#339696a0"));
                view.setTextColor(Color.parseColor("#9399a5"));
            }
        }
        // A null title falls back to a fixed placeholder string; an empty title is shown as it is.
        helper.setText(R.id.tv_blt_title, item.getHouseTitle() == null ? "房源名为空" : item.getHouseTitle());
    }

    public void setSelectedHouseId(String selectedHouseId){
        this.selectedHouseId=selectedHouseId;
        notifyDataSetChanged();
    }
}
