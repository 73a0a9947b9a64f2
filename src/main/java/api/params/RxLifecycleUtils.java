/*
 * Supplies RxJava 2 transformers for use with compose. The bind methods end a stream once the
 * given RxLifecycle provider emits its DESTROY event. The ioToMain methods run the upstream on the
 * io scheduler and deliver results on the Android main thread. Each public factory returns a
 * lambda that passes the upstream to a private helper typed with raw Observable or Single, so T
 * passes through unchecked.
 */
package api.params;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 与 RxLifecycle2 结合的工具类
 * </pre>
 */
public class RxLifecycleUtils {

    public static <T> ObservableTransformer<T, T> bindActivityLifecycle(@NonNull final LifecycleProvider<ActivityEvent> provider) {
        return observable -> bindActivityObservable(provider, observable);
    }

    public static <T> SingleTransformer<T, T> bindActivityLifecycleSingle(@NonNull final LifecycleProvider<ActivityEvent> provider) {
        return source -> bindActivitySingle(provider, source);
    }

    public static <T> ObservableTransformer<T, T> bindFragmentLifecycle(@NonNull final LifecycleProvider<FragmentEvent> provider) {
        return observable -> bindFragmentObservable(provider, observable);
    }

    public static <T> ObservableTransformer<T, T> ioToMainObservable() {
        return observable -> ioToMainObservableImpl(observable);
    }

    public static <T> SingleTransformer<T, T> ioToMainSingle() {
        return observable -> ioToMainSingleImpl(observable);
    }

    /**
     * bindUntilEvent cuts the stream off when the activity reaches DESTROY, so later emissions no
     * longer reach subscribers tied to a finished screen.
     */
    private static ObservableSource bindActivityObservable(LifecycleProvider<ActivityEvent> provider, Observable observable) {
        return observable.compose(provider.bindUntilEvent(ActivityEvent.DESTROY));
    }

    private static SingleSource bindActivitySingle(LifecycleProvider<ActivityEvent> provider, Single single) {
        return single.compose(provider.bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Same cut-off as the activity version, keyed to the fragment's own DESTROY event instead.
     */
    private static ObservableSource bindFragmentObservable(LifecycleProvider<FragmentEvent> provider, Observable observable) {
        return observable.compose(provider.bindUntilEvent(FragmentEvent.DESTROY));
    }

    /**
     * subscribeOn picks where the upstream work runs, the io pool, while observeOn moves the
     * emissions downstream of it onto the main looper, so subscribers can touch views.
     */
    private static ObservableSource ioToMainObservableImpl(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static SingleSource ioToMainSingleImpl(Single single) {
        return single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
