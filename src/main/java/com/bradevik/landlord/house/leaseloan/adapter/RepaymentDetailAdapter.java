/*
 * Binds each repayment record to a row, showing its trade time and its summed amount prefixed with
 * ¥ and formatted by StringUtils2.formatGroupedNumber.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.Deatil;

import java.util.List;

/**
 * 还款详情的adapter
 */

public class RepaymentDetailAdapter extends BaseQuickAdapter<Deatil,BaseViewHolder> {

    public RepaymentDetailAdapter(int layoutResId, @Nullable List<Deatil> data) {
        super(layoutResId, data);
    }

    /**
     * Runs once for each bound row. BaseQuickAdapter supplies the holder and the Deatil at that
     * position.
     */
    @Override
    public void convert(BaseViewHolder helper, Deatil item) {
        helper.setText(R.id.tv_Time,item.getTrade_time());
        helper.setText(R.id.tv_Repayment_Money,"¥"+ StringUtils2.formatGroupedNumber(item.getAmount_sum()));
    }
}
