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

    private int defaultPosition;

    public PayChannelAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PayChannelAdapter(int layoutResId, @Nullable List<PayChannelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayChannelEntity item) {
        helper.setText(R.id.tv_payChannel, item.getChannel_name());
        // Records the default channel's row during binding. Only rows already bound are seen, and
        // the last default bound wins.
        if ("1".equals(item.getIs_default())){
            defaultPosition = helper.getLayoutPosition();
            helper.setChecked(R.id.cb_PayChannel,true);
        }else {
            helper.setChecked(R.id.cb_PayChannel,false);
        }
        if ("-1".equals(item.getId())){
            //id 为 -1 为默认支付方式
            helper.setImageResource(R.id.iv_payChannel, R.drawable.ic_pay_channel_default);
        }else {
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_payChannel));
        }
        // Clicks on the whole row go to the adapter's item child click listener.
        helper.addOnClickListener(R.id.ll_container);
    }


    /**
     * Returns 0 until the default row has been bound.
     */
    public int getDefaultPosition(){
        return defaultPosition;
    }
}
