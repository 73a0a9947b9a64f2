/*
 * Presents a native ad as a splash express ad by driving a TemplateRenderer and passing the
 * renderer's callbacks on to the interaction listener held by the base class. The renderer is
 * created lazily by getAdView or showAd and is then reused. The renderer reports clicks, display,
 * closing, render results, finishing and shakes to innerListener, which logs each one and forwards
 * it. Either getAdView or showAd must run before startRender; otherwise rendering fails at once
 * with error code 20001.
 */
package com.talnobex.insightvision.openadsdk.template.rendering.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talnobex.RenderListener;
import com.talnobex.SplashRenderListener;
import com.talnobex.insightvision.openadsdk.api.INativeAd;
import com.talnobex.insightvision.openadsdk.api.listener.ISplashInteractionListener;
import com.talnobex.insightvision.openadsdk.common.AdError;
import com.talnobex.insightvision.openadsdk.common.BaseExpressAd;

import d4.LookupStrings;
import d4.LogUtil;
import d4.TemplateRenderer;

public class SplashExpressAd extends BaseExpressAd<INativeAd, ISplashInteractionListener> {

    public static final String TAG = SplashExpressAd.class.getSimpleName();

    /**
     * Stays null until getAdView or showAd runs; startRender checks for that null to report the
     * failure.
     */
    public TemplateRenderer mTemplateRenderer;

    public Context mContext;

    public SplashExpressAd(INativeAd nativeAd) {
        super(nativeAd);
    }

    private TemplateRenderer createSplashTemplateRenderer(Context context) {
        // Passing innerListener here ties every renderer event to the forwarding callbacks below.
        TemplateRenderer templateRenderer = new TemplateRenderer(context, innerListener, mNativeAd);
        return templateRenderer;
    }

    /**
     * Each callback checks listener for null first, so events raised before a listener is set are
     * logged but otherwise dropped.
     */
    public SplashRenderListener innerListener = new SplashRenderListener() {
        @Override
        public final void onClicked(View view) {
            LogUtil.d(TAG, LookupStrings.decode("poBeDmjdlfe"));
            if (listener != null) {
                listener.onAdClicked(view);
            }
        }

        @Override
        public final void onShow(View view) {
            LogUtil.d(TAG, LookupStrings.decode("poBeTubsufe!") + listener);
            if (listener != null) {
                listener.onAdShow(view);
            }
        }

        @Override
        public final void onClosed() {
            LogUtil.d(TAG, LookupStrings.decode("poBeDmptfe"));
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public final void onRenderFail(AdError adError) {
            LogUtil.d(TAG, LookupStrings.decode("poBeSfoefsGbjm"));
            if (listener != null) {
                listener.onAdRenderFail(adError);
            }
        }

        @Override
        public final void onRenderSuccess(View view) {
            LogUtil.d(TAG, LookupStrings.decode("poBeSfoefsTvddftt"));
            if (listener != null) {
                listener.onAdRenderSuccess(view);
            }
        }

        @Override
        public final void onFinished() {
            LogUtil.d(TAG, LookupStrings.decode("poBeGjojtife"));
            if (listener != null) {
                listener.onAdFinished();
            }
        }

        @Override
        public final void onShake() {
            if (listener != null) {
                listener.onAdShake();
            }
        }
    };

    private View initView(Context context) {
        // Only the first call creates the renderer, so any context passed in later calls does not
        // reach it; only mContext is updated.
        if (mTemplateRenderer == null) {
            mTemplateRenderer = createSplashTemplateRenderer(context);
        }

        return mTemplateRenderer.getView();

    }

    @Override
    public View getAdView(Context context) {
        mContext = context;
        return initView(context);
    }

    @Override
    public void showAd(ViewGroup adContainer, Context context) {
        // The base-class work runs first; after that the renderer is created if needed and shown
        // inside the given container.
        super.showAd(adContainer, context);
        mContext = context;

        initView(context);

        mTemplateRenderer.show(adContainer);
    }

    @Override
    public void startRender() {
        super.startRender();
        // Without a prior getAdView or showAd there is nothing to render, so a failure with code
        // 20001 and an empty message goes through innerListener to the listener, and the method
        // returns.
        if (mTemplateRenderer == null) {
            RenderListener renderListener = innerListener;
            if (renderListener != null) {
                renderListener.onRenderFail(new AdError(20001, ""));
            }
            return;
        }
        // The renderer's outcome comes back through innerListener as onRenderSuccess or
        // onRenderFail.
        mTemplateRenderer.render();
    }

}
