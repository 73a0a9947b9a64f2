/*
 * Popup with three filter labels: all, not joined and joined. Each label shows an optional count
 * and turns blue when it is the selected filter. Values set before the content view exists are
 * kept in fields and applied in initContentView. After that, each setter updates its TextView at
 * once. Clicks on any label go to one listener, which receives the clicked view.
 */
package com.bradevik.promotion.ui.popup;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.promotion.R;

import java.util.Locale;

public class PromotionIfJoinFilterPopup extends BasePopup<PromotionIfJoinFilterPopup> {
    public TextView allTextView;
    public TextView hasJoinTextView;
    public TextView notJoinTextView;
    private View.OnClickListener clickListener;
    /**
     * A null count shows the label without a number.
     */
    private Integer allCount, joinedCount, notJoinedCount;
    /**
     * null selects "all", 0 "not joined" and 1 "joined"; any other value leaves all three labels
     * gray.
     */
    private Integer selectedType;

    @Override
    public void getLayoutId() {
        setContentView(R.layout.popup_promotion_if_join_filter);
    }

    @Override
    public void initContentView(View view, PromotionIfJoinFilterPopup mPopup) {
        // Binding must come first, because each setter skips the view update while its TextView is
        // still null.
        ButterKnife.bind(this, view);
        view.setOnClickListener(this::onDismissClick);
        // Replays the counts and selection stored before the views existed.
        setAllCount(allCount).setJoinedCount(joinedCount).setNotJoinedCount(notJoinedCount).setSelectedType(selectedType);
    }

    @SensorsDataInstrumented
    private void onDismissClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called by the view binding for each of the three labels; it neither dismisses the popup nor
     * changes the selection itself.
     */
    public void onFilterClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * e.g. 12 gives 全部（12间）, while null gives just 全部.
     */
    public PromotionIfJoinFilterPopup setAllCount(Integer allCount) {
        this.allCount = allCount;
        if (allTextView != null) {
            if (allCount != null) {
                allTextView.setText(String.format(Locale.CHINA, "全部（%d间）", allCount));
            } else {
                allTextView.setText("全部");
            }
        }
        return this;
    }

    public PromotionIfJoinFilterPopup setSelectedType(Integer type) {
        selectedType = type;
        // Only allTextView is checked, since the binding assigns all three labels together or
        // throws.
        if (allTextView == null) {
            return this;
        }
        int normal = ContextCompat.getColor(context, R.color.gray_666666);
        int selected = ContextCompat.getColor(context, R.color.blue_4e8cee);

        // Each comparison with 0 or 1 is guarded by a null check first, so unboxing a null type
        // never happens.
        allTextView.setTextColor(type == null ? selected : normal);
        notJoinTextView.setTextColor(type != null && type == 0 ? selected : normal);
        hasJoinTextView.setTextColor(type != null && type == 1 ? selected : normal);
        return this;
    }

    public PromotionIfJoinFilterPopup setJoinedCount(Integer joinedCount) {
        this.joinedCount = joinedCount;
        if (hasJoinTextView != null) {
            if (joinedCount != null) {
                hasJoinTextView.setText(String.format(Locale.CHINA, "已参与（%d间）", joinedCount));
            } else {
                hasJoinTextView.setText("已参与");
            }
        }
        return this;
    }

    public PromotionIfJoinFilterPopup setNotJoinedCount(Integer notJoinedCount) {
        this.notJoinedCount = notJoinedCount;
        if (notJoinTextView != null) {
            if (notJoinedCount != null) {
                notJoinTextView.setText(String.format(Locale.CHINA, "未参与（%d间）", notJoinedCount));
            } else {
                notJoinTextView.setText("未参与");
            }
        }
        return this;
    }

    public PromotionIfJoinFilterPopup setOnFilterClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
