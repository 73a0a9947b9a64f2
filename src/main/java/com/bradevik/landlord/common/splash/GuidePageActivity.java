/*
 * Shows four full-screen guide images in a swipeable pager with matching dot indicators. Tapping
 * the skip text on the last page decides where to go next. The exit path runs checkLoginState,
 * then checkVersionAndNavigate, then parseSchemeUri. parseSchemeUri reads the launching Intent's
 * data Uri and reports to a SplashActivity.SchemeParseListener either a failure or one or more
 * router paths, each with a bundle. The listener opens MainActivity when no instance is running,
 * navigates each route in order and finishes this activity, while unknown paths that match a
 * registered route may first switch the current company using a cached company list read off the
 * main thread.
 */
package com.bradevik.landlord.common.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.application.agreement.list.AgreementListActivity;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltHttpObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.FileIoUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.common.CompanyDataHolder;
import com.bradevik.componentservice.entity.ComListEntity;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.CheckoutEntity;
import com.bradevik.landlord.main.view.MainActivity;
import com.yanzhenjie.album.Action;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import response.BltResponse;

/**
 * 引导页
 */
public class GuidePageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private TextView passText;
    private LinearLayout dotLayout;
    /**
     * Holds the page views in display order and is handed to GuideAdapter as is, so its size sets
     * the page count; onPageScrolled expects the same number of indicator dots.
     */
    private List<View> pageViews = new ArrayList<>();

    /**
     * Builds the pages and one dot per page, and must run after initView because it uses viewPager
     * and dotLayout. The first dot starts in the highlight color because the pager opens on page
     * 0.
     */
    private void initData() {
        ImageView first = new ImageView(this);
        first.setScaleType(ImageView.ScaleType.FIT_XY);
        first.setImageResource(R.drawable.bg_lead1);
        pageViews.add(first);
        ImageView second = new ImageView(this);
        second.setScaleType(ImageView.ScaleType.FIT_XY);
        second.setImageResource(R.drawable.bg_lead2);
        pageViews.add(second);
        ImageView third = new ImageView(this);
        third.setScaleType(ImageView.ScaleType.FIT_XY);
        third.setImageResource(R.drawable.bg_lead3);
        pageViews.add(third);
        ImageView fourth = new ImageView(this);
        fourth.setScaleType(ImageView.ScaleType.FIT_XY);
        fourth.setImageResource(R.drawable.bg_lead4);
        pageViews.add(fourth);
        GuideAdapter adapter = new GuideAdapter(pageViews);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // All four dots share this one LayoutParams: a 7dp square with a 6dp right margin as the
        // gap to the next dot.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dp2px(this, 7.0F), AppUtils.dp2px(this, 7.0F));
        params.setMargins(0, 0, AppUtils.dp2px(this, 6.0F), 0);
        BltTextView one = new BltTextView(this);
        one.setRadius(AppUtils.dp2px(this, 7.0F));
        one.setSolidColor(getResources().getColor(R.color.color_4e8cee));
        one.setLayoutParams(params);
        dotLayout.addView(one);
        BltTextView two = new BltTextView(this);
        two.setRadius(AppUtils.dp2px(this, 7.0F));
        two.setSolidColor(getResources().getColor(R.color.color_e1e1e1));
        two.setLayoutParams(params);
        dotLayout.addView(two);
        BltTextView three = new BltTextView(this);
        three.setRadius(AppUtils.dp2px(this, 7.0F));
        three.setSolidColor(getResources().getColor(R.color.color_e1e1e1));
        three.setLayoutParams(params);
        dotLayout.addView(three);
        BltTextView four = new BltTextView(this);
        four.setRadius(AppUtils.dp2px(this, 7.0F));
        four.setSolidColor(getResources().getColor(R.color.color_e1e1e1));
        four.setLayoutParams(params);
        dotLayout.addView(four);

    }

    /**
     * Looks up the views that initData and onPageScrolled rely on and sends skip-text clicks to
     * onPassClick.
     */
    private void initView() {
        new BltStatusBarManager(this).setStatusBarColor(ContextCompat.getColor(this, R.color.color_4b4c4b));
        passText = findViewById(R.id.tv_pass);
        viewPager = findViewById(R.id.vp_splash);
        dotLayout = findViewById(R.id.ll_dot);
        passText.setOnClickListener(this::onPassClick);
    }

    //引导页
    public static class GuideAdapter extends PagerAdapter{

        /**
         * Shared with the activity, so the adapter works on the activity's own list; each page
         * view is created once and reused for its position instead of being built per call.
         */
        private List<View> pages;

        public GuideAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // An identity check is enough because instantiateItem returns the page View itself as
            // the key object.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view leaves the container but stays in the list, so instantiateItem can add the
            // same instance again when the user swipes back.
            container.removeView((View) object);
        }

        @Override
        public @NonNull Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A View can have only one parent and addView throws if it already has one, so a page
            // still attached elsewhere is detached before being added here.
            if (pages.get(position).getParent() != null) {
                ViewGroup parent = (ViewGroup) pages.get(position).getParent();
                parent.removeView(pages.get(position));
            }
            container.addView(pages.get(position));
            return pages.get(position);
        }

    }

    /**
     * setContentView must come before initView's view lookups, and initView before initData, which
     * uses the found views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        initView();
        initData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While scrolling, ViewPager reports the index of the leftmost visible page. During a
        // swipe from index 2 to 3, position stays 2, so the skip text shows only once page 3
        // settles; swiping back from 3 hides it as soon as the scroll starts.
        passText.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        // Resets every dot to grey and then highlights the one at position; this relies on the dot
        // count matching the page count so getChildAt(position) is never null.
        for (int n = 0; n < dotLayout.getChildCount(); n++) {
            ((BltTextView) dotLayout.getChildAt(n)).setSolidColor(getResources().getColor(R.color.color_e1e1e1));
        }
        ((BltTextView) dotLayout.getChildAt(position)).setSolidColor(getResources().getColor(R.color.color_4e8cee));
    }

    /**
     * Indicator and skip-text updates are all done in onPageScrolled, so selection needs no extra
     * work.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Returns the first entry whose coId matches by TextUtils.equals, or null when the list is
     * empty or nothing matches. TextUtils.equals treats two nulls as equal.
     */
    private static ComListEntity findCompanyEntity(String coId, CompanyData companyData) {
        List<ComListEntity> entityList = companyData.getCompanyList();
        if (!entityList.isEmpty()) {
            for (ComListEntity entity : entityList) {
                if (TextUtils.equals(coId, entity.getCoId())) {
                    return entity;
                }
            }
        }

        return null;
    }

    /**
     * 根据合同id请求退房详情
     *
     * @param contractId 合同id
     */
    private void requestCheckoutDetail(String contractId, BltHttpObserver<?> observer) {
        // Posts the contract id to the checkout detail endpoint and hands the result to the
        // caller's observer; the /checkoutRule route uses this.
        new BltRequest.RequestStarter(GuidePageActivity.this).post("Contractcheckout/getContractCheckoutDetail")
                .addParam("contract_id", contractId)
                .build()
                .execute(observer);
    }

    private void reportStatistics() {
        SensorsTracker.fetchSensorData(this);
    }

    @SensorsDataInstrumented
    private void onPassClick(View view) {
        // Starts the next screen before finishing. finish can be called more than once on this
        // path, because checkLoginState and the parse listener also call it.
        checkLoginState();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs on an io thread for switchCompanyFromBundle. When the read returns empty text it emits
     * an error, which ends in action(false); otherwise the JSON is parsed with Gson into
     * CompanyData.
     */
    private void readCachedCompanyData(SingleEmitter<CompanyData> singleEmitter) throws Exception {
        File file = new File(getCacheDir(), "coIds.json");
        String jsonData = FileIoUtils.readFile(file);
        if (TextUtils.isEmpty(jsonData)) {
            singleEmitter.onError(new RuntimeException());
        } else {
            CompanyData companyData = GsonUtil.getGson().fromJson(jsonData, CompanyData.class);
            singleEmitter.onSuccess(companyData);
        }
    }

    /**
     * Runs on the main thread. If coId is not in the cached list it reports false and changes
     * nothing. Otherwise it stores the id and company name in AppPreferences, marks the entity as
     * current on the cached CompanyData with its two house counts, publishes that object through
     * CompanyDataHolder, notifies CompanyChangePipe and reports true.
     */
    private void selectCompany(String coId, Action<Boolean> action, CompanyData companyData) throws Exception {
        //在选择数据里找到coId对应的entity
        ComListEntity entity = findCompanyEntity(coId, companyData);
        if (entity == null) {
            action.onAction(false);
            return;
        }

        //设置AppPreferences对应值
        AppPreferences.setCoId(coId);
        //设置CompanyData对应值
        CompanyData data = companyData;
        data.setCurrentCompany(entity);
        data.setHouseNumberJian(entity.getHouseNumJian());
        data.setHouseNumberTao(entity.getHouseNumTao());

        AppPreferences.setLanCoName(entity.getCoName());
        CompanyDataHolder.getInstance().setData(data);
        //通知CompanyChangePipe
        PipeManager.createProxy(CompanyChangePipe.class).onCompanyChange(data);

        action.onAction(true);
    }

    /**
     * Covers read and parse failures from the cache step, reporting false so the route is still
     * dispatched.
     */
    private static void onSelectCompanyError(Action<Boolean> action, Throwable e) throws Exception {
        e.printStackTrace();
        action.onAction(false);
    }

    /**
     * Forwards the single route and bundle as a one-element success, whatever companySwitched is,
     * so the link opens whether or not the company changed.
     */
    private static void dispatchRoute(SplashActivity.SchemeParseListener schemeParseListener, String route, Bundle bundle, Boolean companySwitched) {
        schemeParseListener.onParseSuccess(new String[]{route}, new Bundle[]{bundle});
    }

    /**
     * Copies each query parameter into the bundle as a String; for a name repeated in the query,
     * getQueryParameter keeps only its first value. Example: ?coId=12&tab=2 gives coId "12" and
     * tab "2".
     */
    private void copyQueryParams(Uri uri, Bundle bundle) {
        Set<String> names = uri.getQueryParameterNames();
        if (names == null || names.size() <= 0) {
            return;
        }

        for (String name : names) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
    }

    /**
     * Reports false at once when the link has no coId or the coId is already current. Otherwise
     * the cached company list is read on an io thread and the result is handled on the main
     * thread, so the action fires later.
     */
    private void switchCompanyFromBundle(Bundle bundle, Action<Boolean> action) {
        String coId = bundle.getString("coId");
        if (TextUtils.isEmpty(coId)) {
            action.onAction(false);
            return;
        }

        if (TextUtils.equals(coId, AppPreferences.getCoId())) {
            action.onAction(false);
            return;
        }

        Single.<CompanyData>create(this::readCachedCompanyData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(companyData -> {
                    selectCompany(coId, action, companyData);
                }, throwable -> {
                    onSelectCompanyError(action, throwable);
                });
    }

    private void goToLogin() {
        Router.getInstance().navigateTo("/common/login");
    }

    /**
     * 检查当前登录的状态
     */
    private void checkLoginState() {
        // A stored user id counts as logged in; without one the user goes to the login route and
        // this screen closes.
        boolean isLogin = AppPreferences.hasUserId();
        AppLogger.logInfo(String.format("isLogin:%s, getLanPlateName:%s", isLogin, AppPreferences.getLanPlateName()));
        if (isLogin) {
            // Statistics are fetched only when a company type is stored; navigation continues
            // either way.
            if (!TextUtils.isEmpty(AppPreferences.getLanCoType())) {
                reportStatistics();
            }
            checkVersionAndNavigate();
        } else {
            goToLogin();
            finish();
        }
    }
    /**
     * Compares the app version code with the one saved under "version_code". When they differ, as
     * on a first launch or after an update, it saves the new code and starts another guide page.
     * In either case it then goes on to resolve the launching Uri.
     */
    private void checkVersionAndNavigate() {
        String versionCode = AppUtils.getVersionCode(GuidePageActivity.this);
        String preVersionCode = AppPreferences.getString("version_code");
        if (!versionCode.equals(preVersionCode)) {
            AppPreferences.putString("version_code", versionCode);
            startActivity(new Intent(this, GuidePageActivity.class));
        }

        parseSchemeUri(new SplashActivity.SchemeParseListener() {
            @Override
            public void onParseFailed() {
                startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
                GuidePageActivity.this.finish();
            }

            @Override
            public void onParseSuccess(String[] route, Bundle[] bundles) {
                // MainActivity is started only when ActivityUtils finds no running instance, so a
                // link opened while the app is alive navigates from the existing main screen.
                if (ActivityUtils.getActivity(MainActivity.class) == null) {
                    startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
                }
                // Routes and bundles are parallel arrays navigated in array order; /waiteSign
                // relies on this to open the contract list before the contract detail.
                for (int n = 0; n < route.length; ++n) {
                    Router.getInstance().navigateWithBundle(route[n], bundles[n]);
                }
                GuidePageActivity.this.finish();
            }

            @Override
            public void onParseSuccess(Uri uri, Bundle[] bundles) {
                if (ActivityUtils.getActivity(MainActivity.class) == null) {
                    startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
                }
                UrlRouter.handleUrlScheme(uri.toString());
                GuidePageActivity.this.finish();
            }
        });
    }
    /**
     * 解析scheme
     */
    private void parseSchemeUri(@NonNull SplashActivity.SchemeParseListener schemeParseListener) {
        // Selects the route by the Uri path; the host is used only in the default case. A missing
        // Uri or an empty path reports failure, which opens MainActivity.
        Intent intent = this.getIntent();
        Uri uri = intent.getData();
        if (uri == null) {
            schemeParseListener.onParseFailed();
            return;
        }
        String uriPath = uri.getPath();
        if (TextUtils.isEmpty(uriPath)) {
            schemeParseListener.onParseFailed();
            return;
        }
        String route;
        Bundle bundle;
        // Each known path (except /CharterMonthlyPayment and /PlatformServiceUpgrade) logs a
        // push-click event and then reports the route it builds, with its bundle at the same
        // index.
        switch (uriPath) {
            case "/sublet":
                SensorsTracker.trackPushMessageClick("2010", 1, "无");
                String orderId = uri.getQueryParameter("order_id");
                String type = uri.getQueryParameter("type");
                // type "1" opens the sublet confirmation with SACEntrance 1; any other value,
                // including a missing type, opens the checkout confirmation with CLCEntrance 2.
                route = "1".equals(type) ? "/contractModule/subletConfirm" : "/contractModule/subletCheckoutConfirm";
                bundle = new Bundle();
                if ("1".equals(type)) {
                    bundle.putInt("SACEntrance", 1);
                } else {
                    bundle.putInt("CLCEntrance", 2);
                }
                bundle.putString("subletId", orderId);
                schemeParseListener.onParseSuccess(new String[]{route}, new Bundle[]{bundle});
                break;
            case "/waiteSignList":
                //待签约
                SensorsTracker.trackPushMessageClick("2009", 1, "无");
                route = "/contractModule/contractList";
                bundle = new Bundle();
                bundle.putBoolean("showBack", true);
                bundle.putInt("filterType", 4);
                bundle.putInt("LListEntrance", 5);
                schemeParseListener.onParseSuccess(new String[]{route}, new Bundle[]{bundle});
                break;
            case "/contractDetail":
                // 合同详情
                SensorsTracker.trackPushMessageClick("2012", 1, "无");
                String contractId = uri.getQueryParameter("contractId");
                bundle = new Bundle();
                bundle.putString("contractId", contractId);
                bundle.putInt("entrance", 18);
                schemeParseListener.onParseSuccess(new String[]{"/contractModule/contractDetail"}, new Bundle[]{bundle});
                break;
            case "/waiteSign":
                //待签约
                SensorsTracker.trackPushMessageClick("2007", 1, "无");
                contractId = uri.getQueryParameter("contractId");

                Bundle listBundle = new Bundle();
                listBundle.putBoolean("showBack", true);
                listBundle.putInt("filterType", 4);
                listBundle.putInt("LListEntrance", 5);

                Bundle detailBundle = new Bundle();
                detailBundle.putString("contractId", contractId);
                detailBundle.putInt("entrance", 6);
                // Two routes in one call, list first and detail second, each bundle matching its
                // route by index.
                schemeParseListener.onParseSuccess(new String[]{"/contractModule/contractList", "/contractModule/contractDetail"}, new Bundle[]{listBundle, detailBundle});
                break;
            case "/checkoutDetail":
                SensorsTracker.trackPushMessageClick("2011", 1, "无");
                // This route reads the query key "contractId", while /checkoutRule below reads
                // "contract_id".
                String contract_id = uri.getQueryParameter("contractId");
                bundle = new Bundle();
                bundle.putString("contractId", contract_id);
                schemeParseListener.onParseSuccess(new String[]{"/contractModule/checkoutDeal"}, new Bundle[]{bundle});
                break;
            case "/checkoutRule":
                SensorsTracker.trackPushMessageClick("2015", 1, "无");
                contract_id = uri.getQueryParameter("contract_id");
                // This route finishes asynchronously: the listener is called from the request
                // callback after parseSchemeUri has returned. Each of the three handled outcomes
                // makes one listener call.
                requestCheckoutDetail(contract_id, new BaseResultObserver<CheckoutEntity>() {
                    @Override
                    public void onResultOk(CheckoutEntity checkoutEntity) {
                        if (checkoutEntity != null) {
                            Bundle ruleBundle = new Bundle();
                            ruleBundle.putString("url", checkoutEntity.getRuleUrl());
                            ruleBundle.putString("title", "退房规则");
                            schemeParseListener.onParseSuccess(new String[]{"/common/web"}, new Bundle[]{ruleBundle});
                        } else {
                            schemeParseListener.onParseFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        schemeParseListener.onParseFailed();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<CheckoutEntity> bltResponse) {
                        // Shows the server's message, then falls back to MainActivity through
                        // onParseFailed.
                        AppUtils.showToastMessage(bltResponse.getMessage());
                        schemeParseListener.onParseFailed();
                    }
                });

                break;
            case "/refund":
                //预付款退款
                SensorsTracker.trackPushMessageClick("2008", 1, "无");
                bundle = new Bundle();
                bundle.putInt("entrance", 3);
                schemeParseListener.onParseSuccess(new String[]{"/billModule/prePayBillList"}, new Bundle[]{bundle});
                break;
            case "/reContractListNotApply":
                //合同续租申请
                SensorsTracker.trackPushMessageClick("2016", 1, "无");
                bundle = new Bundle();
                bundle.putInt("RLL_entrance", 3);
                schemeParseListener.onParseSuccess(new String[]{"/contractModule/renewList"}, new Bundle[]{bundle});
                break;
            case "/PlatformServiceUpgrade":
                bundle = new Bundle();
                bundle.putInt("AgreeList_Entrance", 3);
                schemeParseListener.onParseSuccess(new String[]{"/applicationModule/protocolList"}, new Bundle[]{bundle});
                break;

            case "/renew":
                // 租约续租
                SensorsTracker.trackPushMessageClick("2013", 1, "无");
                String contractidNew = uri.getQueryParameter("contractId");
                Bundle bundleRenew = new Bundle();
                bundleRenew.putString("contractId", contractidNew);
                bundleRenew.putInt("entrance", 22);
                schemeParseListener.onParseSuccess(new String[]{"/contractModule/renewContractDetail"}, new Bundle[]{bundleRenew});
                break;

            case "/CharterMonthlyPayment": // 包租月缴
                String coIdNew = uri.getQueryParameter("co_id");
                // 判断当前机构和通知的机构是否是一致的
                if (TextUtils.equals(coIdNew, AppPreferences.getCoId())) {
                    Bundle bundleCharterMonthly = new Bundle();
                    bundleCharterMonthly.putInt("entrance", 5);
                    schemeParseListener.onParseSuccess(new String[]{"/financeModule/monthlyPaymentMain"}, new Bundle[]{bundleCharterMonthly});
                } else {
                    // 机构不匹配
                    AppUtils.showToastMessage("机构不匹配");
                    schemeParseListener.onParseFailed();
                }
                break;

            case "/ElectronicProtocolSign":     //电子协议签署
                SensorsTracker.trackPushMessageClick("2014", 1, "无");
                String push_id = uri.getQueryParameter("push_id");
                String urlCode = uri.getQueryParameter("url");
                Bundle bundleProtocol = new Bundle();
                bundleProtocol.putString("typeFrom", "Type_multiple_protocol");
                bundleProtocol.putString("protocol_id", push_id);
                bundleProtocol.putString("mDocumentUrl", urlCode);
                schemeParseListener.onParseSuccess(new String[]{"/deviceModule/meterSignAgreement"}, new Bundle[]{bundleProtocol});
                break;
            default:
                // Unlisted paths become a router path built from host and path. For example, host
                // "contractModule" with path "/renewList" gives "/contractModule/renewList".
                String routeUrl = String.format("/%s%s", uri.getHost(), uriPath);
                if (Router.hasRoute(routeUrl)) {
                    Bundle routeBundle = new Bundle();
                    copyQueryParams(uri, routeBundle);
                    // Company switching runs before dispatch, since dispatchRoute fires from the
                    // action callback. For a link whose coId differs from the current one, the
                    // route opens only after the cached list has been read.
                    switchCompanyFromBundle(routeBundle, companySwitched -> dispatchRoute(schemeParseListener, routeUrl, routeBundle, companySwitched));
                } else {
                    schemeParseListener.onParseFailed();
                }
        }

    }
}
