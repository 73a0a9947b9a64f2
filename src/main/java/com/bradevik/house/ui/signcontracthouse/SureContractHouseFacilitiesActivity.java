/*
 * Runs a contract's facility check: it loads a per-contract list of facilities from the server,
 * shows their names in a left list and their check details in a right list, and keeps the two
 * lists in step by scroll and tap. Users attach damage photos, which are uploaded through the OSS
 * manager and recorded in each entry's paired display and upload lists. Pressing next validates
 * the entries, then serialises them to JSON and posts them. The server's returned status drives
 * the label and enabled state of the submit button. The facility list, the damage row index, the
 * submit status and the canSubmit flag are shared between the callbacks. onCreate must read the
 * extras, then build the views, then start the request.
 */
package com.bradevik.house.ui.signcontracthouse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.oss.OssUploadFileManager;
import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BitmapDecoder;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.utils.NoticeBar;
import com.bradevik.basic.utils.PromptDialog;
import com.bradevik.house.R;
import com.bradevik.house.ui.signcontracthouse.adapter.HouseCheckFacilityDetailAdapter;
import com.bradevik.house.ui.signcontracthouse.adapter.HouseCheckFacilityNameAdapter;
import com.bradevik.house.ui.signcontracthouse.adapter.HouseCheckNewFacilityDetailAdapter;
import com.bradevik.house.ui.signcontracthouse.adapter.HouseCheckNewFacilityNameAdapter;
import com.bradevik.house.ui.signcontracthouse.bean.ContractHouseFacilityEntity;
import com.bradevik.house.ui.signcontracthouse.bean.FacilityUseEntityList;
import com.bradevik.house.ui.signcontracthouse.bean.HouseCheckFacilityEntity;
import com.bradevik.house.ui.signcontracthouse.bean.UploadHouseCheckFacilityEntity;
import com.bradevik.house.ui.signcontracthouse.interfaces.OnCheckHouseActionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import response.BltResponse;

/**
 * 确认设施
 */
public class SureContractHouseFacilitiesActivity extends SureContractBaseActivity implements BaseQuickAdapter.OnItemClickListener, OnCheckHouseActionListener, View.OnClickListener {

    /**
     * Shown only when the lease detail flags the house scene photo button as "1"; its action then
     * opens the photo page.
     */
    public NoticeBar noticeBar;
    private String titleText;

    public RecyclerView facilityNameList;
    public RecyclerView facilityDetailList;
    public TextView nextText;
    public TextView skipText;

    private final List<HouseCheckFacilityEntity> facilityEntities = new ArrayList<>();
    private HouseCheckFacilityNameAdapter facilityNameAdapter;
    private HouseCheckFacilityDetailAdapter facilityDetailAdapter;
    /**
     * Mandatory facilities, filled by handleCheckResult. isDamageDescribeFilled reads it to decide
     * the skip warning, and onCheckHouse reads it to decide whether the submit button can be
     * enabled.
     */
    private List<HouseCheckFacilityEntity> requiredList = new ArrayList<>();
    /**
     * Check flag from the server; "1" selects the countdown dialog instead of the plain tip, and
     * the value is handed to both detail adapters.
     */
    private String isChecked = "";

    /**
     * Read from the "sureHouseType" extra, default 1. It is sent as "type" when the detail is
     * requested, seeds submitStatus, and a value of 1 gives the push-to-tenant label for status 0.
     */
    private int sureHouseType;
    private Button checkButton;
    /**
     * Written only by updateSubmitButton: true for server status 0 or 1, false otherwise.
     * onCheckHouse changes the button only while it is true.
     */
    private boolean canSubmit = false;
    /**
     * From the "is_sign_contract" extra, default 1; only 0 lets the server's is_show_skip flag
     * decide whether skip is shown.
     */
    private int isSignContract = 1;

    //启动页面的场景
    private String scene = "1";
    /**
     * The working list of facility entries. The detail adapter receives a copy of the list but
     * shares the same entry objects, so edits made here show up in the adapter's rows.
     */
    private List<FacilityUseEntityList.FacilityUseEntity> facilityUseList = new ArrayList<>();
    private HouseCheckNewFacilityNameAdapter newFacilityNameAdapter;
    private HouseCheckNewFacilityDetailAdapter newFacilityDetailAdapter;
    /**
     * Row index of the pending damage photo, set before the picker opens and read when the upload
     * succeeds. A second pick before the first upload finishes overwrites it.
     */
    private int damageItemPosition;
    /**
     * Sent as "type" on submit. It starts as sureHouseType and is replaced by the status the
     * server returns after each successful submit.
     */
    private int submitStatus;
    private FacilityUseEntityList.FacilityUseEntity selectedFacility;
    private File damagePhotoFile;


