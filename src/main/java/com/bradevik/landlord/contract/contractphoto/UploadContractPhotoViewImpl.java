/*
 * Builds the contract photo screen's view: a four-column, non-scrolling grid of up to four photos
 * with a count label, backed by PhotoManagerAdapter. Adding opens the photo picker with the
 * pending photos preselected and puts the picker's result in their place. Removing a photo or
 * finishing a pick marks the presenter as edited, and tapping a photo opens a viewer. Confirm
 * hands the current and deleted photos to the presenter's submit. init must run before
 * showContractPhotos, which does nothing while the adapter is null.
 */
package com.bradevik.landlord.contract.contractphoto;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.common.activity.photo.view.CommonPhotoActivity;
import com.bradevik.componentservice.adapter.PhotoManagerAdapter;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.app.contract.LeaseContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadContractPhotoViewImpl extends LeaseContract.UploadContractPhotoView {

    public UploadContractPhotoViewImpl(Activity activity, LeaseContract.UploadContractPhotoPresenter presenter) {
        super(activity, presenter);
    }

    public TextView tipsView;
    public RecyclerView photoList;
    private PhotoManagerAdapter photoAdapter;

    /**
     * Removal marks the screen as edited, so back will ask for confirmation, then refreshes the
     * count.
     */
    private void onPhotoRemoved(PhotoEntity photoEntity, int position) {
        mPresenter.setHasEdit();
        updatePhotoCount();
    }

    private void updatePhotoCount() {
        // Counts every item the adapter holds and passes that number as the label string's format
        // argument.
        int count = photoAdapter.getData().size();
        tipsView.setText(String.format(getActivity().getString(R.string.contract_photo_with_number), count));
    }

    @Override
    public void showContractPhotos(ArrayList<PhotoEntity> photos) {
        if (photoAdapter != null) {
            photoAdapter.setNewData(photos);
            updatePhotoCount();
        }
    }

    @Override
    public void init() {
        // Binding comes first because it fills tipsView and photoList, which are used right below.
        ButterKnife.bind(this, this.getContentView());
        new BltStatusBarManager(getActivity()).setStatusBarTintColor(Color.WHITE);
        // canScrollVertically returns false so the grid lays out all its rows in place instead of
        // scrolling itself.
        photoList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        photoAdapter = new PhotoManagerAdapter();
        photoAdapter.bindToRecyclerView(photoList);
        // Caps the grid at four photos, the same limit the picker count below is based on.
        photoAdapter.setMaxCount(4);
        photoAdapter.setShowCheckStatus(false);
        photoAdapter.setOnItemEventListener(new PhotoManagerAdapter.OnItemEventListener() {
            @Override
            public void onAddButtonClick(PhotoManagerAdapter adapter) {
                List<File> selectedFiles = new ArrayList<>();
                // Pending photos with an original path become the picker's preselected files, so
                // reopening the picker shows them as already chosen.
                List<PhotoEntity> pendingPhotos = photoAdapter.getPendingPhotos();
                if (AppUtils.isCollectionNotEmpty(pendingPhotos)) {
                    for (PhotoEntity photoEntity : pendingPhotos) {
                        if (!TextUtils.isEmpty(photoEntity.getOriginalPath())) {
                            selectedFiles.add(new File(photoEntity.getOriginalPath()));
                        }
                    }
                }
                PhotoPickerBuilder.fromActivity((FragmentActivity) getActivity())
                        .setMaxCount(4 - photoAdapter.getSubmittedCount())
                        .setSelectedFiles(selectedFiles)
                        .start(new PickerListener<ArrayList<BltFile>>() {
                            @Override
                            public void onComplete(ArrayList<BltFile> bltFiles, List<File> selectedFiles) {
                                // Marks an edit even when nothing is picked. The adapter first
                                // removes entries matching the callback's selectedFiles, not the
                                // list built above. Each returned file is then added as a new
                                // pending photo with status 0 that can be deleted.
                                mPresenter.setHasEdit();
                                photoAdapter.removeByFiles(selectedFiles);
                                if (!AppUtils.isCollectionNotEmpty(bltFiles)) {
                                    return;
                                }
                                List<PhotoEntity> photoEntityList = new ArrayList<>(bltFiles.size());
                                for (BltFile bltFile : bltFiles) {
                                    PhotoEntity photoEntity = new PhotoEntity();
                                    photoEntity.setOriginalPath(bltFile.getPath());
                                    photoEntity.setCompressPath(bltFile.getCompressedPath());
                                    photoEntity.setStatus(0);
                                    photoEntity.setCanDelete(true);
                                    photoEntityList.add(photoEntity);
                                }
                                photoAdapter.addData(photoEntityList);
                                updatePhotoCount();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed pick is reported and shown as a toast, and the grid is
                                // left unchanged.
                                BugManager.getInstance().reportException(e);
                                AppUtils.showToast(getContext(), getString(R.string.photo_is_bad));
                            }

                            @Override
                            public void onCompressStart() {

                            }
                        });
            }

            /**
             * 图片点击
             * @param adapter
             * @param position
             */
            @Override
            public void onPhotoClick(PhotoManagerAdapter adapter, int position) {
                List<PhotoEntity> photoEntities = photoAdapter.getData();
                ArrayList<PhotoEntity> photos;
                // start takes an ArrayList. The adapter's list is passed as it is when it already
                // is one, and copied otherwise.
                if (photoEntities instanceof ArrayList) {
                    photos = (ArrayList<PhotoEntity>) photoEntities;
                } else {
                    photos = new ArrayList<>(photoEntities);
                }
                CommonPhotoActivity.start(getActivity(), photos, position);
            }
        });

        photoAdapter.setOnItemRemoveListener((photoEntity, position) -> onPhotoRemoved(photoEntity, position));
        updatePhotoCount();
    }

    public void onClick(View view) {
        // Only the confirm button is handled; other ids do nothing.
        if (view.getId() == R.id.blt_tv_confirm) {
            List<PhotoEntity> photos = photoAdapter.getData();
            ArrayList<PhotoEntity> photosTobeDeleted = (ArrayList<PhotoEntity>) photoAdapter.getDeletedPhotos();
            ArrayList<PhotoEntity> photoEntities;
            // Same ArrayList handling as in onPhotoClick, for submit's parameter type.
            if (photos instanceof ArrayList) {
                photoEntities = (ArrayList<PhotoEntity>) photos;
            } else {
                photoEntities = new ArrayList<>(photos);
            }
            mPresenter.submit(photoEntities, photosTobeDeleted);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_upload_contract_photo;
    }
}
