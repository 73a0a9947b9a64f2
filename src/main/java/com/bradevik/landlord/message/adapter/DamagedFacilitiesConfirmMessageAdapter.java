/*
 * Binds one message item to its row: time, title and content as they come, the house as sname and
 * room detail joined with no separator, and the sender as name and mobile separated by one space.
 */
package com.bradevik.landlord.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.DamageFacilitiesMessageResult;

/**
 * One damaged-facility or house-survey message: when, what, the message, the house and who sent
 * it.
 */
public class DamagedFacilitiesConfirmMessageAdapter extends BaseQuickAdapter<DamageFacilitiesMessageResult.Item, BaseViewHolder> {

    public DamagedFacilitiesConfirmMessageAdapter() {
        super(R.layout.recycle_item_damage_facilities_message);
    }

    @Override
    public void convert(BaseViewHolder helper, DamageFacilitiesMessageResult.Item item) {
        helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_house, String.format("%s%s", item.getSname(), item.getRoomDetail()))
                .setText(R.id.tv_member_info, String.format("%s %s", item.getUserName(), item.getMobile()));
    }
}
