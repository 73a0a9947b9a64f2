/*
 * Base activity that builds a fixed frame, inserts the subclass layout into it, and lets a
 * presenter drive which state is visible. onCreate sets the frame, asks the subclass for its
 * presenter, then inflates getLayoutId into rootLayout and wraps it in a PlaceholderController for
 * the loading, error and data states. A retry from the error state shows loading and calls
 * loadData. A toolbar is inflated from a stub only on request and gets a back button in onStart
 * when present. The presenter is destroyed when the window detaches.
 */
package com.bradevik.landlord.message.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.placeholder.PlaceholderController;

import cj.mobile.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DialogUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.message.presenter.BBasePresenter;
import com.bradevik.landlord.message.view.ViewUnion;

/**
 * activity基类
 */

public abstract class ABaseActivity<P extends BBasePresenter> extends BltBaseActivity implements ViewUnion {


    /*----------Loading等3中状态 顶部title 主体content-------*/
    /**
     * 主体部分
     */
    public LinearLayout rootLayout;
    /**
     * Loading对话框
     */
    private Dialog loadingDialog;
    private LinearLayout extraLayout;
    /**
     * 控制布局，显示哪个布局
     */
    private PlaceholderController stateLayout;
    /**
     * 顶部布局
     */
    public BltToolbar toolbar;


    /*----------presenter相关-------*/
    public P presenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame must be set before initLoadingLayout, which looks up R.id.root in it.
        // createPresenter runs before any subclass view is inflated or bound.
        setContentView(com.bradevik.landlord.R.layout.activity_abase);
        setPresenter(createPresenter());
        initLoadingLayout();


    }

    /**
     * 子类初始化presenter对象
     */
    public abstract P createPresenter();


    /**
     * 初始化表态加载
     */
    private void initLoadingLayout() {
        // rootLayout is assigned before getLayoutId is called because AmmeterActivity and
        // ConfirmLeaseActivity add their own toolbar to rootLayout from inside getLayoutId.
        rootLayout = (LinearLayout) findViewById(R.id.root);
        // Inflated with rootLayout as parent but not attached, so the XML layout params apply,
        // then added by hand.
        View contentView = LayoutInflater.from(this).inflate(getLayoutId(), rootLayout, false);
        rootLayout.addView(contentView);
        // The error layout is handed over through setContentView, and showErrorView reaches it by
        // calling showContent. The retry listener leads to onRetryClick.
        stateLayout = new PlaceholderController.Builder()
                .setRootView(contentView)
                .setLoadingView(LayoutInflater.from(this).inflate(com.bradevik.landlord.R.layout.layout_loadingview, null))
                .setContentView(LayoutInflater.from(this).inflate(com.bradevik.landlord.R.layout.layout_errorview, null))
                .setRetryListener(view -> ABaseActivity.this.onRetryClick(view))
                .build();
    }


    /**
     * 显示loading布局
     */
    @Override
    public void showLoadingView() {
        this.stateLayout.showLoading();
    }

    /**
     * 加载异常是布局
     */
    @Override
    public void showErrorView() {
        this.stateLayout.showContent();
    }

    /**
     * 显示数据交互布局
     */
    @Override
    public void showDataView() {
        this.stateLayout.restore();
    }

    /**
     * Called on retry once the loading state is shown. The subclasses shown here start over from
     * page 1.
     */
    public abstract void loadData();

    /**
     * 初始化顶部标题，子类视情况而定不是每个element类都需要使用
     */
    private void initToolbar() {
        final ViewStub toolbarStub = (ViewStub) findViewById(com.bradevik.landlord.R.id.vs_toolbar);
        // The stub has a parent only until it is inflated. Inflating replaces it with the
        // BltToolbar kept in toolbar.
        if (toolbarStub.getParent() != null) {
            // 將viewStub 轉化為view
            toolbar = (BltToolbar) toolbarStub.inflate();
        }
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.applyPaddingToViews(toolbar);
    }

    /**
     * 显示
     *
     * @param isVisible
     */
    public void setToolbarVisible(boolean isVisible) {
        // Showing inflates the toolbar on demand. Hiding does nothing if the toolbar was never
        // inflated.
        if (isVisible) {
            initToolbar();
            toolbar.setVisibility(View.VISIBLE);
        } else {
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Defaults to true. Return false in a subclass to keep onStart from adding the back icon.
     */
    public boolean hasBackNavigation() {
        return true;
    }

    /**
     * 获取加载布局
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 整个界面加载失败重试
     *
     * @param view
     */
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Shows the loading state and asks the subclass to load again, then reports the click to
        // analytics.
        reloadData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 返回键
     *
     * @param view
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped while no toolbar exists. Otherwise the icon and listener are set again on every
        // start.
        if (this.getToolbar() != null && hasBackNavigation()) {
            initBackNavigation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check and reset mean the presenter is destroyed only once, even if the window
        // detaches again.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * 初始化返回导航栏(不带title)
     */
    private void initBackNavigation() {
        this.getToolbar().setNavigationIcon(com.bradevik.landlord.R.mipmap.rc_back_icon);
        this.getToolbar().setNavigationOnClickListener(v -> onBackClick(v));
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * 具体的更新方法，有子类实现
     */
    private void reloadData() {
        stateLayout.showLoading();
        loadData();
    }

    @Override
    public void showLoadingDialog(boolean isLoading) {
        // A dialog held from an earlier call is dismissed first, so loadingDialog refers to the
        // one now shown.
        closeLoadingDialog();
        loadingDialog = DialogUtils.createLoadingDialog(this);
        DialogUtils.showDialog(loadingDialog, this);
    }

    @Override
    public void showLoadingDialog(boolean isLoading, String text) {
        closeLoadingDialog();
        loadingDialog = DialogUtils.createLoadingDialogWithText(this, text);
        DialogUtils.showDialog(loadingDialog, this);
    }

    @Override
    public void closeLoadingDialog() {
        DialogUtils.dismissDialog(loadingDialog, this);
    }

    @Override
    public void toActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            this.finish();
        }
    }

    @Override
    public void toActivity(Class<? extends AppCompatActivity> toActivityClass, Bundle extras, boolean finishSelf) {
        Intent intent = new Intent(this, toActivityClass);
        // extras are attached only when given. With finishSelf, this screen finishes right after
        // starting the next one.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finishSelf) {
            this.finish();
        }
    }


    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Null until initToolbar has inflated the stub.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * 获取标题
     *
     * @return
     */
    public String getToolbarTitle() {
        // A missing title yields "" rather than null.
        if (toolbar.getTitle() == null) {
            return "";
        }
        return toolbar.getTitle().toString();
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setToolbarTitle(CharSequence title) {
        // Ignored while the toolbar has not been inflated.
        if (toolbar != null) {
            toolbar.setCustomTitle(title);
        }
    }
}
