/*
 * Binds confirm-request messages into list rows and exposes the confirm and refuse buttons through
 * the adapter's child-click listener. checkStatus picks the row state: 0 shows both buttons, while
 * any other value hides them and shows a status icon instead.
 */
package com.bradevik.landlord.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ConfirmMessageListResp;

public class HouseSourceConfirmMessageAdapter extends BaseQuickAdapter<ConfirmMessageListResp.DataListResp, BaseViewHolder> {

    public HouseSourceConfirmMessageAdapter() {
        super(R.layout.recycle_item_confirm_message);
    }

    @Override
    public void convert(BaseViewHolder helper, ConfirmMessageListResp.DataListResp item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvMessageTitle, item.getLanCoName())
                .setText(R.id.tvMessageContent, item.getMessage())
                .setText(R.id.tvSource, item.getNickname())
                .setText(R.id.bltTvTime, item.getPushDate())
                .setGone(R.id.bltTvRefuse, item.getCheckStatus() == 0)
                .setGone(R.id.bltTvConfirm, item.getCheckStatus() == 0)
                .setGone(R.id.ivMessageStatus, item.getCheckStatus() != 0)
                .setImageResource(R.id.ivMessageStatus, item.getCheckStatus() == 1 ?
                        R.drawable.ic_confirm_message_has_confirm :
                        R.drawable.ic_confirm_message_has_refused)
                .addOnClickListener(R.id.bltTvConfirm)
                .addOnClickListener(R.id.bltTvRefuse);
    }
}
