/*
 * Binds fee rows into ItemListHolder's container under one section title, feeTypeName, which only
 * the first row shows. Each bind builds a ViewHolder and wires the delete icon to removeItem with
 * the fee's current index. It shows the stored amount unless the user has already typed one. Later
 * rows indent their bottom divider to line up with the first row's view_divider1, so removeItem
 * rebinds the new first row when the old one is removed.
 */
package com.bradevik.landlord.contract.add;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.CreateContractInfoEntity;
import com.bradevik.landlord.R;

import itemlist.ItemListHolder;

public class AddFeeAdapter extends ItemListHolder<CreateContractInfoEntity.Fee> {

    public AddFeeAdapter(String typeName) {
        feeTypeName = typeName;
    }

    private String feeTypeName;

    @Override
    public void removeItem(int position) {
        super.removeItem(position);

        //删除第一项后，重新绑定新的第一项以显示标题和分割线
        if (position == 0 && list.size() > 0) {
            bindView(container.getChildAt(0), list.get(0), 0);
        }
    }

    @Override
    public void bindView(View childAt, CreateContractInfoEntity.Fee fee, int position) {
        ViewHolder viewHolder = new ViewHolder(childAt);
        // indexOf is evaluated at click time, so the index stays right after earlier removals;
        // among equal fees it returns the first.
        viewHolder.ivDelete.setOnClickListener(v -> removeItem(list.indexOf(fee)));
        viewHolder.tvFeeType.setText(feeTypeName);
        viewHolder.tvFeeName.setText(fee.getName());
        // If inputFee is set, the field's current text is left alone; otherwise a non-empty
        // feeAmount is shown without a trailing ".00", for example "80.00" becomes "80".
        if (TextUtils.isEmpty(fee.getInputFee()) && !TextUtils.isEmpty(fee.getFeeAmount())) {
            viewHolder.etFeeAmount.setText(fee.getFeeAmount().replace(".00", ""));
        }
        //只有第一个显示标题栏和分割线
        if (list.indexOf(fee) == 0) {
            // The first row's bottom divider gets a fixed 20dp indent.
            int dp = AppUtils.dp2px(childAt.getContext(), 20.0F);
            viewHolder.viewDivider1.setVisibility(View.VISIBLE);
            viewHolder.tvFeeType.setText(feeTypeName);
            FrameLayout.LayoutParams dividerLayoutParams = (FrameLayout.LayoutParams) viewHolder.viewDivider.getLayoutParams();
            dividerLayoutParams.setMarginStart(dp);
            viewHolder.viewDivider.setLayoutParams(dividerLayoutParams);
        } else {
            viewHolder.viewDivider1.setVisibility(View.INVISIBLE);
            viewHolder.tvFeeType.setText(null);
            // With no row in the container there is nothing to align to, and the margin keeps its
            // previous value.
            if (container.getChildCount() > 0) {
                // Row 0's view_divider1 x position on screen, in pixels, becomes this row's
                // divider start margin. It is read at bind time, so it reflects row 0's layout at
                // that moment.
                int[] ints = new int[2];
                View child = container.getChildAt(0).findViewById(R.id.view_divider1);
                child.getLocationOnScreen(ints);
                FrameLayout.LayoutParams dividerLayoutParams = (FrameLayout.LayoutParams) viewHolder.viewDivider.getLayoutParams();
                dividerLayoutParams.setMarginStart(ints[0]);
                viewHolder.viewDivider.setLayoutParams(dividerLayoutParams);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_item_new_contract_other_fee;
    }

    public static class ViewHolder {
        public TextView tvFeeType;
        public View viewDivider1;
        public TextView tvFeeName;
        public EditText etFeeAmount;
        public ImageView ivDelete;
        public View viewDivider;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
