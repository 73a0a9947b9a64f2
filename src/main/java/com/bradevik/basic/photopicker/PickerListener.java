/*
 * Receives the outcome of a pick as typed result data, an optional file list, or a throwable.
 */
package com.bradevik.basic.photopicker;

import java.io.File;
import java.util.List;

public interface PickerListener<T> {
    void onCompressStart();

    /**
     * @param resultFiles 压缩结果
     */
    void onComplete(T data, List<File> resultFiles);

    /**
     * @param throwable 异常
     */
    void onError(Throwable throwable);
}
