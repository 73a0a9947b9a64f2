/*
 * Decides the app's first screen at launch. onCreate asks for privacy consent unless it was given
 * before, then either shows a cached splash ad with a countdown or goes straight to the login
 * check. The countdown's end, the skip label and a click on the ad all lead to that same check. A
 * user with no stored id is sent to login; otherwise the launch intent's path is mapped to router
 * paths and bundles and handed to a SchemeParseListener. The listener opens the main screen or the
 * daily open ad before the target pages, then finishes the activity. Unmatched paths may first
 * switch the current company, read from a cached JSON file on an IO thread.
 */
package com.bradevik.landlord.common.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.loading.RuntimeAnnotation;

import com.bumptech.glide.Glide;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.bradevik.application.agreement.list.AgreementListActivity;
import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltHttpObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.AdMainActivity;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.CacheUtils;
import com.bradevik.basic.utils.DateUtils;
import com.bradevik.basic.utils.FileIoUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.utils.callback.Action1;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.DeviceIdUtils;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.common.CompanyDataHolder;
import com.bradevik.componentservice.entity.ComListEntity;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.landlord.R;
import com.bradevik.landlord.dialog.PrivatePolicyDialog;
import com.bradevik.landlord.entity.CheckoutEntity;
import com.bradevik.landlord.main.upgrade.UpgradeShowActivity;
import com.bradevik.landlord.main.view.MainActivity;
import com.bradevik.landlord.utils.AdvertisementCache;
import com.bradevik.landlord.utils.ContextHelper;
import com.yanzhenjie.album.Action;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import response.BltResponse;

/**
 * 这是第一个显示的页面；
 * <p>
 * 1.加载是否登录的信息
 */
@RuntimeAnnotation
public class SplashActivity extends RxAppCompatActivity implements View.OnClickListener {

    /**
     * Set only when the ad layout is shown; until then it stays null, so onClick can never match
     * it.
     */
    private TextView skipView;
    private ImageView adView;
    /**
     * Shared by startCountdown, the ad click and onDestroy, each of which cancels it so a stale
     * timer cannot fire the callback.
     */
    private CountDownTimer countDownTimer;

    /**
     * Any running timer is cancelled before a new one replaces it. The callback runs once, when
     * the full duration has passed.
     */
    private void startCountdown(@NonNull Action1<Void> callback) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        String adtime = AdvertisementCache.getAdTime(this);
        // Used as the total duration, not the tick step, with ticks every second. An empty ad time
        // gives 5 s; otherwise the cached value is read as whole seconds, so "3" gives 3000 ms,
        // and a non-numeric value makes parseInt throw.
        int countdownInterval = 5 * 1000;
        if (!TextUtils.isEmpty(adtime)) {
            countdownInterval = Integer.parseInt(adtime) * 1000;
        }
        //开启广告时间倒数
        countDownTimer = new CountDownTimer(countdownInterval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Long division already truncates before the ceil, so 4300 ms gives 4 and the
                // label shows 5; the last tick, under 1000 ms, shows 1.
                int second = (int) Math.ceil(millisUntilFinished / 1000);
                skipView.setText(String.format(Locale.CHINA, "跳过\n%d", second + 1));
            }

