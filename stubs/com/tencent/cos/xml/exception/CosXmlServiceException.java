// Stand-in for Tencent COS's com.tencent.cos.xml.exception.CosXmlServiceException (the storage
// service is not rebuilt): an upload that the service refused.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudServiceException;

public class CosXmlServiceException extends QCloudServiceException {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
