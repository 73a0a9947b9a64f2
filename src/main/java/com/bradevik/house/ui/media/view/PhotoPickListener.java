/*
 * Receives one picker session's results for the adapter whose add button was tapped. It shows a
 * message while compression runs and closes the loading view when the session ends or fails. On
 * completion it removes from the adapter the entries matching noCompressFiles, then appends one
 * deletable entity per returned file.
 */
package com.bradevik.house.ui.media.view;

import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.adapter.PhotoManagerAdapter;
import com.bradevik.componentservice.entity.PhotoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class PhotoPickListener implements PickerListener<ArrayList<BltFile>> {

    private final PhotoManagerAdapter adapter;
    private final HouseImageActivity activity;
    /**
     * Position chosen in the source sheet: 0 for camera, 1 for gallery.
     */
    private final int sourceIndex;

    public PhotoPickListener(HouseImageActivity activity, PhotoManagerAdapter adapter, int pos) {
        this.activity = activity;
        this.adapter = adapter;
        this.sourceIndex = pos;
    }

    @Override
    public void onCompressStart() {
        activity.showLoadingMsg("压缩中...");
    }

    @Override
    public void onComplete(ArrayList<BltFile> bltFiles, List<File> noCompressFiles) {
        activity.closeLoadingView();
        // The removal runs before the add, so it only affects entries that were already in the
        // adapter.
        adapter.removeByFiles(noCompressFiles);
        if (AppUtils.isCollectionNotEmpty(bltFiles)) {
            List<PhotoEntity> newPhotos = new ArrayList<>(bltFiles.size());
            for (BltFile oneCompressed : bltFiles) {
                PhotoEntity entity = new PhotoEntity();
                entity.setCompressPath(oneCompressed.getCompressedPath());
                entity.setOriginalPath(oneCompressed.getPath());
                entity.setFromCamera(sourceIndex == 0);
                entity.setCanDelete(true);
                // Status 0 marks a new local photo; the server mapping in the activity only
                // produces 1, 2 or 3.
                entity.setStatus(0);
                newPhotos.add(entity);
            }
            adapter.addData(newPhotos);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        activity.closeLoadingView();
        AppUtils.showToast(activity.getApplicationContext(), "压缩图片出错");
    }
}
