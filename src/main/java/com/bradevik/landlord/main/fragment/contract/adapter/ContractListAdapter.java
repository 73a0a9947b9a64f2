/*
 * Renders LeaseSimpleEntity rows in a lease list, turning each item's flags and strings into
 * visible or hidden tag labels. convert runs for each bound row; onBindViewHolder wraps it to
 * attach the tracking properties given at construction to every row view. markContractRenewed
 * finds a row by contract id, clears its need-renew flag and rebinds just that row, so convert
 * then hides the renew tag.
 */
package com.bradevik.landlord.main.fragment.contract.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.LeaseSimpleEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ContractListAdapter extends BaseQuickAdapter<LeaseSimpleEntity, BaseViewHolder> {

    /**
     * Built once from the constructor map and reused for every row; stays null when no map is
     * given.
     */
    private final JSONObject extraData;

    public ContractListAdapter(Map<String, Object> extraData) {
        super(R.layout.recycle_item_lease);

        this.extraData = extraData != null ? new JSONObject(extraData) : null;
    }

    @Override
    public void convert(BaseViewHolder holder, LeaseSimpleEntity item) {
        // A non-empty checkout date marks the lease as checked out, which also suppresses the
        // expiring tag below.
        boolean checkOutVisible = !TextUtils.isEmpty(item.getCheckOutDate());
        // getEnding is null-checked before use; the tag shows only when ending is true and the
        // lease is not checked out.
        boolean fastExpireVisible = item.getEnding()!=null&&item.getEnding()&&!checkOutVisible;
        boolean waitSign = item.isSign();


        // In this adapter's library, setGone(id, true) makes a view visible and false makes it
        // GONE. The checkout text is set even when the date is empty, but that label is then
        // hidden.
        holder.setText(R.id.tv_address, item.getHouseAddress())
                .setText(R.id.tv_renter_name, item.getUserName())
                .setText(R.id.tv_pay_date, item.getContractTermDate())
                .setText(R.id.super_button_check_out, String.format("%s 已退房", item.getCheckOutDate()))
                .setGone(R.id.super_button_yuefu,item.getMonthlyPay())
                .setGone(R.id.super_button_e_contract,item.geteContract())
                .setGone(R.id.super_button_check_out,checkOutVisible)
                .setGone(R.id.super_button_kuaidaoqi,fastExpireVisible)
                .setText(R.id.super_button_yuqi,item.getIsOverdueValue())
                .setGone(R.id.super_button_yuqi,!TextUtils.isEmpty(item.getIsOverdueValue()))
                .setGone(R.id.super_button_wait_sign,waitSign)
                .setGone(R.id.blt_tv_need_renew,"1".equals(item.getContractNeedRenew()))
                .setText(R.id.super_button_3days,item.getIsEndValue())
                .setGone(R.id.super_button_3days,!TextUtils.isEmpty(item.getIsEndValue()))
                .setText(R.id.super_button_deposit,"定金")
                .setGone(R.id.super_button_deposit,"1".equals(item.getIsFrontContract()));
        // Type "5" rows always show the state label. Its text is only set for statuses "1" to "3"
        // with a non-empty description, otherwise the label's text is cleared.
        if ("5".equals(item.getType())) {
            holder.setText(R.id.blt_tv_deposit_lease_state, "");
            if ("1".equals(item.getContractStatus()) || "2".equals(item.getContractStatus()) || "3".equals(item.getContractStatus())) {
                if (!TextUtils.isEmpty(item.getContractStatusDesc())) {
                    holder.setText(R.id.blt_tv_deposit_lease_state, item.getContractStatusDesc());
                }
            }
            holder.setGone(R.id.blt_tv_deposit_lease_state, true);
        } else {
            holder.setGone(R.id.blt_tv_deposit_lease_state, false);
        }

        // setVisible toggles between visible and INVISIBLE, so the ivQszz slot keeps its space; it
        // shows for house info "0" or "3".
        holder
                .setGone(R.id.ivRenewContractTag, item.getCanRenew() == 1)
                .setGone(R.id.iv_contract_changing, item.getIsChanging() == 1)
                .setVisible(R.id.ivQszz, "0".equals(item.getHasHouseInfo()) || "3".equals(item.getHasHouseInfo()));
    }

    /**
     * Does nothing for a null id or an empty list; setting need-renew to "0" makes convert hide
     * blt_tv_need_renew when notifyItemChanged rebinds the row.
     */
    public void markContractRenewed(String contractId) {
        if (contractId!=null&&AppUtils.isCollectionNotEmpty(mData)) {
            int targetDataIndex = findPositionByContractId(mData, contractId);
            if (targetDataIndex>-1&&targetDataIndex<mData.size()) {
                LeaseSimpleEntity newE = mData.get(targetDataIndex);
                newE.setContractNeedRenew("0");
                notifyItemChanged(targetDataIndex);
            }
        }
    }

    private int findPositionByContractId(List<LeaseSimpleEntity> data, String contractId) {
        for (int i = 0; i < data.size(); i++) {
            LeaseSimpleEntity child = data.get(i);
            // String.valueOf lets a non-string contract id match its text form, and the first
            // matching row wins; -1 means no match.
            if (contractId.equals(String.valueOf(child.getContractId()))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions){
        super.onBindViewHolder(holder,positions);
        // The base call runs convert first, then the row view is tagged with extraData for the
        // tracker.
        SensorsTracker.applyViewProperties(holder.itemView, extraData);
    }
}
