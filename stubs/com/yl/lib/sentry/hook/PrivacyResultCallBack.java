// Stand-in for PrivacySentry's com.yl.lib.sentry.hook.PrivacyResultCallBack (not served): told the
// recorded privacy calls as JSON.
package com.yl.lib.sentry.hook;

public interface PrivacyResultCallBack {
    void onResultCallBack(String json);
}
