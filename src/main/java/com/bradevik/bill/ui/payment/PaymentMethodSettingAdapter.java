/*
 * Lists settlement methods and uses each item's enabled flag as a single-choice selection. An item
 * with enabled 1 gets the selected background, and tapping a row makes it the only enabled item.
 * The activity reads the choice through findEnabledIndex and getEnabledItem.
 */
package com.bradevik.bill.ui.payment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.bill.R;
import com.bradevik.bill.entity.PaymentMethodSettingResp;

public class PaymentMethodSettingAdapter extends BaseQuickAdapter<PaymentMethodSettingResp.SettleStyleListBean, BaseViewHolder> {
    public PaymentMethodSettingAdapter() {
        super(R.layout.recycle_item_payment_method_setting);
        setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        selectItem(position);
    }

    @Override
    public void convert(BaseViewHolder helper, PaymentMethodSettingResp.SettleStyleListBean item) {
        helper.setBackgroundRes(R.id.llContainer, item.getEnabled() == 1
                ? R.drawable.bg_payment_method_item_selected
                : R.drawable.bg_payment_method_item_unselected);
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvSubtitle, item.getDesc());
    }

    /**
     * Returns the first index with enabled 1, or -1 when the list is empty or no item is enabled.
     */
    public int findEnabledIndex() {
        for (int i = 0; i < mData.size(); ++i) {
            if (mData.get(i).getEnabled() == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Needs at least one enabled item, because findEnabledIndex's result is passed straight to
     * get.
     */
    public PaymentMethodSettingResp.SettleStyleListBean getEnabledItem() {
        return mData.get(findEnabledIndex());
    }

    /**
     * Example: flags [1, 0, 0] become [0, 0, 1] after a tap on row 2, while a tap on an already
     * enabled row returns early with no redraw. Every row is refreshed because the previously
     * enabled row's index is not tracked.
     */
    public void selectItem(int position) {
        if (mData.get(position).getEnabled() == 1) {
            return;
        }
        for (PaymentMethodSettingResp.SettleStyleListBean item : mData) {
            item.setEnabled(0);
        }
        mData.get(position).setEnabled(1);
        for (int i = 0; i < mData.size(); ++i) {
            notifyItemChanged(i, true);
        }
    }
}
