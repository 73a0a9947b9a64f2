/*
 * Collects two photo sets, rental contract photos and property certificate photos, in two 3-column
 * grids capped at 12 each, and submits them in two stages through the presenter. Tapping a grid's
 * add button opens a camera or gallery chooser, and PhotoPickListener adds the picked files back
 * into that grid's adapter. On submit, every pending path goes to setUploadFeedbackTempImg with
 * contract paths first. The resulting names come back through showSetUploadTempImgSuc and are
 * split back into contract and house strings, based on how many contract photos are pending. Those
 * strings go to uploadContractImg, and a success opens the result screen and closes this one.
 */
package com.bradevik.landlord.device.meter.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.entity.BottomSheetListEntity;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.common.activity.photo.view.CommonPhotoActivity;
import com.bradevik.componentservice.adapter.PhotoManagerAdapter;
import com.bradevik.componentservice.entity.House;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.componentservice.entity.Room;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.meter.presenter.impl.MeterContractUploadPresenterImpl;
import com.bradevik.landlord.device.meter.view.interfaces.MeterContractUploadView;
import com.bradevik.landlord.entity.UploadPhotoResultBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@Route(path = "/deviceModule/uploadCertificateOfHouse")
public class MeterContractUploadActivity extends BaseActivity<MeterContractUploadPresenterImpl> implements MeterContractUploadView {

    /**
     * Filled from the "to_transfer_co_id" argument by MeterContractUploadActivityBundleInjector,
     * and passed as the last argument of uploadContractImg.
     */
    @Arg(value = "to_transfer_co_id")
    public String toTransferCoId;
    /**
     * This value must match the literal that PhotoPickListener compares against, since that
     * comparison decides which counter label gets refreshed.
     */
    private final String contractImgTag = "contract_img";
    private final String houseImgTag = "house_img";
    public TextView tvHouseName;
    public TextView tvHouseAddress;
    public TextView tvRoomName;
    public TextView tvContractImgCount;
    public RecyclerView rvContractImg;
    public RecyclerView rvHouseContractImg;
    public TextView tvHouseContractImg;
    public BltTextView tvContractSubmit;
    private PhotoManagerAdapter contractAdapter;
    private PhotoManagerAdapter houseAdapter;
    private House house;
    private String houseId;

    /**
     * Static accessors let PhotoPickListener, which lives in the same package, read the private
     * adapters when it refreshes the counters.
     */
    public static PhotoManagerAdapter getContractAdapter(MeterContractUploadActivity activity) {
        return activity.contractAdapter;
    }

    public static PhotoManagerAdapter getHouseAdapter(MeterContractUploadActivity activity) {
        return activity.houseAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meter_contract;
    }

    @Override
    public MeterContractUploadPresenterImpl createPresenter() {
        return new MeterContractUploadPresenterImpl(this);
    }

