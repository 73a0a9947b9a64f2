/*
 * Renders one combined list in which pending bills come first and deposit flow records follow,
 * using each row's layout position to decide its role. setBillLists keeps both source lists and
 * concatenates them. convert then compares the row position with the pending-list size to choose
 * the date field, the pay button or the amount block, and which section header to show.
 * MyBailActivity reacts to the pay button and header clicks registered here.
 */
package com.bradevik.landlord.house.bail.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GlideRequestOptionHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.BailEntity;

import java.util.ArrayList;
import java.util.List;

public class BailAdapter extends BaseQuickAdapter<BailEntity, BaseViewHolder> {
    /**
     * Used to resolve the header strings.
     */
    private Context context;
    /**
     * Read for its size, which marks where the pending rows end in the combined data.
     */
    private List<BailEntity> paidBillList;
    private List<BailEntity> waterSubsidiaryList;

    public BailAdapter(Context context) {
        super(R.layout.item_bail);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BailEntity item) {
        if (AppUtils.isStringValid(item.getImgUrl())) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_bail);
            Glide.with(helper.itemView.getContext()).load(item.getImgUrl())
                    .apply(GlideRequestOptionHolder.pictureErrorOptions())
                    .into(imageView);
        } else {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_bail);
            // Clearing cancels any load still pending on a recycled view, so an old image does not
            // appear on a row without one.
            Glide.with(helper.itemView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_bail_title, item.getBillTypeTitle());

        if (AppUtils.isStringValid(item.getAmount())) {
            // Negative amounts already carry their sign and others get a "+", so "50" shows as +50
            // after money formatting.
            if (item.getAmount().startsWith("-")) {
                helper.setText(R.id.tv_amount, String.format("%s", AppUtils.formatMoney(item.getAmount())));
            } else {
                helper.setText(R.id.tv_amount, String.format("+%s", AppUtils.formatMoney(item.getAmount())));
            }
        }
        helper.setText(R.id.tv_remain_amount, String.format("余额：%s", item.getBalanceAmount()));
        if (AppUtils.isCollectionNotEmpty(paidBillList)) {
            // Pending rows show their creation time and the amount due, and flow rows show the
            // operation time. With 2 pending bills, positions 0 and 1 are pending and positions 2
            // onward are flow rows.
            if (helper.getLayoutPosition() <= paidBillList.size() - 1) {
                helper.setText(R.id.tv_bail_date, item.getCreateTime());
                helper.setVisible(R.id.tv_will_pay_amount, true);
                helper.setText(R.id.tv_will_pay_amount, String.format("¥%s", item.getAmount()));

            } else {
                helper.setText(R.id.tv_bail_date, item.getOperatTime());
                helper.setGone(R.id.tv_will_pay_amount,false);
            }
        } else {
            helper.setText(R.id.tv_bail_date, item.getOperatTime());
            helper.setGone(R.id.tv_will_pay_amount,false);
        }


        //title
        if (AppUtils.isCollectionNotEmpty(paidBillList)) {
            // The first pending row gets a header with the title and pending count but no arrow.
            // The first flow row, at the position equal to the pending count, gets the flow title
            // and "check all" text with an arrow. Every other row hides the header, since a
            // recycled view could still carry one.
            if (helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.cl_header, true);
                helper.setText(R.id.tv_header_title, context.getString(R.string.will_pay_bill));
                helper.setText(R.id.tv_header, context.getString(R.string.will_pay_bill_count, String.valueOf(paidBillList.size())));
                ((TextView) helper.getView(R.id.tv_header)).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            } else if (helper.getLayoutPosition() == (AppUtils.isCollectionNotEmpty(paidBillList) ? paidBillList.size() : 0)) {
                helper.setVisible(R.id.cl_header, true);
                helper.setText(R.id.tv_header_title, context.getString(R.string.bail_flow_detail));
                TextView header = helper.getView(R.id.tv_header);
                header.setText(context.getString(R.string.bail_flow_check_all));
                header.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_right_gray,0);
            } else {
                helper.setGone(R.id.cl_header, false);
            }
        } else if (AppUtils.isCollectionNotEmpty(waterSubsidiaryList)) {
            if (helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.cl_header, true);
                helper.setText(R.id.tv_header_title, context.getString(R.string.bail_flow_detail));
                TextView header = helper.getView(R.id.tv_header);
                header.setText(context.getString(R.string.bail_flow_check_all));
                header.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_right_gray,0);
            } else {
                helper.setGone(R.id.cl_header, false);
            }
        }

        // Pending rows swap the amount and balance block for the pay button.
        if (helper.getLayoutPosition() < (AppUtils.isCollectionNotEmpty(paidBillList) ? paidBillList.size() : 0)) {
            helper.setGone(R.id.ll_amount, false);
            helper.setVisible(R.id.tv_pay, true);
            helper.setText(R.id.tv_header_title, context.getString(R.string.will_pay_bill));
        } else {
            helper.setVisible(R.id.ll_amount, true);
            helper.setGone(R.id.tv_pay, false);
        }

        // Child clicks reach MyBailActivity.onItemChildClick, which acts on tv_pay, and on
        // tv_header only when it shows the check-all text.
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.cl_header);
        helper.addOnClickListener(R.id.tv_header);
    }

    /**
     * Either list may be null or empty, and the result is pending bills followed by flow records,
     * so 2 and 3 give 5 rows. The fields keep the passed references, so convert reads those lists'
     * current sizes.
     */
    public void setBillLists(List<BailEntity> paidBillList, List<BailEntity> waterSubsidiaryList){
        this.paidBillList = paidBillList;
        this.waterSubsidiaryList = waterSubsidiaryList;
        //combine dataSource
        List<BailEntity> allList = new ArrayList<>();
        if(AppUtils.isCollectionNotEmpty(paidBillList)){
            allList.addAll(paidBillList);
        }
        if(AppUtils.isCollectionNotEmpty(waterSubsidiaryList)){
            allList.addAll(waterSubsidiaryList);
        }
        setNewData(allList);
    }
}
