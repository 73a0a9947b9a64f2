/*
 * Shows one evaluation of a house in detail and lets the user reply to it, delete the reply,
 * contact the renter, open the photos or list the renter's other evaluations. initData2 binds the
 * adapters first and then reads the house id, list position and entrance from the intent to ask
 * the presenter for the detail. The presenter answers through the EvaluateDetailView callbacks,
 * and showGetEvalDetailSuc fills the sections and stores the entity that most click handlers read
 * later, so those handlers rely on the detail having loaded. Replies made here or reported through
 * onActivityResult update replyId, replyContent and the replied flag. onBackPressed hands these
 * back to the caller together with currentItem so the caller can refresh the matching row.
 */
package com.bradevik.comment.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.PhoneDialer;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.EvaluateDetailEntity;
import com.bradevik.comment.entity.HouseStarScoreEntity;
import com.bradevik.comment.ui.adapter.AlreadyCountStarScoreAdapter;
import com.bradevik.comment.ui.adapter.EvaluateDetailPhotoAdapter;
import com.bradevik.comment.ui.adapter.HistoryEvaluateAdapter;
import com.bradevik.comment.ui.presenter.EvaluateDetailPresenter;
import com.bradevik.comment.ui.presenter.impl.EvaluateDetailPresenterImpl;
import com.bradevik.comment.ui.view.DeleteReplyWindow;
import com.bradevik.comment.ui.view.EvaluateDetailView;
import com.bradevik.componentservice.dialog.LinkRenterDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 评价详情页
 */
@Route(path = "/evaluateModule/evaluateDetail")
public class EvaluateDetailActivity extends BaseActivity<EvaluateDetailPresenter> implements EvaluateDetailView {

    /**
     * Set by EvaluateDetailActivity_ViewBinding and set to null by its unbind, like the other
     * public view fields below. showLoadingPage uses this view's id as the anchor for attaching
     * the page view.
     */
    public Space mSpace;
    public BltToolbar toolbar;
    public ImageView ivUserAvatar;
    public TextView tvUserName;
    public TextView tvHouseEvaluate;
    public RecyclerView rvHouseStar;
    public TextView tvStarValue;
    public TextView tvHouseService;
    public RecyclerView rvHouseService;
    public RecyclerView rvHistoryEvaluate;
    public TextView tvHouseValue;
    public TextView tvEvaluateDetail;
    public RecyclerView rvEvaluatePhoto;
    public TextView tvEvaluateTime;
    public TextView tvCoName;
    public TextView tvIsShowEva;
    public TextView tvHouseAddress;
    public TextView tvReplyContent;
    public TextView tvReplyTime;
    public LinearLayout llReplyContent;
    public TextView tvReply;
    public TextView tvContractRenter;
    public TextView tvLookEvaluate;

    /**
     * Position of this evaluation in the caller's list, read from the intent with -1 as the
     * default. It goes to the presenter with each reply call and back to the caller as
     * currentIndex.
     */
    private int currentItem;

    /**
     * Returned to the caller as reply_id. It is set only when a reply submit or onActivityResult
     * reports a non-empty id.
     */
    private String replyId;
    /**
     * Returned to the caller as reply_content. It holds the server's text after loading, the new
     * text after a reply, and an empty string after a deletion.
     */
    private String replyContent;
    private String replyTime;
    /**
     * Set to true by both showReply and resetReplyState and never set back to false, so after any
     * reply change onBackPressed always sets RESULT_OK.
     */
    private boolean replied;   //回复状态是否有变化

    /**
     * Flipped only by taps on tvIsShowEva, together with the history list's visibility and the
     * toggle's label and arrow.
     */
    private boolean historyExpanded; //是否展开了评价历史

    /**
     * Two instances of the same star adapter: this one shows the facilities score and
     * agencyStarScoreAdapter the agency-attitude score, both fed by buildStarList.
     */
    private AlreadyCountStarScoreAdapter starScoreAdapter;
    private AlreadyCountStarScoreAdapter agencyStarScoreAdapter;
    private EvaluateDetailPhotoAdapter photoAdapter;
    private HistoryEvaluateAdapter historyAdapter;

    private EvaluateDetailEntity evaluateDetail; //评价详情实体bean
    /**
     * Kept from the last loaded detail so onPhotoItemClick can pass the whole list to the photo
     * viewer.
     */
    private ArrayList<EvaluateDetailEntity.PhotoListBean> photoList;
    private String houseId;
    /**
     * Read from the intent with 0 as the default, and forwarded to the presenter on load and retry
     * and to UserAllEvaluateActivity.
     */
    private int entrance;
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private final int replyRequestCode = 2;

