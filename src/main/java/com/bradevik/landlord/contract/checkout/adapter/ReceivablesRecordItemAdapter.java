/*
 * Binds one fee line inside a bill row, showing the amount due and the amount received.
 * setItemsWithType sets its display type together with the data; the expandable adapter passes its
 * group index here. Type 2 drops the fee name from the labels, and any other type puts the fee
 * name in front of them.
 */
package com.bradevik.landlord.contract.checkout.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ReceivablesRecordEntity;

import java.util.List;

public class ReceivablesRecordItemAdapter extends BaseQuickAdapter<ReceivablesRecordEntity.BillListBean.BillListItemBean, BaseViewHolder> {

    /**
     * Stays -1 until setItemsWithType runs, which gives rows the fee-name labels.
     */
    private int selectedType = -1;

    public ReceivablesRecordItemAdapter() {
        super(R.layout.adapter_receivables_record_item);
    }

    @Override
    public void convert(BaseViewHolder helper, ReceivablesRecordEntity.BillListBean.BillListItemBean item) {
        //预算租金
        helper.setText(R.id.tv_budget_rent_cost,String.format("¥%s",item.getFeeAmount()));
        if(2 == this.selectedType){
            helper.setText(R.id.tv_budget_rent,String.format("应收:",item.getFeeName()));
            //是否已收款
            if(1 == item.getStatus()){
                helper.setText(R.id.tv_real_rent,"实收:");
                helper.setText(R.id.tv_real_rent_cost,String.format("¥%s",item.getFeeAmount()));
            }else {
                helper.setText(R.id.tv_real_rent,"实收:");
                helper.setText(R.id.tv_real_rent_cost,String.format("¥%s","0"));
            }
        }else {
            helper.setText(R.id.tv_budget_rent,String.format("%s应收:",item.getFeeName()));
            //是否已收款
            if(1 == item.getStatus()){
                helper.setText(R.id.tv_real_rent,String.format("%s实收:",item.getFeeName()));
                helper.setText(R.id.tv_real_rent_cost,String.format("¥%s",item.getFeeAmount()));
            }else {
                helper.setText(R.id.tv_real_rent,String.format("%s实收:",item.getFeeName()));
                helper.setText(R.id.tv_real_rent_cost,String.format("¥%s","0"));
            }
        }
    }

    public void setItemsWithType(List<ReceivablesRecordEntity.BillListBean.BillListItemBean> list,int type) {
        // The type is stored before setNewData so the redraw it triggers already uses the new
        // type.
        this.selectedType = type;
        this.setNewData(list);
    }
}
