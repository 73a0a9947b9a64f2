/*
 * Provides one shared manager through a nested holder class, creates a new OneAdLoader on each
 * createAdLoader call, and reports the SDK version from a stored lookup string.
 */
package com.talnobex.insightvision.openadsdk.manager;

import android.content.Context;

import com.talnobex.insightvision.openadsdk.api.IAdLoader;
import com.talnobex.insightvision.openadsdk.api.IAdManager;
import com.talnobex.insightvision.openadsdk.loader.OneAdLoader;

import d4.LookupStrings;

public class OneAdManager implements IAdManager {

    public static OneAdManager getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public IAdLoader createAdLoader(Context context) {
        // The context argument is ignored. Each call returns a separate loader, so the splash
        // loader state is not shared between loaders.
        return new OneAdLoader();
    }

    @Override
    public String getSDKVersion() {
        return LookupStrings.decode("2/1/22`xn");
    }

    public static final class SingletonHolder {
        public static final OneAdManager instance = new OneAdManager();

        public static OneAdManager getInstance() {
            return instance;
        }
    }

}
