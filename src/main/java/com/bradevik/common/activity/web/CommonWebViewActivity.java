/*
 * Shows a web page in a WebView and links it to the app. Launch extras, or saved state after
 * recreation, set the url, title and toolbar options. initData2 then installs the chrome and page
 * clients, the settings and the JavaScript bridges, and loads the url. The page calls back into
 * this activity as the "landapp" interface for ids, a host-checked token, payments, navigation,
 * photos, the customer-service menu and toolbar colors; bridge calls arrive off the UI thread, so
 * most of them hop onto it through runOnUiThread or a main-looper Handler. File inputs go to an
 * album picker or the video camera, and a camera request's callback waits in a field until
 * onActivityResult answers it. Back presses first ask the page for a target page name, then walk
 * the WebView history.
 */
package com.bradevik.common.activity.web;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.provider.MediaStore.ACTION_VIDEO_CAPTURE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.album.Album;
import com.elvalio.baseui.entity.AlbumFile;
import com.elvalio.baseui.toast.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.entity.ContactCustomerServiceEntity;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.utils.DownloadEContract;
import com.bradevik.basic.utils.DownloadUtil;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.ImageUtils;
import com.bradevik.basic.utils.PayUtils;
import com.bradevik.basic.utils.PhoneStateUtils;
import com.bradevik.basic.utils.WorkWeixinHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ActivityWebViewClient;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.common.R;
import com.bradevik.componentservice.entity.RefreshList;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.componentservice.util.WeChatShareHelper;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import response.BltResponse;

@Route(path = "/common/web")
public class CommonWebViewActivity extends BaseActivity {
    /**
     * Page url refreshed by the chrome client on each progress step; volatile because bridge
     * methods such as getAppUserToken read it on a thread other than the UI thread that writes it.
     */
    private volatile String currentUrl = "";

    public LinearLayout rootLayout;
    public WebView webView;
    public BltTextView signContractButton;
    public BltToolbar toolbar;
    /**
     * Caller-supplied origin code; the value "26" makes the sign button call applyPostpone instead
     * of signPriceExact.
     */
    private String from;
    private String url;
    /**
     * When non-empty, initData2 adds a toolbar download menu that saves this url as a PDF.
     */
    private String downloadUrl;
    /**
     * Fixed title from the extras. When it is empty, page titles fill the toolbar instead, and the
     * values matched in onStart and onStop choose the analytics timers.
     */
    private String title;
    /**
     * The value "1" makes onBackPressed do nothing, so neither the page nor the history is
     * consulted.
     */
    private String banGesturesBack;
    /**
     * Pending file-chooser answers, in the single-Uri and the Uri-array form. Only one is set per
     * request, it is stored just before the camera starts, and onActivityResult nulls it after
     * answering so a later result is not delivered twice.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code that onActivityResult matches to recognise the camera intent's result.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;
    /**
     * Set when a reload follows a successful payment; onPageFinished clears the history again and
     * resets it, so back cannot return to pages from before the reload.
     */
    private boolean clearHistoryPending = false;
    //默认是1
    private int skipPageType = 1;
    /**
     * Set when the page navigates to an alipay scheme url; the next onResume clears it and runs
     * onBackPressed once.
     */
    private boolean returnedFromAlipay = false;


    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public void showLoadingPage() {

    }

