/*
 * Lists houses with their head counts, writing the count both in brackets beside the name and on
 * its own. updatePeopleList replaces the whole list.
 */
package com.bradevik.landlord.device.meter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterPeopleNumListEntity;

import java.util.List;

public class MeterModifyPeopleAdapter extends BaseQuickAdapter<MeterPeopleNumListEntity, BaseViewHolder> {
    public MeterModifyPeopleAdapter() {
        super(R.layout.adapter_meter_modify_people);
    }

    @Override
    public void convert(BaseViewHolder helper, MeterPeopleNumListEntity item) {
        helper.setText(R.id.tv_house_name, item.getHouseDetail());
        // Example: a people count of 3 gives "(3人)" here and "3人" on the next line.
        helper.setText(R.id.tv_people_count, String.format("(%s人)", item.getPeopleNum()));
        helper.setText(R.id.tv_house_people, String.format("%s人", item.getPeopleNum()));
    }

    public void updatePeopleList(List<MeterPeopleNumListEntity> items) {
        // The whole list is swapped and redrawn, rather than being diffed item by item.
        setNewData(items);
        notifyDataSetChanged();
    }
}
