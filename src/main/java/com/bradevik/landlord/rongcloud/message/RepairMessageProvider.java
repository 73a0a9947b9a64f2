/*
 * Renders RepairMessage items in a RongCloud chat list. newView inflates the item layout and
 * stores a ViewHolder in the view's tag. bindView reads that holder back to fill the photo, detail
 * and address, so it only works on views made by newView. A tap parses repairId and opens
 * RepairDetailActivity, and the summary is fixed text.
 */
package com.bradevik.landlord.rongcloud.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradevik.landlord.R;
import com.bradevik.landlord.message.repairdetail.view.RepairDetailActivity;
import com.bradevik.landlord.utils.ImageOptions;
import com.bradevik.landlord.utils.NumberUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RepairMessage.class)
public class RepairMessageProvider extends IContainerItemProvider.MessageProvider<RepairMessage> {
    /**
     * Shared by every item: the ImageOptions defaults, with ic_repair shown when a photo load
     * fails.
     */
    private static final RequestOptions photoOptions = new RequestOptions()
            .apply(ImageOptions.defaultOptions())
            .error(R.drawable.ic_repair);

    @Override
    public void bindView(View v, int position, RepairMessage content, UIMessage message) {
        fillView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(RepairMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, RepairMessage content, UIMessage message) {
        openDetail(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_item_repair, group, false);
        // The holder binds its views once here, so later binds of a recycled view skip the id
        // lookups.
        view.setTag(new ViewHolder(view));
        return view;

    }


    public void fillView(View v, int position, RepairMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        Glide.with(v.getContext())
                .load(content.getPhoto())
                .apply(photoOptions)
                .into(holder.ivPhoto);
        holder.tvContent.setText(content.getRepairDetail());
        holder.tvAddress.setText(content.getAddress());
    }


    public Spannable buildSummary(RepairMessage data) {
        // The same text is returned for every message; data is not read.
        return new SpannableString("新的报修消息");
    }

    public void openDetail(View view, int position, RepairMessage data, UIMessage message) {
        // The id must pass NumberUtils.isNumber before Long.parseLong runs. A null message or a
        // rejected id is logged and the tap is ignored; for example, repairId "17" opens detail
        // 17.
        if (data == null || !NumberUtils.isNumber(data.getRepairId())) {
            Log.e("RepairMessageProvider", "报修消息id为空");
            return;
        }
        long repairId = Long.parseLong(data.getRepairId());
        // The cast needs the item view's context to be an Activity.
        RepairDetailActivity.start((Activity) view.getContext(), repairId);
    }

    static class ViewHolder {
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
