package observer;

import com.bradevik.basic.R;
import com.bradevik.basic.application.BaseApplication;

import io.reactivex.observers.DisposableObserver;

import response.BltResponse;

/**
 * Splits a reply envelope T (a BltResponse of D) into onSuccess for code 0 and onError for any
 * other code; a failed request reaches onError with no code and the network error text.
 */
public abstract class ResponseObserver<T, D> extends DisposableObserver<T> {

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(T t) {
        BltResponse<D> response = (BltResponse<D>) t;
        String code = response.getCode() == null ? null : String.valueOf(response.getCode());
        if (response.getCode() != null && response.getCode() == 0) {
            onSuccess(code, response.getMsg(), response.getData());
        } else {
            onError(code, response.getMsg(), response.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        BaseApplication app = BaseApplication.getInstance();
        onError(null, app == null ? e.getMessage() : app.getString(R.string.net_err_and_retry), null);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(String successCode, String successMsg, D successData);

    public abstract void onError(String errorCode, String errorMsg, D errorData);
}
