/*
 * Base activity that hooks screen adaptation, page tracking, swipe-back, the shake dialog and
 * saved-state restore into the lifecycle. It also offers loading and message dialogs and an Rx
 * scheduler transformer. onResume and onPause pair page-view tracking with shake dialog bind and
 * unbind. onRestart may launch the splash ad at most once per calendar day, and it clears the
 * shared static isDisplayAd flag first; AdMainActivity sets it back to true when it is destroyed.
 * Every setContentView overload attaches swipe-back after the content is set.
 */
package com.bradevik.basic.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import app.loading.LoadingPage;
import app.loading.ScreenAdapter;
import app.loading.PageTracker;
import app.loading.SlideBackHelper;

import com.lzh.compiler.parceler.h_2;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.bradevik.basic.R;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.BltAlertParams;
import com.bradevik.basic.ui.component.ShakeDialogComponent;
import com.bradevik.basic.ui.mvp.Bye;
import com.bradevik.basic.utils.CacheUtils;
import com.bradevik.basic.utils.DateUtils;

import host.BaseView2;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.album.AlbumLoadingDialog;

/**
 * 基类Activity
 */
@SuppressLint("Registered")
public abstract class BltBaseActivity extends RxAppCompatActivity implements Bye {

    //是否开启全屏广告
    public static boolean isDisplayAd = true;

    static {
        //适配vector
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /**
     * Passes the pair to the page tracker, which was given this activity in onCreate.
     */
    public void addExtraStatisticsParam(String key, Object value) {
        mStatisticsComponent.addParam(key, value);
    }

    /**
     * Use through compose(applySchedulers()). Upstream work runs on the IO scheduler, results
     * arrive on the main thread, and the chain is disposed at the matching lifecycle event, so
     * callbacks do not reach a destroyed activity.
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream ->
                upstream.subscribeOn(Schedulers.io())//被观察者在IO线程中进行
                        .observeOn(AndroidSchedulers.mainThread())//观察者回到主线程去处理请求结果
                        .compose(bindToLifecycle());//观察者和被观察者绑定生命周期
    }

    /**
     * 加载状态视图管理
     */
    public final LoadingPage mLoadingStatusComponent = new LoadingPage();
    /**
     * 埋点信息组件
     */
    private final PageTracker mStatisticsComponent = new PageTracker();
    /**
     * 滑动返回功能组件
     */
    private final SlideBackHelper mSwipeBackComponent = new SlideBackHelper();
    /**
     * 屏幕适配组件
     */
    private final ScreenAdapter mScreenAdaptationComponent = ScreenAdapter.INSTANCE;
    /**
     * 摇一摇组件
     */
    private final ShakeDialogComponent mShakeDialogComponent = ShakeDialogComponent.INSTANCE;

    /**
     * 加载对话框
     */
    private AlbumLoadingDialog mLoadingDialog;

    /**
     * True only between onResume and onPause.
     */
    public boolean isResume = false;



    @Override
    public void bye() {
        // Goes through back handling, so any subclass override of onBackPressed also applies here.
        onBackPressed();
    }

    /**
     * 隐藏加载进度对话框
     */
    public void dismissLoadingDialog() {
        // The dialog is created lazily, so it may still be null if no loading dialog was ever
        // shown.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The swipe-back component looks at each touch first. When it returns true, the event is
        // not dispatched to the view hierarchy.
        return mSwipeBackComponent.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    /**
     * The content view is set before init, so the visitor's init can already find its views.
     */
    public void initView(BaseView2 visitor) {
        setContentView(visitor.getContentViewId());
        visitor.init();
    }

    /**
     * 屏幕配置变化时适配屏幕
     *
     * @param newConfig 新的配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Adapts again so screen metrics match the new configuration.
        mScreenAdaptationComponent.adapt(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapts before any subclass sets its content, so inflation uses the adapted metrics.
        mScreenAdaptationComponent.adapt(this);
        mStatisticsComponent.setActivity(this);
        //配置parceler序列化
        h_2.j(this, savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
    }


    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        mStatisticsComponent.trackPageExit();
        mShakeDialogComponent.unbind(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Decides whether to show the daily splash. beforeTime defaults to the current time, so
        // equality means the key was missing and today is stored. For example, on a first-ever
        // restart the same day holds and no ad is shown. If the stored time was yesterday 23:00
        // and the restart is today at 08:00, the day differs, the ad launches and the stamp is
        // updated, so later restarts today skip it.
        boolean showOpenAd = CacheUtils.isShowOpenAd();
        long currentTimeMillis = System.currentTimeMillis();
        long beforeTime = (Long) CacheUtils.getCacheValue("beforeTime", currentTimeMillis);
        if (currentTimeMillis == beforeTime) {
            Log.i("tagtag", "没有key-beforeTime");
            CacheUtils.putCacheValue("beforeTime", currentTimeMillis);
        }
        boolean sameDay = DateUtils.isSameDay(beforeTime);
        Log.i("tagtag", "showOpenAd:" + showOpenAd + "//isSameDay:" + sameDay + "//beforeTime:"
                + CacheUtils.getCacheValue("beforeTime", System.currentTimeMillis()));
        if (showOpenAd && !sameDay) {
            //每日APP被唤起
            isDisplayAd = false;
            CacheUtils.putCacheValue("beforeTime", System.currentTimeMillis());
            Intent intent = new Intent(this, AdMainActivity.class);
            // false makes the ad screen only finish when it ends, returning here instead of
            // routing to the main page.
            intent.putExtra("isMain", false);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking and the shake dialog are bound only while the page is in the foreground;
        // onPause undoes both.
        isResume = true;
        mStatisticsComponent.trackPageView();
        mShakeDialogComponent.bind(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //配置parceler序列化
        h_2.h(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Swipe-back is attached after the content exists. Each overload does this, so any way of
        // setting content gets it.
        mSwipeBackComponent.attach(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mSwipeBackComponent.attach(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        mSwipeBackComponent.attach(this);
    }

    /**
     * 显示加载进度对话框
     */
    public void showLoadingDialog() {
        // Created once and reused for later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlbumLoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 显示带提示文字的加载进度对话框
     *
     * @param text 提示文字
     */
    public void showLoadingDialog(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlbumLoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            // The message is only set when the dialog is not already showing, so a call while it
            // is showing keeps the old text.
            mLoadingDialog.setMessage(text);
            mLoadingDialog.show();
        }
    }

    public void showMessageDialog(String title, String text) {
        showMessageDialog(title, text, null);
    }

    /**
     * 显示带按钮的提示框
     *
     * @param title    提示框标题
     * @param text     提示的信息
     * @param listener 提示框按钮回调
     */
    public void showMessageDialog(String title, String text, @Nullable BltAlertParams.OnClickListener listener) {
        // The single confirm button runs the optional listener and then always dismisses the
        // dialog. The dialog is shown through the support fragment manager.
        new AlterDialogBuilder(this)
                .setTitle(title)
                .setMessage(text)
                .setNeutralButton(R.string.confirm, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                })
                .show(getSupportFragmentManager());
    }
}
