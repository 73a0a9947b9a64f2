/*
 * Lists notices, each as a count with its unit and a name, and attaches statistics properties to
 * every bound row. The constructor converts statParams into a JSONObject once. onBindViewHolder
 * applies those properties after the base binding, which calls convert, has filled the row.
 */
package com.bradevik.landlord.main.fragment.home.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.NoticeBean;

import java.util.Map;

import org.json.JSONObject;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    private final JSONObject properties;

    public NoticeAdapter(Map<String, Object> statParams) {
        super(R.layout.recycle_item_notice);
        // A null map gives null properties, which are then passed as they are to SensorsTracker on
        // every bind.
        this.properties = statParams != null ? new JSONObject(statParams) : null;
    }

    @Override
    public void convert(BaseViewHolder holder, NoticeBean item) {
        String number;
        // A count longer than two characters is shown as "99+", so "100" becomes "99+" while "42"
        // stays "42".
        if (item.getNoticeNumber() != null && item.getNoticeNumber().length() > 2) {
            number = "99+";
        } else {
            number = item.getNoticeNumber();
        }
        // The count and unit are joined, and the unit substring is restyled; for example "12" with
        // unit "days" shows "12days", with "days" in 12 size, gray and the default typeface.
        TextView tvmattercount = holder.getView(R.id.tv_number);
        // style the unit part of the text: smaller, gray, regular typeface
        RichTextHelper.from(mContext, String.format("%s%s", number, item.getNoticeUnit()))
                .match(item.getNoticeUnit()).size(12).colorRes(R.color.gray_999999).typeface(Typeface.DEFAULT).into(tvmattercount);
        holder.setText(R.id.tv_matter_name, item.getNoticeName());
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Runs after the base bind, so every row, whether newly created or recycled, gets the
        // properties applied again.
        super.onBindViewHolder(holder, position);

        SensorsTracker.applyViewProperties(holder.itemView, properties);
    }
}
