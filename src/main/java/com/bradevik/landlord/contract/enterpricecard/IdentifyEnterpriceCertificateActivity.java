/*
 * Shows a screen where the user photographs a business license, uploads it, has the server read
 * its fields and returns the checked fields to the caller. A boolean intent extra picks personal
 * or enterprise mode, and enterprise mode adds legal-person and address fields. Tapping the card
 * image opens the picker. The picked file is previewed and uploaded, the uploaded name is stored
 * in photoPath, and it is then sent to the recognition request, which fills the edit fields.
 * Tapping submit checks the fields are not empty, puts them and photoPath into an
 * IdentifyBusinessInfo and returns it as JSON with RESULT_OK.
 */
package com.bradevik.landlord.contract.enterpricecard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.album.AlbumLoadingDialog;

import androidx.annotation.NonNull;

import com.elvalio.baseui.toast.ToastUtils;
import com.elvalio.uploader.FileUploader;
import com.elvalio.uploader.UploadFileBean;
import com.elvalio.uploader.UploaderResultListener;
import com.elvalio.uploader.exception.ClientException;
import com.elvalio.uploader.exception.ServiceException;
import com.bumptech.glide.Glide;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.entity.Persion;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.IdentifyBusinessInfo;

import response.BltResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传企业营业执照
 */
public class IdentifyEnterpriceCertificateActivity extends BltBaseActivity implements View.OnClickListener {
    private static final int REQUEST_CODE = 0x201;
    private BltToolbar toolbar;
    /**
     * Read once in onCreate before initView. It decides whether the legal-person and address
     * fields are shown, filled and validated.
     */
    private boolean enterpriseMode = false;// 是否是企业 默认个人
    private EditText enterpriseNameEdit, creditCodeEdit;
    private AlbumLoadingDialog helper;
    private FrameLayout legalPersonLayout;// 营业执照法人布局
    private FrameLayout locationLayout;//营业执照地址布局
    /**
     * These two fields are looked up only in enterprise mode, so they stay null in personal mode;
     * every use of them is guarded by enterpriseMode.
     */
    private EditText legalPersonEdit;
    private EditText locationEdit;
    private ImageView cardImageView;
    private TextView submitButton;

