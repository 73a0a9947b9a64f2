// Stand-in for Tencent COS's com.tencent.qcloud.core.auth.QCloudCredentialProvider (the storage
// service is not rebuilt): hands out the credentials for a request.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;
}
