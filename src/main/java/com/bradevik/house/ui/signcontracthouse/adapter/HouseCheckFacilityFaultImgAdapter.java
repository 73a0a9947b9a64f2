/*
 * Shows the damage photos for one facility, identified by facilityIndex, and sends taps back
 * through OnCheckHouseActionListener. Each item is a path or URI string, and its form decides how
 * the image is loaded and whether a delete button appears. An item under the local resource prefix
 * has no delete button, and tapping it asks the listener to take a damage picture for this
 * facility.
 */
package com.bradevik.house.ui.signcontracthouse.adapter;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.ImageLoader2;
import com.bradevik.basic.widgets.view.SimpleDraweeView;
import com.bradevik.house.R;
import com.bradevik.house.ui.signcontracthouse.interfaces.OnCheckHouseActionListener;

public class HouseCheckFacilityFaultImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnCheckHouseActionListener listener;

    /**
     * Sent with every callback so that one listener can tell which facility's photos were touched.
     */
    private int facilityIndex;

    public HouseCheckFacilityFaultImgAdapter(OnCheckHouseActionListener listener, int facilityIndex) {
        super(R.layout.item_damage_facility_photo);
        this.listener = listener;
        this.facilityIndex = facilityIndex;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        SimpleDraweeView photoSdv = helper.getView(R.id.photo_img);
        Uri imageUri;
        if (item.contains("http://") || item.contains("https://")) {
            imageUri = Uri.parse(item);
            helper.setGone(R.id.photo_delete_img, true);
        } else if (item.contains("res://com.bradevik.landlord/")) {
            imageUri = Uri.parse(item);
            // With setGone false the delete button is removed, so only the resource item lacks
            // one.
            helper.setGone(R.id.photo_delete_img, false);
        } else {
            imageUri = Uri.parse(String.format("file://%s", item));
            helper.setGone(R.id.photo_delete_img, true);
        }
        ImageLoader2.loadResizedImage(imageUri, photoSdv, 70, 70, true);
        // The raw string is kept as the tag so onPhotoClick can tell the resource item apart from
        // real photos.
        photoSdv.setTag(item);

        photoSdv.setOnClickListener(this::onPhotoClick);

        // helper is captured so that the position is read when the click happens, not when the row
        // was bound.
        helper.getView(R.id.photo_delete_img).setOnClickListener(v ->
                onDeleteClick(helper, v));
    }

    @SensorsDataInstrumented
    private void onPhotoClick(View v) {
        // Only the resource item triggers a callback, and that path needs a non-null listener.
        // Taps on real photos are only tracked.
        if (((String) v.getTag()).contains("res://com.bradevik.landlord/")) {
            listener.onTakeDamagePicture(this.facilityIndex);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed or rebound.
            listener.onDeleteDamagePicture(this.facilityIndex, helper.getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
