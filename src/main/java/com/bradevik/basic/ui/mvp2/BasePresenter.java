/*
 * Base presenter that holds its view and a derived context, and acts as an RxLifecycle provider
 * driven by a BehaviorSubject of PresenterEvent. CREATE is pushed in the constructor and DESTROY
 * in onDestroy. ioToMainTransformer subscribes on the io scheduler, observes on the main thread
 * and ends the stream at DESTROY. The inner ResultObserver reads BltResponse codes, routes
 * success, business errors and failures to the view, and tracks the latest Disposable. onDestroy
 * emits DESTROY, disposes that Disposable and drops the view and context, after which observers
 * skip every view call.
 */
package com.bradevik.basic.ui.mvp2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.bradevik.basic.R;
import com.bradevik.basic.constant.PresenterEvent;
import com.bradevik.basic.exception.HttpRequestException;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BugManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import response.BltResponse;

/***************************************************************
 *<pre>
 *业务描述：
 *          Presenter基类，通过RxLifecycle绑定Presenter的生命周期
 *</pre>
 */
public abstract class BasePresenter    <V extends BaseView> implements BasePresenterInterface,LifecycleProvider<PresenterEvent> {

    /**
     * Nulled by onDestroy; ResultObserver checks it before every view call.
     */
    public V view;
    /**
     * The activity itself for activity views, the host activity for fragment views, and otherwise
     * null; setContext can replace it.
     */
    public Context context;

    /**
     * Replays the latest event to new subscribers, so a stream bound after DESTROY ends at once.
     */
    private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Holds only the most recent subscription from ResultObserver. Earlier ones are overwritten,
     * but they still end at DESTROY when composed with ioToMainTransformer.
     */
    public Disposable disposable;

    /**
     * Presenter's Constructor
     * @param view
     */
    public BasePresenter(V view) {
        this.view = view;
        // The context is read from the view during construction, so a fragment must already be
        // attached; BaseFragment creates its presenter in onCreateView.
        this.context = getContext();
        lifecycleSubject.onNext(PresenterEvent.CREATE);
    }


