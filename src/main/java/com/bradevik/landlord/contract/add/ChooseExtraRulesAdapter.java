/*
 * Renders each extra rule as one row showing the rule name. A checked rule is drawn blue with a
 * trailing check icon, and an unchecked one dark with no icons. The checked state lives in the
 * ExtraRulesResp itself, so flipping it and notifying the item is enough to redraw the row.
 */
package com.bradevik.landlord.contract.add;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.ExtraRulesResp;
import com.bradevik.landlord.R;

/**
 * @description 外加规则选择
 */

public class ChooseExtraRulesAdapter extends BaseQuickAdapter<ExtraRulesResp,BaseViewHolder> {

    public ChooseExtraRulesAdapter() {
        super(R.layout.recycle_item_new_contract_choose_extra_rules);
    }

    @Override
    public void convert(BaseViewHolder helper, ExtraRulesResp item) {
        helper
                .setText(R.id.tvChoices, item.getName())
                .setTextColor(R.id.tvChoices, ContextCompat.getColor(mContext,item.isChecked() ? R.color.blue_4e8cee : R.color.c_1c223c));
        TextView textView = helper.getView(R.id.tvChoices);
        // Both branches set all four compound drawables, so a reused row never keeps the check
        // icon from an earlier item.
        if (!item.isChecked()){
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
        }else{
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bottom_checkable_list_checked, 0);
        }
    }
}
