/*
 * Drives the screen that creates or edits a lease contract. It acts as the presenter behind a
 * LeaseContract.ContractViewBase, keeps all entered data in one NewContractEntity, and pushes
 * display changes back through view. Startup reads intent extras or saved state and loads the
 * server's creation defaults; when a ContractDetailEntity is passed, its fields are copied into
 * the contract. Rent term, end date and next pay dates come from server requests whose answers
 * update both the contract and the view, while photos, ID cards and fee settings come back from
 * child screens through onActivityResult. trySubmit validates the form in a fixed order and may
 * run a server ID check; submit then posts the contract and routes to signing or the detail page,
 * and finishWithResult broadcasts the change before closing.
 */
package com.bradevik.landlord.contract.add;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.elvalio.uploader.FileUploader;
import com.elvalio.uploader.UploaderResultListener;
import com.elvalio.uploader.UploadFileBean;
import com.elvalio.uploader.exception.ClientException;
import com.elvalio.uploader.exception.ServiceException;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;
import com.tencent.cloud.huiyansdkocr.tools.WbCloudOcrConfig;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.entity.BeanWrapper;
import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.entity.OcrKeyEntity;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.ObjectRegistry;
import com.bradevik.basic.utils.OcrCardValidator;
import com.bradevik.basic.utils.StringValidator;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.callback.Action0;
import com.bradevik.basic.utils.callback.Action1;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.entity.ContractInfoEntity;
import com.bradevik.componentservice.entity.ContractUserInfoEntity;
import com.bradevik.componentservice.entity.CreateContractInfoEntity;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.componentservice.entity.ExtraRulesResp;
import com.bradevik.componentservice.entity.Persion;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.componentservice.util.ContractSignHelper;
import com.bradevik.componentservice.util.ContractSignType;
import com.bradevik.house.ui.choose.HouseChangeListener;
import com.bradevik.landlord.R;
import com.bradevik.landlord.app.contract.LeaseContract;
import com.bradevik.landlord.contract.contractphoto.UploadContractPhotoActivity;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.contract.enterpricecard.IdentifyEnterpriceCertificateActivity;
import com.bradevik.landlord.contract.idphoto.UploadIdPhotoActivity;
import com.bradevik.landlord.entity.FeeDetail;
import com.bradevik.landlord.entity.IdCardEntity;
import com.bradevik.landlord.entity.IdentifyBusinessInfo;
import com.bradevik.landlord.entity.NewContractEntity;
import com.bradevik.landlord.entity.NewContractResultEntity;
import com.bradevik.landlord.entity.PayDateEntity;
import com.bradevik.landlord.entity.RentTermEntity;
import com.bradevik.landlord.entity.UserInfoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import app.callback.LoadingObserver;
import contract.request.ContractRequestBuilder;
import event.ContractChangeEvent;
import api.params.FlagHolder;
import response.BltResponse;

@Route(path = "/contractModule/newOrEditContract")
public class NewContractActivity extends BltBaseActivity implements LeaseContract.NewContractPresenter, AddPersionAdapter.OnUploadFileClickListener {

    /**
     * Intent and saved-state key for the edit type. Both launch helpers store 0 under it, and
     * onCreate later raises it to 1, 6 or 7 depending on whether a detail was passed, the entrance
     * and isReserve.
     */
    private static final String EDIT_TYPE_KEY = "noe";
    private static final String CONTRACT_INFO_KEY = "contract_info";
    /**
     * Request codes for child screens started for a result; onActivityResult dispatches on them,
     * so each must stay distinct from the others and from the public 1441–1445 codes.
     */
    private static final int REQUEST_ID_CARD = 0x111;
    private static final int REQUEST_CONTRACT_PHOTO = 0x112;
    /**
     * Derived codes: 0x112 is 274, so this is 275, and the chain below gives 400 for fee editing,
     * 500 for signing after a save and 600 for signing a new contract.
     */
    private static final int REQUEST_ROOMMATE_PHOTO = REQUEST_CONTRACT_PHOTO + 1;
    private static final int REQUEST_CODE_UNUSED = REQUEST_ROOMMATE_PHOTO + 25;
    private static final int REQUEST_FEES_EDIT = REQUEST_CODE_UNUSED + 100;
    private static final int REQUEST_SIGN_AFTER_SAVE = REQUEST_FEES_EDIT + 100;
    private static final int REQUEST_SIGN_NEW_CONTRACT = REQUEST_SIGN_AFTER_SAVE + 100;

    /**
     * Request types passed through uploadFileQualifications and pickPhotoForUpload to
     * uploadImages, where they choose which field receives the uploaded file name; they are also
     * handed to view.showUploadedImage. REQUEST_ENTERPRISE_CERTIFICATE is instead a real activity
     * request code used by goIdentifyEnterpriceView.
     */
    public static final int REQUEST_JOB_PROVE_PIC = 1441;
    public static final int REQUEST_IMMOVABLES_PROVE_PIC = 1442;
    public static final int REQUEST_FRONT_NAME = 1443;
    public static final int REQUEST_BACK_NAME = 1444;
    public static final int REQUEST_ENTERPRISE_CERTIFICATE = 1445;

    /**
     * Not assigned anywhere in this class. onCreate calls
     * NewContractInjector.INSTANCE.inject(this) before initView(view) and every later use, so
     * these must be set by the time that call returns.
     */
    public LeaseContract.ContractViewBase view;
    public ContractRequestBuilder contractService;
    public BltStatusBarManager statusBarManager;

    /**
     * Single mutable model for the whole form. Every setter of this presenter writes into it, and
     * submit passes it to contractService.build.
     */
    private final NewContractEntity contract = new NewContractEntity();
    /**
     * Screen the user came from, read with a default of 1. Entrance 7 makes an edit use type 7,
     * and the value is also passed to the request builder on submit.
     */
    private int entrance;
    private String houseAddress;
    private ContractDetailEntity contractDetail;
    /**
     * Set after the server rejects the ID check, so the next trySubmit goes straight to submit
     * instead of checking again.
     */
    private boolean skipIdCardCheck = false;
    /**
     * Filled only by fillIdCardFromOcr and passed to the request builder on submit; both stay null
     * when no OCR scan was accepted.
     */
    private IdCardEntity idCard;
    private String orderNo;
    /**
     * Gates the unsaved-changes dialog in onBackPressed. It is set by the view through setHasEdit
     * and by results that change photos or ID data, and no code here resets it to false.
     */
    private boolean hasEdit = false;
    private boolean isReserve = false;
    /**
     * Server defaults for the form, null until loadCreateContractInfo succeeds.
     * tryDialogChooseTheWayOfCollectRent and toCbFeesEditPage read it directly, so they rely on
     * that load having finished.
     */
    private CreateContractInfoEntity createContractInfo;
    /**
     * Renter found by phone number; clearUserInfoIfExists clears it together with its display.
     */
    private UserInfoEntity userInfo;