    private String defaultPath = "";
    /**
     * Holds the name returned by the uploader, not the local file path. It is still an empty
     * string at submit time if no upload has succeeded.
     */
    private String photoPath = "";//用户新选择的图片

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so the layout inflated below goes
        // through the library's injection.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_enterprice_certificate);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        ButterKnife.bind(this);
        // A caller that passes no extra gets personal mode, since the default is false.
        enterpriseMode = getIntent().getBooleanExtra("isEnterprice", false);
        initView();
    }

    private void initView() {
        toolbar = findViewById(R.id.tb_toolbar);
        enterpriseNameEdit = findViewById(R.id.et_enterprise_name);
        creditCodeEdit = findViewById(R.id.et_credit_code);
        legalPersonLayout = findViewById(R.id.fl_enterprice_legal_person);
        locationLayout = findViewById(R.id.fl_enterprise_location);
        if (enterpriseMode) {
            legalPersonLayout.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.VISIBLE);
            legalPersonEdit = findViewById(R.id.et_enterprice_legal_person);
            locationEdit = findViewById(R.id.et_enterprise_location);
        }else {
            legalPersonLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
        }
        cardImageView = findViewById(R.id.ivCard);
        cardImageView.setOnClickListener(this);
        submitButton = findViewById(R.id.btn_upload_commit);
        submitButton.setOnClickListener(this);
    }

    /**
     * Uploads the files with a progress dialog. On success it dismisses that dialog before
     * identifyBusinessLicense opens its own, so only one is shown at a time. On failure it only
     * toasts, leaving photoPath unchanged.
     */
    private void uploadImages(List<File> compressListFiles, Persion persion) {
        showLoadingDialog("正在上传中...");
        FileUploader.upload(compressListFiles, null, new UploaderResultListener() {
            @Override
            public void onSuccess(@NonNull UploadFileBean uploadFile, boolean isPublic) {
                dismissLoadingDialog();
                //上传成功得到photoName
                photoPath = uploadFile.getName();
                Log.i("tagtag", "图片上传路径" + photoPath);
                //然后再请求营业执照识别接口
                identifyBusinessLicense(photoPath);
            }

            @Override
            public void onFail(@NonNull UploadFileBean uploadFile, @Nullable ClientException exp, @Nullable ServiceException serviceException) {
                AppUtils.toast("上传图片失败");
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 识别营业执照
     *
     * @param photo_name 图片地址
     */
    private void identifyBusinessLicense(String photo_name) {
        // Each of the three callbacks below dismisses this dialog, so it closes on success, server
        // rejection and network error alike.
        showLoadingDialog("正在识别中...");
        new BltRequest.RequestStarter(this)
                .get("Contract/identifyBusinessInfo")
                .addParam("business_license_photo_name", photo_name)
                .build()
                .subscribe(new BaseResultObserver<IdentifyBusinessInfo>() {
                    @Override
                    public void onResultOk(IdentifyBusinessInfo identifyBusinessInfo) {
                        // Recognized values replace whatever the user had already typed in these
                        // fields.
                        enterpriseNameEdit.setText(identifyBusinessInfo.getBusiness_license_company_name());
                        creditCodeEdit.setText(identifyBusinessInfo.getBusiness_license_uniform_credit_code());
                        // Needed because legalPersonEdit and locationEdit are null in personal
                        // mode.
                        if (enterpriseMode) {
                            legalPersonEdit.setText(identifyBusinessInfo.getBusiness_license_legal_name());
                            locationEdit.setText(identifyBusinessInfo.getBusiness_license_company_address());
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<IdentifyBusinessInfo> blt) {
                        // The server's own message is shown when it rejects the request.
                        ToastUtils.showText(blt.getMessage());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the generic
                        // network-error toast.
                        super.onError(e);
                        ToastUtils.showText("网络请求错误");
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_upload_commit) {
            // Checks run in order: company name, then credit code, then in enterprise mode legal
            // person and address. The first empty field shows its toast and returns without
            // finishing the screen.
            IdentifyBusinessInfo identifyInfo = new IdentifyBusinessInfo();
            String companyName = enterpriseNameEdit.getText().toString();
            if (TextUtils.isEmpty(companyName)) {
                ToastUtils.showText("请填写企业名称");
                // Each early return tracks the click itself, because the tracking call at the end
                // of onClick is skipped on these paths.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                identifyInfo.setBusiness_license_company_name(companyName);
            }
            String creditCode = creditCodeEdit.getText().toString();
            if (TextUtils.isEmpty(creditCode)) {
                ToastUtils.showText("请填写企业统一社会信用代码");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                identifyInfo.setBusiness_license_uniform_credit_code(creditCode);
            }
            if (enterpriseMode) {
                String legalPerson = legalPersonEdit.getText().toString();
                if (TextUtils.isEmpty(legalPerson)) {
                    ToastUtils.showText("请填写企业法人");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    identifyInfo.setBusiness_license_legal_name(legalPerson);
                }
                String location = locationEdit.getText().toString();
                if (TextUtils.isEmpty(location)) {
                    ToastUtils.showText("请填写企业注册地");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    identifyInfo.setBusiness_license_company_address(location);
                }
            }
            // Copied without a check, so the result can carry an empty photo path when the fields
            // were typed by hand.
            identifyInfo.setPhotoPath(photoPath);
            String json = GsonUtil.getGson().toJson(identifyInfo);
            Intent intent = new Intent();
            // The caller reads the result from this extra and can deserialize it back into
            // IdentifyBusinessInfo.
            intent.putExtra("identifyBusinessInfoJson", json);
            //将识别结果返回出去
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.ivCard) {
            //进入选择图片页面
            PhotoPickerBuilder.fromActivity(this)
                    .video()
                    .start(new PickerListener<ArrayList<BltFile>>() {
                        @Override
                        public void onCompressStart() {

                        }

                        @Override
                        public void onComplete(ArrayList<BltFile> pickedFiles, List<File> resultFiles) {
                            // Only the first picked file is used, and an empty pick does nothing.
                            if (AppUtils.isNotEmpty(pickedFiles)) {
                                BltFile bf = pickedFiles.get(0);
                                // Prefers the compressed file and falls back to the original. For
                                // example, an empty compress path with path "/a.jpg" gives
                                // "/a.jpg".
                                String filePath = TextUtils.isEmpty(bf.getCompressPath()) ? bf.getPath() : bf.getCompressPath();
                                if (TextUtils.isEmpty(filePath)) {
                                    ToastUtils.showText("图片路径为空");
                                    return;
                                }
                                //选择成功后进行上传
                                Log.i("tagtag", "图片本地路径" + filePath);
                                // The preview is loaded before the upload starts, so it stays
                                // visible even if the upload or recognition fails.
                                Glide.with(getApplicationContext()).load(filePath).into(cardImageView);
                                List<File> files = new ArrayList<>();
                                files.add(new File(filePath));
                                uploadImages(files, null);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Picker errors are reported to the bug manager and also shown to the
                            // user as a toast.
                            BugManager.getInstance().report(throwable);
                            AppUtils.showToast(getApplicationContext(), getString(R.string.photo_is_bad));
                        }
                    });
        }
        // Reached by the card-image branch and by any other view id; the submit branch always
        // returns or finishes before this point.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
