/*
 * Renders the room tabs of the lock detail screen, labelling each with its name and drawing it
 * blue with white text when its isSelect flag is 1, otherwise grey with dark text.
 */
package com.bradevik.landlord.device.doorlock.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.resp.DoorLockDetailResp;

public class SmartDoorLockTabsAdapter extends BaseQuickAdapter<DoorLockDetailResp.RoomListResp, BaseViewHolder> {
    public SmartDoorLockTabsAdapter() {
        super(R.layout.recycle_item_smart_door_lock_detail_tab);
    }

    @Override
    public void convert(BaseViewHolder helper, DoorLockDetailResp.RoomListResp item) {
        helper.setText(R.id.bltTvTab, item.getName());

        // 设置标签的选中状态
        BltTextView view = helper.getView(R.id.bltTvTab);
        // Both branches set the fill and the text color, so a recycled tab never keeps the
        // selected style of an earlier item; any value other than 1 counts as unselected.
        if (item.getIsSelect() == 1) {
            view.setSolidColor(ContextCompat.getColor(mContext, R.color.blue_4e8cee));
            view.setTextColor(Color.WHITE);
        } else {
            view.setSolidColor(ContextCompat.getColor(mContext, R.color.gray_f5f5f5));
            view.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
        }
    }
}
