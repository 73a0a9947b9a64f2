/*
 * Binds each invoice to a list row, setting its title, content and status text. Only the status
 * "开票中" (invoicing in progress) is colored orange; every other status is grey. When the invoice
 * has a non-empty URL, an underlined link for downloading the electronic invoice is shown. Tapping
 * it shares that URL, with the title and content, through the WeChat share helper, and the tap is
 * reported to the Sensors analytics tracker.
 */
package com.bradevik.bill.ui.complete.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.bill.R;
import com.bradevik.bill.entity.InvoiceInfo;
import com.bradevik.componentservice.util.WeChatShareHelper;

public class InvoiceInfoAdapter extends BaseQuickAdapter<InvoiceInfo, BaseViewHolder> {

    public InvoiceInfoAdapter() {
        super(R.layout.recycle_item_invoice_info);
    }

    @Override
    public void convert(BaseViewHolder helper, final InvoiceInfo info) {
        helper.setText(R.id.tvInvoiceTitle, info.getTitle())
                .setText(R.id.tvInvoiceContent, info.getContent());
        TextView textView = (TextView) helper.getView(R.id.tvInvoiceStatus);
        textView.setText(info.getStatus_str());
        // Status is matched by its display text, so a change in the server's wording would turn
        // this row grey.
        if("开票中".equals(info.getStatus_str())){
            textView.setTextColor(mContext.getResources().getColor(R.color.F5A623));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.grey_9696a0));
        }
        TextView shareView = (TextView) helper.getView(R.id.tvShare);
        // An empty URL hides the download link, since there would be nothing to share.
        if (info.getUrl().isEmpty()) {
            shareView.setVisibility(View.GONE);
        }else{
            shareView.setVisibility(View.VISIBLE);
            // Html.fromHtml is used only to underline the label so it reads as a link.
            shareView.setText(Html.fromHtml("<u> 下载电子发票 </u>"));
        }
        // The listener is attached on every bind, hidden or not, and reads the URL from the
        // invoice bound to this row.
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                WeChatShareHelper.shareWebpage(mContext, 0, info.getUrl(), info.getTitle(), info.getContent());
                // Reports the click to the analytics tracker after the share call has started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
