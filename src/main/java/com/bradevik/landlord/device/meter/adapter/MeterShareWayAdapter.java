/*
 * Binds one row per house in a meter's sharing setup. Each row shows the house name, the people
 * count of its selected contract, its percentage weight and a join toggle, plus an optional nested
 * flexbox list of renters. The "isInit" display mode makes rows read-only, with a grey weight, no
 * more icon and no more click. Clicking a renter in the nested list rewrites the row's people
 * count and notifies peopleCountCallback.
 */
package com.bradevik.landlord.device.meter.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterShareInfoEntity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MeterShareWayAdapter extends BaseQuickAdapter<MeterShareInfoEntity.PrivateBean, BaseViewHolder> {
    /**
     * Only the value "isInit" changes behaviour; setDisplayData sets it together with the data.
     */
    public String displayMode;
    private boolean showRenters;
    private Function0<Unit> peopleCountCallback;

    public void setShowRenters(boolean show) {
        // Rebinds every row only when the flag actually changes.
        if (showRenters != show) {
            showRenters = show;
            notifyDataSetChanged();
        }
    }

    /**
     * Called with the chosen count when a renter is clicked. It writes straight into the row's
     * view without changing the item, so a later rebind recomputes the count from the contracts'
     * isSelect flags.
     */
    private Unit updatePeopleCount(BaseViewHolder baseViewHolder, String peopleNum) {
        Function0<Unit> callback = peopleCountCallback;
        if (callback != null) {
            callback.invoke();
        }
        baseViewHolder.setText(R.id.tv_people_count, String.format("(%s人)", peopleNum));
        return Unit.INSTANCE;
    }


    public MeterShareWayAdapter() {
        super(R.layout.adapter_meter_share_way);
    }

    @Override
    public void convert(BaseViewHolder helper, MeterShareInfoEntity.PrivateBean item) {
        if ("isInit".equals(displayMode)) {
            helper.setTextColor(R.id.tv_house_weight, ContextCompat.getColor(mContext, R.color.color_9696a0));
            helper.setVisible(R.id.iv_share_more, false);
        } else {
            helper.addOnClickListener(R.id.ll_meter_more);
            helper.setVisible(R.id.iv_share_more, true);
            helper.setTextColor(R.id.tv_house_weight, ContextCompat.getColor(mContext, R.color.color_4e8cee));
        }
        // Both states register the toggle click; only the icon differs, with isJoin 1 shown as
        // joined.
        if (item.getIsJoin() == 1) {
            helper.setImageDrawable(R.id.iv_select_house_public_stall, ContextCompat.getDrawable(mContext, R.drawable.ic_public_stall_true))
                    .addOnClickListener(R.id.iv_select_house_public_stall);
        } else {
            helper.setImageDrawable(R.id.iv_select_house_public_stall, ContextCompat.getDrawable(mContext, R.drawable.ic_public_stall_false))
                    .addOnClickListener(R.id.iv_select_house_public_stall);
        }

        helper.setText(R.id.tv_house_name, item.getHouseDetail());
        String peopleNum = "";
        // Takes the people count of the first contract whose isSelect is "1". With no match or no
        // contract list, the label is left empty.
        if (item.getContract_list() != null) {
            Iterator<MeterShareInfoEntity.Contract> it = item.getContract_list().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                MeterShareInfoEntity.Contract contract = it.next();
                if ("1".equals(contract.getIsSelect())) {
                    peopleNum = contract.getPeople_num();
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(peopleNum)) {
            helper.setText(R.id.tv_people_count, String.format("(%s人)", peopleNum));
        } else {
            helper.setText(R.id.tv_people_count, "");
        }
        // A missing or empty percent is shown as 0%.
        if (TextUtils.isEmpty(item.getPercent())) {
            helper.setText(R.id.tv_house_weight, "0%");
        } else {
            helper.setText(R.id.tv_house_weight, item.getPercent() + "%");
        }
        RecyclerView rvRenters = helper.getView(R.id.rvRenters);
        if (showRenters) {
            rvRenters.setVisibility(View.VISIBLE);
            // The layout manager is set once per recycled view, but a new RentersAdapter is
            // created on every bind.
            if (rvRenters.getLayoutManager() == null) {
                rvRenters.setLayoutManager(new FlexboxLayoutManager(rvRenters.getContext()));
            }
            RentersAdapter rentersAdapter = new RentersAdapter();
            rvRenters.setAdapter(rentersAdapter);
            rentersAdapter.setNewData(item.getContract_list());
            rentersAdapter.setItemClickCallback(((chosenPeopleNum) -> updatePeopleCount(helper, chosenPeopleNum)));
        } else {
            rvRenters.setVisibility(View.GONE);
        }
    }

    public void setDisplayData(List<MeterShareInfoEntity.PrivateBean> privateBeans, String mode) {
        // The mode is stored before the data so that convert already sees it when rows rebind.
        displayMode = mode;
        setNewData(privateBeans);
        notifyDataSetChanged();
    }

    public void setPeopleCountCallback(Function0<Unit> anUnit) {
        peopleCountCallback = anUnit;
    }
}
