/*
 * Builds the Retrofit instances and OkHttp clients for the app. Holder creates one shared Retrofit
 * when first used, reading the saved base url or RetrofitUtil.baseUrl at that moment, and create()
 * makes services from it. Every client is built fresh but gets HTTP/1.1 only, a cookie jar,
 * 60-second timeouts, the one DnsDelegate and the one disk cache. setDns changes the resolver
 * behind that delegate, and changeBaseUrl rewrites the shared Retrofit's base url by reflection.
 */
package com.bradevik.basic.net;

import android.text.TextUtils;

import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.exception.BltException;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.utils.DebugMode;
import com.bradevik.basic.utils.GsonUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BltRetrofit {
    /**
     * One DnsDelegate object passed to every client; created by whichever of setDns or
     * createClient runs first.
     */
    private static DnsDelegate clientHolder ;

    private static Cache sharedCache;

    public static <T> T create(final Class<T> service) {
        return Holder.getRetrofit().create(service);
    }

    /**
     * The one Cache over okhttp/, for every client built here and in RetrofitUtil.
     */
    static synchronized Cache sharedCache() {
        // Made once on first call and reused; its limit is 50 * 1024 * 1024 = 52,428,800 bytes.
        if (sharedCache == null) {
            File cacheDir = new File(BaseApplication.getInstance().getCacheDir(), "okhttp/");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            sharedCache = new Cache(cacheDir, 50 * 1024 * 1024);
        }
        return sharedCache;
    }

    /**
     * Each call builds a new client; all clients share one Cache over the same directory.
     */
    private static synchronized OkHttpClient createClient() {
        if (null == clientHolder){
            clientHolder = newClientHolder();
        }
        Cache cache = sharedCache();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY prints full request and response bodies; it is used only in debuggable builds.
        interceptor.setLevel(DebugMode.isDebug() ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient.Builder().
                protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .cookieJar(new LruCookieJar(BaseApplication.getInstance()))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .dns(clientHolder)
                .addInterceptor(interceptor)
                .cache(cache)
                .build();
    }


    /**
     * A separate Retrofit that uses InputStreamConverterFactory and no Gson converter; its base
     * url is read on every call, unlike Holder's, which is fixed at first use.
     */
    public static Retrofit createDefaultRetrofit() {
        String savedUrl = AppPreferences.getBaseUrl(BaseApplication.getInstance());
        String baseUrl = TextUtils.isEmpty(savedUrl) ? RetrofitUtil.baseUrl : savedUrl;
        return new Retrofit.Builder()
                .client(createClient())
                .baseUrl(baseUrl)
                .addConverterFactory(new InputStreamConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit getRetrofit() {
        return Holder.getRetrofit();
    }

    public static Retrofit createRetrofit(String baseUrl) {
        return buildRetrofit(baseUrl);
    }


    /**
     * ResultConverterFactory is registered before the Gson factory, so Retrofit asks it first for
     * each body type.
     */
    private static Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .client(createClient())
                .baseUrl(baseUrl)
                .addConverterFactory(new ResultConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * change the base url
     */
    public static void changeBaseUrl(String newBaseUrl) {

        // Sets the private baseUrl field of the Holder's Retrofit, then clears serviceMethodCache
        // so each service method is parsed again on its next call. A reflection failure is printed
        // and reported to BugManager, not thrown.
        try {
            Class<? extends Retrofit> retrofitClass = Holder.getRetrofit().getClass();
            Field baseUrlField = retrofitClass.getDeclaredField("baseUrl");
            baseUrlField.setAccessible(true);
            HttpUrl newHttpUrl = HttpUrl.parse(newBaseUrl);
            baseUrlField.set(getRetrofit(), newHttpUrl);

            // get the serviceMethodCache field & clear it
            Field serviceMethodCacheField = retrofitClass.getDeclaredField("serviceMethodCache");
            serviceMethodCacheField.setAccessible(true);
            Map<?, ?> serviceMethodCache = (Map<?, ?>) serviceMethodCacheField.get(getRetrofit());
            serviceMethodCache.clear();
        } catch (Exception e) {
            e.printStackTrace();
            BugManager.getInstance().reportException(new BltException("更改BaseUrl失败", e));
        }
    }


    /**
     * Holds the shared Retrofit; the JVM builds it once, when Holder is first touched, since class
     * initialization runs a single time even with concurrent first use.
     */
    public static class Holder {
        private Holder() {

        }

        private static final Retrofit retrofit = createRetrofit(getBaseUrl());

        public static Retrofit getRetrofit() {
            return retrofit;
        }

        private static String getBaseUrl() {
            String savedUrl = AppPreferences.getBaseUrl(BaseApplication.getInstance());
            return TextUtils.isEmpty(savedUrl) ? RetrofitUtil.baseUrl : savedUrl;
        }

    }

    private static DnsDelegate newClientHolder() {
        return new DnsDelegate();
    }

    /**
     * Points the shared DnsDelegate at the given resolver; the delegate is the same object that
     * createClient gives every client.
     */
    public static void setDns(Dns dns) {
        if(clientHolder == null){
            clientHolder = new DnsDelegate();
        }
        clientHolder.setDelegate(dns);
    }
}
