/*
 * Navigates to ARouter paths and tracks the foreground activity so results can come back. init
 * hands ARouter its route tables, keeps the application context, and registers lifecycle callbacks
 * that store the latest created, started or resumed activity in a weak reference. navigate
 * resolves the path to a destination class. It then starts that class from the activity, from a
 * headless fragment added to the activity, or from the application context in a new task. The
 * public variants all build a RouteRequest and end in navigate(RouteRequest), and only
 * navigateWithRequestCode sets forResult.
 */
package com.bradevik.basic.router;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppUtils;

import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * activity路由实现
 */
@SuppressWarnings("unused")
public class Router {
    /**
     * 0x2000 is 8192, which fits in the lower 16 bits that fragment request codes must use. The
     * navigateForCallback family passes it for every call.
     */
    private static final int DEFAULT_REQUEST_CODE = 0x2000;
    /**
     * Also the tag of the headless router fragments, so each activity reuses the one that
     * findFragmentByTag finds.
     */
    private static final String TAG = "RouteHelper";
    /**
     * With ARouter's constants, this is the shared prefix of its generated table classes. For
     * example, it is com.alibaba.android.arouter.routes.ARouter$$, followed by Group$$common for
     * the common group.
     */
    private static final String ROUTE_TABLE_PREFIX = Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR;
    /** The modules whose provider tables are in com.alibaba.android.arouter.routes, and ARouter's own. */
    private static final String[] PROVIDER_MODULES = {"arouterapi", "applicationcomponent", "basiclib", "billcomponent",
            "commentcomponent", "commoncomponent", "housecomponent", "promotioncomponent", "rentwellcomponent",
            "repaircomponent", "vipcenterconponent"};
    /** The route groups whose tables are in com.alibaba.android.arouter.routes. */
    private static final String[] ROUTE_GROUPS = {"MessageModule", "agreement", "applicationModule", "baseModule",
            "billModule", "billModule2", "coModule", "common", "common1", "common2", "contractModule", "deviceModule",
            "evaluateModule", "extensionModule", "financeModule", "houseModule", "memberCenterModule", "payModule",
            "repairModule", "searchModule", "userInfoModule", "zaltaNorModule"};
    /**
     * The singleton holds the Application context and only a weak reference to an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static final Router INSTANCE = new Router();
    /**
     * Weak, so a finished activity can still be collected. navigate treats a cleared reference as
     * having no activity.
     */
    private Reference<Activity> currentActivity;
    /**
     * Application context set in init, used by the new-task fallback start.
     */
    private Context context;

    private Router() {

    }

