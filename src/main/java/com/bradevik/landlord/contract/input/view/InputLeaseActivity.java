/*
 * Runs a form for entering or editing a house lease: tenant name, mobile, ID document and ID
 * photos, lease start and end dates with the computed term and scattered days, the rent collection
 * way, rent, deposit, monthly and one-time fees, the offset fee, advance pay days, the next pay
 * period and lease photos. The activity is the InputLeaseView for the presenter built in
 * createPresenter. The presenter fills the form through showContractDetail, showEndDate,
 * showLingsanDays and showPayDateOptions, and the activity asks it to calculate the term, the
 * scattered days and the next pay dates. Much of the form state lives in view tags, not fields:
 * the start and end date views hold parsed Date tags, the document and rent-way views hold Integer
 * ids, and tvReceivedWay2 holds the chosen period number. Picking a date, a term shortcut or new
 * advance days clears the chosen period. On submit the fields become a parameter map and the
 * photos become files, and the presenter submits only if both steps succeed.
 */
package com.bradevik.landlord.contract.input.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.base.dialog.AddFeeDialogFragment;
import com.bradevik.landlord.base.dialog.BottomSheetListDialogFragment;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.contract.input.presenter.InputLeasePresenter;
import com.bradevik.landlord.contract.input.presenter.InputLeasePresenterImpl;
import com.bradevik.landlord.entity.ContractChangeEvent;
import com.bradevik.landlord.entity.ContractDetailEntity;
import com.bradevik.landlord.entity.ContractDetailEntity.ContractPhoto;
import com.bradevik.landlord.entity.CreateContractInfoEntity;
import com.bradevik.landlord.entity.FeeDetail;
import com.bradevik.landlord.entity.InputLeaseFiles;
import com.bradevik.landlord.entity.LingsanDaysEntity;
import com.bradevik.landlord.entity.PayDateEntity;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.DateUtils;
import com.bradevik.landlord.utils.GsonUtils;
import com.bradevik.landlord.utils.NumberUtils;
import com.bradevik.landlord.utils.PopupWindowsUtils;
import com.bradevik.landlord.widget.BltScrollView;
import com.bradevik.landlord.widget.ContractPhotosView;
import com.bradevik.landlord.widget.FixedFeeContainerView;
import com.bradevik.landlord.widget.SimpleTextWatcher;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.datepicker.date.DatePickerDialogFragment;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputLeaseActivity extends BaseActivity implements InputLeaseView {

    @BindView(R.id.tv_contract_info_label)
    TextView tvContractInfoLabel;

    @BindView(R.id.tv_room_address)
    TextView tvRoomAddress;

    @BindView(R.id.et_renter_name)
    EditText etRenterName;

    @BindView(R.id.tv_chooseDocument)
    TextView tvChooseDocument;

    @BindView(R.id.et_document_id)
    EditText etDocumentId;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_month_label)
    TextView tvMonthLabel;

    @BindView(R.id.view_divider1)
    View viewDivider1;

    @BindView(R.id.view_divider2)
    View viewDivider2;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_day_label)
    TextView tvDayLabel;

    @BindView(R.id.tv_day_label2)
    TextView tvDayLabel2;

    /**
     * Term shortcut buttons. When one is clicked, its tag is handed to applyRentDays, which parses
     * it as a whole number only if it is a String. The same four views are also bound one by one
     * below.
     */
    @BindViews({R.id.ctv_oneMonth, R.id.ctv_threeMonth, R.id.ctv_sixMonth, R.id.ctv_oneYear})
    CheckedTextView[] ctvRentDays;

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;

    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    /**
     * Scattered-day radio buttons, made mutually exclusive by the listeners set in afterCreate,
     * not by a RadioGroup.
     */
    @BindViews({R.id.rbtn_lingsan_1, R.id.rbtn_lingsan_2, R.id.rbtn_lingsan_3})
    RadioButton[] lingsanDay;

    /**
     * Checked means scattered days are paid at the start, sent as scattered_day_way_rent "1".
     * Otherwise "2" is sent.
     */
    @BindView(R.id.rbtn_payInStart)
    RadioButton rvPayInStart;

    @BindView(R.id.rbtn_payInEnd)
    RadioButton rvPayInEnd;

    @BindView(R.id.ctv_oneMonth)
    CheckedTextView ctvOneMonth;

    @BindView(R.id.ctv_threeMonth)
    CheckedTextView ctvThreeMonth;

    @BindView(R.id.ctv_sixMonth)
    CheckedTextView ctvSixMonth;

    @BindView(R.id.ctv_oneYear)
    CheckedTextView ctvOneYear;

    @BindView(R.id.tv_begin_payDate_label)
    TextView tvPayDate;

    /**
     * Shows the chosen next pay period. Its tag holds the period number String that
     * buildSubmitParams sends as period_number. It is shown only when the start date is before
     * today, and it is cleared whenever the inputs behind it change.
     */
    @BindView(R.id.tv_chooseReceiveType2)
    TextView tvReceivedWay2;

    /**
     * Advance pay days, sent as day_ahead. An empty value becomes "0" on submit.
     */
    @BindView(R.id.tv_payDate)
    EditText etPayDate;

    /**
     * Rent collection way. The text is the way's name and the tag is its Integer id, which submit
     * and the next-pay-date query both require.
     */
    @BindView(R.id.tv_chooseReceiveType)
    TextView tvChooseReceivedWay;

    @BindView(R.id.et_rent)
    EditText etRent;

    @BindView(R.id.tv_rentUnit)
    TextView tvRentUnit;

    @BindView(R.id.et_deposit)
    EditText etDeposit;

    @BindView(R.id.tv_depositUnit)
    TextView tvDepositUnit;

    /**
     * Monthly fixed fees. The list and its label are hidden when it empties and shown again by
     * addFixedFee or showContractDetail.
     */
    @BindView(R.id.rv_fixedFees)
    FixedFeeContainerView rvFixedFees;

    @BindView(R.id.rv_onceFees)
    FixedFeeContainerView rvOnceFees;

    @BindView(R.id.tv_deposit_label)
    TextView tvDepositLabel;

    @BindView(R.id.tv_lingsan_label)
    TextView tvLingsanLabel;

    @BindView(R.id.tv_monthLabel)
    TextView tvRentLabel;

    @BindView(R.id.tv_fixedFeeLabel)
    TextView tvFixedFeeLabel;

    @BindView(R.id.tv_onceFeeLabel)
    TextView tvOnceFeeLabel;

    @BindView(R.id.tv_otherFeeLabel)
    TextView tvOtherFeeLabel;

    @BindView(R.id.tv_OffsetFeeLabel)
    TextView tvOffsetFeeLabel;

    @BindView(R.id.tv_addFee)
    TextView tvAddFee;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_startDateLabel)
    TextView tvStartDateLabel;

    @BindView(R.id.tv_endDateLabel)
    TextView tvEndDateLabel;

    @BindView(R.id.view)
    SimpleToolbar toolbar;

    @BindView(R.id.scrollViewContainer)
    BltScrollView scrollViewContainer;

    @BindView(R.id.tv_renterInfoLabel)
    TextView tvRenterInfoLabel;
    @BindView(R.id.tv_renterNameLabel)
    TextView tvRenterNameLabel;
    @BindView(R.id.tv_mobileLabel)
    TextView tvMobileLabel;
    @BindView(R.id.tv_documentLabel)
    TextView tvDocumentLabel;
    @BindView(R.id.tv_documentIdLabel)
    TextView tvDocumentIdLabel;
    @BindView(R.id.tv_photosLabel)
    TextView tvPhotosLabel;
    @BindView(R.id.tv_rentDatesLabel)
    TextView tvRentDatesLabel;
    @BindView(R.id.tv_endDateLabel2)
    TextView tvPayDateLabel2;
    @BindView(R.id.tv_receivedWayLabel)
    TextView tvReceivedWayLabel;
    @BindView(R.id.tv_receivedWayLabel2)
    TextView tvReceivedWayLabel2;

    /**
     * ID photo view, kept at two entries: index 0 is the front and index 1 is the back.
     * onActivityResult replaces entries in place and never appends.
     */
    @BindView(R.id.rv_photos)
    ContractPhotosView rvPhotos;

    /**
     * Lease photo view, limited to five pictures. Its request code is set in afterCreate to one
     * above rvPhotos, so the result handlers can tell the two views apart.
     */
    @BindView(R.id.rv_photos2)
    ContractPhotosView rvPhotos2;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.tv_photosLabel2)
    TextView tvPhotosLabel2;
    @BindView(R.id.tv_offsetFee)
    TextView tvOffsetFee;

    /**
     * Stays null until showContractDetail runs. It decides whether ID photo clicks are ignored
     * (pay status "3") and is carried by the ContractChangeEvent posted after saving.
     */
    private ContractDetailEntity contractDetail;// 数据加载完毕就赋值

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_lease;
    }

    /**
     * Delegates to createPresenter, a protected method that can be overridden to supply another
     * InputLeasePresenter.
     */
    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    /**
     * Handles only the request codes of the two photo views and reopens the picker for the view
     * that asked once every permission in the result is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == rvPhotos.getRequestCode() || requestCode == rvPhotos2.getRequestCode()) {
            // An empty result array carries no decision, for example when the request was
            // interrupted, so nothing is shown.
            if (grantResults.length == 0) {
                return;
            }
            // A single denied permission is enough to refuse. For example, grants {GRANTED,
            // DENIED} give allGranted false and the storage warning.
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                if (requestCode == rvPhotos.getRequestCode()) {
                    rvPhotos.tryChoosePhoto();
                } else {
                    rvPhotos2.tryChoosePhoto();
                }
            } else {
                SnackbarUtils.show(this, "拒绝存储卡使用权限我们无法为您选择照片", Prompt.WARNING);
            }
        }
    }

    /**
     * Opens the form for an existing lease. A null or -1 id is left out of the intent, so the
     * presenter sees it as absent. The order id travels under the "houseId" key.
     */
    public static void startWithContract(Activity activity, Long orderId, Long contractId, String roomAddress) {
        Intent intent = new Intent(activity, InputLeaseActivity.class);
        if (contractId != null && contractId != -1) {
            intent.putExtra("contract_id", contractId);
        }
        if (orderId != null && orderId != -1) {
            intent.putExtra("houseId", orderId);
        }
        intent.putExtra("houseAddress", roomAddress);
        activity.startActivity(intent);

    }

    /**
     * Opens the form for a new lease: only the house id (when not null or -1) and the address are
     * passed, with no contract id.
     */
    public static void start(Activity activity, Long orderId, String roomAddress) {
        Intent intent = new Intent(activity, InputLeaseActivity.class);
        if (orderId != null && orderId != -1) {
            intent.putExtra("houseId", orderId);
        }
        intent.putExtra("houseAddress", roomAddress);
        activity.startActivity(intent);
    }

    /**
     * Routes picker results. Codes 1000 and 1001 come from the ID photo slots, rvPhotos2's code
     * comes from the lease photo picker, and 1023 carries a photo to delete together with the id
     * of the view it came from. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1000 || requestCode == 1001) {
                // The click handler maps slot position 0 to 1000, so 1000 is the front photo at
                // index 0 and 1001 is the back photo at index 1.
                boolean isFront = requestCode == 1000;
                int idx = isFront ? 0 : 1;
                List<MediaEntity> list = Phoenix.result(data);
                if (CommonUtils.isNotEmpty(list)) {
                    // Only the first picked item is used, because each ID slot holds one photo.
                    MediaEntity entity = list.get(0);
                    String path = entity.getFinalPath();// 最终压缩图路径
                    String originPath = entity.getCompressPath();
                    List<ContractDetailEntity.ContractPhoto> photos = rvPhotos.getData();
                    // A fresh photo with only a compressed local path replaces the slot.
                    // buildContractFiles later uploads it because the path is not empty.
                    ContractDetailEntity.ContractPhoto photo = new ContractDetailEntity.ContractPhoto();
                    photo.setCompressPath(path);
                    // Removing and then inserting at the same index keeps the list at two entries,
                    // so the front stays at 0 and the back at 1.
                    photos.remove(idx);
                    photos.add(idx, photo);
                    rvPhotos.notifyItemChange(idx);
                }
            } else if (requestCode == rvPhotos2.getRequestCode()) {
                // Lease photos allow several picks. Each one is appended, up to the view's limit
                // of five.
                List<MediaEntity> list = Phoenix.result(data);
                if (CommonUtils.isNotEmpty(list)) {
                    for (MediaEntity entity : list) {
                        String path = entity.getFinalPath();// 最终压缩图路径
                        String originPath = entity.getFinalPath();
                        ContractDetailEntity.ContractPhoto photo = ContractDetailEntity.ContractPhoto.obtain(path, originPath);
                        rvPhotos2.addData(photo);
                    }
                }
            } else if (requestCode == 1023) {
                // "original" holds the view id of the photo list that opened the preview. It
                // defaults to -1, which matches no case, so nothing is deleted.
                int sourceId = data.getIntExtra("original", -1);// 记录来源
                ContractDetailEntity.ContractPhoto photoEntity = (ContractDetailEntity.ContractPhoto) data.getParcelableExtra("photoEntity");
                if (photoEntity != null) {
                    switch (sourceId) {
                        case R.id.rv_photos:
                            rvPhotos.deletePhoto(photoEntity);
                            break;
                        case R.id.rv_photos2:
                            rvPhotos2.deletePhoto(photoEntity);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * The first call sets up the loading helper around the scroll container. Later calls reuse it.
     * The submit button stays hidden until showDataPage.
     */
    @Override
    public void showLoadingPage() {
        if (mLoadIngViewHelper == null) {
            initLoadingLayout(scrollViewContainer.getId());
        } else {
            mLoadIngViewHelper.showLoading();
        }
        tvSubmit.setVisibility(View.GONE);
    }

    @Override
    public void loadingClick() {
        ((InputLeasePresenter) mPresenter).loadData();
    }

    @Override
    public void showDataPage() {
        super.showDataPage();
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Derives the lease photo request code from the ID photo view's code. For example, if
        // rvPhotos uses N, rvPhotos2 uses N + 1, which onRequestPermissionsResult and
        // onActivityResult compare against.
        rvPhotos2.setRequestCode(rvPhotos.getRequestCode() + 1);
        rvPhotos.setMax(3);
        // Turns on keyboard handling so the submit button hides while the soft keyboard is up.
        setKeyboardEnabled(true);

        /**
         * 月租设置监听
         */
        for (CheckedTextView ctv : ctvRentDays) {
            // A shortcut click makes that button the only checked one and sends its tag to
            // applyRentDays. It also clears the chosen next pay period, because the term is about
            // to change.
            ctv.setOnClickListener(v -> {
                tvReceivedWay2.setText(null);
                tvReceivedWay2.setTag(null);
                for (CheckedTextView ctv2 : ctvRentDays) {
                    ctv2.setChecked(ctv2 == ctv);
                    if (ctv2 == ctv) {
                        applyRentDays(ctv2.getTag());
                    }
                }
            });
        }

        // Pay status "3" locks the ID photos, matching the fields showContractDetail disables for
        // that status.
        rvPhotos.setOnItemClickListener((adapter, view, position) -> {// 点击身份证照片
            if (contractDetail != null && contractDetail.getContractInfo() != null && "3".equals(contractDetail.getContractInfo().getPayStatus())) {
                return;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Position 0 is the front slot and uses 1000. Any other position uses 1001, and
                // onActivityResult maps these codes back to indexes.
                rvPhotos.tryChoosePhoto(position == 0 ? 1000 : 1001);
            } else {
                // When storage permission is not yet held, the boolean given to the subscriber
                // decides the outcome: true continues with the same slot code, and false shows a
                // denial warning.
                new com.c.a.b(this).c(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        rvPhotos.tryChoosePhoto(position == 0 ? 1000 : 1001);
                    } else {
                        SnackbarUtils.show(this, "权限被拒绝", Prompt.WARNING);
                    }
                });
            }
        });

        rvPhotos2.setMax(5);

        /**
         * 零散天监听
         */
        for (RadioButton rbtn : lingsanDay) {
            tvReceivedWay2.setText(null);
            tvReceivedWay2.setTag(null);
            // Keeps one button checked by hand. Only a change to checked acts, so the
            // setChecked(false) calls on the other buttons fire this listener with false and do
            // nothing, which avoids a loop.
            rbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    for (RadioButton rbtn2 : lingsanDay) {
                        rbtn2.setChecked(rbtn2 == buttonView);
                    }
                }
            });
        }

        // The subscriber hands the scattered-days text in tvDate to updateLingsanSection whenever
        // the event's text is not null.
        com.jakewharton.rxbinding2.b.b.c(tvDate).subscribe(editableTextViewAfterTextChangeEvent -> {
            Editable editable = editableTextViewAfterTextChangeEvent.b();
            if (editable != null) {
                updateLingsanSection(editable.toString());
            }
        });

        // The subscriber hands the start-date text to updateNextPayDateVisibility, which shows or
        // hides the next pay period row.
        com.jakewharton.rxbinding2.b.b.c(tvStartDate).subscribe(editableTextViewAfterTextChangeEvent -> {
            Editable editable = editableTextViewAfterTextChangeEvent.b();
            if (editable != null) {
                updateNextPayDateVisibility(editable.toString());
            }
        });

        // Document type picker. The tag is set to the chosen index in R.array.documents, and
        // buildSubmitParams sends that index as card_type.
        tvChooseDocument.setOnClickListener(v -> {
            CommonUtils.preventDoubleClick(v);
            String[] dataSource = getResources().getStringArray(R.array.documents);
            int width = v.getMeasuredWidth();
            String selectdData = tvChooseDocument.getText().toString();
            PopupWindowsUtils.show(tvChooseDocument, width, -1.0F, dataSource, selectdData, (adapter, view, position) -> {
                String choosed = dataSource[position];
                tvChooseDocument.setText(choosed);
                tvChooseDocument.setTag(position);
            }, null);
        });

        tvStartDate.setOnClickListener(v -> {
            CommonUtils.preventDoubleClick(v);
            showDatePicker(tvStartDate);
        });

        tvEndDate.setOnClickListener(v -> {
            CommonUtils.preventDoubleClick(v);
            showDatePicker(tvEndDate);
        });

        // An empty ID photo view is filled with two default entries, front and back drawables,
        // with adding turned off. This guarantees indexes 0 and 1 for onActivityResult and
        // buildSubmitParams.
        if (!CommonUtils.isNotEmpty(rvPhotos.getData())) {
            rvPhotos.setCanAddPicture(false);
            List<ContractPhoto> photoData = new ArrayList<>(2);
            photoData.add(new ContractPhoto(R.drawable.bg_cert_face_front));
            photoData.add(new ContractPhoto(R.drawable.bg_cert_face_back));
            rvPhotos.setData(photoData);
        }
        // The lease photo view starts empty with adding turned on.
        if (!CommonUtils.isNotEmpty(rvPhotos2.getData())) {
            rvPhotos2.setCanAddPicture(true);
            rvPhotos2.setData(null);
            rvPhotos2.setMax(5);
        }
        // When the last fixed fee is removed, its label and list are hidden. addFixedFee shows
        // them again.
        rvFixedFees.setOnEmptyListener(() -> {
            tvFixedFeeLabel.setVisibility(View.GONE);
            rvFixedFees.setVisibility(View.GONE);
        });
        rvOnceFees.setOnEmptyListener(() -> {
            tvOnceFeeLabel.setVisibility(View.GONE);
            rvOnceFees.setVisibility(View.GONE);
        });

        // Any edit to advance pay days can move the pay dates, so the chosen period is cleared and
        // must be chosen again.
        etPayDate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvReceivedWay2.setText(null);
                tvReceivedWay2.setTag(null);
            }
        });
    }

    /**
     * Only the exact text "0" hides the scattered-day section. Any other text, including an empty
     * string, shows it. For example, "0" hides it and "12" shows it.
     */
    private void updateLingsanSection(String days) {
        if ("0".equals(days)) {
            setLingsanVisible(false);
        } else {
            setLingsanVisible(true);
        }
    }

    /**
     * A start date of today or later hides the next pay period row. An earlier date shows it. Text
     * that cannot be parsed leaves the row as it was.
     */
    private void updateNextPayDateVisibility(String startDate) {
        try {
            boolean startsTodayOrLater = DateUtils.isTodayOrLater(DateUtils.parse(startDate));
            if (startsTodayOrLater) {
                tvReceivedWayLabel2.setVisibility(View.GONE);
                tvReceivedWay2.setVisibility(View.GONE);
            } else {
                tvReceivedWayLabel2.setVisibility(View.VISIBLE);
                tvReceivedWay2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * @return 返回构造好的请求参数对象，如果客户填错或者没填某个输入框，返回null
     */
    private Map<String, String> buildSubmitParams() {
        // Each field is read first. The checks below then run in form order, and the first failure
        // shows its warning and leaves params null.
        String renterName = etRenterName.getText().toString().trim();
        String mobile = etMobile.getText().toString();
        Integer chooseDocumentIdx = (Integer) tvChooseDocument.getTag();
        String identityCardId = etDocumentId.getText().toString().trim();
        List<ContractDetailEntity.ContractPhoto> idcardPhotos = rvPhotos.getData();
        Date startDate = (Date) tvStartDate.getTag();// 起租日
        Date endDate = (Date) tvEndDate.getTag();// 终止日
        String termMonth = tvMonth.getText().toString().trim();
        String scatteredDays = tvDate.getText().toString().trim();
        boolean scatteredDayInStart = rvPayInStart.isChecked();
        Integer wayRentId = (Integer) tvChooseReceivedWay.getTag();
        String monthRent = etRent.getText().toString().trim();
        String deposit = etDeposit.getText().toString().trim();
        List<CreateContractInfoEntity.Fee> monthlyFees = rvFixedFees.getData();// 每月固定费用
        List<CreateContractInfoEntity.Fee> onceFees = rvOnceFees.getData();// 一次性费用
        String offsetFee = tvOffsetFee.getText().toString().trim();
        String advancedPayDate = etPayDate.getText().toString().trim();
        // The period number is sent only while its row is visible. When the row is hidden, an
        // empty string is sent even if a period was chosen earlier.
        String periodNumber = (String) tvReceivedWay2.getTag();
        if (tvReceivedWay2.getVisibility() != View.VISIBLE) {
            periodNumber = "";
        }
        List<ContractDetailEntity.ContractPhoto> contractPhotos = rvPhotos2.getData();
        Map<String, String> params = null;


        if (TextUtils.isEmpty(renterName)) {// 校验租客的姓名
            SnackbarUtils.show(this, "请输入租客姓名", Prompt.WARNING);
        } else if (TextUtils.isEmpty(mobile)) {// 校验租客的手机号码
            SnackbarUtils.show(this, "请输入租客手机号码", Prompt.WARNING);
        } else {
            //如果租客身份证照片有上传但是租客证件类型却没有选择，提示应该选择证件类型
            if (CommonUtils.isNotEmpty(idcardPhotos) && chooseDocumentIdx == null) {
                ContractDetailEntity.ContractPhoto frontPhoto = idcardPhotos.get(0);
                // The ID view always holds two entries, so index 1 is available here.
                ContractDetailEntity.ContractPhoto backPhoto = idcardPhotos.get(1);
                if (!TextUtils.isEmpty(frontPhoto.getCompressPath()) || !TextUtils.isEmpty(backPhoto.getCompressPath())) {
                    SnackbarUtils.show(this, "请选择租客证件类型", Prompt.WARNING);
                    return null;
                }
            }
            // A typed document number also requires a document type.
            if (!TextUtils.isEmpty(identityCardId) && chooseDocumentIdx == null) {// 如果手动输入了证件ID但是没有选择证件类型，提示要选择证件类型
                SnackbarUtils.show(this, "请选择租客证件类型", Prompt.WARNING);
            } else if (startDate == null) {// 校验租客起租日
                SnackbarUtils.show(this, "请选择起租日", Prompt.WARNING);
            } else if (endDate == null) {// 校验租客终止日
                SnackbarUtils.show(this, "请选择终止日", Prompt.WARNING);
            } else if (TextUtils.isEmpty(termMonth)) {// 校验租赁周期
                SnackbarUtils.show(this, "请重新选择起租日或终止日计算租期", Prompt.WARNING);
            } else if (wayRentId == null) {// 校验房东收租方式
                SnackbarUtils.show(this, "请选择房东收租方式", Prompt.WARNING);
            } else if (TextUtils.isEmpty(monthRent)) {// 校验月租
                SnackbarUtils.show(this, "请输入租金", Prompt.WARNING);
            } else {

                // 冲抵费用金额：如果其值为空则传0
                offsetFee = TextUtils.isEmpty(offsetFee) ? "0" : offsetFee;
                // 提前交租日：如果录入的值为空则传0
                advancedPayDate = TextUtils.isEmpty(advancedPayDate) ? "0" : advancedPayDate;
                // 下期收款日如果没展示就传空
                if (tvReceivedWay2.getVisibility() == View.VISIBLE && TextUtils.isEmpty(periodNumber)) {
                    SnackbarUtils.show(this, "请选择下期交租日", Prompt.WARNING);
                } else {
                    // 提前交租日必须为正整数或0
                    boolean isValid = (NumberUtils.isNonNegativeInteger(advancedPayDate) || "0".equals(advancedPayDate));
                    if (!isValid) {
                        SnackbarUtils.show(this, "提前交租日必须为正整数或0", Prompt.WARNING);
                    } else {
                        // With no document type chosen, card type 0 is sent. A blank document
                        // number is sent as "0".
                        chooseDocumentIdx = chooseDocumentIdx == null ? 0 : chooseDocumentIdx;
                        identityCardId = TextUtils.isEmpty(identityCardId) ? "0" : identityCardId;
                        // Fees are converted with a flag of true for monthly fees and false for
                        // one-time fees, then serialised to JSON strings with the shared Gson
                        // instance.
                        List<FeeDetail> monthlyFeeList = FeeDetail.convertList(monthlyFees, true);
                        String monthlyFeeData = GsonUtils.getGson().toJson(monthlyFeeList);
                        List<FeeDetail> onceFeeList = FeeDetail.convertList(onceFees, false);
                        String onceFeeData = GsonUtils.getGson().toJson(onceFeeList);
                        if (!advancedPayDate.startsWith("-")) {
                        }
                        params = new HashMap<>();
                        params.put("user_name", renterName);
                        params.put("user_mobile", mobile);
                        params.put("card_type", String.valueOf(chooseDocumentIdx));
                        params.put("idcard", identityCardId);
                        params.put("start_date", DateUtils.format(startDate));
                        params.put("end_date", DateUtils.format(endDate));
                        params.put("term", termMonth);
                        params.put("way_rent", String.valueOf(wayRentId));
                        params.put("month_rent", monthRent);
                        params.put("deposit", deposit);
                        params.put("month_fixed_items", monthlyFeeData);
                        params.put("one_time_fixed_cost", onceFeeData);
                        params.put("offset_fee", offsetFee);
                        params.put("day_ahead", advancedPayDate);
                        // Maps the start/end radio choice to "1" or "2". showContractDetail reads
                        // the same codes back.
                        params.put("scattered_day_way_rent", scatteredDayInStart ? "1" : "2");
                        params.put("scattered_days", scatteredDays);
                        params.put("created_from", "房东app建租");
                        // The house id, the contract id (only when present) and the contract type
                        // come from the presenter.
                        params.put("house_id", ((InputLeasePresenter) mPresenter).getHouseId());
                        if (((InputLeasePresenter) mPresenter).getContractId() != null) {
                            params.put("contract_id", ((InputLeasePresenter) mPresenter).getContractId());
                        }
                        params.put("contract_type", ((InputLeasePresenter) mPresenter).getContractType());
                        // Ids of lease photos removed from the view are joined with commas. For
                        // example, [12, 15] builds "12,15," and the substring drops the trailing
                        // comma to give "12,15". With no ids an empty string is sent.
                        List<Long> deletePhotoIds = rvPhotos2.getDeletePictureIds();
                        if (CommonUtils.isNotEmpty(deletePhotoIds)) {
                            StringBuffer sb = new StringBuffer();
                            for (Long deletedId : deletePhotoIds) {
                                sb.append(deletedId).append(",");
                            }
                            params.put("del_contract_photo_id", sb.substring(0, sb.length() - 1));
                        } else {
                            params.put("del_contract_photo_id", "");
                        }
                        params.put("period_number", periodNumber);
                    }
                }
            }
        }
        return params;
    }

    /**
     * Collects the upload files. ID photos are optional: an entry without a compressed path yields
     * a null file. At least one lease photo is required. If none is present, a warning is shown
     * and null is returned.
     */
    private InputLeaseFiles buildContractFiles() {
        boolean haveUpContrackPhoto = false;
        InputLeaseFiles result = null;
        List<ContractPhoto> idcardPhotos = rvPhotos.getData();
        List<ContractPhoto> contractPhotos = rvPhotos2.getData();
        File idcardFront = null;
        String idcardFrontPath;
        File idcardBack = null;
        String idcardBackPath;
        // Size checks guard against an ID list with fewer than two entries.
        if (idcardPhotos.size() > 0) {
            idcardFrontPath = idcardPhotos.get(0).getCompressPath();
            if (!TextUtils.isEmpty(idcardFrontPath)) {
                idcardFront = new File(idcardFrontPath);
            }
        }
        if (idcardPhotos.size() > 1) {
            idcardBackPath = idcardPhotos.get(1).getCompressPath();
            if (!TextUtils.isEmpty(idcardBackPath)) {
                idcardBack = new File(idcardBackPath);
            }
        }
        List<File> contractFiles = new ArrayList<>();
        if (contractPhotos != null && contractPhotos.size() > 0) {
            for (ContractPhoto contractPhoto : contractPhotos) {
                String path = contractPhoto.getCompressPath();
                // A photo without a local path but with a remote URL counts as present and adds no
                // file. For example, an edit that keeps only uploaded photos passes with an empty
                // file list.
                if (TextUtils.isEmpty(path)) {
                    if (!TextUtils.isEmpty(contractPhoto.getPhotoUrl())) {
                        haveUpContrackPhoto = true;
                    }
                } else {
                    contractFiles.add(new File(path));
                    haveUpContrackPhoto = true;
                }
            }
        }
        InputLeaseFiles files = new InputLeaseFiles();
        files.setIdCardBack(idcardBack);
        files.setIdCardFront(idcardFront);
        files.setContractPhotos(contractFiles);
        if (haveUpContrackPhoto) {
            result = files;
        } else {
            SnackbarUtils.show(this, "请上传租约照片", Prompt.WARNING);
        }
        return result;
    }

    @OnClick
    void trySubmit(View view) {
        Map<String, String> params = buildSubmitParams();
        if (params != null) {
            InputLeaseFiles files = buildContractFiles();
            if (files != null) {
                ((InputLeasePresenter) mPresenter).submit(params, files);
            }
        }
    }

    @OnClick
    void showReceiveWayPopupWindow(View view) {
        CommonUtils.preventDoubleClick(view);
        tvStartDate.getTag();
        Date startDate = (Date) tvStartDate.getTag();
        Date endDate = (Date) tvEndDate.getTag();
        if (startDate == null) {
            SnackbarUtils.show(this, "请先选择合同起租日", Prompt.WARNING);
        } else if (endDate == null) {
            SnackbarUtils.show(this, "请先选择合同终止日", Prompt.WARNING);
        } else {
            String term = tvMonth.getText().toString();
            if (!TextUtils.isEmpty(term)) {
                int nTerm = Integer.parseInt(term);
                showRentWayPopup(view, nTerm);
            }
        }
    }

    /**
     * Offers only the collection ways whose month count fits within the term. For example, with a
     * term of 5 the 1- and 3-month ways are kept and the 6- and 12-month ways are dropped. Ways
     * with no month count are skipped. A null or empty list from the presenter shows nothing.
     */
    private void showRentWayPopup(View view, int nTerm) {
        ArrayList<CreateContractInfoEntity.RentWay> rentList = ((InputLeasePresenter) mPresenter).getCreateContractInfo().getWayRentList();
        if (rentList != null && rentList.size() != 0) {
            List<CreateContractInfoEntity.RentWay> rentWayList = new ArrayList<>();
            for (CreateContractInfoEntity.RentWay rentWay : rentList) {
                if (rentWay.getRentMonths() != null) {
                    if (rentWay.getRentMonths().intValue() <= nTerm) {
                        rentWayList.add(rentWay);
                    }
                }
            }
            // Every way was longer than the term, so a warning is shown instead of an empty popup.
            if (rentWayList.size() == 0) {
                SnackbarUtils.show(this, "无可选收租方式", Prompt.WARNING);
                return;
            }
            String[] dataSource = new String[rentWayList.size()];
            for (int i = 0; i < rentWayList.size(); i++) {
                dataSource[i] = rentWayList.get(i).getName();
            }
            int width = view.getMeasuredWidth();
            String selectdData = tvChooseReceivedWay.getText().toString();
            PopupWindowsUtils.show(view, width, 4f, dataSource, selectdData, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String choosed = dataSource[position];

                    tvChooseReceivedWay.setText(choosed);
                    // The tag takes the id from the filtered list at the clicked position, which
                    // matches dataSource because both were built in the same order.
                    tvChooseReceivedWay.setTag(rentWayList.get(position).getId());
                }
            }, null);
        }
    }

    @OnClick
    void showAddFeeDialog(View view) {
        view.requestFocus();
        view.requestFocusFromTouch();
        List<CreateContractInfoEntity.Fee> monthlyFees = rvFixedFees.getData();
        List<CreateContractInfoEntity.Fee> onceFees = rvOnceFees.getData();
        AddFeeDialogFragment dialog = new AddFeeDialogFragment();
        dialog.setMonthlyFees(monthlyFees);
        dialog.setOneTimeFees(onceFees);
        dialog.setAllFees(((InputLeasePresenter) mPresenter).getCreateContractInfo().getFeeList());
        // Checks run in order: a fee must be chosen, then an amount entered, then the amount must
        // pass NumberUtils.isValidAmount. The dialog stays open until all three pass.
        dialog.setOnConfirmListener((adf, feeCategory, fee, feeValue) -> {
            CommonUtils.preventDoubleClick(adf.getFeeAmountView());
            if (fee == null) {
                CommonUtils.showToast(this, "请选择费用名称");
            } else if (TextUtils.isEmpty(feeValue)) {
                CommonUtils.showToast(this, "请输入费用金额");
            } else if (!NumberUtils.isValidAmount(feeValue)) {
                CommonUtils.showToast(this, "您输入的费用金额格式不正确");
            } else {
                // The category text decides the target list. The monthly-fixed label goes to the
                // fixed list, and any other category is added as a one-time fee.
                if ("每月固定费用".equals(feeCategory)) {
                    addFixedFee(fee, feeValue);
                } else {
                    addOnceFee(fee, feeValue);
                }
                adf.dismiss();
            }
        });
        dialog.setOnDismissListener(dialogInterface -> {
            setKeyboardEnabled(true);
        });
        setKeyboardEnabled(false);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * When enabled, the keyboard listener hides submit while the keyboard is up and shows it when
     * the keyboard closes. When disabled, the listener is removed.
     */
    private void setKeyboardEnabled(boolean enable) {
        immersionBar.keyboardEnable(enable);
        if (enable) {
            immersionBar.setOnKeyboardListener((isPopup, keyboardHeight) -> {
                tvSubmit.setVisibility(isPopup ? View.GONE : View.VISIBLE);
            });
        } else {
            immersionBar.setOnKeyboardListener(null);
        }
        immersionBar.init();
    }

    @OnClick
    void showChooseNextDialog(View view) {
        CommonUtils.preventDoubleClick(view);
        String startDate = tvStartDate.getText().toString().trim();
        String endDate = tvEndDate.getText().toString().trim();
        String term = tvMonth.getText().toString().trim();
        boolean payInStart = rvPayInStart.isChecked();
        String advancePayDays = etPayDate.getText().toString().trim();
        Integer rentWayId = (Integer) tvChooseReceivedWay.getTag();
        if (rentWayId == null) {
            showWarning("请选择房东收租方式");
        } else {
            ((InputLeasePresenter) mPresenter).loadNextPayDates(startDate, endDate, term, payInStart, advancePayDays, rentWayId.intValue());
        }
    }

    /**
     * Sets the amount on the Fee object passed in from the dialog and appends it. The label and
     * list are made visible first, because the empty listener may have hidden them.
     */
    private void addFixedFee(CreateContractInfoEntity.Fee fixedFee, String feeValue) {
        if (tvFixedFeeLabel.getVisibility() != View.VISIBLE) {
            tvFixedFeeLabel.setVisibility(View.VISIBLE);
            rvFixedFees.setVisibility(View.VISIBLE);
        }

        fixedFee.setFeeAmount(feeValue);
        rvFixedFees.addData(fixedFee);
    }

    private void addOnceFee(CreateContractInfoEntity.Fee onceFee, String feeValue) {
        if (tvOnceFeeLabel.getVisibility() != View.VISIBLE) {
            tvOnceFeeLabel.setVisibility(View.VISIBLE);
            rvOnceFees.setVisibility(View.VISIBLE);
        }
        onceFee.setFeeAmount(feeValue);
        rvOnceFees.addData(onceFee);
    }

    /**
     * Does nothing until a start date is chosen or when the tag is not a String. For example, a
     * tag "3" with a start date asks the presenter for scattered days over 3.
     */
    private void applyRentDays(Object rentDays) {
        Date startDate = (Date) tvStartDate.getTag();
        if (rentDays != null && rentDays instanceof String && startDate != null) {
            int days = Integer.parseInt((String) rentDays);
            ((InputLeasePresenter) mPresenter).calculateScatteredDays(startDate, days);
        }
    }

    private void showDatePicker(TextView tv) {
        // Picking a date by hand overrides the term shortcuts, so their selection is cleared, and
        // so is the chosen pay period.
        clearRentDaySelection();
        tvReceivedWay2.setText(null);
        tvReceivedWay2.setTag(null);
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        dialog.setSelectedDate((Date) tv.getTag());
        dialog.setOnDateChooseListener((pdf, year, month, day) -> {
            // Builds yyyy-MM-dd text with the month and day padded to two digits, then parses it
            // back into the Date tag that submit and recalculateTerm read.
            String date = String.format("%d-%02d-%02d", year, month, day);
            tv.setText(date);
            pdf.dismiss();
            try {
                Date selectedDate = DateUtils.parse(date);
                tv.setTag(selectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Runs even when only one date is set, so the presenter may receive a null start or
            // end date.
            recalculateTerm();// 根据起止日重新计算租期
        });
        dialog.show(getSupportFragmentManager(), "1");
    }

    /**
     * Passes both Date tags to the presenter as they are, including a null when that date has not
     * been chosen.
     */
    private void recalculateTerm() {
        Date startDate = (Date) tvStartDate.getTag();
        Date endDate = (Date) tvEndDate.getTag();
        ((InputLeasePresenter) mPresenter).calculateTerm(startDate, endDate);
    }

    /**
     * Passes this activity as both constructor arguments.
     */
    protected InputLeasePresenter createPresenter() {
        return new InputLeasePresenterImpl(this, this);
    }

    /**
     * @功能描述 清除选中的月租
     */
    private void clearRentDaySelection() {
        for (CheckedTextView ctv : ctvRentDays) {
            if (ctv.isChecked()) {
                ctv.setChecked(false);
            }
        }
    }

    /**
     * Fills the term months and scattered days. A null entity changes nothing.
     */
    @Override
    public void showLingsanDays(LingsanDaysEntity entity) {
        if (entity != null) {
            tvMonth.setText(String.valueOf(entity.getMonths()));
            tvDate.setText(String.valueOf(entity.getDays()));
        }
    }

    /**
     * @功能描述 设置零散的可见性
     */
    private void setLingsanVisible(boolean visible) {
        if (!visible) {
            tvLingsanLabel.setVisibility(View.GONE);
            rvPayInStart.setVisibility(View.GONE);
            rvPayInEnd.setVisibility(View.GONE);
        } else {
            tvLingsanLabel.setVisibility(View.VISIBLE);
            rvPayInStart.setVisibility(View.VISIBLE);
            rvPayInEnd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the end date's text and Date tag in step, since submit reads the tag. It also updates
     * the term and scattered days.
     */
    @Override
    public void showEndDate(Date endDate, int nMonth, int nScattered) {
        tvEndDate.setText(DateUtils.format(endDate));
        tvEndDate.setTag(endDate);
        tvMonth.setText(String.valueOf(nMonth));
        tvDate.setText(String.valueOf(nScattered));
    }

    @Override
    public void showWarning(String msg) {
        SnackbarUtils.show(this, msg, Prompt.WARNING);
    }

    @Override
    public void showRequestError(String msg) {
        SnackbarUtils.show(this, msg, Prompt.WARNING);
    }


    /**
     * A null or empty list opens nothing. On selection the tag always takes the period number, and
     * the text reads like "第2期" plus the pay date only when a pay date exists.
     */
    @Override
    public void showPayDateOptions(final List<PayDateEntity> list) {
        if (CommonUtils.isNotEmpty(list)) {
            BottomSheetListDialogFragment dialog = new BottomSheetListDialogFragment();
            dialog.setItems(list);
            dialog.show(getSupportFragmentManager());
            dialog.setTitle("请选择下期交租日");
            dialog.setOnItemClickListener((df, position, view) -> {
                PayDateEntity data = list.get(position);
                tvReceivedWay2.setTag(data.getPeriodNumber());
                if (data.getPayDate() != null) {
                    tvReceivedWay2.setText(String.format("第%s期%s", data.getPeriodNumber(), data.getPayDate()));
                } else {
                    tvReceivedWay2.setText(null);
                }
                df.dismiss();
            });
        }
    }

    @Override
    public void onSubmitFailed(String msg) {
        closeLoading();
        SnackbarUtils.show(this, msg, Prompt.WARNING);
    }

    @Override
    public void onContractSaved(long contractId) {
        closeLoading();
        SnackbarUtils.show(this, "录入租约成功！", Prompt.SUCCESS);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ContractChangeEvent(contractDetail));
        toolbar.postDelayed(() -> {
            if (!"edit".equals(((InputLeasePresenter) mPresenter).getContractType())) {
                ContractDetailActivity.start(this, Long.valueOf(contractId));
            }
            finish();
        }, 1000L);
    }

    /**
     * @param contractDetail 填充租约表单
     * @功能描述 填充租约表单
     */
    @Override
    public void showContractDetail(ContractDetailEntity contractDetail) {
        // The field is assigned before the null check, so a null detail also clears it.
        this.contractDetail = contractDetail;
        if (contractDetail != null) {
            String[] cardTypeNames = getResources().getStringArray(R.array.documents);
            ContractDetailEntity.UserInfo userInfo = contractDetail.getUserInfo();
            ContractDetailEntity.ContractInfo contractInfo = contractDetail.getContractInfo();
            if (userInfo != null) {
                etRenterName.setText(userInfo.getUserName());
                etMobile.setText(userInfo.getUserMobile());
                Integer cardType = userInfo.getCardType();
                // The card type is used only as a valid index into R.array.documents. Otherwise
                // the document picker stays unset.
                if (cardType != null && cardType > -1 && cardType < cardTypeNames.length) {
                    tvChooseDocument.setText(cardTypeNames[cardType]);
                    tvChooseDocument.setTag(cardType);
                }
                etDocumentId.setText(userInfo.getIdcard());
                ContractPhoto idcardFront = userInfo.getIdcard_front();
                ContractPhoto idcardBack = userInfo.getIdcard_back();
                // Rebuilds the two ID slots, putting a default front or back entry wherever the
                // server sent no photo.
                rvPhotos.setCanAddPicture(false);
                List<ContractPhoto> idPhotos = new ArrayList<>(2);
                if (idcardFront != null) {
                    idPhotos.add(idcardFront);
                } else {
                    idPhotos.add(new ContractPhoto(R.drawable.bg_cert_face_front));
                }
                if (idcardBack != null) {
                    idPhotos.add(idcardBack);
                } else {
                    idPhotos.add(new ContractPhoto(R.drawable.bg_cert_face_back));
                }
                rvPhotos.setData(idPhotos);
            }
            if (contractInfo != null) {
                // Pay status "3" locks tenant, date, rent and fee inputs. A later check on the
                // same status also stops lease photos from being added.
                if ("3".equals(contractInfo.getPayStatus())) {
                    etRenterName.setEnabled(false);
                    etRenterName.setInputType(InputType.TYPE_NULL);
                    etMobile.setEnabled(false);
                    etMobile.setInputType(InputType.TYPE_NULL);
                    tvChooseDocument.setEnabled(false);
                    etDocumentId.setEnabled(false);
                    etDocumentId.setInputType(InputType.TYPE_NULL);
                    rvPhotos.setEnabled(false);
                    tvStartDate.setEnabled(false);
                    tvStartDate.setInputType(InputType.TYPE_NULL);
                    for (CheckedTextView ctv : ctvRentDays) {
                        ctv.setEnabled(false);
                    }
                    tvEndDate.setEnabled(false);
                    rvPayInStart.setEnabled(false);
                    rvPayInEnd.setEnabled(false);
                    tvChooseReceivedWay.setEnabled(false);
                    etRent.setEnabled(false);
                    etRent.setInputType(InputType.TYPE_NULL);
                    etDeposit.setEnabled(false);
                    etDeposit.setInputType(InputType.TYPE_NULL);
                    tvOffsetFee.setEnabled(false);
                    tvOffsetFee.setInputType(InputType.TYPE_NULL);
                    etPayDate.setEnabled(false);
                    etPayDate.setInputType(InputType.TYPE_NULL);
                }
                // The start date also drives the next pay period row. A date that cannot be parsed
                // shows as text but leaves the tag unset, so submit reports it as missing.
                String startDate = contractInfo.getStartDate();
                if (!TextUtils.isEmpty(startDate)) {
                    tvStartDate.setText(startDate);
                    updateNextPayDateVisibility(startDate);
                    try {
                        Date startDateObj = DateUtils.parse(startDate);
                        tvStartDate.setTag(startDateObj);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                String endDate = contractInfo.getEndDate();
                if (!TextUtils.isEmpty(endDate)) {
                    tvEndDate.setText(endDate);
                    try {
                        tvEndDate.setTag(DateUtils.parse(endDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                Integer term = contractInfo.getTerm();
                Integer scatteredDays = contractInfo.getScatteredDays();
                if (term != null) {
                    tvMonth.setText(String.valueOf(term));
                }
                if (scatteredDays != null) {
                    tvDate.setText(String.valueOf(scatteredDays));
                    // Shows or hides the scattered-day section directly from the loaded value.
                    updateLingsanSection(String.valueOf(scatteredDays));
                }
                String scatteredDayWayRent = contractInfo.getScatteredDayWayRent();
                // "1" means paid at the start and "2" means paid at the end, the same codes
                // buildSubmitParams sends. Any other value leaves the radio buttons as they are.
                if ("1".equals(scatteredDayWayRent)) {
                    rvPayInStart.setChecked(true);
                    rvPayInEnd.setChecked(false);
                } else if ("2".equals(scatteredDayWayRent)) {
                    rvPayInEnd.setChecked(true);
                    rvPayInStart.setChecked(false);
                }
                String wayRent = contractInfo.getWayRent();
                // The tag takes the loaded collection way id, which submit and the next-pay-date
                // query read.
                tvChooseReceivedWay.setText(wayRent);
                Integer wayRentId = contractInfo.getWayRentId();
                tvChooseReceivedWay.setTag(wayRentId);
                String monthRent = contractInfo.getMonthRent();
                if (monthRent != null) {
                    // Removes ".00" from amounts, so "1500.00" shows as "1500". Other decimals,
                    // such as "1500.50", stay as they are.
                    monthRent = monthRent.replace(".00", "");
                }
                etRent.setText(monthRent);
                String deposit = contractInfo.getDeposit();
                if (deposit != null) {
                    deposit = deposit.replace(".00", "");
                }
                etDeposit.setText(deposit);
                List<ContractDetailEntity.BillDetail> monthFixedCostList = contractInfo.getMonthFixedCost();
                if (CommonUtils.isNotEmpty(monthFixedCostList)) {
                    // Each loaded bill detail becomes a Fee with its name, amount and fee type as
                    // the id, so the loaded fees use the same model as fees added through the
                    // dialog.
                    List<CreateContractInfoEntity.Fee> fixedFees = new ArrayList<>(monthFixedCostList.size());
                    for (ContractDetailEntity.BillDetail billDetail : monthFixedCostList) {
                        CreateContractInfoEntity.Fee fee = new CreateContractInfoEntity.Fee();
                        fee.setName(billDetail.getFeeName());
                        fee.setFeeAmount(billDetail.getAmount());
                        fee.setId(billDetail.getFeeType());
                        fixedFees.add(fee);
                    }
                    rvFixedFees.setVisibility(View.VISIBLE);
                    tvFixedFeeLabel.setVisibility(View.VISIBLE);
                    rvFixedFees.setData(fixedFees);
                }
                List<ContractDetailEntity.BillDetail> oneTimeFixedCostList = contractInfo.getOneTimeFixedCost();
                if (CommonUtils.isNotEmpty(oneTimeFixedCostList)) {
                    List<CreateContractInfoEntity.Fee> onceFees = new ArrayList<>(oneTimeFixedCostList.size());
                    for (ContractDetailEntity.BillDetail billDetail : oneTimeFixedCostList) {

                        CreateContractInfoEntity.Fee fee = new CreateContractInfoEntity.Fee();
                        fee.setName(billDetail.getFeeName());
                        fee.setFeeAmount(billDetail.getAmount());
                        fee.setId(billDetail.getFeeType());
                        onceFees.add(fee);
                    }
                    rvOnceFees.setVisibility(View.VISIBLE);
                    tvOnceFeeLabel.setVisibility(View.VISIBLE);
                    rvOnceFees.setData(onceFees);
                }
                String offsetFee = contractInfo.getOffsetFee();
                if (offsetFee != null) {
                    offsetFee = offsetFee.replace(".00", "");
                }
                tvOffsetFee.setText(offsetFee);
                String dayAhead = contractInfo.getDayAhead();
                etPayDate.setText(dayAhead);
                if ("3".equals(contractInfo.getPayStatus())) {// 不允许修改照片
                    rvPhotos2.setCanAddPicture(false);
                } else {
                    rvPhotos2.setCanAddPicture(true);
                }
                // Lease photos are replaced only when the server sent some, so an empty list keeps
                // the view's current content.
                List<ContractPhoto> contractPhotoList = contractInfo.getContractPhotos();
                if (CommonUtils.isNotEmpty(contractPhotoList)) {
                    rvPhotos2.setData(contractPhotoList);
                }
            }
        }
    }

    @Override
    public void showEditTitle(String title) {
        toolbar.setCustomTitle("编辑租约");
    }

    @Override
    public void showRoomAddress(String roomAddress) {
        tvRoomAddress.setText(roomAddress);
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.show(this, message, Prompt.WARNING);
    }
}
