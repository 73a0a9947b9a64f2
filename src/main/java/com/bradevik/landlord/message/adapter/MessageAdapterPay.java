/*
 * Binds rent, move-out and agreement confirmation messages into rows whose labels and visible
 * fields depend on the item's numeric type. Button and detail taps go to a ConfirmLeaseContract
 * view supplied through setView. The buttons pass the message id with the type, and the detail
 * area passes the contract id. flag_can_action decides whether the row still offers the two
 * buttons or shows a status text instead.
 */
package com.bradevik.landlord.message.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.widgets.expandabletextview.ExpandableTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MessagePayRent;
import com.bradevik.landlord.message.contracts.ConfirmLeaseContract;

public class MessageAdapterPay extends BaseQuickAdapter<MessagePayRent, BaseViewHolder> {
    public MessageAdapterPay() {
        super(R.layout.message_list_item_payrent);
    }

    /**
     * Receives button and detail clicks. It must be set through setView before any row is
     * tapped.
     */
    private ConfirmLeaseContract.V view;

    @Override
    public void convert(BaseViewHolder helper, final MessagePayRent item) {
        //是否能点击按钮 1-显示 0-不显示
        String  flag_can_action =  item.flag_can_action;
        // Any value other than "1" or "0", including null, leaves both views as the recycled row
        // last had them.
        if("1".equals(flag_can_action)){
            helper.setGone(R.id.llConfirmButton,true);
            helper.setGone(R.id.tvConfirmStatus,false);
        }else if("0".equals(flag_can_action)){
            helper.setGone(R.id.llConfirmButton,false);
            helper.setGone(R.id.tvConfirmStatus,true);
            helper.setText(R.id.tvConfirmStatus,item.flag_text);
        }

          // Copied to a final local so the click lambdas below capture the type this row was bound
          // with.
          final int type = item.type;
        helper
                .setText(R.id.tvTime, item.create_time)
                .setText(R.id.tvIntro, item.house_intro)
                .setText(R.id.tvName, item.user_name);
        ExpandableTextView tvTitle =  helper.getView(R.id.tvTitle);
        tvTitle.bindData(item);
        tvTitle.setContent(item.title);
        TextView btnCancel =  helper.getView(R.id.btnCancel) ;
        TextView btnConfirm = helper.getView(R.id.btnConfirm);
        // Listeners are reassigned on every bind, so recycled rows report the item they now show.
        btnCancel.setOnClickListener(v -> onCancelClick(item, type, v));
        btnConfirm.setOnClickListener(v -> onConfirmClick(item, type, v));
        helper.getView(R.id.ll_content).setOnClickListener(v -> onDetailClick(item, v));
        // Type 0 shows the period, amount and pay date with the received and not-received labels.
        // Types 1 and 2 hide all three. Type 3 shows the period and amount but hides the pay date.
        // Any other type keeps whatever visibility and labels the recycled row had.
        switch (type) {
            case 0:
                helper.setGone(R.id.llContent2, true)
                        .setGone(R.id.tvPayDate, true)
                        .setGone(R.id.tvPeriod, true)
                        .setGone(R.id.tvAmount, true)
                        .setGone(R.id.tvPayDate, true)
                        .setText(R.id.tvPeriod, item.period)
                        .setText(R.id.tvAmount, item.amount)
                        .setText(R.id.tvPayDate, item.pay_date);
                btnCancel.setText("没收到");
                btnConfirm.setText("收到");
                break;
            case 1:
                helper.setGone(R.id.tvPeriod, false)
                        .setGone(R.id.tvAmount, false)
                        .setGone(R.id.tvPayDate, false);
                btnCancel.setText("还在住");
                btnConfirm.setText("搬走了");
                break;
            case 2:
                helper.setGone(R.id.tvPeriod, false)
                        .setGone(R.id.tvAmount, false)
                        .setGone(R.id.tvPayDate, false);
                btnCancel.setText("不同意");
                btnConfirm.setText("同意");
                break;

            case 3:
                helper.setGone(R.id.tvPeriod, true)
                        .setGone(R.id.tvAmount, true)
                        .setText(R.id.tvPeriod, item.period)
                        .setText(R.id.tvAmount, item.amount)
                        .setGone(R.id.tvPayDate, false);
                btnCancel.setText("不同意");
                btnConfirm.setText("同意");
                break;
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(MessagePayRent item, int type, View v) {
        // Prefixing an empty string turns message_id into its String form, so 42 becomes "42".
        view.clickCancel("" + item.message_id, type);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onConfirmClick(MessagePayRent item, int type, View v) {
        view.clickConfirm("" + item.message_id, type);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onDetailClick(MessagePayRent item, View v) {
        // Sends the contract id rather than the message id, converted to a String the same way.
        view.clickDetail("" + item.contract_id);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    public ConfirmLeaseContract.V getView() {
        return view;
    }

    public void setView(ConfirmLeaseContract.V view) {
        this.view = view;
    }
}
