/*
 * Shows the recharge history as date title rows, each followed by its record rows. A record row
 * shows the name, the time and a status icon. viewMode decides whether it shows recharge kWh and
 * the amount, or an operator label with an execution value. setStatusIcon maps the record's status
 * code to one of four drawables.
 */
package com.bradevik.landlord.device.meter.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterRechargeEntity;

public class MeterRechargeRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final static int TYPE_TITLE = 1;
    public final static int TYPE_CONTENT = 2;
    /**
     * 0 selects the recharge layout of a record row; any other value selects the operator layout.
     */
    private int viewMode;

    private MeterRechargeEntity rechargeData;

    public MeterRechargeRecordAdapter(MeterRechargeEntity rechargeData,int viewMode) {
        super(null);
        this.rechargeData = rechargeData;
        this.viewMode=viewMode;

        addItemType(TYPE_TITLE, R.layout.recycle_meter_record_title);
        addItemType(TYPE_CONTENT, R.layout.adapter_recharge_record);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_TITLE:
                // Title items must be SearchListBean and content items must be DataBean, or the
                // casts throw.
                MeterRechargeEntity.SearchListBean bean = (MeterRechargeEntity.SearchListBean) item;
                helper.setText(R.id.tv_public_meter_title, bean.getDataTime());
                break;
            case TYPE_CONTENT:
                MeterRechargeEntity.SearchListBean.DataBean dataBean = (MeterRechargeEntity.SearchListBean.DataBean) item;
                helper.setText(R.id.tv_record_user_name, dataBean.getName());
                helper.setText(R.id.tv_record_time, dataBean.getCreateValue());
                // With viewMode 0, the row reads "充值人—" and fills in the kWh and money values next
                // to their labels.
                if (viewMode == 0) {
                    helper.setText(R.id.tv_meter_record, "充值人—");
                    helper.setText(R.id.tv_recharge_degree_c, "充值度数(度)：");
                    helper.setText(R.id.tv_recharge_degree, dataBean.getCharge());
                    helper.setText(R.id.tv_recharge_money_c, "充值金额(元)：");
                    helper.setText(R.id.tv_recharge_money, dataBean.getMoney());
                } else {
                    helper.setText(R.id.tv_meter_record, "操作人—");
                    // In this mode, the execution value is written into the view that holds the
                    // kWh label, and the kWh and money value views are not set here.
                    helper.setText(R.id.tv_recharge_degree_c, dataBean.getExecutionValue());
                }
                // Applied for both view modes, after the texts are set.
                setStatusIcon(helper, dataBean.getStatus());
                break;
        }
    }

    /**
     * Only the codes 5, 10, 15 and 20 have icons; any other code leaves whatever drawable the view
     * already had, which may come from a recycled row.
     */
    private void setStatusIcon(BaseViewHolder helper, int status) {
        switch (status) {
            case 5:
                helper.setImageDrawable(R.id.tv_recharge_record, ContextCompat.getDrawable(mContext, R.drawable.ic_meter_recharing));
                break;
            case 10:
                helper.setImageDrawable(R.id.tv_recharge_record, ContextCompat.getDrawable(mContext, R.drawable.ic_meter_record_suc));
                break;
            case 15:
                helper.setImageDrawable(R.id.tv_recharge_record, ContextCompat.getDrawable(mContext, R.drawable.ic_meter_record_err));
                break;
            case 20:
                helper.setImageDrawable(R.id.tv_recharge_record, ContextCompat.getDrawable(mContext, R.drawable.ic_meter_record_exc));
                break;
        }
    }

}
