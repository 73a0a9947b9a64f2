/*
 * Renders each BottomMenuItem with its name, an icon above the text, and a hot marker shown
 * according to isHot.
 */
package com.bradevik.landlord.main.fragment.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;

import menu.BottomMenuItem;

public class MineMenuAdapter extends BaseQuickAdapter<BottomMenuItem, BaseViewHolder> {

    public MineMenuAdapter() {

        super(R.layout.recycle_item_mine_menus_new);

    }

    @Override
    public void convert(BaseViewHolder helper, BottomMenuItem item) {

        // setGone shows ivHot when isHot is true and sets it to GONE otherwise.
        helper.setText(R.id.tvMenu, item.getName())
                .setGone(R.id.ivHot,item.isHot());

        TextView textView = helper.getView(R.id.tvMenu);

        textView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconRes(), 0, 0);

    }
}
