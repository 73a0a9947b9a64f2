/*
 * Callback that receives one value of type T through onCallBack.
 */
package com.bradevik.basic.utils.callback;

public interface Action1<T> {
    void onCallBack(T t);
}
