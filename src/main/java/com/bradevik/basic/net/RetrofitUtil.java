/*
 * Builds the app's Retrofit instances and offers helpers for request parameters and for unwrapping
 * responses. The default instance is created lazily inside Holder. It uses a client whose
 * interceptors add public parameters, log bodies in debug builds and report errors, plus a shared
 * cache, cookies, Gson conversion and RxJava2 call adapters. The fallback instance in Holder uses
 * a plain client with only the timeouts set. ResultUnwrapper turns a BltResponse with a non-zero
 * code into a ServerException, so failures surface through the Rx error path.
 */
package com.bradevik.basic.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.DebugMode;
import com.bradevik.basic.utils.GsonUtil;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import response.BltResponse;

public class RetrofitUtil {

  public static final String DEFAULT_BASE_URL = "https://api.example/";
  /**
   * Mutable. Holder reads it only once, when it initializes, so a change made afterwards does not
   * reach instances that already exist.
   */
  public static String baseUrl = DEFAULT_BASE_URL;

  private RetrofitUtil() {
  }

  /**
   * Each call builds a new OkHttpClient, with its own cookie jar and interceptors, around the
   * shared cache.
   */
  public static Retrofit createRetrofit(String baseUrl) {
    return buildRetrofit(baseUrl);
  }

  /**
   * Empty keys or values are skipped, because createFormPart returns null for them.
   */
  public static void addFormPart(@NonNull List<MultipartBody.Part> body, String key, String value) {
    MultipartBody.Part part = createFormPart(key, value);
    if (part != null) {
      body.add(part);
    }
  }


  /**
   * Does nothing when the part name is empty or no files are given.
   */
  public static void addImageParts(@NonNull List<MultipartBody.Part> body, String partName, File... imgs) {
    if (TextUtils.isEmpty(partName) || imgs == null || imgs.length == 0) {
      return;
    }

    // A single file goes under the bare part name, without an index.
    if (imgs.length == 1) {
      RequestBody request = RequestBody.create(MediaType.parse("image/jpg"), imgs[0]);
      body.add(MultipartBody.Part.createFormData(partName, imgs[0].getName(), request));
      return;
    }

    // Example: for name "photo" with files a, null, c the parts are "photo[0]" and "photo[2]".
    // Null entries are skipped but keep their index.
    for (int i = 0; i < imgs.length; i++) {
      if (imgs[i] == null) {
        continue;
      }
      RequestBody request = RequestBody.create(MediaType.parse("image/jpg"), imgs[i]);
      body.add(MultipartBody.Part.createFormData(String.format("%s[%d]", partName, i), imgs[i].getName(), request));
    }
  }

  /**
   * Removes entries in place through the key-set iterator and returns the same map. Example:
   * {"a":"", "b":1} becomes {"b":1}. A null or empty map is returned as it is.
   */
  public static Map<String, Object> removeEmptyValues(Map<String, Object> paramMap) {
    if (paramMap == null || paramMap.size() == 0) {
      return paramMap;
    }
    Set<String> keys = paramMap.keySet();
    Iterator<String> iterator = keys.iterator();
    while (iterator.hasNext()) {
      String key = iterator.next();
      if (TextUtils.isEmpty(key) || paramMap.get(key) == null || TextUtils.isEmpty(paramMap.get(key).toString())) {
        iterator.remove();
      }
    }
    return paramMap;
  }

  private static OkHttpClient buildOkHttpClient() {
    // The same Cache over okhttp/ as BltRetrofit's clients, so one cache writes that directory.
    final Cache cache = BltRetrofit.sharedCache();

    HttpLoggingInterceptor bodyInterceptor = new HttpLoggingInterceptor();
    // Bodies are logged only in debuggable builds.
    bodyInterceptor.setLevel(DebugMode.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    // Interceptors run in the order they are added, so public parameters are in place before
    // logging, and the error interceptor sits innermost, right around the network call.
    return new OkHttpClient.Builder()
        .cookieJar(new LruCookieJar(BaseApplication.getInstance()))
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(new PublicParamsInterceptor(BaseApplication.getInstance()))
        .addInterceptor(bodyInterceptor)
        .addInterceptor(new RequestErrorInterceptor())
        .cache(cache)
        .build();
  }

  @NonNull
  private static Retrofit buildRetrofit(String baseUrl) {
    return new Retrofit.Builder()
        .client(buildOkHttpClient())
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }

  /**
   * Every service is created from the default instance, so it uses the base URL that was resolved
   * when Holder initialized.
   */
  public static <T> T createService(Class<T> clazz) {
    return getRetrofit().create(clazz);
  }

  public static Retrofit getFallbackRetrofit() {
    return Holder.getFallbackRetrofit();
  }

  public static Retrofit getRetrofit() {
    return Holder.getDefaultRetrofit();
  }

  /**
   * The JVM initializes this class on the first call to either getter, and both static fields are
   * built at that point, so creation is lazy and happens only once.
   */
  public static class Holder {
    /**
     * Uses the base URL stored in preferences, or RetrofitUtil.baseUrl if that is empty.
     */
    private static final Retrofit defaultRetrofit = createRetrofit(resolveBaseUrl());

    /**
     * Plain client with no cookies, interceptors or cache. It always uses RetrofitUtil.baseUrl and
     * ignores preferences.
     */
    private static final Retrofit fallbackRetrofit = new Retrofit.Builder()
        .client(new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build())
        .baseUrl(RetrofitUtil.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();

    private Holder() {
    }

    public static Retrofit getDefaultRetrofit() {
      return defaultRetrofit;
    }

    public static Retrofit getFallbackRetrofit() {
      return fallbackRetrofit;
    }

    private static String resolveBaseUrl() {
      String baseUrl = AppPreferences.getBaseUrl(BaseApplication.getInstance());
      return TextUtils.isEmpty(baseUrl) ? RetrofitUtil.baseUrl : baseUrl;
    }
  }

  /**
   * Returns null for an empty key or value, so callers must check before adding the part, as
   * addFormPart does.
   */
  public static MultipartBody.Part createFormPart(String key, String value) {
    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
      return null;
    }
    return MultipartBody.Part.createFormData(key, value);
  }

  /**
   * Meant for Rx map. A non-zero code is logged and thrown as ServerException, which sends it down
   * the stream's error path. Code 0 yields the data, which may be null.
   */
  public static class ResultUnwrapper<T> implements Function<BltResponse<T>, T> {

    @Override
    public T apply(BltResponse<T> response) {
      if (response.getCode() != 0) {
        AppLogger.logError(String.format(Locale.CHINA, "错误信息code:%d,getMessage：%s", response.getCode(), response.getMsg()));
        throw new ServerException(response.getCode(), response.getMsg());
      }
      return response.getData();
    }
  }
}
