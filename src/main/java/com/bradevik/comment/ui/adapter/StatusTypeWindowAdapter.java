/*
 * Renders one filter option as a text label. The label is highlighted in blue when its rise value
 * is present and not "-1", and dark otherwise. Taps on the label are registered as child clicks,
 * which is how EvaluateWindowPagerAdapter learns which row position was chosen.
 */
package com.bradevik.comment.ui.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.RenterEvaluateEntity;

public class StatusTypeWindowAdapter extends BaseQuickAdapter<RenterEvaluateEntity.EvalInfoBean, BaseViewHolder> {
    public StatusTypeWindowAdapter() {
        super(R.layout.item_status_type_window);
    }

    @Override
    public void convert(BaseViewHolder helper, RenterEvaluateEntity.EvalInfoBean item) {
        BltTextView textView = helper.getView(R.id.tv_all_status);
        textView.setText(item.getTitle());
        // An empty rise and a rise of "-1" both fall to the dark color. The color is set in both
        // branches so recycled rows do not keep the highlight.
        if (!TextUtils.isEmpty(item.getRise()) && !"-1".equals(item.getRise())) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_4e8cee));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_1c223c));
        }
        helper.addOnClickListener(R.id.tv_all_status);
    }
}
