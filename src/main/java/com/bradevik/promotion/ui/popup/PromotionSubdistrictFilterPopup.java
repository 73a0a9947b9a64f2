/*
 * Shows a popup listing subdistricts from PromotionHouseListResp under a header row "全部小区"
 * carrying a total house count. Header taps and row taps go to separate caller listeners, and a
 * tap on the root view dismisses the popup. setHouseCount stores the count and relabels the
 * header, so a count set before the header exists is applied when initContentView builds it.
 * Unlike ListFilterPopup, row clicks go through a local method that reads the listener on each
 * tap, so it can be set or changed at any time.
 */
package com.bradevik.promotion.ui.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.promotion.R;
import com.bradevik.promotion.entity.PromotionHouseListResp;
import com.bradevik.promotion.ui.adapter.PromotionSubdistrictFilterAdapter;

import java.util.List;
import java.util.Locale;

public class PromotionSubdistrictFilterPopup extends BasePopup<PromotionSubdistrictFilterPopup> {
    /**
     * Created with the popup rather than per content view, so a header added once stays on it; the
     * header check in initContentView relies on this.
     */
    private PromotionSubdistrictFilterAdapter adapter = new PromotionSubdistrictFilterAdapter();
    private int houseCount;
    private TextView headerTextView;
    private View.OnClickListener headerClickListener;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;


    @Override
    public void getLayoutId() {
        setContentView(R.layout.popup_promotion_subdistrict);
    }

    @Override
    public void initContentView(View view, PromotionSubdistrictFilterPopup mPopup) {
        view.setOnClickListener(this::onDismissClick);

        RecyclerView rvSubdistricts = view.findViewById(R.id.rvSubdistricts);
        rvSubdistricts.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(rvSubdistricts);
        adapter.setOnItemClickListener(this::onItemClick);

        // Adds the header only when the adapter has none, so running initContentView again does
        // not stack a second header row.
        if (adapter.getHeaderLayoutCount() == 0) {
            // Reuses the row layout so the header looks like a subdistrict row; inflating against
            // rvSubdistricts with attach false gives it the list's layout params without adding it
            // to the list directly.
            View headerView = LayoutInflater.from(view.getContext()).inflate(R.layout.recycle_item_promotion_subdistrict_filter, rvSubdistricts, false);
            headerTextView = headerView.findViewById(R.id.tvSubdistrictName);
            headerTextView.setText("全部小区");
            headerView.setOnClickListener(this::onHeaderClick);
            adapter.addHeaderView(headerView);
        }
        // Applies a count set earlier; if none was set the field is 0 and the header reads
        // 全部小区（0间）.
        setHouseCount(houseCount);
    }

    @SensorsDataInstrumented
    private void onDismissClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Looks up itemClickListener on every tap, so a listener set after the content view is built
     * still takes effect.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(adapter, view, position);
        }
    }

    @SensorsDataInstrumented
    private void onHeaderClick(View view){
        if (headerClickListener != null) {
            headerClickListener.onClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * e.g. 35 relabels the header as 全部小区（35间）; before the header exists the value is only stored.
     */
    public PromotionSubdistrictFilterPopup setHouseCount(int houseCount) {
        this.houseCount = houseCount;
        if (headerTextView != null) {
            headerTextView.setText(String.format(Locale.CHINA, "全部小区（%d间）", houseCount));
        }
        return this;
    }

    /**
     * The keyword is handed to the adapter as its selected id.
     */
    public PromotionSubdistrictFilterPopup setKeyword(String keyword) {
        adapter.setSelectedId(keyword);
        return this;
    }

    /**
     * Replaces the list rows; the header is held apart from the data and is kept.
     */
    public PromotionSubdistrictFilterPopup setData(List<PromotionHouseListResp.SubdistriceListResp> data) {
        adapter.setNewData(data);
        return this;
    }

    public PromotionSubdistrictFilterPopup setOnHeaderClickListener(View.OnClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
        return this;
    }

    public PromotionSubdistrictFilterPopup setOnItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }
}
