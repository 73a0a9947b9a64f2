/*
 * Binds each member service to a row with its title and an icon whose on-screen size follows the
 * downloaded image. The icon loads into a custom Glide target instead of the ImageView. That
 * target is stored in the view's tag, and the next bind of the same view clears it first. Without
 * that step an older, slower request could finish later and overwrite the recycled row's icon and
 * size.
 */
package com.bradevik.vipcenter.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.entity.VipCenterResp;

public class VipCenterServiceAdapter extends BaseQuickAdapter<VipCenterResp.MemberServiceListResp, BaseViewHolder> {

    public VipCenterServiceAdapter() {
        super(R.layout.recycle_item_vip_center_service);
    }

    @Override
    public void convert(BaseViewHolder helper, VipCenterResp.MemberServiceListResp item) {
        helper.setText(R.id.tvText, item.getTitle());
        final ImageView imageView = (ImageView) helper.getView(R.id.ivIcon);
        // The tag is keyed by the icon's own id, so it holds only the target from this view's last
        // bind.
        Object previous = imageView.getTag(R.id.ivIcon);
        if (previous instanceof SimpleTarget) {
            Glide.with(imageView.getContext()).clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<Drawable> target = Glide.with(imageView.getContext()).load(item.getIconUrl())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // 按图片原始尺寸的三分之一设置显示大小
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // For an image 150 px wide, 150 / 3 gives 50, which dp2px then converts.
                        // The int cast truncates, so a width of 100 becomes 33.
                        layoutParams.width = AppUtils.dp2px(mContext, (int) (1.0f *
                                resource.getIntrinsicWidth() / 3));
                        layoutParams.height = AppUtils.dp2px(mContext, (int) (1.0f *
                                resource.getIntrinsicHeight() / 3));
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });
        // Stores the target so the next bind of this view can clear it before starting a new load.
        imageView.setTag(R.id.ivIcon, target);
    }
}
