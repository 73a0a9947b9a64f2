/*
 * Builds the popup page where the user picks subdistricts, grouped under their areas, as a
 * bill-list filter. getContentView must run before init, because init binds views onto the
 * inflated contentView and takes its Context from it. init fills the list from the area list
 * cached in SubdistrictLiveData. When that cache is empty, it shows a loading placeholder and
 * fetches House/getSubdistrict, then stores the result back into the same LiveData. Clicks on the
 * no-limit and confirm buttons arrive through onViewClicked, which clears or collects the checked
 * subdistrict ids in UnitAdapter, hands them to BillListPopupManagerAdapter and dismisses the
 * popup.
 */
package com.bradevik.bill.ui.list.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.bradevik.basic.entity.BeanWrapper;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;
import com.bradevik.bill.ui.list.adapter.BillListPopupManagerAdapter;
import com.bradevik.componentservice.SubdistrictLiveData;
import com.bradevik.componentservice.entity.AreaEntity;
import com.bradevik.componentservice.entity.SubdistrictEntity;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.ui.placeholder.PlaceholderController;
import response.BltResponse;

public class AllUnitProvider implements BaseProvider {

    /**
     * Assigned by AllUnitProvider_ViewBinding when init calls ButterKnife.bind, as are the two
     * buttons below; null before that.
     */
    public RecyclerView recyclerView;
    public BltTextView noLimitButton;
    public BltTextView confirmButton;
    /**
     * Inflated root returned by getContentView; addDivider, init and the reload path all take
     * their Context from it.
     */
    private View contentView;
    /**
     * Receives either the chosen subdistrict ids or a cleared filter, and closes the popup.
     */
    private BillListPopupManagerAdapter popupManagerAdapter;
    private AllUnitProvider.UnitAdapter unitAdapter;
    /**
     * Created only when init finds no cached areas, so it stays null when the list came from
     * SubdistrictLiveData.
     */
    private PlaceholderController loadingManager;


    public AllUnitProvider(BillListPopupManagerAdapter popupManagerAdapter) {
        this.popupManagerAdapter = popupManagerAdapter;
    }

