/*
 * Hands out shared Glide RequestOptions for avatars, pictures, error-only loads and the login
 * logo, plus a center-crop-then-rounded-corners transformation. Every public accessor delegates to
 * the nested Holder. Holder's static fields are built once, when Holder is first touched. The
 * BaseApplication.getInstance() and AppUtils.dp2px calls therefore run at that moment, not at app
 * start.
 */
package com.bradevik.basic.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bradevik.basic.R;
import com.bradevik.basic.application.BaseApplication;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideRequestOptionHolder {

    public static RequestOptions avatarOptions() {
        return Holder.avatarOptions();
    }

    public static RequestOptions pictureErrorOptions() {
        return Holder.errorOptions();
    }

    public static RequestOptions pictureOptions() {
        return Holder.pictureOptions();
    }
    public static RequestOptions loginLogoOptions() {
        return Holder.loginLogoOptions();
    }

    /**
     * Builds a new MultiTransformation on each call that applies CenterCrop first and then the
     * shared rounded-corner transformation. Holder's own pictureOptions initializer calls this as
     * well.
     */
    public static MultiTransformation<Bitmap> roundedCenterCropTransform() {
        return new MultiTransformation<>(new CenterCrop(), Holder.roundedCorners());
    }

    public static class Holder {

        /**
         * The corner radius is whatever AppUtils.dp2px returns for 3.0F, with margin 0. This field
         * must stay declared above pictureOptions, because static fields initialize in text order.
         * pictureOptions reaches this field through roundedCenterCropTransform(), which would get
         * null if the order were swapped.
         */
        private static final RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(
                AppUtils.dp2px(BaseApplication.getInstance(), 3.0F), 0);

        private static final RequestOptions errorOptions = new RequestOptions()
                .error(R.drawable.bg_picture_error);
        private static final RequestOptions pictureOptions = new RequestOptions()
                .transform(roundedCenterCropTransform())
                .error(R.drawable.bg_picture_error);

        private static final RequestOptions avatarOptions = new RequestOptions()
                .circleCrop()
                .error(R.drawable.ic_mine_author)
                ;
        private static final RequestOptions loginLogoOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.login_logo)
                .error(R.drawable.login_logo);

        private Holder() {
        }

        public static RoundedCornersTransformation roundedCorners() {
            return roundedCorners;
        }

        public static RequestOptions errorOptions() {
            return errorOptions;
        }

        public static RequestOptions pictureOptions() {
            return pictureOptions;
        }

        public static RequestOptions avatarOptions() {
            return avatarOptions;
        }

        public static RequestOptions loginLogoOptions() {
            return loginLogoOptions;
        }
    }
}
