/*
 * Lists facility check items. Each row is drawn either with a normal or fault status icon or as a
 * dot-prefixed line. The style is fixed for the whole adapter: icons appear only when checkMode is
 * "1" and count is below normalLimit.
 */
package com.bradevik.house.ui.signcontracthouse.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.house.R;
import com.bradevik.house.ui.signcontracthouse.bean.FacilityUseable;

import java.util.List;

public class FacilityUseableAdapter extends BaseQuickAdapter<FacilityUseable, BaseViewHolder> {

    private String checkMode;
    private int normalLimit;
    /**
     * Set once in the constructor and never changed, so every row takes the same branch.
     */
    private int count;

    public FacilityUseableAdapter(@Nullable List<FacilityUseable> data, String check_mode, int normal_limit, int count) {
        super(R.layout.item_facility_useable, data);
        this.checkMode = check_mode;
        this.normalLimit = normal_limit;
        this.count = count;
    }

    @Override
    public void convert(BaseViewHolder helper, FacilityUseable item) {
        // checkMode must be non-null, because equals is called on it.
        if (checkMode.equals("1")) {
            // For example, count 2 with normalLimit 3 shows icons, while count 3 with limit 3
            // falls through to the dotted list.
            if (count < normalLimit) {
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                // The normal icon appears only when is_normal passes isStringValid and equals "1".
                // Any other value, including null, gets the fault icon.
                helper.setImageDrawable(R.id.iv_status,AppUtils.isStringValid(item.getIs_normal()) && item.getIs_normal().equals("1") ? mContext.getResources().getDrawable(R.mipmap.ic_status_normal) : mContext.getResources().getDrawable(R.mipmap.ic_status_fault));
                helper.setText(R.id.tv_useable,item.getContent());
            } else {
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.setText(R.id.tv_useable,"· "+item.getContent());
            }
        } else {
            helper.getView(R.id.iv_status).setVisibility(View.GONE);
            helper.setText(R.id.tv_useable,"· "+item.getContent());
        }
    }
}