    @OnClick(R.id.tv_contract_submit)
    public void onViewClicked() {
        submitImages();
    }
    

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initData();
    }

    @Override
    public void showContractUploadErr(String msg) {
        SnackbarHelper.show(this, msg, Prompt.ERROR);
    }

    /**
     * Opens the success screen with the "meterContract" label, then calls finish so that going
     * back does not return to the filled form.
     */
    @Override
    public void showContractUploadSuc(String msg) {
      SnackbarHelper.show(this,"提交成功",Prompt.SUCCESS);
      ContractUploadSucActivity.startActivity(this,"meterContract",null);
      finish();
    }

    /**
     * Called once the temporary upload returns. The bean list is expected in the same order as the
     * paths built by submitImages.
     */
    @Override
    public void showSetUploadTempImgSuc(List<UploadPhotoResultBean> beans) {
        uploadPhotoNames(beans);
    }

    @Nullable
    private PhotoPickerBuilder createPhotoPicker(PhotoManagerAdapter adapter, int sourceIndex, String tag) {
        PhotoPickerBuilder photoPickerBuilder = null;
        switch (sourceIndex) {
            case 0:
                photoPickerBuilder = PhotoPickerBuilder.fromActivity(MeterContractUploadActivity.this)
                        .camera();
                break;
            case 1:
                List<PhotoEntity> selectedPhotos = adapter.getPendingPhotos();
                ArrayList<File> files = new ArrayList<>(selectedPhotos != null ? selectedPhotos.size() : 0);
                if (AppUtils.isCollectionNotEmpty(selectedPhotos)) {
                    for (int j = selectedPhotos.size() - 1; j >= 0; j--) {
                        PhotoEntity entity = selectedPhotos.get(j);
                        files.add(new File(entity.getOriginalPath()));
                    }
                }
                if ("TYPE_CONTRACT_IMG".equals(tag)) {
                    photoPickerBuilder = PhotoPickerBuilder.fromActivity(MeterContractUploadActivity.this)
                            .disableCompress()
                            .setSelectedFiles(files)
                            .setMaxCount(12);
                } else {
                    photoPickerBuilder = PhotoPickerBuilder.fromActivity(MeterContractUploadActivity.this)
                            .disableCompress()
                            .setSelectedFiles(files)
                            .setMaxCount(12);
                }
                break;
        }
        return photoPickerBuilder;
    }


    /**
     * Reads the adapter size at the moment it is called, so the label shows, for example, "(2/12)"
     * when two items are in the data list.
     */
    private void refreshContractCount(PhotoEntity photoEntity, int position) {
        tvContractImgCount.setText(String.format(Locale.CHINA, "包租合同上传(%d/12)", contractAdapter.getData().size()));
    }

    private void refreshHouseCount(PhotoEntity photoEntity, int position) {
        tvHouseContractImg.setText(String.format(Locale.CHINA, "房产证(%d/12)", houseAdapter.getData().size()));
    }

    @NonNull
    private GridLayoutManager createGridLayoutManager() {
        return new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    private void previewPhotos(PhotoManagerAdapter adapter, int position) {
        List<PhotoEntity> photos = adapter.getData();
        // Copied into an ArrayList because start takes that type. The position indexes the full
        // data list.
        ArrayList<PhotoEntity> arrayList = new ArrayList(photos.size());
        arrayList.addAll(photos);
        CommonPhotoActivity.start(this, arrayList, position);
    }

    private void showPhotoSourceDialog(PhotoManagerAdapter adapter, String tag) {
        BottomSheetListDialogFragment fragment = new BottomSheetListDialogFragment();
        fragment.setTitle("请选择");
        fragment.setItems(Arrays.asList("拍照", "从相册中选择"));
        // The listener is attached after show. Row positions 0 and 1 become the sourceIndex used
        // by createPhotoPicker and PhotoPickListener.
        fragment.show(getSupportFragmentManager());
        fragment.setOnItemClickListener((dialog, position, entity) -> onPhotoSourceSelected(adapter, tag, dialog, position, entity));
    }

    /**
     * The dialog is dismissed even when no picker is built. The chosen position goes to the
     * listener so it can mark photos taken with the camera.
     */
    private void onPhotoSourceSelected(PhotoManagerAdapter adapter, String tag, DialogFragment dialog, int position, BottomSheetListEntity entity) {
        PhotoPickerBuilder picker = createPhotoPicker(adapter, position, tag);
        if (picker != null) {
            picker.start(new PhotoPickListener(this, adapter, tag, position));
        }
        dialog.dismiss();
    }

    private void bindAdapterListeners() {
        contractAdapter.setOnItemEventListener(new PhotoManagerAdapter.OnItemEventListener() {
            @Override
            public void onAddButtonClick(PhotoManagerAdapter adapter) {
                showPhotoSourceDialog(adapter, contractImgTag);
            }

            @Override
            public void onPhotoClick(PhotoManagerAdapter adapter, int position) {
                previewPhotos(adapter, position);
            }
        });
        houseAdapter.setOnItemEventListener(new PhotoManagerAdapter.OnItemEventListener() {
            @Override
            public void onAddButtonClick(PhotoManagerAdapter adapter) {
                showPhotoSourceDialog(adapter, houseImgTag);
            }

            @Override
            public void onPhotoClick(PhotoManagerAdapter adapter, int position) {
                previewPhotos(adapter, position);
            }
        });
    }

    /**
     * At least one pending contract photo is required, while house photos are optional. For each
     * photo the compressed path is used if it is not empty, otherwise the original path. Contract
     * paths are added before house paths, and uploadPhotoNames relies on that order.
     */
    private void submitImages() {
        if (!AppUtils.isCollectionNotEmpty(contractAdapter.getPendingPhotos())) {
            AppUtils.showToast(this, "请选择合同照片！");
            return;
        }

        List<PhotoEntity> contractPhotos = contractAdapter.getPendingPhotos();
        List<PhotoEntity> housePhotos = houseAdapter.getPendingPhotos();
        ArrayList<String> files = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(contractPhotos)) {
            for (PhotoEntity photoEntity : contractPhotos) {
                String path = TextUtils.isEmpty(photoEntity.getCompressPath()) ? photoEntity.getOriginalPath() : photoEntity.getCompressPath();
                files.add(path);
            }
        }
        if (AppUtils.isCollectionNotEmpty(housePhotos)) {
            for (PhotoEntity photoEntity : housePhotos) {
                String path = TextUtils.isEmpty(photoEntity.getCompressPath()) ? photoEntity.getOriginalPath() : photoEntity.getCompressPath();
                files.add(path);
            }
        }
        ArrayList<UploadPhotoResultBean> uploadPhotoResultBeans = new ArrayList<>();
        // Starts with an empty result list and index 0, and the presenter answers through
        // showSetUploadTempImgSuc.
        presenter.setUploadFeedbackTempImg(files,uploadPhotoResultBeans,0);
    }

    private void initData() {
        // A parcelled House under "HouseData" wins. If it is missing, a House is built from
        // separate extras, but only when "houseId" is present. Otherwise the three address labels
        // keep their layout text and houseId ends up null.
        Intent intent = getIntent();
        house = intent.getParcelableExtra("HouseData");
        if (house == null && intent.hasExtra("houseId")) {
            house = new House();
            house.setHouseInfoId(intent.getStringExtra("houseId"));
            house.setSubstrictName(intent.getStringExtra("subdistrictName"));
            house.setSubstrictAddress(intent.getStringExtra("subdistrictAddress"));
            house.setRoomDetail(intent.getStringExtra("detailAddress"));
        }
        if (house != null) {
            tvHouseName.setText(house.getSubstrictName());
            tvHouseAddress.setText(house.getSubstrictAddress());
            tvRoomName.setText(house.getRoomDetail());
        }

        rvContractImg.setLayoutManager(createGridLayoutManager());
        rvHouseContractImg.setLayoutManager(createGridLayoutManager());
        tvContractImgCount.setText(String.format(Locale.CHINA, "包租合同上传(%d/12)", 0));
        tvHouseContractImg.setText(String.format(Locale.CHINA, "房产证(%d/12)", 0));

        // Adapters are created and bound here, after initData2 runs, so any click or picker
        // callback before this point would find them null. Removal listeners refresh the counters,
        // and additions are counted by PhotoPickListener.
        contractAdapter = new PhotoManagerAdapter();
        contractAdapter.bindToRecyclerView(rvContractImg);
        contractAdapter.setMaxCount(12);
        houseAdapter = new PhotoManagerAdapter();
        houseAdapter.bindToRecyclerView(rvHouseContractImg);
        houseAdapter.setMaxCount(12);
        contractAdapter.setOnItemRemoveListener((photoEntity, position) -> refreshContractCount(photoEntity, position));
        houseAdapter.setOnItemRemoveListener((photoEntity, position) -> refreshHouseCount(photoEntity, position));
        bindAdapterListeners();
    }

    // Contract image names come first in the upload result, followed by the house certificate ones.
    private void uploadPhotoNames(List<UploadPhotoResultBean> imgName) {
        // Fresh copies of the pending lists are taken, and the split depends on their sizes still
        // matching what submitImages sent.
        List<PhotoEntity> contractPhotos = new ArrayList<>(contractAdapter.getPendingPhotos());
        List<PhotoEntity> housePhotos = new ArrayList<>(houseAdapter.getPendingPhotos());
        // When the house info id is "0", the id comes from the first room, so the room list must
        // be non-empty in that case. Without a house no id is sent.
        if (house == null) {
            houseId = null;
        } else if ("0".equals(house.getHouseInfoId())) {
            houseId = ((Room) house.getRoomList().get(0)).getHouseId();
        } else {
            houseId = house.getHouseInfoId();
        }
        StringBuilder stringContract = new StringBuilder();
        StringBuilder stringHouse = new StringBuilder();
        // Names with an index below the contract count go to the contract string and the rest go
        // to the house string, joined with "|". For example, with 2 contract photos, 1 house photo
        // and names a, b, c, the result is contract "a|b" and house "c". With no contract photos,
        // every name goes to the house string.
        for (int i = 0; i < imgName.size(); i++) {
            if (AppUtils.isCollectionNotEmpty(contractPhotos) && i < contractPhotos.size()) {
                if (i == 0) {
                    stringContract.append(imgName.get(i).getImgName());
                } else {
                    if (i < contractPhotos.size()) {
                        stringContract.append("|");
                        stringContract.append(imgName.get(i).getImgName());
                    }
                }
            } else if (AppUtils.isCollectionNotEmpty(housePhotos)) {
                if (i == contractPhotos.size() && AppUtils.isCollectionNotEmpty(contractPhotos)) {
                    stringHouse.append(imgName.get(i).getImgName());
                } else if (i == 0) {
                    stringHouse.append(imgName.get(i).getImgName());
                } else {
                    stringHouse.append("|");
                    stringHouse.append(imgName.get(i).getImgName());
                }
            }
        }

        // An empty string fills the fourth argument.
        presenter.uploadContractImg(houseId, stringContract.toString(),
                stringHouse.toString(), "",toTransferCoId);
    }
}
