/*
 * Shows a meter agreement in a WebView and, in signing mode, lets the user agree and sign it.
 * initData2 reads the sheetId and signType extras, and initView3 asks the presenter for either the
 * contract list or the confirm-receive info. The presenter answers through the show*Success
 * callbacks, which store the entity and load its view URL. The toolbar menu downloads the matching
 * PDF after a storage permission check, saves it under ImageUtils.docDirPath, broadcasts a media
 * scan and opens the file. The sign button posts the agreement, sets RESULT_OK and finishes.
 */
package com.bradevik.landlord.device.meter.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DownloadEContract;
import com.bradevik.basic.utils.FileUriUtils;
import com.bradevik.basic.utils.ImageUtils;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.ActivityWebViewClient;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.meter.presenter.MeterSubscribeSignPresenter;
import com.bradevik.landlord.device.meter.presenter.impl.MeterSubscribeSignPresenterImpl;
import com.bradevik.landlord.device.meter.view.interfaces.MeterSubscribeSignView;
import com.bradevik.landlord.entity.MeterSignInfoEntity;
import com.bradevik.landlord.entity.MeterSubscribeContractEntity;
import com.bradevik.landlord.net.ApiStores;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.callback.LoadingObserver;
import okhttp3.ResponseBody;
import api.params.RxLifecycleUtils;

@Route(path = "/deviceModule/meterSignExtraAgreement")
public class MeterSubscribeSignActivity extends BaseActivity<MeterSubscribeSignPresenter> implements MeterSubscribeSignView {
    /**
     * signType value that selects view-only mode. Any other value, including null, selects signing
     * mode.
     */
    public static final String TYPE_CONTRACT_LIST = "contractList";
    public static final String GET_CONTRACT_INFO = "getContractInfo";
    /**
     * The five view fields below are public so MeterSubscribeSignActivity_ViewBinding can assign
     * them from the layout; that class sets them back to null in unbind.
     */
    public BltToolbar mToolbar;
    public WebView webView;
    public CheckBox agreeCheckBox;
    public BltTextView signButton;
    public Space spacer;
    /**
     * 签名类型
     */
    private String signType;
    /**
     * 单据id
     */
    private String sheetId;
    /**
     * 电表合同信息
     */
    private MeterSubscribeContractEntity contractEntity;
    /**
     * 签名信息
     */
    private MeterSignInfoEntity signInfo;
    /**
     * 协议类型
     */
    private String agreementType = "2";

    /**
     * The extra keys "sheetId" and "signType" must match the ones initData2 reads back.
     */
    public static void start(Context context, String sheetId, String signType) {
        Intent intent = new Intent(context, MeterSubscribeSignActivity.class);
        intent.putExtra("sheetId", sheetId);
        intent.putExtra("signType", signType);
        context.startActivity(intent);
    }

    @Override
    public MeterSubscribeSignPresenter createPresenter() {
        return new MeterSubscribeSignPresenterImpl(this);
    }

    /**
     * Reads the intent extras before initView3 runs, because initView3 branches on signType and
     * passes sheetId to the presenter.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(MeterSubscribeSignActivity.this, Color.WHITE);
        Intent intent = getIntent();
        signType = intent.getStringExtra("signType");
        sheetId = intent.getStringExtra("sheetId");
        initView3();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meter_subscribe_sign;
    }

    /**
     * In list mode the checkbox and sign button are hidden, so onSignClick cannot be reached. In
     * every other mode both are shown, and the confirm-receive info is fetched for sheetId.
     */
    private void initView3() {
        mToolbar.setMenuClickListener(this::onMenuClick);
        if (TYPE_CONTRACT_LIST.equals(signType)) {
            agreeCheckBox.setVisibility(View.GONE);
            signButton.setVisibility(View.GONE);
            presenter.getMeterContractData();
        } else {
            agreeCheckBox.setVisibility(View.VISIBLE);
            signButton.setVisibility(View.VISIBLE);
            presenter.getMeterConfirmReceive(sheetId);
        }
    }

