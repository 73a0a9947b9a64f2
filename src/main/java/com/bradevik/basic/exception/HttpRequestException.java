/*
 * Unchecked exception for failed HTTP requests; building one with a non-null cause also logs that
 * cause through AppLogger.
 */
package com.bradevik.basic.exception;

import com.bradevik.basic.utils.AppLogger;

public class HttpRequestException extends RuntimeException {

    public HttpRequestException(String message, Throwable throwable) {
        super(message, throwable);
        if (throwable != null) {
            AppLogger.logError(String.format("错误信息:%s", throwable));
        }
    }
}
