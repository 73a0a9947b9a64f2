/*
 * Builds a vertical stack of text views: a title row followed by one row per fee, each row showing
 * a name and a ¥-prefixed amount. init reads padding, colors and text sizes from styled attributes
 * once, and addFeeList applies them to every view it inflates. Rows are only ever appended, so
 * calling setFeeList or addFeeList again adds another titled group below the existing ones.
 */
package com.bradevik.landlord.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;

import java.util.List;

/**
 * 费用容器view
 */

public class FeeContainerView extends LinearLayout {

    /**
     * Filled once in init; with no attrs, every padding, color and size field takes its default.
     */
    private int mPaddingLeft;
    private int mPaddingRight;
    private int mPaddingTop;
    private int mPaddingBottom;

    public FeeContainerView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // The orientation is VERTICAL so the title and each fee row stack from top to bottom.
        setOrientation(VERTICAL);
        // The one-argument constructor passes null attrs, so every value below takes its default.

        int defaultPadding = AppUtils.dp2px(context, 15.0F);
        // The numeric indices below are positions in R.styleable.FeeContainerView, so each one
        // must match the attribute at that position in the styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FeeContainerView);
        mPaddingLeft = typedArray.getDimensionPixelSize(4, defaultPadding);
        mPaddingRight = typedArray.getDimensionPixelSize(5, defaultPadding);
        // Top padding defaults to 0, while left, right and bottom default to 15dp converted by
        // dp2px.
        mPaddingTop = typedArray.getDimensionPixelSize(6, 0);
        mPaddingBottom = typedArray.getDimensionPixelSize(3, defaultPadding);
        mTitleTextColor = typedArray.getColor(7, 0xff9c9c9c);
        mTitleTextSize = typedArray.getDimensionPixelSize(8, AppUtils.dp2px(context, 14.0F));
        mContentTextColorLeft = typedArray.getColor(0, 0xff9c9c9c);
        mContentTextColorRight = typedArray.getColor(1, 0xff5b5c5d);
        mContentTextSize = typedArray.getDimensionPixelSize(2, AppUtils.dp2px(context, 14.0F));
        // The TypedArray is recycled once all values are copied into fields, since nothing reads
        // it afterwards.
        typedArray.recycle();
    }


    /**
     * These fields are set in init and read only when addFeeList creates views, so they shape
     * every title and row added later.
     */
    private int mTitleTextColor;
    private int mTitleTextSize;
    private int mContentTextColorLeft;
    private int mContentTextColorRight;
    private int mContentTextSize;

    public void addFeeList(String title, List<ContractDetailEntity.BillDetail> feeList) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The view is inflated with this as parent but not attached, so its layout params come
        // from this LinearLayout before addView adds it.
        TextView tvTitle = (TextView) inflater.inflate(R.layout.recyle_item_fee_title, this, false);
        tvTitle.setTextColor(mTitleTextColor);
        // getDimensionPixelSize returns pixels, so COMPLEX_UNIT_PX applies the size unchanged; the
        // default sp unit would scale it a second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        tvTitle.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        tvTitle.setText(title);
        // The title is added before the null or empty check, so a group with no fees still shows
        // its title.
        addView(tvTitle);
        if (feeList == null || feeList.size() <= 0) {
            return;
        }

        for (ContractDetailEntity.BillDetail fee : feeList) {
            View child = inflater.inflate(R.layout.recycle_item_fee, this, false);
            TextView tvAmount = (TextView) child.findViewById(R.id.tv_fee);
            TextView tvFeeName = (TextView) child.findViewById(R.id.tv_fee_name);
            // The same padding goes on both text views of every row, not on the row container.
            tvAmount.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
            tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTextSize);
            tvAmount.setTextColor(mContentTextColorRight);
            tvFeeName.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
            tvFeeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTextSize);
            tvFeeName.setTextColor(mContentTextColorLeft);
            // %s prints the amount as text: an amount of "120.00" becomes "¥120.00", and a null
            // amount becomes "¥null".
            tvAmount.setText(String.format("¥%s", fee.getAmount()));
            tvFeeName.setText(fee.getFeeName());
            addView(child);
        }
    }

    public void setFeeList(String title, List<ContractDetailEntity.BillDetail> feeList) {
        // This delegates straight to addFeeList, so existing views are kept and the new group is
        // appended below them.
        addFeeList(title, feeList);
    }

    public FeeContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FeeContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
