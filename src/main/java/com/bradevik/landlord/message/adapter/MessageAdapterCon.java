/*
 * Binds lease-expiry messages into rows and hands detail taps to the LeaseExpiresContract view,
 * which receives the tapped row's contract id.
 */
package com.bradevik.landlord.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MessageContract;
import com.bradevik.landlord.message.contracts.LeaseExpiresContract;

public class MessageAdapterCon extends BaseQuickAdapter<MessageContract, BaseViewHolder> {

    private LeaseExpiresContract.V view;

    public MessageAdapterCon(LeaseExpiresContract.V view) {
        super(R.layout.message_list_item_contract);
        this.view = view;
    }


    @Override
    public void convert(BaseViewHolder helper, final MessageContract item) {
        // The click listener is replaced on every bind, so a recycled row always opens the item it
        // currently shows.
        helper
                .setText(R.id.tvTime, item.create_time)
                .setText(R.id.tvIntro, item.house_intro)
                .setText(R.id.tvName, item.name)
                .setText(R.id.tvEndDate, "租约到期日：" + item.end_date)
                .getView(R.id.llToDetail).setOnClickListener(v -> onDetailClick(item, v));
    }

    /**
     * Navigates first, then reports the click to SensorsData's auto-track helper.
     */
    @SensorsDataInstrumented
    private void onDetailClick(MessageContract item, View v) {
        view.toLeaseDetail(item.contract_id);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
