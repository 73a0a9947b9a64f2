/*
 * Lists rows of two kinds without vertical scrolling: SimpleItem rows with left text, right text
 * and an optional icon, and TitleItem rows with a single heading. The inner adapter maps each
 * item's getItemType to a layout and fills it. Taps on the left text, the right text or the whole
 * simple row all go to one OnItemClickListener with the tapped view and its position, so callers
 * tell them apart by comparing view.getId() with VIEW_LEFT, VIEW_RIGHT and VIEW_SIMPLE_ITEM. Data
 * goes in through setNewData or addData and is read back through getData or getItem.
 */
package com.bradevik.landlord.widget;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.landlord.R;

import java.util.List;

/**
 * Package: com.bradevik.landlord.widget <br/>
 * ClassName: {@link ItemsView} <br/>
 * Description: 简单列表 <br/>
 */
public class ItemsView extends RecyclerView {
    private ItemViewAdapter adapter;
    /**
     * 标题Item
     */
    private static final int ITEM_TITLE = 0x22;
    /**
     * 简单的Item
     */
    private static final int ITEM_SIMPLE = 0x11;
    /**
     * 左侧View的id
     */
    public static final int VIEW_LEFT = R.id.tv_left;
    /**
     * View ids a click listener may receive: VIEW_RIGHT for the right text and VIEW_SIMPLE_ITEM
     * for the container of the whole simple row. VIEW_TITLE is only filled with text and gets no
     * click listener.
     */
    public static final int VIEW_RIGHT = R.id.tv_right;
    public static final int VIEW_SIMPLE_ITEM = R.id.fl_container;
    public static final int VIEW_TITLE = R.id.tv_title;
    /**
     * Receives child clicks from simple rows; while it is null, those taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ItemsView(Context context) {
        super(context);
        init();
    }

    public ItemsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Vertical scrolling is turned off, so the list never scrolls its own rows.
        setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new ItemViewAdapter();
        // bindToRecyclerView sets this adapter on the view; the adapter starts with no data
        // because null is passed to its constructor.
        adapter.bindToRecyclerView(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the adapter position reported by the library for the tapped row.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public ItemViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setNewData(List<MultiItemEntity> newData) {
        adapter.setNewData(newData);
    }

    public void addData(List<MultiItemEntity> data) {
        adapter.addData(data);
    }

    public List<MultiItemEntity> getData() {
        return adapter.getData();
    }

    /**
     * Returns null when position is not below the item count. The cast to T is unchecked, so a
     * wrong target type only fails with a ClassCastException at the caller's assignment.
     */
    public <T> T getItem(int position) {
        return adapter.getItemCount() > position ? (T) adapter.getData().get(position) : null;
    }

    /**
     * Multi-type adapter that maps ITEM_SIMPLE to recycle_item_simple and ITEM_TITLE to
     * recycle_item_simple_title and fills each row according to its type in convert.
     */
    private class ItemViewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        ItemViewAdapter() {
            super(null);
            addItemType(ITEM_SIMPLE, R.layout.recycle_item_simple);
            addItemType(ITEM_TITLE, R.layout.recycle_item_simple_title);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Each item is cast to the class that matches its type code, so an item reporting
            // ITEM_SIMPLE must be a SimpleItem and one reporting ITEM_TITLE must be a TitleItem.
            switch (item.getItemType()) {
                case ITEM_SIMPLE:
                    setSimpleItemData(helper, (SimpleItem) item);
                    break;
                case ITEM_TITLE:
                    setTitleItemData(helper, (TitleItem) item);
                default:
                    break;
            }
        }

        private void setTitleItemData(BaseViewHolder helper, TitleItem item) {
            helper.setText(VIEW_TITLE, item.getTitleName());
        }

        private void setSimpleItemData(BaseViewHolder helper, SimpleItem item) {
            helper.setText(VIEW_LEFT, item.getLeft())
                    .setText(VIEW_RIGHT, item.getRight())
                    .addOnClickListener(VIEW_LEFT)
                    .addOnClickListener(VIEW_RIGHT)
                    .addOnClickListener(VIEW_SIMPLE_ITEM);
            // The icon goes in the end (right) slot of the left text. Setting all zeros when there
            // is no icon clears any drawable left over from a recycled row.
            TextView tvLeft = helper.getView(VIEW_LEFT);
            if (item.getLeftIcon() != 0) {
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getLeftIcon(), 0);
            } else {
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    /**
     * Data for a simple row: left and right text plus an optional drawable resource id, where 0
     * means no icon, which is the value left by the two-argument and empty constructors.
     */
    public static final class SimpleItem implements MultiItemEntity {
        private String left;
        private String right;
        @DrawableRes
        private int leftIcon;

        public SimpleItem(String left, String right) {
            this.left = left;
            this.right = right;
        }

        public SimpleItem(String left, String right, @DrawableRes int leftIcon) {
            this.left = left;
            this.right = right;
            this.leftIcon = leftIcon;
        }

        public SimpleItem() {
        }

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public int getLeftIcon() {
            return leftIcon;
        }

        public void setLeftIcon(int leftIcon) {
            this.leftIcon = leftIcon;
        }

        @Override
        public int getItemType() {
            return ITEM_SIMPLE;
        }
    }

    /**
     * Data for a heading row; only its title text is shown.
     */
    public static final class TitleItem implements MultiItemEntity {
        private String titleName;

        public TitleItem(String titleName) {
            this.titleName = titleName;
        }

        public TitleItem() {
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        @Override
        public int getItemType() {
            return ITEM_TITLE;
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
