/*
 * Shows house rows grouped under title rows in a RecyclerView grid and tracks which rows the user
 * has picked. In single mode a tap records one position and reports it through
 * OnSingleChoiceListener. In multi mode a tap toggles a house position in selectedPositions, and a
 * title's select-all control toggles every eligible house up to the next title. Selection is
 * stored as adapter positions, so setNewData resets it and removeSelectedItems rebuilds the list
 * around it. Click routing and drawable sizes come from bindToRecyclerView, and
 * onAttachedToRecyclerView needs a GridLayoutManager so that houses take one span and titles take
 * the full row.
 */
package com.bradevik.house.ui.manage.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.noober.background.drawable.DrawableCreator;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseItemManageHouseVO;
import com.bradevik.house.entity.TitleItemManageHouseVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 房源管理列表适配器（支持单选/多选模式，按标题分组）
 */

public class ManageHouseAdapter
        extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item types registered with addItemType; the span lookup compares getItemViewType against
     * TYPE_HOUSE to give houses a single cell.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_HOUSE = 2;

    /**
     * 单选模式：点击即选中
     */
    public static final int MODE_SINGLE = 1;

    /**
     * 多选模式：支持全选
     */
    public static final int MODE_MULTI = 2;

    /**
     * The constructor sets exactly one of the two mode flags; any mode value other than
     * MODE_SINGLE selects multi mode, so passing 0 gives multi.
     */
    private boolean singleChoiceMode = false;
    /**
     * Last tapped position in single mode, or -1 when there is none; it is used only to refresh
     * the previous row, not to style it.
     */
    private int singleChoicePosition = -1;

    private boolean multiChoiceMode = false;

    /**
     * 多选模式被选中的 item position（仅 TYPE_HOUSE 项）
     */
    private final Set<Integer> selectedPositions = new ArraySet<>();

    /**
     * 多选模式被全选的 title position
     */
    private final Set<Integer> selectedTitlePositions = new ArraySet<>();

    // 边框圆角半径（px）
    private int cornerRadius;
    // 边框宽度（px）
    private int strokeWidth;

    /**
     * Both listeners are optional; every call site checks them for null first.
     */
    private OnSelectChangeListener selectChangeListener;
    private OnSingleChoiceListener singleChoiceListener;

    /**
     * Toast text shown when a multi-mode tap hits a house whose isCanMultiChoice() is false; it
     * stays null until setDisabledToast is called.
     */
    private String disabledToast;

    public interface OnSelectChangeListener {
        void onSelectChange();
    }

    public interface OnSingleChoiceListener {
        void onSingleChoice(int position);
    }

    /**
     * The adapter starts with no data; each item layout is registered for its type before any
     * bind.
     */
    public ManageHouseAdapter(int mode) {
        super(null);
        addItemType(TYPE_TITLE, R.layout.recyle_item_title_manage_house);
        addItemType(TYPE_HOUSE, R.layout.recycle_item_house_manage_house);
        if (mode == MODE_SINGLE) {
            singleChoiceMode = true;
        } else {
            multiChoiceMode = true;
        }
    }

    /**
     * 选中状态背景：浅蓝底 + 蓝色边框 + 圆角
     */
    private Drawable createSelectedDrawable() {
        // A new drawable is built for each bind, using cornerRadius and strokeWidth, which stay 0
        // until bindToRecyclerView has run.
        return new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(mContext, R.color.color_ddeaff))
                .setStrokeColor(ContextCompat.getColor(mContext, R.color.blue_4e8cee))
                .setStrokeWidth(strokeWidth)
                .setCornersRadius(cornerRadius)
                .build();
    }

    /**
     * 不可选状态背景
     */
    private Drawable createDisabledDrawable() {
        return new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(mContext, R.color.gray_e0e0e0))
                .setStrokeWidth(strokeWidth)
                .setStrokeColor(ContextCompat.getColor(mContext, R.color.grey_cccccc))
                .setCornersRadius(cornerRadius)
                .build();
    }

    /**
     * 正常未选中状态背景
     */
    private Drawable createUnselectedDrawable() {
        return new DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setStrokeWidth(strokeWidth)
                .setStrokeColor(ContextCompat.getColor(mContext, R.color.grey_cccccc))
                .setCornersRadius(cornerRadius)
                .build();
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // The parent call runs first. The child-click listener set below is the only one this
        // class installs to route tvRoomInfo and tvSelectAll taps into onItemChildClick.
        super.bindToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        // Corner radius of 3dp and stroke width of 1dp are converted to pixels once, against this
        // RecyclerView's context.
        cornerRadius = AppUtils.dp2px(mContext, 3f);
        strokeWidth = AppUtils.dp2px(mContext, 1f);
        setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Rows of any other entity type are left exactly as inflated.
        if (item instanceof HouseItemManageHouseVO) {
            bindHouseItem(helper, (HouseItemManageHouseVO) item);
        } else if (item instanceof TitleItemManageHouseVO) {
            bindTitleItem(helper, (TitleItemManageHouseVO) item);
        }
    }

    private void bindHouseItem(BaseViewHolder helper, HouseItemManageHouseVO item) {
        TextView tvRoomInfo = helper.getView(R.id.tvRoomInfo);

        // Single mode ignores singleChoicePosition here, so every house row is drawn unselected
        // with the corner badge hidden.
        if (singleChoiceMode) {
            // 单选模式：统一正常状态
            ViewCompat.setBackground(helper.itemView, createUnselectedDrawable());
            tvRoomInfo.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
            helper.setGone(R.id.ivCorner, false);
        } else {
            // 多选模式
            boolean isDisabled = "1".equals(item.getIsApplyCancelMarketPromotion());
            boolean isRestricted = !item.isCanMultiChoice();

            // The disabled style wins over the selected style: a position still in
            // selectedPositions is drawn disabled if its house has become restricted.
            if (isDisabled || isRestricted) {
                // 不可选，或正在取消市场推广
                ViewCompat.setBackground(helper.itemView, createDisabledDrawable());
                tvRoomInfo.setTextColor(ContextCompat.getColor(mContext, R.color.gray_666666));
                helper.setGone(R.id.ivCorner, false);
            } else if (selectedPositions.contains(helper.getAdapterPosition())) {
                // 选中状态
                ViewCompat.setBackground(helper.itemView, createSelectedDrawable());
                tvRoomInfo.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4e8cee));
                helper.setGone(R.id.ivCorner, true);
            } else {
                // 正常未选中
                ViewCompat.setBackground(helper.itemView, createUnselectedDrawable());
                tvRoomInfo.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
                helper.setGone(R.id.ivCorner, false);
            }
        }

        // For example, address "A" with showRoomName true, an empty alias, house name "3" and rent
        // "1200.00" yields "A\n房间3\n¥1200"; with alias "B" the middle line is "B" instead.
        String houseAddress = item.getHouseAddress();
        if (item.isShowRoomName()) {
            if (TextUtils.isEmpty(item.getHouseNameAlias())) {
                houseAddress = String.format("%s\n房间%s", houseAddress, item.getHouseName());
            } else {
                houseAddress = String.format("%s\n%s", houseAddress, item.getHouseNameAlias());
            }
        }

        String houseInfo = houseAddress;
        if (!TextUtils.isEmpty(item.getHouseRent())) {
            // replace strips every ".00", so "1200.00" becomes "1200" while "1200.50" is
            // unchanged.
            houseInfo = String.format("%s\n¥%s", houseAddress, item.getHouseRent().replace(".00", ""));
        }
        // The plain address string, not the combined text, is what is handed to select() before
        // textSize(12).
        RichTextHelper.from(mContext, houseInfo)
                .select(item.getHouseAddress())
                .textSize(12)
                .into(tvRoomInfo);

        // Registers tvRoomInfo as a child-click source; without this, taps on the row text never
        // reach onItemChildClick.
        helper.addOnClickListener(R.id.tvRoomInfo);
    }

    private void bindTitleItem(BaseViewHolder helper, TitleItemManageHouseVO item) {
        // setGone with multiChoiceMode as the visible flag shows select-all only in multi mode,
        // but its click is registered in both modes.
        helper.setText(R.id.tvTitleName, item.getTitleName())
                .setGone(R.id.tvSelectAll, multiChoiceMode)
                .addOnClickListener(R.id.tvSelectAll);

        // 全选状态图标
        TextView tvSelectAll = helper.getView(R.id.tvSelectAll);
        // The icon comes from whether this title's adapter position is in selectedTitlePositions.
        tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                selectedTitlePositions.contains(helper.getAdapterPosition())
                        ? R.drawable.ic_public_stall_true
                        : R.drawable.ic_public_stall_false,
                0, 0, 0);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvRoomInfo) {
            // Only house rows react to tvRoomInfo taps; any other entity at that position is
            // ignored.
            MultiItemEntity multiItemEntity = getItem(position);
            if (!(multiItemEntity instanceof HouseItemManageHouseVO)) {
                return;
            }
            HouseItemManageHouseVO item = (HouseItemManageHouseVO) multiItemEntity;
            if (singleChoiceMode) {
                selectSingle(position);
            } else {
                toggleHouseSelection(position, item);
            }
        } else if (view.getId() == R.id.tvSelectAll) {
            // tvSelectAll taps are handled in either mode, even though the control is visible only
            // in multi mode.
            toggleTitleSelection(position);
        }
    }

    private void selectSingle(int position) {
        // The previous row is refreshed before the new one; tapping the same row twice refreshes
        // it twice and still notifies the listener.
        int last = singleChoicePosition;
        singleChoicePosition = position;
        if (last >= 0) {
            notifyItemChanged(last, true);
        }
        notifyItemChanged(position, true);
        if (singleChoiceListener != null) {
            singleChoiceListener.onSingleChoice(position);
        }
    }

    private void toggleHouseSelection(int position, HouseItemManageHouseVO item) {
        // Both guards repeat the eligibility rules bindHouseItem uses for the disabled style, so a
        // row drawn disabled never toggles.
        if (multiChoiceMode && !item.isCanMultiChoice()) {
            AppUtils.showToastMessage(disabledToast);
            return;
        }
        if (multiChoiceMode && "1".equals(item.getIsApplyCancelMarketPromotion())) {
            AppUtils.showToastMessage("该房源正在取消市场推广中");
            return;
        }
        // Present positions are removed and absent ones added; the group's select-all state is not
        // updated here.
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        notifyItemChanged(position, true);
        if (selectChangeListener != null) {
            selectChangeListener.onSelectChange();
        }
    }

    private void toggleTitleSelection(int position) {
        // A title at the last index has no rows after it, so tapping it does nothing and fires no
        // listener.
        int nextPosition = position + 1;
        if (nextPosition >= getItemCount()) {
            return;
        }
        if (!selectedTitlePositions.contains(position)) {
            selectRange(position);
        } else {
            deselectRange(position);
        }
        if (selectChangeListener != null) {
            selectChangeListener.onSelectChange();
        }
    }

    private void selectRange(int position) {
        // Walks forward from the row after the title and stops at the next title or any non-house
        // entity; a title at 4 with houses at 5 to 7 and another title at 8 visits 5, 6 and 7.
        for (int i = position + 1; i < getItemCount(); i++) {
            MultiItemEntity multiItemEntity = getItem(i);
            if (multiItemEntity instanceof TitleItemManageHouseVO) {
                break;
            } else if (multiItemEntity instanceof HouseItemManageHouseVO) {
                HouseItemManageHouseVO item = (HouseItemManageHouseVO) multiItemEntity;
                // Only houses passing both eligibility checks are added, but the title is marked
                // selected even if none of its houses qualified.
                if (item.isCanMultiChoice() && !"1".equals(item.getIsApplyCancelMarketPromotion())) {
                    selectedPositions.add(i);
                    notifyItemChanged(i, true);
                }
            } else {
                break;
            }
        }
        selectedTitlePositions.add(position);
        notifyItemChanged(position, true);
    }

    private void deselectRange(int position) {
        for (int i = position + 1; i < getItemCount(); i++) {
            MultiItemEntity multiItemEntity = getItem(i);
            if (multiItemEntity instanceof TitleItemManageHouseVO) {
                break;
            } else if (multiItemEntity instanceof HouseItemManageHouseVO) {
                HouseItemManageHouseVO item = (HouseItemManageHouseVO) multiItemEntity;
                // Deselection checks only isCanMultiChoice, so a house with the promotion flag set
                // is still removed from the set.
                if (item.isCanMultiChoice()) {
                    selectedPositions.remove(i);
                    notifyItemChanged(i, true);
                }
            } else {
                break;
            }
        }
        selectedTitlePositions.remove(position);
        notifyItemChanged(position, true);
    }

    public Map<Integer, HouseItemManageHouseVO> getSelectedHouses() {
        // Keys are adapter positions as of the last list change. The cast holds because only house
        // positions ever enter selectedPositions, through tap, selectRange or selectAll.
        Map<Integer, HouseItemManageHouseVO> map = new ArrayMap<>();
        Iterator<Integer> iterator = selectedPositions.iterator();
        while (iterator.hasNext()) {
            Integer position = iterator.next();
            map.put(position, (HouseItemManageHouseVO) getItem(position));
        }
        return map;
    }

    public void removeSelectedItems() {
        if (selectedPositions.isEmpty()) {
            return;
        }
        synchronized (selectedPositions) {
            // 从后往前删除选中项
            List<Integer> toRemove = new ArrayList<>(selectedPositions);
            Collections.sort(toRemove);

            for (int i = toRemove.size() - 1; i >= 0; i--) {
                int pos = toRemove.get(i);
                // Runs before remove, so its scan starts just after the house being deleted and
                // shifts the relativePosition of the later houses in the same group.
                adjustRelativePositions(pos);
                remove(pos);
            }
            selectedPositions.clear();

            List<Integer> selectedTitles = new ArrayList<>(selectedTitlePositions);
            // Title selection is cleared and the stored title indices are refreshed, so their
            // icons show as unselected.
            selectedTitlePositions.clear();
            for (Integer position : selectedTitles) {
                notifyItemChanged(position, true);
            }
        }

        // 清理空标题
        if (mData.isEmpty()) {
            if (selectChangeListener != null) {
                selectChangeListener.onSelectChange();
            }
            return;
        }
        List<Integer> emptyTitles = new ArrayList<>();
        // A title directly followed by another title has lost all its houses. The scan only
        // compares pairs, so a title at the final index is not collected here.
        for (int i = 0; i < mData.size() - 1; i++) {
            MultiItemEntity current = getItem(i);
            MultiItemEntity next = getItem(i + 1);
            if (current instanceof TitleItemManageHouseVO && next instanceof TitleItemManageHouseVO) {
                emptyTitles.add(i);
            }
        }
        // Removed from the highest index down for the same reason as above;
        // adjustRelativePositions on a title returns at once because the next row is also a title.
        for (int i = emptyTitles.size() - 1; i >= 0; i--) {
            int pos = emptyTitles.get(i);
            adjustRelativePositions(pos);
            remove(pos);
        }
        // If one row is left, such as a single title whose houses were all removed, it is removed
        // too, which empties the list.
        if (mData.size() == 1) {
            remove(0);
        }
        if (selectChangeListener != null) {
            selectChangeListener.onSelectChange();
        }
    }

    /**
     * Decrements relativePosition of each house after the given index, up to the next title. For
     * example, houses at 3, 4 and 5 holding 0, 1 and 2 become 0, 0 and 1 when 3 is about to be
     * removed.
     */
    private void adjustRelativePositions(int groupTitlePosition) {
        if (groupTitlePosition + 1 >= mData.size()) {
            return;
        }
        for (int i = groupTitlePosition + 1; i < mData.size(); i++) {
            MultiItemEntity multiItemEntity = getItem(i);
            if (multiItemEntity instanceof TitleItemManageHouseVO) {
                return;
            } else if (multiItemEntity instanceof HouseItemManageHouseVO) {
                HouseItemManageHouseVO item = (HouseItemManageHouseVO) multiItemEntity;
                item.setRelativePosition(item.getRelativePosition() - 1);
            }
        }
    }

    public void selectAll() {
        if (mData.isEmpty()) {
            return;
        }
        // Adds every house and title position without the eligibility checks used by selectRange,
        // and does not call selectChangeListener.
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity item = mData.get(i);
            if (item instanceof HouseItemManageHouseVO) {
                selectedPositions.add(i);
            } else if (item instanceof TitleItemManageHouseVO) {
                selectedTitlePositions.add(i);
            }
        }
        for (int i = 0; i < mData.size(); i++) {
            notifyItemChanged(i, true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Needs a GridLayoutManager already set on the RecyclerView; any other manager fails the
        // cast.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                // Houses take one span, while titles and any other type take the full span count,
                // so each title starts a new row.
                return type == TYPE_HOUSE ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    public void setOnSingleChoiceListener(OnSingleChoiceListener listener) {
        this.singleChoiceListener = listener;
    }

    public void setDisabledToast(String disabledToast) {
        this.disabledToast = disabledToast;
    }

    /**
     * Clears both multi-mode sets, refreshes every row and notifies the listener;
     * singleChoicePosition is left unchanged.
     */
    public void clearSelection() {
        selectedPositions.clear();
        selectedTitlePositions.clear();
        for (int i = 0; i < mData.size(); i++) {
            notifyItemChanged(i, true);
        }
        if (selectChangeListener != null) {
            selectChangeListener.onSelectChange();
        }
    }

    @Override
    public void setNewData(@Nullable List<MultiItemEntity> data) {
        // Selection is reset before the parent swaps the data, so the new rows bind with empty
        // sets instead of positions from the old list.
        singleChoicePosition = -1;
        selectedPositions.clear();
        selectedTitlePositions.clear();
        super.setNewData(data);
        // The listener runs after the new data is in place, so it sees the cleared selection.
        if (selectChangeListener != null) {
            selectChangeListener.onSelectChange();
        }
    }
}