    private ObservableSource applySchedulers(Observable observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle());
    }

    /**
     * io线程订阅、主线程观察，并绑定生命周期
     * @param <T>
     * @return
     */
    public <T> ObservableTransformer<T, T> ioToMainTransformer() {
        // Used as observable.compose(ioToMainTransformer()); the lambda defers to applySchedulers
        // for each stream.
        return (observable) -> BasePresenter.this.applySchedulers(observable);
    }

    @Deprecated
    public BasePresenter(V view, LifecycleProvider provider) {
        this.view = view;
        this.context = getContext();
        lifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    /**
     * Follows the same rules as BaseActivity's version. The context must be an Activity, and the
     * result reaches that activity's onRequestPermissionsResult, which forwards it here.
     */
    public boolean requestPermissionsIfNeeded(int requestCode, String... permissions) {
        List<String> permissionList = getDeniedPermissions(permissions);
        if (AppUtils.isCollectionNotEmpty(permissionList)) {
            //request permission
            ActivityCompat.requestPermissions((android.app.Activity)this.context, permissions, requestCode);
            return false;
        }
        //permission granted
        return true;
    }

    /**
     * Returns null for null or empty input and below API 23; otherwise it returns the denied
     * subset.
     */
    public List<String> getDeniedPermissions(String... permissions) {
        if (permissions == null || permissions.length == 0 || Build.VERSION.SDK_INT < 23){
            return null;
        }
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.context,permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        return permissionList;
    }


    /**
     * Both androidx and platform fragments resolve to their host activity, which is null when they
     * are not attached.
     */
    private Context getContext(){
        if(view == null){
            return null;
        }
        if(view instanceof Activity){
            return (Context)this.view;
        }else if(view instanceof Fragment){
            return ((Fragment)this.view).getActivity();
        }
        else if(view instanceof android.app.Fragment){
            return ((android.app.Fragment)this.view).getActivity();
        }
        return null;
    }



    /**
     * Fragments get their child manager, FragmentActivity views get the support manager, and any
     * other view gets null.
     */
    public FragmentManager getFragmentManager() {
        if(view == null){
            return null;
        }
        if(view instanceof Fragment){
            return ((Fragment)this.view).getChildFragmentManager();
        }else if(view instanceof FragmentActivity){
            return ((FragmentActivity)this.view).getSupportFragmentManager();
        }
        return null;
    }

    /**
     * Casts the context, so a non-null context must be a FragmentActivity.
     */
    public FragmentActivity getActivity() {
        if(context != null){
            return (FragmentActivity)context;
        }
        return null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    //LifecycleProvider API
    @Override
    @NonNull
    public Observable<PresenterEvent> lifecycle() {
        // hide() keeps callers from pushing events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Always binds to DESTROY, not to the event opposite the current one.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, PresenterEvent.DESTROY);
    }

    @Override
    @NonNull
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }


    @Override
    public void onFirstVisibleToUser() {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //此方法由BaseActivity的onRequestPermissionsResult中调用，子类可以重写
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
    @Override
    public void onDestroy() {
        // DESTROY is emitted first so that bound streams stop before the view and context become
        // null.
        lifecycleSubject.onNext(PresenterEvent.DESTROY);
        if(this.disposable != null && !this.disposable.isDisposed()){
            this.disposable.dispose();
        }
        if(view != null){
            view = null;
        }
        if(context != null){
            context = null;
        }
    }


    /**
     * A non-static inner class, so it reads and writes the enclosing presenter's view, context and
     * disposable.
     */
    public abstract class ResultObserver<T> implements Observer<BltResponse<T>> {

        @Override
        public void onSubscribe(Disposable d) {
            // Tells the view a request has started, then stores d so that onDestroy can dispose
            // it.
            if(view != null) {
                view.onStartRequest();
            }
            disposable = d;
        }

        /**
         * 网络请求完成
         */
        @Override
        public void onComplete() {
        }

        /**
         * 网络请求成功，需要实现此方法来进行网络请求成功回调
         * @param data 请求返回的数据
         */
        public abstract void onSuccess(T data);


        /**
         * 业务错误处理，返回true表示已自行处理
         */
        public boolean handleBusinessError(String msg ) {
            // Override and return true to replace the default showRequestError for non-zero codes.
            return false;
        }

        /**
         * 网络请求失败
         *
         * @param e 请求异常信息
         */
        @Override
        public void onError(Throwable e) {
            if(view != null){
                view. closeLoadingView();
                view. showNetworkError();
                // Only this exact message text gets the server-unavailable notice; any other error
                // shows the generic retry string.
                if("HTTP 500 Internal Server Error".equals(e.getMessage())){
                    view. showRequestError("服务器暂时无法使用...");
                }else{
                    view. showRequestError(context.getString(R.string.net_err_and_retry));
                }
            }
            // Exceptions other than HttpRequestException are reported, even after the view is
            // gone.
            if(!(e instanceof  HttpRequestException)){
                BugManager.getInstance().reportException(e);
            }
        }

        /**
         * 网络请求成功回调，判断业务代码
         *
         * @param result 网络请求返回对象
         */
        @Override
        public void onNext(BltResponse<T> result) {

            // Only a code of 0 counts as success; a null code goes to the error branch. Example:
            // code 0 closes loading and then calls onSuccess(data), while code 1 closes loading
            // and shows the message unless handleBusinessError returns true.
            if (result.getCode() != null && result.getCode().equals(0)) {
                // After onDestroy the view is null, so the result is dropped and onSuccess is not
                // called.
                if (view != null) {
                    view.closeLoadingView();
                    onSuccess(result.getData());
                }
            } else {
                if(view != null) {
                    view.closeLoadingView();
                    if (!handleBusinessError(result.getMessage())) {
                        view. showRequestError(result.getMessage());
                    }
                }
            }
        }

    }
}
