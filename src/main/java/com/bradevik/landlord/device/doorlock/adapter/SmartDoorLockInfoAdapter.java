/*
 * Shows the lock detail's title and content pairs as a key-value list, one row per InfoResp, with
 * the title in tvInfoKey and the content in tvInfoValue.
 */
package com.bradevik.landlord.device.doorlock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.resp.DoorLockDetailResp;

/**
 * 智能门锁详情信息适配器
 */
public class SmartDoorLockInfoAdapter extends BaseQuickAdapter<DoorLockDetailResp.InfoResp, BaseViewHolder> {
    public SmartDoorLockInfoAdapter() {
        super(R.layout.recycle_item_smart_door_lock_detail_info);
    }

    @Override
    public void convert(BaseViewHolder helper, DoorLockDetailResp.InfoResp item) {
        helper.setText(R.id.tvInfoKey, item.getTitle())
                .setText(R.id.tvInfoValue, item.getContent());
    }
}