            @Override
            public void onFinish() {
                callback.onCallBack(null);
            }
        }.start();
    }


    /**
     * Calls back true only when the "coId" query value names a company other than the current one
     * and that company is found in the cache. An empty id, the same id, a missing cache file or no
     * match all call back false.
     */
    private void loadCompany(Bundle bundle, Action<Boolean> action) {
        String coId = bundle.getString("coId");
        if (!TextUtils.isEmpty(coId)) {
            if (!TextUtils.equals(coId, AppPreferences.getCoId())) {
                // The file read runs on an IO thread and the result is applied on the main thread,
                // because applyCompany writes preferences and notifies listeners.
                Single.create(this::readCompanyCache)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(companyData -> {
                            applyCompany(coId, action, companyData);
                        }, throwable ->
                                onCompanyLoadError(action, throwable));
            } else {
                action.onAction(false);
            }
        } else {
            action.onAction(false);
        }
    }

    private void navigateToLogin() {
        Router.getInstance().navigateTo("/common/login");
    }

    /**
     * 检查是否登录。如果没登录，直接去登录界面。
     * 如果登录，那么就去分析跳转链接，然后    去跳转；
     * 一般就是去登录界面，或者去 主界面
     */
    private void checkLoginAndRoute() {
        // A stored user id is the only test of being logged in.
        boolean isLogin = AppPreferences.hasUserId();
        AppLogger.logInfo(String.format("isLogin:%s, getLanPlateName:%s", isLogin, AppPreferences.getLanPlateName()));
        if (isLogin) {
            if (!TextUtils.isEmpty(AppPreferences.getLanCoType())) {
                // Sensor data is fetched only when a company type is already stored.
                trackPageStart();
            }
            parseSchemeAndRoute();
        } else {
            //未登录，直接去登录界面
            navigateToLogin();
            // The splash is closed so the login screen does not sit above it in the back stack.
            finish();
        }
    }

    private void parseSchemeAndRoute() {
        // A new version shows the guide first, as GuidePageActivity's own route does.
        String versionCode = AppUtils.getVersionCode(this);
        // The stored version is updated right away, so the guide opens once per new version.
        // Routing still goes on below, so the guide and the routed screens are both started.
        if (!versionCode.equals(AppPreferences.getString("version_code"))) {
            AppPreferences.putString("version_code", versionCode);
            startActivity(new Intent(this, GuidePageActivity.class));
        }
        parseScheme(new SchemeParseListener() {
            @Override
            public void onParseSuccess(String[] paths, Bundle[] bundles) {
                // The main or ad screen is started only when no MainActivity is alive, so a deep
                // link into a running app just pushes its pages.
                if (ActivityUtils.getActivity(MainActivity.class) == null) {
                    boolean isShowOpenAd = CacheUtils.isShowOpenAd();
                    Long beforeTime = (Long) CacheUtils.getCacheValue("beforeTime", System.currentTimeMillis());
                    // The open ad shows only when enabled and the stored time is not today. The
                    // timestamp is written before the ad starts, which limits the ad to once per
                    // calendar day.
                    if (isShowOpenAd && !DateUtils.isSameDay(beforeTime)) {
                        CacheUtils.putCacheValue("beforeTime", System.currentTimeMillis());
                        Intent intent = new Intent(SplashActivity.this, AdMainActivity.class);
                        intent.putExtra("isMain", true);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                }
                // Paths and bundles are paired by index, and parseScheme always builds them at
                // equal length. They are pushed in order, so the last one ends up on top.
                for (int i = 0; i < paths.length; i++) {
                    Router.getInstance().navigateWithBundle(paths[i], bundles[i]);
                }
                finish();
            }

            @Override
            public void onParseSuccess(Uri uri, Bundle[] bundles) {
                if (ActivityUtils.getActivity(MainActivity.class) == null) {
                    boolean isShowOpenAd = CacheUtils.isShowOpenAd();
                    Long beforeTime = (Long) CacheUtils.getCacheValue("beforeTime", System.currentTimeMillis());
                    if (isShowOpenAd && !DateUtils.isSameDay(beforeTime)) {
                        CacheUtils.putCacheValue("beforeTime", System.currentTimeMillis());
                        Intent intent = new Intent(SplashActivity.this, AdMainActivity.class);
                        intent.putExtra("isMain", true);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                }
                // The whole URI is passed on, so the router sees every query parameter, not only
                // the copied bundle.
                UrlRouter.handleUrlScheme(uri.toString());
                finish();
            }

            @Override
            public void onParseFailed() {
                // Unlike the success cases, this starts the main or ad screen even if a
                // MainActivity already exists.
                boolean isShowOpenAd = CacheUtils.isShowOpenAd();
                Long beforeTime = (Long) CacheUtils.getCacheValue("beforeTime", System.currentTimeMillis());
                if (isShowOpenAd && !DateUtils.isSameDay(beforeTime)) {
                    CacheUtils.putCacheValue("beforeTime", System.currentTimeMillis());
                    Intent intent = new Intent(SplashActivity.this, AdMainActivity.class);
                    intent.putExtra("isMain", true);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * Maps the launch URI's path to router targets and always ends in exactly one listener call.
     * For /checkoutRule that call comes later from the network observer, and for the default case
     * it comes after loadCompany calls back. No data or an empty path gives onParseFailed.
     */
    private void parseScheme(@NonNull SchemeParseListener listener) {
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            String path = data.getPath();
            if (!TextUtils.isEmpty(path)) {
                String targetUrl;
                switch (path) {
                    case "/waiteSignList": //待签约合同列表
                        // Every known path except the last two logs a tracking event with its own
                        // code before building the bundle.
                        SensorsTracker.trackEvent("2009", 1, "无");
                        //合同列表
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("showBack", true);
                        bundle.putInt("filterType", 4);//待签约
                        bundle.putInt("LListEntrance", 5);
                        // Opens the contract list with filter type 4 as set above.
                        listener.onParseSuccess(new String[]{"/contractModule/contractList"},
                                new Bundle[]{bundle});
                        break;
                    case "/contractDetail":
                        SensorsTracker.trackEvent("2012", 1, "无");
                        String detailContractId = data.getQueryParameter("contractId");
                        Bundle contractDetailBundle = new Bundle();
                        contractDetailBundle.putString("contractId", detailContractId);
                        contractDetailBundle.putInt("entrance", 18);
                        listener.onParseSuccess(new String[]{"/contractModule/contractDetail"}, new Bundle[]{contractDetailBundle});
                        break;
                    case "/waiteSign":   //单个待签约合同界面
                        SensorsTracker.trackEvent("2007", 1, "无");
                        String singleContractId = data.getQueryParameter("contractId");
                        Bundle listBundle = new Bundle();
                        listBundle.putBoolean("showBack", true);
                        listBundle.putInt("filterType", 4);//待签约
                        listBundle.putInt("LListEntrance", 5);
                        Bundle detailBundle = new Bundle();
                        detailBundle.putString("contractId", singleContractId);
                        detailBundle.putInt("entrance", 6);
                        // Pushes the list first and the detail second, so the detail shows on top
                        // and back returns to the pending list.
                        listener.onParseSuccess(new String[]{"/contractModule/contractList", "/contractModule/contractDetail"}, new Bundle[]{listBundle, detailBundle});
                        break;
                    case "/refund"://退款列表
                        SensorsTracker.trackEvent("2008", 1, "无");
                        Bundle refundBundle = new Bundle();
                        refundBundle.putInt("entrance", 3);
                        listener.onParseSuccess(new String[]{"/billModule/prePayBillList"}, new Bundle[]{refundBundle});
                        break;
                    case "/sublet":
                        SensorsTracker.trackEvent("2010", 1, "无");
                        String subletId = data.getQueryParameter("order_id");
                        String type = data.getQueryParameter("type");
                        // Only the exact string "1" picks the confirm page; any other value, or a
                        // missing type, goes to the checkout confirm page. Each branch also gets
                        // its own entrance key.
                        if ("1".equals(type)) {
                            targetUrl = "/contractModule/subletConfirm";
                        } else {
                            targetUrl = "/contractModule/subletCheckoutConfirm";
                        }
                        Bundle subletBundle = new Bundle();
                        if ("1".equals(type)) {
                            subletBundle.putInt("SACEntrance", 1);
                        } else {
                            subletBundle.putInt("CLCEntrance", 2);
                        }
                        subletBundle.putString("subletId", subletId);
                        listener.onParseSuccess(new String[]{targetUrl},
                                new Bundle[]{subletBundle});
                        break;
                    case "/checkoutDetail":
                        SensorsTracker.trackEvent("2011", 1, "无");
                        String contract_id = data.getQueryParameter("contractId");
                        Bundle checkoutBundle = new Bundle();
                        checkoutBundle.putString("contractId", contract_id);
                        listener.onParseSuccess(new String[]{"/contractModule/checkoutDeal"}, new Bundle[]{checkoutBundle});
                        break;
                    case "/checkoutRule":
                        SensorsTracker.trackEvent("2015", 1, "无");
                        // This path reads the id from "contract_id", while the other contract
                        // paths read "contractId".
                        String checkoutId = data.getQueryParameter("contract_id");
                        // The rule URL comes from the server, so routing waits for this request.
                        // Each of the three outcomes below calls the listener once.
                        requestCheckoutDetail(checkoutId, new BaseResultObserver<CheckoutEntity>() {

                            @Override
                            public void onResultOk(CheckoutEntity checkoutEntity) {
                                // A successful response with no entity is treated as a failure and
                                // falls back to the main screen.
                                if (checkoutEntity != null) {
                                    Bundle ruleBundle = new Bundle();
                                    ruleBundle.putString("url", checkoutEntity.getRuleUrl());
                                    ruleBundle.putString("title", "退房规则");
                                    listener.onParseSuccess(new String[]{"/common/web"}, new Bundle[]{ruleBundle});

                                } else {
                                    listener.onParseFailed();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                listener.onParseFailed();
                            }

                            @Override
                            public void onResultNotOk(BltResponse<CheckoutEntity> response) {
                                // The server's message is shown to the user before falling back.
                                AppUtils.showToastMessage(response.getMessage());
                                listener.onParseFailed();
                            }
                        });
                        break;
                    case "/reContractListNotApply":
                        SensorsTracker.trackEvent("2016", 1, "无");
                        Bundle renewListBundle = new Bundle();
                        renewListBundle.putInt("RLL_entrance", 3);
                        listener.onParseSuccess(new String[]{"/contractModule/renewList"}, new Bundle[]{renewListBundle});
                        break;
                    case "/renew":
                        SensorsTracker.trackEvent("2013", 1, "无");
                        String contractId = data.getQueryParameter("contractId");
                        Bundle renewBundle = new Bundle();
                        renewBundle.putString("contractId", contractId);
                        renewBundle.putInt("entrance", 22);
                        listener.onParseSuccess(new String[]{"/contractModule/renewContractDetail"}, new Bundle[]{renewBundle});
                        break;
                    case "/ElectronicProtocolSign":
                        SensorsTracker.trackEvent("2014", 1, "无");
                        String protocol_id = data.getQueryParameter("push_id");
                        String url = data.getQueryParameter("url");
                        Bundle protocolBundle = new Bundle();
                        protocolBundle.putString("typeFrom", "Type_multiple_protocol");
                        protocolBundle.putString("protocol_id", protocol_id);
                        protocolBundle.putString("mDocumentUrl", url);
                        listener.onParseSuccess(new String[]{"/deviceModule/meterSignAgreement"}, new Bundle[]{protocolBundle});
                        break;
                    case "/CharterMonthlyPayment":
                        String co_id = data.getQueryParameter("co_id");
                        // The monthly payment page opens only for the company that is currently
                        // selected; a different or missing co_id shows a mismatch toast and falls
                        // back.
                        if (TextUtils.equals(co_id, AppPreferences.getCoId())) {
                            Bundle monthlyPaymentBundle = new Bundle();
                            monthlyPaymentBundle.putInt("entrance", 5);
                            listener.onParseSuccess(new String[]{"/financeModule/monthlyPaymentMain"}, new Bundle[]{monthlyPaymentBundle});
                        } else {
                            AppUtils.showToastMessage("机构不匹配");
                            listener.onParseFailed();
                        }
                        break;
                    case "/PlatformServiceUpgrade":
                        Bundle bundlePsu = new Bundle();
                        bundlePsu.putInt("AgreeList_Entrance", 3);  //跳转到协议列表界面
                        listener.onParseSuccess(new String[]{"/applicationModule/protocolList"}, new Bundle[]{bundlePsu});
                        break;
                    default:
                        // For unmatched paths, the query parameters become the bundle, and an
                        // optional company switch runs before the raw URI is routed. The switch
                        // result is ignored; routing goes ahead either way.
                        Bundle queryBundle = new Bundle();
                        copyQueryParams(data, queryBundle);
                        loadCompany(queryBundle, companySwitched -> listener.onParseSuccess(data, new Bundle[]{queryBundle}));
                }
            } else {
                listener.onParseFailed();
            }
        } else {
            listener.onParseFailed();
        }
    }

    private void trackPageStart() {
        SensorsTracker.fetchSensorData(this);
    }

    private void onCountdownEnd(Void ignored) {
        checkLoginAndRoute();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Skip routes at once without cancelling the timer; onDestroy cancels it once routing
        // finishes the activity.
        if (v == skipView) {
            checkLoginAndRoute();
        } else {
            if (v == adView) {
                String webUrl = AdvertisementCache.getWebUrl(this);
                String title = AdvertisementCache.getTitle(this);
                Map<String, Object> properties = new HashMap<>();
                properties.put("click_page_title", "闪屏页");
                properties.put("click_element_content", "闪屏页广告");
                properties.put("banner_title", title);
                properties.put("banner_url", webUrl);
                // Start and end times are cached in milliseconds and tracked in seconds.
                properties.put("start_time", AdvertisementCache.getStartTime(this) / 1000);
                properties.put("end_time", AdvertisementCache.getEndTime(this) / 1000);
                SensorsTracker.track("moduleClick", properties);
                //可以点击的广告区域，跳转地址为空时不处理
                if (!TextUtils.isEmpty(webUrl)) {
                    //启动首页
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Routing starts first, so the ad target opened below is launched after the
                    // main or login screens and lands on top of them.
                    checkLoginAndRoute();
                    // The ad target opens only for a logged-in user. A URL scheme takes
                    // precedence, then jump type 113 opens the upgrade page, and anything else
                    // opens the web URL in a web view.
                    if (AppPreferences.hasUserId()) {
                        String urlScheme = AdvertisementCache.getUrlScheme(this);
                        int jumpType = AdvertisementCache.getJumpType(this);
                        if (!TextUtils.isEmpty(urlScheme)) {
                            UrlRouter.handleUrlScheme(urlScheme);
                        } else if (jumpType == 113) {
                            UpgradeShowActivity.start(this, webUrl, 2);
                        } else {
                            CommonWebViewActivity.startActivity(this, title, webUrl);
                        }
                    }
                }
            }
        }
        // Runs for every click, including clicks on views that neither branch handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the library is in place before any view is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.blue_6a9df1));
        // No content view is set here; showSplash sets one only when an ad is shown.
        checkPrivacyPolicy();
    }

    private void copyQueryParams(Uri data, Bundle bundle) {
        Set<String> names = data.getQueryParameterNames();
        // Each name is stored once as a string; Uri.getQueryParameter returns the first value, so
        // repeated names keep only their first value.
        if (names != null && names.size() > 0) {
            for (String name : names) {
                bundle.putString(name, data.getQueryParameter(name));
            }
        }
    }

    /**
     * Uses the same test as parseScheme's path check, so any deep link with a path skips the
     * splash ad.
     */
    private boolean hasSchemePath() {
        Uri data = getIntent().getData();
        if (data == null) {
            return false;
        }
        return !TextUtils.isEmpty(data.getPath());
    }

    private boolean shouldShowAd() {
        // An ad that needs login is shown only when a user id is stored; otherwise the cached
        // showing flag decides.
        boolean isAdShowing = !hasSchemePath() && AdvertisementCache.isAdShowing(this);
        if (isAdShowing && AdvertisementCache.isNeedLogin(this)) {
            return AppPreferences.hasUserId();
        }
        return isAdShowing;
    }

    private void checkPrivacyPolicy() {
        // The flag is written only on agreement, so the dialog appears on every launch until the
        // user agrees.
        boolean isAgree = AppPreferences.getBoolean("is_show_private_policy_v1");
        if (!isAgree) {
            PrivatePolicyDialog dialog = new PrivatePolicyDialog();
            dialog.show(getSupportFragmentManager(), "PrivatePolicyDialog");
            dialog.setCallback(res -> {
                if ("agree".equals(res)) {
                    dialog.dismiss();
                    // Enabled before the device id is read and the splash continues, so anything
                    // that checks it sees consent granted.
                    ContextHelper.INSTANCE.setEnabled(true);
                    AppPreferences.putBoolean("is_show_private_policy_v1", true);
                    readDeviceId();
                    showSplash();
                    BaseApplication.getInstance().onPrivacyChanged(false);
                } else {
                    // Declining closes the splash; any other result leaves the dialog open and the
                    // callback does nothing.
                    if ("not_agree".equals(res)) {
                        dialog.dismiss();
                        finish();
                    }
                }
                // The callback is a Kotlin function type, so it must return Unit.
                return Unit.INSTANCE;
            });
        } else {
            readDeviceId();
            showSplash();
        }
    }

    /**
     * Named apart from Context.getDeviceId (API 34), which returns the virtual device id.
     */
    private String readDeviceId() {
        // Both callers discard the returned id.
        return DeviceIdUtils.getDeviceId(this);
    }

    private void showSplash() {
        if (shouldShowAd()) {
            setContentView(R.layout.activity_splash);
            skipView = findViewById(R.id.bltTvToNext);
            adView = findViewById(R.id.ivAdvertisement);
            skipView.setOnClickListener(this);
            adView.setOnClickListener(this);

            String imageUrl = AdvertisementCache.getImageUrl(this);
            skipView.setVisibility(View.VISIBLE);
            Glide.with(this).load(imageUrl).into(adView);
            // The ad branch ends in the countdown, whose finish runs the same login check as the
            // else branch.
            startCountdown(this::onCountdownEnd);
        } else {
            checkLoginAndRoute();
        }
    }

    /**
     * Emits an error when the cache file is empty, which loadCompany turns into a false result. A
     * Gson parse failure thrown here also reaches that error path through Single.create.
     */
    private void readCompanyCache(SingleEmitter<CompanyData> emitter) throws Exception {
        File file = new File(getCacheDir(), "coIds.json");
        String cacheData = FileIoUtils.readFile(file);
        if (TextUtils.isEmpty(cacheData)) {
            emitter.onError(new RuntimeException());
        } else {
            CompanyData companyData = GsonUtil.getGson().fromJson(cacheData, CompanyData.class);
            emitter.onSuccess(companyData);
        }
    }

    /**
     * A company not found in the list leaves preferences and the holder untouched. On a match, the
     * id and name are persisted, the shared holder is updated and CompanyChangePipe listeners are
     * notified before the action gets true.
     */
    private void applyCompany(String coId, Action<Boolean> action, CompanyData companyData) throws Exception {
        ComListEntity comListEntity = findCompany(coId, companyData);
        if (comListEntity == null) {
            action.onAction(false);
        } else {
            AppPreferences.setCoId(coId);
            companyData.setCurrentCompany(comListEntity);
            companyData.setHouseNumberJian(comListEntity.getHouseNumJian());
            companyData.setHouseNumberTao(comListEntity.getHouseNumTao());
            AppPreferences.setLanCoName(comListEntity.getCoName());

            CompanyDataHolder.getInstance().setData(companyData);
            PipeManager.createProxy(CompanyChangePipe.class).onCompanyChange(companyData);
            action.onAction(true);
        }
    }

    /**
     * Linear search that returns the first entry whose id equals coId, or null when none match.
     */
    private ComListEntity findCompany(String coId, CompanyData companyData) {
        List<ComListEntity> companyList = companyData.getCompanyList();
        for (ComListEntity entity : companyList) {
            if (TextUtils.equals(coId, entity.getCoId())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Any load failure only prints the trace and reports that no switch happened, so routing still
     * goes on.
     */
    private static void onCompanyLoadError(Action<Boolean> action, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        action.onAction(false);
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps onFinish from running checkLoginAndRoute after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Super is not called, so the back key cannot close the splash while it decides the next
     * screen.
     */
    @Override
    public void onBackPressed() {
        /*禁用返回键*/
    }

    /**
     * POSTs the contract id under "contract_id"; the observer receives the parsed response or the
     * error.
     */
    private void requestCheckoutDetail(String contractId, BltHttpObserver<?> httpObserver) {
        new BltRequest.RequestStarter(this)
                .post("Contractcheckout/getContractCheckoutDetail")
                .param("contract_id", contractId)
                .build()
                .execute(httpObserver);
    }

    /**
     * Two success shapes: explicit router paths paired with bundles by index, or the raw URI for
     * the URL router with its query bundle.
     */
    public interface SchemeParseListener {
//        地址，信息
        void onParseSuccess(String[] paths, Bundle[] bundles);

        /**
         * Used only for unmatched paths; the bundle array holds the copied query parameters.
         */
        void onParseSuccess(Uri uri, Bundle[] bundles);

        /**
         * Called when there is no usable path, when a request or lookup fails, or when the company
         * does not match.
         */
        void onParseFailed();
    }

}
