/*
 * Shows a grid that mixes subdistrict header rows with room cells, and lets the screen change the
 * appended days of rooms in bulk. convert picks the binding by item type. onAttachedToRecyclerView
 * makes each header span the whole row while each room takes one column. getRoomsWithAppendDaysNot
 * and adjustAppendDays act only on rooms whose status PromotionTips reports as pending.
 * adjustAppendDays edits those items in place and refreshes each row it changes.
 */
package com.bradevik.promotion.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.promotion.R;
import com.bradevik.promotion.entity.PromotionHouseListResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import promotion.tips.PromotionTips;

public class PromotionHouseListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Header rows use this type. convert treats every other type as a room, while the span lookup
     * treats every type other than TYPE_ROOM as full width.
     */
    public static final int TYPE_SUBDISTRICT = 0;
    public static final int TYPE_ROOM = 1;

    public PromotionHouseListAdapter() {
        // The adapter starts with no data; the list is supplied later through the base adapter.
        super(null);
        addItemType(TYPE_SUBDISTRICT, R.layout.recycle_item_promotion_house_list_subdistrict);
        addItemType(TYPE_ROOM, R.layout.recycle_item_promotion_house_list_room);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any item whose type is not TYPE_SUBDISTRICT is cast to RoomListResp, so an item of a
        // third type fails the cast.
        if (item.getItemType() == TYPE_SUBDISTRICT) {
            bindSubdistrict(helper, (PromotionHouseListResp.HouseListResp) item);
        } else {
            bindRoom(helper, (PromotionHouseListResp.RoomListResp) item);
        }
    }

    private void bindSubdistrict(BaseViewHolder helper, PromotionHouseListResp.HouseListResp resp) {
        // For example, subdistrict name "A" with a room count of 5 gives "A（5间）".
        String title = String.format("%s（%s间）", resp.getSubstrictName(), resp.getRoomCount());
        helper.setText(R.id.tvSubdistrict, title);
    }

    private void bindRoom(BaseViewHolder helper, PromotionHouseListResp.RoomListResp resp) {
        // The visibility of bltTvLeftDays follows whether the promotion is active, and the
        // visibility of groupCover follows whether it is not pending. A non-empty alias replaces
        // the room name. An appendDays of 7 shows "+7天". Taps on minus and plus are registered as
        // child clicks for the screen to handle.
        helper.setText(R.id.tvHasJoin, PromotionTips.isPromotionActive(resp.getPromotionStatus()) ? "已参与" : "未参与")
                .setText(R.id.bltTvLeftDays, String.format(Locale.CHINA, "剩余%d天", resp.getBalanceDay()))
                .setGone(R.id.bltTvLeftDays, PromotionTips.isPromotionActive(resp.getPromotionStatus()))
                .setText(R.id.tvHouseAddress, resp.getRoomDetail())
                .setText(R.id.tvHouseName, TextUtils.isEmpty(resp.getRoomNameAlias()) ? resp.getRoomName() : resp.getRoomNameAlias())
                .setText(R.id.tvAppendDays, String.format(Locale.CHINA, "+%d天", resp.getAppendDays()))
                .setGone(R.id.groupCover, !PromotionTips.isPromotionPending(resp.getPromotionStatus()))
                .setText(R.id.tvTips, PromotionTips.promotionBlockMessage(resp.getPromotionStatus()))
                .addOnClickListener(R.id.ivMinus)
                .addOnClickListener(R.id.ivPlus);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The cast requires a GridLayoutManager, and requireNonNull throws if no layout manager is
        // set before the adapter is attached.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        //对子项的跨度进行指定，房间项跨度为1，其他项占满一行
        Objects.requireNonNull(layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 3, a room fills one of the three columns and a header fills
                // all three.
                return getItemViewType(position) == TYPE_ROOM ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    /**
     * Collects pending rooms whose appended days differ from days. For example, with days 0 and
     * pending rooms at 0, 5 and 7, the rooms at 5 and 7 are returned. Headers and non-pending
     * rooms are skipped, and empty data gives an empty list.
     */
    public List<PromotionHouseListResp.RoomListResp> getRoomsWithAppendDaysNot(int days) {
        List<PromotionHouseListResp.RoomListResp> filtered = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(mData)) {
            for (MultiItemEntity entity : mData) {
                if (!(entity instanceof PromotionHouseListResp.RoomListResp)) continue;
                PromotionHouseListResp.RoomListResp roomListResp = (PromotionHouseListResp.RoomListResp) entity;
                if (PromotionTips.isPromotionPending(roomListResp.getPromotionStatus()) && roomListResp.getAppendDays() != days) {
                    filtered.add(roomListResp);
                }
            }
        }
        return filtered;
    }

    /**
     * Adds add to each pending room's appended days, clamped at 0. For example, add -3 turns 2
     * into 0 and 5 into 2.
     */
    public void adjustAppendDays(int add) {
        if (AppUtils.isCollectionNotEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                MultiItemEntity entity = mData.get(i);
                if (entity instanceof PromotionHouseListResp.RoomListResp) {
                    PromotionHouseListResp.RoomListResp item = (PromotionHouseListResp.RoomListResp) entity;
                    if (!PromotionTips.isPromotionPending(item.getPromotionStatus())) {
                        continue;
                    }
                    int oldAddDays = item.getAppendDays();
                    int newAddDays = Math.max(0, item.getAppendDays() + add);
                    // Only rooms whose value actually changed are notified, so a room already at 0
                    // is not redrawn when add is negative.
                    if (oldAddDays != newAddDays) {
                        item.setAppendDays(newAddDays);
                        notifyItemChanged(i, true);
                    }
                }
            }
        }
    }
}
