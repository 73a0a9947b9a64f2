/*
 * Builds and sends one HTTP request and delivers its decoded result to a BltHttpObserver.
 * RequestStarter fixes the url and method and hands them to a new RequestBuilder, which gathers
 * typed params and files and, unless raw mode is set, adds device and session fields in
 * buildParams; build() turns it into a BltRequest. execute() picks the ApiService call (multipart
 * when files exist, GET for method 0, JSON body or form POST otherwise), parses the string body
 * with Gson into the type read from the observer's generics, and reports failures to
 * SensorsTracker. When an Activity or Fragment lifecycle is found, the request observes it and
 * disposes its subscription on ON_DESTROY.
 */
package com.bradevik.basic.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.ChannelUtil;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.DebugMode;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.ParameterizedTypeImpl;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.DeviceIdUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import response.BltResponse;

import api.params.RxLifecycleUtils;

public final class BltRequest implements LifecycleObserver {

    private final Context context;
    /**
     * Final parameter map from buildParams: public fields merged with the caller's, or the
     * caller's own map in raw mode.
     */
    private final Map<String, Object> params;
    /**
     * Null unless a file was put; when non-empty, execute sends multipart and ignores method and
     * json.
     */
    private final Map<String, File> files;
    /**
     * 0 is GET, METHOD_JSON is a JSON or form POST, any other value a form POST.
     */
    private final int method;
    private final String url;
    private final boolean json;
    /**
     * Set in onSubscribe; dispose uses it to cancel the running call.
     */
    private Disposable disposable;
    /**
     * Lifecycle this request observes; stays null when no ComponentActivity or Fragment lifecycle
     * was found, and then nothing here disposes the call on its own.
     */
    private Lifecycle lifecycle;
    private Observable<String> observable;

    @SuppressLint("RestrictedApi")
    private BltRequest(RequestBuilder builder) {
        // In normal mode buildParams makes a new map here, so params put on the builder afterwards
        // are not sent, while raw mode keeps the builder's own map.
        this.context = builder.context;
        this.params = builder.buildParams();
        this.files = builder.files;
        this.method = builder.method;
        this.url = builder.url;
        this.json = builder.json;
        // The activity is checked before the fragment; RequestStarter(Fragment) also stores the
        // host Activity, so that Activity's lifecycle is used when it is a ComponentActivity, and
        // neither is used when it is not.
        if (builder.activity != null) {
            if (builder.activity instanceof ComponentActivity) {
                this.lifecycle = ((ComponentActivity) builder.activity).getLifecycle();
            }
        } else if (builder.fragment != null) {
            this.lifecycle = builder.fragment.getLifecycle();
        }
        if (this.lifecycle != null) {
            // From here the request receives ON_DESTROY through onDestroy, even if execute is
            // never called.
            this.lifecycle.addObserver(this);
        }
    }

