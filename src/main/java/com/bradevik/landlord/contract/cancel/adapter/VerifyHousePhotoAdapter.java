/*
 * Lists the verification photo groups of a cancelled contract, and each row shows its title and a
 * four-column grid of its photos. Each row's inner PhotoDisplayAdapter is created once and reused
 * when the row is recycled; only its data is replaced on each bind.
 */
package com.bradevik.landlord.contract.cancel.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.widgets.recyclerview.NonScrollGridLayoutManager;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.CancelContractPhotosResp;

public class VerifyHousePhotoAdapter extends BaseQuickAdapter<CancelContractPhotosResp, BaseViewHolder> {

    private static final int spanCount = 4;

    public VerifyHousePhotoAdapter() {
        super(R.layout.recycle_item_cancel_contract_verify_photos);
    }

    @Override
    public void convert(BaseViewHolder helper, CancelContractPhotosResp item) {
        helper.setText(R.id.tvPhotoName, item.getTitle())
                .setGone(com.bradevik.bill.R.id.viewDivider, helper.getAdapterPosition() == 0);

        RecyclerView recyclerView = helper.getView(R.id.rvPhotos);
        PhotoDisplayAdapter photoAdapter = (PhotoDisplayAdapter) recyclerView.getAdapter();
        // A recycled row already has its adapter and grid layout, so only a new row sets them up.
        if (null == photoAdapter) {
            photoAdapter = new PhotoDisplayAdapter();
            recyclerView.setLayoutManager(new NonScrollGridLayoutManager(mContext, spanCount));
            photoAdapter.bindToRecyclerView(recyclerView);
        }
        photoAdapter.setNewData(item.getPhotoList());
    }
}
