/*
 * Shows a popup listing plain strings, colors the one equal to the current keyword blue, and
 * forwards row taps to a caller-supplied listener. A tap on the root view dismisses the popup.
 * Setters return the popup for chaining. The content view, built in initContentView, picks up the
 * item listener at that moment only.
 */
package com.bradevik.promotion.ui.popup;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.promotion.R;

import java.util.List;

public class ListFilterPopup extends BasePopup<ListFilterPopup> {
    private final SubdistrictAdapter adapter = new SubdistrictAdapter();
    /**
     * Read only in initContentView, so calling setOnItemClickListener after the content view is
     * built does not reach the adapter.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;


    @Override
    public void getLayoutId() {
        setContentView(R.layout.popup_promotion_subdistrict);
    }

    @Override
    public void initContentView(View view, ListFilterPopup mPopup) {
        // A tap on the root view, as opposed to a row, closes the popup.
        view.setOnClickListener(this::onDismissClick);

        RecyclerView rvSubdistricts = view.findViewById(R.id.rvSubdistricts);
        rvSubdistricts.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(rvSubdistricts);
        adapter.setOnItemClickListener(itemClickListener);
    }

    @SensorsDataInstrumented
    private void onDismissClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ListFilterPopup setKeyword(String keyword) {
        // Only stores the keyword; rows already on screen keep their color until they are rebound,
        // for example after setData replaces the list.
        adapter.setKeyword(keyword);
        return this;
    }

    public void setData(List<String> data) {
        adapter.setNewData(data);
    }

    public ListFilterPopup setOnItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Colors each row gray or blue depending on whether its string equals keyword, e.g. with
     * keyword "A" the row "A" is blue and "B" is gray.
     */
    public static class SubdistrictAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private String keyword;
        private int textColorNormal;
        private int textColorSelected;

        public SubdistrictAdapter() {
            super(R.layout.recycle_item_promotion_subdistrict_filter);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            // TextUtils.equals treats two nulls as equal, so with a null keyword a null item would
            // also be highlighted.
            helper.setText(R.id.tvSubdistrictName, item)
                    .setTextColor(R.id.tvSubdistrictName, TextUtils.equals(keyword, item) ? textColorSelected : textColorNormal);
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        /**
         * Both colors are resolved once here from the list's context; until this runs they stay 0,
         * so rows must not be converted before binding.
         */
        @Override
        public void bindToRecyclerView(RecyclerView recyclerView) {
            super.bindToRecyclerView(recyclerView);
            mContext = recyclerView.getContext();
            textColorNormal = ContextCompat.getColor(mContext, R.color.gray_666666);
            textColorSelected = ContextCompat.getColor(mContext, R.color.blue_4e8cee);
        }
    }
}
