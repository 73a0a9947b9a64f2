package com.bradevik.basic.utils;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradevik.basic.widgets.view.SimpleDraweeView;

/**
 * Loads a photo into a SimpleDraweeView, decoded at a small size for the photo grids.
 */
public class ImageLoader2 {

    /**
     * width and height are in dp; centerCrop crops the photo to fill the view.
     */
    public static void loadResizedImage(Uri uri, SimpleDraweeView view, int width, int height, boolean centerCrop) {
        RequestOptions options = new RequestOptions()
                .override(AppUtils.dp2px(view.getContext(), width), AppUtils.dp2px(view.getContext(), height));
        if (centerCrop) {
            options = options.centerCrop();
        }
        Glide.with(view).load(uri).apply(options).into(view);
    }
}
