/*
 * Drives a page between loading, error and data states from the callbacks of a request observer.
 * onStart shows the loading page, an OK result shows the data page, and a thrown error shows the
 * error page. A result that is not OK works in one of two ways. If the pageable is a LoadingPage,
 * it is released and given the response message. Otherwise the message is toasted and the error
 * page is shown.
 */
package com.bradevik.basic.net.observer;

import androidx.annotation.NonNull;

import app.loading.LoadingPage;

import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.utils.AppUtils;

import response.BltResponse;

/**
 * 弹出LoadingPage、显示错误界面或者显示数据界面
 */
public abstract class LoadingHttpObserver<T> extends BaseResultObserver<T> {
    private final LoadingPageable pageable;

    public LoadingHttpObserver(@NonNull LoadingPageable pageable) {
        this.pageable = pageable;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        pageable.showErrorPage();
    }

    @Override
    public void onResultNotOk(BltResponse<T> response) {
        if (pageable instanceof LoadingPage) {
            ((LoadingPage) pageable).release();
            if (response != null) {
                ((LoadingPage) pageable).setMessage(response.getMessage());
            }
        } else {
            if (response != null) {
                AppUtils.showToastMessage(response.getMessage());
            }
            pageable.showErrorPage();
        }
    }

    @Override
    public void onResultOk(T t) {
        pageable.showDataPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        pageable.showLoadingPage();
    }


    /**
     * Implemented by the screen whose visible state follows the request; each observer callback
     * calls exactly one of these methods.
     */
    public interface LoadingPageable {
        void showLoadingPage();

        void showErrorPage();

        void showDataPage();
    }
}
