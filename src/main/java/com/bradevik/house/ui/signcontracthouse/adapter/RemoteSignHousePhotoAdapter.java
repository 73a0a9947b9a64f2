/*
 * Shows a grid of image URLs, either photos or video covers. The isVideo flag controls only the
 * play icon, and the delete button is hidden on every item.
 */
package com.bradevik.house.ui.signcontracthouse.adapter;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.ImageLoader2;
import com.bradevik.basic.widgets.view.SimpleDraweeView;
import com.bradevik.house.R;

import java.util.List;

public class RemoteSignHousePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isVideo;

    public RemoteSignHousePhotoAdapter(@Nullable List<String> data, boolean isVideo) {
        super(R.layout.item_photo_big, data);
        this.isVideo = isVideo;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        SimpleDraweeView photoSdv = helper.getView(R.id.photo_img);
        Uri imageUri;
        imageUri = Uri.parse(item);
        ImageLoader2.loadResizedImage(imageUri, photoSdv, 70, 70, true);
        helper.setGone(R.id.photo_delete_img, false)
                .setGone(R.id.iv_play_video, isVideo);
    }

}
