/*
 * Shows a full-screen interstitial ad only after its image has been confirmed to download.
 * startActivity runs checkResource, and on success stores the config, ad and slot in
 * InteractionMessageHandler under the ad's beanHashCode before launching the activity with that
 * code as an extra. On failure it reports a render error and a destroy under the same code
 * instead. onCreate reads the code back, registers a close listener that finishes the activity,
 * and hands interactionCallback to PtgInteractionHelper, which picks the layout and reaches the
 * views through it. onDestroy unregisters the listener and reports dismiss and destroy for that
 * code.
 */
package com.torvalia.ptgapi.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvalia.adsdk.lib.helper.core.InteractionManager;
import com.torvalia.adsdk.lib.helper.interfaces.InteractionCallback;
import com.torvalia.adsdk.lib.model.Ad;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.model.InterstitialConfig;
import com.torvalia.adsdk.lib.utils.img.DownloadImageTask;
import com.torvalia.adsdk.lib.utils.ot.ViewsUtils;
import com.torvalia.ptgapi.R;
import com.torvalia.ptgapi.component.interaction.InteractionMessageHandler;
import com.torvalia.ptgapi.component.reward.PtgRoundRectImageView;
import com.torvalia.ptgapi.utils.PtgInteractionHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class PtgInteractionActivity extends Activity {

    /**
     * Key under which InteractionMessageHandler holds this ad's data and listeners; it comes from
     * the launch intent and stays null when onCreate gets no intent or the extra is absent.
     */
    private String advertHashCode;
    /**
     * Bridge handed to PtgInteractionHelper. The view getters return null until setContentView has
     * been called, because only setActivityContentView assigns those fields. backPressed goes
     * through onBackPressed, so the canBackPressed check still applies.
     */
    private InteractionCallback interactionCallback = new InteractionCallback() {

        @Override
        public void backPressed() {
            onBackPressed();
        }

        @Override
        public LinearLayout getAdvertBarLayout() {
            return ptgAdvertBarLayout;
        }

        @Override
        public ImageView getAdvertCloseIv() {
            return ptgAdvertCloseIv;
        }

        @Override
        public ImageView getAdvertIv() {
            return ptgAdvertIv;
        }

        @Override
        public FrameLayout getAdvertLayout() {
            return ptgAdvertLayout;
        }

        @Override
        public PtgRoundRectImageView getAdvertLogoIv() {
            return ptgAdvertLogoIv;
        }

        @Override
        public TextView getAdvertTitleTv() {
            return ptgAdvertTitleTv;
        }

        @Override
        public LinearLayout getRootAdvertLayout() {
            return ptgRootAdvertLayout;
        }

        @Override
        public void setContentView(int orientation) {
            setActivityContentView(orientation);
        }
    };
    private PtgInteractionHelper interactionHelper;
    private LinearLayout ptgAdvertBarLayout;
    private ImageView ptgAdvertCloseIv;
    private ImageView ptgAdvertIv;
    private FrameLayout ptgAdvertLayout;
    private PtgRoundRectImageView ptgAdvertLogoIv;
    private TextView ptgAdvertTitleTv;
    private LinearLayout ptgRootAdvertLayout;

    private ImageView ptgSdkAdLogoIv;

    /**
     * Validates the ad before any UI exists. A null ad or an empty src fails at once; otherwise
     * the src image is downloaded. Success is reported only when a non-null bitmap arrives, and
     * every failure path uses code 50007 with a message.
     */
    private static void checkResource(final Activity activity, Ad ad, final ICheckListener checkListener) {
        if (ad == null) {
            if (checkListener != null) {
                checkListener.onFailure(50007, "资源对象为空!");
            }
            return;
        }
        if (TextUtils.isEmpty(ad.getSrc())) {
            if (checkListener != null) {
                checkListener.onFailure(50007, "资源数据为空!");
            }
            return;
        }
        new DownloadImageTask(activity, new DownloadImageTask.Callback() {

            @Override
            public void onError(Exception ex) {
                if (checkListener != null) {
                    checkListener.onFailure(50007, "资源下载异常!");
                }
            }

            @Override
            public void onLoad(Bitmap bitmap) {
                if (bitmap != null) {
                    if (checkListener != null) {
                        checkListener.onSuccess();
                    }
                    return;
                }
                if (checkListener != null) {
                    checkListener.onFailure(50007, "资源下载异常!");
                }
            }
        }).start(new String[]{ad.getSrc()});
    }

    /**
     * Asks InteractionMessageHandler to close the ad registered under this ad's beanHashCode; any
     * exception is swallowed, so callers never see a failure.
     */
    public static void closureInterstitialAd(Ad ad) {
        if (ad == null) {
            return;
        }
        try {
            InteractionMessageHandler.getInstance().onCloseAdvert(ad.beanHashCode());
        } catch (Exception e) {
        }
    }

    /**
     * Dismiss is reported before destroy, both under advertHashCode, which may still be null when
     * the intent carried no code.
     */
    private void destroyActivity() {
        InteractionMessageHandler.getInstance().onAdDismiss(advertHashCode);
        InteractionMessageHandler.getInstance().onDestroy(advertHashCode);
        if (interactionHelper != null) {
            interactionHelper.onDestroy();
        }
    }

    /**
     * External close requests arrive here; the isFinishing check avoids calling finish again on an
     * activity that is already closing. Registration errors are swallowed, leaving the activity
     * open with no close route.
     */
    private void registerCloseReceiver() {
        try {
            InteractionMessageHandler.getInstance().registerCloseListener(advertHashCode, new ICloseListener() {

                @Override
                public void onClose() {
                    try {
                        if (!isFinishing()) {
                            finish();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e2) {
        }
    }

    /**
     * An orientation of 0 selects the portrait layout, and any other value selects landscape.
     * Every call inflates a fresh layout and looks the fields up again, so views previously
     * returned through interactionCallback are replaced.
     */
    private void setActivityContentView(int orientation) {
        if (orientation == 0) {
            // On API 26 the orientation is left unspecified rather than locked; other levels
            // lock portrait or landscape.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            setContentView(R.layout.ptg_activity_interaction_portrait);
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            setContentView(R.layout.ptg_activity_interaction_landscape);
        }
        ptgRootAdvertLayout = (LinearLayout) findViewById(R.id.ptgRootAdvertLayout);
        ptgAdvertLayout = (FrameLayout) findViewById(R.id.ptgAdvertLayout);
        ptgAdvertIv = (ImageView) findViewById(R.id.ptgAdvertIv);
        ptgAdvertCloseIv = (ImageView) findViewById(R.id.ptgAdvertCloseIv);
        ptgAdvertBarLayout = (LinearLayout) findViewById(R.id.ptgAdvertBarLayout);
        ptgAdvertLogoIv = (PtgRoundRectImageView) findViewById(R.id.ptgAdvertLogoIv);
        ptgAdvertTitleTv = (TextView) findViewById(R.id.ptgAdvertTitleTv);

        // The SDK logo view is passed to ViewsUtils.renderSdkLog right after inflation, so it is
        // set up for whichever layout was chosen.
        ptgSdkAdLogoIv = (ImageView) findViewById(R.id.ptg_sdk_ad_logo_iv);
        ViewsUtils.renderSdkLog(ptgSdkAdLogoIv);
    }

    /**
     * Public entry point: nothing is started until checkResource reports, so a failed download
     * never opens the activity.
     */
    public static void startActivity(final Activity activity, final InterstitialConfig config, final Ad ad, final AdSlot adSlot) {
        checkResource(activity, ad, new ICheckListener() {

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Without an ad there is no hash code to report the error under
                if (ad == null) {
                    return;
                }
                InteractionMessageHandler.getInstance().onRenderError(ad.beanHashCode(), errorCode, errorMessage);
                InteractionMessageHandler.getInstance().onDestroy(ad.beanHashCode());
            }

            @Override
            public void onSuccess() {
                // If any of activity, ad or adSlot is null, nothing is launched and nothing is
                // reported, unlike the failure path.
                if (activity == null || ad == null || adSlot == null) {
                    return;
                }
                // The data must be stored before startActivity, because the new activity receives
                // only the hash code as an extra.
                InteractionMessageHandler.getInstance().setAdvertData(ad.beanHashCode(), config, ad, adSlot);
                Intent intent = new Intent(activity, PtgInteractionActivity.class);
                // setFlags replaces any other flags on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(InteractionManager.ADVERT_HASH_CODE_KEY, ad.beanHashCode());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Mirrors registerCloseReceiver using the same key.
     */
    private void unregisterCloseReceiver() {
        InteractionMessageHandler.getInstance().unregisterCloseListener(advertHashCode);
    }

    /**
     * Back is honoured only when the helper exists and allows it. Before init, or while
     * canBackPressed is false, the press is swallowed.
     */
    @Override
    public void onBackPressed() {
        if (interactionHelper != null && interactionHelper.canBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // The background is made transparent before super.onCreate, and the window is widened to
        // MATCH_PARENT both ways with no decor padding, so the ad layout alone sets what is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // A restored instance finishes at once instead of showing the ad again, which leaves
        // advertHashCode and interactionHelper null.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            advertHashCode = intent.getStringExtra(InteractionManager.ADVERT_HASH_CODE_KEY);
            registerCloseReceiver();
        }
        // interactionHelper is assigned only here, so it is null on the restored-instance path;
        // onBackPressed and destroyActivity both check for that.
        interactionHelper = new PtgInteractionHelper();
        interactionHelper.init(this, advertHashCode, interactionCallback);
    }

    /**
     * This also runs for the restored-instance path, where advertHashCode is null, so unregister,
     * dismiss and destroy are all sent with a null key.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterCloseReceiver();
        destroyActivity();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Returning true consumes every touch that reaches the activity unhandled by a child view, so
     * touches outside the ad content have no further effect.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Result of checkResource. For a given check only one of the two methods is called, and every
     * failure carries 50007 with a message.
     */
    public interface ICheckListener {

        void onFailure(int errorCode, String errorMessage);

        void onSuccess();
    }

    /**
     * Registered with InteractionMessageHandler per hash code; in this activity, onClose finishes
     * the activity if it is not already finishing.
     */
    public interface ICloseListener {

        void onClose();
    }
}
