/*
 * Rx observer for BltResponse calls that drives a BaseView2's loading UI around a request. Loading
 * appears on subscription. onNext treats code 0 as success and passes the data to onSuccess, sends
 * any other code to showFailure, and onError handles transport failures. The mode picks the
 * feedback: MODE_VIEW swaps whole-page loading, data and error views; MODE_DIALOG shows and
 * dismisses a dialog with a message and toasts errors; MODE_NONE shows nothing.
 */
package com.bradevik.landlord.base;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import observer.DebounceObserver;

import com.bradevik.landlord.R;

import host.BaseView2;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import response.BltResponse;

public abstract class LoadingObserver<T> extends DebounceObserver<BltResponse<T>> {

    public static final int MODE_VIEW = 0;
    public static final int MODE_DIALOG = 1;
    public static final int MODE_NONE = 2;

    @IntDef({MODE_VIEW,MODE_DIALOG,MODE_NONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadingMode{
    }

    private BaseView2 view;
    private @LoadingMode
    int loadingMode;
    private String loadingMessage;

    /**
     * Defaults to MODE_VIEW and leaves loadingMessage null, which only dialog mode would read.
     */
    public LoadingObserver(@NonNull BaseView2 view) {
        this.view = view;
        this.loadingMode=MODE_VIEW;
    }

    /**
     * Only the dialog needs explicit dismissal; in view mode the loading view is replaced by
     * showDataView or showErrorView.
     */
    private void dismissLoading() {
        switch (loadingMode) {
            case MODE_DIALOG:
                view.dismissLoadingDialog();
                break;
        }
    }

    private void showLoading() {
        switch (loadingMode) {
            case MODE_DIALOG:
                view.showLoadingDialog(loadingMessage);
                break;
            case MODE_VIEW:
                view.showLoadingView();
                break;
            case MODE_NONE:
                break;
        }
    }

    @Override
    public void onNext(BltResponse<T> response) {
        dismissLoading();
        //0的时候不使用loading而是data
        if (response.getCode() == 0) {
            // In view mode the data view is shown before onSuccess, so onSuccess can fill it.
            if(loadingMode==MODE_VIEW){
                view.showDataView();
            }
            onSuccess(response.getData());
        } else {
            showFailure(response.getCode(), response.getMsg());
        }
    }

    /**
     * Public so subclasses can override it; msg is toasted in every mode, while the error view
     * appears only in view mode.
     */
    public void showFailure(Integer err,String msg) {
        if(loadingMode==MODE_VIEW){
            view.showErrorView();
        }
        view.toast(msg);
    }

    public abstract void onSuccess(T data);

    @Override
    public void onError(Throwable e) {
        // In dialog mode a generic network-retry string is toasted, and MODE_NONE gives no
        // feedback at all.
        super.onError(e);
        dismissLoading();
        if (MODE_DIALOG == loadingMode) {
            view.toast(view.getString(R.string.net_err_and_retry));
        } else if (loadingMode == MODE_VIEW) {
            view.showErrorView();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Loading starts at subscription, before the first response arrives.
        showLoading();
    }

    public LoadingObserver(BaseView2 view,@LoadingMode int loadingMode){
        this.view=view;
        this.loadingMode=loadingMode;
        // Uses the shared requesting string as the dialog message when none is given.
        this.loadingMessage = view.getString(R.string.requesting);
    }

    public LoadingObserver(BaseView2 view,@LoadingMode int loadingMode,String loadingMessage){
        this.view=view;
        this.loadingMode=loadingMode;
        this.loadingMessage=loadingMessage;
    }
}
