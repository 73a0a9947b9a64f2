/*
 * A Glide target that, once a drawable arrives, resizes the ImageView's layout params to the
 * drawable's aspect ratio and then shows it. Failures and clears only swap in the error or
 * placeholder drawable.
 */
package com.elvalio.baseui.common;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a loaded picture at its aspect ratio: the view gets the given width (or its own width)
 * and the matching height, shrunk to fit the given height when there is one.
 */
public class ScaledImageTarget extends CustomViewTarget<ImageView, Drawable> {

    /**
     * Target width in px; 0 or less means the view's current width is used.
     */
    private final int width;
    /**
     * Height cap in px; 0 or less means no cap.
     */
    private final int maxHeight;

    public ScaledImageTarget(@NonNull ImageView view) {
        this(view, 0, 0);
    }

    public ScaledImageTarget(@NonNull ImageView view, int width) {
        this(view, width, 0);
    }

    public ScaledImageTarget(@NonNull ImageView view, int width, int maxHeight) {
        super(view);
        this.width = width;
        this.maxHeight = maxHeight;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        int w = width > 0 ? width : view.getWidth();
        int intrinsicWidth = resource.getIntrinsicWidth();
        int intrinsicHeight = resource.getIntrinsicHeight();
        // A view not yet laid out (width 0) or a drawable with no intrinsic size (reported as -1)
        // leaves the layout params untouched, and the drawable is still set.
        if (w > 0 && intrinsicWidth > 0 && intrinsicHeight > 0) {
            // The 1f makes the division float; e.g. width 1080 and a 540x960 picture give 1080 /
            // 540 * 960 = 1920.
            int h = (int) (1f * w / intrinsicWidth * intrinsicHeight);
            if (maxHeight > 0 && h > maxHeight) {
                // With a cap of 1200, the 1920 above shrinks both sides by the same factor: w =
                // 1200 / 1920 * 1080 = 675 and h = 1200.
                w = (int) (1f * maxHeight / h * w);
                h = maxHeight;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = w;
                params.height = h;
                view.setLayoutParams(params);
            }
        }
        view.setImageDrawable(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        // Glide calls this when the loaded resource is released, so the view stops showing it and
        // falls back to the placeholder.
        view.setImageDrawable(placeholder);
    }
}
