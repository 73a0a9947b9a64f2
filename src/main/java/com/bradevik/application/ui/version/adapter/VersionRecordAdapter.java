/*
 * Binds version log entries to rows of the recycle_version_record layout and lets callers either
 * replace the list or extend it.
 */
package com.bradevik.application.ui.version.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.application.R;
import com.bradevik.application.entity.VersionRecordEntity;
import com.bradevik.basic.widgets.expandabletextview.ExpandableTextView;

import java.util.List;

public class VersionRecordAdapter extends BaseQuickAdapter<VersionRecordEntity.ResultBean, BaseViewHolder> {
    public VersionRecordAdapter() {
        super(R.layout.recycle_version_record);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VersionRecordEntity.ResultBean resultBean) {
        baseViewHolder.setText(R.id.tv_version_time, resultBean.getCreateTime());
        baseViewHolder.setText(R.id.tv_version_number, resultBean.getVersionNumber());
        ExpandableTextView expandableTextView = (ExpandableTextView) baseViewHolder.getView(R.id.et_version_content);
        expandableTextView.bind(resultBean);
        expandableTextView.setContent(resultBean.getTip());
    }

    public void updateData(List<VersionRecordEntity.ResultBean> list, String type) {
        // Only the exact string "refresh" replaces the rows; any other type, null included,
        // appends, so "loadmore" pages are added at the end.
        if ("refresh".equals(type)) {
            setNewData(list);
        } else {
            addData(list);
        }
        notifyDataSetChanged();
    }
}
