/*
 * Renders CustomizeMessage items in the RongCloud conversation list.
 * onCreateMessageContentViewHolder inflates the card layout and looks up its views once.
 * bindMessageContentViewHolder fills those views from the message and sets a click listener that
 * opens the house detail route with the house id. getSummarySpannable supplies the one-line text
 * shown outside the chat, and isMessageViewType limits the provider to CustomizeMessage content.
 */
package com.bradevik.basic.utils.rongcloud.message;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.bradevik.basic.R;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.GlideRequestOptionHolder;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 融云IM房源卡片消息展示
 */
public class CustomizeMessageItemProvider extends BaseMessageItemProvider<CustomizeMessage> {

    @Override
    public io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        // Inflated with attachToRoot false so that the list adapter, not this method, adds the
        // view to the parent.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_customize_message, group, false);
        ViewHolder holder = new ViewHolder(group.getContext(), view);
        holder.rootLayout = view.findViewById(R.id.root);
        holder.houseImage = view.findViewById(R.id.iv_house);
        holder.titleText = view.findViewById(R.id.tv_title);
        holder.moneyText = view.findViewById(R.id.tv_money);
        holder.contentText = view.findViewById(R.id.tv_content);

        return holder;
    }

    @Override
    public void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder viewHolder,
            io.rong.imkit.widget.adapter.ViewHolder parentHolder, CustomizeMessage content, UiMessage data,
            int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The cast holds because this provider's onCreateMessageContentViewHolder created the
        // holder.
        ViewHolder holder = (ViewHolder) viewHolder;
        // Glide replaces any earlier load into the same ImageView, so a recycled row does not keep
        // the previous card's picture.
        Glide.with(holder.getContext()).applyDefaultRequestOptions(GlideRequestOptionHolder
                .pictureErrorOptions()).load(content.getPicUrl()).into(holder.houseImage);
        holder.titleText.setText(content.getTitle());
        holder.contentText.setText(content.getContent());
        holder.moneyText.setText(content.getMoney());

        // The listener is set on every bind so that it captures this row's content when views are
        // recycled. With an empty or null houseId nothing is navigated, but the click is still
        // reported to the auto-track helper.
        holder.rootLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(content.getHouseId())) {
                Bundle bundle = new Bundle();
                bundle.putString("houseId", content.getHouseId());
                bundle.putString("entrance", "5");
                Router.getInstance().navigateWithBundle("/houseModule/houseDetail", bundle);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public Spannable getSummarySpannable(Context context, final CustomizeMessage data) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // fixed placeholder; otherwise the content text itself is the summary.
        if (TextUtils.isEmpty(data.getContent())) {
            return new SpannableString("[房源卡片消息]");
        } else {
            return new SpannableString(data.getContent());
        }

    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CustomizeMessage;
    }

    @Override
    public boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, CustomizeMessage content,
            UiMessage data, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false; taps on the card are handled by the listener set in
        // bindMessageContentViewHolder.
        return false;
    }

    /**
     * Holds the card's views. Its fields are filled in onCreateMessageContentViewHolder and stay
     * null until then.
     */
    public static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        public LinearLayout rootLayout;
        public ImageView houseImage;
        public TextView titleText;
        public TextView moneyText;
        public TextView contentText;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
