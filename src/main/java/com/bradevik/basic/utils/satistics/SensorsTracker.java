/*
 * Wraps the SensorsDataAPI analytics SDK in static helpers for events, timers, super properties,
 * view properties and login. init must run first: it starts the SDK with the server URL and log
 * flag chosen in the static initializer, sets initialized, registers the common properties, logs
 * in, enables auto-tracking and excludes some view types from click tracking. fetchSensorData
 * loads company data from the server, stores it in AppPreferences and registers it as super
 * properties, or resets those properties to "0" when the request fails. Page stay time uses a
 * single timer name, "pageExitStayTime", which startPageExitTimer starts and endPageExitTimer
 * ends.
 */
package com.bradevik.basic.utils.satistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elvalio.baseui.toast.ToastUtils;
import com.haibin.calendarview.MonthView;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.entity.SensorDataByCoIdResult;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.ui.BltBaseStatisticsFragment;
import com.bradevik.basic.utils.ChannelUtil;
import com.bradevik.basic.utils.EnvUtils;
import com.bradevik.basic.utils.JPushManager;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.widgets.DeviceIdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import response.BltResponse;

/**
 * 神策上报工具类
 */
public final class SensorsTracker {

    private static final String LAND_SERVER_URL = "https://data.rental-app.example/sa?project=landapp";
    private static final String DEFAULT_SERVER_URL = "https://data.rental-app.example/sa?project=default";
    /**
     * Set once in the static block and read only by init. switchServer changes the SDK's URL
     * without updating this field.
     */
    private static String serverUrl;
    private static boolean logEnabled;
    /**
     * Created on first use by the track-toast callback and used to post toasts to the main looper.
     */
    private static Handler mainHandler;
    /**
     * Set to true by init once the SDK has started. registerCommonProperties does nothing while
     * this is false.
     */
    private static boolean initialized = false;

    static {
        // 非调试且为正式域名时上报到正式项目并关闭日志
        if (!EnvUtils.isDebug() && getBaseUrl().contains("rental-app.example")) {
            // getBaseUrl returns the stored base URL, or RetrofitUtil.baseUrl when none is stored,
            // so this test matches on the host name.
            serverUrl = LAND_SERVER_URL;
            logEnabled = false;
        } else {
            serverUrl = DEFAULT_SERVER_URL;
            logEnabled = true;
        }
    }

