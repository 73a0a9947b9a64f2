/*
 * Binds lease-loan products to a fixed item layout that shows the term in months, the available
 * amount, a description and a recommend tag. Clicks on the loan button go to the host's
 * child-click listener. The list starts empty, and listType, fixed at construction, can grey out
 * every button.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AmountFormatter;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.LeaseLoanProductEntity;

public class ProductListAdapter extends BaseQuickAdapter<LeaseLoanProductEntity,BaseViewHolder> {
    private int listType;
    public ProductListAdapter(int listType) {
        super(R.layout.item_loan_product_list,null);
        this.listType = listType;
    }

    @Override
    public void convert(BaseViewHolder helper, LeaseLoanProductEntity item) {
        // A null item is skipped, so its row keeps whatever a recycled holder showed.
        if (null != item){
            TextView tvMonthNum = helper.getView(R.id.tv_loan_month);
            // Example: month 12 renders a large bold 12 followed by 个月.
            tvMonthNum.setText(Html.fromHtml(String.format("<big><strong>%s</strong></big>个月",String.valueOf(item.getMonth()))));
            BltTextView btvLoan = helper.getView(R.id.btv_loan);
            // The button is disabled and faded to 40% when the line is empty or "0.00", and always
            // for list types 2 and 3.
            if (TextUtils.isEmpty(item.getLine()) || "0.00".equals(item.getLine()) || 2 == listType || 3 == listType){//置灰
                btvLoan.setAlpha(0.4f);
                btvLoan.setEnabled(false);
            }else {
                btvLoan.setAlpha(1.0f);
                btvLoan.setEnabled(true);
            }
            // An empty line leaves the amount blank rather than showing a yen sign with no value.
            // The recommend tag is shown only when the tag equals 1.
            helper.setText(R.id.tv_loan_amount, TextUtils.isEmpty(item.getLine()) ? "" : "可预收额度："+"¥"+ AmountFormatter.format(item.getLine()))
                .setText(R.id.tv_loan_content,!TextUtils.isEmpty(item.getContent()) ? item.getContent() : "")
                .setGone(R.id.btv_recommend_tag,1 == item.getTag())
                .addOnClickListener(R.id.btv_loan);
        }
    }

}
