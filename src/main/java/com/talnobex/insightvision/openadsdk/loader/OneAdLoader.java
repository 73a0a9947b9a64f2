/*
 * Loads native ads for a slot and builds splash ads on top of that load. loadNativeAd checks the
 * app id, the slot id and a resolved token. If the debug helper supplies mock data, it returns
 * that instead of a network result. Otherwise it builds a slot request and sends it through the
 * shared request manager, with a response handler that wraps the caller's listener. loadSplashAd
 * runs only when both the native and splash switches in the SDK config are on. It calls
 * loadNativeAd and hands the loaded list to a SplashDataLoader kept on this instance, and
 * native-load errors go straight to the splash listener.
 */
package com.talnobex.insightvision.openadsdk.loader;

import android.text.TextUtils;
import android.util.Log;

import com.talnobex.AppConfig;
import com.talnobex.SdkConfig;
import com.talnobex.insightvision.openadsdk.api.AdSlot;
import com.talnobex.insightvision.openadsdk.api.IAdLoader;
import com.talnobex.insightvision.openadsdk.api.IExpressAd;
import com.talnobex.insightvision.openadsdk.api.INativeAd;
import com.talnobex.insightvision.openadsdk.debug.DebugHelper;
import com.talnobex.insightvision.openadsdk.template.rendering.feed.FeedExpressAd;
import com.talnobex.insightvision.openadsdk.template.rendering.reward.RewardExpressAd;
import com.talnobex.insightvision.openadsdk.template.rendering.splash.SplashExpressAd;
import com.talnobex.insightvision.openadsdk.template.rendering.table.TableScreenExpressAd;

import d4.AdLogger;
import d4.AdRequestManager;
import d4.LookupStrings;
import d4.NativeAdLoadHelper;
import d4.ParamUtils;
import d4.SdkContext;
import d4.SlotRequest;
import d4.SplashDataLoader;

import java.util.List;

public class OneAdLoader implements IAdLoader {
    
    /**
     * Null until the first successful splash load, then reused by later loadSplashAd calls on this
     * same loader instance.
     */
    public SplashDataLoader splashDataLoader;

    
    @Override
    public void loadNativeAd(final AdSlot slot, final OnNativeAdLoadListener<INativeAd> listener) {
        // A new helper is made for each call and handed to the callback below, so concurrent
        // requests do not share one helper.
        final NativeAdLoadHelper helper = new NativeAdLoadHelper();
        Log.d(LookupStrings.decode("ObujwfEbubMpbefs"), LookupStrings.decode("sfrvftuEbub;!tmpu!>!") + slot);
        AppConfig appConfig = AppConfig.Holder.INSTANCE;
        // The checks run in the order app id, slot id, token. The first empty value logs, reports
        // error 1020003 to the listener and returns before any request is built. The slot and
        // listener are used here without null checks, so callers must pass non-null values.
        if (TextUtils.isEmpty(appConfig.app.getAppId())) {
            Log.e(LookupStrings.decode("ObujwfEbubMpbefs"), LookupStrings.decode("bqqJe!jt!ovmm\""));
            listener.onAdLoadErr(1020003, LookupStrings.decode("bqqJe!jt!ovmm"));
            return;
        }
        
        if (TextUtils.isEmpty(slot.getSlotId())) {
            Log.e(LookupStrings.decode("ObujwfEbubMpbefs"), LookupStrings.decode("tmpuJe!jt!ovmm\""));
            listener.onAdLoadErr(1020003, LookupStrings.decode("tmpuJe!jt!ovmm"));
            return;
        }
        
        
        // The stored token is first passed through ParamUtils.resolve, and the resolved value is
        // what gets tested, so a token that resolves to empty fails too.
        if (TextUtils.isEmpty(ParamUtils.resolve(appConfig.token))) {
            Log.e(LookupStrings.decode("ObujwfEbubMpbefs"), LookupStrings.decode("vueje!jt!ovmm\""));
            listener.onAdLoadErr(1020003, LookupStrings.decode("vueje!jt!ovmm"));
            return;
        }
        
        // Non-empty mock data from the debug helper replaces the request entirely, but only after
        // the three checks above have passed.
        if (!TextUtils.isEmpty(DebugHelper.getMockData())) {
            NativeAdLoadHelper.loadMock(listener, DebugHelper.getMockData());
            return;
        }

        
        // The listener is reached only through this chain. The callback wraps the helper and
        // listener, the response handler wraps the manager and callback, and the request made from
        // the slot goes out through the manager held by SdkContext.
        AdRequestManager requestManager = AdRequestManager.getInstance();
        NativeAdLoadHelper.NativeLoadCallback callback = new NativeAdLoadHelper.NativeLoadCallback(helper, listener);
        SlotRequest slotRequest = AdRequestManager.createRequest(slot);
        AdRequestManager.ResponseHandler responseHandler = new AdRequestManager.ResponseHandler(requestManager, callback);
        SdkContext.get().requestManager.request(slotRequest, responseHandler);

    }

    @Override
    public void loadSplashAd(final AdSlot slot, final OnTemplateAdLoadListener<SplashExpressAd> listener) {
        // Both switches are read fresh from the SDK config on every call, so a change affects the
        // next splash load without rebuilding the loader.
        boolean nativeEnabled = SdkConfig.getConfig().adSwitches.nativeEnabled;
        boolean splashEnabled = SdkConfig.getConfig().adSwitches.splashEnabled;
        if (nativeEnabled && splashEnabled) {
            loadNativeAd(slot, new OnNativeAdLoadListener<INativeAd>() {
                @Override
                public void onAdLoaded(List<INativeAd> list) {
                    // Lazy creation inside the success callback, so a loader whose native loads
                    // keep failing never allocates a SplashDataLoader.
                    if (splashDataLoader == null) {
                        splashDataLoader = new SplashDataLoader();
                    }
                    splashDataLoader.load(slot, list, listener);
                }

                @Override
                public void onAdLoadErr(int i, String s) {
                    // The native error code and message are passed through unchanged; with a null
                    // splash listener they are dropped.
                    if (listener != null) {
                        listener.onAdLoadErr(i, s);
                    }
                }
            });
        } else {
            // If either switch is off, both flag values are logged and the listener gets error
            // code 1 without any native request being made.
            AdLogger.warn(LookupStrings.decode("PofBeMpbefs"),
                    LookupStrings.decode("mpbeTqmbtiBe!fss\"!fobcmfBe!;!") + nativeEnabled
                            + LookupStrings.decode("!-!fobcmfTqmbtiBe!>!") + splashEnabled);
            if (listener != null) {
                listener.onAdLoadErr(1, LookupStrings.decode("fobcmf!gbmtf"));
            }
        }
    }

    @Override
    public void loadTemplateAd(final AdSlot slot, final OnTemplateAdLoadListener<IExpressAd> listener) {
        
    }

    @Override
    public void loadRewardAd(final AdSlot slot, final OnTemplateAdLoadListener<RewardExpressAd> listener) {
        
    }

    @Override
    public void loadFeedAd(final AdSlot slot, final OnTemplateAdLoadListener<FeedExpressAd> listener) {
        
    }

    @Override
    public void loadTableScreenAd(AdSlot slot, OnTemplateAdLoadListener<TableScreenExpressAd> listener) {
        
    }

    @Override
    public void destroy() {
        
    }
}
