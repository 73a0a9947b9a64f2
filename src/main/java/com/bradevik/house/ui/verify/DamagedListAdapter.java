/*
 * Binds each damaged-facility entry to a row with its name, a description with a styled label, and
 * a nested four-column grid of its fault photos. Each row's grid gets its own PhotoListAdapter,
 * created once per view holder and given new data on every bind. A tap on a grid photo is passed,
 * with that row's full photo list and the tapped index, to the listener set through
 * setOnPhotoClickListener; HouseVerifyDetailActivity uses it to open a preview.
 */
package com.bradevik.house.ui.verify;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseVerifyResp;

import java.util.List;

class DamagedListAdapter extends BaseQuickAdapter<HouseVerifyResp.DamagedListResp, BaseViewHolder> {
    private OnPhotoClickListener photoClickListener;

    public DamagedListAdapter() {
        super(R.layout.recycle_item_damaged_list_house_verify);
    }

    private void bindPhotos(BaseViewHolder holder, HouseVerifyResp.DamagedListResp item) {
        RecyclerView rvPhotos = holder.getView(R.id.rvDamagedPhotos);
        // A null layout manager marks a holder whose grid has not been set up yet, so recycled
        // holders skip this block and reuse their grid and adapter.
        if (rvPhotos.getLayoutManager() == null) {
            // Vertical scrolling is turned off so the nested grid does not scroll on its own
            // inside the outer list.
            rvPhotos.setLayoutManager(new GridLayoutManager(mContext, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            new PhotoListAdapter().bindToRecyclerView(rvPhotos);
        }
        final PhotoListAdapter photoListAdapter = (PhotoListAdapter) rvPhotos.getAdapter();
        photoListAdapter.setNewData(item.getFacilityFaultImgList());
        // The click listener is replaced on every bind, so a click reports the photos of the item
        // the row shows now.
        photoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPhotoClicked(photoListAdapter, adapter, view, position);
        });
    }

    private void onPhotoClicked(PhotoListAdapter adapter, BaseQuickAdapter baseAdapter, View v, int index) {
        // Taps are ignored until a listener has been set.
        if (photoClickListener != null) {
            photoClickListener.onClick(adapter.getData(), index);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, HouseVerifyResp.DamagedListResp item) {
        helper.setText(R.id.tvFacilityName, item.getName());

        TextView tvFacilityDesc = helper.getView(R.id.tvFacilityDesc);
        RichTextHelper.from(mContext, String.format("故障描述 %s", item.getFacilityFaultDesc()))
                .select("故障描述")
                .typeface(Typeface.DEFAULT_BOLD)
                .textColor(R.color.black_333333)
                .into(tvFacilityDesc);

        bindPhotos(helper, item);
    }

    public void setOnPhotoClickListener(OnPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public interface OnPhotoClickListener {
        void onClick(List<String> photos, int index);
    }
}
