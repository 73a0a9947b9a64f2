/*
 * Turns a mixed list of section headers and search results into rows. Type 1 items show their text
 * in a single header view, and type 2 items fill a left and a right text view according to the
 * item's concrete class. convert casts every item to MultiItemEntity and switches on getItemType,
 * so each item handed in must implement it and report type 1 or 2.
 */
package com.bradevik.landlord.common.search.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.RoomDetailEntity;
import com.bradevik.landlord.entity.SimpleMultiItemEntity;
import com.bradevik.landlord.entity.Subdistrict;
import com.bradevik.landlord.entity.UserSearchItem;

public class CommonSearchAdapter extends BaseMultiItemQuickAdapter {
    public CommonSearchAdapter() {
        // Starts with no data; rows arrive later through setNewData or addData from the activity.
        super(null);
        // 1: section title, 2: search result row
        addItemType(1, R.layout.recycle_item_popup_origanation_title);
        addItemType(2, R.layout.recycle_item_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertEntity(helper, (MultiItemEntity) item);
    }

    protected void convertEntity(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                // Type 1 items must be SimpleMultiItemEntity, as the activity's headers are, or
                // this cast throws.
                SimpleMultiItemEntity titleItem = (SimpleMultiItemEntity) item;
                helper.setText(android.R.id.text1, titleItem.getText());
                break;
            case 2:
                convertSearchItem(helper, item);
                break;
        }
    }

    //转换搜索条目
    private void convertSearchItem(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof UserSearchItem) {
            UserSearchItem searchItem = (UserSearchItem) item;
            helper.setText(R.id.tv_text_left, searchItem.getUsername())
                    .setText(R.id.tv_text_right, searchItem.getUserMobile());
        } else if (item instanceof RoomDetailEntity) {
            // Clearing the right text keeps a reused row from showing the house count or mobile
            // number of an item bound earlier.
            helper.setText(R.id.tv_text_left, ((RoomDetailEntity) item).getHouseAddress())
                    .setText(R.id.tv_text_right, "");
        } else if (item instanceof Subdistrict) {
            Subdistrict subdistrict = (Subdistrict) item;
            // Visibility is set on every bind, so a recycled row hidden for an empty count shows
            // again for a subdistrict that has one.
            helper.setText(R.id.tv_text_left, subdistrict.getSubdistrictName())
                    .setVisible(R.id.tv_text_right, !TextUtils.isEmpty(subdistrict.getHouseNum()))
                    .setText(R.id.tv_text_right, String.format(mContext.getString(R.string.serveral_sets_of), subdistrict.getHouseNum()));
        }
    }

}
