/*
 * Feeds a RecyclerView grid with four row kinds: section titles, house rows, room tiles, and one
 * detail panel placed under a tile's row. Room tiles take one span each and are grouped three per
 * row after their house row. All other kinds span the full width. Clicking a tile inserts, moves
 * or removes the panel; expandedPosition holds the panel's adapter position, and its RoomExpandUI
 * holds the tile's position. The panel's buttons read the room back through that record and start
 * contract, house, web or chat screens. The adapter must be attached to a RecyclerView with a
 * GridLayoutManager before a tile is clicked, because onAttachedToRecyclerView sets up spans,
 * spacing and the panel height.
 */
package com.bradevik.landlord.main.fragment.housesource.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.receiver.ChatHelper;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.contract.input.view.InputLeaseActivity;
import com.bradevik.landlord.entity.House;
import com.bradevik.landlord.entity.HouseSourceTitle;
import com.bradevik.landlord.entity.Room;
import com.bradevik.landlord.entity.RoomExpandUI;
import com.bradevik.landlord.house.detail.view.HouseDetailActivity;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.widget.CommonWebViewActivity;

import java.util.List;

/**
 * Items are untyped here and are cast to MultiItemEntity, whose item type picks both the layout
 * and the bind method.
 */
public class HouseSourceAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Every bind arrives here with the raw item and is routed by its item type.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        dispatchConvert(holder, (MultiItemEntity) object);
    }

    /**
     * Picks which count the title rows show: getNumJian when true, getNumTao when false; it is
     * changed only through setJianMode.
     */
    private boolean showJian = true;

    /**
     * Adapter position of the one open detail panel, or -1 when none is open; setNewData resets it
     * and toggleRoomExpand updates it.
     */
    private int expandedPosition = -1;
    /**
     * Panel height in pixels (80dp), set on attach and used to decide whether showing the panel
     * needs a scroll.
     */
    private int expandHeight;

    /**
     * Starts without data; types 1 to 4 map to the title, house, room tile and detail panel
     * layouts, and dispatchConvert relies on the same numbers.
     */
    public HouseSourceAdapter() {
        super(null);
        addItemType(1, R.layout.recycle_item_house_source_title);
        addItemType(2, R.layout.recycle_item_house_source);
        addItemType(3, R.layout.recycle_item_house);
        addItemType(4, R.layout.recycle_item_room_detail);
        // Child clicks fire only for views registered with addOnClickListener in bindRoom and
        // bindRoomExpand. A tile's container toggles the panel, and the panel's buttons act on its
        // room.
        setOnItemChildClickListener((adapter, view, position) -> {
            int type = getItemViewType(position);
            if (type == 3) {
                toggleRoomExpand(view, position);
            } else if (type == 4) {
                onRoomChildClick(view, position);
            }
        });
    }

    /**
     * Handles a button in the panel at position. The panel's data position points back to its room
     * tile, and the tile's fields feed the screen that is started. The view's context is cast to
     * Activity for each start call.
     */
    private void onRoomChildClick(View view, int position) {
        RoomExpandUI ui = (RoomExpandUI) getItem(position);
        assert ui != null;
        Room room = (Room) getItem(ui.getDataPosition());
        assert room != null;
        switch (view.getId()) {
            case R.id.tv_input:
                // The label comes from the nearest house row above the panel, and the room alias
                // is preferred over the room name when it is not empty.
                String housePreix = getHouseLabel(position);
                String roomName = TextUtils.isEmpty(room.getRoomNameAlias()) ? room.getRoomName() : room.getRoomNameAlias();
                InputLeaseActivity.start((Activity) view.getContext(), room.getHouseId(), housePreix + roomName);
                break;
            case R.id.tv_look_up:
                ContractDetailActivity.start((Activity) view.getContext(), room.getContractId());
                break;
            case R.id.tv_house_detail:
                // A missing house id is passed as an empty string.
                String houseId = String.valueOf(room.getHouseId() != null ? room.getHouseId() : "");
                HouseDetailActivity.start((Activity) view.getContext(), houseId);
                break;
            case R.id.tv_device:
                CommonWebViewActivity.startActivity((Activity) view.getContext(), "智能电表", room.getDeviceLink());
                break;
            case R.id.tv_chat:
                ChatHelper.getInstance().startChat(view.getContext(), room.getRenterId(), room.getRenterName());
                break;
        }
    }

    /**
     * Walks back from the given position to the first House item and returns its name plus its
     * room detail (empty when null). Returns null when no House lies at or above that position.
     */
    private String getHouseLabel(int dataPosition) {
        for (int i = dataPosition; i >= 0; i--) {
            MultiItemEntity entity = (MultiItemEntity) getItem(i);
            if (entity instanceof House) {
                House house = (House) entity;
                return house.getSubstrictName() + (house.getRoomDetail() != null ? house.getRoomDetail() : "");
            }
        }
        return null;
    }

    /**
     * Casts each item to the model class of its type; an unknown type binds nothing.
     */
    protected void dispatchConvert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (multiItemEntity.getItemType()) {
            case 1:
                bindTitle(holder, (HouseSourceTitle) multiItemEntity);
                break;
            case 2:
                bindHouse(holder, (House) multiItemEntity);
                break;
            case 3:
                bindRoom(holder, (Room) multiItemEntity);
                break;
            case 4:
                bindRoomExpand(holder, (RoomExpandUI) multiItemEntity);
                break;
            default:
                break;
        }
    }


    @Override
    public void setNewData(@Nullable List data) {
        // Positions from the old list no longer hold, so the record of the open panel is dropped
        // with it.
        super.setNewData(data);
        expandedPosition = -1;
    }


    /**
     * Opens, moves or closes the panel for the tile at position. The panel goes after the last
     * tile of the clicked tile's row of three, or after the group's last tile if that comes first.
     * Example: a house row at 5 with seven tiles at 6 to 12, and a click at 10. position0 is 5 and
     * its row ends after 11, so maxRoomPosition is 12, newDataPosition is 13 and nextPosition is
     * 12.
     */
    private void toggleRoomExpand(View view, int position) {

        // Clicking the tile that already owns the panel closes the panel.
        if (expandedPosition != -1) {
            RoomExpandUI expandUI = (RoomExpandUI) getItem(expandedPosition);
            assert expandUI != null;
            if (expandUI.getDataPosition() == position) {
                remove(expandedPosition);
                expandedPosition = -1;
                return;
            }
        }
        int nextHousePosition = position + 1;
        int preHousePosition = position - 1;
        // Walks back over tiles to the item before the group, then forward to the first item after
        // it.
        while (preHousePosition >= 0 && getItemViewType(preHousePosition) == 3) {
            preHousePosition--;
        }
        if (nextHousePosition < getItemCount()) {
            while (nextHousePosition < getItemCount() && getItemViewType(nextHousePosition) == 3) {
                nextHousePosition++;
            }
        }
        // 1-based index of the tile within its group.
        int position0 = position - preHousePosition;
        MultiItemEntity position0Item = (MultiItemEntity) getItem(preHousePosition);
        assert position0Item != null;
        int dataCount = nextHousePosition - preHousePosition - 1;
        int headerCount = 1;
        int newDataPosition = dataCount + preHousePosition + headerCount;
        // Rounds the index up to the next multiple of three, which is the end of its row, then
        // turns it back into an adapter position.
        int maxRoomPosition = ((position0 - 1) / 3 + 1) * 3 + preHousePosition + headerCount;
        int currentRoomPosition = position;

        int nextPosition = Math.min(newDataPosition, maxRoomPosition);
        // Estimated bottom edge: the tile's bottom plus 10dp, or plus 5dp when another row of
        // tiles follows the panel's slot.
        int viewBottom = view.getBottom() + CommonUtils.dp2px(view.getContext(), 10f);
        if (getItemCount() > currentRoomPosition && getItemViewType(nextPosition) == 3) {
            viewBottom = view.getBottom() + CommonUtils.dp2px(view.getContext(), 5f);
        }
        // With no panel open, a new one is inserted. If its height would pass the list's bottom,
        // the list scrolls so the panel starts expandHeight above the bottom edge; otherwise only
        // a relayout is requested. GridLayoutManager extends LinearLayoutManager, so the cast
        // holds.
        if (expandedPosition == -1) {
            LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            addData(nextPosition, new RoomExpandUI(position, position0));
            int height = getRecyclerView().getMeasuredHeight();
            if (viewBottom + expandHeight > height) {
                manager.scrollToPositionWithOffset(nextPosition, height - expandHeight);
            } else {
                refreshLayout(manager);
            }
        } else {
            // Another tile owns the panel, so the same record is moved within mData. It is
            // reported as a move plus a change, so it rebinds with the new arrow.
            RoomExpandUI ui = (RoomExpandUI) getItem(expandedPosition);
            mData.remove(expandedPosition);
            // Taking out the old panel shifts later items up by one, so a target after it drops by
            // one.
            if (expandedPosition < nextPosition) {
                nextPosition--;
            }
            mData.add(nextPosition, ui);

            int height = getRecyclerView().getMeasuredHeight();
            LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            notifyItemMoved(expandedPosition, nextPosition);
            notifyItemChanged(nextPosition);
            if (viewBottom + expandHeight > height) {
                manager.scrollToPositionWithOffset(nextPosition, height - expandHeight);
            } else {
                refreshLayout(manager);
            }

            // These fields are set after the notify calls; the rebind those calls schedule runs on
            // the next layout pass and reads the new values.
            assert ui != null;
            ui.setRoomPositionInHouse(position0);
            // The clicked tile also shifts back one position when the old panel sat before it.
            if (expandedPosition < position) {
                ui.setDataPosition(position - 1);
            } else {
                ui.setDataPosition(position);
            }
        }

        expandedPosition = nextPosition;
    }

    /**
     * Asks for a layout pass so the inserted panel is placed without scrolling.
     */
    private void refreshLayout(LinearLayoutManager manager) {
        manager.requestLayout();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Needs a GridLayoutManager: room tiles take one span and every other type takes the whole
        // row.
        expandHeight = CommonUtils.dp2px(recyclerView.getContext(), 80f);
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == 3 ? 1 : manager.getSpanCount();
            }
        });
        // Keeps up to 15 spare tile views, five rows of three, for reuse.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 3 * 5);
        int spaceVertical = CommonUtils.dp2px(recyclerView.getContext(), 10f);
        Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.default_divider_color));
        // Spaces only room tiles, by their row and column in the group of three. Outer edges of
        // the grid get the full 10dp and inner edges get half on each side, so the gap between two
        // tiles also comes to 10dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int adapterPosition = parent.getChildAdapterPosition(view);
                if (getItemViewType(adapterPosition) == 3) {
                    int preHousePosition = adapterPosition - 1;
                    //寻找房源位置
                    while (preHousePosition >= 0 && getItemViewType(preHousePosition) == 3) {
                        preHousePosition--;
                    }
                    int nextHousePosition = adapterPosition + 1;
                    if (nextHousePosition < getItemCount()) {
                        while (nextHousePosition < getItemCount() && getItemViewType(nextHousePosition) == 3) {
                            nextHousePosition++;
                        }
                    }
                    int dataCount = nextHousePosition - preHousePosition - 1;
                    // Rows in the group, rounded up: seven tiles give (6 / 3) + 1 = 3.
                    int rowCount = (dataCount - 1) / 3 + 1;

                    // 1-based index within the group; indices 1 to 3 form the first row and get
                    // the full top space.
                    int position = adapterPosition - preHousePosition;
                    int top = (int) (spaceVertical * .5f);
                    if (position < 3 + 1) {
                        top = spaceVertical;
                    }

                    int bottom = (int) (spaceVertical * .5f);
                    // Only tiles in the last row get the full bottom space.
                    if (((position - 1) / 3 + 1) == rowCount) {
                        bottom = spaceVertical;
                    }

                    int left;
                    int right;
                    // A remainder of 1 is the left column, 0 the right column and 2 the middle.
                    if (position % 3 == 1) {
                        left = (int) (spaceVertical);
                        right = (int) (spaceVertical * .5f);
                    } else if (position % 3 == 0) {
                        right = (int) (spaceVertical);
                        left = (int) (spaceVertical * .5f);
                    } else {
                        left = right = (int) (spaceVertical * .5f);
                    }

                    outRect.set(left, top, right, bottom);
                }
            }
        });
    }

    /**
     * Fills the panel for the room it records. The background arrow points at the tile's column,
     * and the buttons depend on whether the room has a contract.
     */
    private void bindRoomExpand(BaseViewHolder holder, RoomExpandUI multiItemEntity) {
        multiItemEntity.getDataPosition();

        // Column 0, 1 or 2 picks the arrow at left, middle or right.
        switch ((multiItemEntity.getRoomPositionInHouse() - 1) % 3) {
            case 0:
                holder.setImageResource(R.id.view_background, R.drawable.bg_with_arrow_left);
                break;
            case 1:
                holder.setImageResource(R.id.view_background, R.drawable.bg_with_arrow_middle);
                break;
            case 2:
                holder.setImageResource(R.id.view_background, R.drawable.bg_with_arrow_right);
                break;
        }

        Room room = (Room) getItem(multiItemEntity.getDataPosition());
        assert room != null;
        // A day count applies only above zero; null or zero hides its label and text.
        final boolean isYueQi = room.getYuQiDays() != null && room.getYuQiDays() > 0;
        final boolean isDaoQi = room.getContractEndDay() != null && room.getContractEndDay() > 0;
        final int yuQiDays = isYueQi ? room.getYuQiDays() : 0;
        final int daoQiDays = isDaoQi ? room.getContractEndDay() : 0;
        final boolean isHasZuKe = room.getHasContract() != null && room.getHasContract();
        final boolean isDevice = room.getIsDevice() != null && room.getIsDevice() == 1;
        final boolean isAgent = room.getHouseStatus() != null && room.getHouseStatus();

        holder.addOnClickListener(R.id.tv_input)
                .addOnClickListener(R.id.tv_look_up)
                .addOnClickListener(R.id.tv_house_detail)
                .addOnClickListener(R.id.tv_device)
                .addOnClickListener(R.id.tv_chat);

        TextView label1View = (TextView) holder.getView(R.id.tv_label1);
        TextView text1View = (TextView) holder.getView(R.id.tv_text1);
        TextView label2View = (TextView) holder.getView(R.id.tv_label2);
        TextView text2View = (TextView) holder.getView(R.id.tv_text2);
        TextView inputView = (TextView) holder.getView(R.id.tv_input);
        TextView lookUpView = (TextView) holder.getView(R.id.tv_look_up);
        TextView houseDetailView = (TextView) holder.getView(R.id.tv_house_detail);
        TextView deviceView = (TextView) holder.getView(R.id.tv_device);
        TextView chatView = (TextView) holder.getView(R.id.tv_chat);

        // With a contract, the contract, chat and device buttons show; without one, only the lease
        // input button shows.
        if (isHasZuKe) {//有客户
            lookUpView.setVisibility(View.VISIBLE);
            inputView.setVisibility(View.GONE);
            chatView.setVisibility(View.VISIBLE);
            deviceView.setVisibility(View.VISIBLE);
        } else {//无客户
            lookUpView.setVisibility(View.GONE);
            chatView.setVisibility(View.GONE);
            deviceView.setVisibility(View.GONE);
            inputView.setVisibility(View.VISIBLE);
        }


        if (!isYueQi) {
            label1View.setVisibility(View.GONE);
            text1View.setVisibility(View.GONE);
        } else {
            label1View.setVisibility(View.VISIBLE);
            text1View.setVisibility(View.VISIBLE);
            text1View.setText(String.format("%d天", yuQiDays));
        }

        if (!isDaoQi) {
            label2View.setVisibility(View.GONE);
            text2View.setVisibility(View.GONE);
        } else {
            label2View.setVisibility(View.VISIBLE);
            text2View.setVisibility(View.VISIBLE);
            text2View.setText(String.format("剩余%d天", daoQiDays));
        }

        // Runs after the contract branch, so the device button's visibility depends only on the
        // device flag.
        if (!isDevice) {
            deviceView.setVisibility(View.GONE);
        } else {
            deviceView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the title name followed by the count chosen by showJian.
     */
    private void bindTitle(BaseViewHolder holder, HouseSourceTitle multiItemEntity) {
        holder.setText(R.id.tv_unit_name,
                String.format("%s%s", multiItemEntity.getTitleName(), showJian ? multiItemEntity.getNumJian() : multiItemEntity.getNumTao()));
    }

    /**
     * Binds a tile with the renter, room name (alias first), amount with a currency sign, day
     * badges and a center status label. Every view is set on each bind because holders are reused.
     */
    private void bindRoom(BaseViewHolder holder, Room room) {

        final Context context = holder.itemView.getContext();
        final boolean isDevice = room.getIsDevice() != null && room.getIsDevice().equals(1);
        final boolean isMonth = room.getCharter() != null && room.getCharter();
        String roomName = room.getRoomName();
        String roomNameAlias = room.getRoomNameAlias();
        String userName = room.getRenterName() != null ? room.getRenterName() : "";
        String amount = room.getAmount() != null ? "¥" + room.getAmount() : "";

        boolean isRent = room.getHouseStatus() != null && room.getHouseStatus();
        Integer yuQiDays = room.getYuQiDays();
        Integer daiShouDays = room.getDaiShouDays();
        Integer daoQiDays = room.getContractEndDay();
        boolean hasZuKe = room.getHasContract() != null && room.getHasContract();

        // Unlike the panel, a day count of 0 applies here: any value from 0 up shows a badge.
        boolean isYueQi = yuQiDays != null && yuQiDays > -1;
        boolean isDaiShou = daiShouDays != null && daiShouDays > -1;
        boolean isAvaibleDays = isYueQi || isDaiShou;
        boolean isRemainDays = daoQiDays != null && daoQiDays > -1;

        // The center label shows only when no badge shows. A vacant room gets an icon, a rented
        // room without a contract gets no icon, and a rented room with a contract is marked
        // checked in with an icon. Any other case leaves the label null and hidden.
        String centerLabel = null;
        int centerLabelColor = 0;
        Drawable centerLabelIcon = null;
        if (!isRent) {//空置
            centerLabel = "空置";
            centerLabelColor = 0xff28adca;
            centerLabelIcon = ContextCompat.getDrawable(context, R.drawable.ic_vacancy);
        } else {//在租
            if (!hasZuKe) {
                centerLabel = "无租约信息";
                centerLabelColor = 0xff2b78f6;
            } else if (!isAvaibleDays && !isRemainDays) {
                centerLabel = "已入住";
                centerLabelColor = 0xff2b78f6;
                centerLabelIcon = ContextCompat.getDrawable(context, R.drawable.ic_check_in);
            }
        }

        // setCompoundDrawables needs bounds, so the icon takes its own size.
        if (centerLabelIcon != null) {
            centerLabelIcon.setBounds(0, 0,
                    centerLabelIcon.getIntrinsicWidth(), centerLabelIcon.getIntrinsicHeight());
        }


        // setGone shows a view when its flag is true and removes it from layout when false. Badge
        // one names overdue when that count applies and pending collection otherwise.
        holder.setText(R.id.tv_renter_name, userName)
                .setText(R.id.tv_room_name, TextUtils.isEmpty(roomNameAlias) ? roomName : roomNameAlias)
                .setText(R.id.tv_amount, amount)
                .setGone(R.id.super_button_label2, isRemainDays)
                .setGone(R.id.super_button_label1, isAvaibleDays)
                .setText(R.id.super_button_label1, isYueQi ? "逾期" : "待收")
                .setGone(R.id.tv_label_center, centerLabel != null && !isAvaibleDays && !isRemainDays)
                .setText(R.id.tv_label_center, centerLabel)
                .setTextColor(R.id.tv_label_center, centerLabelColor)
                .setBackgroundRes(R.id.fl_room_container, isRent ? R.drawable.bg_rounded_blue : R.drawable.bg_rounded_ching)
                .addOnClickListener(R.id.fl_room_container);

        // Overdue also wins over pending for the badge background.
        if (isAvaibleDays) {
            SuperButton label1 = (SuperButton) holder.getView(R.id.super_button_label1);
            if (isYueQi) {
                label1.setBackgroundResource(R.drawable.bg_button_yuqi);
            } else {
                label1.setBackgroundResource(R.drawable.bg_button_daoqi);
            }
        }

        TextView amountView = (TextView) holder.getView(R.id.tv_amount);
        setAmountGravity(isRent, amountView);

        setMonthlyPayIcon(room, amountView);

        TextView zhongjianLabelView = ((TextView) holder.getView(R.id.tv_label_center));

        // Set on every bind, null included, so a reused holder drops an old icon.
        zhongjianLabelView.setCompoundDrawables(centerLabelIcon, null, null, null);
    }

    /**
     * Vacant tiles center the amount at the bottom, and rented ones put it at the bottom right;
     * the amount view must sit in a FrameLayout.
     */
    private void setAmountGravity(boolean isRent, TextView amountView) {
        ViewGroup.LayoutParams params = amountView.getLayoutParams();
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) params;
        if (!isRent) {
            frameLayoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
        } else {
            frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }
        amountView.setLayoutParams(frameLayoutParams);
    }

    /**
     * Puts the monthly-pay icon left of the amount when the flag is true, and clears it otherwise
     * so recycled views keep no old icon.
     */
    private void setMonthlyPayIcon(Room room, TextView amountView) {
        if (room.getMonthlyPay() != null && room.getMonthlyPay()) {
            Drawable drawableRight = ContextCompat.getDrawable(amountView.getContext(), R.drawable.ic_monthly_pay);
            assert drawableRight != null;
            drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
            amountView.setCompoundDrawables(drawableRight, null, null, null);
        } else {
            amountView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Changing the mode rebinds only the title rows, since only they show the count; passing the
     * current value does nothing.
     */
    public void setJianMode(boolean showJian) {
        if (this.showJian != showJian) {
            this.showJian = showJian;
            if (getItemCount() != 0 && CommonUtils.isNotEmpty(mData)) {
                for (int i = 0, para = mData.size(); i < para; i++) {
                    MultiItemEntity entity = (MultiItemEntity) mData.get(i);
                    if (entity instanceof HouseSourceTitle) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * The hire-way text comes from the first flag equal to 1. With neither flag, the text is null
     * and the view turns invisible but keeps its space.
     */
    private void bindHouse(BaseViewHolder holder, House multiItemEntity) {
        String hireWay = null;
        if (multiItemEntity.getIsHireWay1() != null && multiItemEntity.getIsHireWay1().equals(1)) {
            hireWay = mContext.getString(R.string.the_whole);
        } else if (multiItemEntity.getIsHireWay2() != null && multiItemEntity.getIsHireWay2().equals(1)) {
            hireWay = mContext.getString(R.string.he);
        }
        boolean hireWayVisible = hireWay != null;
        String roomDetail = multiItemEntity.getRoomDetail() != null ? multiItemEntity.getRoomDetail() : "";

        // The top divider is dropped when a room tile or an open panel precedes this house row.
        int preAdapterPosition = holder.getAdapterPosition() - 1;
        boolean hideDivider = (getItemViewType(preAdapterPosition) == 3
                || getItemViewType(preAdapterPosition) == 4);

        holder.setText(R.id.tv_hire_way, hireWay)
                .setVisible(R.id.tv_hire_way, hireWayVisible)
                .setText(R.id.tv_room_detail, roomDetail)
                .setGone(R.id.view_top_divider, !hideDivider);
    }
}