    /**
     * Posts the postpone request. On success the activity returns RESULT_OK to its caller and
     * closes; a not-OK response leaves the page open with no feedback here.
     */
    private void applyPostpone() {
        new BltRequest.RequestStarter(this).
                post("Selfapartmentcontract/applyPostpone").json().build().
                execute(new BaseResultObserver<String>() {
                    @Override
                    public void onResultOk(String object) {
                        CommonWebViewActivity.this.setResult(Activity.RESULT_OK);
                        CommonWebViewActivity.this.finish();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {

                    }
                });
    }

    /**
     * Same flow as applyPostpone, for the price-signing endpoint.
     */
    private void signPriceExact() {
        new BltRequest.RequestStarter(this).
                post("Contract/signPriceExact").json().build().
                execute(new BaseResultObserver<String>() {
                    @Override
                    public void onResultOk(String object) {
                        CommonWebViewActivity.this.setResult(Activity.RESULT_OK);
                        CommonWebViewActivity.this.finish();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A video goes back only when the request code matches and the camera reported RESULT_OK
        // with data. Any other outcome for this code, such as a cancelled recording, answers null
        // so the page's file input is released.
        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK
                && data != null) {
            Uri result = data.getData();
            // The Uri-array callback is checked first; the single-Uri one is used only when no
            // array callback is waiting.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(new Uri[]{result});
                filePathCallback = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == REQUEST_VIDEO_CAPTURE) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
    }


    /**
     * Lets the user pick one file from the album. The array callback gets it through
     * onAlbumResult, and the single-Uri callback gets the first file's Uri, or null when nothing
     * was picked. The Kotlin callback must return Unit.
     */
    private void openAlbum(ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> uploadMessage) {
        new Album()
                .setMaxSelectSize(1)
                .setChooseType(1)
                .start(this, 10, (files, isOriginalImage) -> {
                    if (filePathCallback == null) {
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(files != null && !files.isEmpty() ? files.get(0).getUri() : null);
                        }
                        return Unit.INSTANCE;
                    }
                    return onAlbumResult(filePathCallback, files, isOriginalImage);
                });
    }

    private void openCameraInternal(@Nullable ValueCallback<Uri[]> filePathCallback, @Nullable ValueCallback<Uri> uploadMessage) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Collects the results for CAMERA and RECORD_AUDIO into a list; onSuccess reads its first
        // two entries.
        rxPermissions.p(CAMERA, RECORD_AUDIO)
                .toList().subscribe(new SingleObserver<List<Permission>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull List<Permission> permissions) {
                // Both entries' b flags must be true to open the camera. Otherwise the waiting
                // callback is answered with null at once and the settings dialog is shown.
                if (permissions.get(0).b && permissions.get(1).b) {
                    // Callbacks are stored only now, because onActivityResult answers through
                    // these fields.
                    CommonWebViewActivity.this.filePathCallback = filePathCallback;
                    CommonWebViewActivity.this.uploadMessage = uploadMessage;
                    try {
                        Intent takeVideoIntent = new Intent(ACTION_VIDEO_CAPTURE);
                        // Quality 1 is the high-quality value of this MediaStore extra; the
                        // camera-facing extra is a non-standard hint that camera apps may ignore.
                        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        takeVideoIntent.putExtra("android.intent.extras.CAMERA_FACING",
                                Camera.CameraInfo.CAMERA_FACING_FRONT);
                        startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
                    } catch (Throwable e) {
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                        } else if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                        }
                        ToastUtils.showError("打开系统相机失败");
                        BugManager.getInstance().reportException(e);
                    }


                } else {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                    }
                    showSignPermissionDialog();

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Tells the user to grant camera and microphone access in the app settings, and opens those
     * settings on confirm.
     */
    private void showSignPermissionDialog() {
        new AlterDialogBuilder(this)
                .setTitle(R.string.tips)
                .setMessage("为保证签署过程顺利进行，请务必在app设置页面授予我们相机权限和麦克风权限后重新签署。")
                .setNeutralButton(R.string.confirm, (AlterDialogFragment dialog, int which) -> {
                    PhoneStateUtils.openAppSettings(CommonWebViewActivity.this);
                    dialog.dismiss();
                })
                .show(this.getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // When banGesturesBack is "1", back presses are swallowed. Otherwise the result of the
        // page's goPageName() decides: a string that passes isStringValid goes to backAssignPage
        // as a target page, and anything else falls back to handleBack.
        if (!"1".equals(banGesturesBack)) {
            webView.evaluateJavascript("javascript:goPageName()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (AppUtils.isStringValid(value)) {
                        backAssignPage(value);
                    } else {
                        handleBack();
                    }
                }
            });
        }
    }

    /**
     * Starts the activity with only a url. A non-Activity context has no task to join, so
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown. Afterwards a refresh event for
        // the agreement list is posted on each destroy.
        webView.destroy();
        super.onDestroy();
        //为了刷新合同列表
        EventBus.getDefault().post(new RefreshList("refresh_agreement_list", "", ""));
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        // The flag is cleared first, so the automatic back step after returning from the payment
        // app runs once per return.
        if (this.returnedFromAlipay) {
            this.returnedFromAlipay = false;
            this.onBackPressed();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves under the same keys that readArguments reads, so a recreated activity restores its
        // url, title, sign button and toolbar state from this bundle instead of the intent. The
        // toolbar flag is stored as "1" or null, to match the "1" check in readArguments.
        if (this.url != null) {
            outState.putString("url", url);
        }
        if (this.downloadUrl != null) {
            outState.putString("downloadUrl", downloadUrl);
        }
        outState.putString("from", from);
        outState.putString("title", title);
        outState.putBoolean("is_sign_contract", signContractButton.getVisibility() == View.VISIBLE);
        outState.putString("banGesturesBack", banGesturesBack);
        outState.putString("isHiddenNaviBar", toolbar.getVisibility() == View.GONE ? "1" : null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void readArguments(Bundle arguments) {
        // from, url and downloadUrl keep their current values when a key is absent. url falls back
        // to "requestUrl" and title to "webViewTitle" when they are empty.
        from = arguments.getString("from", from);
        url = arguments.getString("url", url);
        if (TextUtils.isEmpty(url)) {
            url = arguments.getString("requestUrl");
        }
        downloadUrl = arguments.getString("downloadUrl", downloadUrl);

        title = arguments.getString("title");
        if (TextUtils.isEmpty(title)) {
            title = arguments.getString("webViewTitle");
        }

        toolbar.setCustomTitle(title);

        // This is the only place the sign button is shown, and it is never hidden, so a false flag
        // keeps the layout's default visibility.
        if (arguments.getBoolean("is_sign_contract")) {
            signContractButton.setVisibility(View.VISIBLE);
        }
        banGesturesBack = arguments.getString("banGesturesBack");
        String hiddenNaviBar = arguments.getString("isHiddenNaviBar");
        if ("1".equals(hiddenNaviBar)) {
            toolbar.setVisibility(View.GONE);
        }

        AppLogger.logInfo(String.format("url:%s, title:%s", url, title));
    }

    /**
     * Adds a text menu item and styles menu view 0, which relies on this being the first menu
     * added. The icon is tinted, sized 18dp square and placed above 12dp text with 5dp top
     * padding. Tapping any menu item starts the PDF download of downloadUrl.
     */
    private void setupDownloadMenu() {
        toolbar.addMenuText(this.getString(R.string.download));
        TextView textView = (TextView) toolbar.getMenuView(0);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_download);
        drawable.setTint(ContextCompat.getColor(this, R.color.color_4e8cee));

        int dp_18 = AppUtils.dp2px(this, 18.0F);
        int dp_5 = AppUtils.dp2px(this, 5.0F);

        drawable.setBounds(0, 0, dp_18, dp_18);
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        textView.setPadding(textView.getPaddingLeft(), dp_5, textView.getPaddingRight(), 0);
        toolbar.setMenuClickListener((view, menuItemId) -> downloadEContract(downloadUrl));
    }

    @SuppressLint("CheckResult")
    private void downloadEContract(String url) {
        // Only results that pass isReadStoragePermission reach onEContractPermissionResult, which
        // downloads the PDF; the permission value is not used beyond that filter.
        new RxPermissions(this).p(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .filter(permission -> isReadStoragePermission(permission)).subscribe(permission -> {
            onEContractPermissionResult(url, permission);
        });
    }

    /**
     * Pages under one fixed host prefix close the activity outright. Otherwise the WebView steps
     * back in its history, and the default back action runs only when there is no history left.
     */
    private void handleBack() {
        if (this.url != null && this.url.startsWith("https://e.eqxiu.com")) {
            this.finish();
        } else if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("WrongConstant")
    public void onViewClicked(View view) {
        // For the sign button, a from value of "26" posts the postpone request; any other value,
        // including null, signs the price.
        if (view == signContractButton) {
            if (this.from != null && String.valueOf(26).equals(from)) {
                applyPostpone();
            } else {
                signPriceExact();
            }
        }
    }

    /**
     * Callable from the page; returns the installed versionCode, or 0 when the package lookup
     * fails.
     */
    @JavascriptInterface
    public int getVersionCode() {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = PrivacyProxyCall.Proxy.getPackageInfo(packageManager, getPackageName(), 0);
            return packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Filter predicate shared by downloadEContract and saveImage; it is true when the result's a
     * field equals READ_EXTERNAL_STORAGE.
     */
    private static boolean isReadStoragePermission(Permission permission) throws Exception {
        return permission.a.equals(READ_EXTERNAL_STORAGE);
    }

    /**
     * The permission argument is ignored; reaching this method through the filter is enough to
     * start the download.
     */
    private void onEContractPermissionResult(String downloadUrl, Permission permission) throws Exception {
        downloadPdf(downloadUrl);
    }

    /**
     * Invalid urls are ignored. The image is saved as <current millis>.jpg in the image directory,
     * and WebDownloadListener handles the outcome.
     */
    private void downloadImage(String downloadUrl, Permission permission) throws Exception {
        if (AppUtils.isStringValid(downloadUrl)) {
            DownloadUtil.getInstance().download(downloadUrl, ImageUtils.IMAGE_DIR_PATH, System.currentTimeMillis() + ".jpg", new WebDownloadListener(this));
        }
    }

    @JavascriptInterface
    public String getAppUserId() {
        // Returns the stored user id with no host check, unlike the token below.
        return AppPreferences.getBltUserId();
    }

    /**
     * Returns the user token only to pages whose host is on the trusted list. It uses the url
     * cached by onProgressChanged, because WebView getters must run on the UI thread and this
     * method does not. A missing or empty list, a url HttpUrl cannot parse, or an unlisted host
     * all give null. A host matches exactly or as a subdomain: for a trusted entry h, the hosts h
     * and a.h pass, but xh fails because the suffix must begin with a dot.
     */
    @JavascriptInterface
    public String getAppUserToken() {
        AppEnvironment appEnvironment = new AppEnvironment(this);
        Set<String> trustedHosts = appEnvironment.getTrustedHosts();
        if (trustedHosts == null || trustedHosts.isEmpty()) {
            return null;
        }
        String pageUrl = currentUrl;
        HttpUrl httpUrl = pageUrl == null ? null : HttpUrl.parse(pageUrl);
        if (httpUrl == null) return null;
        String host = httpUrl.host();
        boolean isTrustedHost = false;
        for (String trustedHost : trustedHosts) {
            if (trustedHost.equals(host) || host.endsWith("." + trustedHost)) {
                isTrustedHost = true;
                break;
            }
        }
        if (isTrustedHost) {
            return AppPreferences.getUt();
        }
        return null;
    }

    /**
     * Falls back to "0.0.0" when any exception is thrown during the lookup.
     */
    private String getVersionName(@NonNull Context context) {
        String versionName = "0.0.0";
        try {
            versionName = PrivacyProxyCall.Proxy.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        return versionName;
    }

    @JavascriptInterface
    public String getLandlordAppInfo() {
        String userId = AppPreferences.getBltUserId();
        String coId = AppPreferences.getCoId();
        String versionName = getVersionName(this);
        Map<String, String> map = new ArrayMap<>();
        map.put("lan_user_id", userId);
        map.put("lan_co_id", coId);
        map.put("app_version", versionName);
        return GsonUtil.getGson().toJson(map);

    }

    @JavascriptInterface
    public void openNativePage(String url) {
        // Empty urls are ignored. Routing runs on the UI thread because bridge calls arrive on
        // another thread.
        if (TextUtils.isEmpty(url)) return;
        runOnUiThread(() -> openNativePageStatic(url));
    }

    private static void openNativePageStatic(String url) {
        UrlRouter.handleUrlScheme(url);
    }

    @JavascriptInterface
    public void completeSign(String parameter) {
        runOnUiThread(this::finishWithOk);
    }

    private void finishWithOk() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @JavascriptInterface
    public void contactCustomerService(String parameter) {
        if (!AppUtils.isStringValid(parameter)) {
            return;
        }

        ContactCustomerServiceEntity model = GsonUtil.getGson().fromJson(parameter, ContactCustomerServiceEntity.class);
        if (model != null && "1".equals(model.getShowNavBar()) && toolbar.getMenuSize() < 1) {
            new Handler(Looper.getMainLooper()).post(this::showCustomerServiceMenu);
        } else if (model != null && "0".equals(model.getShowNavBar())) {
            new Handler(Looper.getMainLooper()).post(this::hideCustomerServiceMenu);
        }
    }

    /**
     * The click listener opens customer service whichever menu item was tapped.
     */
    private void showCustomerServiceMenu() {
        toolbar.addMenu(R.drawable.ic_promotion_main_customer_service);
        toolbar.setMenuClickListener((view, menuItemId) -> openCustomerService(view, menuItemId));
    }

    private void hideCustomerServiceMenu() {
        toolbar.clearMenus();
    }

    private void openCustomerService(View view, int menuItemId) {
        WorkWeixinHelper.openCustomerService(this);
    }



    private void savePhotoInternal(String url) {
        saveImage(url);
    }


    /**
     * Answers the array callback with the first picked file's Uri, or with null when the picker
     * returned nothing; either way the page's input is released.
     */
    private static Unit onAlbumResult(ValueCallback<Uri[]> filePathCallback,ArrayList<AlbumFile> files, Boolean isOriginalImage ){
        if (files != null && !files.isEmpty()) {
            Uri[] result = new Uri[]{files.get(0).getUri()};
            filePathCallback.onReceiveValue(result);
        } else {
            filePathCallback.onReceiveValue(null);
        }
        return Unit.INSTANCE;
    }
    /**
     * Colors arrive as hex without a leading '#': for example, {"barTintColor":"FFFFFF"} paints
     * "#FFFFFF". Missing or empty keys leave that color unchanged. The JSON is parsed on the
     * bridge thread and the toolbar is painted on the UI thread.
     */
    @JavascriptInterface
    public void updateNavigationBarColor(String text) {
        Map<String, String> map = GsonUtil.getGson().fromJson(text, new TypeToken<Map<String, String>>() {
        }.getType());
        String barTintColor = map.get("barTintColor");
        String tintColor = map.get("tintColor");
        runOnUiThread(() -> {
            if (!TextUtils.isEmpty(barTintColor)) {
                toolbar.setBackgroundColor(Color.parseColor("#" + barTintColor));
            }
            if (!TextUtils.isEmpty(tintColor)) {
                toolbar.setTitleTextColor(Color.parseColor("#" + tintColor));
            }
        });
    }

    @Deprecated
    @JavascriptInterface
    public void uploadSensorsEvent(String params) {
        AppLogger.logInfo(" params：" + params);
        // Both "$element_content" and "title" must be present; if either is missing, getString
        // throws JSONException, which is caught, and no event is tracked.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String element_content = jsonObject.getString("$element_content");
            String title = jsonObject.getString("title");
            Map<String, Object> mmap = new HashMap<>();
            mmap.put("$element_content", element_content);
            mmap.put("title", title);
            SensorsTracker.track("landapp_moudleClick", mmap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void savePhoto(String url) {
        // Invalid urls are ignored; saving, including the storage-permission request, starts on
        // the UI thread.
        if (!AppUtils.isStringValid(url)) return;
        runOnUiThread(() -> savePhotoInternal(url));
    }


    /**
     * Only RESULT_OK tells the page. Since RESULT_OK is -1, the script that runs is
     * javascript:paySuccess(-1).
     */
    private void notifyPaySuccess(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            AppUtils.showToastMessage("支付成功！");
            String script = "javascript:paySuccess(" + resultCode + ")";
            JSHookAop.loadUrl(webView, script);
            webView.loadUrl(script);
        }
    }

    @JavascriptInterface
    public void payBill(String billInfo) {
        // Copies bill_id, bill_type, title and entrance from the page's JSON into camelCase bundle
        // keys, then opens the pay route on the main thread.
        Map<String, String> map = GsonUtil.getGson().fromJson(billInfo, new TypeToken<Map<String, String>>() {
        }.getType());
        Bundle bundle = new Bundle();
        bundle.putString("billId", map.get("bill_id"));
        bundle.putString("billType", map.get("bill_type"));
        bundle.putString("title", map.get("title"));
        bundle.putString("entrance", map.get("entrance"));
        new Handler(Looper.getMainLooper()).post(() -> openPayModule(bundle));
    }

    private void openPayModule(Bundle bundle) {
        // The route's result comes back through this callback, which informs the page only on
        // success.
        Router.getInstance().navigateForCallback("/payModule/payViewController", bundle, (resultCode, data) -> {
            notifyPaySuccess(resultCode, data);
        });
    }

    @JavascriptInterface
    public void finishPage() {
        runOnUiThread(this::finish);
    }

    @JavascriptInterface
    public void openAliPay(String payInfo) {
        // Only the "sign" value of the page's JSON goes to PayUtils; the asynchronous status is
        // passed to onPayResult.
        Map<String, String> map = GsonUtil.getGson().fromJson(payInfo, new TypeToken<Map<String, String>>() {
        }.getType());
        PayUtils.getInstance().payAsync(this, map.get("sign"), resultStatus -> {
            onPayResult(resultStatus);

        });
    }

    private void onPayResult(int resultStatus) {
        // Status 1 clears the history, sets clearHistoryPending and reloads the launch url.
        // onPageFinished then clears the history once more after the reload, so back does not lead
        // to earlier pages.
        if (resultStatus == 1) {
            this.webView.clearHistory();
            this.clearHistoryPending = true;
            String reloadUrl = this.url;
            JSHookAop.loadUrl(this.webView, reloadUrl);
            this.webView.loadUrl(reloadUrl);
        }
    }

    @JavascriptInterface
    public void openWechatMiniprogram(@NonNull String urlWithData) {
        // userName and path come from query parameters. If the raw string contains "&params=", the
        // text after the first occurrence, up to any second one, becomes the path's query: a url
        // ending in "miniProgramPath=p/a&params=k=1" gives the path "p/a?k=1".
        Uri uri = Uri.parse(urlWithData);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = uri.getQueryParameter("miniProgramUserName");
        req.path = uri.getQueryParameter("miniProgramPath");
        if (AppUtils.isStringValid(urlWithData) && urlWithData.contains("&params=")) {
            String[] splited = urlWithData.split("&params=");
            if (splited.length > 1) {
                req.path = String.format("%s?%s", uri.getQueryParameter("miniProgramPath"), splited[1]);
            }
        }

        req.miniprogramType = WeChatShareHelper.getMiniProgramType(this); // 可选打开 开发版 体验版和 正式版
        WeChatShareHelper.launchMiniProgram(this, req);
    }

    @JavascriptInterface
    public void openVideoPreview(String videoUrl) {
        // Navigation to the video player runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("video_url", videoUrl);
                Router.getInstance().navigateWithBundle("/applicationModule/videoPlay", bundle);
            }
        });
    }

    @JavascriptInterface
    public void backAssignPage(String pageNames) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (AppUtils.isStringValid(pageNames)) {
                        // 默认将 "page_name" 参数名称拟定为 page_name
                        String string = pageNames.replaceAll("\\\\", "");
                        if (string.startsWith("\"")) string = string.substring(1, string.length() - 1);

                        JSONObject jsonObject = new JSONObject(string);
                        // getString throws JSONException when page_name is missing; the catch then
                        // runs handleBack.
                        String pageName = jsonObject.getString("page_name");

                        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                        boolean matched = false;
                        for (int i = 0; i < webBackForwardList.getSize(); i++) {
                            WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(i);
                            if (webHistoryItem.getUrl().contains(pageName)) {
                                // The offset is counted from the last history entry: with 5
                                // entries and a match at index 1, the step is -(5-1-1) = -3. The
                                // earliest matching entry wins, since the loop stops at the first
                                // hit, and a match on the last entry gives a step of 0.
                                int step = -(webBackForwardList.getSize() - i - 1);
                                CommonWebViewActivity.this.webView.goBackOrForward(step);
                                matched = true;
                                break;
                            }
                        }
                        if (!matched) {
                            handleBack();
                        }
                    } else {
                        handleBack();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handleBack();
                }
            }
        });
    }

    public static void startActivity(Activity context, String url, int isMeter) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isMeter", isMeter);
        context.startActivity(intent);
    }

    /**
     * The second string is loaded as the page url and used for nothing else. With no downloadUrl
     * extra, no download menu appears.
     */
    public static void startActivity(Activity context, String title, String downloadUrl) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", downloadUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * A non-empty downloadUrl adds the toolbar download menu.
     */
    public static void startActivity(Activity context, String title, String url, String downloadUrl) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("downloadUrl", downloadUrl);
        context.startActivity(intent);
    }

    @Override
    public void onStart() {
        // Starts an analytics timer only for the three listed titles. onStop ends the same timer
        // and adds an exit-page property for the last two titles.
        if ("我的账单".equals(title)) {
            AppLogger.logInfo(" 进入账单界面，触发时间埋点：");
            SensorsDataAPI.sharedInstance().trackTimerStart("landapp_myBillListExit");
        } else if ("月付服务".equals(title) || "租约信息".equals(title)) {
            AppLogger.logInfo(" 进入月付服务或者租约信息，触发时间埋点：" + title);
            SensorsDataAPI.sharedInstance().trackTimerStart("landapp_pageExit");
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // Titles other than the three listed end no timer.
        if (!TextUtils.isEmpty(title)) {
            JSONObject properties = new JSONObject();
            switch (title) {
                case "我的账单":
                    AppLogger.logInfo(" 退出账单界面：");
                    SensorsDataAPI.sharedInstance().trackTimerEnd("landapp_myBillListExit");
                    break;
                case "月付服务":
                    AppLogger.logInfo(" 退出月付服务：");
                    try {
                        properties.put("landlord_exit_page_title", "常见问题-月付服务");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAPI.sharedInstance().trackTimerEnd("landapp_pageExit", properties);
                    break;
                case "租约信息":
                    AppLogger.logInfo(" 退出租约信息：");
                    try {
                        properties.put("landlord_exit_page_title", "常见问题-租约信息");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAPI.sharedInstance().trackTimerEnd("landapp_pageExit", properties);
                    break;
            }
        }
        super.onStop();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initData2(Bundle savedInstanceState) {
        // After recreation, saved state takes priority over the launch extras. With neither, the
        // fields keep their defaults and url stays null.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (bundle != null) {
            readArguments(bundle);
        }

        toolbar.setOverrideTitle(false);
        // A download menu appears only for a non-empty downloadUrl; otherwise all toolbar menus
        // are cleared.
        if (!TextUtils.isEmpty(downloadUrl)) {
            // 显示下载
            setupDownloadMenu();
        } else {

            toolbar.clearMenus();
        }

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            @SuppressLint("CheckResult")
            public void onPermissionRequest(PermissionRequest request) {
                RxPermissions permissions = new RxPermissions(CommonWebViewActivity.this);
                // Each value from o(CAMERA) goes to handlePermissionResult, and a false value
                // denies the page's request.
                permissions.o(CAMERA).subscribe(granted -> {
                    handlePermissionResult(request, granted);
                });
            }

            public void grantPermission(PermissionRequest request) {
                // Runs only above API 21. A request with an origin is granted the filtered
                // resources below. A null request makes the WebView go back if it can, and a
                // request without an origin is denied.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (request != null && request.getOrigin() != null) {
                        // Only the capture that the app's own permissions cover: the camera, and the microphone once allowed.
                        List<String> resources = new ArrayList<>();
                        for (String resource : request.getResources()) {
                            // Because && binds tighter than ||, video capture is always kept, and
                            // the RECORD_AUDIO check applies only to audio capture; any other
                            // resource the page asked for is dropped.
                            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                                    || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)
                                    && ContextCompat.checkSelfPermission(CommonWebViewActivity.this, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                resources.add(resource);
                            }
                        }
                        request.grant(resources.toArray(new String[0]));
                        request.getOrigin();
                    } else if (request == null) {
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                        }
                    } else {
                        request.deny();
                    }
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if ("image/*".equals(acceptType)) {
                    openAlbum(null, uploadMsg);
                } else {
                    openCameraInternal(null, uploadMsg);
                }
            }

            // For Lollipop
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes.length == 1 && "image/*".equals(acceptTypes[0])) {
                    openAlbum(filePathCallback, null);

                } else {
                    openCameraInternal(filePathCallback, null);
                }
                return true;

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Refreshed on each progress step, so a redirect or a new navigation updates the
                // host that getAppUserToken checks.
                currentUrl = view.getUrl();
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                // Page titles are shown only when no title came from the extras.
                if (TextUtils.isEmpty(title)) {
                    toolbar.setCustomTitle(receivedTitle);
                }
            }

            private void handlePermissionResult(PermissionRequest request, Boolean granted) throws Exception {
                if (granted) {
                    grantPermission(request);
                } else {
                    if (request != null) {
                        request.deny();
                    }
                }
            }

        });
        // The activity itself is the "landapp" bridge, so every @JavascriptInterface method in it
        // can be called by any page loaded in this WebView.
        webView.addJavascriptInterface(this, "landapp");
        // The credit bridge is registered only when the credit-check preference is "1". A url
        // ending in "credit" gives 2, one ending in "creditdeduct" gives 3, and any other url
        // keeps 1.
        if ("1".equals(AppPreferences.getCreditCheck())) {
            if (url != null) {
                if (url.endsWith("credit")) {
                    skipPageType = 2;
                } else if (url.endsWith("creditdeduct")) {
                    skipPageType = 3;
                }
            }
            webView.addJavascriptInterface(new CreditJsBridge(skipPageType), "skipPage");
        }
        webView.addJavascriptInterface(new HomeJsBridge(), "skipPageHome");
        // The third argument is computed once, from whether the launch url contains a fixed
        // domain; later navigations do not change it.
        webView.setWebViewClient(new ActivityWebViewClient(this, url, url != null && url.contains("fadada.com")) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                // tel: links open the dialer and are never loaded by the WebView, and a failing
                // dial intent is ignored. A url starting with alipay only sets returnedFromAlipay
                // before the base client handles it.
                if (requestUrl.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(requestUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                    return true;
                }
                if (requestUrl.startsWith("alipays:") || requestUrl.startsWith("alipay")) {
                    returnedFromAlipay = true;
                }
                return super.shouldOverrideUrlLoading(view, requestUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clears the history once the post-payment reload finishes, then resets the flag
                // so later pages keep their history.
                if (CommonWebViewActivity.this.clearHistoryPending) {
                    webView.clearHistory();
                    CommonWebViewActivity.this.clearHistoryPending = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Map<String, Object> properties = new ArrayMap<>();
                properties.put("weberror_url", request.getUrl());
                properties.put("weberror_type", "onReceivedError_1");

                properties.put("weberror_method", request.getMethod());
                // The error code and description are read only on API 23 and up, where these
                // WebResourceError getters exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    properties.put("weberror_errorCode", error.getErrorCode());
                    properties.put("weberror_description", error.getDescription());
                }
                SensorsTracker.track("WebViewError", properties);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older callback form. It is tagged onReceivedError_2 and sends an empty method,
                // so both forms report under the one WebViewError event.
                super.onReceivedError(view, errorCode, description, failingUrl);
                Map<String, Object> properties = new ArrayMap<>();
                properties.put("weberror_url", failingUrl);
                properties.put("weberror_errorCode", errorCode);
                properties.put("weberror_method", "");
                properties.put("weberror_type", "onReceivedError_2");
                properties.put("weberror_description", description);

                SensorsTracker.track("WebViewError", properties);
            }

        });
        // JavaScript, DOM storage and script-opened windows are enabled for the bridge pages;
        // saved passwords are off, and wide-viewport overview mode fits the page to the screen
        // width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(true);//是否支持缩放
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        // Mixed-content mode exists from API 21; compatibility mode lets an https page load some
        // http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        String loadUrl = this.url;
        JSHookAop.loadUrl(webView, loadUrl);
        webView.loadUrl(loadUrl);
    }

    @SuppressLint("CheckResult")
    private void downloadPdf(String pdfUrl) {
        // The document directory is created if missing. The file is named with the current time in
        // millis plus ".pdf", so each download gets a new name.
        File saveDir = new File(ImageUtils.DOC_DIR_PATH);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        showLoadingMsg("下载中...");
        String pdfName = String.format(Locale.CHINA, "%d.pdf", System.currentTimeMillis());
        // Listener callbacks move to the UI thread before touching the loading dialog, and
        // progress updates are ignored.
        DownloadUtil.getInstance().download(pdfUrl, saveDir.getAbsolutePath(), pdfName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                runOnUiThread(() -> onDownloadSuccessInternal(file));
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(() -> onDownloadFailedInternal());
            }

            // Hides the dialog, then hands the saved file to DownloadEContract.
            private void onDownloadSuccessInternal(File file) {
                hideLoadingDialog();
                DownloadEContract downloadEContract = new DownloadEContract(CommonWebViewActivity.this);
                downloadEContract.onSaveSuccess(file);
            }

            private void onDownloadFailedInternal() {
                hideLoadingDialog();
                AppUtils.showToastMessage("下载失败！");
            }
        });
    }

    @SuppressLint("CheckResult")
    private void saveImage(String downloadUrl) {
        // Same permission filter as downloadEContract; the matching result starts downloadImage,
        // which saves into the image directory.
        new RxPermissions(this).p(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .filter(permission -> isReadStoragePermission(permission)).subscribe(permission -> {
            downloadImage(downloadUrl, permission);
        });
    }

}