    /**
     * 房源评价详情页跳转
     *
     * @param activity      Activity
     * @param houseId       房源Id
     * @param requestCode   请求码
     * @param currentItem   原始数据源中需要更新数据的position
     * @param entrance      进入方式
     */
    public static void start(Activity activity, String houseId, int requestCode, int currentItem, int entrance) {
        // The extra keys must match the ones initData reads. The outcome returns to the caller's
        // onActivityResult under requestCode, with extras set in onBackPressed.
        Intent intent = new Intent(activity, EvaluateDetailActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("currentItem", currentItem);
        intent.putExtra("EvaluateDetailEntrance", entrance);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @param starNumber 星级，例如 2.5
     * @return 构建星级列表
     */
    private ArrayList<HouseStarScoreEntity> buildStarList(String starNumber) {
        // A null or empty score yields null, which is passed to setNewData unchanged. Otherwise
        // the method returns five entries valued "1", "0.5" or "0". For example, "2.5" splits into
        // 2 and 5, giving "1","1","0.5","0","0". A part that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(starNumber)) {
            return null;
        }
        ArrayList<HouseStarScoreEntity> representInitStarScoreEntityList = new ArrayList<HouseStarScoreEntity>();
        if (starNumber.contains(".")) {
            String[] sArr = starNumber.split("\\.");
            int fullStarCount = Integer.parseInt(sArr[0]);
            // Only whether the digits after the dot are above zero matters, so "2.1" and "2.9"
            // both put a half star at index 2. "3.0" has a remainder of 0 and falls to the
            // whole-star branch, giving three "1" and two "0".
            int remainder = Integer.parseInt(sArr[1]);
            if (remainder > 0) {
                for (int i = 0; i < 5; i++) {
                    HouseStarScoreEntity houseStarScoreEntity = new HouseStarScoreEntity();
                    // The half star sits at index fullStarCount, right after the full stars. With
                    // a fullStarCount of 5 or more no index matches, and all five entries are "1".
                    if (i == fullStarCount) {
                        houseStarScoreEntity.setValue("0.5");
                    } else if (i < fullStarCount) {
                        houseStarScoreEntity.setValue("1");
                    } else {
                        houseStarScoreEntity.setValue("0");
                    }
                    representInitStarScoreEntityList.add(houseStarScoreEntity);
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    HouseStarScoreEntity houseStarScoreEntity = new HouseStarScoreEntity();
                    if (i < fullStarCount) {
                        houseStarScoreEntity.setValue("1");
                    } else {
                        houseStarScoreEntity.setValue("0");
                    }
                    representInitStarScoreEntityList.add(houseStarScoreEntity);
                }
            }
        } else {
            // A score without a dot, such as "4", gives four "1" and one "0", with no half star.
            int fullStarCount = Integer.parseInt(starNumber);
            for (int i = 0; i < 5; i++) {
                HouseStarScoreEntity houseStarScoreEntity = new HouseStarScoreEntity();
                if (i < fullStarCount) {
                    houseStarScoreEntity.setValue("1");
                } else {
                    houseStarScoreEntity.setValue("0");
                }
                representInitStarScoreEntityList.add(houseStarScoreEntity);
            }
        }
        return representInitStarScoreEntityList;
    }

    /**
     * Must run before initData, because the presenter's success callback writes into these
     * adapters. The star rows are horizontal lists, the photos a three-column grid, and the
     * history a vertical list.
     */
    private void initAdapters() {
        starScoreAdapter = new AlreadyCountStarScoreAdapter();
        rvHouseStar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        starScoreAdapter.bindToRecyclerView(rvHouseStar);
        //评价详情   中介星级适配器
        agencyStarScoreAdapter = new AlreadyCountStarScoreAdapter();
        rvHouseService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        agencyStarScoreAdapter.bindToRecyclerView(rvHouseService);
        //评价详情   评价相关图片列表适配器
        photoAdapter = new EvaluateDetailPhotoAdapter();
        rvEvaluatePhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter.bindToRecyclerView(rvEvaluatePhoto);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> onPhotoItemClick(adapter, view, position));
        //评价历史 列表
        historyAdapter = new HistoryEvaluateAdapter();
        rvHistoryEvaluate.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter.bindToRecyclerView(rvHistoryEvaluate);
    }

