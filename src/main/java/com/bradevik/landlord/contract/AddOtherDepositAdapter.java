/*
 * Binds each deposit entry to a row and styles it by cost type: "505" rows get an "其他" label and
 * an editable name field, while every other row shows its fee name read-only. ItemListHolder
 * supplies the backing list, the row container and removeItem, and bindView wires each row's
 * delete icon to removeItem with the entry's current index. fillOtherAmount later writes into the
 * amount field of the first "500" row. That write relies on the container children being in the
 * same order as the list.
 */
package com.bradevik.landlord.contract;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.landlord.R;

import java.util.List;

import itemlist.ItemListHolder;

public class AddOtherDepositAdapter extends ItemListHolder<DepositDicResp> {
    /**
     * When false, the delete icon of "500" rows is hidden; the setter only stores the flag, so
     * rows already bound keep their icon state.
     */
    private boolean editable = false;
    public boolean isEditable() {
        return editable;
    }

    /**
     * Does nothing for an empty list. Only the first "500" entry is filled, and the container
     * child at the same index is taken to be its row.
     */
    public void fillOtherAmount(String inputFee) {
        if (AppUtils.isCollectionNotEmpty(getList()) && getList().size() > 0) {
            List<DepositDicResp> list = getList();
            for (int i = 0; i < list.size(); i++) {
                DepositDicResp depositDicResp = list.get(i);
                if ("500".equals(depositDicResp.getCostType())) {
                    View childAt = container.getChildAt(i);
                    EditText etOtherDeposit = childAt.findViewById(R.id.et_fee_amount);
                    etOtherDeposit.setText(inputFee);
                    break;
                }
            }
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void bindView(View childAt, DepositDicResp otherDepositResp, int position) {
        // A fresh holder is built on every bind, so ButterKnife looks the views up again each
        // time.
        ViewHolder viewHolder = new ViewHolder(childAt);
        boolean isOther = "505".equals(otherDepositResp.getCostType());
        boolean isZujinDeposit = "500".equals(otherDepositResp.getCostType());

        if (isOther) {
            viewHolder.tvOtherDeposit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvOtherDeposit.setVisibility(View.GONE);
            viewHolder.etDepositName.setGravity(Gravity.LEFT);
        }
        String ortherDepositStr = isOther ? "其他" : "";
        viewHolder.tvOtherDeposit.setText(ortherDepositStr);
        // For "505" rows the name starts empty here and may be replaced further down; other rows
        // show feeName in a disabled field.
        String depsitNamet = isOther ? "" : otherDepositResp.getFeeName();
        viewHolder.etDepositName.setText(depsitNamet);
        viewHolder.etDepositName.setEnabled(isOther);

        // The index is looked up at click time, so it stays right after earlier rows are removed;
        // among equal entries indexOf returns the first.
        viewHolder.ivDelete.setOnClickListener(v -> removeItem(getList().indexOf(otherDepositResp)));
        //不可编辑时隐藏租金押金的删除按钮
        int deleteVisible = editable || !isZujinDeposit ? View.VISIBLE : View.INVISIBLE;


        // INVISIBLE rather than GONE keeps the icon's space in the row.
        viewHolder.ivDelete.setVisibility(deleteVisible);
        int tvVisible = isOther ? View.VISIBLE : View.GONE;
        viewHolder.viewDivider1.setVisibility(tvVisible);
        String feeAmount = otherDepositResp.getAmount();
        // A trailing ".00" is removed for display, so "1500.00" becomes "1500"; a null amount
        // clears the field.
        viewHolder.etFeeAmount.setText(feeAmount != null ? feeAmount.replace(".00","") : null);
        // A "505" entry whose feeName is exactly "其他押金" keeps the blank name field; any other
        // feeName is shown and can be edited.
        if (isOther && !"其他押金".equals(otherDepositResp.getFeeName())) {
            viewHolder.etDepositName.setText(otherDepositResp.getFeeName());
        }
        // The cast requires viewDivider's parent to be a FrameLayout. The indent is 20dp under
        // "505" rows and 70dp under the others, converted to pixels.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.viewDivider.getLayoutParams();
        int dp = AppUtils.dp2px(childAt.getContext(), isOther ? 20.0F : 70.0F);
        layoutParams.setMarginStart(dp);
        viewHolder.viewDivider.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_other_deposit_new_contract;
    }


    public static class ViewHolder {
        public TextView tvOtherDeposit;
        public View viewDivider1;
        public EditText etDepositName;
        public EditText etFeeAmount;
        public ImageView ivDelete;
        public View viewDivider;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
