/*
 * Binds each electricity reading row, showing the time, the start and end values, the usage, the
 * remaining value and the shared portion. A single flag, showSurplus, controls whether the
 * remaining-value column and its divider are visible. setShowSurplus changes the flag and rebinds
 * every row.
 */
package com.bradevik.landlord.device.meter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterElectricEntity;

public class MeterElcticAdapter extends BaseQuickAdapter<MeterElectricEntity.SearchListBean,BaseViewHolder> {

    private MeterElectricEntity meterData;
    private int meterType=0;

    //    控制剩余电量界面的显示隐藏
    private boolean showSurplus;

    public MeterElcticAdapter( MeterElectricEntity meterData,boolean showSurplus,int meterType) {
        super(R.layout.recycle_meter_electic_title);
        this.meterType=meterType;
        this.showSurplus=showSurplus;
        this.meterData=meterData;
    }

    @Override
    public void convert(BaseViewHolder helper, MeterElectricEntity.SearchListBean item) {
            helper.setText(R.id.tv_electic_time,item.getBeforeTime());
            helper.setText(R.id.tv_start_electic,item.getBeforeTodayValue());
            helper.setText(R.id.tv_end_electic,item.getReadTodayValue());
            helper.setText(R.id.tv_use_electic,item.getTodayUseValue());
            helper.setText(R.id.tv_surplus_electic,item.getReadValue());
            helper.setText(R.id.tv_share_electic,item.getApportionPower());
            // The flag is passed as the visibility argument, so true shows the column and its
            // divider and false removes them from the layout.
            helper.setGone(R.id.tv_surplus_electic, showSurplus);
        helper.setGone(R.id.view_surplus_electic, showSurplus);
    }

    /**
     * It does nothing when the value is unchanged, which avoids rebinding every row for no reason.
     */
    public void setShowSurplus(boolean showSurplus){
        if(this.showSurplus!=showSurplus){
            this.showSurplus=showSurplus;
            // Marks every data row as changed so that convert runs again and applies the new
            // visibility.
            for(int i=0;i<mData.size();i++) {
                notifyItemChanged(i, true);
            }
        }
    }


}
