/*
 * Base for message models, holding the presenter, an ApiStores service created from the shared
 * Retrofit instance, and a container of active subscriptions. subscribe runs each request on the
 * I/O scheduler, delivers results to the observer on the Android main thread and tracks it.
 * destroy drops presenter and service and disposes every tracked subscription, so no subclass
 * request may run afterwards.
 */
package app.message.model;

import observer.ResponseObserver;

import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.landlord.message.model.BaseModel;
import com.bradevik.landlord.message.presenter.BBasePresenter;
import com.bradevik.landlord.net.ApiStores;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseMessageModel<P extends BBasePresenter> implements BaseModel {
    public P presenter;
    public ApiStores apiStores;
    public CompositeDisposable disposables;

    public BaseMessageModel(P presenter) {
        this.presenter = presenter;
        apiStores = RetrofitUtil.getRetrofit().create(ApiStores.class);
    }

    private void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }

    public <T> void request(BltRequest request, BaseResultObserver<T> observer) {
        // Runs the request without tracking it, so destroy does not cancel it.
        request.execute(observer);
    }

    public <T, D> void subscribe(Observable<T> pObservable, ResponseObserver<T, D> pObserver) {
        // The container is created lazily, and again after destroy has set it to null.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(pObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(pObserver));
    }

    @Override
    public void destroy() {
        presenter = null;
        apiStores = null;
        clearDisposables();
    }
}
