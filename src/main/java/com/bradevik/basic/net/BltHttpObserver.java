/*
 * Callbacks for one request: onStart, then onSuccess or onError, then onComplete.
 */
package com.bradevik.basic.net;

public interface BltHttpObserver<T> {

    void onStart();

    void onComplete();

    void onSuccess(T data);

    void onError(Throwable e);

}
