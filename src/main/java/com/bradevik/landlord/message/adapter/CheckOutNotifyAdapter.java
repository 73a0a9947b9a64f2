/*
 * Binds each check-out notice into a list row showing the time, the property name joined with the
 * room detail, the tenant name and phone, the lease date range and the message text. Taps on the
 * row go to the adapter's child-click listener.
 */
package com.bradevik.landlord.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.DamageFacilitiesMessageResult;

public class CheckOutNotifyAdapter extends BaseQuickAdapter<DamageFacilitiesMessageResult.Item, BaseViewHolder> {

    public CheckOutNotifyAdapter() {
        super(R.layout.recycle_item_check_out_notify);
    }

    @Override
    public void convert(BaseViewHolder helper, DamageFacilitiesMessageResult.Item item) {
        helper.setText(R.id.tv_time, item.getOnCreate())
                .setText(R.id.tv_title, String.format("%s%s", item.getSname(), item.getRoomDetail()))
                .setText(R.id.tv_member_info, String.format("%s %s", item.getUserName(), item.getMobile()))
                .setText(R.id.tv_date_info, String.format("%s 至 %s", item.getStartDate(), item.getEndDate()))
                .setText(R.id.tv_content, item.getContent())
                .addOnClickListener(R.id.rl_parent);
        // The marker is shown only when checkStatus is the string "0". Any other value, including
        // null, hides it.
        helper.getView(R.id.view_msg_status).setVisibility("0".equals(item.getCheckStatus()) ? View.VISIBLE : View.GONE);
    }
}
