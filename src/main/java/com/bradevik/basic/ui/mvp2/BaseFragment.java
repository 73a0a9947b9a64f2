/*
 * Base fragment for mvp2 screens. onCreateView inflates the layout, binds it with ButterKnife and
 * creates the presenter, and onViewCreated then calls initData3. A one-shot first-visible event
 * (beforeFirstVisible, then the presenter's onFirstVisibleToUser) fires from whichever of
 * setUserVisibleHint, onResume or onHiddenChanged first finds the fragment visible. State saving,
 * restoring and destruction are forwarded to the presenter. Loading dialogs are delegated to the
 * host BaseActivity, while placeholder pages use the fragment's own controller over a view inside
 * rootView.
 */
package com.bradevik.basic.ui.mvp2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseStatisticsFragment;
import com.bradevik.basic.utils.BltStatusBarManager;

import app.ui.placeholder.PlaceholderController;

/***************************************************************
 *<pre>
 *业务描述：Fragment基类
 *</pre>
 */
public abstract class BaseFragment<T extends BasePresenterInterface> extends BltBaseStatisticsFragment implements BaseView,LoadingHttpObserver.LoadingPageable {

    /**
     * Set in onCreateView. initPageManager searches it, so attachPageView must run after the view
     * exists.
     */
    public View rootView;


    /**
     * 是否已处理首次可见
     */
    private boolean visibleHandled = false;

    /**
     * Called on every onCreateView, after the views are bound.
     */
    public abstract T createPresenter();

    /**
     * Runs from onViewCreated, when the presenter has already been created.
     */
    public abstract void initData3(@Nullable Bundle savedInstanceState);

    /**
     * Inflated in onCreateView without a zero check, so it must name a real layout.
     */
    public abstract int getLayoutId();

    /**
     * 首次对用户可见时、通知Presenter之前调用
     */
    public void beforeFirstVisible() {
    }



    /**
     * Presenter
     */
    public T presenter;
    /**
     * BltStatusBarManager
     */
    public BltStatusBarManager statusBarManager;
    /**
     * Null until attachPageView finds its target; the page-state methods check it first.
     */
    public PlaceholderController pageManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The subclass hook runs before the presenter's callback, and a null presenter is skipped.
     */
    private void dispatchFirstVisible(){
        beforeFirstVisible();
        if(null != presenter){
            presenter.onFirstVisibleToUser();
        }
    }

    /**
     * Goes from false to true once and is never reset in this class, so the first-visible work
     * runs at most once per fragment instance.
     */
    public boolean isVisibleHandled() {
        return visibleHandled;
    }

    /**
     * 当前是否对用户可见
     */
    public boolean isUserVisible() {
        // All three conditions must hold. For example, a resumed, shown page in a pager whose hint
        // is still false is not visible yet; it becomes visible when setUserVisibleHint(true)
        // arrives.
        return getUserVisibleHint() && !isHidden() && isResumed();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this,rootView);
        // A new presenter is created each time the view is created.
        presenter = createPresenter();//在Fragment的onCreateView中createPresenter
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The same guard appears in onResume and onHiddenChanged. The first of the three to see
        // the fragment visible dispatches, and the flag blocks the others; calls made before the
        // fragment is resumed fail isUserVisible and are left for onResume.
        if(!visibleHandled && isUserVisible()){
            //可见，则继续处理 可见的代码块
            dispatchFirstVisible();
            visibleHandled= true;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Called before super but after onCreateView, so the bound views and the presenter are
        // ready.
        initData3(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        if(!visibleHandled && isUserVisible()){
            dispatchFirstVisible();
            visibleHandled= true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!visibleHandled && isUserVisible()){
            dispatchFirstVisible();
            visibleHandled= true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is told before super.onDestroy runs.
        if(presenter != null){
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(presenter!= null){
            // onViewStateRestored runs after each view creation, so the presenter made in
            // onCreateView receives the saved state.
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(presenter!= null){
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void closeLoadingView() {
        // The host must be a BaseActivity, because the tracked dialog lives there and is shared
        // with the activity's own loading calls.
        if(getActivity() != null){
            ((BaseActivity)getActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void finish() {
        // Removing the fragment ends it through its lifecycle, so the presenter is destroyed once.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }


    @Override
    public void showLoadingMsg(String msg) {
        if(getActivity() != null){
            ((BaseActivity)getActivity()).showLoadingMsg(msg);
        }
    }

    @Override
    public void showLoadingView() {
        if(getActivity() != null){
            ((BaseActivity)getActivity()).showLoadingDialog2();
        }
    }

    @Override
    public void onStartRequest() {

    }

    @Override
    public void showRequestError(String error) {

    }

    /**
     * Unlike BaseActivity, this switches the placeholder, so a presenter's error path shows the
     * error page on a fragment.
     */
    @Override
    public void showNetworkError() {
        if(pageManager != null){
            pageManager.showNetworkError();
        }
    }

    @Override
    public void showLoadingPage() {
        if(pageManager != null){
            pageManager.showLoading();
        }
    }

    public void attachPageView(int id) {
        // Uses the host activity as the inflation context; when the fragment is detached, the
        // activity is null and nothing happens.
        initPageManager(getActivity(), id);
    }

    /**
     * 初始化页面布局管理器
     */
    public void initPageManager(Context context, int id) {
        if(context == null){
            return;
        }
        if (rootView.findViewById(id) == null) {//传入的id不在当前布局中则不处理
            return;
        }
        pageManager = new PlaceholderController.Builder()
                .setRootView(rootView.findViewById(id))
                .setLoadingView(LayoutInflater.from(context).inflate(R.layout.layout_loadingview,null))
                .setContentView(LayoutInflater.from(context).inflate(R.layout.layout_errorview,null))
                .setRetryListener(this::onPageRetryClick).build();
        // Starts on loading until showDataPage or showErrorPage is called.
        pageManager.showLoading();
    }

    @SensorsDataInstrumented
    private void onPageRetryClick(View v) {
        // Calls onRetry without first switching back to loading, unlike the activity's
        // retryLoading.
        onRetry();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 重新访问数据
     */
    public void onRetry() {
    }

    /**
     * 数据访问成功时调用
     */
    @Override
    public void showDataPage() {
        if (pageManager != null) {
            pageManager.restore();
        }
    }

    /**
     * 数据访问失败时调用
     */
    @Override
    public void showErrorPage() {
        // The error layout with its retry sits in the content slot (see initPageManager).
        if (pageManager != null) {
            pageManager.showNetworkError();
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public void startActivity(Class<? extends Activity> clazz, Bundle bundle) {
        // A detached fragment has no activity to build the intent with, so nothing is started.
        if(getActivity() == null){
            return ;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * @param container 此view所在的位置
     */
    public void initStatusBar(View container){
        if(getActivity() != null){
            // Created once and reused for later containers.
            if(statusBarManager == null){
                statusBarManager = new BltStatusBarManager(getActivity());
            }
            statusBarManager.applyPaddingToViews(container);
        }
    }

}