    /**
     * Adds one form part per param, by its toString, then one image part per file entry through
     * RetrofitUtil; execute calls it only when files is non-empty.
     */
    private List<MultipartBody.Part> buildMultipartParts() {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size() + params.size());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            RetrofitUtil.addFormPart(parts, entry.getKey(), entry.getValue().toString());
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            RetrofitUtil.addImageParts(parts, entry.getKey(), entry.getValue());
        }
        return parts;
    }

    /**
     * Rebuilds a readable url for error tracking only: the saved base url or RetrofitUtil.baseUrl,
     * then the relative url, then key=value pairs joined by '&', with files shown as File(path);
     * values are not encoded. Example: base B/, url a, params x=1 and y=2 give B/a?x=1&y=2.
     */
    private String buildUrl() {
        String savedUrl = AppPreferences.getBaseUrl(context);
        String url = TextUtils.isEmpty(savedUrl) ? RetrofitUtil.baseUrl : savedUrl;
        StringBuilder builder = new StringBuilder(url);
        builder.append(this.url);
        builder.append("?");

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue().toString());
            builder.append("&");
        }
        if (files != null && files.size() > 0) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                builder.append(entry.getKey());
                builder.append("=");
                builder.append("File(");
                builder.append(entry.getValue().getAbsolutePath());
                builder.append(")");
                builder.append("&");
            }
        }
        // Cutting the last character removes the trailing '&', or the lone '?' when nothing was
        // appended, so a request with no params or files gives B/a.
        return builder.substring(0, builder.length() - 1);
    }

    /**
     * Finds the Gson target type from the observer class's generics and falls back to String.class
     * when none is parameterized. A direct subclass of BaseResultObserver<User> gives
     * BltResponse<User>; an anonymous BltHttpObserver<User> gives User, read from the first
     * interface its class declares.
     */
    private Type resolveResultType(@NonNull BltHttpObserver<?> observer) {
        Type resultType = null;

        Class<? extends BltHttpObserver> observerClass = observer.getClass();

        if (observer instanceof BaseResultObserver) {
            Type type = observerClass.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType paramType = (ParameterizedType) type;
                // 包装一个Response类型
                resultType = new ParameterizedTypeImpl(BltResponse.class, paramType.getActualTypeArguments());
            }
        } else {
            Type type = observerClass.getGenericInterfaces()[0];
            if (type instanceof ParameterizedType) {
                ParameterizedType paramType = (ParameterizedType) type;
                Type[] types = paramType.getActualTypeArguments();
                if (types != null && types.length > 0) {
                    resultType = types[0];
                }
            }
        }
        return resultType == null ? String.class : resultType;
    }

    public void cancel() {
        this.dispose();
    }

    /**
     * Disposes the running call only if it is not already disposed, then stops observing the
     * lifecycle; calling it again has no further effect on the call.
     */
    public void dispose() {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(this);
        }
    }

    /**
     * Sends nothing and returns this, with no callback at all, when the context is null or is a
     * finishing Activity. Otherwise each call subscribes anew and replaces the stored disposable.
     */
    public BltRequest execute(@NonNull BltHttpObserver<?> observer) {
        if (context == null) {
            return this;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return this;
        }
        final Type resultType = resolveResultType(observer);
        ApiService apiService = BltRetrofit.create(ApiService.class);
        // Files win over everything: any file makes a multipart POST whatever method or json say.
        if (files != null && files.size() > 0) {
            observable = apiService.post(url, buildMultipartParts());
        } else {
            // Method 0 sends params as a query string; METHOD_JSON with json set sends them as a
            // JSON body; every other case, including METHOD_JSON without json and METHOD_MULTIPART
            // without files, is a form-encoded POST.
            if (method == 0) {
                observable = apiService.get(url, params);
            } else if (method == RequestBuilder.METHOD_JSON && json) {
                observable = apiService.postWithJson(url, params);
            } else {
                observable = apiService.post(url, params);
            }
        }
        // Nothing is sent until subscribe; ioToMainObservable from RxLifecycleUtils is composed in
        // first.
        observable
                .compose(RxLifecycleUtils.ioToMainObservable())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // onStart reaches the observer on the main thread: directly when already
                        // there, otherwise posted to a main-looper Handler, so it may run after
                        // this method returns.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            observer.onStart();
                        } else {
                            new Handler(Looper.getMainLooper()).post(observer::onStart);
                        }
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // Logs the whole response body, in debuggable builds only.
                        if (DebugMode.isDebug()) {
                            Log.i("tagtag", "网络请求信息：" + s);
                        }
                        // A Gson parse error or an exception from onSuccess goes to this class's
                        // onError, which calls observer.onError, finishes and reports it; the
                        // return keeps onComplete from being called twice.
                        try {
                            observer.onSuccess(GsonUtil.getGson().fromJson(s, resultType));
                        } catch (Throwable e) {
                            onError(e);
                            return;
                        }
                        finish(observer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // finish runs even if observer.onError throws, but such an exception then
                        // leaves this method and skips the tracking below.
                        try {
                            observer.onError(e);
                        } finally {
                            finish(observer);
                        }
                        // Every failure, parse errors included, is tracked as
                        // abnormalInformationCollect with code "0", the error message and the url
                        // rebuilt by buildUrl.
                        String apiUrl = buildUrl();
                        Map<String, Object> properties = new HashMap<>(3);
                        properties.put("code", "0");
                        properties.put("desc", e.getMessage());
                        properties.put("api_url", apiUrl);
                        SensorsTracker.track("abnormalInformationCollect", properties);
                    }

                    // Left empty because finish already calls observer.onComplete after onNext or
                    // onError.
                    @Override
                    public void onComplete() {

                    }

                    // Completes the observer and stops observing the lifecycle; the disposable is
                    // left as it is.
                    private void finish(@NonNull BltHttpObserver<?> observer) {
                        observer.onComplete();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(BltRequest.this);
                        }
                    }
                });
        return this;
    }

    /**
     * Same as execute(observer); httpManager below is another name for it.
     */
    public BltRequest subscribe(@NonNull BltHttpObserver<?> observer) {
        return execute(observer);
    }

    public BltRequest httpManager(@NonNull BltHttpObserver<?> observer) {
        return execute(observer);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.dispose();
    }

    /**
     * Collects params, files and options for one request. Its constructor reads version, channel,
     * device id, ut, user id, co id, city id and the Sensors preset properties once, so later
     * changes to those stored values are not seen by this builder.
     */
    public static final class RequestBuilder {
        /**
         * METHOD_MULTIPART has no branch of its own in execute; multipart is chosen by the
         * presence of files.
         */
        public static final int METHOD_JSON = 1;
        public static final int METHOD_MULTIPART = 3;

        private final Context context;
        private final String appVersion;
        /**
         * Set to 3 and sent as both from and device_type.
         */
        private final int source;
        private final String channel;
        private final String deviceId;
        private final String ut;
        private final String lanUserId;
        private final String coId;
        /**
         * The user id when it is non-empty, otherwise the device id.
         */
        private final String distinctId;
        private final int cityId;
        /**
         * An Integer so clearEntrance can null it, which drops the entrance param; starts at 1.
         */
        private Integer entrance;
        /**
         * ArrayMap keyed by param name; putting an existing key replaces its value.
         */
        private final Map<String, Object> params = new ArrayMap<>();
        private final JSONObject presetProperties;
        private int method;
        private Activity activity;
        private Fragment fragment;
        private String url;
        private boolean json = false;
        /**
         * When true, buildParams returns only the caller's params, without any public field.
         */
        private boolean rawParams;
        /**
         * Created by the first file put and null until then.
         */
        private Map<String, File> files;

        public RequestBuilder(RequestStarter starter) {
            this.context = starter.context;
            this.method = starter.method;
            this.activity = starter.activity;
            this.fragment = starter.fragment;
            this.url = starter.url;
            // When no application context is found appVersion stays null, and buildParams then
            // leaves out v and version.
            if (getContext() != null) {
                this.appVersion = new AppEnvironment(getContext()).getVersionForUser();
            } else {
                this.appVersion = null;
            }
            this.source = 3;
            this.channel = ChannelUtil.getInstance().getChannel(context);
            this.deviceId = DeviceIdUtils.getDeviceId(context);
            this.ut = AppPreferences.getUt();
            this.lanUserId = AppPreferences.getBltUserId();
            this.coId = AppPreferences.getCoId();
            this.presetProperties = SensorsDataAPI.sharedInstance().getPresetProperties();
            // Example: an empty user id and device id D give distinct_id D.
            this.distinctId = !TextUtils.isEmpty(lanUserId) ? lanUserId : deviceId;
            this.cityId = AppPreferences.getCityId();
            this.entrance = 1;
            // channel and distinct_id are added to the preset properties that buildParams sends as
            // preset_parameters; a JSONException is only printed.
            try {
                this.presetProperties.put("channel", channel);
                this.presetProperties.put("distinct_id", distinctId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Tries the application context of the given context, then of the activity, then of the
         * fragment's host activity; null when none exists.
         */
        @Nullable
        private Context getContext() {
            if (this.context != null) {
                return this.context.getApplicationContext();
            } else if (this.activity != null) {
                return this.activity.getApplicationContext();
            } else if (this.fragment != null) {
                if (this.fragment.getActivity() != null) {
                    return this.fragment.getActivity().getApplicationContext();
                }
            }
            return null;
        }

        public RequestBuilder enableJson() {
            this.json = true;
            return this;
        }

        /**
         * Flattens the bean to string pairs with GsonUtil.convertToStringMap and adds each with
         * putString, which skips null values; a null bean or empty result changes nothing.
         */
        public RequestBuilder addParams(Object bean) {
            if (bean == null) {
                return this;
            }
            Map<String, String> map = GsonUtil.convertToStringMap(bean);
            if (map == null || map.size() <= 0) {
                return this;
            }
            for (Map.Entry<String, String> entry : map.entrySet()){
                putString(entry.getKey(), entry.getValue());
            }
            return this;
        }

        /**
         * The numeric puts store the boxed value; an empty or null key is ignored.
         */
        public RequestBuilder putDouble(String key, double value) {
            if (!TextUtils.isEmpty(key)) {
                params.put(key, value);
            }
            return this;
        }


        public RequestBuilder putFloat(String key, float value) {
            if (!TextUtils.isEmpty(key)) {
                params.put(key, value);
            }
            return this;
        }

        public RequestBuilder putInt(String key, int value) {
            if (!TextUtils.isEmpty(key)) {
                params.put(key, value);
            }
            return this;
        }

        public RequestBuilder putLong(String key, long value) {
            if (!TextUtils.isEmpty(key)) {
                params.put(key, value);
            }
            return this;
        }

        /**
         * Files go to their own map, not to params; an empty key or null file is ignored.
         */
        public RequestBuilder putFile(String key, File file) {
            if (!TextUtils.isEmpty(key) && file != null) {
                if (files == null) {
                    files = new ArrayMap<>();
                }
                files.put(key, file);
            }
            return this;
        }

        /**
         * Routes by runtime type: numbers keep their boxed type, Date is formatted by
         * DateFormatHelper, File goes to the files map, List becomes JSON text, and anything else
         * uses toString. Example: a List of 1 and 2 is stored as the string [1,2].
         */
        public RequestBuilder putObject(String key, Object value) {
            if (!TextUtils.isEmpty(key) && value != null) {
                if (value instanceof String) {
                    putString(key, (String) value);
                } else if (value instanceof Integer) {
                    putInt(key, (int) value);
                } else if (value instanceof Long) {
                    putLong(key, (long) value);
                } else if (value instanceof Float) {
                    putFloat(key, (float) value);
                } else if (value instanceof Double) {
                    putDouble(key, (double) value);
                } else if (value instanceof Date) {
                    putDate(key, (Date) value);
                } else if (value instanceof File) {
                    putFile(key, (File) value);
                } else if (value instanceof List) {
                    putString(key, GsonUtil.getGson().toJson(value));
                } else {
                    putString(key, value.toString());
                }
            }
            return this;
        }

        public RequestBuilder putString(String key, String value) {
            if (!TextUtils.isEmpty(key) && value != null) {
                params.put(key, value);
            }
            return this;
        }

        public RequestBuilder putDate(String key, Date value) {
            if (!TextUtils.isEmpty(key) && value != null) {
                params.put(key, DateFormatHelper.getInstance().formatDate(value));
            }
            return this;
        }

        /**
         * 上传文件列表，key 写成 key[下标] 的形式，如 file[0]
         */
        public RequestBuilder putFileList(String key, List<File> params) {
            // Indices restart at 0 on each call, so a second call with the same key replaces
            // entries with matching indices; Locale.CHINA keeps the %d digits ASCII whatever the
            // device locale.
            if (!TextUtils.isEmpty(key) && AppUtils.isCollectionNotEmpty(params)) {
                if (files == null) {
                    files = new ArrayMap<>();
                }
                for (int i = 0; i < params.size(); i++) {
                    files.put(String.format(Locale.CHINA, "%s[%d]", key, i), params.get(i));
                }
            }
            return this;
        }

        /**
         * 上传文件数组，key 写成 key[下标] 的形式，如 file[0]
         */
        public RequestBuilder putFileArray(String key, File... params) {
            // Same naming and replacement rule as putFileList.
            if (!TextUtils.isEmpty(key) && params != null && params.length > 0) {
                if (files == null) {
                    files = new ArrayMap<>();
                }
                for (int i = 0; i < params.length; i++) {
                    files.put(String.format(Locale.CHINA, "%s[%d]", key, i), params[i]);
                }
            }
            return this;
        }

        /**
         * Each entry goes through putObject, so empty keys and null values are skipped.
         */
        public RequestBuilder putAll(Map<String, Object> map) {
            if (map != null && map.size() > 0) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    putObject(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        /** The same as build(): the request follows its screen's lifecycle. */
        public BltRequest bindLifecycle() {
            return build();
        }

        @SuppressLint("WrongConstant")
        public BltRequest build() {
            // -1 is the RequestStarter default. It remains only when a builder is made from a
            // starter whose get or post was never called.
            if (method == -1) {
                throw new IllegalStateException("没有声明请求方式！！！get or post？");
            }
            // Constructing the request already registers it with the screen's lifecycle, before
            // execute.
            return new BltRequest(this);
        }

        /**
         * Public fields go in first and caller params are put over them, so a caller key such as
         * ut or city_id replaces the public value; for example putInt("city_id", 5) sends 5. In
         * normal mode each call returns a new map.
         */
        public Map<String, Object> buildParams() {
            if (rawParams) {
                return params;
            } else {
                // The extra 13 in capacity covers the 13 public keys added below.
                Map<String, Object> params = new ArrayMap<>(this.params.size() + 13);
                // source and cityId are primitives, so from, device_type and city_id are always
                // present.
                putIfNotEmpty(params, "from", this.source);
                putIfNotEmpty(params, "device_type", this.source);
                putIfNotEmpty(params, "device_id", this.deviceId);
                putIfNotEmpty(params, "ut", this.ut);
                putIfNotEmpty(params, "lan_user_id", this.lanUserId);
                putIfNotEmpty(params, "co_id", this.coId);
                putIfNotEmpty(params, "v", this.appVersion);
                putIfNotEmpty(params, "version", this.appVersion);
                putIfNotEmpty(params, "channel", this.channel);
                putIfNotEmpty(params, "entrance", this.entrance);
                putIfNotEmpty(params, "city_id", this.cityId);
                // preset_parameters is added only when the preset properties exist and hold at
                // least one key.
                if (this.presetProperties != null && this.presetProperties.length() > 0) {
                    params.put("preset_parameters", this.presetProperties.toString());
                }
                // public_parameters is always added, read from SensorsTracker each time this runs.
                params.put("public_parameters", SensorsTracker.getSuperProperties().toString());
                params.putAll(this.params);
                return params;
            }
        }

        /**
         * Skips only an empty key or a null value; an empty string value is still added.
         */
        private void putIfNotEmpty(Map<String, Object> map, String key, Object value) {
            if (TextUtils.isEmpty(key) || value == null) {
                return;
            }
            map.put(key, value);
        }

        public RequestBuilder clearEntrance() {
            this.entrance = null;
            return this;
        }

        public RequestBuilder setEntrance(int entrance) {
            this.entrance = entrance;
            return this;
        }

        public RequestBuilder setRawParams(boolean rawParams) {
            this.rawParams = rawParams;
            return this;
        }

        public RequestBuilder setJson(boolean json) {
            this.json = json;
            return this;
        }

        /**
         * Sets the request method as the starter does: 0 GET, METHOD_JSON a JSON body (with
         * enableJson) or form POST, anything else a form POST.
         */
        public RequestBuilder setRequestType(int method) {
            this.method = method;
            return this;
        }

        public RequestBuilder setRequestMode(int method) {
            return setRequestType(method);
        }

        public RequestBuilder setType(int method) {
            return setRequestType(method);
        }

        // The other names callers use for the puts above; each value goes through putObject, so
        // a null is skipped.

        public RequestBuilder addParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder param(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder putParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder addObjectParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder addNullableParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder addStringParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder addIntParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder addIntegerParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder intParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder paramInt(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder putIntParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder addLongParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder addNumberParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder doubleParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder addDateParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder addListParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder addInt(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder withParam(String key, Object value) {
            return putObject(key, value);
        }

        public RequestBuilder paramNullable(String key, Object value) {
            return putObject(key, value);
        }

        /** The value is already JSON text and is sent as it is. */
        public RequestBuilder addJsonParam(String key, Object value) {
            return putObject(key, value);
        }

        /** The list pages send their page number as "P". */
        public RequestBuilder page(int page) {
            return putObject("P", page);
        }

        public RequestBuilder addFile(String key, File file) {
            return putFile(key, file);
        }

        public RequestBuilder addFiles(String key, List<File> files) {
            return putFileList(key, files);
        }

        /**
         * The unchecked cast only widens the value type; putAll reads every value as Object.
         */
        @SuppressWarnings("unchecked")
        public RequestBuilder setParams(Map<String, ?> map) {
            return putAll((Map<String, Object>) map);
        }

        public RequestBuilder putParams(Map<String, ?> map) {
            return setParams(map);
        }

        public RequestBuilder params(Map<String, ?> map) {
            return setParams(map);
        }

        public RequestBuilder addObjectParams(Map<String, ?> map) {
            return setParams(map);
        }

        public RequestBuilder json() {
            return enableJson();
        }

        public RequestBuilder json(boolean json) {
            return setJson(json);
        }

        public RequestBuilder put(String key, Object value) {
            return putObject(key, value);
        }

        /** build().execute(observer), for callers that start the request from the builder. */
        public BltRequest execute(@NonNull BltHttpObserver<?> observer) {
            return build().execute(observer);
        }
    }

    /**
     * Holds the url and method; each get or post call overwrites them and returns a new builder.
     */
    public static final class RequestStarter {
        private final Context context;
        private int method = -1;
        private Activity activity;
        private Fragment fragment;
        private String url;

        /**
         * An Activity context is also kept as activity, which later gives the request that
         * Activity's lifecycle.
         */
        public RequestStarter(@NonNull Context context) {
            this.context = context;
            if (context instanceof Activity) {
                this.activity = (Activity) context;
            }
        }

        public RequestStarter(@NonNull Fragment fragment) {
            // requireContext throws when the fragment is not attached; the host context, if an
            // Activity, is kept too and is checked before the fragment.
            this(fragment.requireContext());
            this.fragment = fragment;
        }

        /**
         * Each call overwrites this starter's url and method and returns a new builder that copies
         * them, so builders made earlier keep their own values.
         */
        public RequestBuilder get(String url) {
            this.url = url;
            this.method = 0;
            return new RequestBuilder(this);
        }

        /**
         * post sets METHOD_JSON; without enableJson or setJson(true) execute sends it as a form
         * POST.
         */
        public RequestBuilder post(String url) {
            this.url = url;
            this.method = RequestBuilder.METHOD_JSON;
            return new RequestBuilder(this);
        }

        /** The same request as post(url). */
        public RequestBuilder url(String url) {
            return post(url);
        }

        /** The same request as post(url). */
        public RequestBuilder setUrl(String url) {
            return post(url);
        }


    }

}
