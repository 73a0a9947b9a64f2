/*
 * Shows a two-page pager of filter lists: page 0 picks a status and page 1 picks a type. Each page
 * inflates the same list layout and rebinds a long-lived StatusTypeWindowAdapter to its
 * RecyclerView. That adapter is created and filled by setStatusData or setTypeData. A row tap
 * sends its adapter position to OnEvaluateWindowPagerListener, and a tap on the page's filter
 * header sends -1. The matching data setter must run before a page is instantiated, and the
 * listener must be set before any tap.
 */
package com.bradevik.comment.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.RenterEvaluateEntity;

import java.util.List;

public class EvaluateWindowPagerAdapter extends PagerAdapter {
    /**
     * These views are reassigned each time a page is instantiated, so they refer to the most
     * recently inflated page.
     */
    private RecyclerView statusRecyclerView, typeRecyclerView;
    /**
     * The adapters outlive the pages. Data set before a page exists is shown once instantiateItem
     * binds the adapter to that page's RecyclerView.
     */
    private StatusTypeWindowAdapter statusAdapter;
    private List<RenterEvaluateEntity.EvalInfoBean> statusData;
    private List<RenterEvaluateEntity.EvalInfoBean> typeData;
    private StatusTypeWindowAdapter typeAdapter;
    /**
     * Both pages' click handlers call this without a null check, so it must be set before the user
     * can tap.
     */
    private OnEvaluateWindowPagerListener listener;
    private View statusFilterView, typeFilterView;
    private Context context;

    public EvaluateWindowPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count is fixed: position 0 builds the status page and any other position builds
        // the type page.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page's root view as its key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the root view added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    public void setStatusData(List<RenterEvaluateEntity.EvalInfoBean> statusData) {
        this.statusData = statusData;
        // The adapter is created lazily, and later calls reuse it and only replace its list.
        if (statusAdapter == null) {
            statusAdapter = new StatusTypeWindowAdapter();
        }
        statusAdapter.setNewData(statusData);
    }

    public void setTypeData(List<RenterEvaluateEntity.EvalInfoBean> typeData) {
        this.typeData = typeData;
        if (typeAdapter == null) {
            typeAdapter = new StatusTypeWindowAdapter();
        }
        typeAdapter.setNewData(typeData);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View rootView;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        if (position == 0) {
            // Passing false for attachToRoot is needed because the view is added to the container
            // explicitly before returning.
            rootView = inflater.inflate(R.layout.adapter_evaluate_status, container, false);
            statusRecyclerView = rootView.findViewById(R.id.rv_evaluate_status);
            statusFilterView = rootView.findViewById(R.id.ll_filter_status);
            statusRecyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            // statusAdapter is only created in setStatusData, so that setter must have run before
            // page 0 is instantiated.
            statusAdapter.bindToRecyclerView(statusRecyclerView);
            // Row taps arrive as child clicks because StatusTypeWindowAdapter registers
            // tv_all_status. position1 is the tapped row's adapter position.
            statusAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                onStatusChildClick(adapter, view, position1);
            });
            statusFilterView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The filter header reports -1 rather than a row position.
                    listener.onSelectStatus(-1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {
            // This page uses the same layout and view ids as the status page; only the adapter and
            // listener method differ. typeAdapter must already exist from setTypeData.
            rootView = inflater.inflate(R.layout.adapter_evaluate_status, container, false);
            typeRecyclerView = rootView.findViewById(R.id.rv_evaluate_status);
            typeRecyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            typeAdapter.bindToRecyclerView(typeRecyclerView);
            typeAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                onTypeChildClick(adapter, view, position1);
            });
            typeFilterView = rootView.findViewById(R.id.ll_filter_status);
            typeFilterView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onSelectType(-1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
        // The view added here is the same object returned as the key, which is what
        // isViewFromObject and destroyItem rely on.
        container.addView(rootView);
        return rootView;
    }

    /**
     * Only the position is forwarded; the adapter and view arguments are ignored.
     */
    private void onStatusChildClick(BaseQuickAdapter adapter, View view, int position) {
        listener.onSelectStatus(position);
    }

    private void onTypeChildClick(BaseQuickAdapter adapter, View view, int position) {
        listener.onSelectType(position);
    }

    public void setOnEvaluatePagerListener(OnEvaluateWindowPagerListener listener) {
        this.listener = listener;
    }

    /**
     * Each method receives either a row position from the list or -1 from the filter header.
     */
    public interface OnEvaluateWindowPagerListener {
        void onSelectStatus(int position);

        void onSelectType(int position);
    }
}
