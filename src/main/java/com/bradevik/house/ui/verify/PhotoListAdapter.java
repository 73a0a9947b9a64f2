/*
 * Shows photo URLs as center-cropped images with 2dp rounded corners, loading each through Glide
 * with a local default drawable as the thumbnail while the URL loads. The shared options and the
 * thumbnail request are built in bindToRecyclerView from the list's context. convert therefore
 * depends on the adapter having been bound first, as DamagedListAdapter does.
 */
package com.bradevik.house.ui.verify;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.house.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

class PhotoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private RequestOptions requestOptions;
    private RequestBuilder<Drawable> thumbnailRequest;

    public PhotoListAdapter() {
        super(R.layout.recycle_item_photos_house_verify);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.ivPhoto);
        Glide.with(mContext)
                .load(item)
                .apply(requestOptions)
                .thumbnail(thumbnailRequest)
                .into(imageView);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // The crop runs before the rounding, so the corners are cut from the cropped image; the
        // margin argument is 0.
        requestOptions = new RequestOptions().transform(new MultiTransformation<>(
                new CenterCrop(), new RoundedCornersTransformation(AppUtils.dp2px(recyclerView.getContext(), 2.0F), 0)
        ));
        // The thumbnail uses the same transform, so the default drawable also appears cropped and
        // rounded.
        thumbnailRequest = Glide.with(recyclerView.getContext())
                .load(R.drawable.basic_bg_unload_default)
                .apply(requestOptions);
    }
}
