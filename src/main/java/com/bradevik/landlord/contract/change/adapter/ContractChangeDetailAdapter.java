/*
 * Binds rows of three strings into the recycle_item_contract_change_detail layout. Each DetailItem
 * supplies left and right text plus an optional center text, and convert copies them into tvLeft,
 * tvRight and tvCenter. The adapter is built with no data, so items are supplied later through the
 * base adapter.
 */
package com.bradevik.landlord.contract.change.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;

/**
 * 合同变更详情
 */
public class ContractChangeDetailAdapter extends BaseQuickAdapter<ContractChangeDetailAdapter.DetailItem, BaseViewHolder> {

    public ContractChangeDetailAdapter() {
        super(R.layout.recycle_item_contract_change_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, DetailItem item) {
        // setGone receives true only for a non-empty center, so an item with a center of "" or
        // null collapses tvCenter to GONE while one with "x" shows it. The call runs on every
        // bind, so recycled rows are reset as well.
        helper.setText(R.id.tvLeft, item.getLeft())
                .setText(R.id.tvRight, item.getRight())
                .setText(R.id.tvCenter, item.getCenter())
                .setGone(R.id.tvCenter, !TextUtils.isEmpty(item.getCenter()));
    }

    /**
     * Plain mutable holder; all three fields start null until set, and convert reads them as they
     * are.
     */
    public static class DetailItem {

        private String left;
        private String right;
        private String center;

        public String getCenter() {
            return center;
        }

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }

        public void setCenter(String center) {
            this.center = center;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }
}
