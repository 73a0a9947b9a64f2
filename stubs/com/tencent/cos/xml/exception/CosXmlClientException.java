// Stand-in for Tencent COS's com.tencent.cos.xml.exception.CosXmlClientException (the storage
// service is not rebuilt): an upload that failed on the client side.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
