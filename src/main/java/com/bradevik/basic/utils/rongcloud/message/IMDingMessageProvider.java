/*
 * Displays IMDingMessage items in the RongCloud conversation list. The view holder is inflated
 * from the ding item layout, with its text views looked up once. Binding writes only showContent
 * into the content text, and the conversation summary uses the same showContent. isMessageViewType
 * limits the provider to IMDingMessage content.
 */
package com.bradevik.basic.utils.rongcloud.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradevik.basic.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 融云IM钉状态消息展示
 *
 */
public class IMDingMessageProvider extends BaseMessageItemProvider<IMDingMessage> {

    @Override
    public io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        // attachToRoot is false because the list adapter attaches the row itself.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.im_item_ding, group, false);
        ViewHolder holder = new ViewHolder(group.getContext(), view);
        holder.statusText = view.findViewById(R.id.tv_status);
        holder.contentText = view.findViewById(R.id.tv_content);

        return holder;
    }

    @Override
    public void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder viewHolder,
            io.rong.imkit.widget.adapter.ViewHolder parentHolder, IMDingMessage content, UiMessage data,
            int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The cast holds because the holder comes from this provider's
        // onCreateMessageContentViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        // showContent is null when the message JSON lacked that key.
        holder.contentText.setText(content.getShowContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, final IMDingMessage data) {
        // The summary is showContent as is, or empty text when it is missing.
        String showContent = data.getShowContent();
        return new SpannableString(showContent == null ? "" : showContent);
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof IMDingMessage;
    }

    @Override
    public boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, IMDingMessage content,
            UiMessage data, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false, and no click listener is set on the row, so taps trigger no action from
        // this provider.
        return false;
    }

    /**
     * Holds the two text views that are looked up when the row is created.
     */
    public static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        public TextView statusText;
        public TextView contentText;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
