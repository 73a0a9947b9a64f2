// Stand-in for Tencent COS's com.tencent.qcloud.core.auth.QCloudLifecycleCredentials (the storage
// service is not rebuilt): credentials that hold for a while.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    boolean isValid();
}
