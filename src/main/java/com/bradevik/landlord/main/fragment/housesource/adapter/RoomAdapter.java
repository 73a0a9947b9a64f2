/*
 * Binds a mixed list for a RecyclerView: items of type 3 are cast to Room and drawn as room cards,
 * items of type 4 are cast to RoomExpandUI and passed to convertRoomExpand, and other types bind
 * nothing. convertRoom turns nullable Room fields into display values and picks at most one centre
 * status label and up to two corner labels. It then hands amount placement and the monthly-pay
 * icon to two helpers that both write to the same tv_amount view. The nested RoomItemDecoration
 * spaces the cards as a three-per-row grid with doubled outer margins.
 */
package com.bradevik.landlord.main.fragment.housesource.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.Room;
import com.bradevik.landlord.entity.RoomExpandUI;

/**
 * 物业房间列表适配器
 */

public class RoomAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Starts with a null list, so data is supplied later; type 3 inflates the house card layout
     * and type 4 the room detail layout.
     */
    public RoomAdapter() {
        super(null);
        addItemType(3, R.layout.recycle_item_house);
        addItemType(4, R.layout.recycle_item_room_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        convertEntity(helper, item);
    }

    /**
     * The casts assume every type 3 item is a Room and every type 4 item a RoomExpandUI; any other
     * pairing throws ClassCastException.
     */
    protected void convertEntity(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 3:
                convertRoom(holder, (Room) item);
                break;
            case 4:
                convertRoomExpand(holder, (RoomExpandUI) item);
                break;
            default:
                break;
        }
    }

    /**
     * Overridden with an empty body and no super call, so nothing runs when the adapter is
     * attached.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    private void convertRoom(BaseViewHolder holder, Room entity) {
        Context context = holder.itemView.getContext();
        boolean isDevice = entity.getIsDevice() != null && entity.getIsDevice().equals(1);
        boolean isCharter = entity.getCharter() != null && entity.getCharter();
        // Null or empty room names show the placeholder text, while a null renter or amount
        // becomes an empty string.
        String roomName = !TextUtils.isEmpty(entity.getRoomName()) ? entity.getRoomName() : "无房间名";
        String renterName = entity.getRenterName() != null ? entity.getRenterName() : "";
        String amount = entity.getAmount() != null ? "¥" + entity.getAmount() : "";
        // A null status is treated as vacant.
        boolean houseStatus = entity.getHouseStatus() != null ? entity.getHouseStatus() : false;
        Integer yuQiDays = entity.getYuQiDays();
        Integer daiShouDays = entity.getDaiShouDays();
        Integer contractEndDay = entity.getContractEndDay();

        boolean hasContract = entity.getHasContract() != null && entity.getHasContract();
        // The day counts use null or a negative value for "absent"; zero still counts, so yuQiDays
        // = 0 shows the first label.
        boolean hasYuQi = yuQiDays != null && yuQiDays > -1;
        boolean hasDaiShou = daiShouDays != null && daiShouDays > -1;
        boolean hasLabel1 = hasYuQi || hasDaiShou; // 是否有第1个标签
        boolean hasLabel2 = contractEndDay != null && contractEndDay > -1;

        //设置中标签显示
        String centerLabel = null;
        int centerLabelTextColor = 0;
        Drawable centerLabelDrawable = null;

        // Only the first matching case sets a label: vacant comes first, then occupied without a
        // contract, then occupied with no corner label. For example, an occupied room with a
        // contract and contractEndDay = 5 leaves centerLabel null, so tv_label_center is hidden
        // below.
        if (!houseStatus) {
            centerLabel = "空置";
            centerLabelTextColor = 0xFF04B4BF;
            centerLabelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_vacancy);

        } else if (!hasContract) {
            centerLabel = "无租约信息";
            centerLabelTextColor = 0xFF2B78F6;

        } else if (!hasLabel1 && !hasLabel2) {
            centerLabel = "已入住";
            centerLabelTextColor = 0xFF2B78F6;
            centerLabelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_in);
        }

        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size; without this the icon would have empty bounds and not show.
        if (centerLabelDrawable != null) {
            centerLabelDrawable.setBounds(0, 0, centerLabelDrawable.getIntrinsicWidth(), centerLabelDrawable.getIntrinsicHeight());
        }

        // BaseViewHolder.setGone shows the view when the flag is true and sets it GONE otherwise.
        // Clicks on fl_container are reported through the adapter's child-click listener.
        holder.setText(R.id.tv_renter_name, renterName)//租客名称
                .setText(R.id.tv_room_name, roomName) //房间名称
                .setText(R.id.tv_amount, amount) // 金额
                .setGone(R.id.super_button_label2, hasLabel2) // 是否有第2个标签
                .setGone(R.id.super_button_label1, hasLabel1) // 是否有第1个标签
                .setText(R.id.super_button_label1, hasYuQi ? "逾期" : "到期") // 第1个标签显示文字
                .setGone(R.id.tv_label_center, centerLabel != null) // 中间标签
                .setText(R.id.tv_label_center, centerLabel)
                .setTextColor(R.id.tv_label_center, centerLabelTextColor)
                .setBackgroundRes(R.id.fl_container, houseStatus ? R.drawable.bg_rounded_blue : R.drawable.bg_rounded_ching)
                .addOnClickListener(R.id.fl_container);

        // Overdue takes precedence: if both counts are present the label reads 逾期 on red, and only
        // a pending-collection count alone gives 到期 on blue.
        if (hasLabel1) {
            SuperButton superButton1 = holder.getView(R.id.super_button_label1);
            if (hasYuQi) {
                superButton1.setShapeSolidColor(0xFFF16060);
            } else {
                superButton1.setShapeSolidColor(0xFF4C5BF4);
            }
        }

        //处理租金的显示标记位置
        TextView tvAmount = holder.getView(R.id.tv_amount);
        // Vacant rooms centre the amount at the bottom; rented rooms push it to the bottom-right.
        setAmountGravity(houseStatus, tvAmount);

        //处理月付的标签
        setMonthlyPayIcon(entity, tvAmount);

        TextView tvLabelCenter = holder.getView(R.id.tv_label_center);
        // Passing a null drawable clears any icon left over from the row this holder showed
        // before.
        tvLabelCenter.setCompoundDrawables(centerLabelDrawable, null, null, null);
    }

    /**
     * The cast assumes tv_amount's layout params are FrameLayout params; setLayoutParams is called
     * again so the changed gravity triggers a new layout.
     */
    private void setAmountGravity(boolean isRent, TextView tvAmount) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvAmount.getLayoutParams();
        if (!isRent) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }
        tvAmount.setLayoutParams(params);
    }

    /**
     * A null or false monthly flag clears the left drawable, so a reused holder drops the icon;
     * otherwise the icon is sized to its intrinsic bounds for the same reason as the centre label.
     */
    private void setMonthlyPayIcon(Room entity, TextView tvAmount) {
        if (entity.getMonthlyPay() == null || !entity.getMonthlyPay()) {
            tvAmount.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(tvAmount.getContext(), R.drawable.ic_monthly_pay);
            assert drawable != null;
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvAmount.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void convertRoomExpand(BaseViewHolder holder, RoomExpandUI entity) {

    }


    /**
     * Rows and columns come from the adapter position alone, taking three items per row; spacing
     * is in pixels.
     */
    public static class RoomItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public RoomItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // parent.getAdapter() must be non-null here. For a view being removed, position can be
            // NO_POSITION (-1); then -1 % 3 is -1, so left and right fall to 0 and the top is
            // doubled.
            int itemCount = parent.getAdapter().getItemCount();
            int position = parent.getChildAdapterPosition(view);

            int top = spacing;
            int bottom = spacing;

            //第一行时，顶部间距加倍
            if (position < 3) {
                top = spacing * 2;
            }
            // Integer division finds the first index of the last row. With itemCount 7, (7 - 1) /
            // 3 * 3 = 6, so only position 6 gets a doubled bottom; with itemCount 6 the result is
            // 3, which covers positions 3 to 5.
            if (itemCount > 0 && position >= (itemCount - 1) / 3 * 3) {
                //最后一行，底部间距加倍
                bottom = spacing * 2;
            }

            int left, right;
            // Neighbouring cards each add spacing, so inner gaps total twice the spacing, matching
            // the doubled outer edges. With spacing 8, column 0 gets left 16 and right 8, column 1
            // gets 8 and 8, and column 2 gets 8 and 16.
            switch (position % 3) {
                case 0:
                    left = spacing * 2;
                    right = spacing;
                    break;
                case 1:
                    left = spacing;
                    right = spacing;
                    break;
                case 2:
                    left = spacing;
                    right = spacing * 2;
                    break;
                default:
                    left = 0;
                    right = 0;
                    break;
            }

            outRect.set(left, top, right, bottom);
        }
    }


}
