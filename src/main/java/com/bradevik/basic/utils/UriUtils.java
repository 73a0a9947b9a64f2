/*
 * Extracts query parameters from Android Uri objects and from URL strings. The string methods
 * first pass through toUrl, which swaps any scheme for http so java.net.URL can parse custom
 * links. parseQueryParams returns an ordered map and handles a nested "url=" value specially.
 */
package com.bradevik.basic.utils;

import android.net.Uri;

import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class UriUtils {

    /**
     * Returns 0 when the key is missing, empty or not an integer, for example "?page=abc". A real
     * 0 cannot be told apart from these.
     */
    public static int getIntQueryParam(Uri uri, String key) {
        if (uri == null || key == null || key.length() == 0) {
            return 0;
        }
        try {
            String param = uri.getQueryParameter(key);
            if (param == null || param.length() == 0) {
                return 0;
            }
            return Integer.parseInt(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getStringQueryParam(Uri uri, String key) {
        if (uri != null && key != null && key.length() != 0) {
            String param = uri.getQueryParameter(key);
            // A missing parameter yields "" instead of null.
            return param == null ? "" : param;
        } else {
            return "";
        }
    }

    public static String stripQueryString(String url) {
        // Cuts at the first "?"; "a/b?x=1" gives "a/b". The url must not be null.
        return url.contains("?") ? url.substring(0, url.indexOf("?")) : url;
    }

    public static String getQueryString(String url) {
        URL childUrl = toUrl(url);
        if (childUrl == null) {
            return "";
        } else {
            try {
                // Returns "" for an unparseable url, but null when the url has no query part.
                return childUrl.getQuery();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        URL childUrl = toUrl(url);
        if (childUrl == null) {
            return params;
        }

        String query = null;
        try {
            query = childUrl.getQuery();
            if (query == null) {
                return params;
            }

            // Everything after the first "url=" pair is taken as one value, so a nested link keeps its
            // own "&" and "="; e.g. "a=1&url=x%3Fb%3D2" gives url "x?b=2" and a "1".
            int start = ("&" + query).indexOf("&url=");
            if (start >= 0) {
                String link = query.substring(start + "url=".length());
                params.put("url", URLDecoder.decode(link, "UTF-8"));
                query = query.substring(0, start);
            }

            if (query.length() > 0) {
                // The trailing "&" left before "url=" produces no extra entry, because split drops
                // trailing empty strings.
                String[] keyValues = query.split("&");
                for (String keyValue : keyValues) {
                    int equals = keyValue.indexOf("=");
                    // Skips pairs without a key or value, such as "=v", "k=" or "k". A repeated
                    // key keeps its first position but takes the last value.
                    if (equals > 0 && equals < keyValue.length() - 1) {
                        String key = keyValue.substring(0, equals);
                        String value = keyValue.substring(equals + 1);
                        params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                    }
                }
            }
        } catch (Exception e) {
            // A decoding error stops parsing, but the pairs already added are still returned.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * @param url 需包含 "://"，其协议部分会被替换为 http
     * @return 解析成功时返回 java.net.URL， 否则返回 null
     */
    private static URL toUrl(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }

        if (!url.contains("://")) {
            return null;
        }

        try {
            url = url.substring(url.indexOf("://"));
            return new URL("http" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
