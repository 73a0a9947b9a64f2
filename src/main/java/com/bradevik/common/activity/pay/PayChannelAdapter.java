/*
 * Lists payment channels and keeps at most one selected row, whose check mark follows taps. A tap
 * calls setSelectedPosition, which refreshes only the old and new rows so convert redraws their
 * check state. getSelectedItem reads the chosen entry back, or null while nothing is selected.
 */
package com.bradevik.common.activity.pay;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.common.R;
import com.bradevik.common.entity.PayChannelResp;

public class PayChannelAdapter extends BaseQuickAdapter<PayChannelResp.PayChannelListItemResp, BaseViewHolder> {

  /**
   * -1 means no row is selected, and any value above -1 is used as an adapter position.
   */
  private int selectedPosition = -1;

  public PayChannelAdapter() {
    super(R.layout.recycle_item_common_pay_channel);
    setOnItemClickListener(this::onItemClicked);
  }

  private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
    setSelectedPosition(position);
  }

  @Override public void convert(BaseViewHolder holder, PayChannelResp.PayChannelListItemResp item) {
    // The divider is gone on every row except the last, so with three rows only row 2 shows it.
    holder.setText(R.id.tvPayChannelName, item.getChannelName())
        .setChecked(R.id.checkedViewStatus, holder.getAdapterPosition() == selectedPosition)
        .setGone(R.id.viewDivider, !(holder.getAdapterPosition() == getItemCount() - 1));
    ImageView ivPayIcon = (ImageView) holder.getView(R.id.ivPayIcon);
    Glide.with(mContext).load(item.getIcon()).into(ivPayIcon);
  }

  @Nullable
  public PayChannelResp.PayChannelListItemResp getSelectedItem() {
    if (selectedPosition > -1) {
      return getItem(selectedPosition);
    }
    return null;
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(int index) {
    // Re-selecting the current row is a no-op. Otherwise the old row is refreshed to clear its
    // check and the new row to set it, skipping whichever side is -1.
    if (selectedPosition != index) {
      int oldSelect = selectedPosition;
      selectedPosition = index;
      if (oldSelect > -1) {
        notifyItemChanged(oldSelect, -1);
      }
      if (selectedPosition > -1) {
        notifyItemChanged(selectedPosition, -1);
      }
    }
  }
}
