/*
 * Binds each DeductBill to a row that shows the deduction time, the yen amount, the name in
 * brackets with the room, the renter, the phone, the next rent date and an optional note. The
 * layout id comes from the constructor, and rows are added later through the base adapter.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.DeductBill;

public class DeductionLeaseDetailAdapter extends BaseQuickAdapter<DeductBill, BaseViewHolder> {


    public DeductionLeaseDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DeductBill item) {
        helper.setText(R.id.tv_Time, item.getDeduct_time());
        helper.setText(R.id.tv_DMoney, "¥" + StringUtils2.formatGroupedNumber(item.getDeduct_amount()));
        // Unlike DeductibleAdapter, the name is always bracketed, even when it is "--".
        helper.setText(R.id.tv_Home, "【" + item.getName() + "】 " + item.getRoom_detail());
        helper.setText(R.id.tv_renter_name, item.getRenter_name());
        helper.setText(R.id.tv_phone_number, item.getRenter_mobile());
        helper.setText(R.id.tv_next_rent_day, item.getNext_pay_date());
        // Tip flag "0" hides the note, and "1" shows it with the renter and amount. Any other
        // value, or a missing flag, hides the note as well.
        if (!"1".equals(item.getIsShowTip())) {
            // setGone takes a visibility flag, so false makes the view GONE and frees its space,
            // and true shows it.
            helper.setGone(R.id.tv_note, false);
        } else if ("1".equals(item.getIsShowTip())) {
            helper.setGone(R.id.tv_note, true);
            // The note repeats the renter name and the same formatted deduct amount that tv_DMoney
            // shows.
            helper.setText(R.id.tv_note, "租客" + item.getRenter_name() + "所交租金为¥" + StringUtils2.formatGroupedNumber(item.getDeduct_amount()) + ",抵扣完本租约后剩余金额汇入您的账号/抵扣下一笔预收订单。");
        }
    }
}
