/*
 * Unchecked exception for this module; every constructor passes its arguments unchanged to
 * RuntimeException, so callers need no throws clause.
 */
package com.bradevik.basic.exception;

import android.os.Build;

import androidx.annotation.RequiresApi;

public class BltException extends RuntimeException {

    public BltException() {
        super();
    }

    public BltException(String message) {
        super(message);
    }

    public BltException(String message, Throwable cause) {
        super(message, cause);
    }

    public BltException(Throwable cause) {
        super(cause);
    }

    /**
     * This constructor is annotated for API 24 and above, where the matching RuntimeException
     * constructor exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public BltException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
