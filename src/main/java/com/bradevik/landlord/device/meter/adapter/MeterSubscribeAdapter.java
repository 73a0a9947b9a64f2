/*
 * Lists houses for a meter subscription. Each row shows the house name, how many of its rooms are
 * selected, its room detail, and a done or not-done status taken from the house's flag.
 */
package com.bradevik.landlord.device.meter.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.House;
import com.bradevik.componentservice.entity.Room;
import com.bradevik.landlord.R;

public class MeterSubscribeAdapter extends BaseQuickAdapter<House, BaseViewHolder> {

   public MeterSubscribeAdapter() {
        super(R.layout.adapter_meter_subscribe);
    }

    @Override
    public void convert(BaseViewHolder helper, House item) {
        int count = 0;
        // Counts rooms flagged as selected; the house's room list must not be null.
        for (Room room : item.getRoomList()) {
           if (room.getRoomIsSelect()) {
               count++;
           }
        }
        String houseName = item.getSubstrictName();
        // Keeps only the text before the first full-width "（", so a name like "A（B）" is shown as
        // "A".
        if(!TextUtils.isEmpty(houseName) && houseName.contains("（")){
            houseName = houseName.split("（")[0];
        }
        helper.setText(R.id.tv_select_room_count, String.format("%s—已选%d间", houseName, count));
        helper.setText(R.id.tv_room_address, String.format("(%s)", item.getRoomDetail()));
        // Finished houses get grey status text, unfinished ones blue.
        if (item.getHouseIsSetValue()) {
            helper.setTextColor(R.id.tv_select_room_status, ContextCompat.getColor(mContext, R.color.color_9696a0));
            helper.setText(R.id.tv_select_room_status, "已完成");
        } else {
            helper.setTextColor(R.id.tv_select_room_status, ContextCompat.getColor(mContext, R.color.color_4e8cee));
            helper.setText(R.id.tv_select_room_status, "未完成");
        }
    }
}
