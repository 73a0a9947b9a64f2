/*
 * Binds each QuoteNoticeInfo.Info to a row of item_quoted_price by copying its title, price
 * content and price into the row's three text views.
 */
package com.bradevik.landlord.contract.sign.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.QuoteNoticeInfo;
import com.bradevik.landlord.R;

public class PriceStandardAdapter extends BaseQuickAdapter< QuoteNoticeInfo.Info, BaseViewHolder> {

    /**
     * Passes the row layout so the base adapter inflates it for each item.
     */
    public PriceStandardAdapter() {
        super(R.layout.item_quoted_price);
    }

    @Override
    public void convert(BaseViewHolder helper,  QuoteNoticeInfo.Info item) {
        helper.setText(R.id.tv_price_title, item.getTitle());
        helper.setText(R.id.tv_price_content, item.getPriceContent());
        helper.setText(R.id.tv_price, item.getPrice());

    }
}
