/*
 * Binds each door-opening record into a row showing time, user name and source, each as a fixed
 * label followed by the record's value rendered through RichTextHelper with the dark grey color.
 */
package com.bradevik.landlord.device.doorlock.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.OpenDoorRecordEntity;

/**
 * 开门记录适配器
 */
public class OpenDoorRecordAdapter extends BaseQuickAdapter<OpenDoorRecordEntity.OpenDoorRecord, BaseViewHolder> {
    public OpenDoorRecordAdapter() {
        // The ids tv_time, tv_name and tv_record looked up in convert must exist in
        // item_open_door_record.
        super(R.layout.item_open_door_record);
    }

    @Override
    public void convert(BaseViewHolder helper, OpenDoorRecordEntity.OpenDoorRecord entity) {
        TextView tvTime = helper.getView(R.id.tv_time);
        RichTextHelper.from(mContext, "时间：" + entity.getTime())
                .target(entity.getTime())
                .textColorRes(R.color.black_333333)
                .into(tvTime);

        TextView tvName = helper.getView(R.id.tv_name);
        RichTextHelper.from(mContext, "姓名：" + entity.getUsername())
                .target(entity.getUsername())
                .textColorRes(R.color.black_333333)
                .into(tvName);

        TextView tvRecord = helper.getView(R.id.tv_record);
        // The label here reads operation record, but the value shown is the record's source name.
        RichTextHelper.from(mContext, "操作记录：" + entity.getSource_name())
                .target(entity.getSource_name())
                .textColorRes(R.color.black_333333)
                .into(tvRecord);
    }
}
