/*
 * Lists subdistricts with their room counts and highlights the entry whose id equals selectedId.
 * setSelectedId only stores the id, so the list must be refreshed before the colours change. The
 * two colours are read in bindToRecyclerView, so binding to the RecyclerView must happen before
 * rows are drawn.
 */
package com.bradevik.promotion.ui.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.promotion.R;
import com.bradevik.promotion.entity.PromotionHouseListResp;

public class PromotionSubdistrictFilterAdapter extends BaseQuickAdapter<PromotionHouseListResp.SubdistriceListResp, BaseViewHolder> {


    private String selectedId;
    /**
     * Both colours are 0 until bindToRecyclerView loads them from resources.
     */
    private int selectedColor, normalColor;

    public PromotionSubdistrictFilterAdapter() {
        super(R.layout.recycle_item_promotion_subdistrict_filter);
    }

    @Override
    public void convert(BaseViewHolder helper, PromotionHouseListResp.SubdistriceListResp item) {
        String text = String.format("%s（%s间）", item.getSubdistrictName(), item.getRoomCount());
        helper.setText(R.id.tvSubdistrictName, text)
                .setTextColor(R.id.tvSubdistrictName, TextUtils.equals(selectedId, item.getSubdistrictId()) ? selectedColor : normalColor);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // The RecyclerView's context is stored before it is used to resolve the two colour
        // resources.
        mContext = recyclerView.getContext();
        normalColor = ContextCompat.getColor(mContext, R.color.gray_666666);
        selectedColor = ContextCompat.getColor(mContext, R.color.blue_4e8cee);
    }
}
