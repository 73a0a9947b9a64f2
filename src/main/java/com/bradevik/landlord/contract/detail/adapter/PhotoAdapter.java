/*
 * Shows contract photos as centre-cropped thumbnails with 3dp rounded corners and opens a photo
 * viewer on tap. The click listener set in the constructor sends every photo's image URI and the
 * tapped index to the "/common/photo" route. The Glide options that convert applies are built in
 * onAttachedToRecyclerView, so they stay null until the adapter is attached.
 */
package com.bradevik.landlord.contract.detail.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.entity.PhotoEntity;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;

import java.util.ArrayList;

public class PhotoAdapter extends BaseQuickAdapter<PhotoEntity, BaseViewHolder> {

    private RequestOptions requestOptions=null;

    public PhotoAdapter() {
        super(R.layout.recycle_item_contract_detail_photo);
        this.setOnItemClickListener((adapter, view, position) -> {

            openPhotoViewer(adapter, view, position);
        });
    }

    private void openPhotoViewer(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // The raw-typed list goes into the bundle as a parcelable list, so getImageUri must return
        // Parcelable values.
        ArrayList photos = new ArrayList<>();
        for (PhotoEntity photoEntity : mData) {
            photos.add(photoEntity.getImageUri());
        }

        bundle.putParcelableArrayList("photos", photos);
        // currentIndex carries the tapped position, which matches the order of the photos list
        // because both come from mData.
        bundle.putInt("currentIndex", position);
        Router.getInstance().navigateWithBundle("/common/photo", bundle);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoEntity item) {
        Glide.with(mContext).load(item.getImageUri()).apply(requestOptions)
                .placeholder(R.drawable.loading_bg)
                .into((ImageView) helper.getView(R.id.ivPhoto));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The options are built here because converting 3dp to pixels needs a Context. The centre
        // crop runs before the rounding, so the corners are cut on the cropped image.
        requestOptions = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(),
                        new RoundedCornersTransformation(AppUtils.dp2px(recyclerView.getContext(), 3.0F), 0)));
    }
}
