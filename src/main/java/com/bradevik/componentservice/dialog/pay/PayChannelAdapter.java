/*
 * Adapts a list of payment channels into rows showing each channel's name, an icon loaded with
 * Glide, and a checked state. At most one row is selected: a row tap calls selectPosition, which
 * records the index and refreshes only the previously and newly selected rows, while convert marks
 * a row checked when its position equals the stored index.
 */
package com.bradevik.componentservice.dialog.pay;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.R;

public class PayChannelAdapter extends BaseQuickAdapter<CommonPayDialogData.PayChannelEntity, BaseViewHolder> {

    /**
     * -1 means no channel has been chosen yet; CommonPayDialog refuses to submit in that state.
     */
    private int selectedPosition = -1;


    public PayChannelAdapter() {
        super(R.layout.recycle_item_common_pay_dialog_pay_channel);
        setOnItemClickListener(this::onItemClick);
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectPosition(position);
    }


    @Override
    public void convert(BaseViewHolder helper, CommonPayDialogData.PayChannelEntity item) {
        helper
                .setText(R.id.tvPayChannelName, item.getName())
                .setChecked(R.id.checkedViewStatus, (helper.getAdapterPosition() == selectedPosition));

        final ImageView iconView = helper.getView(R.id.ivPayIcon);
        Glide.with(mContext)
                .load(item.getIconUrl())
                .into(iconView);
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }


    /**
     * Choosing the row that is already selected does nothing; otherwise, e.g. moving from row 0 to
     * row 2, rows 0 and 2 are refreshed and any other rows are left untouched.
     */
    public void selectPosition(int position) {
        if (selectedPosition != position) {
            int oldSelectedPosition = selectedPosition;

            selectedPosition = position;

            if (oldSelectedPosition > -1) {
                notifyItemChanged(oldSelectedPosition, -1);
            }

            if (selectedPosition > -1) {
                notifyItemChanged(selectedPosition, -1);
            }

        }
    }
}
