/*
 * Shows repair-status messages in a RongCloud conversation list and sends taps on them to the
 * repair detail screen. isMessageViewType decides which messages reach this provider.
 * onCreateMessageContentViewHolder inflates the row layout and wraps it in ViewHolder, whose
 * constructor binds the views. bindMessageContentViewHolder then fills the holder with the photo,
 * the detail text and a status label taken from the repair_status string array by the numeric
 * status code. getSummarySpannable gives one fixed summary text.
 */
package com.bradevik.basic.utils.rongcloud.message;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradevik.basic.R;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.GlideRequestOptionHolder;
import com.bradevik.basic.utils.StringValidator;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 报修消息提醒
 */
public class RepairStatusMessageProvider extends BaseMessageItemProvider<RepairStatusMessage> {
    /**
     * Built once and shared by every bind: the photo is loaded with a rounded center-crop, and the
     * ic_repair drawable is shown when the load fails.
     */
    private static final RequestOptions photoOptions = new RequestOptions().transform(GlideRequestOptionHolder.roundedCenterCropTransform()).error(R.drawable.ic_repair);

    /**
     * Colors the status label by code: 0 red, 1 yellow, 2 blue and 3 light gray. Any other code
     * leaves the current text color unchanged.
     */
    private void setStatusColor(Context context, TextView statusView, int status) {
        switch (status) {
            case 0:
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_text_red));
                break;

            case 1:
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_text_yellow));
                break;

            case 2:
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_text_blue));
                break;

            case 3:
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray_light));
                break;

            default:
                break;
        }
    }

    @Override
    public void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder parentHolder, io.rong.imkit.widget.adapter.ViewHolder holder, RepairStatusMessage repairMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ViewHolder viewHolder = (ViewHolder) parentHolder;
        Glide.with(viewHolder.getContext()).load(repairMessage.getPhoto()).apply(photoOptions).into(viewHolder.photoView);
        viewHolder.contentView.setText(repairMessage.getRepairDetail());
        int status;
        try {
            // The status arrives as a string. A null or non-numeric value makes parseInt throw
            // NumberFormatException and becomes -1. For example, "2" selects the third
            // repair_status entry and the blue color, while "abc" falls to -1.
            status = Integer.parseInt(repairMessage.getStatus());
        } catch (NumberFormatException e) {
            status = -1;
        }
        String[] status_array = viewHolder.getContext().getResources().getStringArray(R.array.repair_status);
        // A code that is missing, not numeric, negative, or at or past the array length clears the
        // text, so a reused row never keeps the previous item's label.
        if (status >= 0 && status < status_array.length) {
            viewHolder.statusView.setText(status_array[status]);
            setStatusColor(viewHolder.getContext(), viewHolder.statusView, status);
        } else {
            viewHolder.statusView.setText(null);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, RepairStatusMessage repairMessage) {
        // The text is the same for every repair message and does not depend on the message
        // contents.
        return new SpannableString("报修消息进度");
    }

    @Override
    public boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder view, RepairStatusMessage repairMessage, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The repair id must pass StringValidator.isPositiveInteger before it is parsed to a long.
        // Otherwise an error is logged and false is returned, so the click is reported as not
        // handled.
        if (repairMessage != null && StringValidator.isPositiveInteger(repairMessage.getRepairId())) {
            long repairId = Long.parseLong(repairMessage.getRepairId());
            Bundle bundle = new Bundle();
            bundle.putLong("repairId", repairId);
            // Passes the repair id and an entrance code of 3 to the repair detail route through
            // Router.
            bundle.putInt("RepairEntrance", 3);
            Router.getInstance().navigateWithBundle("/repairModule/repairDetail", bundle);
            return true;
        } else {
            Log.e("RepairMessageProvider", "报修消息id为空");
            return false;
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RepairStatusMessage;
    }

    @Override
    public io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent so its layout params apply, but does not attach the view
        // (false), because the list adapter adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_item_repair_status, viewGroup, false);
        return new ViewHolder(view.getContext(), view);
    }

    /**
     * Holds the row's views. The generated binding fills the public fields in the constructor, so
     * they are non-null from construction until unbind.
     */
    public static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        public TextView titleView;
        public View dividerView;
        public ImageView photoView;
        public TextView contentView;
        public TextView statusView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
