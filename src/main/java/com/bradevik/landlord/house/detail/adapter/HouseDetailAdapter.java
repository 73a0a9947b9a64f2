/*
 * Turns a list of house key records into rows that show a key location label, a remark and a
 * modification time. Labels come from a string array that is read once the adapter is attached to
 * a RecyclerView. Each row goes through convert, then fillItem, then mapKeyLocation.
 */
package com.bradevik.landlord.house.detail.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.HouseKeyEntity;

import java.util.List;

public class HouseDetailAdapter extends BaseQuickAdapter<HouseKeyEntity, BaseViewHolder> {
    private String[] keyLocationNames;

    public HouseDetailAdapter(List<HouseKeyEntity> data) {
        super(R.layout.activity_house_detail_item, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The label table is loaded here rather than in the constructor because the constructor
        // has no Context. Rows bound before attach find a null table, and the catch below turns
        // that into the raw code.
        keyLocationNames = recyclerView.getContext().getResources().getStringArray(R.array.house_key);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseKeyEntity item) {
        fillItem(helper, item);
    }

    protected void fillItem(BaseViewHolder helper, HouseKeyEntity item) {
        helper.setText(R.id.tv_key_location, mapKeyLocation(item.getHouseKey()))
                .setText(R.id.tv_remarks, item.getRemarks())
                .setText(R.id.tv_time, item.getModifyTime());
    }

    // Maps a key location code to its label; falls back to the code itself when the lookup fails.
    private String mapKeyLocation(int location) {
        try {
            if (location == 9) {
                return keyLocationNames[11];
            } else if (location <= 8) {
                // Codes up to 8 are offset by two, so code 2 maps to index 0 and code 8 to index
                // 6. Codes below 2 give a negative index, which lands in the catch and comes back
                // as the number.
                return keyLocationNames[location - 2];
            } else if (location < keyLocationNames.length + 3) {
                // Codes above 9 are offset by three, so code 10 reads index 7.
                return keyLocationNames[location - 3];
            } else {
                // Codes past the table fall back to the code itself.
                return String.valueOf(location);
            }
        } catch (Exception e) {
            return String.valueOf(location);
        }
    }
}
