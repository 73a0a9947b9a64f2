/*
 * Binds MessageFix repair requests to list rows. convert fills the name, content, time and house
 * text, then setStatusView styles the status label from handle_type. Codes "0" through "3" each
 * set their own text color, background drawable and label. Colors are resolved through the context
 * given to the constructor.
 */
package com.bradevik.landlord.message.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MessageFix;

public class MessageAdapterFix extends BaseQuickAdapter<MessageFix, BaseViewHolder> {
    /**
     * Used only to reach resources when resolving the status colors.
     */
    private Context context;

    public MessageAdapterFix(Context context) {
        super(R.layout.message_list_item_fix);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MessageFix item) {
        bindFixItem(helper, item);
    }

    /**
     * 绑定报修
     */
    protected void bindFixItem(final BaseViewHolder helper, MessageFix item) {
        //其他数据
        helper.setText(R.id.tvName, item.user_name)
                .setText(R.id.tvFixContent, item.content)
                .setText(R.id.tvTime, item.create_time)
                .setText(R.id.tvAddress, item.house_intro);
        TextView tvStatus = helper.getView(R.id.sTvStatus);
        String handle_type = item.handle_type;
        //处理状态
        setStatusView(handle_type, tvStatus);
    }

    /**
     * handle_type must not be null, because a switch on a null String throws NullPointerException.
     * A code outside "0" to "3" leaves the label as the recycled row last set it.
     */
    private void setStatusView(String handle_type, TextView tvStatus) {
        switch (handle_type) {
            // Each case sets color, background and text together, so a reused row never mixes two
            // states.
            case "0": {
                //待受理
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
                tvStatus.setBackgroundResource(R.drawable.message_red);
                tvStatus.setText("待受理");
            }
            break;
            case "1": {
                //处理中
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_text_yellow));
                tvStatus.setBackgroundResource(R.drawable.message_yellow);
                tvStatus.setText("处理中");
            }
            break;
            case "2": {
                //已处理
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvStatus.setBackgroundResource(R.drawable.message_blue);
                tvStatus.setText("处理完毕");
            }
            break;
            case "3": {
                //不受理
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_text_gray_light));
                tvStatus.setBackgroundResource(R.drawable.message_gray);
                tvStatus.setText("不受理");
            }
            break;
        }
    }
}
