/*
 * Binds one contract info row: a title on the left and, when present, content on the right, with
 * an optional part of that content drawn in red.
 */
package com.bradevik.landlord.contract.checkout.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.CheckoutListItem;

public class HouseCheckoutItemInfoAdapter extends BaseQuickAdapter<CheckoutListItem.ContractInfoResp, BaseViewHolder> {
    public HouseCheckoutItemInfoAdapter() {
        super(R.layout.recycle_item_house_checkout_item_info);
    }

    @Override
    public void convert(BaseViewHolder helper, CheckoutListItem.ContractInfoResp item) {
        // setGone makes the right view visible only when content is non-empty, so empty content
        // leaves it gone and skips the binding below.
        helper.setText(R.id.tvLeft,item.getTitle())
                .setGone(R.id.tvRight,!TextUtils.isEmpty(item.getContent()));
        if(!TextUtils.isEmpty(item.getContent())){
             TextView tvRight=  helper.getView(R.id.tvRight);
             // With no highlight text the content is set plainly; otherwise RichTextHelper colours
             // the matching part of the content with red_ff5363.
             if(TextUtils.isEmpty(item.getContentHighLight())){
                 tvRight.setText(item.getContent());
             }else {
                 RichTextHelper.from(mContext,item.getContent())
                         .highlight(item.getContentHighLight())
                         .textColorRes(R.color.red_ff5363)
                         .into(tvRight);
             }

        }
    }
}
