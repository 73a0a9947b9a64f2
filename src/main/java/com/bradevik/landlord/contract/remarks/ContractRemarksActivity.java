/*
 * Lets the user edit a contract's remark text and up to six photos, then sends everything in one
 * multipart request and returns RESULT_OK to the caller. Callers open it through start, which puts
 * the contract id, remark and photos under the same keys the @Arg fields use. onCreate binds the
 * views, and initViews fills the text box and loads the existing photos into a
 * PhotoManagerAdapter. Adding a photo goes through a camera/gallery dialog to a picker, and
 * PhotoCompressCallback appends the picker's results to the adapter. Removing a server photo
 * records its id in oldPictureUrls, and saveRemarks uploads that list together with the text and
 * the pending photos' compressed files.
 */
package com.bradevik.landlord.contract.remarks;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.entity.BottomSheetListEntity;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.PunctuationFilter;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.common.activity.photo.view.CommonPhotoActivity;
import com.bradevik.componentservice.adapter.PhotoManagerAdapter;
import com.bradevik.componentservice.entity.ContractInfoEntity;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.landlord.R;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ContractRemarksActivity extends BltBaseActivity {

    private static final String EXTRA_CONTRACT_ID = "contractId";
    @Arg(EXTRA_CONTRACT_ID)
    public String contractId;

    @Arg(EXTRA_DESC)
    public String desc;

    /**
     * Null when the caller passed no photos, because start only adds this extra for a non-empty
     * list.
     */
    @Arg(EXTRA_PHOTOS)
    public ArrayList<ContractInfoEntity.ContractRemarksPhotoResp> photos;

    /**
     * The generated view binding assigns these during ButterKnife.bind, so they are null before
     * onCreate binds them and again after unbind.
     */
    public BltToolbar toolbar;
    public Guideline guideline001;
    public Guideline guideline002;
    public TextView textView001;
    public EditText remarkEditText;
    public TextView photoCountText;
    public RecyclerView photoRecyclerView;
    public BltTextView saveButton;

    private static final String EXTRA_DESC = "desc";
    private static final String EXTRA_PHOTOS = "photos";

    /**
     * Caps the add button, the gallery limit and the count label. PhotoCompressCallback repeats
     * the literal 6 in its own label, so both must change together.
     */
    private static final int MAX_PHOTO_COUNT = 6;

    private PhotoManagerAdapter photoAdapter = null;
    /**
     * Collects the server ids of existing photos the user removed, and saveRemarks sends them as a
     * JSON array. For example, removing photos with ids 11 and 12 gives ["11","12"].
     */
    private final List<String> oldPictureUrls = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contract_remarks);
        // Binding must come before initViews, which dereferences the bound view fields.
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * Opens the editor for a result under requestCode. RESULT_OK is set only from the save
     * request's success handler.
     */
    public static void start(Activity activity, int requestCode, String contractId, String desc, ArrayList<ContractInfoEntity.ContractRemarksPhotoResp> photos) {
        Intent intent = new Intent(activity, ContractRemarksActivity.class);
        intent.putExtra(EXTRA_DESC, desc);
        intent.putExtra(EXTRA_CONTRACT_ID, contractId);
        if (AppUtils.isCollectionNotEmpty(photos)) {
            intent.putParcelableArrayListExtra(EXTRA_PHOTOS, photos);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Gives PhotoCompressCallback access to the photo adapter
    public static PhotoManagerAdapter getPhotoAdapter(ContractRemarksActivity activity) {
        return activity.photoAdapter;
    }

    public void onViewClicked() {
        saveRemarks();
    }

    private void saveRemarks() {
        String contractDescribe = this.remarkEditText.getText().toString();
        // The pending photos supply the uploaded files, each read from the compressed path that
        // PhotoCompressCallback set.
        List<PhotoEntity> newPhotos = this.photoAdapter.getPendingPhotos();
        // Sized from the pending list, with zero capacity when the adapter returns null.
        List<File> pictures = new ArrayList<>(newPhotos != null ? newPhotos.size() : 0);
        if (AppUtils.isCollectionNotEmpty(newPhotos)) {
            for (PhotoEntity entity : newPhotos) {
                pictures.add(new File(entity.getCompressPath()));
            }
        }

        // One POST carries the contract id, the text, the removed ids and the files under
        // contract_log_photo. On success it shows a toast, sets RESULT_OK and finishes so the
        // caller can react.
        new BltRequest.RequestStarter(this)
                .post("Contract/saveContractLog")
                .addParam("contract_id", contractId)
                .addParam("contract_describe", contractDescribe)
                .addParam("old_picture", GsonUtil.getGson().toJson(oldPictureUrls))
                .addFiles("contract_log_photo", pictures)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String s) {
                        AppUtils.showToastMessage("编辑备注成功！");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    private void initViews() {
        // 设置状态栏
        BltStatusBarManager barManager = new BltStatusBarManager(this);
        barManager.setStatusBarTintColor(Color.WHITE);

        // 备注
        this.remarkEditText.setText(desc);
        // Puts the cursor after the prefilled remark. With a null desc the text is empty and the
        // selection is 0.
        this.remarkEditText.setSelection(remarkEditText.getText().length());
        // setFilters replaces the view's whole filter array with this single PunctuationFilter.
        this.remarkEditText.setFilters(new InputFilter[]{new PunctuationFilter()});

        // Three columns with vertical scrolling turned off, so the six-photo maximum lays out as
        // two full rows.
        this.photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        photoAdapter = new PhotoManagerAdapter();
        photoAdapter.setMaxCount(MAX_PHOTO_COUNT);
        photoAdapter.bindToRecyclerView(photoRecyclerView);
        photoAdapter.setShowCheckStatus(false);
        photoAdapter.setOnItemEventListener(new PhotoManagerAdapter.OnItemEventListener() {
            @Override
            public void onAddButtonClick(PhotoManagerAdapter adapter) {
                // Once the grid holds maxCount items the picker is not offered. At 6 of 6, for
                // example, a toast states the limit instead.
                int size = adapter.getData().size();
                int maxCount = adapter.getMaxCount();
                if (size < maxCount) {
                    showPhotoSourceDialog(adapter);
                } else {
                    AppUtils.showToastMessage(String.format(Locale.CHINA, "不能大于%d张照片", maxCount));
                }
            }

            @Override
            public void onPhotoClick(PhotoManagerAdapter adapter, int position) {
                List<PhotoEntity> data = adapter.getData();
                // Copying into a new ArrayList makes the cast below valid whatever list type
                // getData returns, and hands the viewer a snapshot.
                List<PhotoEntity> photos = new ArrayList<>(data);

                CommonPhotoActivity.start(ContractRemarksActivity.this, (ArrayList<PhotoEntity>) photos, position);
            }
        });

        photoAdapter.setOnItemRemoveListener(this::onPhotoRemoved);

        // Server photos become entities with their id, their picture as the original path, and
        // status 2, while PhotoCompressCallback gives new picks status 0.
        if (AppUtils.isCollectionNotEmpty(photos)) {
            for (ContractInfoEntity.ContractRemarksPhotoResp photo : photos) {
                PhotoEntity entity = new PhotoEntity();
                entity.setPhotoId(photo.getId());
                entity.setOriginalPath(photo.getPicture());
                entity.setCanDelete(true);
                entity.setStatus(2);

                photoAdapter.addData(entity);
            }
        }

        // Shows the current count over the maximum, so four loaded photos give 4/6.
        this.photoCountText.setText(String.format(Locale.CHINA, "图片凭证（%d/%d）",
                photoAdapter.getData().size(), MAX_PHOTO_COUNT));
    }

    private void showPhotoSourceDialog(PhotoManagerAdapter adapter) {
        BottomSheetListDialogFragment dialog = new BottomSheetListDialogFragment();

        dialog.setTitle("请选择");
        // Index 0 is the camera and index 1 the gallery. The switch in createPhotoPicker and the
        // camera flag in PhotoCompressCallback both rely on this order.
        dialog.setItems(Arrays.asList("拍照", "从相册中选择"));
        dialog.setOnItemClickListener((view, index, item) -> onPhotoSourceSelected(adapter, view, index, item));

        dialog.show(getSupportFragmentManager());
    }

    private void onPhotoSourceSelected(PhotoManagerAdapter adapter, DialogFragment view,
                                       int index, BottomSheetListEntity item) {
        // The callback gets the index so it can mark camera photos, and the dialog is dismissed
        // after the picker starts.
        createPhotoPicker(adapter, index).start(new PhotoCompressCallback(this, adapter, index));
        view.dismiss();
    }

    private PhotoPickerBuilder createPhotoPicker(PhotoManagerAdapter adapter, int index) {
        PhotoPickerBuilder builder = null;
        switch (index) {
            case 0:
                builder = PhotoPickerBuilder.fromActivity(this).camera();
                break;
            case 1:
                // The gallery opens with the pending photos' original files preselected, added
                // from the last pending photo back to the first.
                List<PhotoEntity> newPhotos = adapter.getPendingPhotos();
                ArrayList<File> pickedFiles = new ArrayList<>(newPhotos != null ? newPhotos.size() : 0);
                if (AppUtils.isCollectionNotEmpty(newPhotos)) {
                    for (int i = newPhotos.size() - 1; i >= 0; i--) {
                        PhotoEntity entity = newPhotos.get(i);
                        pickedFiles.add(new File(entity.getOriginalPath()));
                    }
                }

                // Limits the gallery to the slots left after submitted photos. For example, 2
                // submitted allows 4, counting the preselected files. Compression is disabled on
                // this builder.
                int photoCount = adapter.getSubmittedCount();
                builder = PhotoPickerBuilder.fromActivity(this)
                        .disableCompress()
                        .setSelectedFiles(pickedFiles)
                        .setMaxCount(MAX_PHOTO_COUNT - photoCount);
                break;
        }

        return builder;
    }

    /**
     * Only entities with a photo id, which initViews sets for server photos, are queued for
     * deletion. Newly picked photos carry no id, so removing one records nothing, and the label is
     * then refreshed from the adapter's size.
     */
    private void onPhotoRemoved(PhotoEntity entity, int position) {
        if (!TextUtils.isEmpty(entity.getPhotoId())) {
            oldPictureUrls.add(entity.getPhotoId());
        }

        this.photoCountText.setText(String.format(Locale.CHINA, "图片凭证（%d/%d）",
                photoAdapter.getData().size(), MAX_PHOTO_COUNT));
    }

}
