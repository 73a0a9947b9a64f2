// Stand-in for RxBinding 2, which no registry serves under the names the app calls: com.jakewharton.rxbinding2.b.b
// is RxTextView (a = editorActions, b = textChanges, c = afterTextChangeEvents). b and c give the current text
// first, then each change, until disposed.
package com.jakewharton.rxbinding2.b;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;

/**
 * Unlike RxBinding, which gives an error when subscribed off the main thread, these observables
 * attach their listeners on whatever thread subscribes.
 */
public final class b {
    private b() {
    }

    /** The id of each editor action (IME_ACTION_SEARCH, ...), which is taken as handled. */
    public static Observable<Integer> a(TextView view) {
        return Observable.create(emitter -> {
            view.setOnEditorActionListener((v, actionId, event) -> {
                if (emitter.isDisposed()) {
                    return false;
                }
                emitter.onNext(actionId);
                return true;
            });
            emitter.setCancellable(() -> view.setOnEditorActionListener(null));
        });
    }

    public static Observable<CharSequence> b(TextView view) {
        return Observable.create(emitter -> {
            emitter.onNext(view.getText());
            TextWatcher watcher = new Watcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(s);
                    }
                }
            };
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        });
    }

    public static Observable<TextViewAfterTextChangeEvent> c(TextView view) {
        return Observable.create(emitter -> {
            emitter.onNext(new TextViewAfterTextChangeEvent(view, view.getEditableText()));
            TextWatcher watcher = new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new TextViewAfterTextChangeEvent(view, s));
                    }
                }
            };
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        });
    }

    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
