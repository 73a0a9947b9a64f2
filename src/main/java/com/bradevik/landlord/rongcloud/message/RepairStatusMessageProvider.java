/*
 * Renders RepairStatusMessage items in a RongCloud chat list. newView inflates the status layout
 * and keeps a ViewHolder in the view's tag, which fillView reads back. fillView loads the photo,
 * shows the detail, and turns the numeric status into a label from the repair_status array with a
 * matching color. A tap opens RepairDetailActivity for a numeric repairId, and the summary is
 * fixed text.
 */
package com.bradevik.landlord.rongcloud.message;

import android.app.Activity;
import android.content.Context;
import androidx.core.content.ContextCompat;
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

@ProviderTag(messageContent = RepairStatusMessage.class)
public class RepairStatusMessageProvider extends IContainerItemProvider.MessageProvider<RepairStatusMessage> {
    /**
     * One options object for every item: the ImageOptions defaults plus ic_repair when a load
     * fails.
     */
    private static final RequestOptions photoOptions = new RequestOptions()
            .apply(ImageOptions.defaultOptions())
            .error(R.drawable.ic_repair);


    @Override
    public void bindView(View v, int position, RepairStatusMessage content, UIMessage message) {
        fillView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(RepairStatusMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, RepairStatusMessage content, UIMessage message) {
        openDetail(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_item_repair_status, group, false);
        view.setTag(new ViewHolder(view));
        return view;
    }


    public void fillView(View v, int position, RepairStatusMessage content, UIMessage message) {
        // The tag holds the ViewHolder only for views created by newView.
        ViewHolder holder = (ViewHolder) v.getTag();
        Glide.with(v.getContext())
                .load(content.getPhoto())
                .apply(photoOptions)
                .into(holder.ivPhoto);
        holder.tvContent.setText(content.getRepairDetail());
        // parseStatus returns -1 for null or non-integer text, and the bounds check below then
        // treats that as no status.
        int status = parseStatus(content.getStatus());
        String[] statusArray = v.getContext().getResources().getStringArray(R.array.repair_status);
        // The label index is the status itself: status "1" shows repair_status[1] in yellow. A
        // value below 0 or at or past the array length clears the label instead.
        if (status >= 0 && status < statusArray.length) {
            holder.tvStatus.setText(statusArray[status]);
            setStatusColor(v.getContext(), holder.tvStatus, status);
        } else {
            // Only the text is cleared; the text color stays as last set.
            holder.tvStatus.setText(null);
        }

    }


    private static int parseStatus(String value) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for text like
            // "done", so both reach the catch.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }


    // Status codes 0-3 map to red, yellow, blue and light gray text.
    private void setStatusColor(Context context, TextView tvStatus, int status) {
        // A code that is within the array but not 0 to 3 matches no case and keeps the current
        // text color.
        switch (status) {
            case 0:
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_text_red));
                break;
            case 1:
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_text_yellow));
                break;
            case 2:
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_text_blue));
                break;
            case 3:
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray_light));
                break;
        }
    }


    public Spannable buildSummary(RepairStatusMessage data) {
        // Fixed text for every message; data is not read.
        return new SpannableString("报修消息进度");
    }

    public void openDetail(View view, int position, RepairStatusMessage data, UIMessage message) {
        // A null message or an id that NumberUtils.isNumber rejects is logged and the tap does
        // nothing. Otherwise the id is parsed as a long and handed to RepairDetailActivity.start.
        if (data == null || !NumberUtils.isNumber(data.getRepairId())) {
            Log.e("RepairMessageProvider", "报修消息id为空");
            return;
        }
        long repairId = Long.parseLong(data.getRepairId());
        // The cast requires the item view's context to be an Activity.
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
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
