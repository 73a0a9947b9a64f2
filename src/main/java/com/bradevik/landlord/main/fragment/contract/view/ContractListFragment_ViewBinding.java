/*
 * Binds a ContractListFragment's view fields to the views in its inflated layout and loads the
 * sort and status name arrays from resources. The search and back icons get debounced click
 * listeners that call toSearchPage and closeHost on the fragment. The constructor must run on the
 * UI thread once the layout exists, and it throws if any required id is missing. unbind clears the
 * view fields and detaches both listeners, and it can succeed only once.
 */
package com.bradevik.landlord.main.fragment.contract.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.landlord.R;

public class ContractListFragment_ViewBinding implements Unbinder {
    private ContractListFragment target;

    /**
     * Holds the view whose listener the constructor set, so unbind can remove that same listener.
     */
    private View searchClickView;
    private View backClickView;

    @UiThread
    public ContractListFragment_ViewBinding(final ContractListFragment target, View source) {
        this.target = target;

        target.sortText = Utils.findRequiredViewAsType(source, R.id.ctv_sort_way, "field 'ctvSortWay'", HighLightTextView.class);
        target.sortContainer = Utils.findRequiredViewAsType(source, R.id.fl_sort_way, "field 'flSortWay'", FrameLayout.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.ctv_lease_status, "field 'ctvLeaseStatus'", HighLightTextView.class);
        target.statusContainer = Utils.findRequiredViewAsType(source, R.id.fl_lease_status, "field 'flLeaseStatus'", FrameLayout.class);
        target.dateFilterText = Utils.findRequiredViewAsType(source, R.id.ctv_data_range, "field 'ctvDataRange'", HighLightTextView.class);
        target.dateContainer = Utils.findRequiredViewAsType(source, R.id.fl_data_range, "field 'flDataRange'", FrameLayout.class);
        target.filterBar = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'llFilterContainer'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lease, "field 'rvLease'", RecyclerView.class);
        target.companyButton = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CheckedTextView.class);
        // findRequiredView throws if the id is absent; the description string is used only in that
        // exception's message.
        View view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'toSearchPage'");
        // castView also checks that the found view is an ImageView before assigning it.
        target.shadowView = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        searchClickView = view;
        // The debouncing listener ignores rapid repeated clicks, so one tap opens the search page
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toSearchPage();
            }
        });
        target.toolbar = Utils.findRequiredView(source, R.id.fl_tool_bar, "field 'flToolBar'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", BltRefreshLayoutX.class);
        target.searchStub = Utils.findRequiredViewAsType(source, R.id.view_stub_search, "field 'viewStubSearch'", ViewStub.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
        // The back icon is stored as a plain View without a cast, unlike the other bound fields.
        target.backBar = view2;
        backClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeHost();
            }
        });

        // The arrays are plain values rather than views, so unbind leaves them in place on the
        // fragment.
        Resources res = source.getContext().getResources();
        target.sortWayNames = res.getStringArray(R.array.leaseSortWays);
        target.statusNames = res.getStringArray(R.array.leaseStatus);
        
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractListFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sortText = null;
        target.sortContainer = null;
        target.statusText = null;
        target.statusContainer = null;
        target.dateFilterText = null;
        target.dateContainer = null;
        target.filterBar = null;
        target.recyclerView = null;
        target.companyButton = null;
        target.shadowView = null;
        target.toolbar = null;
        target.refreshLayout = null;
        target.searchStub = null;
        target.backBar = null;

        // Removing the listeners drops their references to the fragment, which the anonymous
        // classes captured through the final target parameter.
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
