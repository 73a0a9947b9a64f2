/*
 * Binds MessageEval items to renter evaluation rows, and BaseQuickAdapter calls convert for each
 * visible row. A row's reply button is shown or hidden from reply_can, and its reply title and
 * content are shown only when reply_content is non-empty. The row text is filled in, with
 * landlord_service appended on a new line after content when present. Tapping the reply button
 * calls the listener's openReplyEdit.
 */
package com.bradevik.landlord.message.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MessageEval;
import com.bradevik.landlord.message.contract.MessageContract;
import com.bradevik.landlord.utils.CommonUtils;

public class MessageAdapterEval extends BaseQuickAdapter<MessageEval, BaseViewHolder> {
    private MessageContract.View2 listener;

    public MessageAdapterEval(MessageContract.View2 listener) {
        super(R.layout.message_list_item_eval);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MessageEval item) {
        bindEvalItem(helper, item);
    }

    /**
     * 绑定租客评价
     */
    protected void bindEvalItem(final BaseViewHolder helper, MessageEval item) {
        //回复状态
        switch (item.reply_can) {
            // Only "0" and "1" change the reply button, so any other value keeps the visibility
            // the recycled row last had. A null reply_can throws NullPointerException, as a switch
            // on a String does.
            case "0": {
                helper.setGone(R.id.tvReplyStatus, false);
            }
            break;
            case "1": {
                helper.setGone(R.id.tvReplyStatus, true);
                helper.setText(R.id.tvReplyStatus, "去回复");
            }
            break;
        }
        //回复内容
        final TextView contentView = helper.getView(R.id.tvReply_content);
        final TextView titleView = helper.getView(R.id.tvReply_title);
        // Both branches set visibility and text, so a recycled row never keeps the previous item's
        // reply.
        if (CommonUtils.isNotEmpty(item.reply_content)) {
            contentView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvReply_content, item.reply_content);
        }else {
            contentView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            helper.setText(R.id.tvReply_content, "");
        }
        //其他数据
        helper.setText(R.id.tvHouseIntro, item.house_intro)
                .setText(R.id.tvNickname, item.nickname)
                .setText(R.id.tvEvalScore, item.eval_score)
                .setText(R.id.tv_time, item.time)
                .setText(R.id.tvLandlordService, CommonUtils.isNotEmpty(item.landlord_service) ? item.content + "\n" + item.landlord_service : item.content)
                .getView(R.id.tvReplyStatus).setOnClickListener(v -> listener.openReplyEdit(item.eval_house_id, item.eval_house_id));
    }
}