    /**
     * Starts the screen for a new contract on a house. The intent carries no contract detail, so
     * initFromBundle leaves contractDetail null and onCreate takes the new-contract path; the
     * address goes to view.showCbReading.
     */
    public static void launchWithAddress(Context context, String houseId, String detailAddress, int entrance, Boolean isReserve) {
        Intent intent = new Intent(context, NewContractActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra(EDIT_TYPE_KEY, 0);
        intent.putExtra("detailAddress", detailAddress);
        intent.putExtra("entrance", entrance);
        intent.putExtra("isReserve", isReserve);
        context.startActivity(intent);
    }

    /**
     * Same extras as launchWithAddress, but with the contract detail parcel in place of an
     * address. The edit type is still written as 0; onCreate sets the real type because
     * contractDetail is non-null, and houseAddress is taken from the detail's contract info.
     */
    public static void launchForEdit(Context context, String houseId, ContractDetailEntity contractDetailEntity,
                                     int entrance, Boolean isReserve) {
        Intent intent = new Intent(context, NewContractActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra(EDIT_TYPE_KEY, 0);
        intent.putExtra(CONTRACT_INFO_KEY, contractDetailEntity);
        intent.putExtra("entrance", entrance);
        intent.putExtra("isReserve", isReserve);
        context.startActivity(intent);
    }

    /**
     * Restores from savedInstanceState when the activity is recreated, otherwise from the launch
     * intent, so both sources must use the keys that onSaveInstanceState writes. With a contract
     * detail it copies meter readings, fee configs, roommates, proof pictures and company fields
     * into contract, and it ends by tagging statistics with the house and contract ids.
     */
    private void initFromBundle(Bundle savedInstanceState) {
        Bundle bundle;
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
        }

        if (bundle != null) {
            String houseId = bundle.getString("houseId");
            int editType = bundle.getInt(EDIT_TYPE_KEY);
            contract.setHouseId(houseId);
            contract.setEditContractType(editType);
            houseAddress = bundle.getString("detailAddress");
            contractDetail = bundle.getParcelable(CONTRACT_INFO_KEY);
            // Defaults to 1 when the key is absent.
            entrance = bundle.getInt("entrance", 1);
            isReserve = bundle.getBoolean("isReserve");
            AppLogger.logInfo(String.format(Locale.CHINA, "录入租约的上一层界面 ：%d", entrance));
            if (contractDetail != null) {
                contract.setContractId(contractDetail.getContractId());
                if (contractDetail.getContractInfo() != null) {
                    // The detail's own address replaces any detailAddress extra.
                    houseAddress = contractDetail.getContractInfo().getHouseAddress();
                    contract.setCbFeesConfigReqs(contractDetail.getContractInfo().getDeviceReadItemsNew());
                    contract.setCbReading(contractDetail.getContractInfo().getMeterReadDetail());
                    contract.setRoommate(contractDetail.getContractInfo().getRoommate());
                    contract.setImmovablesProvePic(contractDetail.getContractInfo().getImmovablesProvePic());
                    contract.setOnJobProvePic(contractDetail.getContractInfo().getOnJobProvePic());
                }
                // Company name, credit code and the agreement description are copied whenever
                // company info exists. The branch below adds the full license and agent data only
                // when is_company_contract is the string "1", and otherwise copies the real and
                // nominal monthly rents.
                if (contractDetail.getCompanyContractInfo() != null) {
                    contract.setIs_company_contract(contractDetail.getCompanyContractInfo().getIs_company_contract());
                    contract.setBusiness_license_company_name(contractDetail.getCompanyContractInfo().getBusiness_license_company_name());
                    contract.setBusiness_license_uniform_credit_code(contractDetail.getCompanyContractInfo().getBusiness_license_uniform_credit_code());
                    contract.setOtherAgreementsDescirbe(contractDetail.getOtherAgreementsDescirbe());
                    if ("1".equals(contractDetail.getCompanyContractInfo().getIs_company_contract())) {
                        contract.setBusiness_license_company_name(contractDetail.getCompanyContractInfo().getBusiness_license_company_name());
                        contract.setBusiness_license_company_address(contractDetail.getCompanyContractInfo().getBusiness_license_company_address());
                        contract.setBusiness_license_uniform_credit_code(contractDetail.getCompanyContractInfo().getBusiness_license_uniform_credit_code());
                        contract.setBusiness_license_photo_name(contractDetail.getCompanyContractInfo().getBusiness_license_photo_url());
                        contract.setBusiness_license_legal_name(contractDetail.getCompanyContractInfo().getBusiness_license_legal_name());
                        contract.setEntrust_mobile(contractDetail.getCompanyContractInfo().getEntrust_mobile());
                        contract.setEntrust_idcard(contractDetail.getCompanyContractInfo().getEntrust_idcard());
                        contract.setEntrust_name(contractDetail.getCompanyContractInfo().getEntrust_name());
                        contract.setUseInvoiceType(contractDetail.getContractInfo().getUseInvoiceType());
                    } else {
                        contract.setRealMonthRent(contractDetail.getContractInfo().getRealMonthRent());
                        contract.setMonthRent(contractDetail.getContractInfo().getMonthRent());
                    }
                }
            }
        }

        addExtraStatisticsParam("house_id", contract.getHouseId());
        addExtraStatisticsParam("contract_id", contract.getContractId());
    }

    /**
     * Writes exactly the keys initFromBundle reads, so a recreated activity rebuilds contract from
     * these instead of from the intent. The saved edit type is the current one: after onCreate
     * raised it to 1, the value 1 is saved, and onCreate then sets it again from the entrance.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EDIT_TYPE_KEY, contract.getEditContractType());
        outState.putString("houseId", contract.getHouseId());
        outState.putString("detailAddress", houseAddress);
        outState.putInt("entrance", entrance);
        outState.putBoolean("isReserve", isReserve);
        if (contractDetail != null) {
            outState.putParcelable(CONTRACT_INFO_KEY, contractDetail);
        }
    }

    /**
     * Order matters here. Injection must precede initView, and initFromBundle must run before
     * loadCreateContractInfo because that request reads houseId, contractId and contractDetail.
     * The form mode is fixed from edit type 0 before the edit branch below changes that type.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewContractInjector.INSTANCE.inject(this);
        initView(view);
        initFromBundle(savedInstanceState);
        Log.i("tagtag", "reserve--" + isReserve);
        if (!TextUtils.isEmpty(houseAddress)) {
            view.showCbReading(houseAddress);
        }
        // The request is sent before the edit branch below changes the edit type. Its callback
        // reads the type only when the response arrives, by which time an edited contract already
        // reads as type 1 or 7.
        loadCreateContractInfo();
        view.showNewContract(contract);
        view.setFormMode(contract.getEditContractType() == 0, isReserve);

        //如果是编辑、加载租约详情
        if (contractDetail != null) {
            view.showContractDetail(contractDetail);
            // Coming from entrance 7 keeps type 7; any other entrance edits as type 1. submit
            // handles types 0 and 1 separately and sends every other type straight to signing.
            if (entrance == 7) {
                contract.setEditContractType(7);
            } else {
                contract.setEditContractType(1);
            }
            String[] stringArray = getResources().getStringArray(R.array.noUrgeRemarks);
            ContractInfoEntity contractInfo = contractDetail.getContractInfo();
            contract.setContractId(contractDetail.getContractId());
            if (contractInfo != null) {
                // The stored no-urge remark text is mapped to its position in the noUrgeRemarks
                // string array; text not found in the array gives -1.
                contract.setNoNeedUrgeRemarks(Arrays.asList(stringArray).indexOf(contractInfo.getNocuizuRemark()));
                String startDateStr = contractInfo.getStartDate();
                // This decides whether the next-pay-date row shows, using the 7-day window from
                // isDateOutOfRange.
                calculateIsShowNextPayDate(DateFormatHelper.getInstance().parseDate(startDateStr));
                //租期
                RentTermEntity entity = new RentTermEntity();
                // Rebuilds the rent term from whole months plus scattered days; submit later
                // treats a nonzero day count as having scattered days.
                Integer term = contractInfo.getTerm();
                Integer scatteredDays = contractInfo.getScatteredDays();
                entity.setMonths(term);
                entity.setDays(scatteredDays);

                contract.setRentTerm(entity);
                // An electronic contract is type 1 and a paper one 0, the same values
                // setContractType uses.
                contract.setContractType(contractInfo.isEContract() ? 1 : 0);
                CreateContractInfoEntity.RentWay rentWay = buildRentWay(contractInfo);
                contract.setRentWay(rentWay);
                String dayAhead = contractInfo.getDayAhead();
                int payDateType = contractInfo.getPayDateType();
                // Pay date type 1 means a fixed day, stored through setFixedDate. Otherwise the
                // day-ahead string is parsed, and text that is not an integer leaves the
                // contract's day-ahead value unchanged.
                int CHOOSE_FIXED_DATE = 1;
                if (CHOOSE_FIXED_DATE == payDateType) {
                    setFixedDate(contractInfo.getFixedDayAhead());
                    view.showFixedDate(contractInfo.getFixedDayAhead());
                } else {
                    if (!TextUtils.isEmpty(dayAhead)) {
                        try {
                            setDayAhead(Integer.parseInt(dayAhead));
                        } catch (Exception ignore) {
                        }
                    }
                }
                // Existing server photos are mapped one by one through toPhotoEntity and replace
                // the contract's photo list.
                List<ContractPhoto> photoList = contractInfo.getContractPhotos();
                if (AppUtils.isCollectionNotEmpty(photoList)) {
                    ArrayList<PhotoEntity> photos = new ArrayList<>(photoList.size());
                    for (ContractPhoto contractPhoto : photoList) {
                        photos.add(toPhotoEntity(contractPhoto));
                    }
                    contract.setContractPhotos(photos);
                }
            }
            ContractUserInfoEntity userInfoEntity = contractDetail.getUserInfo();
            if (userInfoEntity != null) {
                // An isThirdParty value of "1" marks the ID data as OCR-sourced; only non-null
                // front and back photos copy their URLs.
                contract.setOcr("1".equals(userInfoEntity.getIsThirdParty()));
                ContractPhoto idcard_front = userInfoEntity.getIdcard_front();
                if (idcard_front != null) {
                    contract.setIdPhotoFront(idcard_front.getPhotoUrl());
                }
                ContractPhoto idcard_back = userInfoEntity.getIdcard_back();
                if (idcard_back != null) {
                    contract.setIdPhotoBack(idcard_back.getPhotoUrl());
                }
            }
        } else if (isReserve) {
            // A reservation without a contract detail uses edit type 6.
            contract.setEditContractType(6);
        }
        // Phone watching starts last, after the form has been filled from any detail.
        view.watchRenterPhone();
    }

    /**
     * Wraps a server contract photo for the photo screen with status 2 and deletion allowed, its
     * URL, and its numeric id converted to a string.
     */
    @NonNull
    private PhotoEntity toPhotoEntity(ContractPhoto contractPhoto) {
        PhotoEntity photoEntity = new PhotoEntity();
        photoEntity.setStatus(2);
        photoEntity.setCanDelete(true);
        photoEntity.setUrl(contractPhoto.getPhotoUrl());
        photoEntity.setPhotoId(String.valueOf(contractPhoto.getId()));
        return photoEntity;
    }

    /**
     * Counts whole calendar days from the start date to today. A start 3 days ago gives 3 and
     * returns false; 10 days ago gives 10 and returns true; a start tomorrow gives -1 and returns
     * true. A null date returns false, so the next-pay-date row stays hidden.
     */
    private boolean isDateOutOfRange(Date startDate) {
        if (startDate != null) {
            LocalDate startLeasDate = new LocalDate(startDate.getTime());
            LocalDate nowDate = new LocalDate();
            Period p = new Period(startLeasDate, nowDate, PeriodType.days());
            return p.getDays() > 7 || p.getDays() < 0;
        }
        return false;
    }

    /**
     * With unsaved edits a confirm dialog appears. Its exit button goes through onExitConfirmed,
     * which calls super.onBackPressed directly, so this override is not entered again and the
     * dialog does not reappear.
     */
    @Override
    public void onBackPressed() {
        if (hasEdit) {
            new AlterDialogBuilder(this)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.tips_edit_contract_not_saved)
                    .setPositiveButton(R.string.exit, (dialog, which) -> onExitConfirmed(dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which))
                    .show(getSupportFragmentManager());
        } else
            super.onBackPressed();
    }

