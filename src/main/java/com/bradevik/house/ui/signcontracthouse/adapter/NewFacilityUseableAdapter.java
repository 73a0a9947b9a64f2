/*
 * String version of the facility usability list. Rows are either status-icon rows or dot-prefixed
 * lines, chosen once for the whole list by checkMode and by comparing count against normalLimit.
 */
package com.bradevik.house.ui.signcontracthouse.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.house.R;

import java.util.List;

public class NewFacilityUseableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String checkMode;
    private int normalLimit;
    private int count;

    public NewFacilityUseableAdapter(@Nullable List<String> data, String check_mode, int normal_limit, int count) {
        super(R.layout.item_facility_useable, data);
        this.checkMode = check_mode;
        this.normalLimit = normal_limit;
        this.count = count;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // For example, mode "1" with count 0 and limit 1 gives icon rows, and any other mode gives
        // dotted lines. checkMode must be non-null.
        if (checkMode.equals("1")) {
            if (count < normalLimit) {
                // Unlike FacilityUseableAdapter, no status image is chosen per item here; the icon
                // view is only made visible.
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_useable,item);
            } else {
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.setText(R.id.tv_useable,"· "+item);
            }
        } else {
            helper.getView(R.id.iv_status).setVisibility(View.GONE);
            helper.setText(R.id.tv_useable,"· "+item);
        }
    }
}
