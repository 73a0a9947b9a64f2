/*
 * Binds meter messages into rows with time and content, and forwards taps on the detail link to
 * the AmmeterContract view along with the message's meter URL.
 */
package com.bradevik.landlord.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MessageMeter;
import com.bradevik.landlord.message.contracts.AmmeterContract;

public class MessageAdapterMeter extends BaseQuickAdapter<MessageMeter, BaseViewHolder> {

    private AmmeterContract.V view;

    public MessageAdapterMeter(AmmeterContract.V view) {
        super(R.layout.message_list_item_meter);
        this.view = view;
    }

    @Override
    public void convert(BaseViewHolder helper, final MessageMeter item) {
        // The listener is set on each bind, so a recycled row's link uses the current item.
        helper.setText(R.id.tvTime, item.create_time)
                .setText(R.id.tvContent, item.content)
                .getView(R.id.tvMeterDetail).setOnClickListener(v -> onMeterDetailClick(item, v));
    }

    @SensorsDataInstrumented
    private void onMeterDetailClick(MessageMeter item, View v) {
        // Opens the detail only when AppUtils.isStringValid accepts meter_url, so a row without a
        // usable URL does nothing visible. The click is still reported to SensorsData either way.
        if (AppUtils.isStringValid(item.meter_url)) {
            view.toDetail(item.meter_url);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
