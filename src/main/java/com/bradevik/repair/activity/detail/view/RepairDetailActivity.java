/*
 * Shows one repair request and lets the user act on it. The presenter from createPresenter loads
 * the detail, and showData fills the fields and decides from handleType which action buttons stay
 * visible. Each button flow (operation sheet, edit screen, confirm dialog) ends in a presenter
 * call. Each success callback updates the buttons locally and sends the renter a status message
 * with the same code that was posted to the server. detailEntity, set by showData, is the state
 * that the call and message paths read.
 */
package com.bradevik.repair.activity.detail.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.entity.PhotoEntity;
import com.elvalio.baseui.widget.PhotoGridView;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.entity.BottomSheetListEntity;
import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.rongcloud.RongIMManager;
import com.bradevik.basic.utils.rongcloud.message.RepairStatusMessage;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ContractPhotosView;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.dialog.LinkRenterDialog;
import com.bradevik.repair.activity.detail.presenter.RepairDetailPresenter;
import com.bradevik.repair.activity.detail.presenter.RepairDetailPresenterImpl;
import com.bradevik.repair.entity.RepairDetailEntity;
import com.bradevik.repair.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 报修详情
 */
@Route(path = "/repairModule/repairDetail")
public class RepairDetailActivity extends BaseActivity<RepairDetailPresenter> implements RepairDetailView {
    public BltToolbar toolbar;
    public TextView renterNameText;
    public TextView renterName;
    public Guideline guideLine;
    public TextView areaText;
    public TextView area;
    public TextView substrictText;
    public TextView substrict;
    public View viewDivider1;
    public TextView repairContentText;
    public TextView repairContent;
    public TextView photosText;
    public ContractPhotosView photos;
    public View viewDivider2;
    public TextView submitTimeText;
    public TextView submitTime;
    public TextView dealStatusText;
    public TextView dealStatus;
    public TextView orderIdText;
    public TextView orderId;
    public TextView linkRenterButton;
    public TextView fastDealButton;
    public TextView overDealButton;
    public ScrollView scrollViewContainer;
    public LinearLayout containerBottom;
    public Group groupRenterExpectRepairTime;
    public TextView rentExpectRepairTime;

    /**
     * 视频
     **/
    public TextView videoText;
    public PhotoGridView videoPhotoGridView;
    public TextView houseAreaText;
    public TextView houseArea;
    /**
     * Null until the first showData; callRenter and sendRepairStatusMessage do nothing while it is
     * null.
     */
    private RepairDetailEntity detailEntity;

    /**
     * Maps each photo bean to a ContractPhoto with the same URL and id, keeping their order. A
     * null or empty list yields null rather than an empty list, so callers must check for null.
     */
    private List<ContractPhoto> convertPhotos(List<RepairDetailEntity.PhotoListBean> photos) {
        if (AppUtils.isCollectionNotEmpty(photos)) {
            List<ContractPhoto> ps = new ArrayList<>(photos.size());
            ContractPhoto photo;
            for (RepairDetailEntity.PhotoListBean photoListBean : photos) {
                photo = new ContractPhoto();
                photo.setPhotoUrl(photoListBean.getPhotoUrl());
                photo.setId(photoListBean.getPhotoId());
                ps.add(photo);
            }
            return ps;
        }
        return null;
    }

    /* 处理-联系租客. */
    public void callRenter() {
        if (detailEntity == null) {
            return;
        }
        LinkRenterDialog.newInstance(detailEntity.getRenterId(),
                detailEntity.getUserName(),
                detailEntity.getContractId(),
                "拨打电话-报修联系租客").showInManager(getSupportFragmentManager());
    }

    private void onDealCompleteConfirmed(AlterDialogFragment dialogFragment, int which) {
        // Even without a presenter the dialog is still dismissed below.
        if (presenter != null) {
            presenter.dealComplete();
        }
        dialogFragment.dismiss();
    }

    @Override
    public void dealCompleteSuccess() {
        SnackbarHelper.show(this, "请求成功！", Prompt.SUCCESS);
        // Completion is the last step, so the complete button goes and the renter is sent status
        // 2.
        overDealButton.setVisibility(View.GONE);
        sendRepairStatusMessage(2);
    }

    @Override
    public void dealError(String msg) {
        SnackbarHelper.show(this, msg, Prompt.WARNING);
    }

