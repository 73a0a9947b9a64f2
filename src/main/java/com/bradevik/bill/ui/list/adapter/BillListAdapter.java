/*
 * Binds each bill entry to a recycled row, filling in its name, amount, date text, address and
 * renter, and tinting a status badge by the entry's day type. bindToRecyclerView must run before
 * rows are bound, because that is where the three badge colors are loaded and a 10dp gap is added
 * under every row. setFilterType controls whether the confirm and refuse buttons appear, and taps
 * on them go to the adapter's child-click listener.
 */
package com.bradevik.bill.ui.list.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;
import com.bradevik.bill.entity.BillListEntity;

public class BillListAdapter extends BaseQuickAdapter<BillListEntity.ListBean, BaseViewHolder> {

    /**
     * Starts at -1. A new value only affects rows bound after it is set, so rows already on screen
     * keep their buttons until they are rebound.
     */
    private int filterType = -1;

    /**
     * Filled once by initColors and zero until then, so a row bound earlier gets a zero fill.
     */
    private int colorRed;
    private int colorYellow;
    private int colorGreen;

    public BillListAdapter() {
        super(R.layout.recycle_item_not_receive_bill);
    }

    private void initColors(Context context) {
        colorRed = ContextCompat.getColor(context, R.color.fa5741);
        colorYellow = ContextCompat.getColor(context, R.color.yellow_f5a623);
        colorGreen = ContextCompat.getColor(context, R.color.green_62c8b1);
    }

    /**
     * Day types 1, 2 and 3 map to green, red and yellow fills; 0 and any other value leave the
     * badge's current fill unchanged.
     */
    private void setStatusColor(BaseViewHolder helper, BillListEntity.ListBean item) {
        BltTextView blt_bill_status = helper.getView(R.id.blt_bill_status);

        int status = item.getDayType();
        switch (status) {
            case 1:
                blt_bill_status.setSolidColor(colorGreen);
                break;
            case 2:
                blt_bill_status.setSolidColor(colorRed);
                break;
            case 3:
                blt_bill_status.setSolidColor(colorYellow);
                break;
            case 0:
            default:
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BillListEntity.ListBean item) {
        // 筛选类型为7时显示确认收款和拒绝按钮
        helper.setText(R.id.tv_bill_name, item.getBillName())//账单名称
                .setText(R.id.tv_fee_amount, String.format("¥%s", item.getAmount()))//账单金额
                .setText(R.id.tv_receivables_date, item.getPayDateDetail())
                .setText(R.id.tv_address, item.getHouseName())//地址
                .setText(R.id.tv_renter_name, item.getUsername())//租客名字
                .setText(R.id.blt_bill_status, item.getDay())
                .setGone(R.id.tvPaidOffline, TextUtils.equals("1", item.getIsRenterApplyLinePay()))
                .setGone(R.id.tvConfirmRefuse, filterType == 7)
                .setGone(R.id.tvConfirmReceive, filterType == 7)
                .addOnClickListener(R.id.tvConfirmReceive)
                .addOnClickListener(R.id.tvConfirmRefuse);

        // The badge shows only when the day type is non-zero and there is day text. For example,
        // type 2 with text "3" gives a visible red badge, while type 0 or empty text hides it
        // whatever its color.
        BltTextView blt_bill_status = helper.getView(R.id.blt_bill_status);
        if (item.getDayType() != 0 && !TextUtils.isEmpty(item.getDay())) {
            blt_bill_status.setVisibility(View.VISIBLE);
        } else {
            blt_bill_status.setVisibility(View.GONE);
        }

        // setGone shows the view when its flag is true, so the renting tag appears only when
        // getCuiZuDesc returns non-empty text.
        helper.setGone(R.id.tv_hire_renting, !TextUtils.isEmpty(item.getCuiZuDesc()));
        setStatusColor(helper, item);
    }


    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // 10dp converted to pixels once, for example 30px at density 3, and reused as the bottom
        // gap of every row.
        final int offset = AppUtils.dp2px(recyclerView.getContext(), 10.0F);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = offset;
            }
        });
        // The colors need a Context, which the adapter first gets here, so convert depends on this
        // call having run.
        initColors(recyclerView.getContext());
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }
}
