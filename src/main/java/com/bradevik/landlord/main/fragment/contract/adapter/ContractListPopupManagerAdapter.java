/*
 * Supplies a three-page ViewPager popup whose every page is a list of lease sort options read from
 * resources. bindViewPager must be called first: it attaches this adapter and keeps the pager so
 * that picking a sort option or clicking a page outside its list can hide the popup. Each page
 * builds its own SortWayAdapter, so the selected option is tracked per page, and a change rebinds
 * only the old and new rows.
 */
package com.bradevik.landlord.main.fragment.contract.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.landlord.R;

import java.util.Arrays;

public class ContractListPopupManagerAdapter extends PagerAdapter {

    /**
     * Also used as the offscreen page limit, so all pages stay alive together.
     */
    private static final int PAGE_COUNT = 3;

    /**
     * Null until bindViewPager runs; hidePopup does nothing while it is null.
     */
    private ViewPager viewPager;

    public void bindViewPager(@NonNull ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setAdapter(this);
        // With the limit equal to the page count, no page is destroyed while paging, so each page
        // keeps its own selection.
        viewPager.setOffscreenPageLimit(PAGE_COUNT);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object){
        // The object is the page view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position){
        View childPage = createPageView(container, position);
        container.addView(childPage);
        return childPage;
    }

    private View createPageView(ViewGroup container, int position){
        View pageView;
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each position currently inflates the same sort-list page.
        if (position != 0) {
            pageView = inflater.inflate(R.layout.popup_simple_list, container, false);
            setupSortList(pageView);
        } else {
            pageView = inflater.inflate(R.layout.popup_simple_list, container, false);
            setupSortList(pageView);
        }
        if (pageView != null) {
            // Clicks on the page outside the list's items close the popup.
            pageView.setOnClickListener(this::onPopupViewClick);
        }
        return pageView;
    }


    @Override
    public int getCount(){
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view,@NonNull Object o){
        // Pages are keyed by their own view, matching what instantiateItem returns.
        return view == o;
    }

    private void hidePopup() {
        if (viewPager != null) {
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the inflated page view, despite the parameter name, and fills its rv_list with the
     * leaseSortWays array.
     */
    private void setupSortList(View position) {
        String[] sortWays = position.getContext().getResources().getStringArray(R.array.leaseSortWays);
        RecyclerView recyclerView = position.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(position.getContext()));
        SortWayAdapter adapter = new SortWayAdapter();
        adapter.setNewData(Arrays.asList(sortWays));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((baseAdapter, v, index) -> onSortItemClick(adapter, baseAdapter, v, index));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // The cast relies on the RecyclerView's default animator; turning off change animations
        // stops notifyItemChanged from cross-fading the check state.
        itemAnimator.setSupportsChangeAnimations(false);
    }

    private void onSortItemClick(SortWayAdapter adapter, BaseQuickAdapter baseAdapter, View v, int index) {
        // The selection is recorded before the popup is hidden, so the checked row is already
        // updated when the page is shown again.
        adapter.setSelectedPosition(index);
        hidePopup();
    }

    @SensorsDataInstrumented
    private void onPopupViewClick(View v) {
        hidePopup();
        // Reports the click to the Sensors analytics helper after hiding.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final class SortWayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * -1 means no option is selected, so no row is checked.
         */
        private int selectedPosition = -1;

        public SortWayAdapter() {
            super(R.layout.recycle_item_filter_popup);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item)
                    .setChecked(android.R.id.text1, selectedPosition == helper.getAdapterPosition());
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void refreshItem(int position) {
            // Skips -1 so the first selection does not notify a row that does not exist.
            if (position > -1) {
                notifyItemChanged(position);
            }
        }

        public void setSelectedPosition(int selectedPosition) {
            // Choosing the already selected index does nothing. Moving from 2 to 0 rebinds rows 2
            // and 0; moving from -1 to 1 rebinds only row 1.
            if (this.selectedPosition != selectedPosition) {
                int formerLastPosition = this.selectedPosition;
                this.selectedPosition = selectedPosition;
                refreshItem(formerLastPosition);
                refreshItem(this.selectedPosition);
            }
        }
    }

}
