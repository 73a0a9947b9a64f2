/*
 * Fills one editable deposit row per deposit dictionary entry in an ItemListHolder list. The fee
 * name becomes the label, the amount prefills the input, and a hint built from the same name shows
 * whenever the input is empty.
 */
package com.bradevik.landlord.message.sublet.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.landlord.R;

import itemlist.ItemListHolder;

public class ReviseSubletInfoDepositAdapter extends ItemListHolder<DepositDicResp> {
    @Override
    public int getLayoutId() {
        return R.layout.item_revise_sublet_info_deposit;
    }

    @Override
    public void bindView(View convertView, DepositDicResp item, int position) {
        // A fresh holder is built on every bind, so the three views are looked up again each time
        // a row is bound.
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.tvDepositTip.setText(item.getFeeName());
        viewHolder.etDeposit.setText(item.getAmount());
        viewHolder.etDeposit.setHint(String.format("\u8bf7\u8f93\u5165%s", item.getFeeName()));

    }

    public static class ViewHolder {

        public TextView tvDepositTip;
        public EditText etDeposit;
        public ConstraintLayout clDepositInfo;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
