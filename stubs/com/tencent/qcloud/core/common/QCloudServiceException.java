// Stand-in for Tencent COS's com.tencent.qcloud.core.common.QCloudServiceException (the storage
// service is not rebuilt): a failure that the service reported.
package com.tencent.qcloud.core.common;

public class QCloudServiceException extends Exception {
    public QCloudServiceException(String message) {
        super(message);
    }
}
