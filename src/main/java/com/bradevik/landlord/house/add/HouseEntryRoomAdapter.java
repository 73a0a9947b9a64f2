/*
 * Binds each HouseRoom to a row that shows only "房间" followed by its room name.
 */
package com.bradevik.landlord.house.add;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.HouseRoom;

public class HouseEntryRoomAdapter extends BaseQuickAdapter<HouseRoom, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, HouseRoom item) {
        convertRoomName(helper,item);
    }

    protected void convertRoomName(BaseViewHolder helper,HouseRoom item){
        helper.setText(R.id.tvRoomName,"房间"+item.getRoom_name());
    }

    /**
     * Passes layout id 0 and is protected, so only subclasses or code in the same package can
     * create it.
     */
    protected HouseEntryRoomAdapter() {
        super(0);
    }
}
