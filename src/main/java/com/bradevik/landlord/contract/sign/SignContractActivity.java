/*
 * Shows an electronic contract page in a WebView and lets the landlord sign it. Start-up reads
 * parameters from saved state or intent extras, then requests sign tips from the server: a failed
 * response closes the screen, and a successful one stores the protocol URL and may show a tips
 * dialog. When a download URL is present, a toolbar item asks for storage permission and saves the
 * contract as a PDF. Signing needs the agreement box checked; on success it may open one follow-up
 * screen, sets RESULT_OK, notifies registered contract lists for renewals, and finishes. The same
 * extra keys are shared by startSignContract, readIntentParams and onSaveInstanceState.
 */
package com.bradevik.landlord.contract.sign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.entity.SignContractTipsEntity;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.DownloadEContract;
import com.bradevik.basic.utils.FileUriUtils;
import com.bradevik.basic.utils.ImageUtils;
import com.bradevik.basic.utils.ObjectRegistry;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.SignPageWebViewClient;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.house.ui.score.PriceImpreciseAnnounceActivity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.DepositLeaseTipDialogFragment;
import com.bradevik.landlord.entity.SignResultEntity;
import com.bradevik.landlord.house.leaseloan.view.ExposureHouseScoreActivity;
import com.bradevik.landlord.house.leaseloan.view.ExposurePreRentCollectActivity;
import com.bradevik.landlord.main.fragment.contract.NotifyListContractChangeListener;
import com.bradevik.landlord.net.ApiStores;

import app.callback.LoadingObserver;
import response.BltResponse;
import api.params.RxLifecycleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * 签署租约界面
 */
@Route(path = "/contractModule/contractSign")
public class SignContractActivity extends BaseActivity {

    /**
     * Source-only marker for signType. It lists no values and adds no runtime check. The accepted
     * values are SIGN_TYPE_NEW and SIGN_TYPE_RENEW.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SignContractSourceAnnotation {

    }

    /**
     * signType values. Only SIGN_TYPE_RENEW (renewal) notifies the contract lists after a successful
     * sign.
     */
    public static final int SIGN_TYPE_NEW = 1;
    public static final int SIGN_TYPE_RENEW = 2;

    /**
     * The view fields below are assigned by SignContractActivity_ViewBinding and set back to null
     * when it unbinds.
     */
    public BltToolbar toolbar;

    public WebView webView;

    public CheckBox agreeCheckBox;

    public TextView signProtocolView;

    public TextView signView;

    public Space spacer;

    private String contractId;
    private String eContractUrl;
    private String downloadUrl;
    /**
     * 1 新发起 2 续租
     */
    private @SignContractSourceAnnotation
    int signType;
    /**
     * 合同签署协议地址
     */
    private String surebookUrl;
    /**
     * A contract type of "5" makes initData2 show the deposit lease tip dialog.
     */
    private String contractType;

    /**
     * Both entrance values default to 1 when absent and are sent with the tips request and with
     * the sign request.
     */
    private int eleLeaseEntrance;
    private int lastEntrance;