    /**
     * The first call attaches the page view to the spacer view. Later calls reuse the existing
     * pageManager and only switch it back to loading.
     */
    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        if (pageManager == null) {
            attachPageView(R.id.spacer);
        } else {
            pageManager.showLoading();
        }
    }

    /**
     * The clients are installed before any URL is loaded, so the first navigation already goes
     * through ActivityWebViewClient.
     */
    private void loadWebPage(String pageUrl) {
        webView.setWebViewClient(new ActivityWebViewClient(this, pageUrl, true));
        webView.setWebChromeClient(new WebChromeClient());
        JSHookAop.loadUrl(webView, pageUrl);
        webView.loadUrl(pageUrl);
    }

    /**
     * Stores the entity even when it is null, so onMenuClick repeats the null checks before
     * downloading. The page loads only when a meter contract is present.
     */
    @Override
    public void showListSignSuccess(MeterSubscribeContractEntity entity) {
        this.contractEntity = entity;
        if (contractEntity != null && contractEntity.getMeterContract() != null) {
            loadWebPage(entity.getMeterContract().getFddViewUrl());
        }
    }

    @Override
    public void showListSignError(String msg) {
        AppUtils.showToast(this, msg);
    }

    /**
     * A null entity leaves any earlier signInfo in place and loads nothing.
     */
    @Override
    public void showSignInfoSuccess(MeterSignInfoEntity entity) {
        if (entity != null) {
            this.signInfo = entity;
            loadWebPage(signInfo.getFddViewUrl());
        }
    }

    @Override
    public void showSignInfoError(String msg) {
        AppUtils.showToast(this, msg);
    }

    /**
     * The click type is ignored. In list mode with no contract loaded, control falls through to
     * the signInfo branch, which does nothing while signInfo is null.
     */
    private void onMenuClick(View view, int type) {
        if (TYPE_CONTRACT_LIST.equals(signType) && contractEntity != null && contractEntity.getMeterContract() != null) {
            requestDownload(contractEntity.getMeterContract().getFddDownloadUrl());
        } else {
            if (signInfo != null) {
                requestDownload(signInfo.getFddDownloadUrl());
            }
        }
    }

    /**
     * requestEach emits one Permission per requested name. The filter keeps only the READ result,
     * so handlePermissionResult runs once and the WRITE outcome is not consulted.
     */
    @SuppressLint("CheckResult")
    private void requestDownload(String url) {
        new RxPermissions(this)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(permission -> isReadStoragePermission(permission))
                .subscribe(permission -> handlePermissionResult(url, permission));
    }

    private static boolean isReadStoragePermission(Permission permission) throws Exception {
        return permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Only a granted READ permission starts the download; a denial shows a warning snackbar and
     * stops there.
     */
    private void handlePermissionResult(String url, Permission permission) throws Exception {
        if (permission.granted) {
            downloadPdf(url);
        } else {
            SnackbarHelper.show(MeterSubscribeSignActivity.this, "请先允许存储权限", Prompt.WARNING);
        }
    }

    /**
     * The directory is created first so the FileOutputStream in copyStreamToFile can open its
     * path. Each download gets a new name from the current time in milliseconds, e.g. docDirPath +
     * "1234567890123.pdf". The subscription is bound to the activity lifecycle, and the loading
     * message is closed on both the success path and the error path.
     */
    @SuppressLint("CheckResult")
    private void downloadPdf(String url) {
        File file = new File(ImageUtils.docDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        showLoadingMsg("下载中...");
        String storePath = ImageUtils.docDirPath + System.currentTimeMillis() + ".pdf";
        RetrofitUtil.getFallbackRetrofit()
                .create(ApiStores.class)
                .downloadFile(url)
                .map(ResponseBody::byteStream)
                .map(inputStream -> saveStream(storePath, inputStream))
                .compose(RxLifecycleUtils.ioToMainObservable())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(inputStream -> {
                    onDownloadSuccess(storePath, inputStream);
                }, e -> {
                    onDownloadError(e);
                });
    }

    /**
     * Returns the stream that copyStreamToFile has already closed; onDownloadSuccess receives it
     * but never reads it.
     */
    private InputStream saveStream(String storePath, InputStream inputStream) throws Exception {
        return copyStreamToFile(storePath, inputStream);
    }

    /**
     * The media broadcast makes the new file visible to other apps. The loading view is closed
     * before the PDF is opened.
     */
    private void onDownloadSuccess(String storePath, InputStream inputStream) throws Exception {
        Uri uri = FileUriUtils.getUri(this, new File(storePath));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
        }
        closeLoadingView();
        new DownloadEContract(MeterSubscribeSignActivity.this).open(new File(storePath));
    }

    /**
     * Handles any failure in the chain, whether the network call or the file write, with the same
     * retry message.
     */
    private void onDownloadError(Throwable e) throws Exception {
        closeLoadingView();
        SnackbarHelper.show(MeterSubscribeSignActivity.this, getString(R.string.net_err_and_retry), Prompt.WARNING);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. The finally block closes both streams even
     * when a read or write throws, and the exception still propagates to onDownloadError.
     */
    @NonNull
    private InputStream copyStreamToFile(String storePath, InputStream inputStream) throws IOException {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(storePath);
            byte[] bytes = new byte[1024];
            int length;
            while ((length = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, length);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return inputStream;
    }

    /**
     * Called through the debounced click listener set up in the ViewBinding class. Signing is
     * blocked until the agree checkbox is ticked.
     */
    public void onSignClick() {
        if (!agreeCheckBox.isChecked()) {
            SnackbarHelper.show(this, "请先阅读并同意《电子合同签署协议》", Prompt.WARNING);
            return;
        }
        submitSign();
    }

    /**
     * agreement_type is always the field value "2". sheet_id comes from the loaded signInfo rather
     * than the sheetId extra, and is sent as null if signInfo has not arrived. Only the success
     * path is handled here; the toast, RESULT_OK and finish happen together.
     */
    private void submitSign() {
        BltRequest.RequestBuilder request = new BltRequest.RequestStarter(this)
                .post("Meter/signMeterAgreement")
                .put("agreement_type", agreementType);
        request.put("sheet_id", signInfo != null ? signInfo.getSheetId() : null)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String resultBuilder) {
                        AppUtils.showToast(MeterSubscribeSignActivity.this, "签署成功");
                        MeterSubscribeSignActivity.this.setResult(RESULT_OK);
                        finish();
                    }
                });
    }


}
