/*
 * Base activity for mvp2 screens. In onCreate it rescales display density to a 375-dp-wide design,
 * inflates and optionally binds the layout, creates the presenter, sets up the toolbar, then hands
 * off to initData2. State saving, restoring, permission results and destruction are forwarded to
 * the presenter after the framework call. A single tracked loading dialog, plus an optional
 * PlaceholderController created by attachPageView, carry the loading, content and error states
 * that presenters request through BaseView. It also hides the soft keyboard on touches outside the
 * focused EditText, and offers permission and navigation helpers.
 */
package com.bradevik.basic.ui.mvp2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.placeholder.PlaceholderController;

/***************************************************************
 *<pre>
 *业务描述：Activity基类
 *</pre>
 */
public abstract class BaseActivity<T extends BasePresenterInterface> extends BltBaseActivity implements BaseView, LoadingHttpObserver.LoadingPageable {

    /**
     * Presenter实体
     */
    public T presenter;

    /**
     * 控制VectorDrawable的兼容性
     */
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null until attachPageView finds its target view. The page-state methods check it, except
     * retryLoading, which is reached from the controller's own retry listener.
     */
    public PlaceholderController pageManager;
    /**
     * loading progressBar
     */
    public Dialog loadingDialog;


    /**
     * Unbinder 声明周期由Activity管理
     */
    public Unbinder unbinder;

    /**
     * Looked up by R.id.toolbar in initView. It stays null when the layout has no toolbar, which
     * skips both the action bar and the status bar padding.
     */
    private Toolbar toolbar;

    /**
     * 创建Presenter
     *
     * @return Presenter 对象
     */
    public abstract T createPresenter();

    /**
     * Runs last in onCreate, after the layout is bound and the presenter exists, so subclasses can
     * use both.
     */
    public abstract void initData2(@Nullable Bundle savedInstanceState);

    /**
     * Returning 0 skips setContentView and view binding, and leaves unbinder null, which onDestroy
     * tolerates.
     */
    public abstract int getLayoutId();

    /**
     * 是否使用ButterKnife绑定视图
     * @return
     */
    public boolean usesButterKnife(){
        return true;
    }

