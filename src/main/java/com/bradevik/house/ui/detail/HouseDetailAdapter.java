/*
 * Lists house key records, one row each, showing a key label with optional remarks and the modify
 * time. The label comes from a string-array resource loaded when the adapter attaches to its
 * RecyclerView; type 2 is the one exception and uses a fixed literal instead.
 */
package com.bradevik.house.ui.detail;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.HouseKeyEntity;
import com.bradevik.house.R;

import java.util.List;

public class HouseDetailAdapter extends BaseQuickAdapter<HouseKeyEntity, BaseViewHolder> {

    /**
     * Null until onAttachedToRecyclerView loads it from resources.
     */
    private String[] keyLocations;

    public HouseDetailAdapter(List<HouseKeyEntity> data) {
        super(R.layout.activity_house_detail_item, data);
    }

    // Falls back to the raw key type when the lookup fails
    private String getKeyTypeName(int keyType) {
        try {
            // Key type 2 has its own fixed label and never touches the resource array.
            if (keyType == 2) return "密码锁";
            // Types from 3 upward map to keyLocations[keyType - 2]. For example, type 3 reads
            // index 1 and type 4 reads index 2. Types below 2 give null.
            if (keyType > 2 && keyType < keyLocations.length + 3)
                return keyLocations[keyType - 2];
            return null;
        } catch (Exception e) {
            // This also covers the case where keyLocations is still null: reading .length throws,
            // and the number is shown as text.
            return String.valueOf(keyType);
        }

    }


    @Override
    public void convert(BaseViewHolder helper, HouseKeyEntity item) {
        String keyType = getKeyTypeName(item.getHouseKey());
        if (!TextUtils.isEmpty(item.getRemarks())) {
            // When remarks are present, they are appended after a colon, e.g. label ":" remarks.
            keyType += ":" + item.getRemarks();
        }
        helper.setText(R.id.tv_key_location, keyType)
                .setText(R.id.tv_time, item.getModifyTime());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs when the adapter is attached, before any row is bound, so convert normally sees the
        // loaded array.
        keyLocations = recyclerView.getContext().getResources().getStringArray(R.array.house_key_location);
    }
}
