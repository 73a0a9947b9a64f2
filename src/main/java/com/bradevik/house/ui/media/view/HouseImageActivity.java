/*
 * Runs the screen where a user manages photos for one house. Existing room and public-area photos
 * arrive from the presenter in showLoadData and fill two four-column grids. The user adds photos
 * by camera or gallery, and on submit the pending photos and the ids of deleted ones go back to
 * the presenter. A radio group switches between a photo fragment and a video fragment in one
 * container, found by tag through currentTab, which survives recreation via the saved state. The
 * appeal status kept as a view tag decides whether tapping it offers a false-complaint request,
 * and back press warns when either fragment still holds unsaved content.
 */
package com.bradevik.house.ui.media.view;

import app.callback.LoadingObserver;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DebouncedCheckedChangeListener;
import com.bradevik.basic.utils.NetworkUtils;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.componentservice.adapter.PhotoManagerAdapter;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseImageEntity;
import com.bradevik.house.ui.media.FailReasonsActivity;
import com.bradevik.house.ui.media.presenter.HouseImagePresenter;
import com.bradevik.house.ui.media.presenter.HouseImagePresenterImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/houseModule/addPicture")
public class HouseImageActivity extends BaseActivity<HouseImagePresenter> implements HouseImageView {

    /**
     * Saved-state key for currentTab, written in onSaveInstanceState and read back in initData2.
     */
    private static final String KEY_CURRENT_FRAGMENT = "current_fragment";
    /**
     * These two values double as the fragment tags passed to findFragmentByTag, so renaming one
     * stops restored fragments from being found.
     */
    private static final String TAB_IMAGE = "image";
    private static final String TAB_VIDEO = "video";
    private static final int REQUEST_PICK_IMAGE = 0x111;

    /**
     * Filled from the "houseId" argument by the bundle injector, then passed to both fragments,
     * the presenter calls, statistics and the false-complaint request.
     */
    @Arg("houseId")
    public String mHouseId;

    public RecyclerView roomPhotoList;
    public RecyclerView publicPhotoList;
    public TextView submitButton;
    public TextView appealButton;
    public TextView publicAreaTitle;
    public TextView roomPhotoTitle;
    public RadioGroup switcherGroup;
    public TextView appealStatusText;

    /**
     * Tag of the fragment shown now; switchTab changes it only after its transactions are
     * committed.
     */
    private String currentTab = TAB_IMAGE;
    public final String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private PhotoManagerAdapter roomPhotoAdapter;
    private PhotoManagerAdapter publicPhotoAdapter;
    /**
     * Set by showLoadData or setShootingTipsUrl; openShootingTips refuses to navigate while it is
     * not a valid string.
     */
    private String shootingTipsUrl;
    /**
     * Community center position and radius in meters from the last showLoadData, read by
     * isWithinLandDistance.
     */
    private double longitude;
    private double latitude;
    private int landDistance;

