/*
 * Binds payment channels to rows with a name, an icon and a checkbox ticked for the default
 * channel. The host picks a row through the ll_container child click. getDefaultPosition scans the
 * data for the default row so the host can preselect it.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.PayChannelEntity;
import com.bradevik.landlord.R;

import java.util.List;

public class PayChannelAdapter extends BaseQuickAdapter<PayChannelEntity, BaseViewHolder> {

    public PayChannelAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PayChannelAdapter(int layoutResId, @Nullable List<PayChannelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayChannelEntity item) {
        helper.setText(R.id.tv_payChannel, item.getChannel_name());
        // The checkbox is set on every bind so that recycled rows never keep a stale tick.
        if ("1".equals(item.getIs_default())){
            helper.setChecked(R.id.cb_PayChannel,true);
        }else {
            helper.setChecked(R.id.cb_PayChannel,false);
        }
        // Only a channel id of "-1" uses the bundled icon. Every other id loads its icon address
        // through Glide, tied to mContext.
        if ("-1".equals(item.getId())){
            //id 为 -1 为默认支付方式
            helper.setImageResource(R.id.iv_payChannel, R.drawable.ic_pay_channel_default);
        }else {
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_payChannel));
        }
        // Registers ll_container for the base adapter's child-click callback, which the host must
        // set in order to react.
        helper.addOnClickListener(R.id.ll_container);
    }


    /**
     * The row the data marks as default (the last one, if several), or 0 when none is marked. It
     * is read from the data, so rows not yet bound count too.
     */
    public int getDefaultPosition(){
        int defaultPosition = 0;
        for (int i = 0; i < mData.size(); i++) {
            if ("1".equals(mData.get(i).getIs_default())) {
                defaultPosition = i;
            }
        }
        return defaultPosition;
    }
}
