// Stand-in for Tencent COS's com.tencent.qcloud.core.auth.QCloudCredentials (the storage service is
// not rebuilt): the key that signs requests.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
