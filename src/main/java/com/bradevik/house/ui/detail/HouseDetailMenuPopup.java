/*
 * Shows a popup menu of strings in a RecyclerView and passes each tap to a listener with its
 * position and text. Items and greyed entries are set on an adapter that is created with the
 * popup. initViews binds that adapter to the recycler found by ButterKnife and adds a divider
 * decoration. Greyed items change only the text color; taps on them are still dispatched.
 */
package com.bradevik.house.ui.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.house.R;

import java.util.List;
import java.util.Set;

/**
 * 房源详情页菜单弹框
 */
public class HouseDetailMenuPopup extends BasePopup<HouseDetailMenuPopup> {

    /**
     * Assigned by ButterKnife.bind in initViews, so it is null before that call.
     */
    public RecyclerView menuRecycler;
    /**
     * Created with the popup, so setItems and addGreyedItems can fill it before the views are
     * bound.
     */
    private final MenuItemAdapter menuAdapter = new MenuItemAdapter();
    private OnItemClickListener itemClickListener;

    @Override
    public void initAttributes() {
        setContentView(R.layout.popup_house_detail_menu);
        setFocusAndOutsideEnable(true);
    }

    @Override
    public void initViews(View view, HouseDetailMenuPopup popup) {
        // Must come before any use of menuRecycler, which is filled by this call.
        ButterKnife.bind(this, view);

        menuAdapter.bindToRecyclerView(menuRecycler);
        menuAdapter.setOnItemClickListener(
                (adapter, view1, position) -> dispatchItemClick(adapter, view1, position));

        // Each divider is 1dp high and inset 5dp from both sides. At a density of 2 on a
        // 300px-wide list, a line spans x 10 to 290 and is 2px tall.
        int lineHeight = AppUtils.dpToPx(context, 1.f);
        int lineMargin = AppUtils.dpToPx(context, 5.f);
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(ContextCompat.getColor(context, R.color.e4e6f0));
        // Draws a divider below every item except the last one
        menuRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int itemCount = parent.getAdapter().getItemCount();
                if (itemCount <= 1) {
                    return;
                }
                // The loop stops one short of the child count, so the last attached child gets no
                // line. An adapter with one or zero items draws nothing.
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View itemView = parent.getChildAt(i);
                    c.drawRect(lineMargin, itemView.getBottom(),
                            parent.getWidth() - lineMargin, itemView.getBottom() + lineHeight, linePaint);
                }
            }
        });
    }

    public HouseDetailMenuPopup addGreyedItems(Set<String> greyedItems) {
        // Greyed entries accumulate across calls; nothing here removes one.
        for (String item : greyedItems) {
            menuAdapter.addGreyedItem(item);
        }
        return this;
    }

    public HouseDetailMenuPopup setItems(List<String> items) {
        // Replaces the whole list, while keeping the greyed set as it is.
        menuAdapter.setNewData(items);
        return this;
    }

    public HouseDetailMenuPopup setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    private void dispatchItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            // The text is taken from the adapter at the clicked position, so the listener gets the
            // item as it is currently shown.
            String item = menuAdapter.getItem(position);
            itemClickListener.onItemClick(this, position, item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HouseDetailMenuPopup popup, int position, String item);
    }

    public static final class MenuItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Matched by string equality, so every row with the same text is greyed.
         */
        private final Set<String> greyedItems = new ArraySet<>();

        public MenuItemAdapter() {
            super(R.layout.recycle_item_house_detail_popup);
        }

        public void addGreyedItem(String item) {
            greyedItems.add(item);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvMenu, item);
            View itemView = helper.itemView;
            Context context = itemView.getContext();
            // Both branches set a color, so a recycled row that was grey before gets the normal
            // color back.
            if (greyedItems.contains(item)) {
                helper.setTextColor(R.id.tvMenu, ContextCompat.getColor(context, R.color.gray_999999));
            } else {
                helper.setTextColor(R.id.tvMenu, ContextCompat.getColor(context, R.color.black_333333));
            }
        }
    }
}
