/*
 * Image loader for the album picker, backed by Glide. Both load forms load a path or URL into the
 * ImageView and show the default unloaded drawable if loading fails.
 */
package com.bradevik.landlord.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradevik.landlord.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class GlideAlbumLoader implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // File entries reuse the URL overload with their local path.
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.basic_bg_unload_default);

        // Glide scopes the request to the ImageView's context.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
