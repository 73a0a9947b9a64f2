/*
 * Binds each RepayInfo to one row of a deduction list, showing the time, the amount with a yen
 * sign and grouped digits, the room, and the renter's name and phone. The caller supplies the
 * layout, which must contain every view id set in convert.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.RepayInfo;

import java.util.List;

public class DeductibleAdapter extends BaseQuickAdapter<RepayInfo, BaseViewHolder> {

    public DeductibleAdapter(int layoutResId, @Nullable List<RepayInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RepayInfo item) {
        helper.setText(R.id.tv_Time, item.getCreate_time());
        helper.setText(R.id.tv_DMoney, "¥" + StringUtils2.formatGroupedNumber(item.getDeduct_amount()));
        // Only a name of exactly "--" drops the bracketed prefix. Any other value is shown as
        // 【name】 in front of the room detail.
        if ("--".equals(item.getName())) {
            helper.setText(R.id.tv_Home, item.getRoom_detail());
        } else {
            helper.setText(R.id.tv_Home, "【" + item.getName() + "】 " + item.getRoom_detail());
        }
        helper.setText(R.id.tv_renter_name, item.getRenter_name());
        helper.setText(R.id.tv_phone_number, item.getRenter_mobile());

    }
}
