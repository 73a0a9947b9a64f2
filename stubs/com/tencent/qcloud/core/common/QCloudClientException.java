// Stand-in for Tencent COS's com.tencent.qcloud.core.common.QCloudClientException (the storage
// service is not rebuilt): a failure on the client side.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
