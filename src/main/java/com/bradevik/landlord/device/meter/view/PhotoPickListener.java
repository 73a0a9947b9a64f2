/*
 * Receives the photo picker's callbacks for one grid of MeterContractUploadActivity. It shows a
 * loading message while compression runs, turns each picked BltFile into a deletable PhotoEntity
 * added to the adapter it was created with, and then refreshes that grid's counter label. The tag
 * picks which label to refresh, and sourceIndex records whether the photos came from the camera.
 */
package com.bradevik.landlord.device.meter.view;

import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.adapter.PhotoManagerAdapter;
import com.bradevik.componentservice.entity.PhotoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One instance is created per picker launch in onPhotoSourceSelected, so its fields reflect the
 * grid and chooser row at that moment.
 */
class PhotoPickListener implements PickerListener<ArrayList<BltFile>> {
    public final MeterContractUploadActivity host;
    public final PhotoManagerAdapter adapter;
    public final String tag;
    public final int sourceIndex;

    public PhotoPickListener(MeterContractUploadActivity host, PhotoManagerAdapter adapter, String tag, int sourceIndex) {
        this.host = host;
        this.adapter = adapter;
        this.tag = tag;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public void onComplete(ArrayList<BltFile> result, List<File> files) {
        // The loading view is closed first so it does not stay open when the result is empty.
        host.closeLoadingView();
        // Entries for the given files are removed before new ones are added, so the count read
        // below covers both changes.
        adapter.removeByFiles(files);
        // Row 0 of the chooser is the camera. Any other index marks the photos as not taken by
        // camera.
        boolean sourceIsCamera = (sourceIndex == 0);
        if (AppUtils.isCollectionNotEmpty(result)) {
            // Only "contract_img" updates the contract counter. Any other tag is treated as the
            // house grid.
            if ("contract_img".equals(tag)) {
                List<PhotoEntity> newPhotos = new ArrayList<>(result.size());
                for (BltFile item : result) {
                    PhotoEntity photoEntity = new PhotoEntity();
                    photoEntity.setCompressPath(item.getCompressedPath());
                    photoEntity.setOriginalPath(item.getPath());
                    photoEntity.setFromCamera(sourceIsCamera);
                    photoEntity.setCanDelete(true);
                    photoEntity.setStatus(0);
                    newPhotos.add(photoEntity);
                }
                adapter.addData(newPhotos);
                // The label can be null once the binding has been cleared, so the counter update
                // is skipped in that case.
                if (host.tvContractImgCount != null) {
                    // Reads the activity's contract adapter rather than this.adapter. For example,
                    // 3 earlier photos plus 2 new ones shows "(5/12)".
                    host.tvContractImgCount.setText(String.format(Locale.CHINA, "包租合同上传(%d/12)", MeterContractUploadActivity.getContractAdapter(host).getData().size()));
                }
            } else {
                List<PhotoEntity> newPhotos = new ArrayList<>(result.size());
                for (BltFile item : result) {
                    PhotoEntity photoEntity = new PhotoEntity();
                    photoEntity.setCompressPath(item.getCompressedPath());
                    photoEntity.setOriginalPath(item.getPath());
                    photoEntity.setFromCamera(sourceIsCamera);
                    photoEntity.setCanDelete(true);
                    photoEntity.setStatus(0);
                    newPhotos.add(photoEntity);
                }
                adapter.addData(newPhotos);
                if (host.tvHouseContractImg != null) {
                    host.tvHouseContractImg.setText(String.format(Locale.CHINA, "房产证(%d/12)", MeterContractUploadActivity.getHouseAdapter(host).getData().size()));
                }
            }
        }
    }

    @Override
    public void onCompressStart() {
        host.showLoadingMsg("压缩中...");
    }

    @Override
    public void onError(Throwable e) {
        // The loading view shown by onCompressStart is closed before the error toast, and the
        // adapter is left unchanged.
        host.closeLoadingView();
        AppUtils.showToast(host.getApplicationContext(), "压缩图片出错");
    }
}
