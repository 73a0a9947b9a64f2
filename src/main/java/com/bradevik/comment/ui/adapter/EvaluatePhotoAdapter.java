/*
 * Binds the photos attached to an already-posted evaluation into a single-layout list, with one
 * image cell per item. convert loads each thumbnail with Glide into iv_evaluate_photo, rounding
 * its corners by 5 pixels. The same drawable stands in as the placeholder during loading and as
 * the error image when the load fails.
 */
package com.bradevik.comment.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.AlreadyEvaluatedEntity;

/**
 * 评价图片
 */
public class EvaluatePhotoAdapter extends BaseQuickAdapter<AlreadyEvaluatedEntity.InfoListBean.PhotoListBean, BaseViewHolder> {

    public EvaluatePhotoAdapter() {
        super(R.layout.adapter_evaluate_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, AlreadyEvaluatedEntity.InfoListBean.PhotoListBean item) {

        ImageView imageView = helper.getView(R.id.iv_evaluate_photo);
        //加载圆角图片
        Glide.with(mContext).load(item.getThumbnail()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).placeholder(R.drawable.bg_picture_error)
                .error(R.drawable.bg_picture_error)).into(imageView);
    }
}
