/*
 * Binds one row per offline period of a meter: the current time, the start and end of the period,
 * and the number of consecutive days it lasted.
 */
package com.bradevik.landlord.device.meter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterOutLineEntity;

public class MeterOutLineAdapter extends BaseQuickAdapter<MeterOutLineEntity.OfflineMeterBean, BaseViewHolder> {

    private MeterOutLineEntity outlineData;


    public MeterOutLineAdapter(MeterOutLineEntity outlineData ,int meterType) {
        super(R.layout.recycle_meter_outline_title);
        this.outlineData = outlineData;
    }

    @Override
    public void convert(BaseViewHolder helper, MeterOutLineEntity.OfflineMeterBean item) {

            helper.setText(R.id.tv_now_time, item.getNowTime());
            helper.setText(R.id.tv_outline_time, item.getStartTime());
            helper.setText(R.id.tv_outline_end, item.getEndTime());
            // The day count is turned into a String because the int overload of setText treats its
            // argument as a string resource id.
            helper.setText(R.id.tv_outline_day, String.valueOf(item.getSeriesDays()));
    }

}