    /**
     * 添加小区列表的分割线
     */
    private void addDivider() {
        // The divider is inset 20dp from the left and is 1dp tall, painted inside the bottom edge
        // of a row rather than below it.
        final int offsetLeft = AppUtils.dp2px(contentView.getContext(), 20.0F);
        final int dividerHeight = AppUtils.dp2px(contentView.getContext(), 1.0F);
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(contentView.getContext(), R.color.default_divider_color));
        // onDrawOver paints after the children are drawn, so the line sits on top of the row's own
        // content.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                final int count = parent.getChildCount();
                if (count <= 0){
                    return;
                }
                for (int index = 0; index < count; index++) {
                    View childView = parent.getChildAt(index);
                    // Title rows have no tv_unit view, so no divider is drawn under an area
                    // header.
                    if (childView.findViewById(R.id.tv_unit) == null){
                        continue;
                    }
                    //判断是否是最后一个了
                    if (index < count - 1){
                        View nextChildView = parent.getChildAt(index + 1);
                        // A subdistrict directly above a title row gets no divider. Example:
                        // visible rows [Title A, s1, s2, Title B, s3] get lines under s1 and s3
                        // only, since s3 is the last visible child.
                        if (nextChildView.findViewById(R.id.tv_unit) == null){
                            continue;
                        }
                    }
                    c.drawRect(offsetLeft,
                            childView.getBottom() - dividerHeight,
                            childView.getRight(),
                            childView.getBottom(),
                            paint);
                }
            }
        });
    }

    private void initLoadingView(Context context) {
        // The placeholder is rooted at the RecyclerView, so the loading and error views take its
        // place until restore is called; the retry listener re-requests the data.
        loadingManager = new PlaceholderController.Builder()
                .setRootView(recyclerView)
                .setLoadingView(LayoutInflater.from(context).inflate(R.layout.layout_loadingview, null))
                .setErrorView(LayoutInflater.from(context).inflate(R.layout.layout_errorview, null))
                .setRetryListener(view -> onRetryClick(view))
                .build();
        loadingManager.showLoading();
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // No showLoading call is made here, so the loading view is not shown again before the new
        // request.
        reloadSubdistricts();
        // Reports the click to the Sensors Data auto-track helper after the reload has started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadSubdistricts(@NonNull RxAppCompatActivity activity) {
        // Issues a GET to House/getSubdistrict with request type 2, tied to the given activity;
        // the observer maps each outcome to a placeholder state.
        new BltRequest.RequestStarter(activity).get("House/getSubdistrict").setRequestType(2).build()
                .execute(new BaseResultObserver<BeanWrapper<List<AreaEntity>>>() {
                    @Override
                    public void onResultOk(BeanWrapper<List<AreaEntity>> response) {
                        if (response != null) {
                            List<AreaEntity> entities = response.getData();
                            // A good result replaces the adapter rows and publishes the list to
                            // SubdistrictLiveData, so a later init finds it cached when it is
                            // non-empty.
                            unitAdapter.setAreas(entities);
                            SubdistrictLiveData.getInstance().setValue(entities);
                            // The null check matters because restore should only run when a
                            // placeholder was created.
                            if (loadingManager != null) loadingManager.restore();
                        } else {
                            loadingManager.showError();
                        }
                    }

                    // Transport errors, like non-OK responses and a null body, switch the
                    // placeholder to its error view, from which the retry listener can reload.
                    @Override
                    public void onError(Throwable e) {
                        loadingManager.showError();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<BeanWrapper<List<AreaEntity>>> response) {
                        loadingManager.showError();
                    }
                });
    }

    private void reloadSubdistricts() {
        // Casts the content view's Context to RxAppCompatActivity, so the view must have been
        // inflated from such an activity or this throws ClassCastException.
        loadSubdistricts(((RxAppCompatActivity) contentView.getContext()));
    }

    @Override
    public View getContentView(@NonNull ViewGroup parent) {
        // attachToRoot is false, so the caller adds the view itself; parent only supplies layout
        // params and the theme context.
        contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_bill_list_all_unit, parent, false);
        return contentView;
    }

    @Override
    public void init() {
        // Binding fills recyclerView and both buttons and routes their clicks to onViewClicked, so
        // it must come before any use of those fields.
        ButterKnife.bind(this, contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        unitAdapter = new AllUnitProvider.UnitAdapter();
        // bindToRecyclerView must come before setAreas, because refreshCheckState reads the list
        // back through getRecyclerView().
        unitAdapter.bindToRecyclerView(recyclerView);
        addDivider();
        // A null or empty cache triggers the loading placeholder and a network fetch; otherwise
        // the cached areas appear at once with no placeholder.
        List<AreaEntity> entities = SubdistrictLiveData.getInstance().getValue();
        if (!AppUtils.isCollectionNotEmpty(entities)){
            initLoadingView(contentView.getContext());
            loadSubdistricts(((RxAppCompatActivity) contentView.getContext()));
        } else {
            unitAdapter.setAreas(entities);
        }
    }

    public void onViewClicked(View view) {
        // Buttons are matched by reference against the bound fields, which relies on init having
        // run.
        if (view == noLimitButton) {
            // Unchecks every subdistrict, including those inside collapsed areas, before the
            // subdistrict filter is dropped.
            unitAdapter.clearAllChecked();
            popupManagerAdapter.clearSubdistrictFilter();
            popupManagerAdapter.dismiss();
        } else if (view == confirmButton) {
            List<Long> selectedIds = unitAdapter.getCheckedIds();
            // The popup stays open with a toast unless at least one checked id was collected.
            if (AppUtils.isCollectionNotEmpty(selectedIds)) {
                popupManagerAdapter.setSubdistrictIds(selectedIds);
                popupManagerAdapter.dismiss();
            } else {
                AppUtils.showToastMessage("您好像还没选择小区？");
            }
        }
    }

    /**
     * Nothing to handle here; the BaseProvider contract requires the method.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
    }

    /**
     * Flattens areas and their subdistricts into one list of title rows and item rows. Area rows
     * expand or collapse on click, and subdistrict rows toggle a checked flag held on the
     * SubdistrictEntity objects themselves.
     */
    public static class UnitAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        /**
         * convert casts by these types, so AreaEntity rows are expected to report TYPE_TITLE and
         * SubdistrictEntity rows TYPE_ITEM.
         */
        public static final int TYPE_TITLE = 1;
        public static final int TYPE_ITEM = 2;

        public UnitAdapter() {
            // Starts with no rows; setAreas supplies them later.
            super(null);
            addItemType(TYPE_TITLE, R.layout.recycle_item_popup_unit_title);
            addItemType(TYPE_ITEM, R.layout.recycle_item_unit);
            setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        }

        private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Item rows toggle their check. Title rows collapse when expanded and expand
            // otherwise, which removes or inserts that area's subdistrict rows in mData and shifts
            // every later position.
            if (getItemViewType(position) == TYPE_ITEM) {
                toggleChecked(position);
            } else if (getItemViewType(position) == TYPE_TITLE) {
                AbstractExpandableItem item = (AbstractExpandableItem) getItem(position);
                if (item != null && item.isExpanded()) {
                    collapse(position);
                } else {
                    expand(position);
                }
            }
        }

        public void toggleChecked(int position) {
            // Positions past the end and non-subdistrict rows are ignored.
            if (mData != null && mData.size() > position) {
                MultiItemEntity item = mData.get(position);
                if (item instanceof SubdistrictEntity) {
                    SubdistrictEntity entity = (SubdistrictEntity) item;
                    entity.setChecked(!entity.isChecked());
                    // Only the on-screen row view is updated; the adapter is not notified.
                    refreshCheckState(position);
                }
            }
        }

        private void refreshCheckState(int position) {
            RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
            // findViewByPosition returns null for rows scrolled off screen; those show the flag
            // through bindSubdistrict when they are bound again.
            View child = layoutManager.findViewByPosition(position);
            if (child != null) {
                MultiItemEntity item = mData.get(position);
                if (item instanceof SubdistrictEntity) {
                    SubdistrictEntity entity = (SubdistrictEntity) item;
                    Checkable checkable = child.findViewById(R.id.tv_unit);
                    // tv_unit must be a Checkable view for this assignment to work.
                    checkable.setChecked(entity.isChecked());
                }
            }
        }

        public void setAreas(List<AreaEntity> entities) {
            // Null or empty input clears all rows.
            if (entities == null || entities.size() == 0) {
                setNewData(null);
            } else {
                List<MultiItemEntity> dataList = new ArrayList<>();
                for (int index = 0; index < entities.size(); index++) {
                    AreaEntity areaEntity = entities.get(index);
                    // Each area is reset to collapsed and added as one row, with its subdistricts
                    // as sub-items; expandAll then inserts them after it. Example: A with [s1, s2]
                    // and B with none give [A, B], which expands to [A, s1, s2, B].
                    areaEntity.setExpanded(false);
                    dataList.add(areaEntity);
                    List<SubdistrictEntity> subdistricts = areaEntity.getSubdistricts();
                    // Areas without subdistricts get no sub-items and stay as bare title rows.
                    if (subdistricts == null || subdistricts.size() == 0) {
                        continue;
                    }
                    areaEntity.setSubItems(subdistricts);
                }
                setNewData(dataList);
                expandAll();
            }
        }

        @Override
        public void convert(BaseViewHolder helper, MultiItemEntity item) {
            switch (item.getItemType()) {
                case TYPE_ITEM:
                    bindSubdistrict(helper, (SubdistrictEntity) item);
                    break;
                case TYPE_TITLE:
                    // The area name goes in text1, with an up arrow on the right while expanded
                    // and a down arrow while collapsed.
                    AbstractExpandableItem expandableItem = (AbstractExpandableItem) item;
                    AreaEntity areaEntity = (AreaEntity) item;
                    helper.setText(android.R.id.text1, areaEntity.getAreaName());
                    ((TextView) helper.getView(android.R.id.text1))
                            .setCompoundDrawablesWithIntrinsicBounds(0,
                                    0,
                                    expandableItem.isExpanded() ? R.drawable.ic_arrow_up_house_list : R.drawable.ic_arrow_down_house_list,
                                    0);
                    break;
            }
        }

        private void bindSubdistrict(BaseViewHolder helper, SubdistrictEntity item) {
            // Reflects the stored checked flag, so recycled views always show the entity's state.
            helper.setText(R.id.tv_unit, item.getSubdistrictName())
                    .setChecked(R.id.tv_unit, item.isChecked());
        }

        /**
         * Collapsing removes an area's subdistricts from mData, so each area's own subdistrict
         * list is cleared as well.
         */
        public void clearAllChecked() {
            if (mData != null && mData.size() > 0) {
                int position;
                // Visible subdistrict rows are unchecked and their views refreshed. Each area
                // row's own list is also walked, so a visible subdistrict is set false twice, once
                // as a row and once through its area.
                for (position = 0; position < mData.size(); position++) {
                    MultiItemEntity item = mData.get(position);
                    if (item instanceof SubdistrictEntity) {
                        SubdistrictEntity entity = (SubdistrictEntity) item;
                        entity.setChecked(false);
                        refreshCheckState(position);
                    } else if (item instanceof AreaEntity && ((AreaEntity) item).getSubdistricts() != null) {
                        for (SubdistrictEntity entity : ((AreaEntity) item).getSubdistricts()) {
                            entity.setChecked(false);
                        }
                    }
                }
            }
        }

        /**
         * Like clearAllChecked, this reads each area's own subdistrict list, so collapsed areas
         * are included.
         */
        public List<Long> getCheckedIds() {
            // Returns null rather than an empty list when the adapter has no rows.
            if (mData != null && mData.size() != 0) {
                List<Long> ids = new ArrayList<>();
                // Only area rows are read, so visible subdistrict rows do not add their ids a
                // second time. Example: A [s1 checked, s2] and B [s3 checked] yield the ids of s1
                // then s3.
                for (MultiItemEntity item : mData) {
                    if (item instanceof AreaEntity && ((AreaEntity) item).getSubdistricts() != null) {
                        for (SubdistrictEntity entity : ((AreaEntity) item).getSubdistricts()) {
                            if (entity.isChecked()){
                                ids.add(entity.getSubdistrictId());
                            }
                        }
                    }
                }
                return ids;
            }
            return null;
        }
    }

}
