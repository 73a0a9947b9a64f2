// Stand-in for Tencent COS's com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider (the
// storage service is not rebuilt): keeps the credentials that fetchNewCredentials gave while they
// are valid and fetches new ones after; a fetch that throws fails the request.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {

    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            try {
                credentials = fetchNewCredentials();
            } catch (QCloudClientException e) {
                throw e;
            } catch (RuntimeException e) {
                throw new QCloudClientException(e);
            }
        }
        return credentials;
    }
}
