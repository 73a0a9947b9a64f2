/*
 * Shows one repair request to the landlord and lets them act on it and contact the renter. The
 * presenter loads the data and calls back into the view methods. showRepairDetail fills the
 * fields, stores the entity and picks which action buttons stay visible from the handle type. The
 * quick-action sheet opens CommonEditActivity with request code 0 or 1, and the text the user
 * enters returns through onActivityResult to the presenter. Each success callback updates the
 * buttons and sends the new status to the renter over chat.
 */
package com.bradevik.landlord.message.repairdetail.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.constraintlayout.widget.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.base.dialog.BottomSheetListDialogFragment;
import com.bradevik.landlord.base.dialog.MessageDialogFragment;
import com.bradevik.landlord.base.receiver.ChatHelper;
import com.bradevik.landlord.common.edit.view.CommonEditActivity;
import com.bradevik.landlord.entity.ContractDetailEntity;
import com.bradevik.landlord.entity.RepairDetailEntity;
import com.bradevik.landlord.message.repairdetail.presenter.RepairDetailPresenter;
import com.bradevik.landlord.message.repairdetail.presenter.RepairDetailPresenterImpl;
import com.bradevik.landlord.rongcloud.message.RepairStatusMessage;
import com.bradevik.landlord.utils.ActivityTracker;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.PhoneUtils;
import com.bradevik.landlord.widget.ContractPhotosView;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepairDetailActivity extends BaseActivity implements RepairDetailView {


    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tv_renter_name_text)
    TextView tvRenterNameText;
    @BindView(R.id.tv_renter_name)
    TextView tvRenterName;
    @BindView(R.id.guide_line)
    Guideline guideLine;
    @BindView(R.id.tv_area_text)
    TextView tvAreaText;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_substrict_text)
    TextView tvSubstrictText;
    @BindView(R.id.tv_substrict)
    TextView tvSubstrict;
    @BindView(R.id.view_divider1)
    View viewDivider1;
    @BindView(R.id.tv_repair_content_text)
    TextView tvRepairContentText;
    @BindView(R.id.tv_repair_content)
    TextView tvRepairContent;
    @BindView(R.id.tv_photos_text)
    TextView tvPhotosText;
    @BindView(R.id.rv_photos)
    ContractPhotosView rvPhotos;
    @BindView(R.id.view_divider2)
    View viewDivider2;
    @BindView(R.id.tv_submit_time_text)
    TextView tvSubmitTimeText;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_deal_status_text)
    TextView tvDealStatusText;
    @BindView(R.id.tv_deal_status)
    TextView tvDealStatus;
    @BindView(R.id.tv_order_id_text)
    TextView tvOrderIdText;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_link_renter)
    TextView tvLinkRenter;
    @BindView(R.id.tv_fast_deal)
    TextView tvFastDeal;
    @BindView(R.id.tv_over_deal)
    TextView tvOverDeal;
    @BindView(R.id.scroll_view_container)
    ScrollView scrollViewContainer;
    @BindView(R.id.ll_container_bottom)
    LinearLayout llContainerBottom;

    /**
     * Null until showRepairDetail runs. linkRenter and sendStatusMessage do nothing while it is
     * null, so neither acts before the data has loaded.
     */
    private RepairDetailEntity repairDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    /**
     * Finishes the instance that ActivityTracker finds, if there is one, before starting a new
     * one. The repair id travels as a long in the "repairId" extra.
     */
    public static void start(Activity aty, long repairId) {
        Activity activity = ActivityTracker.findActivity(RepairDetailActivity.class);
        if (activity != null) {
            activity.finish();
        }
        Intent intent = new Intent(aty, RepairDetailActivity.class);
        intent.putExtra("repairId", repairId);
        aty.startActivity(intent);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    /**
     * Protected, so a subclass can supply another presenter; generatePresenter hands the base
     * class whatever this returns.
     */
    protected RepairDetailPresenter createPresenter() {
        return new RepairDetailPresenterImpl(this, this);
    }

    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens if the editor was cancelled. Request codes 0 and 1 are the ones passed
        // to CommonEditActivity.start by showKnownEditor and showNotAcceptEditor.
        if (resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("content");
            switch (requestCode) {
                case 0://已知晓，选填
                    ((RepairDetailPresenter) mPresenter).onSubmitSuccess(content);
                    break;
                case 1://不受理，必填
                    ((RepairDetailPresenter) mPresenter).showError(content);
                    break;
            }
        }
    }

    @OnClick(R.id.tv_fast_deal)
    void fastOperate() {
        // The sheet's positions follow R.array.fast_operation. Position 1, the not-accepted
        // choice, is drawn in red.
        String[] items = getResources().getStringArray(R.array.fast_operation);
        BottomSheetListDialogFragment sheet = new BottomSheetListDialogFragment();
        sheet.setItems(Arrays.asList(items));
        sheet.setItemColor(this, 1, R.color.color_text_red);
        sheet.setTitle("您想怎么处理这条报修消息呢？");
        sheet.show(getSupportFragmentManager());
        // Position 0 opens the editor with request code 0 and position 1 opens it with code 1.
        // Their results come back through onActivityResult.
        sheet.setOnItemClickListener((dialog, position, item) -> {
            switch (position) {
                case 0://知晓
                    showKnownEditor();
                    break;
                case 1://不受理
                    showNotAcceptEditor();
                    break;
            }
            dialog.dismiss();
        });
    }

    @OnClick(R.id.tv_over_deal)//处理完毕
    void dealComplete() {
        // Only the confirm button reaches the presenter; closing the dialog any other way leaves
        // the status unchanged.
        MessageDialogFragment dialog = new MessageDialogFragment();
        dialog.show("处理操作", "是否已处理完报修内容？", getSupportFragmentManager());
        dialog.setOnConfirmClickListener((dialogFragment, view) -> {
            ((RepairDetailPresenter) mPresenter).showDealCompleteSuccess();
            dialogFragment.dismiss();
        });
    }

    //加载失败，点击重试
    @Override
    public void loadingClick() {
        ((RepairDetailPresenter) mPresenter).loadData();
    }

    /**
     * errorMsg is not shown. The loading helper only switches to its error state, and a tap on it
     * calls loadingClick to reload. The helper is null if showLoadingPage never ran.
     */
    @Override
    public void showRequestError(String errorMsg) {
        if (mLoadIngViewHelper != null) {
            mLoadIngViewHelper.showError();
        }
    }

    /**
     * The first call builds the loading layout over the scroll container, and later calls reuse
     * it. The bottom action bar is hidden so its buttons cannot be tapped while loading.
     */
    @Override
    public void showLoadingPage() {
        if (mLoadIngViewHelper == null) {
            initLoadingLayout(R.id.scroll_view_container);
        } else {
            mLoadIngViewHelper.showLoading();
        }
        llContainerBottom.setVisibility(View.GONE);
    }

    //显示数据
    @Override
    public void showDataPage() {
        // Shows the bottom action bar again after showLoadingPage hid it.
        super.showDataPage();
        llContainerBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRepairDetail(RepairDetailEntity repairDetail) {
        this.repairDetail = repairDetail;
        // A null entity leaves every field and button as it is, but still clears the stored
        // repairDetail.
        if (repairDetail != null) {
            //租客名
            tvRenterName.setText(repairDetail.getUserName());
            //被租赁的房源的位置
            tvArea.setText(repairDetail.getArea());
            //被租赁房源的户型
            tvSubstrict.setText(repairDetail.getHouseIntro());
            //报修内容
            tvRepairContent.setText(repairDetail.getContent());
            //提交时间
            tvSubmitTime.setText(repairDetail.getTime());
            //订单号
            tvOrderId.setText(repairDetail.getNumber());
            // status:int，0,待受理；1，已知晓；2，已维修；3，不受理
            int status = repairDetail.getHandleType();
            String[] repairStatus = getResources().getStringArray(R.array.repair_status);
            // A handle type outside the array's bounds, such as -1, leaves the status text
            // unchanged rather than throwing.
            if (status > -1 && status < repairStatus.length) {
                tvDealStatus.setText(repairStatus[status]);
            }
            // convertPhotos returns null for a missing or empty list, and that also takes the
            // branch that hides the photo row and its label.
            List<ContractDetailEntity.ContractPhoto> photos = convertPhotos(repairDetail.getPhotoList());
            if (CommonUtils.isNotEmpty(photos)) {
                rvPhotos.setData(photos);
            } else {
                rvPhotos.setVisibility(View.GONE);
                tvPhotosText.setVisibility(View.GONE);
            }

            // Status 0 keeps only the quick-action button and status 1 keeps only the finish
            // button. Statuses 2 and 3 hide both, and any other value leaves both visible.
            switch (repairDetail.getHandleType()) {
                case 0:
                    tvOverDeal.setVisibility(View.GONE);
                    break;
                case 1:
                    tvFastDeal.setVisibility(View.GONE);
                    break;
                case 2:
                case 3:
                    tvOverDeal.setVisibility(View.GONE);
                    tvFastDeal.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * The new status 1 is sent to the renter after the request succeeds. The finish button then
     * becomes available.
     */
    @Override
    public void showFastDealSuccess() {
        SnackbarUtils.show(this, "请求成功！", Prompt.SUCCESS);
        tvFastDeal.setVisibility(View.GONE);
        tvOverDeal.setVisibility(View.VISIBLE);
        sendStatusMessage(1);
    }

    @Override
    public void showWarning(String message) {
        SnackbarUtils.show(this, message, Prompt.WARNING);
    }

    /**
     * Status 3 is final, so only the quick-action button needs hiding; the finish button was
     * already hidden for status 0.
     */
    @Override
    public void showNotAcceptSuccess() {
        SnackbarUtils.show(this, "请求成功！", Prompt.SUCCESS);
        tvFastDeal.setVisibility(View.GONE);
        sendStatusMessage(3);
    }

    /**
     * Sends status 2. The quick-action button was already hidden for status 1, so both buttons end
     * up gone.
     */
    @Override
    public void showDealCompleteSuccess() {
        SnackbarUtils.show(this, "请求成功！", Prompt.SUCCESS);
        tvOverDeal.setVisibility(View.GONE);
        sendStatusMessage(2);
    }

    @OnClick(R.id.tv_link_renter)
    void linkRenter() {
        // Before the data loads a tap does nothing, because both the renter id and the phone
        // number come from repairDetail.
        if (repairDetail != null) {
            String[] items = {"在线聊天", "电话联系"};
            BottomSheetListDialogFragment listDialog = new BottomSheetListDialogFragment();
            listDialog.setTitle("您想怎么联系租客呢？");
            listDialog.setItems(Arrays.asList(items));
            // Position 0 starts a chat with the renter's id and name. Any other position calls the
            // mobile number, or shows a warning if the number is empty.
            listDialog.setOnItemClickListener((dialog, position, item) -> {
                if (position == 0) {
                    String userId = repairDetail.getRenterId();
                    String userName = repairDetail.getUserName();
                    ChatHelper.getInstance().startChat(this, userId, userName);
                } else {
                    String mobile = repairDetail.getMobile();
                    if (!TextUtils.isEmpty(mobile)) {
                        callPhone(mobile);
                    } else {
                        SnackbarUtils.show(RepairDetailActivity.this, "租客号码竟然为空？", Prompt.WARNING);
                    }
                }
                dialog.dismiss();
            });
            listDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * The annotation only silences lint's missing-permission check on this call.
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String mobile) {
        PhoneUtils.call(this, mobile);
    }

    /**
     * Copies each bean's url and id into a ContractPhoto so ContractPhotosView can show them. For
     * example, two beans give a list of two photos, kept in the same order.
     */
    private List<ContractDetailEntity.ContractPhoto> convertPhotos(List<RepairDetailEntity.PhotoListBean> photoBeans) {
        List<ContractDetailEntity.ContractPhoto> photos = null;
        if (CommonUtils.isNotEmpty(photoBeans)) {
            photos = new ArrayList<>(photoBeans.size());
            for (RepairDetailEntity.PhotoListBean bean : photoBeans) {
                ContractDetailEntity.ContractPhoto photo = new ContractDetailEntity.ContractPhoto();
                photo.setPhotoUrl(bean.getPhotoUrl());
                photo.setId(bean.getPhotoId());
                photos.add(photo);
            }
        }
        return photos;
    }

    /**
     * Request code 1 is the not-accepted case in onActivityResult. This editor's hint marks the
     * reason as required.
     */
    private void showNotAcceptEditor() {
        CommonEditActivity.start(this, 1,
                "处理方式 - 我不受理",
                "请输入不受理原因（必填）",
                null, 1, 1000);
    }

    /**
     * Request code 0 is the known case in onActivityResult. The trailing -1, -1 differ from the 1,
     * 1000 that showNotAcceptEditor passes.
     */
    private void showKnownEditor() {
        CommonEditActivity.start(this, 0,
                "处理方式 - 我已知晓",
                "处理方式或回复租客（选填）",
                null, -1, -1);
    }

    // 把报修的新状态发给租客
    private void sendStatusMessage(int status) {
        // The message carries the repair id, its content text, the new status and the first
        // photo's url, or null when there are no photos.
        if (repairDetail != null) {
            String repairId = repairDetail.getRepairId();
            String text = repairDetail.getContent();
            String imageUrl = CommonUtils.isNotEmpty(repairDetail.getPhotoList()) ? repairDetail.getPhotoList().get(0).getPhotoUrl() : null;
            ChatHelper.sendMessage(repairDetail.getRenterId(),
                    RepairStatusMessage.obtain(repairId, text, status, imageUrl));
        }
    }
}
