// Stand-in for Tencent COS's com.tencent.cos.xml.CosXmlService (the storage service is not
// rebuilt): the service with its settings and the app's credential provider. Its buckets are a
// plain local store: each object's bytes are kept in the app's files folder under
// cos/<bucket>/<key>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    private final File store;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
        this.store = new File(context.getFilesDir(), "cos");
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** Where the object under this bucket and key is kept. */
    public File objectFile(String bucket, String key) {
        return new File(new File(store, bucket), key);
    }
}