    /**
     * The toolbar is looked up before initStatusBar runs, because that method only pads a non-null
     * toolbar field.
     */
    private void initView(){
        toolbar  =  findViewById(R.id.toolbar);
        initStatusBar();
        if(toolbar != null){
            setSupportActionBar(toolbar);
        }
        DialogUtils.createLoadingDialog(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Density is changed before setContentView so that the layout inflates with the rescaled
        // dp values.
        adaptDensity();

        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            if (usesButterKnife()){
                unbinder = ButterKnife.bind(this);//构造一个Unbinder对象
            }
        }

        // Created after the layout is bound and before initView and initData2. A null presenter is
        // tolerated by each forwarding callback below.
        presenter = createPresenter();//在Activity的onCreate中createPresenter

        initView();
        initData2(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.onDestroy();
        }
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(presenter != null){
            presenter.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(presenter != null){
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(presenter != null){
            presenter.onSaveInstanceState(outState);
        }
    }

    /**
     * 按375的设计宽度适配屏幕密度
     */
    private void adaptDensity(){
        DisplayMetrics appDm = getApplication().getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives 1080 / 375 = 2.88, so 375 dp span the full
        // width, and densityDpi becomes (int)(160 * 2.88) = 460.
        float targetDensity = appDm.widthPixels / 375f;
        int targetDensityDpi = (int)(160 * targetDensity);
        // The application's and the activity's metrics are both written in place, so views
        // inflated through either Resources use the same scale.
        appDm.density = targetDensity;
        appDm.densityDpi = targetDensityDpi;
        DisplayMetrics activityDm = getResources().getDisplayMetrics();
        activityDm.density = targetDensity;
        activityDm.densityDpi = targetDensityDpi;
    }

    @Override
    public void closeLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void hideLoadingDialog() {
        DialogUtils.dismissDialog(loadingDialog, this);
    }

    /**
     * Looks the view up again on every call instead of returning the cached toolbar field.
     */
    public Toolbar getToolbar(){
        return (Toolbar)findViewById(R.id.toolbar);
    }


    /**
     * The id must be a view in this activity's layout; otherwise initPageManager does nothing.
     */
    public void attachPageView(int id) {
        initPageManager(this, id);
    }

    public void initPageManager(Context context, int id) {
        if(context == null){
            return;
        }
        if (findViewById(id) == null) {//传入的id不在当前布局中则不处理
            return;
        }
        // Wraps the target view in a controller holding the loading and error layouts, and routes
        // retry clicks to onPageRetryClick.
        pageManager = new PlaceholderController.Builder()
                .setRootView(findViewById(id))
                .setLoadingView(LayoutInflater.from(context).inflate(R.layout.layout_loadingview, null))
                .setContentView(LayoutInflater.from(context).inflate(R.layout.layout_errorview, null))
                .setRetryListener(this::onPageRetryClick).build();
        // A new page starts in the loading state until showDataPage or showErrorPage is called.
        pageManager.showLoading();
    }

    @SensorsDataInstrumented
    private void onPageRetryClick(View v) {
        retryLoading();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showDataPage() {
        if (pageManager != null) {
            pageManager.restore();
        }
    }

    @Override
    public void showErrorPage() {
        // The error layout with its retry sits in the content slot (see initPageManager).
        if (pageManager != null) {
            pageManager.showNetworkError();
        }
    }

    /**
     * Only switches the page back to the loading view; it does not reload anything itself.
     */
    public void retryLoading() {
        pageManager.showLoading();
    }

    /**
     * Startup Activity as according to className
     *
     * @param clazz
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * The bundle is added to the intent's extras only when it is non-null.
     */
    public void startActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Pads the toolbar for the status bar. It does nothing when no toolbar was found, and relies
     * on initView having set the field first.
     */
    public void initStatusBar(){
        if(this.toolbar != null){
            BltStatusBarManager statusBar = new BltStatusBarManager(this);
            statusBar.applyPaddingToViews(this.toolbar);
        }
    }

    /**
     * 是否设置沉侵部分状态栏
     *
     * @return
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * As soon as one permission is missing, it asks for every listed permission, not only the
     * denied ones, and returns false. The answer arrives in onRequestPermissionsResult, which also
     * reaches the presenter. It returns true when nothing is denied, including for null input or
     * below API 23.
     */
    public boolean requestPermissionsIfNeeded(int requestCode, String... permissions) {
        List<String> permissionList = getDeniedPermissions(permissions);

        if (AppUtils.isCollectionNotEmpty(permissionList)) {
            //request permission
            ActivityCompat.requestPermissions(this, permissions, requestCode);

            return false;
        }

        //permission granted
        return true;
    }

    /**
     * Returns null for null or empty input and below API 23. Otherwise it returns the denied
     * subset in input order; an empty list means everything is granted.
     */
    public List<String> getDeniedPermissions(String... permissions) {
        if (permissions == null || permissions.length == 0 || Build.VERSION.SDK_INT < 23){
            return null;
        }

        List<String> permissionList = new ArrayList<>();

        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(this,permission) != PermissionChecker.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        return permissionList;
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击EditText以外的区域时隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN can hide the keyboard, and only when focus sits in a view that
            // isShouldHideInput rejects. Every event is still passed to super.
            View v = getCurrentFocus();
            if (v != null && isShouldHideInput(v, ev)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null){
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Returns true when v is an EditText and the touch lies outside its window bounds; edges count
     * as outside because the tests are strict. Example: a field at left 100, top 200, 300 wide and
     * 50 high spans x 100..400 and y 200..250. A touch at (50, 220) fails x > 100 and returns
     * true, while (150, 220) passes all four tests and returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前在窗口中的位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //在EditText的控件区域触发时不隐藏
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * Left empty here; a presenter's ResultObserver calls it when a request is subscribed.
     */
    @Override
    public void onStartRequest() {

    }

    @Override
    public void showRequestError(String error) {

    }

    /**
     * Empty here, so a presenter's network-error path leaves an activity's placeholder unchanged;
     * showErrorPage is what switches pageManager.
     */
    @Override
    public void showNetworkError() {

    }

    @Override
    public void showLoadingPage() {
        if(pageManager != null){
            pageManager.showLoading();
        }
    }

    @Override
    public void showLoadingMsg(String msg) {
        // Any dialog already shown is dismissed first, so loadingDialog tracks one visible dialog
        // at a time.
        if (loadingDialog != null) { hideLoadingDialog(); }
        loadingDialog = DialogUtils.createLoadingDialogWithText(this, msg);
        DialogUtils.showDialog(loadingDialog, this);
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog2();
    }

    public void showLoadingDialog2() {
        // Same replace-then-show rule as showLoadingMsg. BaseFragment also reaches this method
        // through its host activity.
        if (loadingDialog != null) { hideLoadingDialog(); }
        loadingDialog = DialogUtils.createLoadingDialog(this);
        DialogUtils.showDialog(loadingDialog, this);
    }

}
