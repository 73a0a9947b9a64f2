/*
 * Shows repayment history grouped under date headers. Each PaymentHistorySection is either a
 * header, which convertHead binds from its header text, or a content row that wraps a
 * RepaymentEntity in t, which convert binds. The adapter also supplies per-item properties to the
 * analytics SDK, carrying the row's order number as cii_id.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsAdapterViewItemTrackProperties;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.PaymentHistorySection;
import com.bradevik.landlord.entity.RepaymentEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryAdapter extends BaseSectionQuickAdapter<PaymentHistorySection, BaseViewHolder> implements SensorsAdapterViewItemTrackProperties {

    public PaymentHistoryAdapter(int layoutResId, int sectionHeadResId, List<PaymentHistorySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PaymentHistorySection item) {

        // The base adapter routes header sections to convertHead, so here t holds the repayment of
        // a content row.
        RepaymentEntity repaymentEntity = item.t;
        helper.setText(R.id.tv_Payment_Time, "账单结清日：" + repaymentEntity.getRepay_remittance_time());
        helper.setText(R.id.tv_Payment_Money, "¥ " + StringUtils2.formatGroupedNumber(repaymentEntity.getAmount()));
        helper.setText(R.id.tv_TagName, repaymentEntity.getTag_name());

        // Non-instalment repayments hide the type tag, and instalment ones show 预收租 unless the tag
        // name is 金装修. Any other flag leaves the tag as a recycled row had it.
        if ("0".equals(repaymentEntity.getIs_instalment())) {
            helper.setGone(R.id.tv_Type, false);
        } else if ("1".equals(repaymentEntity.getIs_instalment())) {
            if ("金装修".equals(repaymentEntity.getTag_name())) {
                helper.setGone(R.id.tv_Type, false);
            } else {
                helper.setText(R.id.tv_Type, "预收租");
                helper.setGone(R.id.tv_Type, true);
            }
        }


    }

    @Override
    public void convertHead(BaseViewHolder helper, PaymentHistorySection item) {
        helper.setText(R.id.tv_Header_Time, item.header);
    }

    @Override
    public JSONObject getSensorsItemTrackProperties(int position) throws JSONException {
        // The capacity is 1 because only one key is stored.
        Map<String, Object> sensorsDataMap = new HashMap<>(1);
        // The position indexes getData() directly, and the row's order number is sent under the
        // cii_id key.
        sensorsDataMap.put("cii_id",getData().get(position).t.getIous_no());
        return SensorsTracker.toJsonObject(sensorsDataMap);
    }

}