    /**
     * Hides the fragment tagged currentTab and shows the one tagged tab, creating it when the
     * FragmentManager has none, then records tab as current.
     */
    private void switchTab(String tab) {
        Fragment current = getSupportFragmentManager().findFragmentByTag(currentTab);
        Fragment target = getSupportFragmentManager().findFragmentByTag(tab);
        // On the first call from initData2 both lookups are null, so this does not return and the
        // image fragment is created and added under the tag "image".
        if (current != null && current == target) {
            return;
        }
        if (current != null) {
            // commitAllowingStateLoss lets the hide, add and show run even after the activity
            // state was saved, at the cost of that change not being kept in the saved state.
            getSupportFragmentManager().beginTransaction().hide(current).commitAllowingStateLoss();
        }
        if (target == null) {
            target = createFragment(tab);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, target, tab).commitAllowingStateLoss();
        } else {
            // A fragment found by tag may come from an earlier instance, so the current mHouseId
            // is set again before it is shown.
            if (target instanceof HousePhotoFragment) {
                ((HousePhotoFragment) target).setHouseId(mHouseId);
            } else if (target instanceof HouseVideoFragment) {
                ((HouseVideoFragment) target).setHouseId(mHouseId);
            }
            getSupportFragmentManager().beginTransaction().show(target).commitAllowingStateLoss();
        }
        currentTab = tab;
    }

    /**
     * Any tab other than TAB_IMAGE, including null, yields the video fragment.
     */
    private Fragment createFragment(String tab) {
        if (TAB_IMAGE.equals(tab)) {
            HousePhotoFragment fragment = new HousePhotoFragment();
            fragment.setHouseId(mHouseId);
            return fragment;
        } else {
            HouseVideoFragment fragment = new HouseVideoFragment();
            fragment.setHouseId(mHouseId);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.house_image;
    }

    @Override
    public HouseImagePresenter createPresenter() {
        return new HouseImagePresenterImpl(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        initViews();
        if (!TextUtils.isEmpty(mHouseId))
            addExtraStatisticsParam("house_id", mHouseId);
        if (savedInstanceState != null) {
            // currentTab is still TAB_IMAGE here; if the saved tab is also "image", the restored
            // fragment is both current and target and switchTab returns at once.
            String tab = savedInstanceState.getString(KEY_CURRENT_FRAGMENT);
            switchTab(tab);
        } else {
            switchTab(currentTab);
        }
    }

    private void initViews() {
        // The debounced listener calls onCheckedDelayed, and any checked id other than the photos
        // button selects the video tab.
        switcherGroup.setOnCheckedChangeListener(new DebouncedCheckedChangeListener() {
            @Override
            public void onCheckedDelayed(int checkedId) {
                if (checkedId == R.id.rb_switcher_photos) {
                    switchTab(TAB_IMAGE);
                } else {
                    switchTab(TAB_VIDEO);
                }
            }
        });
        setTipText(publicAreaTitle, getString(R.string.public_area), "(非本人上传的照片无法删除)");
        setTipText(roomPhotoTitle, getString(R.string.room_photo), "(非本人上传的照片无法删除)");
        // Both grids use four columns with vertical scrolling disabled.
        roomPhotoList.setLayoutManager(createNonScrollingLayoutManager());
        publicPhotoList.setLayoutManager(createNonScrollingLayoutManager());
        roomPhotoAdapter = new PhotoManagerAdapter();
        publicPhotoAdapter = new PhotoManagerAdapter();
        roomPhotoAdapter.bindToRecyclerView(roomPhotoList);
        publicPhotoAdapter.bindToRecyclerView(publicPhotoList);
        // Both adapters use the same handlers; each handler receives the adapter that fired, so
        // the picker and the preview act on that list.
        roomPhotoAdapter.setOnItemEventListener(new PhotoManagerAdapter.OnItemEventListener() {
            @Override
            public void onAddButtonClick(PhotoManagerAdapter adapter) {
                showPhotoSourceDialog(adapter);
            }

            @Override
            public void onPhotoClick(PhotoManagerAdapter adapter, int index) {
                openPhotoPreview(adapter, index);
            }
        });
        publicPhotoAdapter.setOnItemEventListener(new PhotoManagerAdapter.OnItemEventListener() {
            @Override
            public void onAddButtonClick(PhotoManagerAdapter adapter) {
                showPhotoSourceDialog(adapter);
            }

            @Override
            public void onPhotoClick(PhotoManagerAdapter adapter, int index) {
                openPhotoPreview(adapter, index);
            }
        });
        submitButton.setOnClickListener(this::onSubmitClick);
        appealButton.setOnClickListener(this::onFalseComplaintClick);
    }

    @NonNull
    private GridLayoutManager createNonScrollingLayoutManager() {
        return new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Appends tips to title and styles only the tips range, from length minus tips length to
     * length, in light gray at 12dp. For example, a 4-character title and 13-character tips give
     * the range 4 to 17.
     */
    private void setTipText(@NonNull TextView textView, @NonNull String title, @NonNull String tips) {
        SpannableString spannableString = new SpannableString(title + tips);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_gray_light));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        // SPAN_EXCLUSIVE_INCLUSIVE extends the style to text later inserted at the end of the
        // range.
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - tips.length(), spannableString.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(sizeSpan, spannableString.length() - tips.length(), spannableString.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Item 0 of the sheet opens the camera and item 1 the gallery; createPicker relies on that
     * order.
     */
    private void showPhotoSourceDialog(PhotoManagerAdapter editAdapter) {
        BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
        dialogFragment.setTitle("请选择");
        dialogFragment.setItems(Arrays.asList("拍照", "从相册中选择"));
        dialogFragment.show(getSupportFragmentManager());
        // The sheet is dismissed after any item tap, even when no picker was built.
        dialogFragment.setOnItemClickListener((dialog, pos, item) -> {
            PhotoPickerBuilder pickBuilder = createPicker(editAdapter, pos);
            if (pickBuilder != null) {
                pickBuilder.start(new PhotoPickListener(this, editAdapter, pos));
            }
            dialog.dismiss();
        });
    }

    @Nullable
    private PhotoPickerBuilder createPicker(PhotoManagerAdapter adapter, int pos) {
        PhotoPickerBuilder builder = null;
        switch (pos) {
            case 0:
                builder = PhotoPickerBuilder.fromActivity(this).camera();
                break;
            case 1:
                // The gallery picker starts with the adapter's pending photos preselected, found
                // by their original file paths.
                List<PhotoEntity> pendingPhotoEntities = adapter.getPendingPhotos();
                // A null pending list gives a capacity of 0, and the loop below then adds nothing.
                List<File> files = new ArrayList<>(pendingPhotoEntities != null ? pendingPhotoEntities.size() : 0);
                if (AppUtils.isCollectionNotEmpty(pendingPhotoEntities)) {
                    // Walks the pending list from last to first, so the preselected files are in
                    // reverse adapter order.
                    for (int i = pendingPhotoEntities.size() - 1; i >= 0; i--) {
                        PhotoEntity entity = pendingPhotoEntities.get(i);
                        files.add(new File(entity.getOriginalPath()));
                    }
                }
                // Gallery picks are capped at 9 per pick and not compressed by the picker.
                builder = PhotoPickerBuilder.fromActivity(this)
                        .disableCompress()
                        .setSelectedFiles(files)
                        .setMaxCount(9);
                break;
        }
        return builder;
    }

    private void openPhotoPreview(PhotoManagerAdapter adapter, int pos) {
        // putParcelableArrayList takes an ArrayList, so the adapter data is copied into one before
        // routing to the photo viewer at the tapped index.
        List<PhotoEntity> data = adapter.getData();
        ArrayList<PhotoEntity> arrayList = new ArrayList<>(data.size());
        arrayList.addAll(data);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photos", arrayList);
        bundle.putInt("currentIndex", pos);
        Router.getInstance().navigateWithBundle("/common/photo", bundle);
    }

    @Override
    public void uploadRoomImageSuccess(PhotoEntity photoEntity) {
        // The entity the presenter reports as uploaded is marked in review in its own grid.
        roomPhotoAdapter.markInReview(photoEntity);
    }

    @Override
    public void uploadPublicAreaImageSuccess(PhotoEntity photoEntity) {
        publicPhotoAdapter.markInReview(photoEntity);
    }

    @Override
    public void uploadSinglePhotoSuccess(boolean roomImage, PhotoEntity entity) {

    }

    @Override
    public void uploadAllSuccess() {
        AppUtils.showToast(this, "更新照片成功！");
        // RESULT_OK tells the caller the photos changed before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Stores status as the text view's tag, which onClick reads back. 1 shows an underlined appeal
     * link with an icon, 2 shows a submitted notice without an icon, and 0 or any other value
     * hides the view.
     */
    public void setAppealStatus(@Nullable Integer status) {
        // A null status leaves both the view and its tag as they were.
        if (status == null) {
            return;
        }
        appealStatusText.setTag(status);
        switch (status){
            case 1:
                appealStatusText.setVisibility(View.VISIBLE);
                appealStatusText.setText(Html.fromHtml("<u>虚假申诉</u>"));
                appealStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_appeal_house_photo,0,0,0);
                break;
            case 2:
                appealStatusText.setVisibility(View.VISIBLE);
                appealStatusText.setText(Html.fromHtml("您的申诉已提交"));
                appealStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
                break;
            case 0:
            default:
                appealStatusText.setVisibility(View.GONE);
                break;
        }
    }

    public void setShootingTipsUrl(String shootingTipsUrl) {
        this.shootingTipsUrl = shootingTipsUrl;
    }

    public void openShootingTips() {
        // Until showLoadData or the setter has supplied a URL, a toast asks the user to retry
        // after loading.
        if (!AppUtils.isStringValid(shootingTipsUrl)) {
            AppUtils.showToastMessage("请加载完成后再试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "拍摄技巧");
        bundle.putString("url", shootingTipsUrl);
        Router.getInstance().navigateWithBundle("/common/web", bundle);
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the page view over cover_view; later calls only switch the
        // existing pageManager to loading.
        if (pageManager == null) {
            attachPageView(R.id.cover_view);
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void closeLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void submitError(String msg) {
        hideLoadingDialog();
        AppUtils.showToast(this, msg);
    }


    @Override
    public void showLoadData(HouseImageEntity entity) {
        longitude = entity.getLonNew();
        latitude = entity.getLatNew();
        landDistance = entity.getLand_distance();
        AppLogger.logInfo("小区经度:"+longitude+",小区纬度 :"+latitude+",小区中心距离："+landDistance);
        shootingTipsUrl = entity.getH5_link();
        List<HouseImageEntity.HousePhotoEntity> housePhoto = entity.getHouse_photo();
        List<PhotoEntity> arrayList = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(housePhoto)) {
            for (HouseImageEntity.HousePhotoEntity photoEntities : housePhoto) {
                PhotoEntity editPhotoEntity = new PhotoEntity();
                // Only photos whose is_my_photo is "1" can be deleted here.
                editPhotoEntity.setCanDelete("1".equals(photoEntities.getIs_my_photo()));
                editPhotoEntity.setUrl(photoEntities.getPhoto_url());
                editPhotoEntity.setPhotoId(photoEntities.getId());
                applyPhotoStatus(photoEntities, editPhotoEntity);
                arrayList.add(editPhotoEntity);
            }
            roomPhotoAdapter.setNewData(arrayList);
            // The limit allows 9 new photos on top of the loaded ones: 5 loaded photos give a
            // maximum of 14, and an empty list gives 9.
            roomPhotoAdapter.setMaxCount(arrayList.size() + 9);
        } else {
            roomPhotoAdapter.setNewData(null);
            roomPhotoAdapter.setMaxCount(9);
        }
        List<HouseImageEntity.HousePhotoEntity> publicPhotoList = entity.getPublic_photo();
        List<PhotoEntity> publicPhotoArray = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(publicPhotoList)) {
            for (HouseImageEntity.HousePhotoEntity photoEntities : publicPhotoList) {
                PhotoEntity editPhotoEntity = new PhotoEntity();
                editPhotoEntity.setCanDelete("1".equals(photoEntities.getIs_my_photo()));
                editPhotoEntity.setUrl(photoEntities.getPhoto_url());
                applyPhotoStatus(photoEntities, editPhotoEntity);
                editPhotoEntity.setPhotoId(photoEntities.getId());
                publicPhotoArray.add(editPhotoEntity);
            }
            publicPhotoAdapter.setNewData(publicPhotoArray);
            publicPhotoAdapter.setMaxCount(publicPhotoArray.size() + 9);
        } else {
            publicPhotoAdapter.setNewData(null);
            publicPhotoAdapter.setMaxCount(9);
        }
        appealButton.setVisibility(hasAppealablePhotos(housePhoto, publicPhotoList) ? View.VISIBLE : View.GONE);
    }

    // Maps the server's review status onto the adapter's status code
    private void applyPhotoStatus(HouseImageEntity.HousePhotoEntity photoEntities, PhotoEntity editPhotoEntity) {
        // The status must not be null, because a switch on a null String throws
        // NullPointerException. Server "1" maps to 3 and is also the status hasAppealablePhotos
        // looks for; unknown values fall back to 1 like "0".
        switch (photoEntities.getStatus()) {
            case "0":
                editPhotoEntity.setStatus(1);
                break;
            case "1":
                editPhotoEntity.setStatus(3);
                break;
            case "2":
            case "3":
                editPhotoEntity.setStatus(2);
                break;
            default:
                editPhotoEntity.setStatus(1);
                break;
        }
    }

    /**
     * distanceBetween writes the distance in meters into results[0]; the result is true only when
     * it is strictly below landDistance, so with a radius of 500 a distance of 499.9 passes and
     * 500 does not.
     */
    private boolean isWithinLandDistance(double newLongitude, double newLatitude) {
        float[] results = new float[2];
        Location.distanceBetween(newLatitude, newLongitude, latitude, longitude, results);
        return results[0] < landDistance;
    }

    /**
     * Returns true when either list holds a photo with status "1"; the room list is scanned only
     * when the public list has none.
     */
    private boolean hasAppealablePhotos(List<HouseImageEntity.HousePhotoEntity> roomPhotos, List<HouseImageEntity.HousePhotoEntity> commonPhotos) {
        boolean hasCommonPhoto = false;
        boolean hasRoomPhoto = false;
        if (AppUtils.isCollectionNotEmpty(commonPhotos)) {
            for (HouseImageEntity.HousePhotoEntity photo : commonPhotos) {
                if ("1".equals(photo.getStatus())) {
                    hasCommonPhoto = true;
                    break;
                }
            }
        }
        if (!hasCommonPhoto && AppUtils.isCollectionNotEmpty(roomPhotos)) {
            for (HouseImageEntity.HousePhotoEntity photo : roomPhotos) {
                if ("1".equals(photo.getStatus())) {
                    hasRoomPhoto = true;
                    break;
                }
            }
        }
        return hasCommonPhoto || hasRoomPhoto;
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        // The pending lists are copied so that later changes in the adapters do not alter what is
        // handed to the presenter.
        List<PhotoEntity> pendingImages = new ArrayList<>(roomPhotoAdapter.getPendingPhotos());
        List<PhotoEntity> pendingPublicPhotoEntities = new ArrayList<>(publicPhotoAdapter.getPendingPhotos());
        // Ids of deleted photos from both grids go into one list; deletePhotosSuccess later clears
        // them in the adapters.
        List<String> deletedIds = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(roomPhotoAdapter.getDeletedPhotos())) {
            for (PhotoEntity photoEntity : roomPhotoAdapter.getDeletedPhotos()) {
                deletedIds.add(photoEntity.getPhotoId());
            }
        }
        if (AppUtils.isCollectionNotEmpty(publicPhotoAdapter.getDeletedPhotos())) {
            for (PhotoEntity photoEntity : publicPhotoAdapter.getDeletedPhotos()) {
                deletedIds.add(photoEntity.getPhotoId());
            }
        }
        // Submission goes ahead when there is any pending photo or any deletion; only the case
        // with neither shows the toast.
        if (!AppUtils.isCollectionNotEmpty(pendingImages) && !AppUtils.isCollectionNotEmpty(pendingPublicPhotoEntities) && !AppUtils.isCollectionNotEmpty(deletedIds)) {
            AppUtils.showToast(this, "您还没有选择要上传的照片");
        } else {
            int networkType = NetworkUtils.getNetworkType(this);
            presenter.trySubmit(mHouseId, pendingImages, pendingPublicPhotoEntities, deletedIds, networkType);
        }
        // The click is tracked in both branches because this call comes after the if.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFalseComplaintClick(View view) {
        FailReasonsActivity.start(this, mHouseId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Posts the house id to the false-complaint endpoint; on success, setAppealStatus(2) replaces
     * the link and changes the tag, so further taps in onClick no longer open the dialog.
     */
    private void submitFalseComplaint() {
        new BltRequest.RequestStarter(this).post("House/falseComplaint")
                .addParam("house_id", mHouseId).build().execute(new LoadingObserver<String>(this) {
            @Override
            public void onResultOk(String entity) {
                AppUtils.showToastMessage("申诉完成！请等待审核结果");
                setAppealStatus(2);
            }
        });
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog2();
    }

    @Override
    public void retryLoading() {
        // Reloads the house photos, which come back to showLoadData.
        presenter.httpGetHousePhotos(mHouseId);
    }

    @Override
    public void showNetworkError() {
        hideLoadingDialog();
        // The page view is switched back to its content only if showLoadingPage has attached it.
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    @Override
    public void showRequestError(String errMsg) {
        hideLoadingDialog();
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    /**
     * Handles taps by view id; the bottom view opens the confirmation only while the tag set by
     * setAppealStatus is 1.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_shooting_skills) {
            openShootingTips();
        } else if (v.getId() == R.id.auto_view_bottom) {
            Integer status = (Integer) appealStatusText.getTag();
            if (status != null && status == 1) {
                new AlterDialogBuilder(this).setTitle("提示").setMessage("您确认进行虚假申诉吗？")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            submitFalseComplaint();
                            dialog.dismiss();
                        }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                }).show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }


    @Override
    public void deletePhotosSuccess() {
        roomPhotoAdapter.clearDeletedPhotos();
        publicPhotoAdapter.clearDeletedPhotos();
    }

    @Override
    public void onBackPressed() {
        HousePhotoFragment imageFragment = (HousePhotoFragment) getSupportFragmentManager().findFragmentByTag(TAB_IMAGE);
        HouseVideoFragment videoFragment = (HouseVideoFragment) getSupportFragmentManager().findFragmentByTag(TAB_VIDEO);
        // The video fragment counts as unsaved when it exists and is not in select mode; an image
        // fragment with photos plus a video fragment in select mode gives the photo warning.
        if (imageFragment == null || imageFragment.isPhotosEmpty()) {
            if (videoFragment == null || videoFragment.isSelectMode()) {
                super.onBackPressed();
                return;
            }
        }
        String tips;
        if (imageFragment != null && !imageFragment.isPhotosEmpty()) {
            tips = "您还有照片没有上传哦，退出后将无法保存，您确定要退出吗？";
        } else if (videoFragment != null && !videoFragment.isSelectMode()) {
            tips = "您还有视频没有上传哦，退出后将无法保存，您确定要退出吗？";
        } else {
            tips = null;
        }
        if (tips == null) {
            super.onBackPressed();
            return;
        }
        new AlterDialogBuilder(this).setTitle("提示").setMessage(tips)
                .setPositiveButton("退出", (dialog, which) -> {
                    // super.onBackPressed in the lambda calls the superclass directly, so
                    // confirming exits without running this check again.
                    super.onBackPressed();
                    dialog.dismiss();
                }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        }).show(getSupportFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate so it is in effect for any view inflation the base class
        // does there.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initData2 restore the same tab after recreation.
        outState.putString(KEY_CURRENT_FRAGMENT, currentTab);
    }
}
