/*
 * Binds a list of RepayDateArr items into adapter_key_location rows. Each row shows the item's
 * getMonthRepay text and is marked as checked when its getRepayDate is "0".
 */
package com.bradevik.house.ui.key.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.house.R;
import com.bradevik.house.entity.RepayDateArr;

public class KeyLocationAdapter extends BaseQuickAdapter<RepayDateArr, BaseViewHolder> {

    public KeyLocationAdapter() {
        super(R.layout.adapter_key_location);
    }

    @Override
    public void convert(BaseViewHolder helper, RepayDateArr item) {
        TextView locationTv = helper.getView(R.id.tv_key_location);
        locationTv.setText(item.getMonthRepay());
        ImageView checkedIv = helper.getView(R.id.iv_key_location_check);

        // "0" marks the selected row with blue text and a visible check icon. Any other value,
        // null included, gets the dark color and an INVISIBLE icon that still keeps its space in
        // the row.
        if ("0".equals(item.getRepayDate())) {
            locationTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4e8cee));
            checkedIv.setVisibility(View.VISIBLE);
        } else {
            locationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_1c223c));
            checkedIv.setVisibility(View.INVISIBLE);
        }
        // Registers the label as a child click, so the adapter's item-child-click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.tv_key_location);
    }
}