    @Override
    public void dealSuccess() {
        SnackbarHelper.show(this, "请求成功！", Prompt.SUCCESS);
        // After accepting, the buttons match the handleType 1 case in showData: accept/reject is
        // hidden and complete is shown.
        fastDealButton.setVisibility(View.GONE);
        overDealButton.setVisibility(View.VISIBLE);
        sendRepairStatusMessage(1);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        videoPhotoGridView.setScrollEnable(false);
        videoPhotoGridView.setOperatorHandler(new PhotoGridView.SimpleOperatorHandler(this, videoPhotoGridView.getPhotoAdapter()) {
            @Override
            public void handleUploadPhoto(int requestCode) {

            }

            @Override
            public void handleBigPhoto(int position) {
                // A null URI opens nothing; otherwise the URI's string form is passed as video_url
                // to the player route.
                Uri videoUri = videoPhotoGridView.getPhotoAdapter().getPhotoList().get(position).getImageUri();
                if (videoUri != null) {
                    Bundle outState = new Bundle();
                    outState.putString("video_url", videoUri.toString());
                    Router.getInstance().navigateWithBundle("/applicationModule/videoPlay", outState);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    @Override
    public void notDealSuccess() {
        SnackbarHelper.show(this, "请求成功！", Prompt.SUCCESS);
        // Rejecting hides the accept/reject button without showing complete, which is the same end
        // state as the handleType 3 case in showData.
        fastDealButton.setVisibility(View.GONE);
        sendRepairStatusMessage(3);
    }

    /*处理-已完成.*/
    public void showDealCompleteDialog() {
        new AlterDialogBuilder(this)
                .setTitle("处理操作")
                .setMessage("是否已处理完报修内容?")
                .setPositiveButton(R.string.confirm,
                        (dialog, which) -> onDealCompleteConfirmed(dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onDealCancelled(dialog, which))
                .show(getSupportFragmentManager());
    }

    /*处理-选择处理方式.*/
    public void showOperationSheet() {
        String[] operations = getResources().getStringArray(R.array.fast_operation);
        BottomSheetListDialogFragment sheet = new BottomSheetListDialogFragment();
        sheet.setItems(Arrays.asList(operations));
        // Item index 1 is drawn red, and onOperationSelected treats that index as the reject
        // choice.
        sheet.setItemColorRes(RepairDetailActivity.this, 1, R.color.color_text_red);
        sheet.setTitle("您想怎么处理这条报修消息呢？");
        sheet.show(getSupportFragmentManager());
        sheet.setOnItemClickListener((dialogFragment, which, entity) ->
                onOperationSelected(dialogFragment, which, entity));
    }

    @Override
    public RepairDetailPresenter createPresenter() {
        return new RepairDetailPresenterImpl(this);
    }

    private static void onDealCancelled(AlterDialogFragment dialogFragment, int which) {
        dialogFragment.dismiss();
    }

    private void onOperationSelected(DialogFragment sheet, int which, BottomSheetListEntity listEntity) {
        // Indices follow the order of R.array.fast_operation: 0 opens the accept editor and 1 the
        // reject editor. Any other index only closes the sheet.
        switch (which) {
            case 0:
                showDealEditor();
                break;
            case 1:
                showNotDealEditor();
                break;
            default:
                break;
        }
        sheet.dismiss();
    }

    /* 显示-需要编辑信息 */
    private void showDealEditor() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "处理方式 - 我已知晓");
        bundle.putString("hint", "处理方式或回复租客（选填）");
        // The hint marks the reply as optional, and -1 is passed for both bounds, unlike the 1 and
        // 1000 sent for rejections.
        bundle.putInt("min_size", -1);
        bundle.putInt("max_size", -1);
        Router.getInstance().navigateForCallback("/common/edit", bundle,
                (resultCode, data) -> onDealEdited(resultCode, data));
    }

    private void onDealEdited(int resultCode, Intent data) {
        // Only RESULT_OK submits, so cancelling the editor sends nothing; the text is passed on as
        // returned, and getStringExtra gives null if the key is missing.
        if (resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("content");
            presenter.deal(content);
        }
    }

    private void showNotDealEditor() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "处理方式 - 我不受理");
        bundle.putString("hint", "请输入不受理原因（必填）");
        // The reason is required, so the edit screen gets 1 and 1000 as min_size and max_size.
        bundle.putInt("min_size", 1);
        bundle.putInt("max_size", 1000);
        Router.getInstance().navigateForCallback("/common/edit", bundle,
                (resultCode, data) -> onNotDealEdited(resultCode, data));
    }

    private void onNotDealEdited(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("content");
            presenter.notDeal(content);
        }
    }

    /**
     * The message carries the repair id, its content, the given status and the first photo URL
     * (null when there are no photos), and it is addressed to the renter id.
     */
    private void sendRepairStatusMessage(int status) {
        if (detailEntity != null) {
            String repairId = detailEntity.getRepairId();
            String content = detailEntity.getContent();
            String imgUrl = null;
            if (AppUtils.isCollectionNotEmpty(detailEntity.getPhotoList())) {
                imgUrl = detailEntity.getPhotoList().get(0).getPhotoUrl();
            }
            String targetId = detailEntity.getRenterId();
            RepairStatusMessage statusMessage =
                    RepairStatusMessage.obtain(repairId, content, status, imgUrl);
            RongIMManager.getInstance().sendRepairStatusMessage(targetId, statusMessage);
        }
    }

    public static void startActivity(Activity activity, long repairId, int repairEntrance) {
        // If an instance of this screen is found, it is finished first, so opening another repair
        // replaces it instead of stacking a second one.
        Activity detailActivity = ActivityUtils.getActivity(RepairDetailActivity.class);
        if (detailActivity != null) {
            detailActivity.finish();
        }
        Intent intent = new Intent(activity, RepairDetailActivity.class);
        // These keys must match what the presenter reads: repairId and RepairEntrance.
        intent.putExtra("repairId", repairId);
        intent.putExtra("RepairEntrance", repairEntrance);
        activity.startActivity(intent);
    }

    @Override
    public void showData(RepairDetailEntity detail) {
        // The value is stored before the null check, so a null response also clears the previous
        // detail used by callRenter and the status messages.
        detailEntity = detail;
        if (detailEntity != null) {
            renterName.setText(detailEntity.getUserName());
            area.setText(detailEntity.getArea());
            substrict.setText(detailEntity.getHouseIntro());
            repairContent.setText(detailEntity.getContent());
            submitTime.setText(detailEntity.getTime());
            orderId.setText(detailEntity.getNumber());
            rentExpectRepairTime.setText(detailEntity.getExpectedRepairTime());
            // The group hides the label and the value together when no expected repair time was
            // given.
            if (TextUtils.isEmpty(detailEntity.getExpectedRepairTime())) {
                groupRenterExpectRepairTime.setVisibility(View.GONE);
            } else {
                groupRenterExpectRepairTime.setVisibility(View.VISIBLE);
            }

            int handleType = detailEntity.getHandleType();
            String[] dealTypes = getResources().getStringArray(R.array.repair_status);

            // Guards the array index. For example, with five status labels, handleType 5 or -1
            // leaves the status text unchanged instead of throwing.
            if (handleType > -1 && handleType < dealTypes.length) {
                dealStatus.setText(dealTypes[handleType]);
            }
            List<ContractPhoto> photosData = convertPhotos(detailEntity.getPhotoList());
            // convertPhotos returns null when there are no photos, so this one check covers both a
            // null and an empty list.
            if (AppUtils.isCollectionNotEmpty(photosData)) {
                photos.setData(photosData);
            } else {
                photos.setVisibility(View.GONE);
                photosText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(detailEntity.getAreaContent())) {
                houseArea.setVisibility(View.VISIBLE);
                houseAreaText.setVisibility(View.VISIBLE);
                houseArea.setText(detailEntity.getAreaContent());
            } else {
                houseArea.setVisibility(View.GONE);
                houseAreaText.setVisibility(View.GONE);
            }

            // 初始化视频数据
            if (detailEntity.getVideoInfo() != null && !TextUtils.isEmpty(detailEntity.getVideoInfo().getVideoUrl())) {
                videoText.setVisibility(View.VISIBLE);
                videoPhotoGridView.setVisibility(View.VISIBLE);
                ArrayList<PhotoEntity> photoEntities = new ArrayList<>();
                PhotoEntity photoEntity = new PhotoEntity();
                photoEntity.setImageUri(Uri.parse(detailEntity.getVideoInfo().getVideoUrl()));
                photoEntity.setMediaType(2);
                photoEntity.setStatus(3);
                photoEntities.add(photoEntity);
                videoPhotoGridView.getPhotoAdapter().setPhotoList(null, photoEntities);
            } else {
                videoText.setVisibility(View.GONE);
                videoPhotoGridView.setVisibility(View.GONE);
            }

            int dealType = detailEntity.getHandleType();
            // Chooses the remaining actions: 0 keeps only accept/reject, 1 keeps only complete,
            // and 2 to 4 hide both. Any other value leaves the layout's default visibility.
            switch (dealType) {
                case 0:
                    overDealButton.setVisibility(View.GONE);
                    break;
                case 1:
                    fastDealButton.setVisibility(View.GONE);
                    break;
                case 2:
                case 3:
                case 4:
                    overDealButton.setVisibility(View.GONE);
                    fastDealButton.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showDataPage() {
        super.showDataPage();
        containerBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the page manager over the scroll view, and later calls reuse it.
        // The bottom bar stays hidden while loading until showDataPage shows it again.
        if (this.pageManager == null) {
            this.attachPageView(R.id.scroll_view_container);
        } else {
            this.pageManager.showLoading();
        }
        containerBottom.setVisibility(View.GONE);
    }

    @Override
    public void showRequestError(String error) {
        if (pageManager != null) {
            pageManager.showError();
        }
    }

    @Override
    public void retryLoading() {
        // Retry reloads with the presenter's current repairId.
        presenter.loadData();
    }
}
