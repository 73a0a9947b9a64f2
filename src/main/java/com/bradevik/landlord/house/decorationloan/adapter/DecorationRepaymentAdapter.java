/*
 * Binds one decoration-loan repayment instalment into a list row and supplies per-row analytics
 * properties. convert writes the order number, the period as "index/count", the grouped monthly
 * amount and the due date, and it toggles the overdue badge. getSensorsItemTrackProperties reads
 * the same backing list by position to report that row's IOU number under "cii_id".
 */
package com.bradevik.landlord.house.decorationloan.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsAdapterViewItemTrackProperties;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.RepaymentEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DecorationRepaymentAdapter extends BaseQuickAdapter<RepaymentEntity, BaseViewHolder> implements SensorsAdapterViewItemTrackProperties {

    public DecorationRepaymentAdapter(int layoutResId, @Nullable List<RepaymentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RepaymentEntity item) {
        helper.setText(R.id.tv_order_no, String.format("%s", "订单号：" + item.getCi_ious_no()));
        // Html.fromHtml colours only the current instalment index. For example, index 3 of 12
        // renders as "3/12", with "3" in the font colour and "/12" in the view's default colour.
        helper.setText(R.id.tv_periods, Html.fromHtml("<font color='#1C223C'>" + item.getInstalment_index() + "</font>" + "/" + item.getInstalment_num()));
        helper.setText(R.id.tv_Money, String.format("%s", "¥" + StringUtils2.formatGroupedNumber(item.getMonth_amount())));
        helper.setText(R.id.tv_Time, String.format("%s", "本期还款日：" + item.getRepay_time()));
        // Only "0" (badge gone) and "1" (badge shown) change the overdue badge. Any other value,
        // null included, leaves the badge as the recycled row last had it.
        if ("0".equals(item.getIs_verdue())) {
            helper.setGone(R.id.iv_overdue, false);
        } else if ("1".equals(item.getIs_verdue())) {
            helper.setGone(R.id.iv_overdue, true);
        }
    }

    @Override
    public JSONObject getSensorsItemTrackProperties(int position) throws JSONException {
        // position must be a valid index into getData(). The map is sized for its single "cii_id"
        // entry, which takes getIous_no rather than the getCi_ious_no value shown as the order
        // number.
        Map<String, Object> beanMaps = new HashMap<>(1);
        beanMaps.put("cii_id", getData().get(position).getIous_no());

        return SensorsTracker.toJsonObject(beanMaps);
    }
}
