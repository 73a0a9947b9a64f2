/*
 * Fills privilege rows with an icon, a title and a subtitle, and registers the background image as
 * a clickable child view.
 */
package com.bradevik.zaltanor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.entity.RentBetterPrivilegeVO;

public class RentBetterPrivilegesAdapter extends BaseQuickAdapter<RentBetterPrivilegeVO, BaseViewHolder> {

    public RentBetterPrivilegesAdapter() {
        super(R.layout.recycle_item_rent_better_privilege);
    }

    @Override
    public void convert(BaseViewHolder helper, RentBetterPrivilegeVO item) {
        // getIcon() is used as a drawable resource id; taps on ivBackground go to the adapter's
        // item-child click listener rather than the row click listener, so the host must set that
        // listener to react to them.
        helper.setImageResource(R.id.ivIcon, item.getIcon())
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvSubtitle, item.getSubtitle())
                .addOnClickListener(R.id.ivBackground);
    }
}
