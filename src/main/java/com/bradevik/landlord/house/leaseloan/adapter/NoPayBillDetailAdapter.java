/*
 * Binds each unpaid NoPayBill to a row with its total amount in yen, the room with a name prefix,
 * the renter's name and phone, and the start date as the rent due day.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.NoPayBill;

public class NoPayBillDetailAdapter extends BaseQuickAdapter<NoPayBill, BaseViewHolder> {


    public NoPayBillDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, NoPayBill item) {
        helper.setText(R.id.tv_Money, "¥" + StringUtils2.formatGroupedNumber(item.getTotal_amount()));

        // Same "--" rule as DeductibleAdapter: only that exact name drops the bracketed prefix.
        if ("--".equals(item.getName())) {
            helper.setText(R.id.tv_Home, item.getRoom_detail());
        } else {
            helper.setText(R.id.tv_Home, "【" + item.getName() + "】 "  + item.getRoom_detail());
        }
        helper.setText(R.id.tv_renter_name, item.getRenter_name());
        helper.setText(R.id.tv_phone_number, item.getRenter_mobile());
        helper.setText(R.id.tv_payable_rent_day, item.getStart_date());

    }
}
