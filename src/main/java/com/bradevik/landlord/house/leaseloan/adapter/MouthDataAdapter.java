/*
 * Binds selectable term options to rows with a recommend badge, a label and a check mark, and
 * remembers which row was last bound as checked. The label uses the item's str when it is present.
 * Otherwise the rate wording is chosen from the instalment flag and the month. getCheckedPosition
 * reports the remembered row, so it is only as current as the last bind.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MonthDataEntity;

import java.util.List;

public class MouthDataAdapter extends BaseQuickAdapter<MonthDataEntity, BaseViewHolder> {

    /**
     * Starts at 0, so it reads 0 until a checked item is bound.
     */
    private int checkedPosition;//当前选中的条目的 position

    public MouthDataAdapter(int layoutResId, @Nullable List<MonthDataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MonthDataEntity item) {
        if ("1".equals(item.getTag())) {
            helper.setGone(R.id.iv_recommend, true);
        } else {
            helper.setGone(R.id.iv_recommend, false);
        }
        if (!TextUtils.isEmpty(item.getStr())) {
            helper.setText(R.id.tv_lease_mortgage, String.format("%s(%s)", item.getName(), item.getStr()));
        } else {
            // Example: with a non-instalment item, month "1" and rate "0.5", the label is
            // name(按月收取0.5%). Month "3" gives name(共收取0.5%). An instalment flag other than "0" or
            // "1" leaves the label unset.
            if ("0".equals(item.getIs_instalment())) {
                if ("1".equals(item.getMonth())) {
                    helper.setText(R.id.tv_lease_mortgage, item.getName() + "(按月收取" + item.getRate() + "%)");
                } else {
                    helper.setText(R.id.tv_lease_mortgage, item.getName() + "(共收取" + item.getRate() + "%)");
                }
            } else if ("1".equals(item.getIs_instalment())) {
                helper.setText(R.id.tv_lease_mortgage, item.getName() + "(共收取" + item.getRate() + "%)");
            }
        }

        if (item.isCheck()){
            // This is the layout position. It changes only when a checked row is bound, and
            // unchecking an item does not clear it.
            checkedPosition = helper.getLayoutPosition();
            helper.setVisible(R.id.iv_hook_lease_mortgage, true);
            helper.setTextColor(R.id.tv_lease_mortgage, ContextCompat.getColor(mContext,R.color.button_blue_click));
        }else {
            helper.setVisible(R.id.iv_hook_lease_mortgage, false);
            helper.setTextColor(R.id.tv_lease_mortgage, ContextCompat.getColor(mContext,R.color.c_1c223c));
        }

    }


    public int getCheckedPosition(){
        return checkedPosition;
    }
}