    /**
     * 应用视图（包括其所有子视图）额外属性数据
     */
    public static void applyViewProperties(View view, JSONObject properties) {
        // Sets the same properties object on the view, then recursively, depth first, on every
        // descendant. For example, a layout with two TextView children gets three
        // setViewProperties calls.
        if (view == null) {
            return;
        }
        SensorsDataAPI.sharedInstance().setViewProperties(view, properties);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            if (childCount == 0) {
                return;
            }
            for (int i = 0; i < childCount; i++) {
                applyViewProperties(viewGroup.getChildAt(i), properties);
            }
        }
    }

    public static void track(String eventName, Map<String, Object> properties) {
        // Events with a null or empty name are dropped. A null or empty map becomes a null JSON
        // object through toJsonObject and is passed to the SDK as null.
        if (!TextUtils.isEmpty(eventName)) {
            JSONObject json = toJsonObject(properties);
            SensorsDataAPI.sharedInstance().track(eventName, json);
        }
    }

    /**
     * 拨打电话事件
     *
     * @param landlordEntrance 拨打电话入口
     * @param connectRole      联系人角色
     */
    public static void trackCallMobile(String landlordEntrance, String connectRole, boolean isRinbellMethod) {
        // Capacity 3 is only a starting size, so the map grows to hold the four entries. This
        // event and trackCallMobileClick share the name landapp_callMobile and differ in
        // operation_type and in whether is_ringbell comes from the caller.
        Map<String, Object> props = new HashMap<>(3);
        props.put("landlord_entrance", landlordEntrance);
        props.put("connect_role", connectRole);
        props.put("is_ringbell", isRinbellMethod);
        props.put("operation_type", "拨打电话");
        track("landapp_callMobile", props);
    }

    /**
     * 点击拨打电话按钮事件
     */
    public static void trackCallMobileClick(String landlordEntrance, String connectRole) {
        Map<String, Object> props = new HashMap<>(3);
        props.put("landlord_entrance", landlordEntrance);
        props.put("connect_role", connectRole);
        props.put("is_ringbell", false);
        props.put("operation_type", "点击拨打电话按钮");
        track("landapp_callMobile", props);
    }

    /**
     * 设备系统权限埋点
     *
     * @param permissionType 权限类型
     * @param isOpen         是否已开启
     */
    public static void trackPermission(int permissionType, boolean isOpen) {
        Map<String, Object> props = new ArrayMap<>(2);
        // permission_type is sent as a string, so 2 becomes "2".
        props.put("permission_type", String.valueOf(permissionType));
        props.put("is_open", isOpen);
        track("permission", props);
    }

    /**
     * 结束定时器
     *
     * @param timerEndEventName 定时器名称
     */
    public static void finishTimer(String timerEndEventName) {
        // Same as finishTimerWithProps with no properties.
        finishTimerWithProps(timerEndEventName, null);
    }

    /**
     * 结束定时器并附带属性
     *
     * @param timerEndEventName 定时器名称
     */
    public static void finishTimerWithProps(String timerEndEventName, Map<String, Object> properties) {
        if (!TextUtils.isEmpty(timerEndEventName)) {
            JSONObject json = toJsonObject(properties);
            // Ends the SDK timer started under the same name by startTimer, and sends the elapsed
            // time with the given properties.
            SensorsDataAPI.sharedInstance().trackTimerEnd(timerEndEventName, json);
        }
    }

    /**
     * 开启定时器
     *
     * @param timerStartEventName 定时器名称
     */
    public static void startTimer(String timerStartEventName) {
        if (!TextUtils.isEmpty(timerStartEventName)) {
            SensorsDataAPI.sharedInstance().trackTimerStart(timerStartEventName);
        }
    }

    /**
     * 上报页面浏览事件
     */
    public static void trackScreenView(@NonNull Fragment fragment) {
        // Extras from a BltBaseStatisticsFragment are merged after the title and screen name. An
        // extra keyed $title or $screen_name therefore overrides the value derived from the
        // fragment.
        Map<String, Object> props = buildFragmentProps(fragment);
        Map<String, Object> fragmentExtras = getFragmentExtras(fragment);
        if (fragmentExtras != null && fragmentExtras.size() > 0) {
            props.putAll(fragmentExtras);
        }
        track("$AppViewScreen", props);
    }

    /**
     * 应用视图（包括其所有子视图）额外属性数据
     */
    public static void applyViewProperties2(View view, Map<String, Object> properties) {
        if (view == null) {
            return;
        }
        // An empty map converts to null, and that null is then applied to the view and all of its
        // descendants.
        applyViewProperties(view, toJsonObject(properties));
    }

    /**
     * 开启页面停留时长
     *
     * @param target 页面
     */
    public static void startPageExitTimer(@NonNull Object target) {
        // Classes annotated with StatisticsEnabled get no stay-time timer.
        if (shouldSkip(target)) {
            return;
        }

        SensorsTracker.startTimer("pageExitStayTime");
    }

    /**
     * 结束页面停留时长
     *
     * @param target 页面
     * @param extras 额外属性
     */
    public static void endPageExitTimer(@NonNull Object target, Map<String, Object> extras) {
        if (shouldSkip(target)) {
            return;
        }
        // Only a Fragment gets its title and screen name added. For any other target, extras are
        // sent as given, even if null. A non-null map from the caller is changed in place, and a
        // null one is replaced so there is a map to fill.
        if (target instanceof Fragment) {
            if (extras == null) {
                extras = new ArrayMap<>();
            }
            Fragment fragment = (Fragment) target;
            String fragmentTitle = getFragmentTitle(fragment);
            String screenName = getFragmentScreenName(fragment);
            if (!TextUtils.isEmpty(fragmentTitle)) {
                extras.put("$title", fragmentTitle);
                extras.put("page_title", fragmentTitle);
            }
            extras.put("$screen_name", screenName);
        }
        SensorsTracker.finishTimerWithProps("pageExitStayTime", extras);
    }

    /**
     * 是否忽略页面停留时长埋点，添加过注解{@link StatisticsEnabled}的类不做埋点
     *
     * @param target 被埋点的对象
     * @return true 忽略，false 不忽略
     */
    private static boolean shouldSkip(Object target) {
        // A null target is never skipped. StatisticsEnabled is not @Inherited, so it counts only
        // when it is declared on the target's own class, not on a superclass.
        return target != null && target.getClass().getAnnotation(StatisticsEnabled.class) != null;
    }

    /**
     * 神策登录
     */
    public static void login(Context context) {
        // Does nothing without a stored user id. With one, the SDK logs in under that id and, if a
        // push registration id is available, records it as the landlordPushId profile push id.
        if (!TextUtils.isEmpty(AppPreferences.getUserId())) {
            Context applicationContext = context.getApplicationContext();
            SensorsDataAPI.sharedInstance().login(AppPreferences.getUserId());
            String registrationId = JPushManager.getInstance().getRegistrationId(applicationContext);
            if (!TextUtils.isEmpty(registrationId)) {
                SensorsDataAPI.sharedInstance().profilePushId("landlordPushId", registrationId);
            }
        }
    }

    /**
     * 退出登录
     */
    public static void logout(Context context) {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static JSONObject toJsonObject(Map<String, Object> properties) {
        JSONObject json = null;
        // Returns null, not an empty object, for a null or empty map, and callers pass that null
        // straight to the SDK.
        if (properties != null && properties.size() > 0) {
            json = new JSONObject(properties);
        }
        return json;
    }

    /**
     * Push消息点击
     *
     * @param code    消息跳转的code码
     * @param type    推送类型
     * @param content 消息体内容
     */
    public static void trackPushMessageClick(String code, int type, String content) {
        // The push type is sent as a string, for example 1 becomes "1".
        Map<String, Object> props = new ArrayMap<>(3);
        props.put("push_sms_content", content);
        props.put("push_sms_type", String.valueOf(type));
        props.put("push_sms_code", code);
        track("pushMessageClick", props);
    }

    /**
     * Starts the shared stay-time timer on each activity resume and ends it on pause, with the
     * activity title as page_title, so each span between resume and pause is timed once.
     */
    private static void registerLifecycleCallbacks(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                SensorsDataAPI.sharedInstance().trackTimerStart("pageExitStayTime");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                final Map<String, Object> properties = new ArrayMap<>(1);
                String activityTitle = SensorsDataUtils.getActivityTitle(activity);
                properties.put("page_title", activityTitle);
                SensorsDataAPI.sharedInstance().trackTimerEnd("pageExitStayTime", new JSONObject(properties));
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 传入经纬度信息，修改后续的经纬度属性
     */
    public static void setLocation(double latitude, double longitude) {
        SensorsDataAPI.sharedInstance().setGPSLocation(latitude, longitude);
    }


    public static void registerCityProperties() {
        // Reads the company values that fetchSensorData saved and registers them as super
        // properties, so later events carry them.
        Map<String, Object> properties = new ArrayMap<>(8);
        properties.put("city_id", AppPreferences.getCityId());
        properties.put("lan_co_name", AppPreferences.getLanCoName());
        properties.put("lan_co_id", AppPreferences.getLanCoId());
        properties.put("lan_co_grade", AppPreferences.getLanCoGrade());
        properties.put("lan_workstation_name", AppPreferences.getLanWorkstationName());
        properties.put("lan_plate_name", AppPreferences.getLanPlateName());
        properties.put("lan_co_type", AppPreferences.getLanCoType());
        properties.put("lan_co_status", AppPreferences.getLanCoStatus());
        JSONObject json = new JSONObject(properties);
        SensorsDataAPI.sharedInstance().registerSuperProperties(json);
    }

    /**
     * 注册公共属性
     *
     * @param context 上下文
     */
    public static void registerCommonProperties(@NonNull Context context) {
        // Returns early until init has started the SDK and set initialized.
        if (!initialized) {
            return;
        }
        Map<String, Object> properties = new ArrayMap<>();
        properties.put("city_id", AppPreferences.getCityId());
        properties.put("lan_co_name", AppPreferences.getLanCoName());
        properties.put("lan_co_id", AppPreferences.getLanCoId());
        properties.put("lan_co_grade", AppPreferences.getLanCoGrade());
        properties.put("lan_workstation_name", AppPreferences.getLanWorkstationName());
        properties.put("lan_plate_name", AppPreferences.getLanPlateName());

        properties.put("new_project_name", "1");
        properties.put("channel", ChannelUtil.getInstance().getChannel(context));
        properties.put("is_login", AppPreferences.isLogin());
        properties.put("platformType", "Android");

        String deviceId = DeviceIdUtils.getDeviceId(context);
        // A null device id is sent as an empty string under both device-id keys, and a null user
        // id is sent as "0".
        properties.put("device_id", deviceId == null ? "" : deviceId);
        properties.put("blt_device_id", deviceId == null ? "" : deviceId);
        properties.put("lan_user_id", AppPreferences.getUserId() != null ? AppPreferences.getUserId() : "0");

        // These ids are registered as "0" here. registerSuperProperties with the same keys
        // replaces them later.
        properties.put("bill_all_id", "0");
        properties.put("cii_id", "0");
        properties.put("contract_id", "0");
        properties.put("house_id", "0");
        properties.put("subdistrict_id", "0");
        // 注册公共属性
        SensorsDataAPI.sharedInstance().registerSuperProperties(new JSONObject(properties));
    }

    /**
     * 将公司相关公共属性重置为默认值
     */
    public static void registerDefaultProperties() {
        // Resets to "0" the company keys that registerCityProperties writes. lan_co_id is not
        // among them and keeps its last registered value.
        Map<String, Object> properties = new ArrayMap<>(7);
        properties.put("city_id", "0");
        properties.put("lan_co_name", "0");
        properties.put("lan_co_grade", "0");
        properties.put("lan_workstation_name", "0");
        properties.put("lan_plate_name", "0");
        properties.put("lan_co_type", "0");
        properties.put("lan_co_status", "0");
        JSONObject json = new JSONObject(properties);
        SensorsDataAPI.sharedInstance().registerSuperProperties(json);
    }

    /**
     * 将传入属性的键对应的公共属性置为 "0"
     *
     * @param extras 属性列表
     */
    public static void registerEmptyProperties(Map<String, Object> extras) {
        // Only the keys are used. For example, {house_id: 12, "": 3} registers house_id as "0" and
        // skips the empty key. A null or empty map registers nothing.
        if (extras != null && extras.size() > 0) {
            Map<String, Object> properties = new ArrayMap<>();
            Set<Map.Entry<String, Object>> entrySet = extras.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    properties.put(key, "0");
                }
            }
            SensorsDataAPI.sharedInstance().registerSuperProperties(new JSONObject(properties));
        }
    }

    public static void registerSuperProperties(Map<String, Object> extras) {
        // A null or empty map is ignored, so no empty object is registered.
        if (extras != null && extras.size() > 0) {
            JSONObject json = null;
            json = new JSONObject(extras);
            SensorsDataAPI.sharedInstance().registerSuperProperties(json);
        }
    }

    public static void fetchSensorData(@NonNull Object obj) {
        BltRequest.RequestStarter requestStarter;
        // A Fragment supplies its activity's application context and must be attached, because
        // getActivity() is dereferenced. Any other object is cast to Context and throws
        // ClassCastException if it is not one.
        if (obj instanceof Fragment) {
            requestStarter = new BltRequest.RequestStarter(((Fragment) obj).getActivity().getApplicationContext());
        } else {
            requestStarter = new BltRequest.RequestStarter(((Context) obj).getApplicationContext());
        }
        requestStarter.get("Home/getSensorDataByCoId").build().execute(new BaseResultObserver<SensorDataByCoIdResult>() {
            @Override
            public void onResultOk(SensorDataByCoIdResult data) {
                // The values are saved first, so that registerCityProperties reads the new ones
                // back from AppPreferences.
                AppPreferences.setCityId(data.getCity_id());
                AppPreferences.setLanCoName(data.getLan_co_name());
                AppPreferences.setLanCoGrade(data.getLan_co_grade());
                AppPreferences.setLanWorkstationName(data.getLan_workstation_name());
                AppPreferences.setLanPlateName(data.getLan_plate_name());
                AppPreferences.setLanCoType(data.getLanCoType());
                AppPreferences.setLanCoStatus(data.getLanCoStatus());
                SensorsTracker.registerCityProperties();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A transport error and a not-ok response both reset the company properties to
                // "0", so later events do not carry the values registered before.
                SensorsTracker.registerDefaultProperties();
            }

            @Override
            public void onResultNotOk(BltResponse<SensorDataByCoIdResult> response) {
                SensorsTracker.registerDefaultProperties();
            }
        });
    }

    public static void ignoreView(View view) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
    }

    public static void switchServer(boolean isDebug) {
        // true selects DEFAULT_SERVER_URL and false selects LAND_SERVER_URL. The serverUrl field
        // is not updated.
        SensorsDataAPI.sharedInstance().setServerUrl(isDebug ? DEFAULT_SERVER_URL : LAND_SERVER_URL);
    }

    /**
     * 初始化神策 SDK
     */
    public static void init(@NonNull Application application) {
        // The SDK must be started before any sharedInstance call. initialized is set before
        // registerCommonProperties because that method returns early while it is false.
        final SAConfigOptions configOptions = new SAConfigOptions(serverUrl);
        configOptions.setAutoTrackEventType(15)
                .enableHeatMap(true)
                .enableTrackAppCrash()
                .enableJavaScriptBridge(true)
                .enableVisualizedAutoTrack(true)
                .enableLog(logEnabled);
        SensorsDataAPI.startWithConfigOptions(application, configOptions);
        initialized = true;
        registerCommonProperties(application);
        login(application);
        enableAutoTrack();
        SensorsDataAPI.sharedInstance().trackInstallation("AppInstall");

        // Views of these types are excluded from the SDK's auto-tracked clicks.
        SensorsDataAPI.sharedInstance().ignoreViewType(ViewPager.class);
        SensorsDataAPI.sharedInstance().ignoreViewType(RadioGroup.class);
        SensorsDataAPI.sharedInstance().ignoreViewType(EditText.class);
        SensorsDataAPI.sharedInstance().ignoreViewType(MonthView.class);
    }

    /**
     * 注册神策监听器
     */
    private static void setTrackCallback() {
        // Installs a callback that checks each event before it is sent. $AppClick on a Dialog
        // element is dropped by returning false. $AppClick without content or title, and
        // $AppViewScreen without a title, show a toast. Every other event is kept by returning
        // true, including any event whose check throws.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            private static void showToast(String message) {
                ToastUtils.showText(message);
            }

            private void showTrackToast(String message) {
                if (getMainHandler() == null) {
                    // The handler is created on first use on the main looper. Posting to it lets
                    // the toast show from whatever thread reports the event.
                    setMainHandler(new Handler(Looper.getMainLooper()));
                }
                getMainHandler().post(() -> showToast(message));
            }

            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                try {
                    if (TextUtils.equals("$AppClick", eventName)) {
                        String $element_type = eventProperties.optString("$element_type");
                        if ("Dialog".equals($element_type)) {
                            return false;
                        }
                        String $element_content = eventProperties.optString("$element_content");
                        String $title = eventProperties.optString("$title");
                        if (TextUtils.isEmpty($element_content) && TextUtils.isEmpty($title)) {
                            showTrackToast("元素点击：元素内容和标题为空");
                        } else if (TextUtils.isEmpty($element_content)) {
                            showTrackToast("元素点击：元素内容为空");
                        } else if (TextUtils.isEmpty($title)) {
                            showTrackToast("元素点击: 标题为空");
                        }
                    }
                    if (TextUtils.equals("$AppViewScreen", eventName)) {
                        String $title = eventProperties.optString("$title");
                        if (TextUtils.isEmpty($title)) {
                            showTrackToast("页面浏览: 标题为空");
                        }
                    }
                } catch (Exception e) {
                }
                return true;
            }
        });
    }

    /**
     * Returns the request base URL.
     */
    private static String getBaseUrl() {
        // The static initializer calls this, so AppPreferences and BaseApplication.getInstance()
        // must be usable by the time SensorsTracker is first loaded.
        String baseUrl = AppPreferences.getBaseUrl(BaseApplication.getInstance());
        return TextUtils.isEmpty(baseUrl) ? RetrofitUtil.baseUrl : baseUrl;
    }

    private static void enableAutoTrack() {
        List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>(4);
        // 该类型代表 APP 启动事件 $AppStart
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        // 该类型代表 APP 退出事件 $AppEnd
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        // 该类型代表 APP 页面浏览事件 $AppViewScreen
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        // 该类型代表 APP 控件点击事件 $AppClick
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
        // Enables auto-tracking for the four event types in the list: start, end, page view and
        // click.
        SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler setMainHandler(Handler mainHandler) {
        SensorsTracker.mainHandler = mainHandler;
        // Returns the handler it stored, so the caller can use it in the same expression.
        return mainHandler;
    }

    @Nullable
    private static Map<String, Object> getFragmentExtras(@NonNull Fragment fragment) {
        // Only a BltBaseStatisticsFragment supplies extras. Other fragments give null, which
        // trackScreenView skips.
        if (fragment instanceof BltBaseStatisticsFragment) {
            BltBaseStatisticsFragment analysisFragment = (BltBaseStatisticsFragment) fragment;
            return analysisFragment.getExtraParams();
        }
        return null;
    }

    public static String getFragmentScreenName(@NonNull Fragment fragment) {
        // The screen name is the fragment's canonical class name, prefixed with the activity's
        // when the fragment is attached, for example "a.MainActivity|a.HomeFragment". An anonymous
        // or local fragment class has a null canonical name.
        String screenName = fragment.getClass().getCanonicalName();
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (null != fragmentActivity) {
            screenName = String.format(Locale.CHINA, "%s|%s", fragmentActivity.getClass()
                    .getCanonicalName(), screenName);
        }
        return screenName;
    }

    @Nullable
    public static String getFragmentTitle(@NonNull Fragment fragment) {
        String title = null;
        // A non-empty SensorsDataFragmentTitle annotation wins. Otherwise the activity title is
        // used, and a detached fragment without the annotation yields null.
        if (fragment.getClass().isAnnotationPresent(SensorsDataFragmentTitle.class)) {
            //fragment 标题注解
            SensorsDataFragmentTitle sensorsDataFragmentTitle = fragment.getClass().getAnnotation(SensorsDataFragmentTitle.class);
            if (sensorsDataFragmentTitle != null) {
                title = sensorsDataFragmentTitle.title();
            }
        }
        if (TextUtils.isEmpty(title)) {
            //标题为空时使用 Activity 标题
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (null != fragmentActivity) {
                title = SensorsDataUtils.getActivityTitle(fragmentActivity);
            }
        }
        return title;
    }

    @NonNull
    public static Map<String, Object> buildFragmentProps(@NonNull Fragment fragment) {
        // $title and page_title are both set only when a title exists. $screen_name is always put,
        // even if it is null.
        Map<String, Object> properties = new ArrayMap<>(3);
        String screenName = getFragmentScreenName(fragment);
        String title = getFragmentTitle(fragment);
        if (!TextUtils.isEmpty(title)) {
            properties.put("$title", title);
            properties.put("page_title", title);
        }
        properties.put("$screen_name", screenName);
        return properties;
    }

    /**
     * 获取app设置的公共属性。
     *
     * @return 获取app设置的公共属性。
     */
    public static JSONObject getSuperProperties() {
        return SensorsDataAPI.sharedInstance().getSuperProperties();
    }

    // The names some callers use for the methods above.

    public static void trackEvent(String code, int type, String content) {
        // Records a pushMessageClick event with the same arguments as trackPushMessageClick.
        trackPushMessageClick(code, type, content);
    }

    public static void setViewProperties(View view, Map<String, Object> properties) {
        applyViewProperties2(view, properties);
    }

    /**
     * After logout: the company properties go back to their defaults.
     */
    public static void clearUser() {
        // Only resets the company super properties. The SDK logout is done separately by logout.
        registerDefaultProperties();
    }
}
