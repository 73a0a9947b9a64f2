/*
 * Displays RepairMessage items in the RongCloud conversation list and opens the repair detail
 * screen on tap. The view holder binds its views through ButterKnife when it is constructed.
 * Binding loads the photo with shared rounded, center-cropped options and fills in the detail and
 * address text. onItemClick validates repairId before routing.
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

public class RepairMessageProvider extends BaseMessageItemProvider<RepairMessage> {
    /**
     * Shared by all rows: a rounded center-crop transform, with the repair drawable as the error
     * image when the photo fails to load.
     */
    private static final RequestOptions requestOptions = new RequestOptions()
            .transform(GlideRequestOptionHolder.roundedCenterCropTransform())
            .error(R.drawable.ic_repair);

    @Override
    public io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.im_item_repair, group, false);
        // No view lookups happen here; the ViewHolder constructor binds its fields through
        // ButterKnife.
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder viewHolder,
            io.rong.imkit.widget.adapter.ViewHolder parentHolder, RepairMessage content, UiMessage data,
            int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Glide replaces any earlier load into the same ImageView, so a recycled row does not keep
        // the previous photo.
        Glide.with(viewHolder.getContext()).load(content.getPhoto()).apply(requestOptions).into(holder.photoView);
        holder.contentText.setText(content.getRepairDetail());
        holder.addressText.setText(content.getAddress());
    }

    @Override
    public Spannable getSummarySpannable(Context context, final RepairMessage data) {
        // Every repair message shows the same fixed summary text, whatever its fields hold.
        return new SpannableString("新的报修消息");
    }

    @Override
    public boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RepairMessage content,
            UiMessage data, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Null content short-circuits before getRepairId is called. Only a repairId that
        // StringValidator.isPositiveInteger accepts is parsed; otherwise an error is logged and
        // false is returned, so nothing is navigated.
        if (content == null || !StringValidator.isPositiveInteger(content.getRepairId())) {
            Log.e("RepairMessageProvider", "报修消息id为空");
            return false;
        } else {
            long repairId = Long.parseLong(content.getRepairId());
            Bundle bundle = new Bundle();
            bundle.putLong("repairId", repairId);
            bundle.putInt("RepairEntrance", 3);
            Router.getInstance().navigateWithBundle("/repairModule/repairDetail", bundle);
            // Returns true once navigation has been requested.
            return true;
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RepairMessage;
    }

    /**
     * Fields are assigned by RepairMessageProvider$ViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor. titleText and dividerView are bound but not written during binding.
     */
    public static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        public TextView titleText;
        public View dividerView;
        public ImageView photoView;
        public TextView addressText;
        public TextView contentText;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