    /**
     * 跳转至合同签署
     * @param activity 调用的Activity
     * @param requestCode 回调的请求码
     * @param contractId 合同id
     * @param eleLeaseEntrance 电子租约签署入口
     * @param lastEntrance 请求参数 last_entrance
     * @param eContractUrl 电子合同查看地址
     * @param downloadUrl 电子合同下载地址
     * @param contractType 合同类型
     * @param signType 签署类型 SIGN_TYPE_NEW 新发起 SIGN_TYPE_RENEW 续租
     */
    public static void startSignContract(@NonNull Activity activity, int requestCode,
                                            String contractId, int eleLeaseEntrance, int lastEntrance,
                                            String eContractUrl, String downloadUrl, String contractType,
                                            @SignContractSourceAnnotation int signType
                                         ) {
        // Extra keys must match readIntentParams; note that downloadUrl travels as "eDownloadUrl"
        // and eleLeaseEntrance as "SignEleLeaseEntrance".
        Intent intent = new Intent(activity, SignContractActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("eContractUrl", eContractUrl);
        intent.putExtra("eDownloadUrl", downloadUrl);
        intent.putExtra("contractType", contractType);
        intent.putExtra("signType", signType);
        intent.putExtra("last_entrance", lastEntrance);
        intent.putExtra("SignEleLeaseEntrance", eleLeaseEntrance);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Must run first, because the menu, the WebView and the tips request all use the fields it
        // fills.
        readIntentParams(savedInstanceState);

        // The dialog only informs: its confirm button dismisses it, and the rest of start-up runs
        // whether or not it was shown.
        if ("5".equals(contractType)) {
            DepositLeaseTipDialogFragment depositLeaseTipDialogFragment = new DepositLeaseTipDialogFragment();
            depositLeaseTipDialogFragment.setSureClickListener(() -> depositLeaseTipDialogFragment.dismiss());
            depositLeaseTipDialogFragment.show(getFragmentManager(), "dialog_deposit_lease_tip");
        }

        setupDownloadMenu();
        initWebView();
        loadSignContractTips();
    }

    /**
     * Saved state takes priority over the launch extras. If both are null, every field keeps its
     * default: null for strings and 0 for the ints.
     */
    private void readIntentParams(Bundle saveInstance){
        if (saveInstance == null){
            saveInstance = getIntent().getExtras();
        }

        if (saveInstance != null){
            contractId = saveInstance.getString("contractId");
            eContractUrl = saveInstance.getString("eContractUrl");
            downloadUrl = saveInstance.getString("eDownloadUrl");
            signType = saveInstance.getInt("signType");
            contractType = saveInstance.getString("contractType");
            // Unlike signType, which falls back to 0, the two entrance values fall back to 1 when
            // the key is missing.
            eleLeaseEntrance = saveInstance.getInt("SignEleLeaseEntrance", 1);
            lastEntrance = saveInstance.getInt("last_entrance", 1);
        }
    }


    private void setupDownloadMenu(){
        // The download item is added only for a non-empty URL; otherwise any toolbar menus are
        // cleared.
        if (!TextUtils.isEmpty(downloadUrl)) {
            addDownloadMenuItem();
        } else {
            toolbar.clearMenus();
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应大小
        webSettings.setLoadWithOverviewMode(true); // 自适应屏幕
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true); // 启用 DOM Storage
        webSettings.setBuiltInZoomControls(true); // 设置可以放大缩小
        webSettings.setDisplayZoomControls(false); // 设置隐藏放大缩小 zoomButton
        // SSL errors cancel the page load instead of proceeding.
        webView.setWebViewClient(new SignPageWebViewClient(eContractUrl) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient()); // 截获Alert
        // JSHookAop.loadUrl is called with the same URL just before each WebView load, here and in
        // retryLoading.
        JSHookAop.loadUrl(webView, eContractUrl);
        webView.loadUrl(eContractUrl);
    }

    private void loadSignContractTips() {
        // The request sends contract_id and last_entrance with the entrance value. A not-OK result
        // toasts the server message and finishes the activity, so signing never starts without a
        // successful tips response.
        new BltRequest.RequestStarter(this)
                .post("Contract/getSignContract")
                .setEntrance(eleLeaseEntrance)
                .addIntParam("last_entrance", lastEntrance)
                .addParam("contract_id", contractId)
                .build()
                .execute(
                        new LoadingHttpObserver<SignContractTipsEntity>(SignContractActivity.this) {
                            @Override
                            public void onResultOk(SignContractTipsEntity signContractTipsEntity) {
                                super.onResultOk(signContractTipsEntity);
                                buildSignTips(signContractTipsEntity);
                            }

                            @Override
                            public void onResultNotOk(BltResponse<SignContractTipsEntity> response) {
                                super.onResultNotOk(response);
                                String message = response.getMessage();
                                AppUtils.showToast(SignContractActivity.this, message);
                                finish();
                            }
                        });
    }

    /**
     * 显示月租信息和店铺费用记录提示
     */
    private void buildSignTips(SignContractTipsEntity entity) {
        if (entity == null) {
            return;
        }
        // Stored even when no dialog is shown, because toProPage reads it; until this response
        // arrives it is null and toProPage only warns.
        surebookUrl = entity.getSignSurebookUrl();

        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(entity.getMonthRentInfo())) {
            builder.append(entity.getMonthRentInfo());
        }

        if (!TextUtils.isEmpty(entity.getShopFeeRecord())) {
            // A newline is added only when both parts exist: rent "A" with fee "B" gives "A\nB",
            // while fee alone gives "B".
            if (builder.length() > 0)
                builder.append("\n");
            builder.append(entity.getShopFeeRecord());
        }

        // Trimming means whitespace-only parts produce no dialog.
        String messge = builder.toString().trim();
        if (!TextUtils.isEmpty(messge)) {
            showTipsDialog(messge);
        }
    }


