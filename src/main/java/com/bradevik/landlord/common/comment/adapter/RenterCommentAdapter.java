/*
 * Renders one renter evaluation per row: address, nickname, score, two text fields, time and the
 * landlord's reply. Views are shown or hidden depending on whether a reply exists and whether
 * replying is allowed.
 */
package com.bradevik.landlord.common.comment.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.EvalEntity;

public class RenterCommentAdapter extends BaseQuickAdapter<EvalEntity,BaseViewHolder>{


    public RenterCommentAdapter() {
        super(R.layout.recycle_item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvalEntity item) {

        // A reply counts as present only when its content is non-null and non-empty.
        boolean hasReply = !TextUtils.isEmpty(item.getReplyContent());

        // tv_go_reply is the only view registered for child clicks, so the activity's child-click
        // listener fires only from it. Each setGone shows its view when the flag is true and hides
        // it otherwise. The reply button therefore appears only when isReplyCan is true, and the
        // reply text and its label appear only when hasReply is true.
        helper.addOnClickListener(R.id.tv_go_reply)
              .setText(R.id.tv_address,item.getHouseIntro())
              .setText(R.id.tv_renter_name,item.getNickname())
              .setText(R.id.tv_score,item.getEvalScore())
              .setGone(R.id.tv_go_reply,item.isReplyCan())
              .setText(R.id.tv_env,item.getContent())
              .setText(R.id.tv_attitude,item.getLandlordService())
              .setText(R.id.tv_reply,item.getReplyContent())
              .setGone(R.id.tv_reply,hasReply)
              .setGone(R.id.tv_reply_text,hasReply)
              .setText(R.id.tv_time,item.getTime());


    }
}
