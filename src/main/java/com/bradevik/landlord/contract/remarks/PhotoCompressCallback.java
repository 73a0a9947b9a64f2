/*
 * Receives the picker's result for one photo-source choice and refreshes the activity's
 * photo-count label. It replaces the adapter's entries for the files the picker was given with new
 * entities built from the returned files. index is the dialog choice, and 0 (camera) marks each
 * new photo as taken by camera.
 */
package com.bradevik.landlord.contract.remarks;

import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.adapter.PhotoManagerAdapter;
import com.bradevik.componentservice.entity.PhotoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class PhotoCompressCallback implements PickerListener<ArrayList<BltFile>> {

    private final ContractRemarksActivity activity;
    private final PhotoManagerAdapter adapter;
    private final int index;

    public PhotoCompressCallback(ContractRemarksActivity activity, PhotoManagerAdapter adapter,
                                 int index) {
        this.activity = activity;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onComplete(ArrayList<BltFile> data, List<File> originalFiles) {
        // The original files' entries are removed first, because a gallery pick starts with the
        // pending photos preselected and returns them again.
        adapter.removeByFiles(originalFiles);

        if (AppUtils.isCollectionNotEmpty(data)) {
            List<PhotoEntity> newPhotos = new ArrayList<>(data.size());
            for (BltFile bltFile : data) {
                PhotoEntity entity = new PhotoEntity();
                entity.setCompressPath(bltFile.getCompressedPath());
                entity.setOriginalPath(bltFile.getPath());
                entity.setFromCamera(this.index == 0);

                entity.setCanDelete(true);
                // New photos carry no photo id, so removing one later adds nothing to the
                // activity's removed-id list.
                entity.setStatus(0);

                newPhotos.add(entity);
            }

            this.adapter.addData(newPhotos);
        }

        // The literal 6 mirrors MAX_PHOTO_COUNT in the activity.
        this.activity.photoCountText.setText(String.format(Locale.CHINA, "图片凭证（%d/%d）",
                ContractRemarksActivity.getPhotoAdapter(this.activity).getData().size(), 6));
    }

    @Override
    public void onCompressStart() {

    }

    @Override
    public void onError(Throwable e) {
        // On failure only a toast is shown, and the adapter and label stay as they were.
        AppUtils.showToast(activity.getApplicationContext(), "压缩图片出错");
    }
}
