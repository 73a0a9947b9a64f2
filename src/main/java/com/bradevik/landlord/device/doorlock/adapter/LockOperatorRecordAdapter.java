/*
 * Binds each lock operation record into a list row of six labelled text fields: number, operation,
 * name, note, password validity and operator. The adapter framework calls convert once for each
 * row it binds. Each field joins a fixed Chinese label with the record's value and renders it
 * through RichTextHelper, passing the value as target along with the dark grey color.
 */
package com.bradevik.landlord.device.doorlock.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.LockOeratorRecordEntity;

public class LockOperatorRecordAdapter extends BaseQuickAdapter<LockOeratorRecordEntity.Record, BaseViewHolder> {
    public LockOperatorRecordAdapter() {
        // Passing the row layout to the superclass makes the framework inflate
        // item_lock_operator_record for every row, so every id looked up in convert must exist in
        // that layout.
        super(R.layout.item_lock_operator_record);
    }

    @Override
    public void convert(BaseViewHolder helper, LockOeratorRecordEntity.Record record) {
        TextView tvNumber = (TextView) helper.getView(R.id.tv_number);
        // The label and value are joined by string concatenation, so a null value shows as the
        // text null; the same value is then given as target so the color is applied to it rather
        // than to the label.
        RichTextHelper.from(mContext, "编号：" + record.getPwd_number())
                .target(record.getPwd_number())
                .textColorRes(R.color.black_333333)
                .into(tvNumber);

        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        RichTextHelper.from(mContext, "操作：" + record.getState())
                .target(record.getState())
                .textColorRes(R.color.black_333333)
                .into(tvStatus);

        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        RichTextHelper.from(mContext, "姓名：" + record.getPwd_name())
                .target(record.getPwd_name())
                .textColorRes(R.color.black_333333)
                .into(tvName);

        TextView tvBackup = (TextView) helper.getView(R.id.tv_backup);
        RichTextHelper.from(mContext, "备注：" + record.getNote())
                .target(record.getNote())
                .textColorRes(R.color.black_333333)
                .into(tvBackup);

        TextView tvPswDate = (TextView) helper.getView(R.id.tv_psw_date);
        RichTextHelper.from(mContext, "密码有效期：" + record.getPwd_expiration_date())
                .target(record.getPwd_expiration_date())
                .textColorRes(R.color.black_333333)
                .into(tvPswDate);

        TextView tvAdd = (TextView) helper.getView(R.id.tv_add);
        RichTextHelper.from(mContext, "操作人：" + record.getAdd_pwd_name())
                .target(record.getAdd_pwd_name())
                .textColorRes(R.color.black_333333)
                .into(tvAdd);
    }
}
