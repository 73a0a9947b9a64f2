/*
 * Binds arrival messages into rows showing only their creation time and content text.
 */
package com.bradevik.landlord.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MessageArrival;

public class MessageAdapterArr extends BaseQuickAdapter<MessageArrival, BaseViewHolder> {
    public MessageAdapterArr() {
        super(R.layout.message_list_item_arrival);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageArrival item) {
        helper
                .setText(R.id.tvTime, item.create_time)
                .setText(R.id.tvContent, item.content)
        ;
    }
}