    /**
     * Five-second countdown shared by the check dialog's button. Integer division truncates, so
     * 4300 ms remaining shows "(4S)". It is started in showHouseCheckDialog and cancelled in
     * onDestroy.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // checkButton stays null until showHouseCheckDialog builds the dialog, so ticks before
            // that change nothing.
            if (checkButton != null) {
                checkButton.setText(String.format(Locale.getDefault(), "开始验房(%dS)", millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Once the countdown ends the button becomes clickable, and a click then dismisses the
            // dialog.
            if (checkButton != null) {
                checkButton.setText("开始验房");
                checkButton.setBackground(getResources().getDrawable(R.drawable.bg_checkout_sure));
                checkButton.setClickable(true);
            }
        }
    };

    /**
     * 判断设施是否填写完整
     */
    private boolean isFacilitiesComplete() {
        // Returns false at the first incomplete entry and shows a toast naming it. Entries that
        // must have a photo need at least one image unless their status is "2". Status "1" also
        // needs images, desc_ids and repair_desc. The checks run on each entry's copy().
        for (FacilityUseEntityList.FacilityUseEntity item : facilityUseList) {
            //1、收集提交数据
            UploadHouseCheckFacilityEntity uploadcheckFacilityEntity = item.copy();
            //2、必须上传图片的设施，判断是否填图片
            if ("1".equals(item.getIs_must_upload_photo()) && (uploadcheckFacilityEntity.getFacility_fault_img_list() == null || uploadcheckFacilityEntity.getFacility_fault_img_list().isEmpty()) && !"2".equals(item.getFacility_status())) {
                ToastUtils.showText("请完善或保存\"" + item.getName() + "\"的验房信息");
                return false;
            }
            // An entry with an empty status is checked only against the must-upload-photo rule
            // above.
            if (!TextUtils.isEmpty(item.getFacility_status())) {
                if ("1".equals(item.getFacility_status())) {
                    if (uploadcheckFacilityEntity.getFacility_fault_img_list() == null || uploadcheckFacilityEntity.getFacility_fault_img_list().isEmpty()) {
                        ToastUtils.showText("请完善或保存\"" + item.getName() + "\"的验房信息");
                        return false;
                    }
                    if (TextUtils.isEmpty(uploadcheckFacilityEntity.getDesc_ids()) || TextUtils.isEmpty(uploadcheckFacilityEntity.getRepair_desc())) {
                        ToastUtils.showText("请完善或保存\"" + item.getName() + "\"的验房信息");
                        return false;
                    }
                } else if ("0".equals(item.getFacility_status())) {
                    if ("1".equals(scene)) {
                    }
                }
            }
        }
        // An empty facility list passes, so submit goes straight to the confirmation dialog.
        return true;
    }

