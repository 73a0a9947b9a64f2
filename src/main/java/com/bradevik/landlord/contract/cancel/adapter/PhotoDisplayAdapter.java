/*
 * Shows a list of photo URLs as rounded, centre-cropped thumbnails and opens the full photo viewer
 * on a tap. The Glide options are built when the adapter is attached to a RecyclerView, because
 * the dp conversion needs a Context. convert applies these options to every thumbnail. A tap sends
 * all URLs and the tapped index to the "/common/photo" route.
 */
package com.bradevik.landlord.contract.cancel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.landlord.R;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PhotoDisplayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private RequestOptions requestOptions;

    public PhotoDisplayAdapter() {
        super(R.layout.recycle_item_photo_display);
        // Fires only for views registered with addOnClickListener in convert, which here is the
        // ivPhoto image.
        setOnItemChildClickListener(this::onPhotoClick);
    }

    private void initRequestOptions(Context context) {
        requestOptions = new RequestOptions().transform(new MultiTransformation(
                new CenterCrop(),
                new RoundedCornersTransformation(AppUtils.dp2px(context, 2.0F), 0)
        )).placeholder(R.drawable.basic_bg_unload_default);
    }

    private void onPhotoClick(BaseQuickAdapter adapter, View view, int position) {
        if (!AppUtils.isCollectionNotEmpty(mData)) return;
        // Every URL is wrapped, not just the tapped one, so the viewer can page through the whole
        // set starting at position.
        ArrayList<PhotoEntity> photoList = new ArrayList<>(mData.size());
        for (String item : mData) {
            PhotoEntity entity = new PhotoEntity();
            entity.setUrl(item);
            photoList.add(entity);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photos", photoList);
        bundle.putInt("currentIndex", position);
        Router.getInstance().navigateWithBundle("/common/photo", bundle);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.ivPhoto);
        Glide.with(helper.itemView.getContext())
                .load(item).apply(requestOptions)
                .into((ImageView) helper.getView(R.id.ivPhoto));
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // The options depend on the RecyclerView's Context, so they are built here rather than in
        // the constructor.
        initRequestOptions(recyclerView.getContext());
    }
}
