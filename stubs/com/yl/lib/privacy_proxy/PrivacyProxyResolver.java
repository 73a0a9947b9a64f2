// Stand-in for PrivacySentry's com.yl.lib.privacy_proxy.PrivacyProxyResolver (the library is not
// served): logs each content query or insert and makes it on the platform.
package com.yl.lib.privacy_proxy;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.yl.lib.sentry.hook.util.HookUtil;

public class PrivacyProxyResolver {

    public static class Proxy {

        public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
                                   String[] selectionArgs, String sortOrder) {
            HookUtil.Logger.log("query", "查询：" + uri);
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        }

        public static Uri insert(ContentResolver resolver, Uri uri, ContentValues values) {
            HookUtil.Logger.log("insert", "写入：" + uri);
            return resolver.insert(uri, values);
        }
    }
}
