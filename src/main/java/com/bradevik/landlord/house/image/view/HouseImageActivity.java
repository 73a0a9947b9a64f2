/*
 * Screen for viewing and changing a house's photos in two grids, room photos and public-area
 * photos, each backed by its own MediaAdapter. On start it asks the presenter for the existing
 * photos using the house_id extra, and showHouseImages feeds the returned server photos into both
 * adapters. Tapping an add cell opens the Phoenix picker with a request code that onActivityResult
 * uses to send the picked images to the matching adapter. Tapping a photo opens
 * CommonPhotoActivity with either its URL or its local file path. Commit collects the local files
 * and removed server ids from both adapters and passes them to the presenter; on success the
 * screen returns RESULT_OK and closes.
 */
package com.bradevik.landlord.house.image.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.common.photo.view.CommonPhotoActivity;
import com.bradevik.landlord.entity.HouseImageEntity;
import com.bradevik.landlord.house.image.MediaAdapter;
import com.bradevik.landlord.house.image.presenter.HouseImagePresenter;
import com.bradevik.landlord.house.image.presenter.HouseImagePresenterImpl;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.widget.CommonWebViewActivity;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseImageActivity extends BaseActivity implements HouseImageView {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mRecycleViewOther)
    RecyclerView mRecycleViewOther;
    @BindView(R.id.llContent)
    RelativeLayout llContent;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    /**
     * Set only when the extra is present and not empty; it is passed to every load and upload
     * request.
     */
    private String houseId;
    /**
     * Link to the tips page from the server response; taps on the tips text do nothing while it is
     * empty.
     */
    private String h5Link;

    /**
     * Reused for every commit and cleared at the start of each one.
     */
    private List<File> housePhotoFiles = new ArrayList<>();
    private List<File> publicPhotoFiles = new ArrayList<>();

    private List<HouseImageEntity> houseImageEntities = new ArrayList<>();
    private MediaAdapter roomAdapter;
    private MediaAdapter publicAdapter;

    /**
     * Rebuilt on every commit from the deleted ids of both adapters.
     */
    private List<String> deletedPhotoIds = new ArrayList<>();

    private Context context;

    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_image;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        context = this;
        initRecyclerViews();

        if (getIntent().hasExtra("house_id")) {
            if (CommonUtils.isNotEmpty(getIntent().getStringExtra("house_id"))) {
                houseId = getIntent().getStringExtra("house_id");
                ((HouseImagePresenter) mPresenter).loadHouseImages(houseId);
            }
        }
    }

    private void initRecyclerViews(){
        // Four columns with vertical scrolling turned off, so this grid never scrolls on its own.
        mRecycleView.setLayoutManager(new GridLayoutManager(context, 4,
                GridLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        roomAdapter = new MediaAdapter(new RoomPhotoPicker());
        mRecycleView.setAdapter(roomAdapter);
        // Items with no local path are server photos and are opened by the URL at the same
        // position. Local picks are found at the position minus the server count, so with 3 server
        // photos, position 4 opens localPaths[1].
        roomAdapter.setOnItemClickListener((position, v) -> {
            if (roomAdapter.getMediaEntities().size() > 0) {
                Intent intent = new Intent(this, CommonPhotoActivity.class);
                if (roomAdapter.getMediaEntities().get(position).getLocalPath() == null) {
                    intent.putExtra("url", roomAdapter.getHousePhotos().get(position).getPhoto_url());
                } else {
                    intent.putExtra("filePath", roomAdapter.getLocalPaths().get(position - roomAdapter.getHousePhotos().size()));
                }
                startActivity(intent);
            }
        });
        mRecycleViewOther.setLayoutManager(new GridLayoutManager(context, 4,
                GridLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        publicAdapter = new MediaAdapter(new OtherPhotoPicker());
        mRecycleViewOther.setAdapter(publicAdapter);
        publicAdapter.setOnItemClickListener((position, v) -> {
            if (publicAdapter.getMediaEntities().size() > 0) {
                Intent intent = new Intent(this, CommonPhotoActivity.class);
                if (publicAdapter.getMediaEntities().get(position).getLocalPath() == null) {
                    intent.putExtra("url", publicAdapter.getHousePhotos().get(position).getPhoto_url());
                } else {
                    intent.putExtra("filePath", publicAdapter.getLocalPaths().get(position - publicAdapter.getHousePhotos().size()));
                }
                startActivity(intent);
            }
        });
        // The lists are cleared first so a second tap, for example after a failed upload, does not
        // send duplicates. Deleted ids from both grids are joined and formatted by
        // Arrays.toString, so ids a and b are sent as "[a, b]" under photo_id.
        btn_commit.setOnClickListener(view -> {
            housePhotoFiles.clear();
            publicPhotoFiles.clear();
            deletedPhotoIds.clear();
            for (int i = 0; i < roomAdapter.getLocalPaths().size(); i++) {
                File file = new File(roomAdapter.getLocalPaths().get(i));
                housePhotoFiles.add(file);
            }
            for (int i = 0; i < publicAdapter.getLocalPaths().size(); i++) {
                File file = new File(publicAdapter.getLocalPaths().get(i));
                publicPhotoFiles.add(file);
            }
            deletedPhotoIds.addAll(roomAdapter.getDeletedIds());
            deletedPhotoIds.addAll(publicAdapter.getDeletedIds());
            String[] deletedIdArray = new String[deletedPhotoIds.size()];
            deletedPhotoIds.toArray(deletedIdArray);
            Map<String, String> map_id = new HashMap<>();
            map_id.put("photo_id", Arrays.toString(deletedIdArray));
            ((HouseImagePresenter) mPresenter).uploadHouseImages(houseId, housePhotoFiles,
                    publicPhotoFiles, map_id);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks are handled; 274 comes from RoomPhotoPicker and 275 from
        // OtherPhotoPicker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 274) {
                List<MediaEntity> selectRoomPhoto = Phoenix.result(data);
                roomAdapter.addMedia(selectRoomPhoto);
            } else if (requestCode == 275) {
                List<MediaEntity> selectOtherPhoto = Phoenix.result(data);
                publicAdapter.addMedia(selectOtherPhoto);
            }
        }
    }

    protected HouseImagePresenter createPresenter() {
        return new HouseImagePresenterImpl(this, this);
    }

    /**
     * 图片展示
     *
     * @param houseImageEntity Model层传过来的数据
     */
    @Override
    public void showHouseImages(HouseImageEntity houseImageEntity) {
        h5Link = houseImageEntity.getH5_link();
        houseImageEntities.add(houseImageEntity);
        List<HouseImageEntity.HousePhotoEntity> housePhotos = houseImageEntity.getHouse_photo();
        List<MediaEntity> roomPhotos  = new ArrayList<>();
        List<HouseImageEntity.HousePhotoEntity> photos = new ArrayList<>();
        // Each server photo is wrapped in a MediaEntity that has only an online path. This keeps
        // it out of countLocalMedia and localPaths, while its record stays at the same index in
        // photos. An empty server list leaves the adapter untouched.
        if (CommonUtils.isNotEmptyList(housePhotos)) {
            for (HouseImageEntity.HousePhotoEntity photo : housePhotos) {
                MediaEntity entity = new MediaEntity();
                entity.setOnlinePath(photo.getPhoto_url());
                roomPhotos.add(entity);
                photos.add(photo);
            }
            roomAdapter.addMedia(roomPhotos);
            roomAdapter.setHousePhotos(photos);
        }
        List<HouseImageEntity.HousePhotoEntity> publicPhoto = houseImageEntity.getPublic_photo();
        List<MediaEntity> publicPhotos = new ArrayList<>();
        List<HouseImageEntity.HousePhotoEntity> photo = new ArrayList<>();
        if (CommonUtils.isNotEmptyList(publicPhoto)) {
            for (HouseImageEntity.HousePhotoEntity entity : publicPhoto) {
                MediaEntity mediaEntity = new MediaEntity();
                mediaEntity.setOnlinePath(entity.getPhoto_url());
                publicPhotos.add(mediaEntity);
                photo.add(entity);
            }
            publicAdapter.addMedia(publicPhotos);
            publicAdapter.setHousePhotos(photo);
        }
    }

    /**
     * 展示提示消息的SnackBar
     *
     * @param msg snackBar展示的消息
     */
    @Override
    public void showWarning(String msg) {
        closeLoading();
        SnackbarUtils.show(this, msg, Prompt.WARNING);
    }

    /**
     * 显示上传成功
     */
    @Override
    public void showUploadSuccess() {
        closeLoading();
        SnackbarUtils.show(this, "上传图片成功！", Prompt.SUCCESS);
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tv_tips)
    public void onViewClicked() {
        if (CommonUtils.isNotEmpty(h5Link)) {
            CommonWebViewActivity.startActivity(this, "拍摄技巧", h5Link);
        }
    }

    @Override
    public void showLoadingPage() {
        // The first call builds the loading helper on cover_view; later calls reuse it.
        if (mLoadIngViewHelper == null) {
            initLoadingLayout(R.id.cover_view);
        } else {
            mLoadIngViewHelper.showLoading();
        }
    }

    @Override
    public void loadingClick() {
        ((HouseImagePresenter) mPresenter).loadHouseImages(houseId);
    }

    /**
     * 出错时的loadingView展示
     *
     * @param msg 错误信息
     */
    @Override
    public void showRequestError(String msg) {
        closeLoading();
        // If the loading page was never built, an error only closes the loading dialog.
        if (mLoadIngViewHelper != null) {
            mLoadIngViewHelper.showError();
        }
    }

    /**
     * 网络异常时的loadingView展示
     */
    @Override
    public void showNetworkError() {
        closeLoading();
        if (mLoadIngViewHelper != null) {
            mLoadIngViewHelper.showError();
        }
    }

    @Override
    public void showLoadingView() {
        showLoading();
    }

    @Override
    public void closeLoadingView() {
        closeLoading();
    }

    /**
     * Limits the public-area picks to 9 per upload; server photos do not count toward the limit.
     * For example, 4 pending picks let the picker allow 5 more. Results come back under request
     * code 275.
     */
    private class OtherPhotoPicker implements MediaAdapter.OnAddClickListener {

        @Override
        public void onAddClick() {
            int countMedia = publicAdapter.countLocalMedia();
            if (countMedia >= 9) {
                SnackbarUtils.show(HouseImageActivity.this, "一次最多上传9张公共区域照片", Prompt.WARNING);
            } else {
                Phoenix.with()
                        .theme(PhoenixOption.THEME_BLUE)// 主题
                        .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                        .maxPickNumber(9 - countMedia)// 最大选择数量
                        .minPickNumber(0)// 最小选择数量
                        .spanCount(4)// 每行显示个数
                        .enablePreview(true)// 是否开启预览
                        .enableCamera(true)// 是否开启拍照
                        .enableAnimation(true)// 选择界面图片点击效果
                        .enableCompress(true)// 是否开启压缩
                        .compressPictureFilterSize(256)//多少kb以下的图片不压缩
                        .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                        .thumbnailHeight(160)// 选择界面图片高度
                        .thumbnailWidth(160)// 选择界面图片宽度
                        .enableClickSound(false)// 是否开启点击声音
                        .start(HouseImageActivity.this, 1, 275);
            }
        }
    }

    /**
     * Applies the same limit of 9 to room photos and uses request code 274. Unlike the public-area
     * picker, it sets no minimum count and no thumbnail size.
     */
    private class RoomPhotoPicker implements MediaAdapter.OnAddClickListener {

        @Override
        public void onAddClick() {
            int countMedia = roomAdapter.countLocalMedia();
            if (countMedia >= 9) {
                SnackbarUtils.show(HouseImageActivity.this, "一次最多上传9张房间照片", Prompt.WARNING);
            } else {

                Phoenix.with()
                        .theme(PhoenixOption.THEME_BLUE)// 主题
                        .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                        .maxPickNumber(9 - countMedia)// 最大选择数量
                        .spanCount(4)// 每行显示个数
                        .enablePreview(true)// 是否开启预览
                        .enableCamera(true)// 是否开启拍照
                        .enableAnimation(true)// 选择界面图片点击效果
                        .enableCompress(true)// 是否开启压缩
                        .compressPictureFilterSize(256)//多少kb以下的图片不压缩
                        .enableClickSound(false)// 是否开启点击声音
                        .start(HouseImageActivity.this, 1, 274);
            }

        }
    }
}