    private void showTipsDialog(String message) {
        // The dialog is not cancelable, so it closes only through the confirm button handled by
        // dismissDialog.
        new AlterDialogBuilder(this)
                .setTitle(R.string.tips)
                .setMessage("提示")
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(R.string.confirm, (dialog, buttonType) -> dismissDialog(dialog, buttonType))
                .show(getSupportFragmentManager());
    }

    private static void dismissDialog(AlterDialogFragment dialog, int buttonType) {
        dialog.dismiss();
    }

    /**
     * Of the two permissions requested, only the read-storage result passes this filter, so the
     * download handler runs once per request.
     */
    private static boolean isReadStoragePermission(Permission permission) throws Exception {
        return permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @SuppressLint("CheckResult")
    private void downloadPdf(String url) {
        // Creates the document directory if it is missing. Each download gets its own file name
        // from the current time in milliseconds plus ".pdf".
        File documentFile = new File(ImageUtils.docDirPath);
        if (!documentFile.exists()) {
            documentFile.mkdirs();
        }
        showLoadingMsg("下载中...");

        final String path = ImageUtils.docDirPath + System.currentTimeMillis() + ".pdf";
        Retrofit retrofit = RetrofitUtil.getFallbackRetrofit();
        ApiStores apiService = retrofit.create(ApiStores.class);
        // The response body is turned into a stream and written to the file inside the map chain,
        // and the subscription is tied to the activity lifecycle. Success goes to
        // onDownloadSuccess with the path; any failure in the download or the write goes to
        // onDownloadError; both close the loading view.
        apiService.downloadFile(url)
                .map(ResponseBody::byteStream)
                // 把文件保存到磁盘
                .map(inputStream -> saveDownloadStream(path, inputStream))
                .compose(RxLifecycleUtils.ioToMainObservable())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(savedStream -> onDownloadSuccess(path, savedStream), throwable -> onDownloadError(throwable));
    }

    @NonNull
    private InputStream copyStreamToFile(String path, InputStream inputStream) throws IOException {
        // Copies in 1024-byte chunks and closes both streams in finally, even when a read or write
        // throws.
        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(path);

            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } finally {
            if (inputStream != null)
                inputStream.close();
            if (outputStream != null)
                outputStream.close();
        }
        // The returned stream is already closed; it only gives the Rx map step a non-null value,
        // which RxJava 2 requires, and onDownloadSuccess ignores it.
        return inputStream;
    }


    @SuppressLint("CheckResult")
    private void downloadEContract(String downloadUrl) {
        // 先申请读写权限
        new RxPermissions(this)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(permission -> {
                    return isReadStoragePermission(permission);
                }).subscribe(
                permission -> onStoragePermissionResult(downloadUrl, permission)
        );
    }

