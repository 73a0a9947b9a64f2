/*
 * Binds each eviction-right item to a row showing its title. The item's icon is loaded by Glide as
 * a bitmap and set as the TextView's top compound drawable. Each bind first clears the row's
 * previous request, and the custom target removes the drawable again whenever Glide releases the
 * bitmap.
 */
package com.bradevik.house.ui.score.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.house.entity.EvictionEntity;

/**
 * 驱逐权益
 */
public class EvictionRightAdapter extends BaseQuickAdapter<EvictionEntity.RightBean, BaseViewHolder> {

    public EvictionRightAdapter() {
        super(com.bradevik.house.R.layout.item_eviction_right);
    }

    @Override
    public void convert(BaseViewHolder helper, EvictionEntity.RightBean item) {
        TextView tvRight = (TextView) helper.getView(com.bradevik.house.R.id.tv_right);
        tvRight.setText(item.getInterestsTitle());
        // A reused row first drops the icon and any load still running for its previous item.
        Glide.with(mContext).clear(tvRight);

        // With no valid icon URL no request is made and the row stays without an icon.
        if (AppUtils.isStringValid(item.getInterestsIcon())) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getInterestsIcon())
                    .override(Target.SIZE_ORIGINAL)
                    .into(new CustomViewTarget<TextView, Bitmap>(tvRight) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Passing resources makes the drawable density-aware, so
                            // getMinimumWidth and getMinimumHeight give its scaled intrinsic size.
                            BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                            // 这一步必须要做,否则不会显示
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvRight.setCompoundDrawables(null, drawable, null, null);
                        }

                        // A failed load leaves the row without an icon, since any earlier icon was
                        // already cleared.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        // Dropping the drawable here keeps the row from drawing a bitmap Glide has
                        // released.
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            tvRight.setCompoundDrawables(null, null, null, null);
                        }
                    });
        }
    }
}
