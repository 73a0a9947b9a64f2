/*
 * Supplies empty onCompressStart and onError bodies, so subclasses implement only the remaining
 * callbacks.
 */
package com.bradevik.basic.photopicker;

/**
 * 适配器
 */

public abstract class PickerListenerAdapter<T> implements PickerListener<T> {
    @Override
    public void onCompressStart() {
        //default do nothing
    }

    @Override
    public void onError(Throwable e) {

    }
}
