/*
 * Builds the popup page for choosing bill items as a filter, shown as a three-column grid of
 * section titles with item chips beneath each one. init binds the views, reads bill_items.json
 * from assets into BillItemTitle objects and builds BillItemsAdapter from them. The adapter
 * expands every title and pre-checks each item whose id is in selectedIds. Check state lives on
 * the entities, and each title's all-select flag is kept in step with its items by the adapter.
 * The confirm button passes the checked items to BillListPopupManagerAdapter, and the no-limit
 * button clears them.
 */
package com.bradevik.bill.ui.list.provider;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.StreamUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;
import com.bradevik.bill.entity.BillItemContent;
import com.bradevik.bill.entity.BillItemTitle;
import com.bradevik.bill.ui.list.adapter.BillListPopupManagerAdapter;
import com.yanzhenjie.album.Action;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BillItemsProvider implements BaseProvider {

    /**
     * convert and getSpanSize switch on these, so BillItemTitle rows must report TYPE_TITLE and
     * BillItemContent rows TYPE_CONTENT.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;

    public RecyclerView recyclerView;
    public BltTextView noLimitButton;
    public BltTextView confirmButton;

    private View contentView;
    private BillItemsAdapter itemAdapter;
    private BillListPopupManagerAdapter popupManagerAdapter;
    /**
     * Previously chosen item ids as strings, compared against String.valueOf of each item's id
     * when the adapter is built.
     */
    private List<String> selectedIds;

    public BillItemsProvider(BillListPopupManagerAdapter popupManagerAdapter) {
        this.popupManagerAdapter = popupManagerAdapter;
    }

    @SuppressLint("CheckResult")
    private void loadItems(Action<List<MultiItemEntity>> action) {
        // No scheduler is set, so the asset read and the callback both run synchronously on the
        // calling thread during init; setSelectedIds must therefore be called before init.
        Single.create((SingleOnSubscribe<List<MultiItemEntity>>) emitter -> readItemsFromAssets(emitter)).subscribe(multiItemEntities -> action.onAction(multiItemEntities));
    }

    private void readItemsFromAssets(SingleEmitter emitter) throws Exception {
        List<BillItemTitle> billItemTitles = null;
        try {
            InputStream inputStream = contentView.getContext().getResources().getAssets().open("bill_items.json");
            String json = StreamUtils.readToString(inputStream);
            billItemTitles = GsonUtil.getGson().fromJson(json, new BillItemTitleListToken(BillItemsProvider.this).getType());
        } catch (IOException e) {
            // An IOException is printed and swallowed here rather than passed to the emitter as an
            // error.
            e.printStackTrace();
        }
        emitter.onSuccess(billItemTitles);
    }

    private void setupAdapter(List<MultiItemEntity> items) {
        // Nothing is built while the list view is not bound.
        if (recyclerView == null) {
            return;
        }
        itemAdapter = new BillItemsAdapter(items);
        itemAdapter.bindToRecyclerView(recyclerView);
        // Expanding places each title's items directly after it, so the loop below walks the
        // flattened rows.
        itemAdapter.expandAll();
        if (AppUtils.isCollectionNotEmpty(selectedIds)) {
            for (int index = 0; index < itemAdapter.getData().size(); index++) {
                MultiItemEntity item = itemAdapter.getData().get(index);
                if (item instanceof BillItemContent) {
                    BillItemContent content = (BillItemContent) item;
                    // Example: selectedIds ["12"] checks the item whose getBillItemId() is 12, and
                    // the TYPE_CONTENT payload refreshes just that row.
                    if (selectedIds.contains(String.valueOf(content.getBillItemId()))) {
                        content.setChecked(true);
                        itemAdapter.notifyItemChanged(index, TYPE_CONTENT);
                    }
                }
            }
        }
    }

    public void onViewClicked(View view) {
        // No-limit clears every check before clearBillItemFilter, so the adapter reports no selection.
        if (view.getId() == R.id.blt_tv_no_limit) {
            itemAdapter.clearAllSelections();
            popupManagerAdapter.clearBillItemFilter();
            popupManagerAdapter.dismiss();
        } else if (view.getId() == R.id.blt_tv_confirm) {
            //将已经选择的项写入popupManagerAdapter
            List<BillItemContent> contents = itemAdapter.getCheckedContents();
            // An empty selection keeps the popup open and shows a toast instead.
            if (AppUtils.isCollectionNotEmpty(contents)) {
                popupManagerAdapter.setBillItems(contents);
                popupManagerAdapter.dismiss();
            } else {
                AppUtils.showToastMessage("您好像什么都没选哦");
            }
        }
    }

    /**
     * 设置已经选中的租单项
     *
     * @param selectedIds 已经选中的租单项
     */
    public void setSelectedIds(List<String> selectedIds) {
        // Only stored here; it takes effect when setupAdapter runs during init's load.
        this.selectedIds = selectedIds;
    }

    @Override
    public View getContentView(ViewGroup parent) {
        contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_bill_list_bill_items, parent, false);
        return contentView;
    }

    @Override
    public void init() {
        ButterKnife.bind(this, contentView);
        // Three columns, where onAttachedToRecyclerView later makes each title span all three.
        recyclerView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 3));
        // Because loading is synchronous, the adapter exists by the time init returns, as long as
        // recyclerView was bound.
        loadItems(multiItemEntities -> setupAdapter(multiItemEntities));
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
    }


    /**
     * Holds title rows with all-select toggles and content rows checked one by one. Clicks are
     * wired on each bound view in bindContent and bindTitle, not through the adapter's item click
     * listener.
     */
    public static class BillItemsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public BillItemsAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(BillItemsProvider.TYPE_TITLE, R.layout.recycle_item_bill_list_item_title);
            addItemType(BillItemsProvider.TYPE_CONTENT, R.layout.recycle_item_bill_list_item_content);
        }

        @Override
        public void convert(BaseViewHolder holder, MultiItemEntity item) {
            switch (item.getItemType()) {
                case BillItemsProvider.TYPE_TITLE:
                    bindTitle(holder, (BillItemTitle) item);
                    break;
                case BillItemsProvider.TYPE_CONTENT:
                    bindContent(holder, (BillItemContent) item);
                    break;
            }
        }

        /**
         * 清除所有选中项
         */
        public void clearAllSelections() {
            if (!AppUtils.isCollectionNotEmpty(mData)) {
                return;
            }
            // Clears every title's all-select flag and every item's check, notifying only the rows
            // whose state changed.
            for (int index = 0; index < mData.size(); index++) {
                MultiItemEntity item = mData.get(index);
                if (item instanceof BillItemTitle) {
                    BillItemTitle title = (BillItemTitle) item;
                    if (title.isAllSelect()) {
                        title.setAllSelect(false);
                        notifyItemChanged(index);
                    }
                } else if (item instanceof BillItemContent) {
                    BillItemContent content = (BillItemContent) item;
                    if (content.isChecked()) {
                        content.setChecked(false);
                        notifyItemChanged(index);
                    }
                }
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The span lookup is installed on attach, so the GridLayoutManager must already be
            // set, as init does.
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        //设置每个title独占一行
                        return getItemViewType(position) == TYPE_TITLE ? gridLayoutManager.getSpanCount() : 1;
                    }
                });
            }
        }

        private void bindContent(BaseViewHolder holder, BillItemContent item) {
            holder.setText(R.id.blt_tv_item, item.getItemName())
                    .setChecked(R.id.blt_tv_item, item.isChecked());
            // The listener reads the holder's adapter position at click time, so it follows the
            // row after inserts or removals above it.
            holder.getView(R.id.blt_tv_item).setOnClickListener(view -> onContentClick(holder, view));
        }

        @SensorsDataInstrumented
        private void onContentClick(BaseViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            if (mData.size() > position) {
                MultiItemEntity entity = mData.get(position);
                if (entity instanceof BillItemContent) {
                    BillItemContent item = (BillItemContent) entity;
                    item.setChecked(!item.isChecked());
                    notifyItemChanged(position);
                    // Checking an item never sets its title's all-select flag; only unchecking
                    // changes the title, by clearing it.
                    if (!item.isChecked()) {
                        //取消父级的全选标记
                        uncheckParentTitle(position);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        private void uncheckParentTitle(int position) {
            // The title that owns an item is the nearest title row above it.
            int parentPosition = findTitlePosition(position);
            if (parentPosition >= 0 && parentPosition < mData.size()) {
                //取消父级的选中状态
                BillItemTitle parent = (BillItemTitle) mData.get(parentPosition);
                if (parent.isAllSelect()) {
                    parent.setAllSelect(false);
                    notifyItemChanged(parentPosition);
                }
            }
        }

        /**
         * 查找当前子选项的父类的位置
         *
         * @param position 子位置
         * @return 父位置
         */
        private int findTitlePosition(int position) {
            // Position 0 or below has no row above it, so -1 is returned. Example: for rows [T0,
            // c1, c2, T3, c4], position 4 returns 3, and position 2 scans 1 then 0 and returns 0.
            if (position <= 0) {
                return -1;
            }
            int findPosition = position - 1;
            while (findPosition >= 0) {
                MultiItemEntity entity = mData.get(findPosition);
                if (entity instanceof BillItemTitle) {
                    return findPosition;
                }
                findPosition--;
            }
            return -1;
        }

        private void bindTitle(BaseViewHolder holder, BillItemTitle item) {
            holder.setText(R.id.tv_title, item.getItemName())
                    .setChecked(R.id.btv_selected_or_cancel_all, item.isAllSelect())
                    .setGone(R.id.btv_selected_or_cancel_all, AppUtils.isCollectionNotEmpty(item.getSubItems()) && item.getSubItems().size() > 1);
            //全选、全不选按钮
            holder.getView(R.id.btv_selected_or_cancel_all).setOnClickListener(view -> onTitleSelectClick(item, holder, view));
        }

        @SensorsDataInstrumented
        private void onTitleSelectClick(BillItemTitle item, BaseViewHolder holder, View view) {
            // Titles with no items only report the click.
            if (!AppUtils.isCollectionNotEmpty(item.getSubItems())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            final int position = holder.getAdapterPosition();
            // The title's items are taken as the count rows right after it, which holds because
            // every title is expanded.
            int count = item.getSubItems().size();
            // The refresh is only queued, so the rebind sees the flag flipped on the next line.
            notifyItemChanged(position);
            item.setAllSelect(!item.isAllSelect());
            // Each item whose state differs from the new flag is set to match and refreshed.
            // Example: a title at 5 with 3 items, toggled on, checks rows 6, 7 and 8.
            for (int index = 1; index <= count; index++) {
                //必须要从下一项开始
                if (mData.size() <= index + position) {
                    // The loop also stops at the end of the list.
                    break;
                }
                BillItemContent content = (BillItemContent) mData.get(index + position);
                //需要改变对应勾选框的勾选状态
                if (item.isAllSelect() != content.isChecked()) {
                    content.setChecked(item.isAllSelect());
                    notifyItemChanged(index + position);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }


        /**
         * 获取已经选中的子项目
         *
         * @return 选中的列表
         */
        public List<BillItemContent> getCheckedContents() {
            // Always returns a list, in row order, which is empty when there are no rows or
            // nothing is checked.
            List<BillItemContent> contents = new ArrayList<>();
            if (!AppUtils.isCollectionNotEmpty(mData)) {
                return contents;
            }
            for (final MultiItemEntity entity : mData) {
                // Only content rows are collected; title flags are not consulted.
                if (entity instanceof BillItemContent) {
                    BillItemContent content = (BillItemContent) entity;
                    if (content.isChecked()) {
                        contents.add(content);
                    }
                }
            }
            return contents;
        }
    }
}
