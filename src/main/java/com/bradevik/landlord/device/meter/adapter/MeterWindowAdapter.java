/*
 * Binds recharge-method rows: each row's code picks its icon, its select flag picks a checked or
 * unchecked marker, and its type text becomes the label. The adapter holds no selection state of
 * its own, so code that toggles isSelect on the items must also refresh the adapter for the
 * markers to change.
 */
package com.bradevik.landlord.device.meter.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterRechargeAdapterEntity;

public class MeterWindowAdapter extends BaseQuickAdapter<MeterRechargeAdapterEntity, BaseViewHolder> {


    public MeterWindowAdapter() {
        super(R.layout.recycle_item_meter_recharge);
    }

    @Override
    public void convert(BaseViewHolder helper, MeterRechargeAdapterEntity item) {

        // Codes are compared as strings with the literal first, so a null code matches no branch;
        // a code outside the six listed sets no icon here.
        if("105".equals(item.getRechargeTypeCode())){
            helper.setImageDrawable(R.id.iv_recharge_window, ContextCompat.getDrawable(mContext, R.drawable.ic_alipay));
        }else if ("110".equals(item.getRechargeTypeCode())){
            helper.setImageDrawable(R.id.iv_recharge_window, ContextCompat.getDrawable(mContext, R.drawable.ic_wechat_pay));
        }else if ("115".equals(item.getRechargeTypeCode())){
            helper.setImageDrawable(R.id.iv_recharge_window, ContextCompat.getDrawable(mContext, R.drawable.ic_recharge_cash));
        }else if ("120".equals(item.getRechargeTypeCode())){
            helper.setImageDrawable(R.id.iv_recharge_window, ContextCompat.getDrawable(mContext, R.drawable.ic_bank_card_pay));
        }else if ("125".equals(item.getRechargeTypeCode())){
            helper.setImageDrawable(R.id.iv_recharge_window, ContextCompat.getDrawable(mContext, R.drawable.ic_pay_pos));
        }else if ("130".equals(item.getRechargeTypeCode())){
            helper.setImageDrawable(R.id.iv_recharge_window, ContextCompat.getDrawable(mContext, R.drawable.ic_pay_other));
        }

        // Unlike the icon, the marker is set on both branches, so every bind overwrites it.
        if (item.isSelect()) {
            helper.setImageDrawable(R.id.iv_meter_alipay, ContextCompat.getDrawable(mContext, R.drawable.ic_repayment_checked));
        } else {
            helper.setImageDrawable(R.id.iv_meter_alipay, ContextCompat.getDrawable(mContext, R.drawable.ic_repayment_unchecked));
        }
        helper.setText(R.id.tv_meter_alipay, item.getRechargeType());
    }
}
