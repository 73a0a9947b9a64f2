/*
 * Holds an editable list of fixed-cost rows. Each row shows the fee type given to the constructor,
 * the cost name, an amount input and a delete button. Edits to the amount are written back into an
 * item's inputFee. Deleting a row removes its item from the list and then tells the registered
 * OnCostRemoveListener.
 */
package com.bradevik.landlord.contract.detail.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ChangeLeaseHouseEntity;

import itemlist.ItemListHolder;

public class AddFixCostAdapter extends ItemListHolder<ChangeLeaseHouseEntity.FixedCostSelectBean> {
    /**
     * Must be set before any delete tap, because onRemoveClick calls it without a null check.
     */
    private OnCostRemoveListener removeListener;
    private String feeType;

    public AddFixCostAdapter(String  feeType){
        this.feeType=  feeType;
    }
    @Override
    public int getLayoutId() {
        return R.layout.recycle_item_add_fix_cost;
    }
    @Override
    public void removeItem(int i) {
        super.removeItem(i);
        // rebind the row that became first after the first one was removed
        if (i == 0 && items.size() > 0){
            bindView(container.getChildAt(0), items.get(0), 0);
        }
    }
    @Override
    public void bindView(View view, ChangeLeaseHouseEntity.FixedCostSelectBean costBean, int position) {
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.deleteButton.setOnClickListener(v -> onRemoveClick(costBean, v));
        viewHolder.feeTypeView.setText(feeType);
        viewHolder.feeNameView.setText(costBean.getName());
        // The stored feeAmount is prefilled with ".00" removed, so "300.00" shows as "300", but
        // only while inputFee is empty. Once inputFee is set, the field's text is not touched
        // here.
        if (TextUtils.isEmpty(costBean.getInputFee()) && !TextUtils.isEmpty(costBean.getFeeAmount())) {
            //增加租客原费用金额默认回显
            viewHolder.feeAmountInput.setText(costBean.getFeeAmount().replace(".00", ""));
        }
        // The watcher updates the item found at this position in getItems() when the bind ran.
        ChangeLeaseHouseEntity.FixedCostSelectBean cost = getItems().get(position);
        // This watcher is attached after the prefill above, so that setText does not reach it.
        viewHolder.feeAmountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                cost.setInputFee(viewHolder.feeAmountInput.getText().toString());
            }
        });
    }
    public static class ViewHolder {
        public TextView feeTypeView;
        public View divider1;
        public TextView feeNameView;
        public EditText feeAmountInput;
        public ImageView deleteButton;
        public View divider;
        public ViewHolder(View viewItem) {
            ButterKnife.bind(this, viewItem);
        }
    }
    @SensorsDataInstrumented
    private void onRemoveClick(ChangeLeaseHouseEntity.FixedCostSelectBean costBean, View v) {

        // A bean that is no longer in the list gives -1; nothing is then removed and the listener
        // is not called. The click is tracked either way.
        int pos = items.indexOf(costBean);
        if (pos != -1) {
            removeItem(pos);
            removeListener.onItemRemoveListener();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnCostRemoveListener(OnCostRemoveListener removeListener) {
        this.removeListener = removeListener;
    }
    public interface OnCostRemoveListener {
        void onItemRemoveListener();
    }
}
