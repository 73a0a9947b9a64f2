// Stand-in for RxBinding 2, which no registry serves under the names the app calls: com.jakewharton.rxbinding2.a.a
// is RxView (a = clicks: one item per click on the view, until disposed).
package com.jakewharton.rxbinding2.a;

import android.view.View;

import io.reactivex.Observable;

public final class a {
    private a() {
    }

    public static Observable<Object> a(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
