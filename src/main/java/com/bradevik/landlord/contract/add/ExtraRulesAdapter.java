/*
 * Binds each ExtraRulesResp item to one row layout by showing the item's name as that row's text.
 */
package com.bradevik.landlord.contract.add;

import android.view.View;
import android.widget.TextView;

import com.bradevik.componentservice.entity.ExtraRulesResp;
import com.bradevik.landlord.R;

import itemlist.ItemListHolder;

class ExtraRulesAdapter extends ItemListHolder<ExtraRulesResp> {

    public ExtraRulesAdapter() {}

    @Override
    public int getLayoutId() {
        return R.layout.item_new_contract_extra_rule;
    }

    @Override
    public void bindView(View view, ExtraRulesResp extraRulesResp, int position) {
        ((TextView)view).setText(extraRulesResp.getName());
    }
}
