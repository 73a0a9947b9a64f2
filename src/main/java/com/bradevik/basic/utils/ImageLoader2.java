package com.bradevik.basic.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.graphics.drawable.Drawable;

/**
 * Loads pictures scaled down to the size they are shown at.
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    /**
     * @param widthDp    shown width, dp
     * @param heightDp   shown height, dp
     * @param centerCrop fill the view, cutting off what does not fit
     */
    public static void loadResizedImage(Uri uri, ImageView view, int widthDp, int heightDp, boolean centerCrop) {
        if (view == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(uri)
                .override(AppUtils.dp2px(view.getContext(), widthDp), AppUtils.dp2px(view.getContext(), heightDp));
        if (centerCrop) {
            request = request.centerCrop();
        }
        request.into(view);
    }
}