    private void onPhotoItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the shared photo route with the full photo list and the tapped index, so the
        // viewer can start on that photo.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photos", photoList);
        bundle.putInt("currentIndex", position);
        Router.getInstance().navigateWithBundle("/common/photo", bundle);
    }

    private static void onCancelReply(BltInputDialogParams.BltDialogInterface dialogInterface, int i) {
        // Cancel only closes the dialog; nothing is sent.
        dialogInterface.dismiss();
    }

    private void onReplySubmit(BltInputDialogParams.BltDialogInterface dialogInterface, int i) {
        // Null or empty input keeps the dialog open with a warning instead of submitting.
        CharSequence inputContent = dialogInterface.getInputContent();
        String replyContent = inputContent == null ? null : inputContent.toString();
        if (TextUtils.isEmpty(replyContent)) {
            dialogInterface.showWarning("请输入内容");
            return;
        }
        //提交回复
        presenter.setEvaluateReply(evaluateDetail.getEvalHouseId(), evaluateDetail.getFromUserId(), replyContent, currentItem, 2);
        // The dialog closes as soon as the request is sent. The page changes only if
        // showSetEvaluateReplySuc reports success.
        dialogInterface.dismiss();
    }

    private void deleteReply() {
        // Deletes the reply whose id is stored on the detail. showSetEvaluateReplySuc and
        // onActivityResult keep that id current, so a reply written on this page can be deleted
        // without reloading. Success arrives in showDelEvalReplySuc.
        presenter.setDelEvalReply(evaluateDetail.getEvalHouseId(), evaluateDetail.getReplyId(), currentItem, 2);
    }

    private void resetReplyState() {
        // Local state after a reply is removed: the change is marked for the caller, the returned
        // text is emptied, the reply block is hidden and the reply button is enabled again.
        // replyId is left unchanged.
        replied = true;
        replyContent = "";
        llReplyContent.setVisibility(View.GONE);
        updateReplyButton("1");
    }

    private void showReply(String content) {
        // Shows a reply that was just written without reloading the page. The shown time is the
        // device's current time in year-month-day hour:minute form, not a server time, and the
        // reply button is then disabled.
        replied = true;
        replyContent = content;
        llReplyContent.setVisibility(View.VISIBLE);
        tvReplyContent.setText(String.format("房东回复：%s", content));
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt = new Date(currentTime);
        String sDateTime = sdf.format(dt);
        tvReplyTime.setText(sDateTime);
        updateReplyButton("0");
    }

    private void updateReplyButton(String canReply) {
        // Only the exact string "1" enables replying. Null, empty, "0" or any other value makes
        // the button unclickable and shows the already-replied label.
        if (!TextUtils.isEmpty(canReply) && "1".equals(canReply)) {
            tvReply.setClickable(true);
            tvReply.setText("写回复");
        } else {
            tvReply.setClickable(false);
            tvReply.setText("已回复，不可点击");
        }
    }

    private void showCallRenterDialog(String fromUserId, String nickName, String contractId) {
        // Opens the shared contact dialog with the renter's user id, nickname and contract id,
        // plus a fixed source tag.
        LinkRenterDialog renterDialog = LinkRenterDialog.newInstance(fromUserId,
                nickName, contractId, "拨打电话-评价详情联系客服");
        renterDialog.showInManager(getSupportFragmentManager());
    }

    @SuppressLint("MissingPermission")
    private void call(String phone) {
        // Dials the given number through PhoneDialer.dialAndRecordCall with a fixed source tag and
        // role label. The lint suppression silences the call-permission check for this call.
        PhoneDialer.dialAndRecordCall(this, phone,"拨打电话-评价详情联系客服", "租客");
    }

    private void initData() {
        // Reads the launch extras (houseId may be null if absent) and starts the detail request.
        // retryLoading repeats the request with the same stored values.
        Intent intent = getIntent();
        entrance = intent.getIntExtra("EvaluateDetailEntrance", 0);
        houseId = intent.getStringExtra("houseId");
        currentItem = intent.getIntExtra("currentItem", -1);
        presenter.getEvalDetail(houseId, entrance);
    }

    @Override
    public EvaluateDetailPresenter createPresenter() {
        // The presenter gets this activity for both constructor arguments.
        return new EvaluateDetailPresenterImpl(this, this);
    }

    @Override
    public void initData2(Bundle state) {
        // Sets the status bar colour, then binds the adapters before the request starts, so the
        // success callback finds them in place.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initAdapters();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evalaute_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another code or without RESULT_OK change nothing. A non-empty reply_id
        // replaces the stored id only when a detail is loaded. After that, an empty replyContent
        // is treated as a deletion and any other text as a new reply.
        if (requestCode == replyRequestCode && resultCode == RESULT_OK) {
            String reply = data.getStringExtra("replyContent");
            String replyId = data.getStringExtra("reply_id");
            if (evaluateDetail != null && !TextUtils.isEmpty(replyId)) {
                this.replyId = replyId;
                evaluateDetail.setReplyId(replyId);
            }
            if (TextUtils.isEmpty(reply)) {
                resetReplyState();
            } else {
                showReply(reply);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no reply change, no result is set and the caller gets the default cancelled result.
        // After a change, the caller gets the latest reply text, this item's position and the
        // reply id.
        if (replied) {
            Intent data = new Intent();
            data.putExtra("reply_content", replyContent);
            data.putExtra("currentIndex", currentItem);
            data.putExtra("reply_id", replyId);
            setResult(RESULT_OK, data);
        }
        super.onBackPressed();
    }

    public void onViewClicked(View view) {
        // One handler for the five views wired in the view binding, told apart by comparing the
        // view with the fields. Every branch except the history toggle reads evaluateDetail,
        // either right away or in the callback it sets up.
        if (view == tvLookEvaluate) {
            //查看该租客全部评价
            UserAllEvaluateActivity.launch(this, evaluateDetail.getNickname(),
                    String.valueOf(evaluateDetail.getFromUserId()), houseId, 2, entrance, 4);
        } else if (view == tvIsShowEva) {
            // Expanding and collapsing change the arrow drawable, the label and the history list's
            // visibility together.
            if (!historyExpanded) {
                tvIsShowEva.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_history_eva, 0);
                tvIsShowEva.setText("收起");
                rvHistoryEvaluate.setVisibility(View.VISIBLE);
                historyExpanded = true;
            } else {
                tvIsShowEva.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide_history_eva, 0);
                tvIsShowEva.setText("查看原评价");
                rvHistoryEvaluate.setVisibility(View.GONE);
                historyExpanded = false;
            }
        } else if (view == tvReply) {
            // Cancel is on the positive button and submit on the neutral button. Only submit
            // checks the input and sends the reply.
            InputDialogBuilder dialogBuilder = new InputDialogBuilder(this).setDescription("回复租客")
                    .setMessage("请输入内容")
                    .setMaxLength(2)
                    .setPositiveButton(R.string.cancel, (dialogInterface, i) -> onCancelReply(dialogInterface, i))
                    .setNeutralButton(R.string.confirm, (dialogInterface, i) -> onReplySubmit(dialogInterface, i));
            dialogBuilder.showAsFragment(getSupportFragmentManager());
        } else if (view == tvContractRenter) {
            showCallRenterDialog(evaluateDetail.getFromUserId(), evaluateDetail.getNickname(), evaluateDetail.getContractId());
        } else if (view == llReplyContent) {
            // Tapping the shown reply opens a bottom popup that offers deletion. The listener is
            // set after showing, and the page state changes only once the server confirms.
            DeleteReplyWindow replyWindow = DeleteReplyWindow.create(this);
            replyWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            replyWindow.setOnReplyDeleteListener(() -> deleteReply());
        }
    }

    @Override
    public void showDelEvalReplySuc(String msg, int position) {
        // The server confirmed the deletion, so the reply block is hidden and replying is enabled
        // again.
        resetReplyState();
    }

    @Override
    public void showDetailErrorView() {
        // The null check covers the case where showLoadingPage has not yet attached a page view.
        if (pageManager != null) {
            pageManager.showError();
        }
    }

    @Override
    public void showGetEvalDetailSuc(EvaluateDetailEntity evaluateDetailEntity) {
        // A null entity leaves both the page and evaluateDetail unchanged.
        if (evaluateDetailEntity == null) {
            return;
        }
        this.evaluateDetail = evaluateDetailEntity;
        //星级含小数部分且非0时显示半星，否则只显示整数部分的满星
        //评价详情   评价星级适配器
        ArrayList<HouseStarScoreEntity> starList = buildStarList(evaluateDetailEntity.getFacilities());
        starScoreAdapter.setNewData(starList);
        //评价详情   中介服务态度适配器
        ArrayList<HouseStarScoreEntity> representStarScoreEntityList = buildStarList(evaluateDetailEntity.getAgencyAttitude());
        agencyStarScoreAdapter.setNewData(representStarScoreEntityList);
        photoList = evaluateDetailEntity.getPhotoList();
        //判断是否有图片数据
        if (AppUtils.isCollectionNotEmpty(photoList)) {
            rvEvaluatePhoto.setVisibility(View.VISIBLE);
            photoAdapter.setNewData(photoList);
        } else {
            rvEvaluatePhoto.setVisibility(View.GONE);
        }
        List<EvaluateDetailEntity.HistoryBean> history = evaluateDetailEntity.getHistory();
        // When history exists, the toggle starts with the collapsed label and arrow.
        // historyExpanded itself is not changed here.
        if (AppUtils.isCollectionNotEmpty(history)) {
            tvIsShowEva.setText("查看原评价");
            tvIsShowEva.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide_history_eva, 0);
            tvIsShowEva.setVisibility(View.VISIBLE);
            historyAdapter.setNewData(history);
        } else {
            tvIsShowEva.setVisibility(View.GONE);
        }
        String headPortrait = evaluateDetailEntity.getHeadPortrait();
        // Loads the avatar cropped to a circle, with the default user image shown while loading
        // and on failure.
        Glide.with(this)
                .load(headPortrait)
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .placeholder(R.drawable.ic_user_img)
                        .error(R.drawable.ic_user_img))
                .into(ivUserAvatar);
        tvUserName.setText(evaluateDetailEntity.getNickname());
        //评价对应房源地址
        tvHouseAddress.setText(evaluateDetailEntity.getHouseIntro());
        //填充机构名称
        tvCoName.setText(String.format("机构名称：%s", evaluateDetailEntity.getCompany()));
        //填充评价文本内容
        tvEvaluateDetail.setText(evaluateDetailEntity.getContent());
        // The server reply text is shown without the prefix that showReply adds, and the reply
        // block is hidden when there is no text.
        replyContent = evaluateDetailEntity.getReplyContent();
        if (TextUtils.isEmpty(replyContent)) {
            llReplyContent.setVisibility(View.GONE);
        } else {
            llReplyContent.setVisibility(View.VISIBLE);
            tvReplyContent.setText(replyContent);
            replyTime = evaluateDetailEntity.getReplyTime();
            tvReplyTime.setText(evaluateDetailEntity.getReplyTime());
        }
        //评价时间
        tvEvaluateTime.setText(evaluateDetailEntity.getTime());
        //查看该租客全部评价
        String evaluateCount = evaluateDetailEntity.getCount();
        // Hidden when the count is missing or exactly "0". Any other string is shown.
        if (TextUtils.isEmpty(evaluateCount) || "0".equals(evaluateCount)) {
            tvLookEvaluate.setVisibility(View.GONE);
        } else {
            tvLookEvaluate.setVisibility(View.VISIBLE);
            String lookEvaluate = String.format("查看该租客全部%s条评价", evaluateCount);
            SpannableStringBuilder builder = new SpannableStringBuilder(lookEvaluate);
            // Colours the count blue by splitting the text on the count and starting the span at
            // the first piece's length. For example, a count of "12" colours characters 7 to 9,
            // since the prefix before it has 7 characters.
            String[] array = lookEvaluate.split(evaluateCount);
            builder.setSpan(new ForegroundColorSpan(Color.BLUE), array[0].length(), array[0].length() + evaluateCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLookEvaluate.setText(builder);
        }
        // Both score labels show the raw strings with a suffix, regardless of how buildStarList
        // turned them into stars.
        tvStarValue.setText(String.format("%s分", evaluateDetailEntity.getFacilities()));
        tvHouseValue.setText(String.format("%s分", evaluateDetailEntity.getAgencyAttitude()));
        //刷新"是否可回复"状态
        updateReplyButton(evaluateDetailEntity.getReplyCan());
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the page view at mSpace's id. Later calls only switch it to the
        // loading state.
        if (pageManager == null) {
            attachPageView(mSpace.getId());
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showRequestError(String message) {
        // Always shows a toast, and also shows the error page when a page view is attached.
        AppUtils.showToast(this, message);
        if (pageManager != null) {
            pageManager.showError();
        }
    }

    @Override
    public void showSetEvaluateReplySuc(String msg, int position, String replyId) {
        // msg is shown as the reply text. A non-empty replyId is stored both here and on the
        // detail, so deleteReply targets the new reply.
        if (!TextUtils.isEmpty(replyId)) {
            this.replyId = replyId;
            evaluateDetail.setReplyId(replyId);
        }
        showReply(msg);
    }

    @Override
    public void retryLoading() {
        // Repeats the initial request with the houseId and entrance read in initData.
        presenter.getEvalDetail(houseId, entrance);
    }
}
