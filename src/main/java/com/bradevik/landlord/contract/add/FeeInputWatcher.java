/*
 * Writes each edit of a row's amount field into the Fee at that row's current adapter position,
 * then hands the whole data list to the adapter's OnFeeChangeListener.
 */
package com.bradevik.landlord.contract.add;

import com.chad.library.adapter.base.BaseViewHolder;

class FeeInputWatcher extends AddOtherFeeAdapter.InputWatcher {
    public final AddOtherFeeAdapter adapter;

    public FeeInputWatcher(AddOtherFeeAdapter adapter, BaseViewHolder holder) {
        adapter.super(holder);
        this.adapter = adapter;
    }

    @Override
    public void onValueChanged(BaseViewHolder holder, String s) {
        // The position is read at change time; when it is -1 or out of range the write is skipped,
        // but the listener is still called.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition >= 0 && adapter.getData() != null && adapter.getData().size() > adapterPosition) {
            adapter.getData().get(adapterPosition).setInputFee(s);
        }
        if (adapter.getFeeChangeListener() != null) {
            adapter.getFeeChangeListener().onFeeChange(adapter.getData());
        }
    }
}