    private void onExitConfirmed(AlterDialogFragment dialog, int which) {
        super.onBackPressed();
    }

    private static void dismissDialog(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_AFTER_SAVE) {
            ContractDetailActivity.startActivity(this, contract.getContractId(), 7);
            finishWithResult();
        } else if (requestCode == REQUEST_SIGN_NEW_CONTRACT) {
            finishWithResult();
        }
        // Every other request code is handled only with RESULT_OK and non-null data.
        if (Activity.RESULT_OK != resultCode || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ID_CARD:
                // If either photo is set, the back-photo row is shown. A path that does not start
                // with http is a locally taken photo, which turns OCR mode off and marks the form
                // edited; server URLs leave the OCR flag as it was.
                String frontIdPhotoUrl = data.getStringExtra("front");
                String backIdPhotoUrl = data.getStringExtra("back");
                contract.setIdPhotoFront(frontIdPhotoUrl);
                contract.setIdPhotoBack(backIdPhotoUrl);
                if (!TextUtils.isEmpty(frontIdPhotoUrl) || !TextUtils.isEmpty(backIdPhotoUrl)) {
                    view.showIdPhotoBack(true);
                }
                //如果有任何手动拍照的操作，设置为本地OCR
                if (!TextUtils.isEmpty(frontIdPhotoUrl) && !frontIdPhotoUrl.startsWith("http")) {
                    contract.setOcr(false);
                    hasEdit = true;
                }
                if (!TextUtils.isEmpty(backIdPhotoUrl) && !backIdPhotoUrl.startsWith("http")) {
                    contract.setOcr(false);
                    hasEdit = true;
                }
                break;
            case REQUEST_CONTRACT_PHOTO:
                ArrayList<PhotoEntity> photos = data.getParcelableArrayListExtra("contract_photos");
                ArrayList<PhotoEntity> deletePhotos = data.getParcelableArrayListExtra("delete_contract_photos");
                contract.setContractPhotos(photos);
                // The returned contract photo list replaces the old one. The photo row shows as
                // uploaded only while at least one photo remains.
                if (AppUtils.isCollectionNotEmpty(deletePhotos)) {
                    // Deletions accumulate across visits to the photo screen instead of replacing
                    // earlier ones, so every removed photo stays in the contract's delete list.
                    ArrayList<PhotoEntity> deletePhotoList = contract.getDeletePhotos();
                    if (deletePhotoList == null) {
                        deletePhotoList = new ArrayList<>();
                    }
                    deletePhotoList.addAll(deletePhotos);
                    contract.setDeletePhotos(deletePhotoList);
                }
                view.setContractPhotoUploaded(AppUtils.isCollectionNotEmpty(photos));
                AppLogger.logInfo(" 上传租约照片：");
                hasEdit = true;
                break;
            case REQUEST_ROOMMATE_PHOTO:
                // The position defaults to 0 and indexes the contract's roommate list. Each
                // returned local path is uploaded; the roommate keeps the local path at once,
                // while the uploaded name is written later by uploadImages.
                int position = data.getIntExtra("position", 0);
                Persion roommate = contract.getRoommate().get(position);
                String front = data.getStringExtra("front");
                String back = data.getStringExtra("back");
                if (null != front) {
                    List<File> frontList = new ArrayList<>();
                    frontList.add(new File(front));
                    uploadImages(REQUEST_FRONT_NAME, frontList, roommate);
                    roommate.setLocalFrontName(front);
                }
                if (null != back) {
                    List<File> backList = new ArrayList<>();
                    backList.add(new File(back));
                    uploadImages(REQUEST_BACK_NAME, backList, roommate);
                    roommate.setLocalBackName(back);
                }
                break;
            case REQUEST_FEES_EDIT:
                // The edited meter fee list replaces the contract's list and is shown unchanged.
                ArrayList dataList = data.getParcelableArrayListExtra("data");
                contract.setCbFeesConfigReqs(dataList);
                view.showCbFees(dataList);
                break;
            case REQUEST_ENTERPRISE_CERTIFICATE:
                // The certificate screen returns its data as JSON, which the shared Gson parses
                // into IdentifyBusinessInfo for the view; contract itself is not changed here.
                String identifyBusinessInfoJson = data.getStringExtra("identifyBusinessInfoJson");
                IdentifyBusinessInfo identifyBusinessInfo = GsonUtil.getGson().fromJson(identifyBusinessInfoJson, IdentifyBusinessInfo.class);
                view.showBusinessInfo(identifyBusinessInfo);
                break;
            default:
                break;

        }
    }

    @Override
    public void onUploadFileClick(int pos, String threeId, String ticketType) {
        UploadIdPhotoActivity
                .launchForResultWithPosition(this, REQUEST_ROOMMATE_PHOTO, threeId, ticketType, pos);
    }

    @Override
    public void uploadIdPhoto() {
        // Passes the current photo URLs, so the ID screen starts from what is already set.
        UploadIdPhotoActivity
                .launchForResult(this, REQUEST_ID_CARD, contract.getIdPhotoFront(), contract.getIdPhotoBack());
    }

    @Override
    public void uploadContractPhoto() {
        // The list that comes back fully replaces the contract photos in onActivityResult.
        UploadContractPhotoActivity
                .start(this, REQUEST_CONTRACT_PHOTO, contract.getContractPhotos());
    }

    @Override
    public void uploadFileQualifications(int requestType) {
        pickPhotoForUpload(requestType);
    }

    /**
     * Opens the picker and uploads only the first returned file, preferring its compressed path
     * over the original. An empty path shows a toast; a picker error is reported and a toast is
     * shown. requestType passes unchanged to uploadImages with no roommate.
     */
    private void pickPhotoForUpload(final int requestType) {
        PhotoPickerBuilder.fromActivity(this)
                .video()
                .start(new PickerListener<ArrayList<BltFile>>() {
                    @Override
                    public void onCompressStart() {

                    }

                    @Override
                    public void onComplete(ArrayList<BltFile> fileList, List<File> compressedFile) {
                        if (AppUtils.isCollectionNotEmpty(fileList)) {
                            BltFile bltFile = fileList.get(0);
                            String imgPath;
                            if (TextUtils.isEmpty(bltFile.getCompressedPath())) {
                                imgPath = bltFile.getPath();
                            } else {
                                imgPath = bltFile.getCompressedPath();
                            }
                            if (TextUtils.isEmpty(imgPath)) {
                                ToastUtils.showText("图片路径为空");
                                return;
                            }
                            Log.i("tagtag", "图片本地路径" + imgPath);
                            List<File> files = new ArrayList<>();
                            files.add(new File(imgPath));
                            uploadImages(requestType, files, null);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        BugManager.getInstance().reportException(error);
                        AppUtils.showToast(NewContractActivity.this.getApplicationContext(), getString(R.string.photo_is_bad));
                    }
                });
    }

    /**
     * Builds the SDK input from the server-issued order number, app id, version, nonce and sign
     * plus the stored user id, adds title bar, watermark, scan time and flag options, and
     * configures the shared WbCloudOcrConfig with logging off and cropped results on. A successful
     * login starts the scan with the same key; a failed one shows a toast and reports an exception
     * carrying the error code and message.
     */
    private void initOcrSdk(OcrKeyEntity ocrKey) {
        Bundle bundle = new Bundle();
        String userId = AppPreferences.getBltUserId();

        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(ocrKey.getOrderNo(), ocrKey.getAppId(),
                ocrKey.getVersion(), ocrKey.getNonce(), userId, ocrKey.getSign());
        bundle.putSerializable("inputData", inputData);

        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", "身份证识别");
        bundle.putString("water_mask_text", "仅供本次业务使用");
        bundle.putLong("scan_time", 20000L);
        bundle.putString("ocr_flag", "2");

        WbCloudOcrConfig.getInstance().setSitEnv(false);
        WbCloudOcrConfig.getInstance().setEnableLog(false);
        WbCloudOcrConfig.getInstance().setCheckWarnings(false);
        WbCloudOcrConfig.getInstance().setRetCrop(true);

        WbCloudOcrSDK.getInstance().init(this, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                startOcr(ocrKey);
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMessage) {
                // The toast is posted through runOnUiThread, so it is shown on the main thread
                // whatever thread the callback runs on.
                NewContractActivity.this.runOnUiThread(()->showLoginFailedToast());
                BugManager.getInstance().reportException(new RuntimeException("腾讯ocr登录失败，errorCode=" + errorCode + "&errorMessage=" + errorMessage));
            }

            private static void showLoginFailedToast() {
                ToastUtils.showText("ocr登录失败");
            }
        });
    }

    private void startOcr(OcrKeyEntity ocrKey) {
        // Code "0" is the only result handled. The SDK's stored result is then read and passed on
        // with the same order key so it can be validated against it; any other code does nothing.
        WbCloudOcrSDK.getInstance().startActivityForOcr(this, (code, msg) -> {
                    if ("0".equals(code)) {
                        EXIDCardResult exidCardResult = WbCloudOcrSDK.getInstance().getResultReturn();
                        fillIdCardFromOcr(exidCardResult, ocrKey);
                    }
                },
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal);
    }

    /**
     * Subscribes to rxPermissions.o for CAMERA and requests an OCR order only when the emitted
     * value is true; a denial ends the flow without a message.
     */
    @SuppressLint("CheckResult")
    private void checkCameraPermission() {
        final RxPermissions rxPermissions = new RxPermissions(NewContractActivity.this);
        rxPermissions.o(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                requestOcrOrder(granted);
            }
        });
    }

    /**
     * A successful response carries the key that initOcrSdk needs, so the chain runs permission,
     * order request, SDK login, then scan.
     */
    class OcrKeyObserver extends LoadingObserver<OcrKeyEntity> {
        public OcrKeyObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onResultOk(OcrKeyEntity entity) {
            initOcrSdk(entity);
        }
    }

    /**
     * Asks the server for an OCR order for this house and contract, with scene 1.
     */
    private void requestOcrOrder(Boolean granted) throws Exception {
        new BltRequest.RequestStarter(this)
                .get("Index/createTencentOcrOrder")
                .addParam("house_id", contract.getHouseId())
                .addParam("contract_id", contract.getContractId())
                .addParam("scene", "1")
                .build()
                .execute(new OcrKeyObserver(this));
    }

    /**
     * Discards the scan unless OcrCardValidator accepts it for this order key. An accepted scan
     * fills a new IdCardEntity with a fixed success code and message; that entity and the order
     * number are what submit later sends. The contract then switches to OCR mode with the SDK's
     * full front and back images, and the form is marked edited.
     */
    private void fillIdCardFromOcr(EXIDCardResult exidCardResult, OcrKeyEntity ocrKey) {

        boolean ocrCardValidate = OcrCardValidator.validate(ocrKey, exidCardResult);
        if (!ocrCardValidate) {
            return;
        }

        IdCardEntity idCardEntity = new IdCardEntity();
        idCardEntity.setAddrCard(exidCardResult.address);
        idCardEntity.setBranchIssued(exidCardResult.office);
        idCardEntity.setFlagSex(exidCardResult.sex);
        idCardEntity.setIdName(exidCardResult.name);
        idCardEntity.setIdNo(exidCardResult.cardNum);
        idCardEntity.setStartCard(exidCardResult.validDate);
        idCardEntity.setStateId(exidCardResult.nation);
        idCardEntity.setDateBirthday(exidCardResult.birth);
        idCardEntity.setOidAuthorder(exidCardResult.orderNo);
        idCardEntity.setRetCode("000000");
        idCardEntity.setRetMsg("交易成功");

        this.idCard = idCardEntity;
        this.orderNo = ocrKey.getOrderNo();

        contract.setOcr(true);
        contract.setIdPhotoFront(exidCardResult.frontFullImageSrc);
        contract.setIdPhotoBack(exidCardResult.backFullImageSrc);
        view.showIdCard(idCardEntity);

        hasEdit = true;

    }

    @Override
    public void saveCbReading(String cbReading) {
        contract.setCbReading(cbReading);
    }

    /**
     * When rxPermissions.h returns false for CAMERA, an explanation dialog with two buttons
     * appears first and only button 0 continues. Otherwise it goes straight to
     * checkCameraPermission.
     */
    @Override
    public void tryStartOcr() {
        RxPermissions rxPermissions = new RxPermissions(NewContractActivity.this);
        boolean granted = rxPermissions.h(Manifest.permission.CAMERA);
        if (!granted) {
            BltMessageDialog dialog = new BltMessageDialog();
            dialog.setTitle("提示");
            dialog.setButtonCount(2);
            dialog.setMessage("“示例管家”需要获取您的“相机”权限用于拍照上传功能");
            dialog.setConfirmText("同意");
            dialog.setOnButtonClickListener((dialog1, which) -> onCameraPermissionDialogClick(dialog1, which));
            dialog.showInManager(getSupportFragmentManager());
        } else {
            checkCameraPermission();
        }
    }

    private void onCameraPermissionDialogClick(BltBaseDialog dialog, int which) {
        if (which == 0) {
            checkCameraPermission();
        }
    }

    /**
     * Forwards to view.onSubmitSuccess; no loading state is changed here.
     */
    public void dismissLoading() {
        view.onSubmitSuccess();
    }

    @Override
    public void setContractType(int contractType) {
        contract.setContractType(contractType);
        // Contract type 1 shows the contract-photo upload row, and type 0 switches on enterprise
        // mode.
        view.setEnterpriseMode(contractType == 0);
        view.markPhotosOptional(1 == contractType);
        view.setContractPhotoVisible(contractType == 1);
    }

    @Override
    public int getContractType() {
        return contract.getContractType();
    }

    @Override
    public void goIdentifyEnterpriceView(boolean enterprice) {
        // The flag is passed as isEnterprice; the parsed result comes back under
        // REQUEST_ENTERPRISE_CERTIFICATE in onActivityResult.
        Intent intent = new Intent(this, IdentifyEnterpriceCertificateActivity.class);
        intent.putExtra("isEnterprice", enterprice);
        startActivityForResult(intent, REQUEST_ENTERPRISE_CERTIFICATE);
    }

    @Override
    public void clearUserInfoIfExists() {
        // Does nothing when no renter was looked up, so the view is cleared only once per lookup.
        if (userInfo == null) return;
        view.showUserInfo(null);
        userInfo = null;
    }

    /**
     * Shows the loading dialog, then builds the request from contract, the OCR ID card and order
     * number, the entrance, whether the rent term has scattered days, and the reservation flag;
     * contract.getRentTerm() must be non-null by now. onComplete hides the dialog, while errors
     * and non-OK responses only show a toast.
     */
    private void submit() {
        view.showLoadingDialog(getString(R.string.requesting));
        // Scattered-days example: a term of 12 months and 0 days passes false, and one of 11
        // months and 15 days passes true.
        contractService
                .build(this, contract, idCard, entrance, contract.getRentTerm().getDays() != 0, orderNo, isReserve)
                .execute(new BaseResultObserver<NewContractResultEntity>() {
                    @Override
                    public void onResultOk(NewContractResultEntity result) {
                        if (result != null) {
                            // A new contract with an id opens signing, or the detail page when
                            // there is no signing URL. If the server sent a warning, it is
                            // shown first in the contract-exists dialog.
                            if (contract.getEditContractType() == 0 && !TextUtils.isEmpty(result.getContractId())) {
                                if (TextUtils.isEmpty(result.getWarningMsg())) {
                                    toContractDetailPage(result.getContractId(), result.geteContractUrl());
                                } else {
                                    view.showContractExistDialog(result.getContractId(), result.getWarningMsg(), result.geteContractUrl());
                                }
                            } else if (contract.getEditContractType() == 1) {
                                view.toast(result.getWarningMsg());
                                startContractSign(result.geteContractUrl());
                            } else {
                                startContractSign(result.geteContractUrl());
                            }
                        } else {
                            // A null result still counts as success. Signing with no URL opens the
                            // detail page for the current id and closes this screen.
                            view.toast(getString(R.string.new_contract_success));
                            startContractSign(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.toast(getErrorMessage(NewContractActivity.this, e));
                    }

                    @Override
                    public void onResultNotOk(BltResponse<NewContractResultEntity> respEntityWrapper) {
                        view.toast(respEntityWrapper.getMessage());
                    }
                });

    }

    /**
     * Posts a ContractChangeEvent carrying the original detail, which is null for a new contract,
     * and tells any listener registered under choose_house to refresh before finishing. The
     * signing and detail routes of this class end here.
     */
    private void finishWithResult() {
        EventBus.getDefault().post(new ContractChangeEvent(contractDetail));
        HouseChangeListener listener = (HouseChangeListener) ObjectRegistry.getInstance().get("choose_house");
        if (listener != null) {
            listener.onHouseChange();
        }
        finish();
    }

    /**
     * Offers only the rent ways whose pay period fits in the rent term. With a 6-month term, ways
     * paying every 1, 3 or 6 months are listed and a 12-month way is dropped; with no rent term
     * the limit is 0 months. An empty result shows a toast.
     */
    @Override
    public void tryDialogChooseTheWayOfCollectRent(String startDate, String endDate) {
        if (TextUtils.isEmpty(startDate)) {
            view.toast(getString(R.string.tips_choose_rent_start_date));
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            view.toast(getString(R.string.tips_choose_rent_end_date));
            return;
        }
        int rentTermMonth = 0;
        if (contract.getRentTerm() != null) {
            rentTermMonth = contract.getRentTerm().getMonths();
        }
        ArrayList<CreateContractInfoEntity.RentWay> way_rent_list = createContractInfo.getWayRentList();
        List<CreateContractInfoEntity.RentWay> filteredRentWays = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(way_rent_list)) {
            for (CreateContractInfoEntity.RentWay rentWay : way_rent_list) {
                if (rentWay.getRentMonths() <= rentTermMonth) {
                    filteredRentWays.add(rentWay);
                }
            }
        }
        if (filteredRentWays.size() > 0) {
            view.showRentWays(filteredRentWays);
        } else {
            view.toast(getString(R.string.no_rent_way_to_selected));
        }
    }

    @Override
    public void tryDialogNoNeedUrgeRemarks() {
        int index = contract.getNoNeedUrgeRemarks();
        view.showNoUrgeReasonPicker(index);
    }

    /**
     * Asks the server for candidate next pay dates and needs a rent term and a rent way to be set.
     * scattered_day_way_rent is 0 with no scattered days; otherwise it is 1 when the
     * fragmentary-day way is 1, and 2 for any other way.
     */
    @Override
    public void tryChooseNextPayDate(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) return;
        int scattered_day_way_rent;
        if (contract.getRentTerm().getDays() == 0) {
            scattered_day_way_rent = 0;
        } else {
            scattered_day_way_rent = (contract.getFragmentaryDayPaiedWay() == 1) ? 1 : 2;
        }
        RentTermEntity rentTermEntity = contract.getRentTerm();
        // A day-ahead value is sent as its absolute size, with its sign moved into day_ahead_type.
        // For example, -3 goes as day_ahead 3 with type 2, and 5 stays 5 with type 1. With no
        // day-ahead value the type is 2 and pay_date_type becomes 1, the fixed-date type read in
        // onCreate.
        int dayAHeadType = (contract.getDayAhead() != null && contract.getDayAhead() >= 0) ? 1 : 2;

        Integer dayAhead = null;
        if (contract.getDayAhead() != null) {
            dayAhead = Math.abs(contract.getDayAhead());
        }
        new BltRequest.RequestStarter(this)
                .post("Contract/getNextPayDateList")
                .setRequestType(contract.getEditContractType() == 0 ? 1 : 2)
                .addDateParam("start_date", startDate)
                .addDateParam("end_date", endDate)
                .addIntParam("term", rentTermEntity.getMonths())
                .addIntParam("scattered_day_way_rent", scattered_day_way_rent)
                .addIntegerParam("day_ahead", dayAhead)
                .addIntegerParam("day_ahead_type", dayAHeadType)
                .addIntegerParam("way_rent", contract.getRentWay().getId())
                .addParam("house_id", contract.getHouseId())
                .addParam("contract_id", contract.getContractId())
                .addIntParam("pay_date_type", contract.getDayAhead() == null ? 1 : 0)
                .addIntegerParam("fixed_day_ahead", contract.getFixedDate())
                .build()
                .execute(new LoadingObserver<List<PayDateEntity>>(this) {
                    @Override
                    public void onResultOk(List<PayDateEntity> result) {
                        if (AppUtils.isCollectionNotEmpty(result)) {
                            view.showPayDates(result);
                        } else {
                            view.toast(getString(R.string.no_next_pay_date_to_selected));
                        }
                    }
                });
    }

    /**
     * Uploads one file and, on each failure, calls itself again with retryTime plus one. Starting
     * from 0 that is up to four attempts in total before onFailed runs; success hands back the
     * uploaded name.
     */
    private void uploadWithRetry(File file, int retryTime, Action1<String> onSuccess, Action0 onFailed) {
        FileUploader.upload(file, null, new UploaderResultListener() {
            @Override
            public void onSuccess(@NonNull UploadFileBean upload, boolean allUploaded) {
                onSuccess.onCallBack(upload.getName());
            }

            @Override
            public void onFail(@NonNull UploadFileBean upload, @Nullable ClientException clientEx, @Nullable ServiceException serviceEx) {
                if (retryTime < 3) {
                    uploadWithRetry(file, retryTime + 1, onSuccess, onFailed);
                } else {
                    onFailed.onCallback();
                }
            }
        });
    }

    @Override
    public void setSelectedRentWay(CreateContractInfoEntity.RentWay rentWay) {
        // Choosing a rent way also replaces the day-ahead value with that way's default and shows
        // it; a null choice is ignored.
        if (rentWay != null) {
            contract.setRentWay(rentWay);
            view.showDayAhead(String.valueOf(rentWay.getDayAhead()));
            setDayAhead(rentWay.getDayAhead());
        }
    }

    @Override
    public void setDayAhead(Integer dayAhead) {
        contract.setDayAhead(dayAhead);
    }

    @Override
    public void setFixedDate(Integer fixedDate) {
        contract.setFixedDate(fixedDate);
    }

    @Override
    public void setOffsetFee(String offsetFee) {
        contract.setOffsetFee(offsetFee);
    }

    @Override
    public void setRentVoucherFee(String rentVoucherFee) {
        contract.setSelfApartmentCouponAmount(rentVoucherFee);
    }

    @Override
    public void setHasEdit() {
        hasEdit = true;
    }

    @Override
    public void setIsNeedUrge(boolean needUrge) {
        contract.setNeedUrge(needUrge);
    }

    @Override
    public void setNextPayDate(PayDateEntity payDate) {
        contract.setNextPayDate(payDate);
    }

    @Override
    public void setNoNeedUrgeRemarks(int index) {
        contract.setNoNeedUrgeRemarks(index);
    }

    /**
     * Lets the server compute the end date for a whole-month term. When end_date parses, the rent
     * term becomes exactly that many months with 0 days, a rent way longer than the term is
     * cleared, and the range is shown; an unparseable date only shows a toast. A null start or a
     * month count of 0 or less sends nothing.
     */
    @Override
    public void calculateAndShowContractEndDate(Date startDate, int months) {
        if (startDate == null || months <= 0) {
            return;
        }
        new BltRequest.RequestStarter(this)
                .post("Contract/getEndDate")
                .setRequestType(contract.getEditContractType() == 0 ? 1 : 2)
                .addDateParam("start_date", startDate)
                .addIntParam("term_type", months)
                .addParam("house_id", contract.getHouseId())
                .addParam("contract_id", contract.getContractId())
                .build()
                .execute(new LoadingObserver<Map<String, String>>(NewContractActivity.this) {
                    @Override
                    public void onResultOk(Map<String, String> result) {
                        String endDateStr = result.get("end_date");
                        Date endDate = DateFormatHelper.getInstance().parseDate(endDateStr);
                        if (endDate != null) {
                            view.showContractEndDate(endDate);
                            RentTermEntity rentTermEntity = new RentTermEntity();
                            rentTermEntity.setMonths(months);
                            rentTermEntity.setDays(0);
                            contract.setRentTerm(rentTermEntity);
                            checkRentWay(months);
                            view.showRentTermRange(months, 0);
                        } else {
                            AppUtils.showToastMessage("返回日期格式有误");
                        }
                    }
                });
    }

    /**
     * Checks locally that the start day is strictly before the end day, comparing calendar dates,
     * so equal days are rejected. The server then splits the range into months and scattered days;
     * the reply refreshes the term display, the pay-at-start choice, the rent way check and
     * next-pay-date visibility before it is stored in contract. A null reply changes nothing.
     */
    @Override
    public void calculateRentTerm(Date startDate, Date endDate, final boolean payAtStart) {
        if (startDate == null || endDate == null) {
            return;
        }
        LocalDate startLeasDate = new LocalDate(startDate.getTime());
        LocalDate endLeasDate = new LocalDate(endDate.getTime());
        if (!startLeasDate.isBefore(endLeasDate)) {
            view.toast(getString(R.string.lease_end_date_must_above_lease_start_date));
            return;
        }

        // 1 pays the scattered days at the start, and 2 at the end.
        int scattered_day_way_rent = payAtStart ? 1 : 2;
        new BltRequest.RequestStarter(this)
                .post("Contract/computeScatteredDays")
                .setRequestType(contract.getEditContractType() == 0 ? 1 : 2)
                .addDateParam("start_date", startDate)
                .addDateParam("end_date", endDate)
                .addIntParam("scattered_day_way_rent", scattered_day_way_rent)
                .addParam("house_id", contract.getHouseId())
                .addParam("contract_id", contract.getContractId())
                .build()
                .execute(new LoadingObserver<RentTermEntity>(this) {
                    @Override
                    public void onResultOk(RentTermEntity rentTermEntity) {
                        if (rentTermEntity == null) {
                            return;
                        }
                        view.showRentTermRange(rentTermEntity.getMonths(), rentTermEntity.getDays());
                        view.checkPayAtStart(payAtStart);
                        checkRentWay(rentTermEntity.getMonths());
                        calculateIsShowNextPayDate(startDate);
                        view.showContractDateRange(startDate, endDate);
                        contract.setRentTerm(rentTermEntity);
                    }
                });

    }

    @Override
    public void calculateIsShowNextPayDate(Date startDate) {
        boolean isOutOfRange = isDateOutOfRange(startDate);
        view.setNextPayDateVisible(isOutOfRange);
    }

    @Override
    public void checkRentWay(int rentMonth) {
        if (contract.getRentWay() != null && (contract.getRentWay().getRentMonths() == null || contract.getRentWay().getRentMonths() > rentMonth)) {
            view.clearRentWay();
        }
    }

    @Override
    public void calculateDeposit(float monthRent) {
        if (FlagHolder.isEnabled()) {
            view.showDeposit(monthRent);
        } else {
            CreateContractInfoEntity.RentWay rentWay = contract.getRentWay();
            if (rentWay != null && rentWay.getDepositMonths() != null) {
                float depositValue = monthRent * rentWay.getDepositMonths();
                view.showDeposit(depositValue);
            }
        }
    }

    @Override
    public void setPayAtStartOrEnd(int way) {
        contract.setFragmentaryDayPaiedWay(way);
    }

    @Override
    public void toContractDetailPage(String contractId, String url) {
        if (TextUtils.isEmpty(url)) {
            ContractDetailActivity.startActivity(this, contractId, 7);
            finishWithResult();
            return;
        }
        contract.setContractId(contractId);

        Map<String, Object> map = new ArrayMap<>();

        map.put("contract_id", contractId);
        map.put("entrance", 4);
        ContractSignHelper.goSignPageNew(this, map, ContractSignType.NEW_CONTRACT, REQUEST_SIGN_AFTER_SAVE, url);

    }

    /**
     * Routes like toContractDetailPage but uses the contract id already held, entrance 5 and
     * REQUEST_SIGN_NEW_CONTRACT, whose result only closes this screen. With a URL but an empty id
     * it closes without signing.
     */
    private void startContractSign(String url) {
        if (TextUtils.isEmpty(url)) {
            ContractDetailActivity.startActivity(this, contract.getContractId(), 7);
            finishWithResult();
            return;
        }
        if (!TextUtils.isEmpty(contract.getContractId())) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("contract_id", contract.getContractId());
            map.put("entrance", 5);
            ContractSignHelper.goSignPageNew(this, map, ContractSignType.NEW_CONTRACT, REQUEST_SIGN_NEW_CONTRACT, url);
        } else {
            finishWithResult();
        }
    }

    @Override
    public void httpLoadUserInfoByPhoneNumber(final String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        new BltRequest.RequestStarter(this)
                .get("Contract/getUserInfoByMobile")
                .addParam("user_mobile", phoneNumber)
                .addParam("house_id", contract.getHouseId())
                .addParam("contract_id", contract.getContractId())
                .build()
                .execute(new LoadingObserver<UserInfoEntity>(this) {
                    @Override
                    public void onResultOk(UserInfoEntity result) {
                        if (result != null) {
                            userInfo = result;
                            view.showUserInfo(result);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<UserInfoEntity> respEntityWrapper) {
                    }

                });

    }

    @Override
    public void loadCreateContractInfo() {
        new BltRequest.RequestStarter(this)
                .post("Contract/getCreateContractInfo")
                .addParam("house_id", contract.getHouseId())
                .addParam("contract_type", (contractDetail == null) ? "new" : "edit")
                .addParam("contract_id", contract.getContractId())
                .build()
                .execute(new LoadingHttpObserver<CreateContractInfoEntity>(view) {
                    @Override
                    public void onResultOk(CreateContractInfoEntity result) {
                        super.onResultOk(result);
                        view.showBottomContainer();
                        view.showDepositOptions(result.getDepositDicResps());
                        createContractInfo = result;

                        // This replaces any monthly rent copied from the detail in initFromBundle.
                        contract.setMonthRent(createContractInfo.getMonthRent());
                        int contractType = TextUtils.equals("1", createContractInfo.getIsElContract()) ? 1 : 0;
                        if (contract.getEditContractType() == 0) {
                            //租约新增
                            setContractType(contractType);
                            view.showContractType(contractType != 0, contractType);
                            view.showDayAhead(result.getDayAhead());
                            // The day-ahead default is stored only when the server sends one.
                            if (!TextUtils.isEmpty(result.getDayAhead())) {
                                contract.setDayAhead(Integer.parseInt(result.getDayAhead()));
                            }
                        } else {
                            //租约编辑
                            if (contractDetail != null && contractDetail.getContractInfo() != null) {
                                contractType = contractDetail.getContractInfo().isEContract() ? 1 : 0;
                                setContractType(contractType);
                                view.showContractType(false, contractType);
                            }
                        }
                        // Need-urge visibility is set only for new contracts, shown when isCuizu
                        // equals "1".
                        if (contract.getEditContractType() == 0) {
                            if ("1".equals(createContractInfo.getIsCuizu())) {
                                view.showNeedUrge(true);
                            } else {
                                view.showNeedUrge(false);
                            }
                        }
                        if (FlagHolder.isEnabled()) {
                            view.saveMonthRent(result.getMonthRent());
                        }
                        //租约规则
                        if (contractDetail == null && contractType != 0) {
                            view.showRules(result.getOtherAgreements());
                        } else if (contractDetail != null && "1".equals(contractDetail.getIsElContract())) {
                            view.showRules(contractDetail.getContractOtherAgreements());
                            view.showOtherAgreements(contractDetail.getOtherAgreementsDescirbe());
                            createContractInfo.setOtherAgreements(contractDetail.getContractOtherAgreements());
                            createContractInfo.setOtherAgreementsList(contractDetail.getOtherAgreementsList());
                        }
                        view.watchFormEdits();
                    }
                });

    }

    @Override
    public void toCbFeesEditPage() {
        Intent intent = new Intent(this, MeterFeeAppointmentActivity.class);
        if (createContractInfo.getCbCategories() != null) {
            intent.putParcelableArrayListExtra("cb_categories", new ArrayList<>(createContractInfo.getCbCategories()));
        }
        if (createContractInfo.getCbSubclasses() != null) {
            intent.putExtra("cb_subclass", new ArrayList<>(createContractInfo.getCbSubclasses()));
        }
        intent.putParcelableArrayListExtra("fees", contract.getCbFeesConfigReqs());
        startActivityForResult(intent, REQUEST_FEES_EDIT);
    }

    @Override
    public void tryAddOtherFee() {
        if (createContractInfo != null) {
            view.showFees(createContractInfo.getFeeList());
        }
    }

    @Override
    public void trySubmit(ArrayList<FeeDetail> fees, ArrayList<FeeDetail> onceFees,
                          List<ExtraRulesResp> extraRules, String mOtherExtraRules, ArrayList<DepositDicResp> depositDicResps) {
        contract.setExtraRules(extraRules);
        contract.setOtherExtraRules(mOtherExtraRules);
        //校验租约信息完整性
        if (TextUtils.isEmpty(contract.getRenterMobile())) {
            view.toast(getString(R.string.mobile_phone_cannot_be_null));
        } else if (isInvalidMobile()) {
            view.toast(getString(R.string.tips_check_phone_number));
        } else if (TextUtils.isEmpty(contract.getRenterName())) {
            view.toast(getString(R.string.renter_name_cannot_be_null));
        } else if (contract.getGender() <= 0) {
            view.toast(getString(R.string.tips_choose_sex));
        } else {
            if (!validateIdInfo())
                return;
            if (!TextUtils.isEmpty(contract.getId()) && contract.getIdType() < 0) {
                view.toast(getString(R.string.tips_choose_id_type));
            } else if (contract.getRentTermStartDate() == null) {
                view.toast(getString(R.string.tips_choose_rent_start_date));
            } else if (contract.getRentTermEndDate() == null) {
                view.toast(getString(R.string.tips_choose_rent_end_date));
            } else if (contract.getRentWay() == null) {
                view.toast(getString(R.string.tips_choose_rent_way));
            } else {
                if (!isRentValid()) return;
                if (contract.getDayAhead() == null && contract.getFixedDate() == null) {
                    view.toast(getString(R.string.tips_choose_setting_of_pay_date));
                } else {
                    contract.setFixedFees(fees);
                    contract.setOnceFees(onceFees);
                    contract.setDepositDicResps(depositDicResps);
                    // ID type 0 with a number goes through the server check first, unless an
                    // earlier check already failed and set skipIdCardCheck.
                    if (!skipIdCardCheck && contract.getIdType() == 0
                            && !TextUtils.isEmpty(contract.getId())) {
                        checkUserIdCard();
                    } else {
                        submit();
                    }

                }
            }
        }
    }

    @Override
    public void tryChooseExtraRules() {
        if (createContractInfo == null) {
            return;
        }

        view.showExtraRules(createContractInfo.getOtherAgreements(), createContractInfo.getOtherAgreementsList());

    }

    @Override
    public void updateExtraRules(List<ExtraRulesResp> otherAgreements) {
        if (createContractInfo != null) {
            createContractInfo.setOtherAgreements(new ArrayList<>(otherAgreements));
        }
    }

    /**
     * Returns true only when an ID type of 0 or more is chosen and the ID number is non-empty;
     * each failing case shows its own toast.
     */
    private boolean validateIdInfo() {
        if (contract.getIdType() < 0) {
            view.toast(getString(R.string.tips_choose_id_type));
        } else if (!TextUtils.isEmpty(contract.getId())) {
            return true;
        } else {
            view.toast(getString(R.string.tips_write_id_number));
        }
        return false;
    }

    /**
     * Asks the server to check the ID number against the name and phone. A pass submits. A failure
     * shows the message, hides the loading dialog, sets skipIdCardCheck and shows a notice about
     * continuing the save, so the next trySubmit saves without checking.
     */
    private void checkUserIdCard() {
        new BltRequest.RequestStarter(NewContractActivity.this)
                .post("Contract/checkUserIdCard")
                .addParam("idcard", contract.getId())
                .addParam("user_name", contract.getRenterName())
                .addParam("user_mobile", contract.getRenterMobile())
                .addParam("house_id", contract.getHouseId())
                .addParam("contract_id", contract.getContractId())
                .build()
                .execute(new LoadingObserver<BeanWrapper<String>>(NewContractActivity.this) {
                    @Override
                    public void onResultOk(BeanWrapper<String> result) {
                        submit();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<BeanWrapper<String>> response) {
                        view.toast(response.getMessage());
                        view.dismissLoadingDialog();
                        skipIdCardCheck = true;
                        view.showContractNo(getString(R.string.id_has_checked_continue_save));
                    }
                });
    }

    /**
     * Requires exactly 11 characters with '1' first; no other character is checked. An
     * 11-character string starting with 1 passes, while a 10-character one or one starting with 2
     * fails. The mobile is read without a null check, so this runs only after the empty check in
     * trySubmit.
     */
    private boolean isInvalidMobile() {
        return contract.getRenterMobile().length() != 11 ||
                contract.getRenterMobile().indexOf('1') != 0;
    }

    /**
     * With FlagHolder enabled and is_company_contract equal to "0", the rent is not checked.
     * Otherwise the monthly rent must pass StringValidator.isPositiveInteger and be at least 300:
     * "300" passes and "299" fails with the minimum message.
     */
    private boolean isRentValid() {
        if (FlagHolder.isEnabled() && "0".equals(contract.getIs_company_contract())) {
            return true;
        } else {
            String monthRentStr = contract.getMonthRent();
            Log.i("tagtag", "submit16:" + monthRentStr);
            if (TextUtils.isEmpty(monthRentStr) || !StringValidator.isPositiveInteger(monthRentStr)) {
                view.toast(getString(R.string.tips_write_house_rent));
                return false;
            } else if (Integer.parseInt(monthRentStr) < 300) {
                view.toast(getString(R.string.tips_month_rent_cannot_below_min) + "300");
                return false;
            }
        }
        return true;
    }

    /**
     * Parses the rent way label. The text after the last 押 becomes the deposit month count, and
     * the text between the first 付 and that 押 becomes the pay period, both converted by
     * AppUtils.chineseNumberToInt. For a label shaped 付X押Y, X gives the rent months and Y the
     * deposit months; any exception leaves both counts unset but keeps the id and name.
     */
    @NonNull
    private CreateContractInfoEntity.RentWay buildRentWay(ContractInfoEntity contractInfo) {
        String wayRent = contractInfo.getWayRent();
        Integer wayRentId = contractInfo.getWayRentId();
        CreateContractInfoEntity.RentWay rentWay = new CreateContractInfoEntity.RentWay();
        rentWay.setId(wayRentId);
        rentWay.setName(wayRent);
        try {
            int indexOfYa = wayRent.lastIndexOf("押");
            // Parsing runs only when 押 exists and is not the last character.
            if (indexOfYa > -1 && wayRent.length() > indexOfYa + 1) {
                String depositMonthsString = wayRent.substring(indexOfYa + 1, wayRent.length());
                rentWay.setDepositMonths(AppUtils.chineseNumberToInt(depositMonthsString));
                int indexOfFu = wayRent.indexOf("付");
                // If 付 is missing, indexOf gives -1, so the substring starts at 0.
                String rentMonthsString = wayRent.substring(indexOfFu + 1, indexOfYa);
                rentWay.setRentMonths(AppUtils.chineseNumberToInt(rentMonthsString));
            }
        } catch (Exception ignore) {
        }
        return rentWay;
    }

    /**
     * Uploads the files and routes each uploaded name by requestType. Job and property proof
     * pictures go into contract, ID front and back names go into the given roommate, and every
     * name is also passed to the view. The loading dialog closes when allUploaded is true, or on
     * failure, which also shows a toast.
     */
    private void uploadImages(final int requestType, List<File> files, Persion roommate) {
        view.showLoadingDialog("上传图片中...");
        FileUploader.uploadFiles(files, null, new UploaderResultListener() {
            @Override
            public void onSuccess(@NonNull UploadFileBean bean, boolean allUploaded) {
                String name = bean.getName();
                if (allUploaded)
                    view.dismissLoadingDialog();
                Log.i("tagtag", "图片上传路径" + name);
                if (requestType == REQUEST_JOB_PROVE_PIC) {
                    contract.setOnJobProvePic(name);
                } else if (requestType == REQUEST_IMMOVABLES_PROVE_PIC) {
                    contract.setImmovablesProvePic(name);
                } else {
                    // REQUEST_FRONT_NAME without a roommate falls through to the back-name check
                    // and changes nothing.
                    if (requestType == REQUEST_FRONT_NAME && roommate != null) {
                        roommate.setFront_name(name);
                    } else {
                        if (requestType == REQUEST_BACK_NAME) {
                            if (roommate != null) {
                                roommate.setBack_name(name);
                            }
                        }
                    }
                }
                view.showUploadedImage(requestType, name);
            }

            @Override
            public void onFail(@NonNull UploadFileBean bean, @Nullable ClientException clientEx, @Nullable ServiceException serviceEx) {
                AppUtils.showToastMessage("上传图片失败");
                view.dismissLoadingDialog();
            }
        });
    }

}
