/*
 * Shows a full-screen splash ad, then leaves through goToMain. It waits until the ad container has
 * a measured size, requests an ad of that size, and shows it once it loads. It leaves when loading
 * fails, when the ad closes, or when the user comes back after clicking the ad. The isMain extra
 * decides whether leaving also routes to the main page or only finishes back to the caller.
 */
package com.bradevik.basic.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cj.mobile.CJSplash;
import cj.mobile.listener.CJSplashListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.R;
import com.bradevik.basic.router.Router;

import api.params.ChannelConfig;

/**
 * 开屏广告全屏展示
 */

@Route(path = "/baseModule/adMain")
public class AdMainActivity extends AppCompatActivity {

    /**
     * The splash object is shared by loadSplashAd, the onLoad callback and onDestroy, where it is
     * destroyed.
     */
    public CJSplash splashAd = new CJSplash();

    //广告容器
    private FrameLayout adContainer;
    private Activity hostActivity;
    /**
     * Set by the ad click callback; onPause and onResume read it to tell that the click took the
     * user elsewhere.
     */
    private boolean clicked;
    /**
     * Set when the activity pauses after a click. It stops onClose from navigating, leaving that
     * to onResume when the user returns.
     */
    private boolean pausedAfterClick;
    private boolean isMain = true;

    /**
     * Routes to the main page only when isMain is true, but finishes in every case, so this screen
     * never stays on the back stack.
     */
    private void goToMain() {
        if (isMain)
            Router.getInstance().navigateTo("/common1/main");
        finish();
    }

    private void loadSplashAd(int width, int height) {
        // Start time of the request; the onError and onLoad callbacks use it to log how long the
        // result took.
        final long nowTime = System.currentTimeMillis();
        //处理来自splashAD的事件
        Log.e("广告请求日志：", "开屏调用start");
        splashAd.loadAd(this, ChannelConfig.SPLASH_ID, width, height, new CJSplashListener() {
            @Override
            public void onClick() {
                Log.e("ly_ad", "onClick");
                clicked = true;
            }

            @Override
            public void onClose() {
                Log.e("ly_ad", "onClose");
                // If the click already took the user away, navigation is left to onResume.
                if (!pausedAfterClick) {
                    goToMain();
                }

            }

            @Override
            public void onError(String eCode, String eMsg) {
                long faceTime = System.currentTimeMillis();
                Log.e("ly_ad", "onError");
                Log.e("ly_ad", "code:" + eCode + "//error:" + eMsg);
                Log.e("广告请求日志：", "开屏回调onError,time:" + (faceTime - nowTime));
                goToMain();
            }

            @Override
            public void onLoad() {
                Log.e("ly_ad", "onLoad");
                long resultTime = System.currentTimeMillis();
                long showTime = resultTime - nowTime;
                Log.e("广告请求日志：", "开屏回调onLoad,time:" + showTime);
                // Clears the container first so that only the newly loaded ad view is inside it.
                adContainer.removeAllViews();
                splashAd.showAd(hostActivity, adContainer);
            }

            @Override
            public void onShow() {
                Log.e("ly_ad", "onShow");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so a launch without the extra goes to the main page. The daily
        // re-entry from BltBaseActivity passes false, so leaving only returns to the page
        // underneath.
        isMain = getIntent().getBooleanExtra("isMain", true);
        // API 23 and up also gets the light status bar flag, which needs that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        else
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_ad_main);
        hostActivity = this;
        //获取广告容器
        adContainer = findViewById(R.id.fl_splash);
        // Before the first layout pass the width is 0, so loading waits for a global layout to get
        // the real size. The listener removes itself after its first call, so the ad is requested
        // only once.
        if (adContainer.getWidth() == 0) {
            ViewTreeObserver viewTreeObserver = adContainer.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    loadSplashAd(adContainer.getWidth(), adContainer.getHeight());
                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            loadSplashAd(adContainer.getWidth(), adContainer.getHeight());
        }
    }

    @Override
    public void onDestroy() {
        splashAd.destroy();
        super.onDestroy();
        // Resets the shared flag that BltBaseActivity clears before it launches this screen on a
        // daily return.
        BltBaseActivity.isDisplayAd = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (clicked) {
            pausedAfterClick = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after a click ends the splash.
        if (clicked) {
            goToMain();
        }
    }


}
