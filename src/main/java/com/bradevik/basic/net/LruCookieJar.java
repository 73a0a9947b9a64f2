/*
 * In-memory cookie jar that stores each response's cookies under the exact request URL. On every
 * request it returns a copy of those cookies, with a lan_user_id cookie put first when a LAN user
 * id is stored.
 */
package com.bradevik.basic.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.bradevik.basic.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class LruCookieJar implements CookieJar {
    private final LruCache< HttpUrl, List< Cookie > > cookieCache;
    private Context context;

    public LruCookieJar(Context context) {
        // LruCache's default sizeOf counts each entry as 1, so this is an entry limit set to an
        // eighth of the maximum heap in bytes. For example, a 256 MB heap gives a limit of
        // 33554432 URLs.
        int maxSize = (int)(Runtime.getRuntime().maxMemory() / 8.0F);
        cookieCache = new LruCache< HttpUrl, List <Cookie> >(maxSize);
        this.context = context;
    }

    @Override
    public List< Cookie > loadForRequest( @NonNull HttpUrl url ) {
        // The lookup key is the full HttpUrl, so cookies saved for one URL are returned only for
        // that same URL, query string included.
        List< Cookie > cookieList = cookieCache.get( url );
        // The cached list is copied so that adding the user-id cookie never changes what the cache
        // holds.
        List< Cookie > list = cookieList == null ? new ArrayList< Cookie >(1) : new ArrayList< Cookie >( cookieList );

        String lanUserId = AppPreferences.getLanUserId();
        //设置cookie的domain
        String domain = url.host();
        if (!TextUtils.isEmpty(lanUserId)) {
            // The cookie's domain is the request host, so it is built fresh for whatever host each
            // request goes to.
            list.add(0, new Cookie.Builder().domain(domain).name("lan_user_id").value(lanUserId).build());
        }
        return list;
    }

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List< Cookie > cookies) {
        cookieCache.put( url, cookies );
    }

}
