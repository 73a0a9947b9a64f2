/*
 * Shows a public meter's related rooms as a title row followed by content rows, each with a room
 * name and its percentage. The size of the houses list passed to the constructor controls the
 * output. With exactly one house, the title reads "关联房间(无)" and content rows are left unfilled.
 */
package com.bradevik.landlord.device.meter.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterDetailBean;

import java.util.List;

public class MeterPublicHouseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    public final static int TYPE_TITLE = 1;
    public final static int TYPE_CONTENT = 2;

    private List<MeterDetailBean.HousesBean> houses;
    public MeterPublicHouseAdapter( List<MeterDetailBean.HousesBean> houses) {
        // Starts with no items; the list of title and content entries is supplied later through
        // the adapter's data methods.
        super(null);
        this.houses=houses;

        addItemType(TYPE_TITLE,R.layout.recycle_public_meter_title);
        addItemType(TYPE_CONTENT,R.layout.recycle_public_meter_content);
    }


    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch(item.getItemType()){
            case TYPE_TITLE:
                // The check uses the constructor's houses list, not the adapter's item list, so
                // both need to describe the same meter.
                if(houses.size()==1){
                    helper.setText(R.id.tv_public_meter_title,"关联房间(无)");
                }else{
                    helper.setText(R.id.tv_public_meter_title,R.string.public_meter_title);
                }

                break;
            case TYPE_CONTENT:
                if(houses.size()!=1){
                    // Every item typed TYPE_CONTENT must be a HousesBean, or this cast throws.
                    MeterDetailBean.HousesBean bean = (MeterDetailBean.HousesBean) item;
                    helper.setText(R.id.tv_public_meter_name,bean.getHouseTitle()+"：");
                    helper.setText(R.id.tv_meter_name_value,bean.getPercent());
                }

                break;
        }
    }
}
