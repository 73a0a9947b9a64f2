/*
 * Lists bill detail entries as rows of fee name and amount, coloring a row red when it is marked
 * important. The view never scrolls and never handles touches, so it can sit inside a scrolling
 * parent that keeps the gestures. Every constructor calls init, which installs the non-scrolling
 * layout manager and the adapter. setData then replaces the rows.
 */
package com.bradevik.landlord.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;

import java.util.List;

/**
 * 自定义账期详情收费项目
 */
public class AccountItemInfoView extends RecyclerView {

    /**
     * The adapter is created as a field initializer, which runs before any constructor body, so it
     * already exists when init sets it. Rows with isImportant equal to 1 show both name and amount
     * in red; any other value, such as 0 or 2, gets the two grey colors.
     */
    private BaseQuickAdapter<ContractDetailEntity.BillDetail, BaseViewHolder> adapter = new BaseQuickAdapter<ContractDetailEntity.BillDetail, BaseViewHolder>(R.layout.recycle_item_acount_info) {
        @Override
        public void convert(BaseViewHolder helper, ContractDetailEntity.BillDetail item) {
            helper.setText(R.id.tv_fee_name, item.getFeeName())
                    .setText(R.id.tv_fee, item.getAmount())
                    .setTextColor(R.id.tv_fee_name, item.getIsImportant() == 1 ? ContextCompat.getColor(mContext, R.color.red_ff5363) : ContextCompat.getColor(mContext, R.color.color_text_gray_light))
                    .setTextColor(R.id.tv_fee, item.getIsImportant() == 1 ? ContextCompat.getColor(mContext, R.color.red_ff5363) : ContextCompat.getColor(mContext, R.color.color_text_gray));
        }
    };

    public AccountItemInfoView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Both directions return false, so the RecyclerView never scrolls its rows itself.
        setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        setAdapter(adapter);
    }

    public void setData(List<ContractDetailEntity.BillDetail> billInfoList) {
        // setNewData replaces the adapter's rows with the given list rather than appending to
        // them.
        adapter.setNewData(billInfoList);
    }

    public AccountItemInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountItemInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false leaves every touch unconsumed, so it passes back to the parent.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Because this view does not intercept, touches still reach the row views.
        return false;
    }
}