    @NonNull
    private RouterFragment getRouterFragment(FragmentManager fragmentManager) {
        RouterFragment current = (RouterFragment) fragmentManager.findFragmentByTag(TAG);
        if (current == null) {
            current = new RouterFragment();
            // A framework fragment must be attached before its startActivityForResult, so the
            // pending add is executed at once. The state-loss variant lets the add run even after
            // onSaveInstanceState.
            fragmentManager.beginTransaction().add(current, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return current;
    }

    @NonNull
    private RouterSupportFragment getRouterSupportFragment(androidx.fragment.app.FragmentManager fragmentManager) {
        RouterSupportFragment current = (RouterSupportFragment) fragmentManager.findFragmentByTag(TAG);
        if (current == null) {
            current = new RouterSupportFragment();
            // commitNow attaches the fragment synchronously, doing the job that
            // executePendingTransactions does in the framework version.
            fragmentManager.beginTransaction().add(current, TAG).commitNowAllowingStateLoss();
        }
        return current;
    }

    /**
     * Alias for getInstance.
     */
    public static Router get() {
        return getInstance();
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    @Nullable
    private Activity getCurrentActivity() {
        // Null before the first lifecycle callback and after the activity has been collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * The fragment has already filtered by request code, so requestCode goes unused here and only
     * resultCode and data reach the callback. A null callback drops the result.
     */
    private static void onSupportResult(RouteRequest request, int requestCode, int resultCode, Intent data) {
        if (request.getCallback() != null) {
            request.getCallback().onCallback(resultCode, data);
        }
    }

    /**
     * The same forwarding, used for results from the framework fragment.
     */
    private static void onFragmentResult(RouteRequest request, int requestCode, int resultCode, Intent data) {
        if (request.getCallback() != null) {
            request.getCallback().onCallback(resultCode, data);
        }
    }

    /**
     * Only created, started and resumed update the tracked activity. Pause, stop and destroy leave
     * it in place, so it can point at a finishing activity, which navigate checks for.
     */
    private void registerActivityCallbacks(@NonNull Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }
        });
    }

    private void setCurrentActivity(@NonNull Activity activity) {
        // Skips a new reference when the same activity is reported again, as happens when created,
        // started and resumed arrive in a row.
        if (currentActivity == null || currentActivity.get() != activity) {
            currentActivity = new WeakReference<>(activity);
        }
    }

    /**
     * Fallback start from the application context. Starting outside an activity needs
     * FLAG_ACTIVITY_NEW_TASK, so that flag is added, and the request's own flags are not applied.
     */
    private void startActivityDirectly(@NonNull RouteRequest request, Class<?> destination) {
        Intent intent = new Intent(context, destination);
        if (request.getExtras() != null) {
            intent.putExtras(request.getExtras());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Call once at application startup, before any navigation: the fallback start needs context,
     * and navigate needs the tracked activity.
     */
    public void init(@NonNull Application app, boolean isDebug) {
        if (isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        handRouteTablesToARouter(app);
        ARouter.init(app);
        addRouteGroups();
        this.context = app;
        // Tracking starts afresh with this application's activities.
        currentActivity = null;
        registerActivityCallbacks(app);
    }

    /**
     * ARouter finds its generated tables (in {@link Consts#ROUTE_ROOT_PAKCAGE}) by scanning the app's dex files, and
     * keeps the names it found in its cache for the next start of the same version. Where there is no dex to scan,
     * as on a JVM host, the names of ARouter's own tables and of the app's provider tables are put in that cache
     * before init, so that init loads them (its interceptor service among them).
     */
    private static void handRouteTablesToARouter(@NonNull Application app) {
        // A HashSet, as putStringSet takes, and its names replace whatever the cache held under
        // that key.
        Set<String> tables = new HashSet<>();
        for (String module : PROVIDER_MODULES) {
            // Example: for basiclib, this yields the prefix followed by Providers$$basiclib.
            tables.add(ROUTE_TABLE_PREFIX + Consts.SUFFIX_PROVIDERS + Consts.SEPARATOR + module);
        }
        tables.add(ROUTE_TABLE_PREFIX + Consts.SUFFIX_ROOT + Consts.SEPARATOR + "arouterapi");
        app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables).apply();
        // Recording the current version keeps init from treating it as new, since a new version
        // makes init rescan instead of reading the names stored above.
        if (PackageUtils.isNewVersion(app)) {
            PackageUtils.updateVersion(app);
        }
    }

    /**
     * The route groups are handed over after init, each by its table's name; a table that isn't there is skipped.
     * They go to LogisticsCenter under the group's name: ARouter.addRouteGroup refuses a table whose RouteMeta group
     * (written in lower case) differs from its paths' group, as in applicationModule or payModule.
     */
    private static void addRouteGroups() {
        for (String group : ROUTE_GROUPS) {
            try {
                // Example: the group common loads the class named by the prefix followed by
                // Group$$common.
                Class<?> table = Class.forName(ROUTE_TABLE_PREFIX + "Group" + Consts.SEPARATOR + group);
                LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) table.getConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                AppLogger.logError("no route table for group " + group + ": " + e);
            }
        }
    }

    /**
     * Resolves the path the same way navigate does but starts nothing. completion throws
     * NoRouteFoundException for an unknown path.
     */
    public static boolean hasRoute(String path) {
        try {
            LogisticsCenter.completion(ARouter.getInstance().build(path));
            return true;
        } catch (NoRouteFoundException e) {
            return false;
        }
    }

    public void navigate(@NonNull final RouteRequest request) {
        // A null or empty path fails here, before any lookup.
        if (TextUtils.isEmpty(request.getPath())) {
            throw new RuntimeException("path不能为空");
        }

        // Read before resolving, so the choice of start method uses the activity tracked at call
        // time.
        Activity current = getCurrentActivity();
        Postcard postcard = ARouter.getInstance().build(request.getPath());
        try {
            // completion fills in the postcard's destination. For an unknown path, the exception
            // message is shown as a toast and nothing starts.
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            AppUtils.showToastMessage(e.getMessage());
            return;
        }
        Class<?> destination = postcard.getDestination();
        // forResult starts straight from the activity, so the result goes to that activity's
        // onActivityResult and any callback on the request is not invoked.
        if (current != null && request.getForResult()) {
            //使用原有activity跳转
            Intent intent = new Intent(current, destination);
            if (request.getExtras() != null) {
                intent.putExtras(request.getExtras());
            }
            if (request.getFlags() != null) {
                // setFlags replaces all of the intent's flags with the request's flags.
                intent.setFlags(request.getFlags());
            }
            current.startActivityForResult(intent, request.getRequestCode());
            return;
        }
        // With no activity, or one that is finishing, there is no host for a fragment, so the
        // application context starts the destination.
        if (current == null || current.isFinishing()) {
            //Activity被销毁，使用全局context
            startActivityDirectly(request, destination);
            return;
        }
        if (current instanceof FragmentActivity) {
            // Example: navigateTo("/x") reaches this branch with request code 8192 and no
            // callback, so the fragment still starts the activity and the result is dropped.
            RouterSupportFragment fragment = getRouterSupportFragment(((FragmentActivity) current).getSupportFragmentManager());
            Intent intent = new Intent(current, destination);
            if (request.getExtras() != null) {
                intent.putExtras(request.getExtras());
            }
            if (request.getFlags() != null) {
                intent.setFlags(request.getFlags());
            }
            // The fragment keeps a single code and listener, so a new navigation from the same
            // activity replaces any listener still pending.
            fragment.setRequestCode(request.getRequestCode());
            fragment.setOnActivityResultListener((requestCode, resultCode, data) -> onSupportResult(request, requestCode, resultCode, data));
            fragment.startActivityForResult(intent, request.getRequestCode());
        } else {
            // Framework-fragment path for activities that are not FragmentActivity; apart from the
            // fragment type, it matches the branch above.
            RouterFragment fragment = getRouterFragment(current.getFragmentManager());
            Intent intent = new Intent(current, destination);
            if (request.getExtras() != null) {
                intent.putExtras(request.getExtras());
            }
            if (request.getFlags() != null) {
                intent.setFlags(request.getFlags());
            }
            fragment.setRequestCode(request.getRequestCode());
            fragment.setOnActivityResultListener((requestCode, resultCode, data) -> onFragmentResult(request, requestCode, resultCode, data));
            fragment.startActivityForResult(intent, request.getRequestCode());
        }
    }

    /**
     * 直接跳转到路由指定的目的地
     *
     * @param path 路由地址
     */
    public void navigateTo(@NonNull String path) {
        // Same as navigateWithCallback with no callback, which reaches navigateWithOptions with
        // DEFAULT_REQUEST_CODE.
        navigateWithCallback(path, null);
    }

    /**
     * 直接跳转到路由指定的目的地
     *
     * @param path        路由地址
     * @param requestCode 请求code
     * @param params      请求参数
     */
    public void navigateWithRequestCode(@NonNull String path,
                                        int requestCode,
                                        @Nullable Bundle params) {
        RouteRequest routeRequest = new RouteRequest();
        // Only this exact path gets NEW_TASK. Because flags are then set, the started intent
        // carries that flag alone.
        if ("/common1/main".equals(path)) {
            routeRequest.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        routeRequest.setPath(path);
        routeRequest.setRequestCode(requestCode);
        routeRequest.setExtras(params);
        // forResult makes navigate start from the current activity and deliver the result there
        // instead of to a callback. With no tracked activity, it falls back to the new-task start.
        routeRequest.setForResult(true);
        navigate(routeRequest);
    }

    /**
     * 直接跳转到路由指定的目的地
     *
     * @param path     路由地址
     * @param code     请求code
     * @param params   请求参数
     * @param callback 结果返回
     */
    public void navigateWithOptions(@NonNull String path,
                                    int code,
                                    @Nullable Bundle params,
                                    @Nullable ActivityCallback callback) {
        RouteRequest routeRequest = new RouteRequest();
        if ("/common1/main".equals(path)) {
            routeRequest.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        routeRequest.setPath(path);
        routeRequest.setRequestCode(code);
        routeRequest.setCallback(callback);
        routeRequest.setExtras(params);
        // forResult stays false, so with a live FragmentActivity the router fragment starts the
        // target and the callback gets the result.
        navigate(routeRequest);
    }

    /**
     * 直接跳转到路由指定的目的地
     *
     * @param path   路由地址
     * @param params 请求参数
     */
    public void navigate(@NonNull String path) {
        navigateTo(path);
    }

    public void navigate(@NonNull String path, @Nullable Bundle params) {
        navigateWithBundle(path, params);
    }

    public void navigateWithBundle(@NonNull String path,
                                   @Nullable Bundle params) {
        // Passes no callback, so any result is dropped.
        navigateForCallback(path, params, null);
    }

    /**
     * 直接跳转到路由指定的目的地
     *
     * @param path     路由地址
     * @param params   请求参数
     * @param callback 返回监听
     */
    public void navigateForCallback(@NonNull String path,
                                    @Nullable Bundle params,
                                    @Nullable ActivityCallback callback) {
        // Every callback-style variant ends here with DEFAULT_REQUEST_CODE.
        navigateWithOptions(path, DEFAULT_REQUEST_CODE, params, callback);
    }

    public void navigateForResult(@NonNull String path, @Nullable Bundle params, @Nullable ActivityCallback callback) {
        // Same as navigateForCallback, so it takes the fragment path, not the forResult branch.
        navigateForCallback(path, params, callback);
    }

    /**
     * 直接跳转到路由指定的目的地
     *
     * @param path     路由地址
     * @param callback 返回监听
     */
    public void startForResult(@NonNull String path, @Nullable ActivityCallback callback) {
        navigateForCallback(path, null, callback);
    }

    public void navigateWithCallback(@NonNull String path,
                                     @Nullable ActivityCallback callback) {
        navigateForCallback(path, null, callback);
    }

}
