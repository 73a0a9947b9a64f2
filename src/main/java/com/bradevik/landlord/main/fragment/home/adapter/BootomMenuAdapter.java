/*
 * Renders each BottomMenuItem in the dialog menu layout as a name label with its icon drawn above
 * the text.
 */
package com.bradevik.landlord.main.fragment.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;

import menu.BottomMenuItem;

public class BootomMenuAdapter extends BaseQuickAdapter<BottomMenuItem, BaseViewHolder> {

    public BootomMenuAdapter() {
        super(R.layout.item_dialog_menu_more);
    }

    @Override
    public void convert(BaseViewHolder helper, BottomMenuItem item) {
        helper.setText(R.id.tvMenu, item.getName());
        TextView textView = helper.getView(R.id.tvMenu);
        // The arguments are left, top, right and bottom drawable ids, and 0 means none, so only
        // the top icon is set.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
    }
}
