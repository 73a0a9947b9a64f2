/*
 * Renders fee rows: each row shows the fee name, a signed yuan amount and a delete icon, and both
 * the icon and the amount forward taps as child clicks. The constructor's deduction flag sets the
 * sign on every row, and setRent supplies text for rent fees.
 */
package com.bradevik.landlord.message.sublet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.FeeEntity;

public class FeeListAdapter extends BaseQuickAdapter<FeeEntity, BaseViewHolder> {

    private boolean deduction;
    /**
     * Set only through setRent and null until then, so a rent-named fee bound earlier shows
     * "(null)" after its name.
     */
    private String strRent;
    public FeeListAdapter(boolean deduction) {
        super(R.layout.item_fee_list, null);
        this.deduction = deduction;
    }

    @Override
    public void convert(BaseViewHolder helper, FeeEntity item) {
        // A name containing "租金" gets the rent appended, e.g. rent "3000" gives "租金(3000)"; amount
        // "200" shows "¥ -200" when deducting, else "¥200"; cost type "130" hides the delete icon.
        helper.setText(R.id.tv_fee_name, AppUtils.isStringValid(item.getCost_name())? item.getCost_name().contains("租金")?String.format("%s(%s)",item.getCost_name(),strRent):item.getCost_name():"")
                .setGone(R.id.iv_delete_item,"130".equals(item.getCost_type()))
                .setText(R.id.tv_fee_amount, AppUtils.isStringValid(item.getCost_amount()) ? (deduction ? String.format("¥ -%s", item.getCost_amount()) : String.format("¥%s", item.getCost_amount())) : "")
                .addOnClickListener(R.id.iv_delete_item)
                .addOnClickListener(R.id.tv_fee_amount);
    }

    public void setRent(String rent){
        this.strRent = rent;
    }


}
