/*
 * Binds one renter row in a near-evaluation list. It loads the avatar as a circle, shows a red dot
 * for unread rows, and displays the time difference, the last evaluation score (or a gray "暂无"
 * placeholder), the bill payment time, the house address and the nickname. Three of its text views
 * are registered as child clicks, so the hosting screen handles those taps through its item-child
 * click listener.
 */
package com.bradevik.comment.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.NearEvaluateEntity;

public class NearEvaluateAdapter extends BaseQuickAdapter<NearEvaluateEntity.ListBean, BaseViewHolder> {

    public NearEvaluateAdapter() {
        super(R.layout.item_adapter_near_evaluate);
    }

    @Override
    public void convert(BaseViewHolder helper, NearEvaluateEntity.ListBean item) {
        ImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);
        // The default avatar drawable is used both while loading and when loading fails.
        Glide.with(ivUserAvatar.getContext()).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.ic_user_img).error(R.drawable.ic_user_img))
                .into(ivUserAvatar);
        // In this library's setGone the boolean means visible, so the red dot is hidden only when
        // isRead is 1.
        if (1 == item.getIsRead()) {
            helper.setGone(R.id.view_red_dot, false);
        } else {
            helper.setGone(R.id.view_red_dot, true);
        }
        helper.setText(R.id.tv_last_eval_time, item.getTimeDiff());
        TextView tvLastEvalValue = helper.getView(R.id.tv_last_eval_value);
        // The color is set in both branches so a recycled view never keeps the other state's
        // color.
        if (TextUtils.isEmpty(item.getLastEvalScore())) {
            tvLastEvalValue.setText("暂无");
            tvLastEvalValue.setTextColor(ContextCompat.getColor(mContext, R.color.color_9696a0));
        } else {
            tvLastEvalValue.setText(item.getLastEvalScore());
            tvLastEvalValue.setTextColor(ContextCompat.getColor(mContext, R.color.color_4e8cee));
        }
        helper.setText(R.id.tv_bill_pay_time, String.format("账单支付时间：%s", item.getTradeTime()));
        helper.setText(R.id.tv_house_address, String.format("房源地址：%s", item.getHouseIntro()));
        helper.setText(R.id.tv_user_name, item.getNickname());
        // These taps reach the host's OnItemChildClickListener along with the row position.
        helper.addOnClickListener(R.id.tv_all_evaluate);
        helper.addOnClickListener(R.id.tv_ask_for_evaluate);
        helper.addOnClickListener(R.id.tv_last_eval_value);
    }
}
