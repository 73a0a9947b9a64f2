/*
 * Shows a two-level list in which month bill rows expand in place to reveal their deduction rows.
 * The constructor maps each item type to its own layout, and convert dispatches on the holder's
 * view type. A tap on a month bill's header toggles it through the base adapter's expand and
 * collapse. Deduction rows reuse the same binding as DeductionLeaseDetailAdapter.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.DeductBill;
import com.bradevik.landlord.entity.MonthBill;

import java.util.List;

public class MonthBillAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each item's getItemType must return one of these values, and the constructor binds each
     * value to a layout.
     */
    public static final int TYPE_MONTH_BILL = 0;
    public static final int TYPE_DEDUCT_DETAIL = 1;

    public MonthBillAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_MONTH_BILL, R.layout.item_month_bill);
        addItemType(TYPE_DEDUCT_DETAIL, R.layout.item_deduction_lease_detail);
    }

    /**
     * Same binding as DeductionLeaseDetailAdapter, so a deduction row looks the same in both
     * lists. A tip flag other than "1", or a missing flag, hides the note.
     */
    private void convertDeductBill(BaseViewHolder helper, DeductBill item) {
        helper.setText(R.id.tv_Time, item.getDeduct_time());
        helper.setText(R.id.tv_DMoney, "¥" + StringUtils2.formatGroupedNumber(item.getDeduct_amount()));
        helper.setText(R.id.tv_Home, "【" + item.getName() + "】 " + item.getRoom_detail());
        helper.setText(R.id.tv_renter_name, item.getRenter_name());
        helper.setText(R.id.tv_phone_number, item.getRenter_mobile());
        helper.setText(R.id.tv_next_rent_day, item.getNext_pay_date());
        if (!"1".equals(item.getIsShowTip())) {
            helper.setGone(R.id.tv_note, false);
        } else if ("1".equals(item.getIsShowTip())) {
            helper.setGone(R.id.tv_note, true);
            helper.setText(R.id.tv_note, "租客" + item.getRenter_name() + "所交租金为¥" + StringUtils2.formatGroupedNumber(item.getDeduct_amount()) + ",抵扣完本租约后剩余金额汇入您的账号/抵扣下一笔预收订单。");
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_MONTH_BILL:
                // The cast holds only if every item that reports type 0 is a MonthBill.
                MonthBill lease = (MonthBill) item;
                /**
                 * 0 未结清
                 * 1 已结清
                 */
                if ("0".equals(lease.getCredit_status())) {
                    // A status other than "0" or "1" leaves the settled badge as the recycled
                    // holder last had it.
                    helper.setGone(R.id.iv_settle, false);
                } else if ("1".equals(lease.getCredit_status())) {
                    helper.setGone(R.id.iv_settle, true);
                }
                helper.setText(R.id.tv_order_no, lease.getIous_no());
                helper.setText(R.id.tv_TagName, "预收金额( " +  lease.getTag_name() + " )");
                helper.setText(R.id.tv_advance_money, "¥" + StringUtils2.formatGroupedNumber(lease.getCorpus_amount()));
                helper.setText(R.id.tv_sum_deduction, "¥" + StringUtils2.formatGroupedNumber(lease.getPaySum()));
                // This value is passed through as is, unlike the two amounts above, so it appears
                // without a yen sign or grouping.
                helper.setText(R.id.tv_this_month_deduction, lease.getDeduct_sum());
                // With no create time the text is not reset, so a recycled row can keep a previous
                // bill's time.
                if (!TextUtils.isEmpty(lease.getCreate_time())) {
                    helper.setText(R.id.tv_lending_time, lease.getCreate_time());
                }
                // The arrow follows the expand state, and it is refreshed when the toggled row is
                // bound again.
                helper.setImageResource(R.id.iv_open_deductible_lease, lease.isExpanded() ? R.drawable.ic_lease_up : R.drawable.ic_lease_down);
                helper.getView(R.id.rl_deduction_lease).setOnClickListener(v -> {

                    // The position is read at click time rather than bind time, because expanding
                    // or collapsing rows above shifts it.
                    int pos = helper.getAdapterPosition();
                    if (lease.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                    // Reports the click to the analytics helper after the toggle.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case TYPE_DEDUCT_DETAIL:
                // The cast holds only if every item that reports type 1 is a DeductBill.
                DeductBill deductBill = (DeductBill) item;
                convertDeductBill(helper, deductBill);
                break;
            default:
                break;
        }

    }

}