    /**
     * Returns true when any required entity has a damage description. A null or empty list gives
     * false, and skip then submits without a warning.
     */
    private boolean isDamageDescribeFilled() {
        if (requiredList != null) {
            for (HouseCheckFacilityEntity entity : requiredList) {
                if (!TextUtils.isEmpty(entity.getDamage_describe())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Posts the city, the contract id and sureHouseType; success binds the returned list, and
     * failure toasts the server message.
     */
    private void requestFacilityDetail() {
        new BltRequest.RequestStarter(this)
                .post("Selfapartmentroomfacility/getFacilityCheckDetail")//要请求的路径
                .addParam("city_id", AppPreferences.getCityId()) //添加参数
                .addStringParam("contract_id", contractId)
                .addParam("type", sureHouseType)
                .build()
                .execute(new BaseResultObserver<FacilityUseEntityList>() {
                    @Override
                    public void onResultOk(FacilityUseEntityList bltResponse) {
                        bindFacilityUseList(bltResponse);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<FacilityUseEntityList> response) {
                        ToastUtils.showText(response.getMessage());
                    }
                });
    }

    /**
     * For each entity, copies the status of the first option whose is_selected is "1" into
     * facility_status. Entities with no selected option keep their current status.
     */
    private void applySelectedStatus(List<HouseCheckFacilityEntity> dataList) {
        if (dataList == null) return;
        for (HouseCheckFacilityEntity uploadcheckFacilityEntity : dataList) {
            for (HouseCheckFacilityEntity.FacilityStatus status : uploadcheckFacilityEntity.getCan_choose_status_list()) {
                if (TextUtils.equals("1", status.getIs_selected())) {
                    uploadcheckFacilityEntity.setFacility_status(status.getStatus());
                    break;
                }
            }
        }
    }

    /**
     * Opens the house photo page for the lease's contract. It is wired only when leaseDetail is
     * non-null, so the dereference here depends on that.
     */
    private void openHousePhotoPage() {
        Intent intent = new Intent(this, CheckHousePhotoActivity.class);
        intent.putExtra("contract_id", leaseDetail.getContract_id());
        startActivity(intent);
    }

    /**
     * 提交
     */
    private void onSubmitDialogClick(BltBaseDialog dialog, int i) {
        // Button index 0 submits; every index dismisses the dialog.
        if (i == 0) {
            submitFacilityCheck();
        }
        dialog.dismissSafely();
    }

    /**
     * 跳过
     */
    private void onSkipDialogClick(BltBaseDialog dialog, int i) {
        if (i == 0) {
            submitFacilityCheck();
        }
        dialog.dismissSafely();
    }

    /**
     * Static click helper that closes the dialog and reports the click to analytics.
     */
    @SensorsDataInstrumented
    private static void dismissPromptDialog(PromptDialog dialog, View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An empty prompt shows nothing; otherwise a prompt dialog with one acknowledge label is
     * shown.
     */
    private void showTipDialog(@NonNull String prompt) {
        if (TextUtils.isEmpty(prompt)) {
            return;
        }
        new PromptDialog(this).build()
                .setTitleText("温馨提示")
                .setMessage(prompt)
                .setSureText("好的，我已知晓")
                .setSureTextColor(ContextCompat.getColor(this, R.color.theme_color))
                .setSingleButtonMode(false)
                .show();
    }

    /**
     * Splits the prompt around four marker phrases, colours the housekeeper and date segments
     * black and moves the special-tip tail into a red view. All four markers must be present, in
     * order, or the substring calls get a bad index. For example, marker + "A" + "已于" + "B" +
     * "完成…" + "特别提示…" gives housekeeper "A" and date "B".
     */
    @SuppressLint("InflateParams")
    private void showHouseCheckDialog(String prompt) {
        if (AppUtils.isStringValid(prompt)) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_house_check, null);
            PromptDialog dialog = new PromptDialog(this)
                    .setCustomView(view);
            TextView tvTip = view.findViewById(R.id.tv_tip);
            TextView tvRedTip = view.findViewById(R.id.tv_red_tip);

            int start = prompt.indexOf("巴乐兔管家");
            int middle = prompt.indexOf("已于");
            int end = prompt.indexOf("完成");
            int endRed = prompt.indexOf("特别提示");
            // +5 skips the five characters of the leading marker, and +2 skips the two-character
            // "已于".
            String housekeeper = prompt.substring(start + 5, middle);
            String date = prompt.substring(middle + 2, end);
            // Everything from "特别提示" to the end goes to the red view and is removed from the main
            // text.
            String redTip = prompt.substring(endRed);
            String housekeeperS = "<font color='#000000'>" + housekeeper + "</font>";
            String dateS = "<font color='#000000'>" + date + "</font>";
            // String.replace changes every occurrence, so any other matching text in the prompt is
            // coloured too.
            prompt = prompt.replace(housekeeper, housekeeperS);
            prompt = prompt.replace(date, dateS);
            tvTip.setText(Html.fromHtml(prompt.replace(redTip, "")));
            tvRedTip.setText(redTip);

            // Stored in the field so the countdown can relabel it; it cannot be clicked until
            // onFinish.
            checkButton = view.findViewById(R.id.btn_check);
            checkButton.setOnClickListener(v -> dismissPromptDialog(dialog, v));
            checkButton.setClickable(false);
            dialog.show();
            countDownTimer.start();
        }
    }

    /**
     * 处理验房结果，弹出提示并初始化设施列表
     */
    private void handleCheckResult(ContractHouseFacilityEntity result) {
        // Either dialog appears only when the scene is not "1" and the server returned a non-empty
        // check flag.
        isChecked = result.getIs_checked();
        if (AppUtils.isStringValid(isChecked) && !"1".equals(scene)) {
            if (isChecked.equals("1")) {
                showHouseCheckDialog(result.getPrompt());
            } else {
                showTipDialog(result.getPrompt());
            }
        }
        if (isSignContract == 0) {
            skipText.setVisibility("1".equals(result.getIs_show_skip()) ? View.VISIBLE : View.GONE);
        } else {
            skipText.setVisibility(View.GONE);
            nextText.setText("检查无误，确认提交");
        }
        //1、绑定数据，必查列表
        requiredList = result.getRequired_list();

        //2、绑定数据，选查列表
        List<HouseCheckFacilityEntity> optionalList = result.getOptional_list();

        //3、数据合并
        List<MultiItemEntity> mergeList = new ArrayList<>(requiredList);
        // Required entries come first, so mergeList indices below requiredList.size() are the
        // required ones; that count is given to both adapters.
        mergeList.addAll(optionalList);

        //4、初始化名称列表，左
        facilityNameAdapter = new HouseCheckFacilityNameAdapter(requiredList.size());
        facilityNameAdapter.bindToRecyclerView(facilityNameList);
        facilityNameAdapter.setOnItemClickListener(this);

        //5、初始化内容列表，右
        facilityDetailAdapter = new HouseCheckFacilityDetailAdapter(mergeList, requiredList.size(), this, isChecked);
        facilityDetailAdapter.setCheckMode(scene);
        facilityDetailAdapter.bindToRecyclerView(facilityDetailList);
    }

    private void bindFacilityUseList(FacilityUseEntityList facilityUseEntityList) {
        // This runs even when the list is empty, so the submit button always reflects the server
        // status; it runs first, since the detail list below takes canSubmit as its editable flag.
        updateSubmitButton(sureHouseType, facilityUseEntityList.getStatus());
        if (AppUtils.isListNotEmpty(facilityUseEntityList.getList())) {
            for (int j = 0; j < facilityUseEntityList.getList().size(); j++) {
                // Entries with no images get a fresh mutable list so later adds work. Otherwise
                // the image list is copied into a separate upload list, which keeps uploaded ids,
                // while the original list keeps display paths.
                if (!AppUtils.isListNotEmpty(facilityUseEntityList.getList().get(j).getFacility_fault_img_list())) {
                    facilityUseEntityList.getList().get(j).setFacility_fault_img_list(new ArrayList<>());
                } else {
                    List<String> upload_list = new ArrayList<>(facilityUseEntityList.getList().get(j).getFacility_fault_img_list());
                    facilityUseEntityList.getList().get(j).setFacility_fault_img_list_upload(upload_list);
                    facilityUseEntityList.getList().get(j).init_acility_fault_img();
                }
            }
            // Keeps the same list the name adapter shows, so the indices in both lists match the
            // entries here.
            facilityUseList = facilityUseEntityList.getList();

            // A new list holding the same entry objects, which the detail adapter takes as its
            // data.
            List<MultiItemEntity> facilityUseEntities = new ArrayList<>(facilityUseList);
            //初始化名称列表，左
            newFacilityNameAdapter = new HouseCheckNewFacilityNameAdapter(facilityUseEntityList.getList().size());
            newFacilityNameAdapter.bindToRecyclerView(facilityNameList);
            newFacilityNameAdapter.setNewData(facilityUseEntityList.getList());
            newFacilityNameAdapter.setOnItemClickListener(this);

            //初始化内容列表，右
            newFacilityDetailAdapter = new HouseCheckNewFacilityDetailAdapter(facilityUseEntities, 0, this, isChecked, getBaseContext(), canSubmit);
            newFacilityDetailAdapter.setMustUploadPhoto("1");
            newFacilityDetailAdapter.bindToRecyclerView(facilityDetailList);
        }
    }

    /**
     * Copies every entry with copy() and serialises them with fastjson. The contract id comes from
     * leaseDetail if present, else from the extra, and submitStatus is sent as the type. On
     * success the returned status replaces submitStatus and restyles the button.
     */
    private void submitFacilityCheck() {
        //1、收集提交数据
        List<UploadHouseCheckFacilityEntity> uploadcheckFacilityEntityList = new ArrayList<>();
        for (FacilityUseEntityList.FacilityUseEntity item : facilityUseList) {
            UploadHouseCheckFacilityEntity uploadcheckFacilityEntity = item.copy();
            uploadcheckFacilityEntityList.add(uploadcheckFacilityEntity);
        }
        String submitJson = JSON.toJSONString(uploadcheckFacilityEntityList);
        Log.i("tagtag", "--提交--" + submitJson);

        String contractIdResult = "";
        if (leaseDetail != null) {
            contractIdResult = leaseDetail.getContract_id();
        } else {
            contractIdResult = contractId;
        }
        new BltRequest.RequestStarter(this)
                .post("Selfapartmentroomfacility/submitFacilityCheck")//要请求的路径
                .addStringParam("list", submitJson) //添加参数
                .addStringParam("contract_id", contractIdResult)
                .addParam("type", submitStatus)
                .build()
                .execute(new BaseResultObserver<FacilityUseEntityList>() {
                    @Override
                    public void onResultOk(FacilityUseEntityList bltResponse) {
                        submitStatus = bltResponse.getStatus();
                        updateSubmitButton(sureHouseType, bltResponse.getStatus());
                    }

                    @Override
                    public void onResultNotOk(BltResponse<FacilityUseEntityList> response) {
                        ToastUtils.showText(response.getMessage());
                    }
                });

    }

    /**
     * Shows a loading dialog, then uploads damagePhotoFile. On success the local file URI is put
     * at the front of the row's display list and the returned request id at the front of its
     * upload list. The display list is held to three: [a,b,placeholder] plus new gives
     * [new,a,b,placeholder], and removing index 3 leaves [new,a,b].
     */
    private void uploadDamagePhoto() {
        showLoadingNow("图片上传...");
        OssUploadFileManager.getInstance().uploadFile(damagePhotoFile.getAbsolutePath(), 1, new OssUploadFileManager.OnUploadFileListener() {
            @Override
            public void onUploadProgress(String req_id, String errorMessage, String file_uri, int percent) {

            }

            @Override
            public void onReUploadFailed(String error) {
                // A failed upload only toasts the error and closes the loader; the row is left
                // unchanged.
                ToastUtils.showText(error);
                closeLoadingDialog();
            }

            @Override
            public void onUploadSuccess(String req_id, String errorMessage, String file_uri) {
                Log.i("tagtag", "ossName" + req_id + "--filePath" + file_uri);
                facilityUseList.get(damageItemPosition).getFacility_fault_img_list().add(0, "file://" + damagePhotoFile.getAbsolutePath());
                facilityUseList.get(damageItemPosition).getFacility_fault_img_list_upload().add(0, req_id);
                if (facilityUseList.get(damageItemPosition).getFacility_fault_img_list().size() == 4) {
                    facilityUseList.get(damageItemPosition).getFacility_fault_img_list().remove(3);
                }
                // The type is checked before the cast; the row is then marked checked and redrawn.
                if ((newFacilityDetailAdapter.getData().get(damageItemPosition) instanceof FacilityUseEntityList.FacilityUseEntity)) {
                    ((FacilityUseEntityList.FacilityUseEntity) newFacilityDetailAdapter.getData().get(damageItemPosition)).setFacility_has_check("1");
                    newFacilityDetailAdapter.notifyItemChanged(damageItemPosition);
                }
                closeLoadingDialog();
            }
        }, "0");
    }

    /**
     * Requests the facility detail only when no "uiData" extra was passed.
     */
    private void initData() {
        String uiData = getIntent().getStringExtra("uiData");
        if (TextUtils.isEmpty(uiData)) {
            requestFacilityDetail();
        }
    }

    private void initView() {
        noticeBar = findViewById(R.id.noticebar);
        facilityNameList = findViewById(R.id.rv_facilities_name);
        facilityDetailList = findViewById(R.id.rv_facilities_detail);
        nextText = findViewById(R.id.tv_next);
        nextText.setOnClickListener(this);
        skipText = findViewById(R.id.tv_skip);
        skipText.setOnClickListener(this);
        skipText.setVisibility(View.GONE);
        // The first visible detail row drives both the scroll position and the highlight of the
        // name list, which relies on both lists using the same indices.
        facilityDetailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int scrollPosition = layoutManager.findFirstVisibleItemPosition();
                facilityNameList.scrollToPosition(scrollPosition);
                newFacilityNameAdapter.setSelectedPosition(scrollPosition);
            }
        });
        // Needs a lease detail whose scene photo flag is "1"; in every other case the bar is
        // hidden.
        if (leaseDetail != null && "1".equals(leaseDetail.getIs_show_house_scene_photo_button())) {
            noticeBar.setVisibility(View.VISIBLE);
            noticeBar.setOnActionClickListener(this::openHousePhotoPage);
        } else {
            noticeBar.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the server status to a label and an enabled state. For example, type 1 with status 0
     * gives the blue "save and push to tenant" label, status 1 gives the blue "awaiting tenant"
     * label, and any other status gives a gray, disabled "tenant confirmed" label.
     */
    public void updateSubmitButton(int type, int status) {
        String text = "";
        if (status == 0) {
            text = type == 1 ? "保存并推送给租客" : "保存";
            canSubmit = true;
        } else if (status == 1) {
            text = "待租客确认";
            canSubmit = true;
        } else {
            canSubmit = false;
            text = "租客已确认";
        }
        nextText.setBackgroundResource(canSubmit ? R.drawable.bg_blue_button : R.drawable.bg_gray_button);
        nextText.setEnabled(canSubmit);
        nextText.setText(text);
    }

    @Override
    public void bindContent() {

    }

    /**
     * Only delegates to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Stores the row's check flag and redraws its name. Submit is blocked if any required entity
     * is still "0" and has a non-empty status list; the button is restyled only while canSubmit
     * holds.
     */
    @Override
    public void onCheckHouse(int position, String hasChecked) {
        facilityUseList.get(position).setFacility_has_check(hasChecked);
        newFacilityNameAdapter.notifyItemChanged(position);
        boolean canCommit = true;
        for (HouseCheckFacilityEntity entity : requiredList) {
            List<HouseCheckFacilityEntity.FacilityStatus> statusList = entity.getCan_choose_status_list();
            if ("0".equals(entity.getFacility_has_check()) && statusList != null && !statusList.isEmpty()) {
                canCommit = false;
                break;
            }
        }
        if (canSubmit) {
            // The disabled style depends on whether the notice bar feature is on, so both branches
            // must keep the same enable rule.
            if (leaseDetail != null && "1".equals(leaseDetail.getIs_show_house_scene_photo_button())) {
                nextText.setBackgroundResource(canCommit ? R.drawable.bg_common_button : R.drawable.bg_3dp_round_gray_corner);
            } else {
                nextText.setBackgroundResource(canCommit ? R.drawable.blue_button_bg_selector : R.color.commit_gray);
            }
            nextText.setEnabled(canCommit);
        }
    }

    /**
     * Next validates first and then asks for confirmation. Skip warns if any required facility has
     * a damage description, and otherwise submits at once. The click is reported to analytics on
     * every path, including the early return.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            boolean isValid = isFacilitiesComplete();
            if (!isValid) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The confirm dialog calls submitFacilityCheck only through onSubmitDialogClick.
            BltMessageDialog blt = new BltMessageDialog();
            blt.setMessage("亲爱的兔宝，确认提交后，安居宝将保护你的维修权益");
            blt.setButtonCount(2);
            blt.setConfirmText("确认提交");
            blt.setCancelText("继续检查");
            blt.showInManager(getSupportFragmentManager());
            blt.setOnButtonClickListener((dialog, i) -> {
                onSubmitDialogClick(dialog, i);
            });
        } else if (id == R.id.tv_skip) {
            boolean isMustFill = isDamageDescribeFilled();
            if (isMustFill) {
                BltMessageDialog blt = new BltMessageDialog();
                blt.setMessage("此房源可能存在部分设施损坏，请认真检查必验设施，请勿随意跳过验房");
                blt.setButtonCount(2);
                blt.setConfirmText("仍然跳过");
                blt.setCancelText("返回验房");
                blt.showInManager(getSupportFragmentManager());
                blt.setOnButtonClickListener((dialog, i) -> {
                    onSkipDialogClick(dialog, i);
                });
            } else {
                submitFacilityCheck();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Views are set up before any extras are read, since the title and the later callbacks use the
     * toolbar and the lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sure_house_facilities);
        titleText = getIntent().getStringExtra("title");
        toolbar.setCustomTitle(titleText);

        // Default 1 hides skip and sets the confirm-and-submit label.
        isSignContract = getIntent().getIntExtra("is_sign_contract", 1);

        sureHouseType = getIntent().getIntExtra("sureHouseType", 1);
        if (sureHouseType == 1003) {
            scene = "2";
        } else if (sureHouseType == 1001) {
            scene = "1";
        }
        // The extra key "constractId" must match what the caller puts in the intent.
        contractId = getIntent().getStringExtra("constractId");
        // The scene ends up taken from saved state, else from the "scene" extra, and falls back to
        // "1" when that is empty.
        if (savedInstanceState != null) {
            scene = savedInstanceState.getString("scene");
        } else {
            scene = getIntent().getStringExtra("scene");
            contractId = getIntent().getStringExtra("constractId");
        }
        if (TextUtils.isEmpty(scene)) {
            scene = "1";
        }

        // Seeded with the screen type until the first submit response returns a server status.
        submitStatus = sureHouseType;
        // initView runs before initData because the request callback writes into these views.
        initView();
        initData();
    }

    /**
     * Records the row, then opens the picker. The first returned file is used, with its compressed
     * path preferred over the raw path; an empty path only toasts, and picker errors are reported
     * and toasted.
     */
    @Override
    public void onTakeDamagePicture(int position) {
        damageItemPosition = position;
        PhotoPickerBuilder.fromActivity(this)
                .video()
                .start(new PickerListener<ArrayList<BltFile>>() {
                    @Override
                    public void onCompressStart() {

                    }

                    @Override
                    public void onComplete(ArrayList<BltFile> fileList, List<File> compressFileList) {
                        // An empty pick result leaves the row and the loader untouched.
                        if (AppUtils.isCollectionNotEmpty(fileList)) {
                            BltFile bltFile = fileList.get(0);
                            String filePath;
                            if (TextUtils.isEmpty(bltFile.getCompressedPath())) {
                                filePath = bltFile.getPath();
                            } else {
                                filePath = bltFile.getCompressedPath();
                            }
                            if (TextUtils.isEmpty(filePath)) {
                                ToastUtils.showText("图片路径为空");
                                return;
                            }
                            damagePhotoFile = new File(filePath);
                            uploadDamagePhoto();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BugManager.getInstance().reportException(e);
                        AppUtils.showToast(getApplicationContext(), getString(R.string.photo_is_bad));
                    }
                });
    }

    /**
     * Acts only on type-1 rows. Removes imgPosition from both the upload list and the display
     * list, which must stay index-aligned, and marks the row unchecked when an upload id is
     * removed. If one or two real images remain, a placeholder URI is appended as a take-photo
     * slot: [x,y,z] minus index 0 gives [y,z], then [y,z,placeholder].
     */
    @Override
    public void onDeleteDamagePicture(int position, int imgPosition) {
        if (((MultiItemEntity) newFacilityDetailAdapter.getData().get(position)).getItemType() == 1) {
            FacilityUseEntityList.FacilityUseEntity item = (FacilityUseEntityList.FacilityUseEntity) newFacilityDetailAdapter.getData().get(position);
            List<String> photoList = item.getFacility_fault_img_list_upload();
            if (AppUtils.isListNotEmpty(photoList)) {
                photoList.remove(imgPosition);
                item.setFacility_has_check("0");
            }
            List<String> tempList = item.getFacility_fault_img_list();
            if (AppUtils.isListNotEmpty(tempList)) {
                tempList.remove(imgPosition);
                int size = tempList.size();
                if (size >= 1) {
                    String lastPath = tempList.get(size - 1);
                    if (!BitmapDecoder.isLocalResUri(lastPath) && tempList.size() <= 2) {
                        tempList.add("res://com.bradevik.landlord/" + R.mipmap.paizhao_default);
                    }
                }
            }
            newFacilityDetailAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Cancelling stops later ticks from touching the dialog's button after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    /**
     * Highlights the tapped name, then scrolls the detail list so that row sits flush at the top
     * (offset 0).
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        newFacilityNameAdapter.setSelectedPosition(position);
        facilityDetailList.scrollToPosition(position);
        LinearLayoutManager layoutManager = (LinearLayoutManager) facilityDetailList.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Only the scene is saved; the facility data is requested again on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("scene", scene);
    }

}