    private void onStoragePermissionResult(String downloadUrl, Permission permission) throws Exception {
        // Without the grant, nothing is downloaded and only a warning snackbar appears.
        if (permission.granted) {
            downloadPdf(downloadUrl);
        } else {
            SnackbarHelper.show(this, "请先允许存储权限", Prompt.WARNING);
        }
    }


    /**
     * The error itself is ignored; every failure shows the same retry message.
     */
    private void onDownloadError(Object throwable) throws Exception {
        closeLoadingView();
        SnackbarHelper.show(this, getString(R.string.net_err_and_retry), Prompt.WARNING);
    }

    private void onDownloadSuccess(String path, Object savedStream) throws Exception {
        // Builds a content Uri for the saved file and broadcasts it for media scanning, using
        // ACTION_MEDIA_MOUNTED below KitKat. The loading view is closed before DownloadEContract
        // handles the saved file.
        Uri imgContentUri = FileUriUtils.getUri(SignContractActivity.this, new File(path));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imgContentUri);
            sendBroadcast(mediaScanIntent);
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, imgContentUri);
            sendBroadcast(intent);
        }
        closeLoadingView();
        new DownloadEContract(SignContractActivity.this).onSaveSuccess(new File(path));
    }

    /**
     * Wraps the copy with a throws-Exception signature so it fits the Rx map lambda.
     */
    private InputStream saveDownloadStream(String path, InputStream inputStream) throws Exception {
        return copyStreamToFile(path, inputStream);
    }

    /**
     * The click position is unused, because the toolbar holds only the single download item.
     */
    private void onDownloadMenuClick(View clickedView, int pos) {
        downloadEContract(downloadUrl);
    }

    private void addDownloadMenuItem() {
        // The guard adds the item only once. Because the menu was empty, index 0 is the item just
        // added; it gets an 18dp square icon above 12dp text and 5dp of top padding.
        if (toolbar.getMenuSize() == 0) {
            toolbar.addMenuText(getString(R.string.download));
            TextView menuView = (TextView) toolbar.getMenuView(0);
            Drawable download = ContextCompat.getDrawable(SignContractActivity.this, R.drawable.ic_download);
            int drawableWidth = AppUtils.dp2px(this, 18.0F);
            int top = AppUtils.dp2px(this, 5.0F);
            download.setBounds(0, 0, drawableWidth, drawableWidth);
            menuView.setCompoundDrawables(null, download, null, null);
            menuView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            menuView.setPadding(menuView.getPaddingLeft(), top, menuView.getPaddingRight(), 0);

            toolbar.setMenuClickListener((v, pos) -> onDownloadMenuClick(v, pos));
        }
    }

    /**
     * Opened from the protocol text click wired in the view binding.
     */
    public void toProPage() {
        // 协议
        if (!TextUtils.isEmpty(surebookUrl)) {
            CommonWebViewActivity.startActivity(SignContractActivity.this, "电子合同签署协议", surebookUrl);
        } else {
            SnackbarHelper.show(SignContractActivity.this, "似乎跳不过去？", Prompt.WARNING);
        }
    }

    /**
     * Called from the sign button click; signing is blocked until the agreement box is checked.
     */
    public void trySign() {
        if (!agreeCheckBox.isChecked()) {
            SnackbarHelper.show(SignContractActivity.this, "请先阅读并同意《电子合同签署协议》", Prompt.WARNING);
            return;
        }
        signElectronicContract(contractId);
    }

    @SuppressLint("CheckResult")
    private void signElectronicContract(String contractId) {
        new BltRequest.RequestStarter(this)
                .post("Contract/signElectronicContract")
                .setEntrance(eleLeaseEntrance)
                .addParam("contract_id", contractId)
                .addIntParam("last_entrance", lastEntrance)
                .build()
                .execute(
                        new LoadingObserver<SignResultEntity>(SignContractActivity.this) {
                            @Override
                            public void onResultOk(SignResultEntity signResultEntity) {
                                AppUtils.showToast(SignContractActivity.this, "电子合同签署成功！");
                                // 是否需要确认是否精确
                                if ("1".equals(signResultEntity.getIsNeedConfirmPriceExact())) {
                                    Intent intent = new Intent(SignContractActivity.this, PriceImpreciseAnnounceActivity.class);
                                    intent.putExtra("entrance", 1);
                                    startActivity(intent);
                                } else if ("1".equals(signResultEntity.getIsNeedCreditPage())) {
                                    // 是否需要展示信用页面
                                    Intent intent = new Intent(SignContractActivity.this, ExposurePreRentCollectActivity.class);
                                    intent.putExtra("isAccurate", signResultEntity.getIsAccurate());
                                    startActivity(intent);
                                } else if (1 == signResultEntity.getIsNeedChufangAlert()) {
                                    // 是否需要展示出房测评
                                    Intent intent = new Intent(SignContractActivity.this, ExposureHouseScoreActivity.class);
                                    intent.putExtra("isAccurate", signResultEntity.getIsAccurate());
                                    startActivity(intent);
                                }
                                setResult(Activity.RESULT_OK);
                                // Only renewals notify the contract lists; new contracts rely on
                                // the RESULT_OK returned to the caller.
                                if (signType == SIGN_TYPE_RENEW) {
                                    notifyContractListChanged();
                                }
                                finish();
                            }

                            @Override
                            public void onResultNotOk(BltResponse<SignResultEntity> response) {
                                // Code -1024 shows a cannot-sign dialog and keeps the screen open;
                                // every other failure uses the observer's default handling.
                                if (response.getCode() == -1024) {
                                    // 不能签署
                                    showMessageDialog(getString(R.string.tips), getString(R.string.tips_cannot_sign));
                                } else {
                                    super.onResultNotOk(response);
                                }
                            }
                        }
                );
    }


    @Override
    public BasePresenterInterface createPresenter() {
        // The screen has no presenter; all requests are issued directly from the activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_contract;
    }

    private void notifyContractListChanged() {
        // Looks up the two list listeners by registry key and notifies each one that is
        // registered, passing the contract id.
        NotifyListContractChangeListener mRenewContractData =
                (NotifyListContractChangeListener) ObjectRegistry.getInstance().get("contract_list_in_main");
        if (mRenewContractData != null) {
            mRenewContractData.onRenewContractSignComplete(contractId);
        }
        NotifyListContractChangeListener mContractingData =
                (NotifyListContractChangeListener) ObjectRegistry.getInstance().get("contract_list_alone");
        if (mContractingData != null) {
            mContractingData.onRenewContractSignComplete(contractId);
        }
    }


    @Override
    public void onDestroy() {
        // Detaches the WebView from its parent before destroying it, and nulls the field so
        // retryLoading does nothing afterwards.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * 外部activity销毁时，参数存储
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The keys mirror the ones readIntentParams reads, so a recreated activity restores the
        // same contract and entrance values.
        super.onSaveInstanceState(bundle);
        bundle.putString("contractId", contractId);
        bundle.putString("eContractUrl", eContractUrl);
        bundle.putString("eDownloadUrl", downloadUrl);
        bundle.putInt("signType", signType);
        bundle.putInt("last_entrance", lastEntrance);
        bundle.putString("contractType", contractType);
        bundle.putInt("SignEleLeaseEntrance", eleLeaseEntrance);
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the page view at the spacer's id; later calls only show its
        // loading state.
        if (pageManager == null) {
            attachPageView(spacer.getId());
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void retryLoading() {
        // Reloads the same contract URL and shows loading again if the page manager exists.
        if (webView != null) {
            JSHookAop.loadUrl(webView, eContractUrl);
            webView.loadUrl(eContractUrl);
            if (pageManager != null) {
                pageManager.showLoading();
            }
        }
    }
}
